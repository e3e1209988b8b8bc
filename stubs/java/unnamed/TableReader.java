/*
 * Stand-in for Room's TableInfo.read: what SQLite says of a table's columns, foreign keys and the
 * indices made by CREATE INDEX.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TableReader {
    public static TableSpec read(SqlConnection connection, String tableName) {
        SQLiteDatabase database = connection.database;
        Map columns = new LinkedHashMap<>();
        try (Cursor cursor = database.rawQuery("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", new String[]{tableName})) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                columns.put(name, new ColumnSpec(name, cursor.getString(1), cursor.getInt(2) != 0, cursor.getInt(3), cursor.getString(4), 2));
            }
        }
        Set foreignKeys = new LinkedHashSet<>();
        try (Cursor cursor = database.rawQuery("SELECT id, \"table\", on_delete, on_update, \"from\", \"to\" FROM pragma_foreign_key_list(?) ORDER BY id, seq", new String[]{tableName})) {
            int id = -1;
            List from = null;
            List to = null;
            while (cursor.moveToNext()) {
                if (cursor.getInt(0) != id) {
                    id = cursor.getInt(0);
                    from = new ArrayList<>();
                    to = new ArrayList<>();
                    foreignKeys.add(new ForeignKeySpec(cursor.getString(1), cursor.getString(2), cursor.getString(3), from, to));
                }
                from.add(cursor.getString(4));
                to.add(cursor.getString(5));
            }
        }
        Set indices = new LinkedHashSet<>();
        try (Cursor cursor = database.rawQuery("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", new String[]{tableName})) {
            while (cursor.moveToNext()) {
                List names = new ArrayList<>();
                List orders = new ArrayList<>();
                try (Cursor index = database.rawQuery("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", new String[]{cursor.getString(0)})) {
                    while (index.moveToNext()) {
                        names.add(index.getString(0));
                        orders.add(index.getInt(1) != 0 ? "DESC" : "ASC");
                    }
                }
                indices.add(new IndexSpec(cursor.getString(0), cursor.getInt(1) != 0, names, orders));
            }
        }
        return new TableSpec(tableName, columns, foreignKeys, indices);
    }
}
