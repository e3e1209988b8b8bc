/*
 * Stand-in for Kotlin's BaseContinuationImpl: resumeWith runs invokeSuspend and, unless it answers
 * SUSPENDED, detaches and resumes the completion with the outcome (a throw as an ErrorResult).
 */
package unnamed;

public abstract class ResumableBase implements Resumable {
    public static final Object SUSPENDED = new Object();

    public final Resumable completion;

    public ResumableBase(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public abstract void detach();

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == SUSPENDED) {
                return;
            }
        } catch (Throwable error) {
            outcome = new ErrorResult(error);
        }
        detach();
        completion.resumeWith(outcome);
    }
}
