/*
 * Stand-in for kotlinx.datetime's Instant; no member is used.
 */
package unnamed;

public interface Moment {
}
