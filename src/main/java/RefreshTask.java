/**
 * Every 250 ms repaints the frame and exits the process once no window is open or the frame
 * reports closed, unless ShapeFrame is paused.
 */
public class RefreshTask implements Runnable {

  public ShapeFrame frame;
  public static Object foo;


  public RefreshTask(ShapeFrame frame) {
    this.frame = frame;
  }


  public void run() {

    int sleepTime = 250;

    while(true) {
      try {
        // Short-circuit skips the repaint when no window is open.
        if( ShapeFrame.openWindowCount() == 0 || ShapeFrame.repaintAndCheckClosed(frame) ) { 
          if( !ShapeFrame.isPaused() ) { 
            try {
              SystemFacade.exit(0);
            } catch (SecurityException se) { }
          }
        }
        Thread.sleep(sleepTime);
      } catch (Exception e) {
        return;
      }
    }

  }

}
