/*
 * Shows an off-screen RGB image in a fixed-size window, and lets callers draw into it, clear it,
 * listen for mouse input and ask modal questions. The constructor fills the image white, runs
 * setup on the Swing event thread and waits for it, then starts a background thread. initialize
 * puts the image in a label, so drawing lands in the image and appears after a repaint. A static
 * counter shared by all frames records how many choice dialogs are open, which isPaused reports.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

public class ShapeFrame extends JFrame {

  public BufferedImage image;
  public JLabel canvas;
  public static AtomicInteger choosing = new AtomicInteger();
  public static Object foo;


  public ShapeFrame(int width, int height) {
    image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    refresh();
    try {
      // invokeAndWait blocks until the task has run on the event thread; any checked exception it
      // throws is rethrown unchecked.
      SwingUtilities.invokeAndWait(new InitTask(this));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    new Thread(new RefreshTask(this)).start();
  }


  public static void initialize(ShapeFrame frame) {
    frame.canvas = new JLabel(new ImageIcon(frame.image));
    frame.add(frame.canvas);
    frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    frame.setResizable(false);
    // Packing before showing sizes the window to the label, and so to the image; the frame cannot
    // be resized afterwards.
    frame.pack();
    frame.setVisible(true);
  }


  public Graphics2D getGraphics2D() {
    return image.createGraphics();
  }


  public void addMouseHandler(MouseInputAdapter handler) {
    canvas.addMouseListener(handler);
  }


  public void refresh() {
    Graphics2D g = getGraphics2D();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, image.getWidth(), image.getHeight());
  }


  public static int openWindowCount() {
    int open = 0;
    // Disposed frames stay in getFrames but are no longer displayable, so only windows still open
    // are counted.
    for (Frame frame : Frame.getFrames())
      if (frame instanceof ShapeFrame && frame.isDisplayable())
        open++;
    return open;
  }


  public static boolean repaintAndCheckClosed(ShapeFrame frame) {
    frame.repaint();
    return !frame.isDisplayable();
  }


  public static boolean isPaused() {
    return choosing.get() > 0;
  }


  public int choose(String message, String[] choices) {
    int[] selection = {-1};
    JDialog dialog = new JDialog(this, true);
    dialog.setLayout(new FlowLayout());
    dialog.add(new JLabel(message));
    for (int i = 0; i < choices.length; i++) {
      JButton button = new JButton(choices[i]);
      button.setActionCommand(Integer.toString(i));
      button.addActionListener(new ChoiceListener(this, selection, button, dialog));
      dialog.add(button);
    }
    JButton cancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
    cancel.addActionListener(new CloseDialogListener(this, dialog));
    dialog.add(cancel);
    dialog.pack();
    // The modal setVisible blocks until the dialog is hidden, so the counter stays raised for
    // exactly that time. Each button carries its index as its action command; -1 is returned when
    // no button stores an index, as with cancel.
    choosing.incrementAndGet();
    dialog.setVisible(true);
    choosing.decrementAndGet();
    dialog.dispose();
    return selection[0];
  }

}
