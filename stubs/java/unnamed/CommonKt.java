/*
 * Stand-in for Kotlin's collection and char helpers and kotlinx.coroutines' launch (which runs the
 * block on the main looper unless the scope is cancelled by then).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CommonKt {
    public static List listOf(Object... elements) {
        return Arrays.asList(elements);
    }

    public static ArrayList arrayListOf(Object... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static boolean isWhitespace(char character) {
        return Character.isWhitespace(character);
    }

    public static void launch(ViewModelScopes scope, Object context, LaunchBlock block, int mask) {
        scope.pending.add(block);
        new Handler(Looper.getMainLooper()).post(scope);
    }
}
