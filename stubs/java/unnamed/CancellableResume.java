/*
 * Stand-in for kotlinx.coroutines' CancellableContinuation: sits in its task's state slot, resumes
 * the task, calls its nodes when cancelled, and release() takes it out of the slot.
 */
package unnamed;

import java.util.ArrayList;

public final class CancellableResume {
    public final InterceptedTask task;

    public final ArrayList<CompletionNode> nodes = new ArrayList<>();

    public CancellableResume(InterceptedTask task) {
        this.task = task;
        task.state = this;
    }

    public void resumeWith(Object result) {
        task.resumeWith(result);
    }

    public void cancel(Throwable cause) {
        for (CompletionNode node : nodes) {
            node.onCancelled(cause);
        }
    }

    public void release() {
        task.state = null;
    }
}
