/*
 * Which entries the index screen lists: all, or only those of one type.
 */
package unnamed;

public enum EntryFilter {
    ALL(null),
    NOTES(EntryType.NOTE),
    TASKS(EntryType.TASKS);

    public final EntryType type;

    EntryFilter(EntryType type) {
        this.type = type;
    }
}
