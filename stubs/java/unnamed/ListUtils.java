/*
 * Stand-in for Kotlin's List.lastOrNull: the last element, or null for an empty list.
 */
package unnamed;

import java.util.List;

public final class ListUtils {
    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
