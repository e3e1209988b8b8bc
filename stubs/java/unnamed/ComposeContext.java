/*
 * Stand-in for Compose's Composer: a slot table walked in order by groups. A group whose key differs
 * from the one recorded at that place drops the slots from there on; startPass walks it again.
 */
package unnamed;

import java.util.ArrayList;

public final class ComposeContext {
    public final ArrayList<Object> slots = new ArrayList<>();

    public int cursor;

    public void startPass() {
        cursor = 0;
    }

    public void startGroup(int key) {
        Object slot = cursor < slots.size() ? slots.get(cursor) : null;
        if (!(slot instanceof Group) || ((Group) slot).key != key) {
            slots.subList(cursor, slots.size()).clear();
            slots.add(new Group(key));
        }
        cursor++;
    }

    // A group ends where the next slot or group starts, so nothing is recorded.
    public void endGroup(boolean unused) {
    }

    public boolean changed(Object value) {
        if (Equality.areEqual(rememberedValue(), value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public Object rememberedValue() {
        if (cursor == slots.size()) {
            slots.add(Slots.EMPTY);
        }
        return slots.get(cursor++);
    }

    // Stores into the slot that rememberedValue just read.
    public void updateRememberedValue(Object value) {
        slots.set(cursor - 1, value);
    }

    public static final class Group {
        public final int key;

        public Group(int key) {
            this.key = key;
        }
    }
}
