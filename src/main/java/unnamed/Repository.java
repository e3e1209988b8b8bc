/*
 * The index screen's data source.
 */
package unnamed;

public final class Repository {
    public final EntryDaoImpl dao;

    public Repository(EntryDaoImpl dao) {
        this.dao = dao;
    }
}
