/*
 * Continuation for FloatReceiver.accept: invokeSuspend stores the result, sets the sign bit of
 * suspendState, and calls accept(0.0f, this) again so accept can read both from this object.
 */
package unnamed;

public final class SuspendContinuationImpl extends ReactiveNode {

    public final FloatReceiver receiver;

    public Object result;

    public int suspendState;

    public SuspendContinuationImpl(FloatReceiver receiver, ReactiveNode completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return receiver.accept(0.0f, this);
    }
}
