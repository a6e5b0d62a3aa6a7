/*
 * Validation failure for a single field, carrying only a message.
 */
package app.validation.error;

public class FieldValidationException extends ValidationException {
    public FieldValidationException(String message) {
        super(message);
    }
}
