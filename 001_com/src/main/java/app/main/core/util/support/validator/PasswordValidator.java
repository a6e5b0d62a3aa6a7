package app.main.core.util.support.validator;

import java.nio.charset.StandardCharsets;

import app.validation.SignUpRules;

/**
 * Password character rule used by the password-change screen (the length is checked by the caller).
 */
public class PasswordValidator {
    public static boolean isValidPassword(byte[] password) {
        return password != null && SignUpRules.hasEnoughKinds(new String(password, StandardCharsets.UTF_8));
    }
}
