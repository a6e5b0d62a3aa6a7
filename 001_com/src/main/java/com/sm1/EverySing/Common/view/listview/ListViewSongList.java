/*
 * Lays out a horizontal row of overlapping song-or-artist cards from an artist, song or posting
 * list. Each setter adds exactly mSize cards: slots with a list entry show its text, image and
 * promotion badge, and the rest get cards with null fields, so the row length never depends on the
 * list size. Cards are offset by one margin step per index and share the caller's click listener.
 * Setters only append, so clearAllViews must come before a refill, and setItemSize must be called
 * before a setter for it to take effect.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonSongAndArtistView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class ListViewSongList extends FrameLayout {

    // Data
    private Context mContext = null;
    private RelativeLayout mRelativeLayout = null;
    private View mRootLayout = null;
    /**
     * Number of cards each setter adds, padding with empty cards when needed; zero or a negative
     * value adds none.
     */
    private int mSize =6;

    //==============================================================================================
    // 생성자
    //==============================================================================================
    public ListViewSongList(final Context context) {
        this(context, null);
    }

    public ListViewSongList(final Context context, final AttributeSet viewset) {
        this(context, viewset, -1);
    }

    public ListViewSongList(final Context context, final AttributeSet viewset, final int defstyle) {
        this(context, viewset, defstyle, -1);
    }

    public ListViewSongList(final Context context, final AttributeSet viewset, final int defstyle, final int defstyle2) {
        super(context, viewset, defstyle, defstyle2);

        mContext = context;

        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ));

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = inflater.inflate(R.layout.listview_horizontal_scroll_layout, this, false);
        // Looked up on the inflated root before it is attached, which works because the search
        // runs within that view tree.
        mRelativeLayout = (RelativeLayout) mRootLayout.findViewById(R.id.listview_horizontal_scroll_layout_relaytivelayout);

        addView(mRootLayout);
    }

    /**
     * Artist cards show the search result text and artist name with the artist image, and never
     * carry a promotion (uuid 0, flag false). Each entry's image key object is dereferenced, so it
     * must be non-null.
     */
    public void setData( JMVector<SNArtist> artistList, final OnClickListener onClickListener){
        for( int i = 0 ; i < mSize; i++){
            if( artistList != null && artistList.size() > i) {
                SNArtist artist = artistList.get(i);
                addScrollItem(i, artist.mSearchResultText, artist.mArtistName, null, artist.mS3Key_ArtistImage.mCloudFrontUrl, onClickListener, 0, false);
            } else {
                addScrollItem(i, null, null, null, null, onClickListener, 0, false);
            }
        }
    }

    /**
     * Song cards show the song and artist names with the album image chosen by Tool_App. Each
     * entry needs non-null mArtist and mPromotion.
     */
    public void setSongData(JMVector<SNSong> songList, final OnClickListener onClickListener){
        for( int i = 0 ; i < mSize; i++){
            if( songList != null && songList.size() > i) {
                SNSong song = songList.get(i);
                addScrollItem(i, null, song.mSongName, song.mArtist.mArtistName, Tool_App.getAlbumImage(song), onClickListener, song.mPromotion.mPromotionUUID, song.mPromotion.mIsPromotionIng );
            } else {
                addScrollItem(i, null, null, null, null, onClickListener, 0, false);
            }
        }
    }

    /**
     * Posting cards pair the song name with the poster's nickname and profile image. Each entry
     * needs non-null mSong, mUser, the user's image key and mPromotion.
     */
    public void setPostingData(JMVector<SNUserPosting> postingList, final OnClickListener onClickListener){
        for( int i = 0 ; i < mSize; i++){
            if( postingList != null && postingList.size() > i ) {
                SNUserPosting posting = postingList.get(i);
                addScrollItem(i, null, posting.mSong.mSongName, posting.mUser.mNickName, posting.mUser.mS3Key_Image.mCloudFrontUrl, onClickListener, posting.mPromotion.mPromotionUUID, posting.mPromotion.mIsPromotionIng );
            } else {
                addScrollItem(i, null, null, null, null, onClickListener, 0, false);
            }
        }
    }

    public void clearAllViews(){
        mRelativeLayout.removeAllViews();
    }

    public void setItemSize(int itemSize){
        mSize = itemSize;
    }

    private void addScrollItem(int index, String searchName, String songOrArtistName, String singerName, String imagePath, final OnClickListener onClickListener, long promotiontUUID, boolean isPromotion){
        CommonSongAndArtistView view = new CommonSongAndArtistView(mContext);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int margin = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.h_scroll_layout_left_margin),
                metrics
        );
        // With a 40 px dimension, which the pixel unit passes through unchanged, card 3 starts at
        // 120 px. Later cards draw over earlier ones where they overlap.
        param.leftMargin = margin*index;
        view.setLayoutParams(param);
        // The last argument is always null here.
        view.setData(searchName, songOrArtistName, singerName, imagePath, null);
        // setEventBadge is called twice: first with 0 and false, then with this item's promotion
        // uuid and flag.
        view.setEventBadge(0, false);
        view.setOnClickListener(onClickListener);
        view.setEventBadge(promotiontUUID, isPromotion);
        mRelativeLayout.addView(view);
    }

}
