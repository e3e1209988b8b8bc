/*
 * Stand-in for androidx.sqlite's connection: prepares statements (a write may take bound arguments) on an android SQLiteDatabase, whose
 * opener hears of the tables that a statement changes.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class SqlConnection {
    public final SQLiteDatabase database;

    public final NotesDatabase opener;

    public SqlConnection(SQLiteDatabase database, NotesDatabase opener) {
        this.database = database;
        this.opener = opener;
    }

    public DbStatement prepare(String sql, Object... arguments) {
        return new DbStatement(this, sql, arguments);
    }
}
