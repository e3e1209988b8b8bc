/*
 * Base continuation node that keeps the context it runs in and a link to its owner. The context is
 * taken from the owner at construction unless one is given. detach releases any CancellableResume
 * held by the owner's intercepted task, then marks this node finished by pointing owner at
 * CompletedMarker.INSTANCE.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class ReactiveNode extends ResumableBase {

    public final ContextMap dispatcher;

    public transient Resumable owner;

    public ReactiveNode(Resumable owner) {
        // A null owner gives a null dispatcher, which getDispatcher rejects with
        // NullPointerException.
        this(owner, (owner != null) ? owner.getDispatcher() : null);
    }

    @Override
    public ContextMap getDispatcher() {
        ContextMap dispatcher = this.dispatcher;
        dispatcher.getClass();
        return dispatcher;
    }

    @Override
    public final void detach() {
        Resumable owner = this.owner;
        // There is nothing to release when the owner is absent or is this node itself; owner is
        // still replaced below.
        if (owner != null && owner != this) {
            ContextEntry entry = this.getDispatcher().get(Constants.INTERCEPTOR_KEY);
            entry.getClass();
            ContextInterceptor interceptor = (ContextInterceptor) entry;
            InterceptedTask task = (InterceptedTask) owner;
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

        this.owner = CompletedMarker.INSTANCE;
    }

    public ReactiveNode(Resumable owner, ContextMap dispatcher) {
        super(owner);
        this.dispatcher = dispatcher;
    }

}
