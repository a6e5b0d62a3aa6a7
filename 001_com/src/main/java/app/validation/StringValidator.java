package app.validation;

import app.validation.error.FieldValidationException;

/**
 * Throws to reject the input. Returning normally means the input is accepted.
 */
public interface StringValidator {
    void validate(String input) throws FieldValidationException;
}
