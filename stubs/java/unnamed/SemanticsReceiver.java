/*
 * Stand-in for Compose's semantics node configuration: set stores a value under its key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SemanticsReceiver {
    public final Map<SemanticsKey, Object> values = new HashMap<>();

    public void set(SemanticsKey key, Object value) {
        values.put(key, value);
    }
}
