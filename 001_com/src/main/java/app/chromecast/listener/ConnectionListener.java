/*
 * Declares one no-argument callback, onConnecting, for connection listeners to implement.
 */
package app.chromecast.listener;

public interface ConnectionListener {

    void onConnecting();

}
