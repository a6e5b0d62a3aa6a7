/*
 * Callback with one method that receives an int, named page.
 */
package app.network.callback;

public interface SelectIndexListener {
    void setSelectIndex(int page);
}
