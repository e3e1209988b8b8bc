/*
 * An entry's state as the conversion between note and task list reads and gives it: one EntryContent.
 */
package unnamed;

public final class EntryState {
    public final EntryContent content;

    public EntryState(EntryContent content) {
        this.content = content;
    }

    public EntryContent content() {
        return content;
    }
}
