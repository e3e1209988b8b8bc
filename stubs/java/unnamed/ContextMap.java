/*
 * Stand-in for Kotlin's CoroutineContext: the entries a call runs with, by key.
 */
package unnamed;

import java.util.HashMap;

public final class ContextMap {
    public final HashMap<Object, ContextEntry> entries = new HashMap<>();

    public ContextEntry get(Object key) {
        return entries.get(key);
    }
}
