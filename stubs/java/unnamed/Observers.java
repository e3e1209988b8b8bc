/*
 * Stand-in for Compose's snapshot apply observers: the registered listeners, guarded by LOCK.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Observers {
    public static final Object LOCK = new Object();

    public static final List<Object> LISTENERS = new ArrayList<>();
}
