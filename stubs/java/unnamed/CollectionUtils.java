/*
 * Stand-in for Kotlin's joinToString: the transformed items between separators; mask bits 2 and 4
 * default the prefix and postfix to "".
 */
package unnamed;

import java.util.List;
import java.util.StringJoiner;

public final class CollectionUtils {
    public static String joinToString(List<?> items, String separator, CharSequence prefix, CharSequence postfix,
                                      ActionFunction transform, int mask) {
        StringJoiner joiner = new StringJoiner(separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix);
        for (Object item : items) {
            joiner.add(String.valueOf(transform.apply(item)));
        }
        return joiner.toString();
    }
}
