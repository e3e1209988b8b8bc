/*
 * Stand-in for Kotlin's Continuation: a call waiting for its result, running in a context.
 */
package unnamed;

public interface Resumable {
    ContextMap getContext();

    void resumeWith(Object result);
}
