/*
 * Library fragments: pointer input, continuations, cancellation, remembered state, text session, classification.
 */
package unnamed;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.textclassifier.TextClassification;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // Pointer i has id i and is a finger (0) or a stylus (1); a move also carries the positions 10 less as history.
    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        PointerProperties[] props = new PointerProperties[count];
        PointerCoords[] coords = new PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            props[i].toolType = i == 0 ? TOOL_TYPE_FINGER : TOOL_TYPE_STYLUS;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i] - (action == ACTION_MOVE ? 10 : 0);
            coords[i].y = xy[2 * i + 1] - (action == ACTION_MOVE ? 10 : 0);
        }
        MotionEvent event = obtain(0, 1, action, count, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        for (int i = 0; i < count; i++) {
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        event.addBatch(2, coords, 0);
        return event;
    }

    @Test
    public void pointerTrackerKeepsIdsLocalPositionsPressedFlagsAndTypes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HostView view = new HostView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.setPadding(30, 40, 0, 0);
        frame.addView(view);
        activity.setContentView(frame);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        PointerTracker tracker = new PointerTracker();
        PointerData down = tracker.translateEvent(event(ACTION_DOWN, 100, 200), view).pointers.get(0);
        assertEquals(Arrays.asList(0L, pack(100 - at[0], 200 - at[1]), true, 1),
                Arrays.asList(down.trackId, down.localPosition, down.pressed, down.pointerType));
        PointerData stylus = tracker.translateEvent(event(ACTION_POINTER_DOWN | 1 << 8, 100, 200, 300, 400), view).pointers.get(1);
        assertEquals(Arrays.asList(1L, 3), Arrays.asList(stylus.trackId, stylus.pointerType));
        ArrayList<PointerData> moved = tracker.translateEvent(event(ACTION_MOVE, 120, 220, 320, 420), view).pointers;
        assertEquals(Arrays.asList(0L, 1L, pack(120, 220), pack(110, 210)), Arrays.asList(moved.get(0).trackId,
                moved.get(1).trackId, moved.get(0).position, moved.get(0).historical.get(0).position));
        ArrayList<PointerData> up = tracker.translateEvent(event(ACTION_POINTER_UP, 120, 220, 320, 420), view).pointers;
        assertEquals(Arrays.asList(false, true, 1), Arrays.asList(up.get(0).pressed, up.get(1).pressed, tracker.trackingIds.size()));
        assertNull(tracker.translateEvent(event(ACTION_CANCEL, 320, 420), view));
        assertEquals(0, tracker.trackingIds.size());
    }

    static final class Recorder extends ReactiveNode {
        Object last;

        Recorder() {
            super(null, new ContextMap());
        }

        @Override
        public Object invokeSuspend(Object result) {
            last = result;
            return SUSPENDED;
        }
    }

    // Waits on "wait", throws on "bad", else answers "got <result>".
    static final class Receiver implements FloatReceiver {
        @Override
        public Object accept(float value, Resumable continuation) {
            Object result = ((SuspendContinuationImpl) continuation).result;
            if (result.equals("bad")) {
                throw new IllegalStateException("bad");
            }
            return result.equals("wait") ? ResumableBase.SUSPENDED : "got " + result;
        }
    }

    @Test
    public void resumeReentersAcceptThenDetachesAndResumesTheCompletion() {
        Recorder completion = new Recorder();
        completion.dispatcher.entries.put(Constants.INTERCEPTOR_KEY, new ContextInterceptor() {});
        SuspendContinuationImpl continuation = new SuspendContinuationImpl(new Receiver(), completion);
        InterceptedTask task = new InterceptedTask(continuation);
        continuation.owner = task;
        new CancellableResume(task);
        continuation.resumeWith("wait");
        assertNull(completion.last);
        continuation.resumeWith("go");
        assertEquals(Arrays.asList("got go", null, CompletedMarker.INSTANCE), Arrays.asList(completion.last, task.state, continuation.owner));
        new SuspendContinuationImpl(new Receiver(), completion).resumeWith("bad");
        assertEquals("bad", ((ErrorResult) completion.last).cause.getMessage());
    }

    @Test
    public void cancelRunsOnceInvokerOnceAndResumeOnFailureResumesWithUnit() {
        Recorder waiter = new Recorder();
        CancellableResume resume = new CancellableResume(new InterceptedTask(waiter));
        final ArrayList<Throwable> causes = new ArrayList<>();
        resume.nodes.add(new OnceInvoker(new CancellationCallback() {
            @Override
            public void invoke(Throwable cause) {
                causes.add(cause);
            }
        }));
        resume.nodes.add(new ResumeOnFailure(resume));
        Throwable cause = new RuntimeException();
        resume.cancel(cause);
        resume.cancel(cause);
        assertEquals(Arrays.asList(cause), causes);
        assertSame(UnitValue.INSTANCE, waiter.last);
    }

    @Test
    public void defaultSizeSharesStateAndOtherSizesAreRememberedUntilChanged() {
        ComposeContext composer = new ComposeContext();
        assertSame(StateRemembers.defaultState, StateRemembers.rememberState(SizeDefaults.DEFAULT, composer));
        composer.startPass();
        SizeState first = StateRemembers.rememberState(new SizeValue(1, 2), composer);
        composer.startPass();
        assertSame(first, StateRemembers.rememberState(new SizeValue(1, 2), composer));
        composer.startPass();
        assertEquals(new SizeValue(3, 4), StateRemembers.rememberState(new SizeValue(3, 4), composer).initialSize);
    }

    @Test
    public void eachSessionIsNewOverTheSameView() {
        HostView view = new HostView(Robolectric.buildActivity(Activity.class).get());
        SessionFactory factory = new SessionFactory(view);
        HostSession first = (HostSession) factory.createSession();
        assertNotSame(first, factory.createSession());
        assertSame(view, first.view);
    }

    private static TextClassificationResult result(int end, TextClassification classification) {
        return new TextClassificationResult("call me", TextSelection.pack(0, end), classification, new ArrayList());
    }

    @Test
    public void classificationResultComparesHashesAndPrintsBySelection() {
        TextClassification classification = new TextClassification.Builder().setText("call").build();
        TextClassificationResult result = result(4, classification);
        assertEquals(Arrays.asList(result, result.hashCode()), Arrays.asList(result(4, classification), result(4, classification).hashCode()));
        assertNotEquals(result, result(3, classification));
        assertTrue(result.toString().contains("selection=TextRange(0, 4)"));
    }
}
