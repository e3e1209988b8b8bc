/*
 * Stand-in for Kotlin's filtering sequence: holds the source's items whose predicate answer equals keepWhen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FilteredSequence {
    public final List<Object> items = new ArrayList<>();

    public FilteredSequence(MappedSequence source, boolean keepWhen, ActionFunction predicate) {
        for (Object item : source.items) {
            if ((Boolean) predicate.apply(item) == keepWhen) {
                items.add(item);
            }
        }
    }
}
