/*
 * Removes one background image from the upload screen when its remove control is tapped. It keeps
 * the screen's parallel lists, the grid, the selection index and the title-bar counter in step.
 * The item's stored position indexes selectedImages and imageItems alike, and its grid view sits
 * one slot further on.
 */
package app.sing.callback;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_Singing.SingUploadPostingBackground;

import app.filter.view.BackgroundImageItem;

public class BackgroundRemoveClickListener implements View.OnClickListener {
    public final SingUploadPostingBackground background;
    public final BackgroundImageItem adapterItem;

    public BackgroundRemoveClickListener(SingUploadPostingBackground background, BackgroundImageItem item) {
        this.background = background;
        this.adapterItem = item;
    }

    @Override
    public void onClick(View view) {
        int newIndex = adapterItem.position;
        background.selectedImages.remove(newIndex);
        background.imageItems.get(newIndex).release();
        background.imageItems.remove(newIndex);
        // Grid children run one ahead of the lists, so removing item 2 removes grid child 3.
        background.gridLayout.removeViewAt(newIndex + 1);
        if (adapterItem.selected) {
            background.selectedIndex = -1;
        } else if (background.selectedIndex > newIndex) {
            // The selected item moved down one place
            background.selectedIndex--;
        }
        // Later items shift down one place, and renumbering them keeps their stored positions
        // valid. For example, removing 1 from items 0 to 3 turns the old 2 and 3 into 1 and 2.
        for (int i = newIndex; i < background.imageItems.size(); ++i) {
            background.imageItems.get(i).position = i;
        }
        // Rebuilds the title button so it shows the new count of selected images.
        background.titleBar.removeButtons().addTextButton(LSA2.Song.Upload_Image4.get(background.selectedImages.size()), background.addImageClickListener);
    }
}
