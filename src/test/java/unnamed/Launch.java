/*
 * The host's part of starting the program: runs the SQL statements of the file named by -Dseed
 * (one per line, ending in ';') through the program's database, starts HostActivity and prints the
 * index screen's text. Run it with: mvn -q test -Dtest=Launch [-Dseed=FILE]
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        String seed = System.getProperty("seed");
        if (seed != null) {
            NotesDatabase database = new NotesDatabase(RuntimeEnvironment.getApplication());
            DbConnection connection = database.connection();
            for (String sql : Files.readString(Path.of(seed)).split(";\\s*\\n")) {
                if (!sql.isBlank()) {
                    SqlHelper.execSql(connection, sql);
                }
            }
            database.close();
        }
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(activity.hostView.list.getText());
    }
}
