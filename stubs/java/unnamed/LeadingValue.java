/*
 * Stand-in for the first value of a Kotlin Pair; no member is used.
 */
package unnamed;

public interface LeadingValue {
}
