/*
 * Stand-in for Kotlin's sequence toList: the sequence's items as a list.
 */
package unnamed;

import java.util.List;

public final class SequenceUtils {
    public static List<Object> toList(FilteredSequence sequence) {
        return sequence.items;
    }
}
