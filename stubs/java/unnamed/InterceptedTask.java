/*
 * Stand-in for kotlinx.coroutines' DispatchedContinuation: wraps the delegate call and keeps, in a
 * volatile state slot read through STATE_OFFSET, the CancellableResume that waits on it.
 */
package unnamed;

public final class InterceptedTask implements Resumable {
    public static final long STATE_OFFSET;

    public final Resumable delegate;

    public volatile Object state;

    public InterceptedTask(Resumable delegate) {
        this.delegate = delegate;
    }

    @Override
    public ContextMap getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(InterceptedTask.class.getDeclaredField("state"));
        } catch (NoSuchFieldException error) {
            throw new ExceptionInInitializerError(error);
        }
    }
}
