/*
 * Stand-in for Room's ValidationResult: whether the schema is as expected, and the message if not.
 */
package unnamed;

public final class ValidationResult {
    public final String message;

    public final boolean valid;

    public ValidationResult(String message, boolean valid) {
        this.message = message;
        this.valid = valid;
    }
}
