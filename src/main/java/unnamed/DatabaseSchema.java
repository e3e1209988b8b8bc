/*
 * Describes a two-table SQLite schema. onCreate issues the DDL, dropAllTables removes both tables,
 * and validateSchema compares the expected shape of each table with what TableReader reads from
 * the connection. task_items rows point at an entries row through entryId. The migration hooks do
 * nothing, except the upgrade and downgrade hooks, which throw, so no in-place version change is
 * supported. Any column, index or key edit must be made in both onCreate and validateSchema, or
 * validation will report a mismatch.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class DatabaseSchema {
    public final String identityHash;

    public final int version;

    public final String name;

    public DatabaseSchema(int version, String name, String identityHash) {
        this.version = version;
        this.name = name;
        this.identityHash = identityHash;
    }

    public void onCreate(SqlConnection connection) {
        // getClass() serves as a null check: a null connection throws NullPointerException before
        // any SQL runs.
        connection.getClass();
        // IF NOT EXISTS on every table and index means a repeat call leaves existing objects
        // alone.
        SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `deletedAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `color` INTEGER, `searchText` TEXT NOT NULL)");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_entries_deletedAt` ON `entries` (`deletedAt`)");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_entries_updatedAt` ON `entries` (`updatedAt`)");
        // Deleting an entries row also deletes its task_items rows through ON DELETE CASCADE, when
        // foreign keys are enforced on the connection.
        SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `task_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entryId` INTEGER NOT NULL, `text` TEXT NOT NULL, `done` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_task_items_entryId` ON `task_items` (`entryId`)");
        SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at one row, however often
        // onCreate runs.
        SqlHelper.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bdec62f63302e0f9d77ff27bc1543d06')");
    }

    public void dropAllTables(SqlConnection connection) {
        connection.getClass();
        // Indices go with their tables; room_master_table is left in place.
        SqlHelper.execSql(connection, "DROP TABLE IF EXISTS `entries`");
        SqlHelper.execSql(connection, "DROP TABLE IF EXISTS `task_items`");
    }

    public void onPreMigrate(SqlConnection connection) {
        connection.getClass();
    }

    /**
     * Throws unconditionally, so any downgrade routed here fails with IllegalStateException.
     */
    public void onDowngrade(SqlConnection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(SqlConnection connection) {
        connection.getClass();
    }

    /**
     * Same as onDowngrade: an upgrade routed here always fails.
     */
    public void onUpgrade(SqlConnection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public ValidationResult validateSchema(SqlConnection connection) {
        connection.getClass();
        Map columns = new LinkedHashMap<>();
        // Each ColumnSpec mirrors onCreate: the boolean is true for NOT NULL columns and false for
        // the nullable deletedAt and color, and the fourth argument is 1 only for the primary key
        // id.
        columns.put("id", new ColumnSpec("id", "INTEGER", true, 1, null, 1));
        columns.put("type", new ColumnSpec("type", "TEXT", true, 0, null, 1));
        columns.put("title", new ColumnSpec("title", "TEXT", true, 0, null, 1));
        columns.put("body", new ColumnSpec("body", "TEXT", true, 0, null, 1));
        columns.put("pinned", new ColumnSpec("pinned", "INTEGER", true, 0, null, 1));
        columns.put("archived", new ColumnSpec("archived", "INTEGER", true, 0, null, 1));
        columns.put("deletedAt", new ColumnSpec("deletedAt", "INTEGER", false, 0, null, 1));
        columns.put("createdAt", new ColumnSpec("createdAt", "INTEGER", true, 0, null, 1));
        columns.put("updatedAt", new ColumnSpec("updatedAt", "INTEGER", true, 0, null, 1));
        columns.put("color", new ColumnSpec("color", "INTEGER", false, 0, null, 1));
        columns.put("searchText", new ColumnSpec("searchText", "TEXT", true, 0, null, 1));
        // entries declares no foreign keys, so an empty set is expected and any key found on disk
        // fails the comparison.
        Set foreignKeys = new LinkedHashSet<>();
        Set indices = new LinkedHashSet<>();
        indices.add(new IndexSpec("index_entries_deletedAt", false, CommonKt.listOf("deletedAt"), CommonKt.listOf("ASC")));
        indices.add(new IndexSpec("index_entries_updatedAt", false, CommonKt.listOf("updatedAt"), CommonKt.listOf("ASC")));
        TableSpec expected = new TableSpec("entries", columns, foreignKeys, indices);
        TableSpec found = TableReader.read(connection, "entries");
        // On a mismatch the message holds both specs and task_items is never checked, so only the
        // first failing table is reported.
        if (!expected.equals(found)) {
            StringBuilder message = new StringBuilder();
            message.append("entries(com.noxium.cybernotes.data.EntryEntity).\n Expected:\n");
            message.append(expected);
            message.append("\n Found:\n");
            message.append(found);
            return new ValidationResult(message.toString(), false);
        } else {
            columns = new LinkedHashMap<>();
            columns.put("id", new ColumnSpec("id", "INTEGER", true, 1, null, 1));
            columns.put("entryId", new ColumnSpec("entryId", "INTEGER", true, 0, null, 1));
            columns.put("text", new ColumnSpec("text", "TEXT", true, 0, null, 1));
            columns.put("done", new ColumnSpec("done", "INTEGER", true, 0, null, 1));
            columns.put("position", new ColumnSpec("position", "INTEGER", true, 0, null, 1));
            foreignKeys = new LinkedHashSet<>();
            // The arguments follow the DDL: referenced table entries, ON DELETE CASCADE, ON UPDATE
            // NO ACTION, with entryId mapped to id.
            foreignKeys.add(new ForeignKeySpec("entries", "CASCADE", "NO ACTION", CommonKt.listOf("entryId"), CommonKt.listOf("id")));
            indices = new LinkedHashSet<>();
            indices.add(new IndexSpec("index_task_items_entryId", false, CommonKt.listOf("entryId"), CommonKt.listOf("ASC")));
            TableSpec expectedTasks = new TableSpec("task_items", columns, foreignKeys, indices);
            TableSpec foundTasks = TableReader.read(connection, "task_items");
            if (!expectedTasks.equals(foundTasks)) {
                StringBuilder message = new StringBuilder();
                message.append("task_items(com.noxium.cybernotes.data.TaskItemEntity).\n Expected:\n");
                message.append(expectedTasks);
                message.append("\n Found:\n");
                message.append(foundTasks);
                return new ValidationResult(message.toString(), false);
            } else {
                // Success carries a null message.
                return new ValidationResult(null, true);
            }
        }
    }
}
