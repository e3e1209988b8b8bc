/*
 * Stand-in for two library holders: kotlinx.coroutines' CLAIMED state marker, and the profile
 * installer's install. ART's use of the profile is a device feature absent here, so install keeps
 * only its bookkeeping: it compares the package's lastUpdateTime with the stamp file in the app's
 * files dir, writes the stamp when they differ or when forced, and hands the outcome to the callback
 * through the executor.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public final class Shared {
    public static final Object CLAIMED = new Object();

    public static final ActionFunction DEFAULT_CALLBACK = new InlineExecutor((byte) 0);

    public static void install(Context context, Executor executor, ActionFunction callback, boolean force) {
        Object outcome;
        try {
            String stamp = Long.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
            File file = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            if (!force && file.exists() && Files.readString(file.toPath()).equals(stamp)) {
                outcome = "Profile already written for " + stamp + "; install skipped";
            } else {
                Files.writeString(file.toPath(), stamp);
                outcome = "Profile written for " + stamp;
            }
        } catch (IOException | android.content.pm.PackageManager.NameNotFoundException error) {
            outcome = error;
        }
        executor.execute(new InlineExecutor(callback, outcome));
    }
}
