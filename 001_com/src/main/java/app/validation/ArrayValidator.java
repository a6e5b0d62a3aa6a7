/*
 * Validator for a string array that signals failure by throwing FieldValidationException.
 */
package app.validation;

import app.validation.error.FieldValidationException;

public interface ArrayValidator {
    void validate(String[] input) throws FieldValidationException;
}
