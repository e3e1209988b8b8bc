/*
 * Stand-in for Kotlin's require and check helpers: each throws IllegalArgumentException with the message.
 */
package unnamed;

public final class Checks {
    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
