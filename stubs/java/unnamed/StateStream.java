/*
 * Stand-in for kotlinx.coroutines' StateFlow made by stateIn: value is the initial one until the
 * upstream emits; the upstream starts with the first collector, stops stopTimeoutMillis after the
 * last one leaves, and for good when the scope is cancelled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class StateStream implements ActionFunction, Runnable {
    public final Stream upstream;

    public final ViewModelScopes scope;

    public final long stopTimeoutMillis;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final ArrayList<ActionFunction> collectors = new ArrayList<>();

    public Object value;

    public boolean active;

    public StateStream(Stream upstream, ViewModelScopes scope, long stopTimeoutMillis, Object initialValue) {
        this.upstream = upstream;
        this.scope = scope;
        this.stopTimeoutMillis = stopTimeoutMillis;
        this.value = initialValue;
        scope.onCancel.add(this);
    }

    public void collect(ActionFunction collector) {
        collectors.add(collector);
        collector.apply(this);
        handler.removeCallbacks(this);
        if (!active && !scope.cancelled) {
            active = true;
            upstream.collect(this);
        }
    }

    public void remove(ActionFunction collector) {
        collectors.remove(collector);
        if (collectors.isEmpty()) {
            handler.postDelayed(this, stopTimeoutMillis);
        }
    }

    @Override
    public void run() {
        if (active && (collectors.isEmpty() || scope.cancelled)) {
            active = false;
            upstream.stop();
        }
    }

    @Override
    public Object apply(Object from) {
        value = upstream.value;
        for (ActionFunction collector : new ArrayList<>(collectors)) {
            collector.apply(this);
        }
        return null;
    }
}
