/*
 * The index screen's counters: notes, done task items and all task items.
 */
package unnamed;

public final class EntryCounters {
    public final int notes;

    public final int tasksDone;

    public final int tasksTotal;

    public EntryCounters(int notes, int tasksDone, int tasksTotal) {
        this.notes = notes;
        this.tasksDone = tasksDone;
        this.tasksTotal = tasksTotal;
    }
}
