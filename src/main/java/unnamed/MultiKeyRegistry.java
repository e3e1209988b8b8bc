/*
 * Saveable registry keyed by string, where each key maps to a list. staticRegistry holds lists
 * restored from a prefilled map and gives up one element per getValue call. dynamicRegistry holds
 * the providers added by register. toMap merges both into a fresh HashMap: static lists are copied
 * in as they are, each dynamic provider is asked for its current value, and validator decides
 * which values are accepted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MultiKeyRegistry implements SaveableRegistry {

    public final ActionFunction validator;

    public final SlotMap staticRegistry;

    public SlotMap dynamicRegistry;

    public MultiKeyRegistry(Map prefilled, ActionFunction validator) {
        this.validator = validator;
        SlotMap restored;
        // A null or empty map leaves staticRegistry null, which getValue and toMap both treat as
        // nothing restored.
        if (prefilled != null && !prefilled.isEmpty()) {
            restored = new SlotMap(prefilled.size());
            Iterator iterator = prefilled.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                restored.set(entry.getKey(), entry.getValue());
            }
        } else {
            restored = null;
        }
        this.staticRegistry = restored;
    }

    @Override
    public final Object getValue(String key) {
        SlotMap registry = this.staticRegistry;
        List revertValues;
        if (registry != null) {
            // The key is removed first, so a key with a single value is gone after one read.
            revertValues = (List) registry.remove(key);
        } else {
            revertValues = null;
        }
        if (revertValues != null && !revertValues.isEmpty()) {
            // Longer lists are put back without their head, so successive reads walk the list: [a,
            // b, c] returns a and leaves [b, c], then b and leaves [c].
            if (revertValues.size() > 1 && registry != null) {
                List remaining = revertValues.subList(1, revertValues.size());
                int index = registry.findInsertIndex(key);
                // A negative result is complemented before use; e.g. -4 becomes 3.
                if (index < 0) {
                    index ^= 0xffffffff;
                }
                registry.keys[index] = key;
                registry.values[index] = remaining;
            }
            return revertValues.get(0);
        } else {
            return null;
        }
    }

    @Override
    public final Map toMap() {
        SlotMap staticRegistry = this.staticRegistry;
        // With neither registry present, the shared empty map is returned instead of a new one.
        if (staticRegistry == null && this.dynamicRegistry == null) {
            return (Map) EmptyMapHolder.INSTANCE;
        }
        int staticSize = staticRegistry != null ? staticRegistry.size : 0;
        SlotMap dynamicRegistry = this.dynamicRegistry;
        int dynamicSize = dynamicRegistry != null ? dynamicRegistry.size : 0;
        // Capacity is sized from both counts. A key present in both registries ends up with the
        // dynamic value, because dynamic entries are put second.
        Map result = new HashMap<>(staticSize + dynamicSize);
        if (staticRegistry != null) {
            Object[] keys = staticRegistry.keys;
            Object[] values = staticRegistry.values;
            long[] metadata = staticRegistry.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // the group holds at least one occupied slot
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        // This is 8 for every group but the last and 7 for the last. E.g. with
                        // lastGroup 2, group 0 gives ~(-2)>>>31 = 0, so 8 slots, and group 2 gives
                        // ~0>>>31 = 1, so 7 slots.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // Each slot's state sits in one byte of the word, lowest byte first. A
                            // byte below 128 marks a filled slot, and shifting by 8 moves to the
                            // next slot.
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                List list = (List) values[index];
                                result.put((String) key, list);
                            }
                            slots >>= 8;
                        }
                        // Fewer than 8 slots means the last group was just scanned, so the walk
                        // ends.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        if (dynamicRegistry != null) {
            Object[] keys = dynamicRegistry.keys;
            Object[] values = dynamicRegistry.values;
            long[] metadata = dynamicRegistry.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // the group holds at least one occupied slot
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                List providers = (List) values[index];
                                String name = (String) key;
                                // A single provider that yields null leaves the key out entirely,
                                // while a non-null value is wrapped in a one-element list.
                                if (providers.size() == 1) {
                                    Object value = ((ValueProvider) providers.get(0)).provide();
                                    if (value != null) {
                                        // An invalid value is described and passed to
                                        // Checks.reject, and toMap returns null instead of a
                                        // partial map.
                                        if (!isValid(value)) {
                                            Checks.reject(DbQueries.describeValue(value));
                                            return null;
                                        }
                                        result.put(name, CommonKt.arrayListOf(value));
                                    }
                                } else {
                                    int size = providers.size();
                                    ArrayList provided = new ArrayList<>(size);
                                    // With several providers every result is kept in order,
                                    // including nulls, so list positions match registration order.
                                    for (int position = 0; position < size; position++) {
                                        Object value = ((ValueProvider) providers.get(position)).provide();
                                        if (value != null && !isValid(value)) {
                                            Checks.reject(DbQueries.describeValue(value));
                                            return null;
                                        }
                                        provided.add(value);
                                    }
                                    result.put(name, provided);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean isValid(Object value) {
        // The Boolean from validator is unboxed, so a null result throws NullPointerException.
        return (Boolean) this.validator.invoke(value);
    }

    @Override
    public final Combined register(String key, ValueProvider provider) {
        int length = key.length();
        // The scan stops at the first non-whitespace character; an empty key or one made only of
        // whitespace falls through to Checks.fail.
        for (int position = 0; position < length; ++position) {
            char character = key.charAt(position);
            if (!CommonKt.isWhitespace(character)) {
                SlotMap registry = this.dynamicRegistry;
                List providers;
                // dynamicRegistry is created on the first registration.
                if (registry == null) {
                    registry = (this.dynamicRegistry = new SlotMap());
                }

                Object existing = registry.get(key);
                // Repeated keys share one list, so a second register under the same key appends
                // rather than replaces.
                if (existing == null) {
                    existing = new ArrayList<>();
                    registry.set(key, existing);
                }

                providers = (List) existing;

                providers.add(provider);

                return new Combined(registry, key, provider, (byte) 16);
            }
        }
        Checks.fail("Registered key is empty or blank");
        return null;
    }
}
