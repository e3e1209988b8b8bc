/*
 * Stand-in for Room's query-flow helper, and for the description a saveable registry gives of a
 * value it cannot save.
 */
package unnamed;

public final class DbQueries {
    public static Combined observeTables(NotesDatabase database, String[] tables, ActionFunction block) {
        return new Combined(database, tables, block, (byte) 0);
    }

    public static String describeValue(Object value) {
        return value.getClass().getName() + " cannot be saved using the current SaveableStateRegistry."
                + " The default implementation only supports types which can be stored inside the Bundle.";
    }
}
