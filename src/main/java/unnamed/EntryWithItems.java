/*
 * An entry with its task items in position order.
 */
package unnamed;

import java.util.List;

public final class EntryWithItems {
    public final EntryEntity entry;

    public final List<TaskItem> items;

    public EntryWithItems(EntryEntity entry, List<TaskItem> items) {
        this.entry = entry;
        this.items = items;
    }
}
