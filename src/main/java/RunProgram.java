public class RunProgram {
    public static Object foo;

    public RunProgram() {
        if (foo != null)
            foo = new Object();
    }

    public static void main(String[] args) throws Throwable {
        ShapeDemo.main(args);
    }
}
