/*
 * The two kinds of entry: a plain note, or a task list. The names are what the type column stores.
 */
package unnamed;

public enum EntryType {
    NOTE,
    TASKS
}
