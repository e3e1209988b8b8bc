/*
 * Runnable with two roles chosen by kind: kind 0 hands work to a fresh single-thread executor, and
 * any other kind runs Shared.install with an InlineExecutor on the current thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    public final Context context;

    public final byte kind;

    public BackgroundTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                int core = 0;
                int max = 1;
                long keepAliveTime = 0L;
                // With core size 0 and an unbounded queue, the pool runs queued work on at most
                // one thread, and that thread exits once idle because keepAliveTime is 0.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(core, max, keepAliveTime, unit, workQueue);
                // The copy has kind 1, so it reaches the default branch and does the install on
                // the pool thread instead of the caller's.
                executor.execute(new BackgroundTask(context, (byte) 1));
                return;
            default:
                Shared.install(this.context, new InlineExecutor((byte) 1), Shared.DEFAULT_CALLBACK, false);
        }
    }
}
