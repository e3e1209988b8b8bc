/*
 * Stand-in for three library objects under one name, told apart by kind: kind 8 is kotlinx.coroutines'
 * combine (emits the function of both streams' values once both have one), kind 0 is Room's query
 * flow (runs the block on the opener's connection now and again when the opener reports a change to
 * one of its tables), kind 16 is a saveable registry's entry (unregister takes the provider out of
 * its key's list).
 */
package unnamed;

import java.util.List;

public final class Combined extends Stream implements ActionFunction {
    public final Object first;

    public final Object second;

    public final Object third;

    public final byte kind;

    public Combined(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void start() {
        if (kind == 8) {
            ((Stream) first).collect(this);
            ((Stream) second).collect(this);
        } else {
            ((NotesDatabase) first).observers.add(this);
            refresh();
        }
    }

    @Override
    public void stop() {
        if (kind == 8) {
            ((Stream) first).stop();
            ((Stream) second).stop();
        } else {
            ((NotesDatabase) first).observers.remove(this);
        }
    }

    @Override
    public Object apply(Object from) {
        Stream left = (Stream) first;
        Stream right = (Stream) second;
        if (left.emitted && right.emitted) {
            emit(((FunctionRef) third).invoke(left.value, right.value));
        }
        return null;
    }

    public void refresh() {
        emit(((ActionFunction) third).apply(((NotesDatabase) first).connection()));
    }

    public void unregister() {
        SlotMap registry = (SlotMap) first;
        List providers = (List) registry.get((String) second);
        providers.remove(third);
        if (providers.isEmpty()) {
            registry.remove((String) second);
        }
    }
}
