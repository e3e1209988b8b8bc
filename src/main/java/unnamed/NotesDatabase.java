/*
 * The program's database opener: creates the schema in a new file, validates it on every open, and
 * re-runs the queries that observe a table when a statement changes it (a change to entries also
 * concerns task_items, whose rows go with their entry).
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NotesDatabase extends SQLiteOpenHelper {
    public final DatabaseSchema schema = new DatabaseSchema(1, "notes.db", "bdec62f63302e0f9d77ff27bc1543d06") {};

    public final ArrayList<Combined> observers = new ArrayList<>();

    public DbConnection connection;

    public NotesDatabase(Context context) {
        super(context, "notes.db", null, 1);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        schema.onCreate(new DbConnection(db, this));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        connection = new DbConnection(db, this);
        ValidationResult result = schema.validateSchema(connection);
        if (!result.valid) {
            throw new IllegalStateException(result.message);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        schema.onUpgrade(new DbConnection(db, this));
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        schema.onDowngrade(new DbConnection(db, this));
    }

    public DbConnection connection() {
        getWritableDatabase();
        return connection;
    }

    public void tablesChanged(String table) {
        for (Combined query : new ArrayList<>(observers)) {
            List tables = Arrays.asList((String[]) query.second);
            if (tables.contains(table) || table.equals("entries") && tables.contains("task_items")) {
                query.refresh();
            }
        }
    }
}
