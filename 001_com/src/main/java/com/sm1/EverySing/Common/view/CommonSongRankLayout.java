/*
 * Song row with a rank display, built on CommonSongParentLayout. Each constructor inflates the
 * song swipe layout through the parent's createView and caches the RankLayout found inside it.
 * setData fills the row through the parent and then sets the like-heart drawable from
 * Manager_User's favourite status. The rank setters pass their arguments to RankLayout unchanged.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPromotionType;

public class CommonSongRankLayout extends CommonSongParentLayout {

    public RankLayout mRankLayout = null;

    public CommonSongRankLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }

    public CommonSongRankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView();
    }

    public CommonSongRankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    public CommonSongRankLayout(Context context) {
        super(context);
        createView();
    }

    /**
     * mRankLayout is looked up only when inflation produced a root; the rank setters below call it
     * without a null check, so they assume it was found.
     */
    private void createView() {

        super.createView(R.layout.listview_item_song_swipe_layout, R.id.listview_item_song_contents_layout);

        if (mRootLayout != null) {
            mRankLayout = (RankLayout) mRootLayout.findViewById(R.id.listview_item_song_contents_layout_ranklayout);
        }
    }

    @Override
    public void setData(long songSeq, String keyword, String title, String subTitle, String strThumbnail, View.OnClickListener pListener) {
        super.setData(songSeq, keyword, title, subTitle, strThumbnail, pListener);

        // Runs after the parent's setData so the heart matches the song just bound; the parent
        // uses keyword as its highlight text.
        setFavoriteHeart(Manager_User.isSongFavorite(songSeq));
    }

    /**
     * Each rank setter calls the RankLayout method with the same suffix: the plain setters call
     * setHitHotData and setData, and the "1" setters call setHitHotData1 and setData1.
     */
    public void setHitHotRank(int hitCount, int hitType) {
        mRankLayout.setHitHotData(hitCount, hitType);
    }
    public void setHitHotRank1(int hitCount, int hitType) {
        mRankLayout.setHitHotData1(hitCount, hitType);
    }

    public void setRank(int rank, int rankDiff, E_SongPromotionType animType) {
        mRankLayout.setData(rank, rankDiff, animType);
    }

    public void setRank1(int rank, int rankDiff, E_SongPromotionType animType) {
        mRankLayout.setData1(rank, rankDiff, animType);
    }

    /**
     * The caller's listener fires only from the onLoginUpdated callback of
     * Manager_Login.requireLogin, with the original clicked view; pListener must be non-null
     * because it is called without a check.
     */
    public void setFavoriteClickListener(final View.OnClickListener pListener) {

        if (mSwipeImageView != null) {
            mSwipeImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {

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
