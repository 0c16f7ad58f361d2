/*
 * Holds a rectangle's position, size and fill color and paints it as a filled box with a black
 * outline.
 */
import java.awt.Color;
import java.awt.Graphics;

public class ColoredRect {

  public int x;
  public int y;
  public int width;
  public int height;
  public Color color;
  public static Object foo;


  public ColoredRect(int x, int y, int width, int height, Color color) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.color = color;
  }


  /**
   * Fills first and outlines after, so the border lies on top; drawRect spans width+1 by height+1
   * pixels, so the outline reaches one pixel past the fill on the right and bottom.
   */
  public void draw(Graphics g) {
    g.setColor(color);
    g.fillRect(x, y, width, height);
    g.setColor(Color.BLACK);
    g.drawRect(x, y, width, height);
  }


  public int getX() {
    return x;
  }


  public int getY() {
    return y;
  }


  public int getWidth() {
    return width;
  }


  public int getHeight() {
    return height;
  }


  public Color getColor() {
    return color;
  }


  @Override
  public String toString() {
    return Obfuscator.DecodeString("") + x + Obfuscator.DecodeString("") + y +
      Obfuscator.DecodeString("") + width + Obfuscator.DecodeString("") + height +
      Obfuscator.DecodeString("");
  }

}
