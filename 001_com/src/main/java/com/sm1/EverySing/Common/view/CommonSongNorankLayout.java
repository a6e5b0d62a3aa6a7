/*
 * Builds the song row without a rank from the norank swipe layout and starts it with the event
 * badge hidden. setData is extended so the favourite heart follows Manager_User's stored state for
 * the song. Favourite clicks on the swipe image pass a login check before the caller's listener
 * runs.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;

public class CommonSongNorankLayout extends CommonSongParentLayout {
    public CommonSongNorankLayout(Context context) {
        super(context);
        createView();
    }

    public CommonSongNorankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    public CommonSongNorankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView();
    }

    public CommonSongNorankLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }


    /**
     * The parent's createView does the inflation and lookups, so mEventbadgeTextView is available
     * right after it.
     */
    private void createView() {
        super.createView(R.layout.listview_item_song_norank_swipe_layout, R.id.listview_item_song_contents_norank_layout);
        mEventbadgeTextView.setVisibility(GONE);
    }

    @Override
    public void setData(long pSongUUID, String vSongName, String vSingerName, String vImageURL, String vLeftTitle, View.OnClickListener pListener) {
        super.setData(pSongUUID, vSongName, vSingerName, vImageURL, vLeftTitle, pListener);
        // Runs after the parent fills the row, so the heart reflects the favourite lookup for this
        // same pSongUUID.
        setFavoriteHeart(Manager_User.isSongFavorite(pSongUUID));

    }
    /**
     * Reads the field into a local once; a null swipe image means no listener is set. The caller's
     * listener runs only after requireLogin reports a login update, and it receives the tapped
     * view.
     */
    public void setFavoriteClickListener(final View.OnClickListener pListener){
        ImageView swipeImageView = mSwipeImageView;
        if(swipeImageView != null){
            swipeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
                        @Override
                        public void onLoginUpdated() {
                            pListener.onClick(v);
                        }
                    });
                }
            });
        }
    }
}
