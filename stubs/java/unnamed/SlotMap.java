/*
 * Stand-in for the Compose collection's scatter map: open addressing with linear probing. Slot i's
 * control byte is byte i%8 (lowest first) of metadata[i/8]: 0 full, 0x80 empty, 0xFE deleted. The
 * capacity is 8*groups-1, so the last group has 7 slots; one trailing word follows the groups.
 */
package unnamed;

import java.util.Arrays;

public final class SlotMap {
    static final long EMPTY_GROUP = 0x8080808080808080L;
    static final int EMPTY = 0x80, DELETED = 0xFE;

    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;
    int used; // full and deleted slots

    public SlotMap() {
        this(0);
    }

    public SlotMap(int capacity) {
        int groups = capacity == 0 ? 0 : capacity / 4 + 1;
        keys = new Object[groups == 0 ? 0 : groups * 8 - 1];
        values = new Object[keys.length];
        if (groups == 0) {
            metadata = SlotMapDefaults.EMPTY_METADATA;
        } else {
            metadata = new long[groups + 1];
            Arrays.fill(metadata, EMPTY_GROUP);
        }
    }

    int control(int i) {
        return (int) (metadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF;
    }

    void setControl(int i, long b) {
        int shift = (i & 7) << 3;
        metadata[i >> 3] = metadata[i >> 3] & ~(0xFFL << shift) | b << shift;
    }

    /* The key's slot, or the complement of the slot a new key would take. */
    int find(Object key) {
        int n = keys.length, free = -1;
        if (n == 0) {
            return -1;
        }
        for (int i = (key.hashCode() & 0x7fffffff) % n; ; i = (i + 1) % n) {
            int c = control(i);
            if (c == 0 && key.equals(keys[i])) {
                return i;
            }
            if (c == DELETED && free < 0) {
                free = i;
            }
            if (c == EMPTY) {
                return ~(free < 0 ? i : free);
            }
        }
    }

    /* The key's slot, or the complement of the slot claimed for it when new; grows when full. */
    public int findInsertIndex(Object key) {
        int i = find(key);
        if (i >= 0) {
            return i;
        }
        if ((used + 1) * 8 > keys.length * 7) {
            SlotMap grown = new SlotMap(size * 2 + 1);
            for (int j = 0; j < keys.length; j++) {
                if (control(j) == 0) {
                    grown.set(keys[j], values[j]);
                }
            }
            keys = grown.keys;
            values = grown.values;
            metadata = grown.metadata;
            used = grown.used;
            i = find(key);
        }
        if (control(~i) == EMPTY) {
            used++;
        }
        setControl(~i, 0);
        size++;
        return i;
    }

    public void set(Object key, Object value) {
        int i = findInsertIndex(key);
        if (i < 0) {
            i = ~i;
        }
        keys[i] = key;
        values[i] = value;
    }

    public Object get(Object key) {
        int i = find(key);
        return i >= 0 ? values[i] : null;
    }

    public Object remove(Object key) {
        int i = find(key);
        if (i < 0) {
            return null;
        }
        Object old = values[i];
        keys[i] = null;
        values[i] = null;
        setControl(i, DELETED);
        size--;
        return old;
    }
}
