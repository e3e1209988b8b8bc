/*
 * Stand-in for Navigation's NavBackStackEntry: a destination on the back stack whose lifecycle
 * state follows its cap.
 */
package unnamed;

public final class NavEntry {
    public final Destination destination;

    public LifecycleState maxLifecycle = LifecycleState.RESUMED;

    public LifecycleState state = LifecycleState.RESUMED;

    public NavEntry(Destination destination) {
        this.destination = destination;
    }

    public void updateState() {
        state = maxLifecycle;
    }
}
