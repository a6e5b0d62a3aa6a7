/*
 * Marks a tapped background image as the selected one on the upload screen. It shows that image's
 * photo view and hides the view of the image selected before it. The screen's selectedIndex holds
 * the choice, with -1 meaning none. A tap on the item that is already selected does nothing.
 */
package app.sing.callback;

import android.view.View;

import com.sm1.EverySing.GNB00_Singing.SingUploadPostingBackground;

import app.filter.view.BackgroundImageItem;

public class BackgroundSelectClickListener implements View.OnClickListener {
    public final SingUploadPostingBackground background;
    public final BackgroundImageItem adapterItem;

    public BackgroundSelectClickListener(SingUploadPostingBackground background, BackgroundImageItem item) {
        this.background = background;
        this.adapterItem = item;
    }

    @Override
    public void onClick(View view) {
        int newIndex = adapterItem.position;
        SingUploadPostingBackground screen = background;
        if (screen.selectedIndex == newIndex) {
            return;
        }
        // A position past the end of imageItems, or a null entry, leaves the selection unchanged.
        if (newIndex < screen.imageItems.size() && screen.imageItems.get(newIndex) != null) {
            screen.imageItems.get(newIndex).photoView.setVisibility(View.VISIBLE);
            screen.imageItems.get(newIndex).setSelected(true);
            // The old index is read before selectedIndex is overwritten, so the old item can still
            // be unmarked. A value of -1 skips that step.
            int previousIndex = screen.selectedIndex;
            if (previousIndex != -1 && screen.imageItems.get(previousIndex) != null) {
                screen.imageItems.get(screen.selectedIndex).photoView.setVisibility(View.INVISIBLE);
                screen.imageItems.get(screen.selectedIndex).setSelected(false);
            }
            screen.selectedIndex = newIndex;
        }
    }
}
