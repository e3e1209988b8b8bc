/*
 * Stand-in for Compose's mutableStateOf; reads holds the values a Streams block reads while it runs.
 */
package unnamed;

import java.util.ArrayList;

public final class States {
    public static ArrayList<MutableValue> reads;

    public static MutableValue mutableValueOf(Object value) {
        return new MutableValue(value);
    }
}
