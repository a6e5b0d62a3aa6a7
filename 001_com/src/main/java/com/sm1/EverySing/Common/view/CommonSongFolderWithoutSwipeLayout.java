/*
 * Builds the folder row variant without a swipe panel. Each constructor calls the parent
 * constructor, then createView inflates the plain folder layout, gives its contents area the
 * list-item background and blanks the badge area.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CommonSongFolderWithoutSwipeLayout extends CommonSongParentLayout {

    public CommonSongFolderWithoutSwipeLayout(Context context) {
        super(context);
        createView();
    }

    private void createView() {
        super.createView(R.layout.listview_item_folder_layout, R.id.listview_item_song_contents_norank_layout);

        if (mRootLayout != null) {
            if (mContentsLayout != null) {
                mContentsLayout.setBackground(Tool_App.getCompatDrawable(getContext(), R.drawable.listitem_background_color));
            }

        }

        // INVISIBLE hides the badges but keeps their measured space in the row, whereas GONE would
        // let the other views take that room.
        mBadgeLayout.setVisibility(View.INVISIBLE);
    }

    public CommonSongFolderWithoutSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    public CommonSongFolderWithoutSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView();
    }

    public CommonSongFolderWithoutSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }
}
