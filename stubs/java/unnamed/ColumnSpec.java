/*
 * Stand-in for Room's TableInfo.Column: compared by name, type, not-null, primary key position and
 * default value; createdFrom tells where it was made and is not compared.
 */
package unnamed;

import java.util.Objects;

public final class ColumnSpec {
    public final String name;

    public final String type;

    public final boolean notNull;

    public final int primaryKeyPosition;

    public final String defaultValue;

    public final int createdFrom;

    public ColumnSpec(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColumnSpec)) {
            return false;
        }
        ColumnSpec that = (ColumnSpec) other;
        // This stub compares the declared type text, while Room compares the derived type
        // affinity, so INT and INTEGER differ here but match in Room.
        return name.equals(that.name) && type.equals(that.type) && notNull == that.notNull
                && primaryKeyPosition == that.primaryKeyPosition && Objects.equals(defaultValue, that.defaultValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, notNull, primaryKeyPosition, defaultValue);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition="
                + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
