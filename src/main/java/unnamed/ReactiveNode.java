/*
 * Base continuation node that keeps the context it runs in and a link to its intercepted task. The
 * context is taken from the completion at construction unless one is given. detach releases any
 * CancellableResume held by the intercepted task, then marks this node finished by pointing
 * intercepted at CompletedMarker.INSTANCE.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class ReactiveNode extends ResumableBase {

    public final ContextMap context;

    public transient Resumable intercepted;

    public ReactiveNode(Resumable completion) {
        // A null completion gives a null context, which getContext rejects with
        // NullPointerException.
        this(completion, (completion != null) ? completion.getContext() : null);
    }

    @Override
    public ContextMap getContext() {
        ContextMap context = this.context;
        context.getClass();
        return context;
    }

    @Override
    public final void detach() {
        Resumable intercepted = this.intercepted;
        // There is nothing to release when the intercepted task is absent or is this node itself;
        // intercepted is still replaced below.
        if (intercepted != null && intercepted != this) {
            ContextEntry entry = this.getContext().get(Constants.INTERCEPTOR_KEY);
            entry.getClass();
            ContextInterceptor interceptor = (ContextInterceptor) entry;
            InterceptedTask task = (InterceptedTask) intercepted;
            Unsafe unsafe;
            long offset;
            // spin while the task is claimed by another thread
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = InterceptedTask.STATE_OFFSET;
            } while (unsafe.getObjectVolatile(task, offset) == Shared.CLAIMED);
            // Read again after the spin, so only a settled state is inspected; any state other
            // than a CancellableResume is left untouched.
            Object state = unsafe.getObjectVolatile(task, offset);
            CancellableResume resume;
            if (state instanceof CancellableResume) {
                resume = (CancellableResume) state;
            } else {
                resume = null;
            }
            if (resume != null) {
                resume.release();
            }
        }

        this.intercepted = CompletedMarker.INSTANCE;
    }

    public ReactiveNode(Resumable completion, ContextMap context) {
        super(completion);
        this.context = context;
    }

}
