/*
 * Stand-in for a Compose component state made from an initial size.
 */
package unnamed;

public final class SizeState {
    public final SizeValue initialSize;

    public SizeState(SizeValue initialSize) {
        this.initialSize = initialSize;
    }
}
