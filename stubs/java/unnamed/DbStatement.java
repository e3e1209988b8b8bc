/*
 * Stand-in for androidx.sqlite's statement: step runs it. A query moves to its next row; any other
 * statement runs once with its arguments, and one that writes rows tells the opener which table it changed.
 */
package unnamed;

import android.database.Cursor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DbStatement {
    public static final Pattern QUERY = Pattern.compile("(?is)\\s*(SELECT|PRAGMA|WITH)\\b.*");

    public static final Pattern WRITE = Pattern.compile(
            "(?is)\\s*(?:(?:INSERT|REPLACE)(?:\\s+OR\\s+\\w+)?\\s+INTO|DELETE\\s+FROM|UPDATE(?:\\s+OR\\s+\\w+)?)\\s+[`\"]?(\\w+).*");

    public final SqlConnection connection;

    public final String sql;

    public final Object[] arguments;

    public Cursor cursor;

    public DbStatement(SqlConnection connection, String sql, Object[] arguments) {
        this.connection = connection;
        this.sql = sql;
        this.arguments = arguments;
    }

    public boolean step() {
        if (QUERY.matcher(sql).matches()) {
            if (cursor == null) {
                cursor = connection.database.rawQuery(sql, null);
            }
            return cursor.moveToNext();
        }
        connection.database.execSQL(sql, arguments);
        Matcher write = WRITE.matcher(sql);
        if (write.matches()) {
            connection.opener.tablesChanged(write.group(1));
        }
        return false;
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
