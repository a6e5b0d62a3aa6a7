/*
 * Callback with a single no-argument method, called once some action has finished.
 */
package app.network.callback;

public interface ActionListener {
    void onDone();
}
