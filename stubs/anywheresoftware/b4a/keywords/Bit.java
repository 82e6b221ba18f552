// Stand-in for B4A's Bit keyword (core library, not served by any registry): bitwise operations on ints.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    public static int Xor(int a, int b) {
        return a ^ b;
    }

    public static int Not(int a) {
        return ~a;
    }

    public static int ShiftLeft(int a, int shift) {
        return a << shift;
    }

    public static int UnsignedShiftRight(int a, int shift) {
        return a >>> shift;
    }

    public static int ParseInt(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    public static String ToHexString(int a) {
        return Integer.toHexString(a);
    }
}
