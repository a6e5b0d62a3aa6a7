/*
 * Builds a swipeable song row for the Chromecast list on top of CommonSongParentLayout, whose
 * swipe area holds delete and volume controls, and offers setters that attach their click
 * handlers. The key info views are looked up but not filled here; the event and UGC badges start
 * hidden, and setUGCBadge can show the UGC badge again.
 */
package app.chromecast.controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonSongParentLayout;
import com.sm1.EverySing.R;

public class ChromecastSongItemLayout extends CommonSongParentLayout {

    public ImageView deleteImageView = null;
    public ImageView volumeImageView = null;
    public LinearLayout keyInfoLayout = null;
    public TextView keyNameView = null;
    public TextView keyValueView = null;

    public ChromecastSongItemLayout(Context context) {
        super(context);
        super.createView(R.layout.listview_item_song_chromecast_swipe_layout, R.id.listview_item_song_contents_norank_layout);
        super.setSwipeLayout(R.id.listview_item_song_chromecast_swipe_layout_swipewrapperlayout, R.id.listview_item_song_swipe_delete_volume_play_layout);

        // If mRootLayout is null, all five view fields stay null and the delete and volume setters
        // below do nothing.
        if( this.mRootLayout != null ) {
            this.deleteImageView = (ImageView) this.mRootLayout.findViewById(R.id.listview_item_song_swipe_delete_volume_play_layout_del_imageview);
            this.volumeImageView = (ImageView) this.mRootLayout.findViewById(R.id.listview_item_song_swipe_delete_volume_play_layout_volume_imageview);
            this.keyInfoLayout = (LinearLayout) this.mRootLayout.findViewById(R.id.listview_item_song_contents_layout_key_info_layout);
            this.keyNameView = (TextView) this.mRootLayout.findViewById(R.id.listview_item_song_contents_layout_key_info_layout_keyname_textview);
            this.keyValueView = (TextView) this.mRootLayout.findViewById(R.id.listview_item_song_contents_layout_key_info_layout_keyvalue_textview);

        }

        mEventbadgeTextView.setVisibility(GONE);
        mUGCbadgeTextView.setVisibility(GONE);
    }

    public void setDeleteClickListener(View.OnClickListener listener) {
        if(this.deleteImageView != null) {
            this.deleteImageView.setOnClickListener(listener);
        }
    }

    @Override
    public void setUGCBadge(boolean enable) {
        if (enable) {
            mUGCbadgeTextView.setVisibility(VISIBLE);
        } else {
            mUGCbadgeTextView.setVisibility(GONE);
        }
    }

    /**
     * A null listener deselects and disables the volume image instead of clearing its handler;
     * passing a listener later only sets the handler and does not enable the image again.
     */
    public void setVolumeClickListener(View.OnClickListener listener) {

        if(listener != null) {
            if (this.volumeImageView != null) {
                this.volumeImageView.setOnClickListener(listener);
            }
        } else {
            if (this.volumeImageView != null) {
                this.volumeImageView.setSelected(false);
                this.volumeImageView.setEnabled(false);
            }
        }
    }

}
