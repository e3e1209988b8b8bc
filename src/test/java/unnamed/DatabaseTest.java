/*
 * Schema validation and migrations, the purge of deleted entries and the counters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * JUnit builds a new instance for each test, so each test opens its own NotesDatabase.
     */
    final NotesDatabase database = new NotesDatabase(RuntimeEnvironment.getApplication());

    /**
     * Reads column 0 of the first row, so the query must return at least one row, as COUNT(*)
     * always does.
     */
    long count(DbConnection connection, String sql) {
        DbStatement statement = connection.prepare(sql);
        statement.step();
        long count = statement.getLong(0);
        statement.close();
        return count;
    }

    @Test
    public void schemaValidatesAndNamesAMismatchedTable() {
        DbConnection connection = database.connection();
        ValidationResult valid = database.schema.validateSchema(connection);
        assertTrue(valid.valid);
        assertNull(valid.message);
        // Dropping one index is enough to fail validation, and the message starts with the table
        // it found mismatched.
        SqlHelper.execSql(connection, "DROP INDEX index_entries_updatedAt");
        ValidationResult invalid = database.schema.validateSchema(connection);
        assertFalse(invalid.valid);
        assertTrue(invalid.message.startsWith("entries("));
        // Both a version rise and a fall are expected to throw IllegalStateException here rather
        // than migrate.
        assertThrows(IllegalStateException.class, () -> database.onUpgrade(connection.database, 1, 2));
        assertThrows(IllegalStateException.class, () -> database.onDowngrade(connection.database, 2, 1));
    }

    @Test
    public void purgeRemovesDeletedEntriesWithTheirItemsAndCountersSkipThem() {
        DbConnection connection = database.connection();
        // Arguments after the title are pinned, archived and deletedAt: entry 2 is archived, and
        // entries 3 and 5 carry a deletion time.
        IndexScreenTest.insert(connection, 1, "NOTE", "Kept", 0, 0, null);
        IndexScreenTest.insert(connection, 2, "NOTE", "Archived", 0, 1, null);
        IndexScreenTest.insert(connection, 3, "TASKS", "Gone", 0, 0, 5L);
        IndexScreenTest.insert(connection, 4, "TASKS", "List", 0, 0, null);
        IndexScreenTest.insert(connection, 5, "NOTE", "Gone too", 0, 0, 6L);
        IndexScreenTest.insertItem(connection, 3, "a", 1, 0);
        IndexScreenTest.insertItem(connection, 4, "b", 1, 0);
        IndexScreenTest.insertItem(connection, 4, "c", 0, 1);
        // Kind 8 gives the counters: one note (1, since 2 is archived and 5 deleted), and of entry
        // 4's items b is done and c open, giving 1 of 2; item a of deleted entry 3 is not counted.
        EntryCounters counters = (EntryCounters) new MultiFunction((byte) 8).apply(connection);
        assertEquals(1, counters.notes);
        assertEquals(1, counters.tasksDone);
        assertEquals(2, counters.tasksTotal);
        // Kind 9 returns 2, the purged entries 3 and 5, leaving three entries and, with entry 3's
        // item gone, two task items.
        assertEquals(2, new MultiFunction((byte) 9).apply(connection));
        assertEquals(3, count(connection, "SELECT COUNT(*) FROM entries"));
        assertEquals(2, count(connection, "SELECT COUNT(*) FROM task_items"));
    }
}
