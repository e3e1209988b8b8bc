/*
 * Stand-in for Compose's saveable value provider: gives the current value to save, or null for none.
 */
package unnamed;

public interface ValueProvider {
    Object provide();
}
