/*
 * What an entry holds: its type, title, note text and tasks. Mask bit 4 leaves the text "", bit 8 the tasks empty.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EntryContent {
    public final EntryType type;

    public final String title;

    public final String text;

    public final List<TaskItem> tasks;

    public EntryContent(EntryType type, String title, String text, List<TaskItem> tasks, int mask) {
        this.type = type;
        this.title = title;
        this.text = (mask & 4) != 0 ? "" : text;
        this.tasks = (mask & 8) != 0 ? Collections.<TaskItem>emptyList() : tasks;
    }
}
