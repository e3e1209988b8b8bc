/*
 * Stand-in for lifecycle's LifecycleOwner: what dispatches events to EventObservers.
 */
package unnamed;

public interface LifecycleSource {
}
