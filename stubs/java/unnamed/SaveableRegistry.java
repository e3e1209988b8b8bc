/*
 * Stand-in for Compose's SaveableStateRegistry: restores values by key and gathers the values to save.
 */
package unnamed;

import java.util.Map;

public interface SaveableRegistry {
    Object getValue(String key);

    Map toMap();

    boolean isValid(Object value);

    Combined register(String key, ValueProvider provider);
}
