/*
 * Stand-in for lifecycle's Lifecycle.Event: the events the host activity dispatches.
 */
package unnamed;

public enum LifecycleEvent {
    ON_STOP,
    ON_DESTROY
}
