/*
 * One task of a task list: its text and whether it is done.
 */
package unnamed;

public final class TaskItem {
    public final String text;

    public final boolean done;

    public TaskItem(String text, boolean done) {
        this.text = text;
        this.done = done;
    }
}
