/*
 * Stand-in for the Compose collection's empty-map defaults: the metadata of a map with no slots
 * (no group, only the trailing word).
 */
package unnamed;

public final class SlotMapDefaults {
    public static final long[] EMPTY_METADATA = {SlotMap.EMPTY_GROUP};
}
