/*
 * Binds an SNSong to a list row inflated elsewhere. The constructor looks up each child view once
 * from the given root, and FillView then pushes the song's title, artist, uploader, sing count,
 * rating, thumbnail, favourite mark and badges into them through setImageText, setLikeNoti,
 * setBadge and setUGCBadge. Each of these can also be called on its own to refresh one part of the
 * row.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

public class CommonSongInstMainLayout {

    public View mRootLayout = null;
    public int mSize = 2;
    public ColorTranslateTextView mTitleTextView = null;
    public CommonPostingEncodingLayout mEncodingLayout = null;
    public RelativeLayout mNoContentLayout = null;
    public ImageView mThumbnailImageView = null;
    public TextView mSingerNameTextView = null;
    public TextView mSongCountText = null;
    public ColorTranslateTextView mLeftNicknameTextView = null;
    public ColorTranslateTextView mSongCountTextView = null;
    public ColorTranslateTextView mScoreTextView = null;
    public TextView mNoPlayTextView = null;
    public TextView mPartbadgeTextView = null;
    public TextView mHighLightTextView = null;
    public TextView mFreebadgeTextView = null;
    public TextView mUGCbadgeTextView = null;
    public TextView mEventTextView = null;
    public RelativeLayout mContentsLayout = null;
    public ImageView likenoti = null;
    public Context context = null;

    public CommonSongInstMainLayout(Context context, View rootLayout) {
        this.mRootLayout = rootLayout;
        this.context = context;
        // With a null root every view field stays null, and a later fill call fails on the first
        // view it touches.
        if (mRootLayout != null) {
            mContentsLayout = (RelativeLayout) mRootLayout.findViewById(R.id.listview_item_norank_linear);
            mTitleTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_text_Title);
            mEncodingLayout = (CommonPostingEncodingLayout) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_encoding_layout);
            mThumbnailImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_thumbnail_imageview);
            mSingerNameTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_text_Title_name);
            // The nickname view is searched inside the profile sub-layout rather than the whole
            // root, so it is taken from there even if the same ID appears elsewhere in the row.
            mLeftNicknameTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_profile_layout).findViewById(R.id.listview_item_posting_profile_duet_layout_guest_nickname_textview);
            mSongCountText = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_songcount_text);
            mSongCountTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_songcount_textview);
            mScoreTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_score_textview);
            mNoPlayTextView = (TextView) mRootLayout.findViewById(R.id.no_play_text);
            likenoti = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_likenoti_imageview);
            mPartbadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_part_badge_textview);
            // The part and free badge labels are set once here, and later calls only toggle their
            // visibility; no method shows the highlight badge again after it is hidden.
            mPartbadgeTextView.setText(LSA2.Home.everysing_Recommend1.get());
            mHighLightTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_highlight_badge_textview);
            mHighLightTextView.setVisibility(View.GONE);
            mFreebadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_free_badge_textview);
            mFreebadgeTextView.setText(LSA.Pay.Free.get());
            mUGCbadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_ugc_badge_textview);
            mEventTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_event_badge_textview);
        }
    }

    private void setImageText(String musicTitle, String singerName, String songImageUrl, String userNickname, String songCount, String score) {
        mTitleTextView.setText(musicTitle);
        mSingerNameTextView.setText(singerName);
        // The label beside the count is a fixed localized string, and only the count value comes
        // from the song.
        mSongCountText.setText(LSA2.Sing.MR13.get());
        mSongCountTextView.setText(songCount);
        mScoreTextView.setText(score);
        mLeftNicknameTextView.setText(userNickname);
        setThumbnailImageView(songImageUrl);
    }

    public void FillView(SNSong song) {
        // The nested artist, uploader and promotion objects must be non-null. The rating is shown
        // as its String.valueOf text.
        setImageText(song.mSongName, song.mArtist.mArtistName, Tool_App.getSongImageUrl(song), song.mUser_Upload.mNickName, Tool_App.getCountString(song.mCount_Sing), String.valueOf(song.mRating));

        setLikeNoti(song);

        setBadge(song.mPromotion.mPromotionUUID, song.mPromotion.mIsPromotionIng, song.mDuetNumber, song.mIsFree);

        // UGC is passed as true for every song, so this badge depends only on the preference
        // checked in setUGCBadge.
        setUGCBadge(true);
    }

    /**
     * The event badge outranks the free badge. With an active promotion whose UUID is above 0, the
     * free badge is hidden.
     */
    public void setBadge(long promotionUUID, boolean isActivePromotion, int duetNumber, boolean isFree) {

        // For example, UUID 7 with an active promotion shows only the event badge; UUID 0, or an
        // inactive promotion, shows the free badge when isFree is true.
        if (promotionUUID > 0 && isActivePromotion == true) {
            mEventTextView.setVisibility(View.VISIBLE);
            mFreebadgeTextView.setVisibility(View.GONE);
        } else {
            mEventTextView.setVisibility(View.GONE);
            if (isFree) {
                mFreebadgeTextView.setVisibility(View.VISIBLE);
            } else {
                mFreebadgeTextView.setVisibility(View.GONE);
            }
        }

        // duetNumber 2 or more shows the part badge, while 1, 0 or a negative value hide it.
        if (duetNumber > 1) {
            mPartbadgeTextView.setVisibility(View.VISIBLE);
        } else {
            mPartbadgeTextView.setVisibility(View.GONE);
        }

        mPartbadgeTextView.requestLayout();

    }

    public void setLikeNoti(SNSong song) {
        // The mark is read from Manager_User for this song's UUID, so the method must be called
        // again after the favourite status changes.
        if (Manager_User.isSongFavorite(song.mSongUUID.mUUID) == true) {
            likenoti.setVisibility(View.VISIBLE);
        } else {
            likenoti.setVisibility(View.GONE);
        }
    }

    public void setThumbnailImageView(String songImageUrl) {

        // A null URL shows the encoding layout and starts its loading animation instead of an
        // image. The thumbnail becomes INVISIBLE rather than GONE, so its space stays reserved.
        if (songImageUrl != null) {

            // getDimension returns pixels as a float and the cast truncates it, so 56.7 becomes
            // 56.
            int width = (int) context.getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_width);
            int height = (int) context.getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_height);
            Manager_Glide.getInstance().loadUrlWithoutAnimation(mThumbnailImageView, songImageUrl, width, height);
            mEncodingLayout.setVisibility(View.GONE);
            mThumbnailImageView.setVisibility(View.VISIBLE);

        } else {
            mEncodingLayout.setVisibility(View.VISIBLE);
            mEncodingLayout.startLoading();
            mThumbnailImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void setUGCBadge(boolean isUGC) {
        // The badge shows only when both the CZZ_Test_Mr preference and isUGC are true.
        if (Manager_Pref.CZZ_Test_Mr.getValue()) {
            if (isUGC) {
                mUGCbadgeTextView.setVisibility(View.VISIBLE);
            } else {
                mUGCbadgeTextView.setVisibility(View.GONE);
            }
        } else {
            mUGCbadgeTextView.setVisibility(View.GONE);
        }

    }
}
