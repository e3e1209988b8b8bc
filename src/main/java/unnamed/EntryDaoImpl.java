/*
 * The entries DAO: streams of query results that run again when their tables change.
 */
package unnamed;

public final class EntryDaoImpl {
    public final NotesDatabase database;

    public EntryDaoImpl(NotesDatabase database) {
        this.database = database;
    }

    /**
     * Entries neither archived nor deleted, of the filter's type, whose searchText contains the
     * text; pinned first, then the newest.
     */
    public Combined entries(String search, EntryFilter filter) {
        return DbQueries.observeTables(database, new String[]{"entries"}, new DaoBlock(this, search, filter));
    }
}
