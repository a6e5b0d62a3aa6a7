// Stand-in for the Cast companion library (not served): the exception type for a dropped Cast connection.
package com.google.android.libraries.cast.companionlibrary.cast.exceptions;

public class TransientNetworkDisconnectionException extends Exception {
    public TransientNetworkDisconnectionException() {
        super("The Cast connection dropped");
    }
}
