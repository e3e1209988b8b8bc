/*
 * The start, the index screen and its filter, search and re-query, task items,
 * submitted actions, the lifecycle and the profile install.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IndexScreenTest {
    /**
     * createdAt and updatedAt both take the id, so a higher id counts as newer, and searchText is
     * the lowercased title that searches match.
     */
    static void insert(SqlConnection connection, long id, String type, String title, int pinned, int archived, Long deletedAt) {
        SqlHelper.execSql(connection, "INSERT INTO entries (id, type, title, body, pinned, archived, deletedAt, createdAt, updatedAt, searchText) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                id, type, title, "", pinned, archived, deletedAt, id, id, title.toLowerCase());
    }

    static void insertItem(SqlConnection connection, long entryId, String text, int done, int position) {
        SqlHelper.execSql(connection, "INSERT INTO task_items (entryId, text, done, position) VALUES (?, ?, ?, ?)", entryId, text, done, position);
    }

    /**
     * Seeds the rows through one opener and closes it before the activity opens its own on the
     * same file; idling the main looper runs posted work before tests assert.
     */
    static HostActivity start() {
        NotesDatabase database = new NotesDatabase(RuntimeEnvironment.getApplication());
        DbConnection connection = database.connection();
        insert(connection, 1, "NOTE", "Shopping", 0, 0, null);
        insert(connection, 2, "NOTE", "Ideas", 1, 0, null);
        insert(connection, 3, "TASKS", "Today", 0, 0, null);
        insert(connection, 4, "NOTE", "Old", 0, 1, null);
        // Items go in against position order (call at 1, milk at 0), so seeing milk before call
        // shows that rows are read by position.
        insertItem(connection, 3, "call", 0, 1);
        insertItem(connection, 3, "milk", 1, 0);
        database.close();
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsCountersEntriesAndTaskItems() {
        HostActivity activity = start();
        // Ideas leads as pinned, then Today (id 3) before Shopping (id 1) as newer; archived Old
        // is absent, and the counters see two notes and Today's one done item of two.
        assertEquals("2 notes, 1 of 2 tasks done\nIdeas\nToday\n  [x] milk\n  [ ] call\nShopping", activity.hostView.list.getText().toString());
    }

    @Test
    public void filterSearchAndTableChangesRequery() {
        HostActivity activity = start();
        HostView view = activity.hostView;
        // One click moves ALL to NOTES, which drops Today.
        view.filterButton.performClick();
        assertEquals("NOTES", view.filterButton.getText().toString());
        assertEquals("2 notes, 1 of 2 tasks done\nIdeas\nShopping", view.list.getText().toString());
        // Matches the lowercased "shopping", leaving only that note.
        view.search.setText("shop");
        assertEquals("2 notes, 1 of 2 tasks done\nShopping", view.list.getText().toString());
        // NOTES becomes TASKS; no task list matches "shop", so only the counters remain.
        view.filterButton.performClick();
        assertEquals("2 notes, 1 of 2 tasks done", view.list.getText().toString());
        // TASKS becomes ALL, and the search is then cleared.
        view.filterButton.performClick();
        view.search.setText("");
        // Changes go through the view model's own database, so its observed queries run again: New
        // appears and Today goes, and with it its items, giving 0 of 0.
        DbConnection connection = activity.viewModel.repository.dao.database.connection();
        insert(connection, 5, "NOTE", "New", 0, 0, null);
        SqlHelper.execSql(connection, "DELETE FROM entries WHERE id = ?", 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 notes, 0 of 0 tasks done\nIdeas\nNew\nShopping", view.list.getText().toString());
    }

    @Test
    public void submitActionRunsUntilTheStoreIsCleared() {
        HostActivity activity = start();
        ArrayList<Object> ran = new ArrayList<>();
        ActionFunction action = new ActionFunction() {
            @Override
            public Object apply(Object input) {
                return ran.add(input);
            }
        };
        // The first action runs once the looper idles; the second is submitted and the store
        // cleared before idling, so it never runs and the count stays 1.
        activity.viewModel.submitAction(action);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.size());
        activity.viewModel.submitAction(action);
        activity.viewModelStore().clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.size());
    }

    @Test
    public void recreateKeepsTheViewModelAndFinishingClearsIt() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        IndexViewModel model = controller.get().viewModel;
        ArrayList<LifecycleEvent> events = new ArrayList<>();
        controller.get().observers.add(new EventObserver() {
            @Override
            public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
                events.add(event);
            }
        });
        // A recreate keeps the same model through the retained store with its scope live, while
        // the observer added to the old activity sees two events as that activity is torn down.
        controller.recreate();
        assertSame(model, controller.get().viewModel);
        assertFalse(model.scope.cancelled);
        assertEquals(2, events.size());
        HostActivity activity = controller.get();
        // Destroying the new activity without a configuration change cancels the model's scope and
        // empties its contextHolder.
        controller.pause().stop().destroy();
        assertTrue(model.scope.cancelled);
        assertNull(activity.contextHolder.context);
    }

    @Test
    public void profileInstallWritesItsStampOnceAndReportsBoth() {
        Application context = RuntimeEnvironment.getApplication();
        // The first run writes the stamp file and logs a written profile; the second finds the
        // stamp and logs a skipped install, two entries in all.
        new BackgroundTask(context, (byte) 1).run();
        assertTrue(new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat").exists());
        new BackgroundTask(context, (byte) 1).run();
        assertEquals(2, ShadowLog.getLogsForTag("ProfileInstaller").size());
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg.startsWith("Profile written"));
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").get(1).msg.endsWith("install skipped"));
    }
}
