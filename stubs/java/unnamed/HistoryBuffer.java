/*
 * Stand-in for Compose's pointer history buffer; the tracker only creates it.
 */
package unnamed;

public final class HistoryBuffer {
}
