/*
 * Callback interface that receives a selected position as an int.
 */
package app.club.ui.callback;

public interface ClubIndexListener {

    void onIndexSelected(int index);
}
