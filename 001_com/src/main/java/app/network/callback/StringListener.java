/*
 * Callback with one method that receives a text string.
 */
package app.network.callback;

public interface StringListener {
    void onText(String strText);
}
