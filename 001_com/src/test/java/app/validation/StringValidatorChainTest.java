/*
 * Checks that StringValidatorChain runs the validators in its public validators list against the
 * input and, if any fail, throws one FieldValidationException whose message joins their messages.
 * With an empty list, or when no validator objects, validate returns normally.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.validation.error.FieldValidationException;

import org.junit.Test;

/** The chain runs every validator and reports all failures at once. */
public class StringValidatorChainTest {

    /**
     * Builds a validator that throws with the given message when the input contains the given
     * substring.
     */
    static StringValidator rejectIf(final String bad, final String message) {
        return new StringValidator() {
            @Override
            public void validate(String input) throws FieldValidationException {
                if (input.contains(bad)) throw new FieldValidationException(message);
            }
        };
    }

    @Test
    public void emptyChainAcceptsAnything() throws Exception {
        new StringValidatorChain().validate("anything");
    }

    @Test
    public void collectsEveryMessage() {
        StringValidatorChain chain = new StringValidatorChain();
        chain.validators.add(rejectIf("#", "no sharp"));
        chain.validators.add(rejectIf(" ", "no space"));
        chain.validators.add(rejectIf("!", "no bang"));
        try {
            chain.validate("a #b c");
            fail();
        } catch (FieldValidationException e) {
            // "a #b c" contains "#" and a space but no "!", so two messages come back in list
            // order, each ending with a newline.
            assertEquals("no sharp\nno space\n", e.getMessage());
        }
    }

    @Test
    public void passesWhenNoValidatorObjects() throws Exception {
        StringValidatorChain chain = new StringValidatorChain();
        chain.validators.add(rejectIf("#", "no sharp"));
        chain.validate("plain");
    }
}
