/*
 * Lifecycle observer for a HostActivity whose kind selects the job: kind 0 cancels the decor
 * view's pending input events on ON_STOP, and every other kind tears down activity-held state on
 * ON_DESTROY.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ActivityLifecycleObserver implements EventObserver {
    public final HostActivity activity;

    public final byte kind;

    public ActivityLifecycleObserver(HostActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        switch (this.kind) {
            case 0:
                if (event == LifecycleEvent.ON_STOP) {
                    Window window = this.activity.getWindow();
                    // The window and the decor view may be absent, so each is null-checked and the
                    // step is skipped if either is missing.
                    if (window != null) {
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            default:
                if (event == LifecycleEvent.ON_DESTROY) {
                    HostActivity activity = this.activity;
                    activity.contextHolder.context = null;
                    // During a configuration change the ViewModelStore is kept so view models
                    // survive into the recreated activity; only a real finish clears it.
                    if (!activity.isChangingConfigurations()) {
                        activity.viewModelStore().clear();
                    }
                    DrawReporter reporter = activity.drawReporter;
                    Activity host = reporter.activity;
                    // Both the posted callback and the draw listener are removed, so the decor
                    // view no longer calls into the reporter after destroy.
                    host.getWindow().getDecorView().removeCallbacks(reporter);
                    host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(reporter);
                }
                break;
        }
    }
}
