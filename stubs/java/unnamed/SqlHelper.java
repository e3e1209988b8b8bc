/*
 * Stand-in for androidx.sqlite's execSQL on a connection: runs one statement.
 */
package unnamed;

public final class SqlHelper {
    public static void execSql(SqlConnection connection, String sql) {
        DbStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
