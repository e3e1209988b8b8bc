/*
 * A row of the entries table, with the columns the index screen reads.
 */
package unnamed;

public final class EntryEntity {
    public final long id;

    public final EntryType type;

    public final String title;

    public EntryEntity(long id, EntryType type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
    }
}
