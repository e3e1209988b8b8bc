/*
 * Stand-in for Compose's value factories: a state holding an entry, and a measure packed into one long.
 */
package unnamed;

public final class ValueFactory {
    public static EntryState entryState(EntryContent content) {
        return new EntryState(content);
    }

    // The width's float bits go in the high 32 bits, the height's in the low 32.
    public static long packedValue(Measure measure) {
        return ((long) Float.floatToRawIntBits(measure.width) << 32)
                | (Float.floatToRawIntBits(measure.height) & 0xFFFFFFFFL);
    }
}
