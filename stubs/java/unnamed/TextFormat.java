/*
 * Stand-in for Kotlin's String.format with no arguments: resolves "%%" and "%n" in the text.
 */
package unnamed;

public final class TextFormat {
    public static String format(String text) {
        return String.format(text);
    }
}
