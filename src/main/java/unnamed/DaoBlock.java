/*
 * The DAO's query bodies, run on a connection and chosen by kind: kind 0 loads every entry with its
 * task items by position; kind 1 the entries that the search text and filter select.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Implements ActionFunction so the DAO's table observer can run it: apply takes the connection as
 * Object, casts it to SqlConnection and queries its SQLiteDatabase.
 */
public final class DaoBlock implements ActionFunction {
    public final EntryDaoImpl dao;

    /**
     * Zero loads every entry with its items; any other value runs the filtered search, and the
     * search constructor passes 1.
     */
    public final byte kind;

    /**
     * Null when built from a kind alone, and read only on the non-zero path, as is filter.
     */
    public final String search;

    public final EntryFilter filter;

    public DaoBlock(EntryDaoImpl dao, byte kind) {
        this(dao, kind, null, null);
    }

    public DaoBlock(EntryDaoImpl dao, String search, EntryFilter filter) {
        this(dao, (byte) 1, search, filter);
    }

    private DaoBlock(EntryDaoImpl dao, byte kind, String search, EntryFilter filter) {
        this.dao = dao;
        this.kind = kind;
        this.search = search;
        this.filter = filter;
    }

    @Override
    public Object apply(Object connection) {
        SQLiteDatabase database = ((SqlConnection) connection).database;
        if (kind == 0) {
            ArrayList<EntryWithItems> rows = new ArrayList<>();
            // The query has no placeholders, so it takes an empty argument array; entries come in
            // id order.
            for (EntryEntity entry : entries(database, "SELECT id, type, title FROM entries ORDER BY id", new String[0])) {
                ArrayList<TaskItem> items = new ArrayList<>();
                // One item query per entry; try-with-resources closes each cursor before the next
                // entry is read.
                try (Cursor cursor = database.rawQuery("SELECT text, done FROM task_items WHERE entryId = ? ORDER BY position",
                        new String[]{Long.toString(entry.id)})) {
                    while (cursor.moveToNext()) {
                        // done is stored as an integer, so any non-zero value reads as true.
                        items.add(new TaskItem(cursor.getString(0), cursor.getInt(1) != 0));
                    }
                }
                rows.add(new EntryWithItems(entry, items));
            }
            return rows;
        }
        // Wrapping in % lets LIKE match the text anywhere: "shop" becomes "%shop%", which matches
        // "shopping"; an empty search gives "%%", which matches every non-null searchText.
        String like = "%" + search + "%";
        // The type clause and its argument are added under the same test, so the placeholders
        // always match the array: ALL has a null type and binds only the pattern.
        return entries(database, "SELECT id, type, title FROM entries WHERE archived = 0 AND deletedAt IS NULL AND searchText LIKE ?"
                        + (filter.type == null ? "" : " AND type = ?") + " ORDER BY pinned DESC, updatedAt DESC",
                filter.type == null ? new String[]{like} : new String[]{like, filter.type.name()});
    }

    /**
     * Reads columns 0, 1 and 2 as id, type and title, so any SQL passed must select them in that
     * order; a type string that is no EntryType name makes valueOf throw.
     */
    public static ArrayList<EntryEntity> entries(SQLiteDatabase database, String sql, String[] arguments) {
        ArrayList<EntryEntity> entries = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, arguments)) {
            while (cursor.moveToNext()) {
                entries.add(new EntryEntity(cursor.getLong(0), EntryType.valueOf(cursor.getString(1)), cursor.getString(2)));
            }
        }
        return entries;
    }
}
