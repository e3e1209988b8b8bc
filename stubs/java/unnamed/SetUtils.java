/*
 * Stand-in for Kotlin's Set.plus: a new insertion-ordered set holding the set and the element.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils {
    public static Set plus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.add(element);
        return result;
    }
}
