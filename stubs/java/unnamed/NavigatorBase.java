/*
 * Stand-in for Navigation's Navigator: makes destinations and moves entries on the NavState that
 * its host attaches.
 */
package unnamed;

import java.util.List;

public abstract class NavigatorBase {
    NavState state;

    public final NavState state() {
        return state;
    }

    public abstract Destination createDestination();

    public abstract void navigate(List entries, NavigateOptions navOptions);

    public abstract void popBackStack(NavEntry popUpTo, boolean savedState);
}
