/*
 * Stand-in for kotlinx.coroutines' flatMapLatest: each upstream value is turned by the block into a
 * stream, and only the stream made from the latest value is collected.
 */
package unnamed;

public final class TransformFlow extends Stream implements ActionFunction {
    public final FilterBlock block;

    public final Stream source;

    public Stream current;

    public TransformFlow(FilterBlock block, Stream source, EmptyContext context, int capacity, OverflowPolicy policy) {
        this.block = block;
        this.source = source;
    }

    @Override
    public void start() {
        source.collect(this);
    }

    @Override
    public void stop() {
        source.stop();
        if (current != null) {
            current.stop();
            current = null;
        }
    }

    @Override
    public Object apply(Object from) {
        if (from == source) {
            if (current != null) {
                current.stop();
            }
            current = (Stream) block.apply(source.value);
            current.collect(this);
        } else if (from == current) {
            emit(current.value);
        }
        return null;
    }
}
