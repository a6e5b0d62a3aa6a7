/*
 * Row in the Chromecast song list, built on CommonSongParentLayout, which inflates the row and its
 * swipe area and provides mRootLayout and the badge views. After the parent's setup this class
 * looks up the swipe delete and volume buttons and the key info views, then hides both badges.
 * Callers then wire the click listeners, set key text and toggle the UGC badge through the
 * setters.
 */
package com.sm1.EverySing.GNB01_Chromecast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonSongParentLayout;
import com.sm1.EverySing.R;

public class ChromecastSongLayout extends CommonSongParentLayout
{
    private ImageView mDeleteImageView = null;
    private ImageView mVolumeImageView = null;
    private ImageView mPlayImageView = null;

    private LinearLayout mKeyLayout = null;
    private TextView mKeyNameTextView = null;
    private TextView mKeyValueTextView = null;

    public ChromecastSongLayout(Context context)
    {
        super(context);
        createView();
    }

    public ChromecastSongLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        createView();
    }

    public ChromecastSongLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        createView();
    }


    public ChromecastSongLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }

    private void createView()
    {
        // Must run before the lookups below, because it is what sets mRootLayout.
        super.createView(R.layout.listview_item_song_chromecast_swipe_layout, R.id.listview_item_song_contents_norank_layout);
        super.setSwipeLayout(R.id.listview_item_song_chromecast_swipe_layout_swipewrapperlayout, R.id.listview_item_song_swipe_delete_volume_play_layout);

        if (mRootLayout != null)
        {
            mDeleteImageView = (ImageView)mRootLayout.findViewById(R.id.listview_item_song_swipe_delete_volume_play_layout_del_imageview);
            mVolumeImageView = (ImageView)mRootLayout.findViewById(R.id.listview_item_song_swipe_delete_volume_play_layout_volume_imageview);

            mKeyLayout = (LinearLayout)mRootLayout.findViewById(R.id.listview_item_song_contents_layout_key_info_layout);
            mKeyNameTextView = (TextView)mRootLayout.findViewById(R.id.listview_item_song_contents_layout_key_info_layout_keyname_textview);
            mKeyValueTextView = (TextView)mRootLayout.findViewById(R.id.listview_item_song_contents_layout_key_info_layout_keyvalue_textview);
        }

        // Both badges start hidden; setUGCBadge can show the UGC badge again.
        mEventbadgeTextView.setVisibility(GONE);
        mUGCbadgeTextView.setVisibility(GONE);
    }

    public void setDeleteClickListener(View.OnClickListener clickListener)
    {
        if (mDeleteImageView != null)
        {
            mDeleteImageView.setOnClickListener(clickListener);
        }
    }

    /**
     * A null listener does not clear an earlier one; it deselects and disables the volume button
     * instead.
     */
    public void setVolumeClickListener(View.OnClickListener clickListener)
    {
        if (clickListener != null)
        {
            if (mVolumeImageView != null)
            {
                mVolumeImageView.setOnClickListener(clickListener);
            }
        }
        else
        {
            if (mVolumeImageView != null)
            {
                mVolumeImageView.setSelected(false);
                mVolumeImageView.setEnabled(false);
            }
        }
    }

    /**
     * A null keyName hides the whole key row; keyValue is shown as given.
     */
    public void setKeyInfo(String keyName, String keyValue)
    {
        if (keyName != null)
        {
            if (mKeyNameTextView != null)
            {
                mKeyNameTextView.setText(keyName);
            }

            if (mKeyValueTextView != null)
            {
                mKeyValueTextView.setText(keyValue);
            }

            if (mKeyLayout != null)
            {
                mKeyLayout.setVisibility(VISIBLE);
            }
        }
        else
        {
            if (mKeyLayout != null)
            {
                mKeyLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Only toggles the UGC badge's visibility; the event badge stays hidden.
     */
    @Override
    public void setUGCBadge(boolean isUGC)
    {
        if (isUGC)
        {
            mUGCbadgeTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            mUGCbadgeTextView.setVisibility(View.GONE);
        }
    }
}
