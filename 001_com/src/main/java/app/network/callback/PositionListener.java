/*
 * Callback that selects a page by position and sets the checked state of an item.
 */
package app.network.callback;

public interface PositionListener {
    void selectPage(int iPosition);
    void setItemChecked(int iPosition, boolean isChecked);
}
