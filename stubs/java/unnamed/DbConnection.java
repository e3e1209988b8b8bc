/*
 * Stand-in for Room's connection type: the same connection as SqlConnection under the name that
 * queries use.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DbConnection extends SqlConnection {
    public DbConnection(SQLiteDatabase database, NotesDatabase opener) {
        super(database, opener);
    }
}
