/*
 * Stand-in for Compose's HistoricalChange: one batched sample of a pointer; positions and pan packed
 * as in PointerData.
 */
package unnamed;

public final class HistoricalPoint {
    public final long time;
    public final long position;
    public final float scale;
    public final long pan;
    public final long originalPosition;

    public HistoricalPoint(long time, long position, float scale, long pan, long originalPosition) {
        this.time = time;
        this.position = position;
        this.scale = scale;
        this.pan = pan;
        this.originalPosition = originalPosition;
    }
}
