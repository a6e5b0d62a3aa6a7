/*
 * Callback with a single no-argument method; the implementer decides what resetting the image view
 * involves.
 */
package app.network.callback;

public interface ImageResetListener {
    void resetImageView();
}
