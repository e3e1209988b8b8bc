/*
 * Stand-in for Room's TableInfo: a table's name, columns by name, foreign keys and indices, compared
 * by value.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TableSpec {
    public final String name;

    public final Map columns;

    public final Set foreignKeys;

    public final Set indices;

    public TableSpec(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TableSpec)) {
            return false;
        }
        TableSpec that = (TableSpec) other;
        // Indices always count here; Room's TableInfo.equals skips them when either side's indices
        // are null.
        return name.equals(that.name) && columns.equals(that.columns) && foreignKeys.equals(that.foreignKeys) && indices.equals(that.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + '}';
    }
}
