/*
 * Stand-in for Kotlin's (Throwable) -> Unit: the caller's cancellation callback.
 */
package unnamed;

public interface CancellationCallback {
    void invoke(Throwable cause);
}
