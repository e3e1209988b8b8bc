/*
 * Reports the activity fully drawn after its first draw: the draw listener posts this, and run
 * reports once and removes the listener (which a listener may not do while it is being called).
 */
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class DrawReporter implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;

    public boolean posted;

    public DrawReporter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDraw() {
        if (!posted) {
            posted = true;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public void run() {
        activity.reportFullyDrawn();
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
