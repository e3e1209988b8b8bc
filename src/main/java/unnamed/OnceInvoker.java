/*
 * Cancellation handler that runs its callback at most once, using a compare-and-swap on the
 * _invoked$volatile field.
 */
package unnamed;

/**
 * Invokes the specified [handler] exactly once.
 */
public final class OnceInvoker extends CompletionNode {
    private volatile int _invoked$volatile = 0;

    public final CancellationCallback handler;

    public static final long INVOKED_OFFSET;

    public OnceInvoker(CancellationCallback handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isSingleShot() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        // Only the caller that flips the field from 0 to 1 runs handler; concurrent or later calls
        // see 1 and do nothing.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, OnceInvoker.INVOKED_OFFSET, 0, 1)) {
            this.handler.invoke(cause);
        }
    }

    static {
        // The field offset is resolved once per class; any reflection failure is rethrown
        // unchecked and fails class initialization.
        try {
            //noinspection JavaLangInvokeHandleSignature
            INVOKED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(OnceInvoker.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without being
     * declared at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
