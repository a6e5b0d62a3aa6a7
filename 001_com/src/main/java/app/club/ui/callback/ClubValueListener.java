/*
 * Callback interface that reports an int value together with an open flag.
 */
package app.club.ui.callback;

public interface ClubValueListener {

    void onValueChanged(int value, boolean isOpen);
}
