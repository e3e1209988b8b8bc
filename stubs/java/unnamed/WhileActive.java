/*
 * Stand-in for kotlinx.coroutines' SharingStarted.WhileSubscribed: how long a shared stream keeps
 * running after its last collector leaves.
 */
package unnamed;

public final class WhileActive {
    public final long stopTimeoutMillis;

    public WhileActive(long stopTimeoutMillis) {
        this.stopTimeoutMillis = stopTimeoutMillis;
    }
}
