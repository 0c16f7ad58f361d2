/*
 * Keeps an ordered list of colored rectangles and one selected rectangle, and maps clicked points
 * to adding, removing, selecting and moving them. Later entries draw over earlier ones.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Random;

public class ShapeScene {

  public ArrayList<ColoredRect> rects = new ArrayList<ColoredRect>();
  public ColoredRect selected;
  public static Object foo;


  public void add(ColoredRect rect) {
    rects.add(rect);
  }


  public void draw(Graphics2D g) {
    for (ColoredRect rect : rects)
      rect.draw(g);
  }


  public void addShapeAt(int x, int y) {
    if (rects.size() >= ShapeDemo.maxShapes)
      return;
    Random gen = new Random();
    Color color = new Color(gen.nextInt(256), gen.nextInt(256), gen.nextInt(256));
    // Width and height are each 20 to 100, and each color channel is 0 to 255.
    add(new ColoredRect(x, y, gen.nextInt(81) + 20, gen.nextInt(81) + 20, color));
  }


  public ColoredRect shapeAt(int x, int y) {
    // Scanning from the end finds the topmost rectangle. Edges count as inside, so a rectangle at
    // x 20 with width 50 is hit from 20 to 70.
    for (int i = rects.size() - 1; i >= 0; i--) {
      ColoredRect rect = rects.get(i);
      if (x >= rect.x && x <= rect.x + rect.width && y >= rect.y && y <= rect.y + rect.height)
        return rect;
    }
    return null;
  }


  public void removeShapeAt(int x, int y) {
    ColoredRect rect = shapeAt(x, y);
    rects.remove(rect);
    if (rect == selected)
      selected = null;
  }


  public void selectAt(int x, int y) {
    selected = shapeAt(x, y);
  }


  public void moveShapeAt(int x, int y) {
    if (selected != null) {
      selected.x = x;
      selected.y = y;
    }
  }

}
