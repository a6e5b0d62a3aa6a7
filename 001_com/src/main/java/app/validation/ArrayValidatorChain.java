/*
 * Runs every validator in list order on the same array, even after one fails. It then throws a
 * single FieldValidationException whose message joins all failure messages, each ending in a
 * newline. An empty list returns at once.
 */
package app.validation;

import app.validation.error.FieldValidationException;

import java.util.ArrayList;
import java.util.List;

public class ArrayValidatorChain {
    public List<ArrayValidator> validators = new ArrayList<>();

    public void validate(String[] value) throws FieldValidationException {
        if (validators.isEmpty()) {
            return;
        }

        StringBuilder errors = null;

        for (ArrayValidator validator : validators) {
            try {
                validator.validate(value);
            } catch (FieldValidationException error) {
                if (errors == null) {
                    // Capacity is three times the message length plus two, at least 512: a
                    // 40-character message gives 126, so 512 is used.
                    errors = new StringBuilder(Math.max((error.getMessage().length() + 2) * 3, 512));
                }

                errors.append(error.getMessage());
                errors.append("\n");
            }
        }

        if (errors != null && errors.length() > 0) {
            throw new FieldValidationException(errors.toString());
        }
    }
}
