/*
 * Stand-in for the profile installer's small callbacks, told apart by kind: kind 0 is the default
 * callback that logs an outcome, kind 1 an executor that runs a task on the calling thread, kind 2
 * the task that hands an outcome to a callback.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor, Runnable, ActionFunction {
    public final byte kind;

    public final ActionFunction callback;

    public final Object outcome;

    public InlineExecutor(byte kind) {
        this(kind, null, null);
    }

    public InlineExecutor(ActionFunction callback, Object outcome) {
        this((byte) 2, callback, outcome);
    }

    private InlineExecutor(byte kind, ActionFunction callback, Object outcome) {
        this.kind = kind;
        this.callback = callback;
        this.outcome = outcome;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    @Override
    public void run() {
        callback.apply(outcome);
    }

    @Override
    public Object apply(Object outcome) {
        Log.d("ProfileInstaller", String.valueOf(outcome));
        return null;
    }
}
