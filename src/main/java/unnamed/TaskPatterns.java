/*
 * The pattern of a task line in a note: "[x] text" is done, "[ ] text" open; group 1 the mark, group 2 the text.
 */
package unnamed;

public final class TaskPatterns {
    public static final LinePattern TASK_LINE = new LinePattern("\\[([ xX])\\] (.*)");
}
