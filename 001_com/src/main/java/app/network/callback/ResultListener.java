/*
 * Callback that receives a count, a message string and a request to clear.
 */
package app.network.callback;

public interface ResultListener {

    void setCount(int count);

    void clear();

    void setMessage(String message);
}
