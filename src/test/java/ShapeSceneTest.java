/*
 * Tests clicks on a live frame, and tests the scene's hit testing directly. openWith attaches the
 * demo's mouse listener to a fresh 300 by 300 frame, and click dispatches a synthetic left-button
 * press on the event thread and waits, so each assertion sees the handled click. A plain click
 * adds, shift removes, control selects, and control with shift moves the selection.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ShapeSceneTest {

  public static final int WHITE = Color.WHITE.getRGB();
  public static final int RED = Color.RED.getRGB();

  public ShapeFrame frame;


  public ShapeScene openWith(ColoredRect... rects) {
    frame = new ShapeFrame(300, 300);
    ShapeScene scene = new ShapeScene();
    for (ColoredRect rect : rects)
      scene.add(rect);
    frame.addMouseHandler(new ShapeDemo.ShapeMouseListener(frame, scene));
    return scene;
  }


  public void click(int x, int y, int modifiers) throws Exception {
    MouseEvent event = new MouseEvent(frame.canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
      modifiers | InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
    SwingUtilities.invokeAndWait(() -> frame.canvas.dispatchEvent(event));
  }


  @Test
  public void clickOnEmptyCanvasAddsARectangleThere() throws Exception {
    ShapeScene scene = openWith();
    click(40, 50, 0);
    assertEquals(1, scene.rects.size());
    ColoredRect rect = scene.rects.get(0);
    assertEquals(40, rect.x);
    assertEquals(50, rect.y);
    // Sizes follow addShapeAt's 20 to 100 range, and pixel 41,51 lies inside any such rectangle
    // placed at 40,50.
    assertTrue(rect.width >= 20 && rect.width <= 100 && rect.height >= 20 && rect.height <= 100);
    assertEquals(rect.color.getRGB(), frame.image.getRGB(41, 51));
    Robot robot = new Robot();
    Point corner = frame.canvas.getLocationOnScreen();
    // The screen can lag the image, so the pixel is polled for up to 2 s.
    for (int i = 0; i < 20 && !rect.color.equals(robot.getPixelColor(corner.x + 41, corner.y + 51)); i++)
      robot.delay(100);
    assertEquals(rect.color, robot.getPixelColor(corner.x + 41, corner.y + 51));
  }


  @Test
  public void shiftClickRemovesTheRectangleUnderIt() throws Exception {
    ShapeScene scene = openWith(new ColoredRect(50, 50, 40, 40, Color.RED));
    // 200,200 misses the rectangle spanning 50 to 90, so nothing is removed.
    click(200, 200, InputEvent.SHIFT_DOWN_MASK);
    assertEquals(1, scene.rects.size());
    assertEquals(RED, frame.image.getRGB(60, 60));
    click(60, 60, InputEvent.SHIFT_DOWN_MASK);
    assertTrue(scene.rects.isEmpty());
    assertEquals(WHITE, frame.image.getRGB(60, 60));
  }


  @Test
  public void ctrlClickThenCtrlShiftClickMovesARectangle() throws Exception {
    ColoredRect rect = new ColoredRect(50, 50, 40, 40, Color.RED);
    ShapeScene scene = openWith(rect);
    click(60, 60, InputEvent.CTRL_DOWN_MASK);
    click(150, 160, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
    assertTrue(scene.rects.size() == 1 && scene.rects.get(0) == rect);
    assertEquals(150, rect.x);
    assertEquals(160, rect.y);
    assertEquals(WHITE, frame.image.getRGB(60, 60));
    // 160,170 lies inside the moved rectangle, which spans 150 to 190 across and 160 to 200 down.
    assertEquals(RED, frame.image.getRGB(160, 170));
  }


  @Test
  public void theTopmostRectangleOnOrInsideItsOutlineIsSelectedOrRemoved() {
    ColoredRect bottom = new ColoredRect(0, 0, 50, 50, Color.RED);
    ColoredRect top = new ColoredRect(20, 20, 50, 50, Color.BLUE);
    ShapeScene scene = new ShapeScene();
    scene.add(bottom);
    scene.add(top);
    // 70,70 is on the top rectangle's outline because edges are inclusive; 71 is past both
    // rectangles.
    scene.selectAt(70, 70);
    assertTrue(scene.selected == top);
    scene.selectAt(71, 70);
    assertNull(scene.selected);
    // Both rectangles contain 30,30, and the later-added top one is the one removed.
    scene.removeShapeAt(30, 30);
    assertTrue(scene.rects.size() == 1 && scene.rects.get(0) == bottom);
  }


  @Test
  public void noMoreRectanglesThanMaxShapesAreAdded() {
    ShapeScene scene = new ShapeScene();
    // This makes one call more than the cap, and the last call is ignored.
    for (int i = 0; i <= ShapeDemo.maxShapes; i++)
      scene.addShapeAt(i, i);
    assertEquals(ShapeDemo.maxShapes, scene.rects.size());
  }


  @Test
  public void nothingMovesWithNothingSelected() {
    ColoredRect rect = new ColoredRect(10, 10, 30, 30, Color.RED);
    ShapeScene scene = new ShapeScene();
    scene.add(rect);
    scene.selectAt(20, 20);
    // A miss clears the selection, so the move that follows does nothing.
    scene.selectAt(200, 200);
    scene.moveShapeAt(100, 100);
    scene.selectAt(20, 20);
    // Removing the selected rectangle also clears the selection.
    scene.removeShapeAt(20, 20);
    scene.moveShapeAt(100, 100);
    assertEquals(10, rect.x);
    assertEquals(10, rect.y);
  }

}
