// Stand-in for the Cast companion library (not served): the general Cast failure type.
package com.google.android.libraries.cast.companionlibrary.cast.exceptions;

public class CastException extends Exception {
    public CastException(String message) {
        super(message);
    }
}
