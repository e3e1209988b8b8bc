/*
 * Stand-in for Compose's packed inline values: one long holding two packed parts.
 */
package unnamed;

public final class PackedValue {
    public final long packed;

    public PackedValue(long packed) {
        this.packed = packed;
    }
}
