/*
 * Stand-in for Compose's MutableState: a value whose change re-runs the Streams that read it. As a
 * ValueProvider it gives its value to be saved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class MutableValue implements ValueProvider {
    public Object value;

    public final ArrayList<Streams> readers = new ArrayList<>();

    public MutableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        if (States.reads != null && !States.reads.contains(this)) {
            States.reads.add(this);
        }
        return value;
    }

    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            for (Streams reader : new ArrayList<>(readers)) {
                reader.start();
            }
        }
    }

    @Override
    public Object provide() {
        return value;
    }
}
