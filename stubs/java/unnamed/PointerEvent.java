/*
 * Stand-in for Compose's PointerInputEvent: the pointers built from one MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;
import java.util.ArrayList;

public final class PointerEvent {
    public final ArrayList<PointerData> pointers;

    public final MotionEvent event;

    public final byte kind;

    public PointerEvent(ArrayList<PointerData> pointers, MotionEvent event, byte kind) {
        this.pointers = pointers;
        this.event = event;
        this.kind = kind;
    }
}
