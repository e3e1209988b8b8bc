/*
 * Stand-in for Kotlin's error helpers: each throws the exception that its name says.
 */
package unnamed;

public final class Errors {
    public static void unexpectedBranch() {
        throw new IllegalStateException("No branch matched the value");
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
