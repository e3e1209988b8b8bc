/*
 * Stand-in for Room's change count helper: how many rows the last write on the connection changed.
 */
package unnamed;

public final class DbUtils {
    public static int changeCount(DbConnection connection) {
        DbStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
