public class RunProgram {
    public static Object foo;

    public RunProgram() {
        if (foo != null)
            foo = new Object();
    }

    public static void main(String[] args) throws Throwable {
        ShapeDemo.main(args);
        int A = -1, B = -1;
        if (((((B * B) % 2) << 1) % 2 +
             (((((B * B) % 2) << 1) % 2) / 5) % 5) != 0) {
            B = A + 2;
            return;
        }
    }
}
