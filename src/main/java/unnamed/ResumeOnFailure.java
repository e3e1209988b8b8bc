/*
 * Completion handler that wakes a suspended caller when cancellation fires.
 */
package unnamed;

/**
 * Resumes the specified [continuation] with Unit when invoked.
 */
public final class ResumeOnFailure extends CompletionNode {
    public final CancellableResume continuation;

    public ResumeOnFailure(CancellableResume continuation) {
        this.continuation = continuation;
    }

    /**
     * Not single-shot, and unlike OnceInvoker it has no guard against repeated calls.
     */
    @Override
    public final boolean isSingleShot() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        // The cause is ignored; every call resumes with UnitValue.INSTANCE.
        this.continuation.resumeWith(UnitValue.INSTANCE);
    }
}
