/*
 * Opens a 300 by 300 frame, fills a scene with randomly sized, placed and colored rectangles and
 * draws them. A mouse listener then turns each press into one scene edit chosen from the button
 * and modifier keys, refreshes the frame and redraws the whole scene.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Random;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

public class ShapeDemo {
    public static Object foo;
    /**
     * Number of rectangles main creates at startup.
     */
    public static int spawnCount = 20;

    public static int shapeCount = 20;
    public static int windowWidth = 300;
    public static int windowHeight = 300;

    public static int maxShapes = 100;

    public static void main(String[] args) {

        ShapeFrame frame = new ShapeFrame(windowWidth, windowHeight);

        ShapeScene scene = new ShapeScene();

        int w, h, x, y; 
        
        for(int i=0; i < spawnCount; i++) {
          Random gen = new Random();

          // random width and height of rects
          w = gen.nextInt(81) + 20;
          // nextInt(81) gives 0 to 80, so both sides run from 20 to 100.
          h = gen.nextInt(81) + 20;

          // random start location 
          x = gen.nextInt(windowWidth - w);
          // The bound leaves room for the full rect inside the window: with width 300 and w 100, x
          // falls in 0 to 199.
          y = gen.nextInt(windowHeight - h);

          // random color for each rectangle
          int r = gen.nextInt(256);
          int g = gen.nextInt(256);
          int b = gen.nextInt(256);
          Color color = new Color(r, g, b);

          scene.add(new ColoredRect(x, y, w, h, color));
        } // for

        scene.draw(frame.getGraphics2D());

        frame.addMouseHandler(new ShapeMouseListener(frame,
              scene));

    } // end of main method


    public static class ShapeMouseListener extends MouseInputAdapter {

        public ShapeFrame frame;

        public ShapeScene scene;

        public static Object foo;


        public ShapeMouseListener(ShapeFrame frame,
                ShapeScene scene) {

            this.frame = frame;
            this.scene = scene;

        }


        @Override
        public void mousePressed(MouseEvent event) {
            int x = event.getX();
            int y = event.getY();

            // Control or right button selects, or moves with Shift; otherwise a press adds a
            // shape, or removes one with Shift.
            if( event.isControlDown() || SwingUtilities.isRightMouseButton(event) ) {
              if( event.isShiftDown() )
                scene.moveShapeAt(x, y);
              else
                scene.selectAt(x, y);
            } 
            else {
              if( event.isShiftDown() )
                scene.removeShapeAt(x, y);
              else
                scene.addShapeAt(x, y);
            } // if control is down

            // Every press redraws the whole scene, not just the edited shape.
            frame.refresh();
            scene.draw(frame.getGraphics2D());

        }

    }


}
