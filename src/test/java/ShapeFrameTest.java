/*
 * Tests the window end to end: that the started program shows both white and drawn pixels on
 * screen, that closing a frame leads to an exit with status 0, that the choice dialog returns the
 * clicked index or -1, and that refused property reads give null or a default. A security manager
 * installed once for the class turns the exit into a recorded status, so the test run survives,
 * and it refuses one property.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShapeFrameTest {

  // Refuses the exit that RefreshTask asks for, recording its status, and the read of one property.
  public static class RefusingSecurityManager extends SecurityManager {
    public static volatile int exitStatus = -1;

    /**
     * An empty body allows every permission not checked below.
     */
    public void checkPermission(Permission permission) {
    }

    public void checkExit(int status) {
      // Only exits whose call stack passes through a class named RefreshTask are refused, and the
      // status is stored before refusing.
      for (StackTraceElement element : Thread.currentThread().getStackTrace())
        if (element.getClassName().equals("RefreshTask")) {
          exitStatus = status;
          throw new SecurityException("exit refused");
        }
    }

    public void checkPropertyAccess(String key) {
      if (key.equals("refused.property"))
        throw new SecurityException("read refused");
    }
  }


  @BeforeClass
  public static void refuseExit() {
    System.setSecurityManager(new RefusingSecurityManager());
  }


  @Test
  public void startShowsRectanglesWithNoClick() throws Throwable {
    List<Frame> before = Arrays.asList(Frame.getFrames());
    RunProgram.main(new String[0]);
    ShapeFrame frame = null;
    for (Frame each : Frame.getFrames())
      if (each instanceof ShapeFrame && !before.contains(each))
        frame = (ShapeFrame) each;
    Rectangle area = new Rectangle(frame.canvas.getLocationOnScreen(), frame.canvas.getSize());
    Robot robot = new Robot();
    boolean white = false, drawn = false;
    // Polls up to 30 times at 100 ms. Both flags reset for each capture, so a single capture must
    // hold a white pixel and a non-white one.
    for (int i = 0; i < 30 && !(white && drawn); i++) {
      robot.delay(100);
      BufferedImage screen = robot.createScreenCapture(area);
      white = drawn = false;
      for (int x = 0; x < area.width; x++)
        for (int y = 0; y < area.height; y++) {
          white |= screen.getRGB(x, y) == 0xFFFFFFFF;
          drawn |= screen.getRGB(x, y) != 0xFFFFFFFF;
        }
    }
    assertTrue(white && drawn);
  }


  @Test
  public void closingTheWindowEndsTheProgram() throws Exception {
    ShapeFrame frame = new ShapeFrame(40, 40);
    Thread.sleep(500);
    // No exit may have been refused while the window is still open.
    assertEquals(-1, RefusingSecurityManager.exitStatus);
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
      new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    // Waits up to 1.2 s for the recorded status to become 0.
    for (int i = 0; i < 12 && RefusingSecurityManager.exitStatus != 0; i++)
      Thread.sleep(100);
    assertEquals(0, RefusingSecurityManager.exitStatus);
  }


  @Test
  public void choiceDialogAnswersTheClickedChoice() throws Exception {
    ShapeFrame frame = new ShapeFrame(40, 40);
    assertEquals(1, choose(frame, "second"));
    assertEquals(-1, choose(frame, UIManager.getString("OptionPane.cancelButtonText")));
    assertFalse(ShapeFrame.isPaused());
  }


  public static int choose(ShapeFrame frame, String label) throws Exception {
    FutureTask<Integer> answer = new FutureTask<Integer>(
      () -> frame.choose("Which one?", new String[] {"first", "second"}));
    new Thread(answer).start();
    JButton button = null;
    // Looks for up to 2 s for a showing owned dialog that has a button with the given label.
    for (int i = 0; i < 40 && button == null; i++) {
      Thread.sleep(50);
      for (Window window : frame.getOwnedWindows())
        if (window.isShowing())
          for (Component component : ((JDialog) window).getContentPane().getComponents())
            if (component instanceof JButton && ((JButton) component).getText().equals(label))
              button = (JButton) component;
    }
    assertTrue(ShapeFrame.isPaused());
    // The click runs on the event thread, and this call waits for it to finish.
    SwingUtilities.invokeAndWait(button::doClick);
    return answer.get(5, TimeUnit.SECONDS);
  }


  @Test
  public void refusedPropertyReadsAnswerNullOrTheDefault() {
    assertNull(SystemFacade.getProperty("refused.property"));
    assertEquals("default", SystemFacade.getPropertyOrDefault("refused.property", "default"));
  }

}
