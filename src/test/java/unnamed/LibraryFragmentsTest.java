/*
 * Library fragments: pointers, continuations, remembered state, text session, classification.
 */
package unnamed;

import static android.view.MotionEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.textclassifier.TextClassification;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    /**
     * Puts x's raw float bits in the high 32 bits and y's in the low 32. The 0xffffffffL mask
     * stops a negative y's sign extension from overwriting x, so pack(1f, 0f) is
     * 0x3f800000_00000000.
     */
    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Pairs consecutive values into one PointerCoords each. The integer division drops an odd
     * trailing value.
     */
    private static PointerCoords[] coords(float... xy) {
        PointerCoords[] coords = new PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return coords;
    }

    // Pointer i has id i; pointer 0 is a finger, pointer 1 a stylus.
    private static MotionEvent event(int action, float... xy) {
        PointerProperties[] props = new PointerProperties[xy.length / 2];
        for (int i = 0; i < props.length; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            props[i].toolType = i == 0 ? TOOL_TYPE_FINGER : TOOL_TYPE_STYLUS;
        }
        // MotionEvent.obtain with down time 0, event time 1, meta and button state 0, precision 1,
        // device 0, edge flags 0, a touchscreen source and flags 0.
        return obtain(0, 1, action, props.length, props, coords(xy), 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void pointerIdsLocalPositionsPressedFlagsAndTypes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HostView view = new HostView(activity);
        activity.setContentView(view);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        PointerTracker tracker = new PointerTracker();
        PointerData down = tracker.translateEvent(event(ACTION_DOWN, 100, 200), view).pointers.get(0);
        // The expected local position is the raw touch point minus the view's on-screen origin
        // read just above. Pointer type 1 is expected for the finger.
        assertEquals(asList(0L, pack(100 - at[0], 200 - at[1]), true, 1), asList(down.trackId, down.localPosition, down.pressed, down.pointerType));
        // Pointer index 1 goes in the action's pointer-index bits, which start at bit 8, so the
        // stylus is the pointer going down. Its expected pointer type is 3.
        PointerData stylus = tracker.translateEvent(event(ACTION_POINTER_DOWN | 1 << 8, 100, 200, 300, 400), view).pointers.get(1);
        assertEquals(asList(1L, 3), asList(stylus.trackId, stylus.pointerType));
        MotionEvent move = event(ACTION_MOVE, 110, 210, 310, 410);
        // The batch at time 2 turns (110, 210) into a historical sample and makes (120, 220)
        // current. The assert expects position to be the latest sample, compared with raw
        // coordinates, and historical[0] the earlier one.
        move.addBatch(2, coords(120, 220, 320, 420), 0);
        ArrayList<PointerData> moved = tracker.translateEvent(move, view).pointers;
        assertEquals(asList(0L, 1L, pack(120, 220), pack(110, 210)),
                asList(moved.get(0).trackId, moved.get(1).trackId, moved.get(0).position, moved.get(0).historical.get(0).position));
        // With no index bits, pointer index 0 lifts. Pointer 0 is expected to be unpressed,
        // pointer 1 still pressed, and one tracking id left.
        ArrayList<PointerData> up = tracker.translateEvent(event(ACTION_POINTER_UP, 120, 220, 320, 420), view).pointers;
        assertEquals(asList(false, true, 1), asList(up.get(0).pressed, up.get(1).pressed, tracker.trackingIds.size()));
        // A cancel is expected to yield no event and to drop every remaining tracking id.
        assertNull(tracker.translateEvent(event(ACTION_CANCEL, 320, 420), view));
        assertEquals(0, tracker.trackingIds.size());
    }

    /**
     * Serves as the completion: it keeps the last result it is resumed with, answers SUSPENDED,
     * and counts cancellation callback calls.
     */
    static final class Recorder extends ReactiveNode implements CancellationCallback {
        Object last;
        int cancels;

        Recorder() {
            super(null, new ContextMap());
        }

        public Object invokeSuspend(Object result) {
            last = result;
            return SUSPENDED;
        }

        public void invoke(Throwable cause) {
            cancels++;
        }
    }

    // Waits on "wait", throws on "bad", else answers "got <result>".
    static final class Receiver implements FloatReceiver {
        public Object accept(float value, Resumable continuation) {
            // Reads the value the continuation was resumed with through a cast, so it works only
            // with SuspendContinuationImpl.
            Object result = ((SuspendContinuationImpl) continuation).result;
            if (result.equals("bad")) {
                throw new IllegalStateException("bad");
            }
            return result.equals("wait") ? ResumableBase.SUSPENDED : "got " + result;
        }
    }

    @Test
    public void cancellationResumesTheContinuationWhichDetaches() {
        Recorder completion = new Recorder();
        completion.context.entries.put(Constants.INTERCEPTOR_KEY, new ContextInterceptor() {});
        SuspendContinuationImpl continuation = new SuspendContinuationImpl(new Receiver(), completion);
        InterceptedTask task = new InterceptedTask(continuation);
        continuation.intercepted = task;
        // The constructor stores the resume object in task.state, which is what the final assert
        // later expects to be cleared.
        CancellableResume resume = new CancellableResume(task);
        // "wait" makes the receiver answer SUSPENDED, so nothing reaches the completion.
        continuation.resumeWith("wait");
        assertNull(completion.last);
        resume.nodes.add(new OnceInvoker(completion));
        // The same node is cancelled twice, yet the final assert expects one callback, so
        // OnceInvoker is expected to fire only once.
        resume.cancel(new RuntimeException());
        resume.cancel(new RuntimeException());
        resume.nodes.add(new ResumeOnFailure(resume));
        // With ResumeOnFailure added, the resumed Unit is expected to reach the receiver, which
        // answers "got kotlin.Unit". After that the task state is expected to be null and
        // intercepted a CompletedMarker.
        resume.cancel(new RuntimeException());
        assertEquals(asList(1, UnitValue.INSTANCE, "got kotlin.Unit", null, CompletedMarker.INSTANCE),
                asList(completion.cancels, continuation.result, completion.last, task.state, continuation.intercepted));
        // A throwing receiver is expected to hand its exception to the completion as an
        // ErrorResult rather than let it escape resumeWith.
        new SuspendContinuationImpl(new Receiver(), completion).resumeWith("bad");
        assertEquals("bad", ((ErrorResult) completion.last).cause.getMessage());
    }

    @Test
    public void defaultSizeSharesStateOtherSizesAreRememberedUntilChanged() {
        ComposeContext composer = new ComposeContext();
        // The default size is expected to give the shared defaultState on a fresh composer.
        assertSame(StateRemembers.defaultState, StateRemembers.rememberState(SizeDefaults.DEFAULT, composer));
        // Each startPass resets the cursor to 0, so the next call reads the slots the previous
        // pass stored.
        composer.startPass();
        SizeState first = StateRemembers.rememberState(new SizeValue(1, 2), composer);
        composer.startPass();
        assertSame(first, StateRemembers.rememberState(new SizeValue(1, 2), composer));
        composer.startPass();
        // A different size is expected to produce a state built from the new value rather than
        // reuse the stored one.
        assertEquals(new SizeValue(3, 4), StateRemembers.rememberState(new SizeValue(3, 4), composer).initialSize);
    }

    @Test
    public void eachSessionIsNewOverTheSameView() {
        // The activity is built without setup, since HostView only needs it as a context.
        SessionFactory factory = new SessionFactory(new HostView(Robolectric.buildActivity(Activity.class).get()));
        HostSession first = (HostSession) factory.createSession();
        assertNotSame(first, factory.createSession());
        assertSame(factory.source, first.view);
    }

    @Test
    public void classificationEqualsHashesAndPrintsBySelection() {
        TextClassification kind = new TextClassification.Builder().setText("call").build();
        TextClassificationResult result = new TextClassificationResult("call me", TextSelection.pack(0, 4), kind, new ArrayList());
        TextClassificationResult same = new TextClassificationResult("call me", TextSelection.pack(0, 4), kind, new ArrayList());
        // Equal text, selection, classification and list are expected to give equal objects with
        // equal hashes.
        assertEquals(asList(result, result.hashCode()), asList(same, same.hashCode()));
        // Only the selection end differs here (3 against 4), and that alone is expected to break
        // equality.
        assertNotEquals(result, new TextClassificationResult("call me", TextSelection.pack(0, 3), kind, new ArrayList()));
        // The packed selection is expected to print as its start and end.
        assertTrue(result.toString().contains("selection=TextRange(0, 4)"));
    }
}
