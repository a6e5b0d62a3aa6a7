/*
 * Checked exception for sign-up failures, with or without a message.
 */
package app.analytics;

public class SignUpException extends Exception {

    public SignUpException() {
        super();
    }

    public SignUpException(String msg) {
        super(msg);
    }
}
