/*
 * Stand-in for kotlinx.coroutines' Flow, run on the main thread: collect starts it and hands the
 * collector this stream each time it emits (its value is the new one); stop ends it.
 */
package unnamed;

public abstract class Stream {
    public ActionFunction collector;

    public Object value;

    public boolean emitted;

    public void collect(ActionFunction collector) {
        this.collector = collector;
        this.emitted = false;
        start();
    }

    public abstract void start();

    public abstract void stop();

    public void emit(Object value) {
        this.value = value;
        this.emitted = true;
        collector.apply(this);
    }
}
