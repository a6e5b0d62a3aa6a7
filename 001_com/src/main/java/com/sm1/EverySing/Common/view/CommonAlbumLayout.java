/*
 * Shows one album row using CommonSongParentLayout's song-row structure, with a title and
 * thumbnail but the badge, line-up and state icons hidden. setData writes the title, keeps it in
 * mTitle and wires both the thumbnail and the text area to the shared mOnClickListener.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sm1.EverySing.R;

public class CommonAlbumLayout extends CommonSongParentLayout {

    public ImageView mLineUp = null;
    public ImageView mAlbumStateImg = null;
    public boolean mIsAlbumAdd = false;
    public String mTitle = null;
    public CommonAlbumLayout(Context context) {
        super(context);

        createView();
    }

    public CommonAlbumLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        createView();
    }

    public CommonAlbumLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        createView();
    }

    public CommonAlbumLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }

    /**
     * Each constructor calls this after super, so the parent's createView inflates the album
     * layout before the extra image views are looked up in mRootLayout.
     */
    private void createView() {
        super.createView(R.layout.listview_item_album_layout, R.id.listview_item_song_contents_norank_layout);
        mLineUp = (ImageView) mRootLayout.findViewById(R.id.listview_item_album_layout_lineup_imageview);
        mAlbumStateImg = (ImageView) mRootLayout.findViewById(R.id.listview_item_album_layout_state_imageview);

        mBadgeLayout.setVisibility(GONE);
        mLineUp.setVisibility(GONE);
        mAlbumStateImg.setVisibility(GONE);
    }

    /**
     * Shared by the thumbnail and the text area, so assigning another listener here before setData
     * changes both tap targets at once.
     */
    public OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    public void setData(String title) {
        mTitleTextView.setText(title);
        mTitle = title;

        mThumnailImageView.setOnClickListener(mOnClickListener);
        mTextsLayout.setOnClickListener(mOnClickListener);
    }
}
