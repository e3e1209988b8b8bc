/*
 * Stand-in for Kotlin's isBlank: true when the text is empty or only whitespace.
 */
package unnamed;

public final class StringChecks {
    public static boolean isBlank(CharSequence text) {
        return text.toString().isBlank();
    }
}
