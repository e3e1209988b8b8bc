/*
 * Stand-in for the second value of a Kotlin Pair; no member is used.
 */
package unnamed;

public interface TrailingValue {
}
