/*
 * Stand-in for Room's TableInfo.Index: name, uniqueness, columns and their orders, compared by value.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class IndexSpec {
    public final String name;

    public final boolean unique;

    public final List columns;

    public final List orders;

    public IndexSpec(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IndexSpec)) {
            return false;
        }
        IndexSpec that = (IndexSpec) other;
        // Names must match exactly, unlike Room, where any two names starting with index_ count as
        // equal.
        return name.equals(that.name) && unique == that.unique && columns.equals(that.columns) && orders.equals(that.orders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, unique, columns, orders);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + '}';
    }
}
