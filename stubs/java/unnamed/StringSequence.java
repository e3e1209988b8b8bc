/*
 * Stand-in for Kotlin's string sequences: kind 2 holds the lines of a text, split at "\r\n", "\n" or "\r".
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class StringSequence {
    public final List<Object> items;

    public final byte kind;

    public StringSequence(String text, byte kind) {
        this.items = Arrays.asList((Object[]) text.split("\r\n|\n|\r", -1));
        this.kind = kind;
    }
}
