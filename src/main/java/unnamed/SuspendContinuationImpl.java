/*
 * Continuation for FloatReceiver.accept: invokeSuspend stores the result, sets the sign bit of
 * suspendState, and calls accept(0.0f, this) again so accept can read both from this object.
 */
package unnamed;

public final class SuspendContinuationImpl extends ReactiveNode {

    public final FloatReceiver owner2;

    public Object result;

    public int suspendState;

    public SuspendContinuationImpl(FloatReceiver owner2, ReactiveNode completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return owner2.accept(0.0f, this);
    }
}
