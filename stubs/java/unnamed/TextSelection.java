/*
 * Stand-in for Compose's TextRange: start and end packed in one long, start high, end low.
 */
package unnamed;

public final class TextSelection {
    public static long pack(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    public static String format(long selection) {
        return "TextRange(" + (int) (selection >> 32) + ", " + (int) selection + ")";
    }
}
