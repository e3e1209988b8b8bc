/*
 * Stand-in for kotlinx.coroutines' cancellation handler: called with the cause when cancelled.
 */
package unnamed;

public abstract class CompletionNode {
    public abstract boolean isSingleShot();

    public abstract void onCancelled(Throwable cause);
}
