/*
 * Stand-in for Navigation's NavController: holds the navigators by their @NavigatorKey name, the
 * back queue of every navigator's entries, and navigates to a route.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class NavHostState {
    public final ArrayList<NavEntry> backQueue = new ArrayList<>();

    public final HashMap<String, NavigatorBase> navigators = new HashMap<>();

    public NavHostState() {}

    public void addNavigator(NavigatorBase navigator) {
        navigators.put(navigator.getClass().getAnnotation(NavigatorKey.class).value(), navigator);
        navigator.state = new NavState(this);
    }

    public void navigate(String navigatorName, String route) {
        NavigatorBase navigator = navigators.get(navigatorName);
        Destination destination = navigator.createDestination();
        destination.route = route;
        navigator.navigate(Collections.singletonList(new NavEntry(destination)), null);
    }
}
