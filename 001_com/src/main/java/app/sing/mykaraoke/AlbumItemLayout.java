/*
 * Builds a song list row from the album item layout and finds its lineup and state images. It then
 * makes the thumbnail, the text block and the lineup image absorb input, so those parts do not
 * react on their own.
 */
package app.sing.mykaraoke;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.CommonSongParentLayout;
import com.sm1.EverySing.R;

public class AlbumItemLayout extends CommonSongParentLayout {
    public ImageView lineupImage = null;
    public ImageView stateImage;

    // Consumes clicks on the thumbnail and the texts without doing anything
    public View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    public AlbumItemLayout(Context context) {
        super(context);

        // The two lookups below search mRootLayout, so they must come after createView.
        super.createView(R.layout.listview_item_album_layout, R.id.listview_item_song_contents_norank_layout);
        lineupImage = (ImageView)mRootLayout.findViewById(R.id.listview_item_album_layout_lineup_imageview);
        stateImage = (ImageView) mRootLayout.findViewById(R.id.listview_item_album_layout_state_imageview);

        mThumnailImageView.setOnClickListener(emptyClickListener);
        mTextsLayout.setOnClickListener(emptyClickListener);
        // The touch listener returns true for every event, so touches on the lineup image stop
        // there.
        lineupImage.setOnTouchListener(new ItemTouchListener(this));
    }
}
