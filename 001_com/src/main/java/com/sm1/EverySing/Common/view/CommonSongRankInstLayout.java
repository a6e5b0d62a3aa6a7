/*
 * Song row with a rank display, built on CommonSongInstParentLayout. Each constructor inflates the
 * rank-inst swipe layout through the parent's createView and then caches its RankLayout and an
 * extra image view. setData fills the row through the parent and then marks the swipe image
 * selected if Manager_User reports the song as a favourite. Rank and hit data go straight to
 * RankLayout. Favourite clicks pass through Manager_Login before they reach the caller's listener.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPromotionType;

public class CommonSongRankInstLayout extends CommonSongInstParentLayout {

    public RankLayout mRankLayout = null;
    public ImageView mFavorteImageView = null;

    public CommonSongRankInstLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }

    public CommonSongRankInstLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView();
    }

    public CommonSongRankInstLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    public CommonSongRankInstLayout(Context context) {
        super(context);
        createView();
    }

    /**
     * Relies on the parent's createView to set mRootLayout; if it stays null, the rank and image
     * fields stay null too.
     */
    private void createView() {

        super.createView(R.layout.listview_item_rank_inst_swipe_layout, R.id.listview_item_inst_rank_content_layout);

        if (mRootLayout != null) {
            mRankLayout = (RankLayout) mRootLayout.findViewById(R.id.listview_item_song_inst_contents_layout_ranklayout);
            mFavorteImageView = (ImageView) mRootLayout.findViewById(R.id.listitem_Inst_swipe_imageview);
        }
    }


    @Override
    public void setData(long songSeq, Boolean isTr, String keyword, String title, String subTitle,
                        String strThumbnail, String lyricsWriter, String tuneWriter, String arrangement, Boolean isFreeOnly, View.OnClickListener pListener) {
        super.setData(songSeq, isTr, keyword, title, subTitle, strThumbnail, lyricsWriter, tuneWriter, arrangement, isFreeOnly, pListener);

        // Set after the parent's setData so the selected state reflects the favourite status of
        // the song now bound to this row.
        mSwipeImageView.setSelected(Manager_User.isSongFavorite(songSeq));
    }

    public void setRank(int rank, int rankDiff, E_SongPromotionType animType) {
        mRankLayout.setData(rank, rankDiff, animType);
    }

    /**
     * Overloads the parent's no-argument showSwipeImg: true shows the swipe image and false
     * removes it from layout.
     */
    public void showSwipeImg(boolean isShow) {
        if (isShow) {
            mSwipeImageView.setVisibility(View.VISIBLE);
        } else if (isShow == false) {
            mSwipeImageView.setVisibility(View.GONE);
        }
    }

    public void setHitHotRank(int hitCount, int hitType) {
        mRankLayout.setHitHotData(hitCount, hitType);
    }

    /**
     * pListener is called without a null check, so it must be non-null. It runs only from
     * Manager_Login's onLoginUpdated callback and receives the originally clicked view v.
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
