/*
 * Stand-in for a data class's hashCode step: adds a long's hash to the running hash, then multiplies.
 */
package unnamed;

public final class Hashing {
    public static int combine(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
