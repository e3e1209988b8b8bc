/*
 * Stand-in for lifecycle's viewModelScope: a view model's one scope. Launched blocks run on the main
 * looper until it is cancelled; cancelling also runs its onCancel hooks.
 */
package unnamed;

import java.util.ArrayList;

public final class ViewModelScopes implements Runnable {
    public boolean cancelled;

    public final ArrayList<ActionFunction> pending = new ArrayList<>();

    public final ArrayList<Runnable> onCancel = new ArrayList<>();

    public static ViewModelScopes scopeOf(ScopedViewModel model) {
        return model.scope;
    }

    @Override
    public void run() {
        while (!cancelled && !pending.isEmpty()) {
            pending.remove(0).apply(this);
        }
    }

    public void cancel() {
        cancelled = true;
        pending.clear();
        for (Runnable hook : onCancel) {
            hook.run();
        }
    }
}
