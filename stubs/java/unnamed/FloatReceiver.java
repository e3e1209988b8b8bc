/*
 * Stand-in for a suspend (Float) call: answers its result, or ResumableBase.SUSPENDED to resume
 * the continuation later.
 */
package unnamed;

public interface FloatReceiver {
    Object accept(float value, Resumable continuation);
}
