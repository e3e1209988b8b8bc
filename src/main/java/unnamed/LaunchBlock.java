/*
 * The coroutine body that submitAction launches: runs the submitted action.
 */
package unnamed;

public final class LaunchBlock implements ActionFunction {
    public final byte kind;

    public final ActionFunction action;

    public LaunchBlock(byte kind, Object continuation, ActionFunction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object apply(Object scope) {
        return action.apply(scope);
    }
}
