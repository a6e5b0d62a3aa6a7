/*
 * Unchecked exception whose Throwable constructor copies the cause's message and stores the cause;
 * after the String constructor, getCause returns null.
 */
package com.alraro.argear.json;

public class JSONException2 extends RuntimeException {
    public Throwable cause;

    public JSONException2(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    /**
     * Constructor that accepts an exception.
     */
    public JSONException2(Throwable cause) {
        super(cause.getMessage());
        this.cause = cause;
    }
}
