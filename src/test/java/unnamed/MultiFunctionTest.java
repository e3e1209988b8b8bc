/*
 * MultiFunction's kinds: note and task list conversion, screen toggles, labels, broadcast, paths, character tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MultiFunctionTest {
    /**
     * Each test picks a behaviour by the kind byte given to MultiFunction.
     */
    private static Object run(int kind, Object input) {
        return new MultiFunction((byte) kind).apply(input);
    }

    private static EntryContent convert(EntryType type, String text, List<TaskItem> tasks) {
        // Wraps the content, titled "t", in an entry state, applies kind 3 and unwraps the
        // converted content.
        return ((EntryState) run(3, ValueFactory.entryState(new EntryContent(type, "t", text, tasks, 0)))).content();
    }

    @Test
    public void noteAndTaskListConvertBothWays() {
        // "[x] " marks a done task and "[ ] " an open one. A plain line becomes an open task and
        // the blank line is dropped, giving 3 tasks and an empty text.
        EntryContent list = convert(EntryType.NOTE, "[x] milk\nplain line\n\n[ ] eggs", null);
        assertEquals(EntryType.TASKS, list.type);
        assertEquals("", list.text);
        assertEquals(3, list.tasks.size());
        String[] texts = {"milk", "plain line", "eggs"};
        for (int i = 0; i < 3; i++) {
            assertEquals(texts[i], list.tasks.get(i).text);
            assertEquals(i == 0, list.tasks.get(i).done);
        }
        EntryContent note = convert(EntryType.TASKS, null, list.tasks);
        assertEquals(EntryType.NOTE, note.type);
        // Converting back prefixes each task by its done flag, joins them with "\n" with no
        // trailing newline, and empties the task list.
        assertEquals("[x] milk\n[ ] plain line\n[ ] eggs", note.text);
        assertTrue(note.tasks.isEmpty());
        assertTrue(convert(EntryType.NOTE, "", null).tasks.isEmpty());
    }

    @Test
    public void screenTogglesFlipVisibleAndMode() {
        Settings settings = new Settings("dark", "mono", 14, true, false, Mode.ON, Mode.ON, true);
        List<String> messages = Arrays.asList("hi");
        ScreenState state = new ScreenState(settings, messages, false);
        // Kind 23 is expected to set visible while keeping the same settings and messages
        // instances.
        ScreenState shown = (ScreenState) run(23, state);
        assertTrue(shown.visible);
        assertSame(settings, shown.settings);
        assertSame(messages, shown.messages);
        // Kind 24 is expected to flip only mode, from ON to OFF, copying every other setting,
        // lastMode included. Applying it again turns mode back to ON.
        ScreenState off = (ScreenState) run(24, shown);
        Settings s = off.settings;
        assertEquals(Mode.OFF, s.mode);
        assertTrue(off.visible);
        assertSame(messages, off.messages);
        assertEquals(Arrays.asList("dark", "mono", 14, true, false, Mode.ON, true),
                Arrays.asList(s.theme, s.font, s.textSize, s.wrap, s.timestamps, s.lastMode, s.sound));
        assertEquals(Mode.ON, ((ScreenState) run(24, off)).settings.mode);
    }

    @Test
    public void labelsAndFlagLandOnReceiver() {
        SemanticsReceiver log = new SemanticsReceiver();
        // Kind 18 is expected to write the log label and the Unit flag onto the receiver. Kind 20
        // writes the earlier-messages label.
        run(18, log);
        assertEquals("TERMINAL_LOG // OPERATIONS", log.values.get(SemanticsKeys.LABEL));
        assertSame(UnitValue.INSTANCE, log.values.get(SemanticsKeys.FLAG));
        SemanticsReceiver earlier = new SemanticsReceiver();
        run(20, earlier);
        assertEquals("Earlier messages above", earlier.values.get(SemanticsKeys.LABEL));
    }

    @Test
    public void broadcastReachesEveryListener() {
        final List<Object> got = new ArrayList<>();
        ActionFunction listener = new ActionFunction() {
            @Override
            public Object apply(Object input) {
                return got.add(input);
            }
        };
        // The same listener is added twice and two deliveries are expected, so duplicates are
        // kept. The finally block clears the static list so later tests start empty.
        Observers.LISTENERS.add(listener);
        Observers.LISTENERS.add(listener);
        try {
            run(15, "v");
        } finally {
            Observers.LISTENERS.clear();
        }
        assertEquals(Arrays.asList("v", "v"), got);
    }

    @Test
    public void canonicalPathAndUnwrappedIOException() {
        // Kind 10 is expected to resolve "..", so "/x/../y" becomes "/y".
        assertEquals("/y", ((CanonicalPath) run(10, new File("/x/../y"))).path);
        try {
            // A NUL character makes the JVM's canonicalization throw IOException. The test expects
            // that exact class, not a wrapper.
            run(10, new File("/tmp/a\0b"));
            fail();
        } catch (Exception e) {
            assertEquals(IOException.class, e.getClass());
        }
    }

    @Test
    public void characterTests() {
        // Kind 26 accepts '-' but not 'x'. Kind 27 accepts '-' but not '+'. Kind 28 accepts 'T'
        // and 't' but not 'x'. Kind 29 accepts ':' but not '-'.
        assertEquals(Arrays.asList(true, false, true, false, true, true, false, true, false),
                Arrays.asList(run(26, '-'), run(26, 'x'), run(27, '-'), run(27, '+'), run(28, 'T'), run(28, 't'),
                        run(28, 'x'), run(29, ':'), run(29, '-')));
    }
}
