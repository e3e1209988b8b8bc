/*
 * Runs the query function of its kind (8: the counters) on a connection.
 */
package unnamed;

public final class QueryBlock implements ActionFunction {
    public final byte kind;

    public QueryBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object connection) {
        return new MultiFunction(kind).apply(connection);
    }
}
