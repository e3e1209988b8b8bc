/*
 * Library fragments: pointer input, continuations and cancellation, remembered state, text session, classification value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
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

    // Pointer i has id i, tool finger (0) or stylus (1) and position xy[2i], xy[2i+1].
    private static PointerCoords[] coords(float... xy) {
        PointerCoords[] coords = new PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        return coords;
    }

    private static MotionEvent event(int action, float... xy) {
        PointerProperties[] props = new PointerProperties[xy.length / 2];
        for (int i = 0; i < props.length; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            props[i].toolType = i == 0 ? MotionEvent.TOOL_TYPE_FINGER : MotionEvent.TOOL_TYPE_STYLUS;
        }
        return MotionEvent.obtain(0, 1, action, props.length, props, coords(xy), 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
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
        assertTrue(at[0] >= 30 && at[1] >= 40);
        PointerTracker tracker = new PointerTracker();

        PointerData down = tracker.translateEvent(event(MotionEvent.ACTION_DOWN, 100, 200), view).pointers.get(0);
        assertEquals(0, down.trackId);
        assertEquals(pack(100 - at[0], 200 - at[1]), down.localPosition);
        assertTrue(down.pressed);
        assertEquals(1, down.pointerType);

        ArrayList<PointerData> two = tracker.translateEvent(event(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 200, 300, 400), view).pointers;
        assertEquals(1, two.get(1).trackId);
        assertEquals(3, two.get(1).pointerType);
        assertEquals(pack(300 - at[0], 400 - at[1]), two.get(1).localPosition);

        MotionEvent move = event(MotionEvent.ACTION_MOVE, 110, 210, 310, 410);
        move.addBatch(2, coords(120, 220, 320, 420), 0);
        ArrayList<PointerData> moved = tracker.translateEvent(move, view).pointers;
        assertEquals(Arrays.asList(0L, 1L), Arrays.asList(moved.get(0).trackId, moved.get(1).trackId));
        assertEquals(pack(120, 220), moved.get(0).position);
        assertEquals(pack(110, 210), moved.get(0).historical.get(0).position);

        ArrayList<PointerData> up = tracker.translateEvent(event(MotionEvent.ACTION_POINTER_UP, 120, 220, 320, 420), view).pointers;
        assertFalse(up.get(0).pressed);
        assertTrue(up.get(1).pressed);
        assertEquals(1, tracker.trackingIds.size());

        assertNull(tracker.translateEvent(event(MotionEvent.ACTION_CANCEL, 320, 420), view));
        assertEquals(0, tracker.trackingIds.size());
    }

    static final class Recorder extends ReactiveNode {
        Object last;
        int calls;

        Recorder() {
            super(null, new ContextMap());
        }

        @Override
        public Object invokeSuspend(Object result) {
            last = result;
            calls++;
            return SUSPENDED;
        }
    }

    // Answers "got <result>" once resumed with "go", waits on "wait", throws otherwise.
    static final class Receiver implements FloatReceiver {
        @Override
        public Object accept(float value, Resumable continuation) {
            SuspendContinuationImpl self = (SuspendContinuationImpl) continuation;
            if (self.suspendState < 0 && "wait".equals(self.result)) {
                return ResumableBase.SUSPENDED;
            }
            if (self.suspendState < 0 && "go".equals(self.result)) {
                return "got go";
            }
            throw new IllegalStateException(String.valueOf(self.result));
        }
    }

    @Test
    public void resumeReentersAcceptResumesCompletionAndDetachReleasesTheTasksResume() {
        Recorder completion = new Recorder();
        completion.dispatcher.entries.put(Constants.INTERCEPTOR_KEY, new ContextInterceptor() {});
        SuspendContinuationImpl continuation = new SuspendContinuationImpl(new Receiver(), completion);
        InterceptedTask task = new InterceptedTask(continuation);
        new CancellableResume(task);
        continuation.owner = task;
        continuation.resumeWith("go");
        assertEquals("got go", completion.last);
        assertNull(task.state);
        assertSame(CompletedMarker.INSTANCE, continuation.owner);
    }

    @Test
    public void suspendedAnswerWaitsAndAThrowReachesTheCompletionAsErrorResult() {
        Recorder completion = new Recorder();
        SuspendContinuationImpl continuation = new SuspendContinuationImpl(new Receiver(), completion);
        continuation.resumeWith("wait");
        assertEquals(0, completion.calls);
        assertNull(continuation.owner);
        continuation.resumeWith("bad");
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
        assertEquals(2, waiter.calls);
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
        SizeState changed = StateRemembers.rememberState(new SizeValue(3, 4), composer);
        assertNotSame(first, changed);
        assertEquals(new SizeValue(3, 4), changed.initialSize);
    }

    @Test
    public void eachSessionIsNewOverTheSameView() {
        HostView view = new HostView(Robolectric.buildActivity(Activity.class).get());
        SessionFactory factory = new SessionFactory(view);
        HostSession first = (HostSession) factory.createSession();
        assertNotSame(first, factory.createSession());
        assertSame(view, first.view);
    }

    @Test
    public void classificationResultComparesHashesAndPrintsBySelection() {
        TextClassification classification = new TextClassification.Builder().setText("call").build();
        TextClassificationResult result = new TextClassificationResult("call me", TextSelection.pack(0, 4), classification, new ArrayList());
        TextClassificationResult same = new TextClassificationResult("call me", TextSelection.pack(0, 4), classification, new ArrayList());
        assertEquals(result, same);
        assertEquals(result.hashCode(), same.hashCode());
        assertNotEquals(result, new TextClassificationResult("call me", TextSelection.pack(0, 3), classification, new ArrayList()));
        assertTrue(result.toString().contains("selection=TextRange(0, 4)"));
    }
}
