/*
 * Stand-in for Kotlin's function reference: invoke calls the method of that name and argument count
 * on the receiver.
 */
package unnamed;

import java.lang.reflect.Method;

public final class FunctionRef {
    public final Object receiver;

    public final Class owner;

    public final String name;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
    }

    public Object invoke(Object... arguments) {
        try {
            // Picks the first public method by name and argument count; Kotlin binds one by
            // signature.
            for (Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == arguments.length) {
                    return method.invoke(receiver, arguments);
                }
            }
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException(error);
        }
        throw new IllegalStateException("No method " + name + " on " + owner);
    }
}
