/*
 * Stand-in for lifecycle's SavedStateHandle, which the index view model takes and does not read.
 */
package unnamed;

public final class StateHandle {
}
