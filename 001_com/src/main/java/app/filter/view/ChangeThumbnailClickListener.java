/*
 * Click listener tied to a SingingChangeThumbnailView, which it keeps in a final field; its
 * onClick makes no change to the view or the thumbnail.
 */
package app.filter.view;

import android.view.View;

import com.sm1.EverySing.GNB00_Singing.view.SingingChangeThumbnailView;

public class ChangeThumbnailClickListener implements View.OnClickListener{

    public final SingingChangeThumbnailView thumbnailView;

    public ChangeThumbnailClickListener(SingingChangeThumbnailView singingChangeThumbnailView) {
        this.thumbnailView = singingChangeThumbnailView;
    }

    @Override
    public void onClick(View v) {
    }


}
