/*
 * Stand-in for Kotlin's Function1: a function of one argument; invoke is the same call.
 */
package unnamed;

public interface ActionFunction {
    Object apply(Object input);

    default Object invoke(Object input) {
        return apply(input);
    }
}
