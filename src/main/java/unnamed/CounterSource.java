/*
 * The counters' source that the index view model takes and does not read.
 */
package unnamed;

public final class CounterSource {
}
