/**
 * Entry point that hands its arguments straight to ShapeDemo.main.
 */
public class RunProgram {
    public static Object foo;

    public static void main(String[] args) throws Throwable {
        ShapeDemo.main(args);
    }
}
