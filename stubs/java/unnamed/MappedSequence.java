/*
 * Stand-in for Kotlin's mapped sequence: holds the transform of each item of the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MappedSequence {
    public final List<Object> items = new ArrayList<>();

    public final byte kind;

    public MappedSequence(StringSequence source, ActionFunction transform, byte kind) {
        for (Object item : source.items) {
            items.add(transform.apply(item));
        }
        this.kind = kind;
    }
}
