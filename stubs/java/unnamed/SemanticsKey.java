/*
 * Stand-in for Compose's SemanticsPropertyKey: a key that a semantics node stores a value under.
 */
package unnamed;

public final class SemanticsKey {
}
