/*
 * Abstract checked exception base for validation failures, carrying a message.
 */
package app.validation.error;

public abstract class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
