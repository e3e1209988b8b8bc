/*
 * Stand-in for Kotlin's CompletedContinuation: marks a finished node; it cannot be used again.
 */
package unnamed;

public final class CompletedMarker implements Resumable {
    public static final CompletedMarker INSTANCE = new CompletedMarker();

    @Override
    public ContextMap getContext() {
        throw new IllegalStateException("Already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("Already complete");
    }
}
