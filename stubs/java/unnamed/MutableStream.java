/*
 * Stand-in for kotlinx.coroutines' MutableStateFlow: holds the current value.
 */
package unnamed;

public final class MutableStream {
    Object value;

    public MutableStream(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /* expected: the value a compare-and-set would expect; callers pass null (no expectation). */
    public void update(Object expected, Object newValue) {
        value = newValue;
    }
}
