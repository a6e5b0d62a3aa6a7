/*
 * Inflates listview_item_song_layout through the parent's createView and forwards rank and hit
 * data to the RankLayout found there. Nothing in this class calls setSwipeLayout, so unless a
 * caller does, mSwipeLayout stays null and showSwipe and setSwipeListener do nothing.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPromotionType;

// 스와이프 기능 없이 순위를 표시하는 곡 목록 행 레이아웃
public class CommonSongRankWithoutSwipeLayout extends CommonSongParentLayout {

    public RankLayout mRankLayout = null;

    public CommonSongRankWithoutSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }

    public CommonSongRankWithoutSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView();
    }

    public CommonSongRankWithoutSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    public CommonSongRankWithoutSwipeLayout(Context context) {
        super(context);
        createView();
    }

    /**
     * If inflation produced no root, mRankLayout stays null, and setRank and setHitHotRank would
     * then throw a NullPointerException.
     */
    private void createView() {
        super.createView(R.layout.listview_item_song_layout, R.id.listview_item_song_contents_layout);

        if (mRootLayout != null) {
            mRankLayout = (RankLayout) mRootLayout.findViewById(R.id.listview_item_song_contents_layout_ranklayout);
        }
    }


    public void setHitHotRank(int hitCount, int hitType) {
        mRankLayout.setHitHotData(hitCount, hitType);
    }

    public void setRank(int rank, int rankDiff, E_SongPromotionType animType) {
        mRankLayout.setData(rank, rankDiff, animType);
    }

};
