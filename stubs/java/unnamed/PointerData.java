/*
 * Stand-in for Compose's PointerInputEventData: one pointer of an event. Positions, scrollDelta and
 * pan are two floats' bits packed x-high, y-low.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerData {
    public final long trackId;
    public final long eventTime;
    public final long rawPosition;
    public final long localPosition;
    public final boolean pressed;
    public final float pressure;
    public final int pointerType;
    public final boolean canHover;
    public final ArrayList<HistoricalPoint> historical;
    public final long scrollDelta;
    public final float scale;
    public final long pan;
    public final long position;

    public PointerData(long trackId, long eventTime, long rawPosition, long localPosition, boolean pressed, float pressure,
            int pointerType, boolean canHover, ArrayList<HistoricalPoint> historical, long scrollDelta, float scale, long pan,
            long position) {
        this.trackId = trackId;
        this.eventTime = eventTime;
        this.rawPosition = rawPosition;
        this.localPosition = localPosition;
        this.pressed = pressed;
        this.pressure = pressure;
        this.pointerType = pointerType;
        this.canHover = canHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scale = scale;
        this.pan = pan;
        this.position = position;
    }
}
