/**
 * Runnable that hands its stored frame to ShapeFrame.initialize when run.
 */
public class InitTask implements Runnable {

  public ShapeFrame frame;
  public static Object foo;


  public InitTask(ShapeFrame frame) {
    this.frame = frame;
  }


  public void run() {
    ShapeFrame.initialize(frame);
  }

}
