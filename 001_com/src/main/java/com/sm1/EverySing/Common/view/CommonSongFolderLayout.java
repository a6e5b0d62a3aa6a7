/*
 * Builds a swipeable folder row on top of CommonSongParentLayout. Every constructor runs the
 * parent constructor first and then createView, which inflates the folder swipe layout, links the
 * swipe wrapper to the edit/delete panel and looks up the two action icons. Callers then attach
 * their click handlers through setFolder.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CommonSongFolderLayout extends CommonSongParentLayout {

    /**
     * Both icons stay null when the inflated root is null, so setFolder must only be called after
     * createView has found them.
     */
    public ImageView mEditImageView = null;
    public ImageView mDeleteImageView = null;

    public CommonSongFolderLayout(Context context) {
        super(context);
        createView();
    }

    private void createView() {
        super.createView(R.layout.listview_item_folder_swipe_layout, R.id.listview_item_song_contents_norank_layout);
        super.setSwipeLayout(R.id.listview_item_folder_swipe_layout_swipewrapperlayout, R.id.listview_item_song_swipe_editdelete_layout);
        if (mRootLayout != null) {
            mEditImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_song_swipe_editdelete_layout_edit_imageview);
            mDeleteImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_song_swipe_editdelete_layout_del_imageview);

            if (mContentsLayout != null) {
                mContentsLayout.setBackground(Tool_App.getCompatDrawable(getContext(), R.drawable.listitem_background_color));
            }

        }
        // GONE takes the badge area out of measurement entirely, unlike the INVISIBLE used by the
        // folder row without swipe.
        mBadgeLayout.setVisibility(View.GONE);

    }


    public void setFolder(OnClickListener editListener, OnClickListener deleteListener) {

        mEditImageView.setOnClickListener(editListener);
        mDeleteImageView.setOnClickListener(deleteListener);
    }

    public CommonSongFolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    public CommonSongFolderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView();
    }

    public CommonSongFolderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }
}
