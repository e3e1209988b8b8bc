/*
 * Stand-in for androidx.sqlite's execSQL on a connection: runs one statement with its bound arguments.
 */
package unnamed;

public final class SqlHelper {
    public static void execSql(SqlConnection connection, String sql, Object... arguments) {
        DbStatement statement = connection.prepare(sql, arguments);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
