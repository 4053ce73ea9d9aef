// Stand-in for the Basic-for-Android runtime class Bit (bitwise operations), written from its callers in this project.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    public static int ShiftLeft(int n, int shift) {
        return n << shift;
    }
}
