/*
 * Stand-in for Lifecycle.State: the states a navigation entry is capped at.
 */
package unnamed;

public enum LifecycleState {
    STARTED,
    RESUMED
}
