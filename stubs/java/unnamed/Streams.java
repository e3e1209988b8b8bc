/*
 * Stand-in for Compose's snapshotFlow: emits the block's value, and again whenever a MutableValue
 * that the block read changes.
 */
package unnamed;

import java.util.ArrayList;

public final class Streams extends Stream {
    public final ActionFunction block;

    public final ArrayList<MutableValue> read = new ArrayList<>();

    public Streams(ActionFunction block) {
        this.block = block;
    }

    public static Stream fromBlock(ModelBlock block) {
        return new Streams(block);
    }

    @Override
    public void start() {
        stop();
        States.reads = read;
        Object result;
        try {
            result = block.apply(null);
        } finally {
            States.reads = null;
        }
        for (MutableValue value : read) {
            value.readers.add(this);
        }
        // Emits every run, even an unchanged result; snapshotFlow skips results equal to the
        // previous one.
        emit(result);
    }

    @Override
    public void stop() {
        for (MutableValue value : read) {
            value.readers.remove(this);
        }
        read.clear();
    }
}
