/*
 * Stand-in for kotlinx.coroutines' stateIn.
 */
package unnamed;

/**
 * Only started's stopTimeoutMillis reaches the stream.
 */
public final class FlowOps {
    public static StateStream stateIn(Combined flow, ViewModelScopes scope, WhileActive started, Object initialValue) {
        return new StateStream(flow, scope, started.stopTimeoutMillis, initialValue);
    }
}
