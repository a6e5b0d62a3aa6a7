/*
 * Builds a "my karaoke" screen with four sections (recent songs, one recommended-playlist card,
 * favorite folders and favorite artists) by inflating one layout and filling it through public
 * setters. The caller drives it item by item: each call to setDataRecent, setDataFavorite or
 * setDataFavoriteArtist creates one child view and appends it to that section's container, and
 * nothing here clears a container. Taps send analytics events with 1-based positions and open
 * other screens through HistoryController.startContent. The MLContent from setDataRecentMLContent
 * is read from a shared field only when a recent song is tapped.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonSongAndArtistSmallView;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistMain;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistSongList;
import com.sm1.EverySing.GNB03_Sing.SingFavoriteFolderSongList;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteArtistMain;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeRecentMain;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeRecommendedMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.HistoryController;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.E_SongRecommendType;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

import java.util.Locale;

public class SingMyKaraokeLayout extends FrameLayout {
    /**
     * Read by the recent-song click handlers at tap time, so a value set after setDataRecent still
     * reaches items that were already added; it stays null until setDataRecentMLContent is called.
     */
    private MLContent mMLContent = null;
    private View mRootLayout = null;
    private ContentTitleView mTitleRecent = null;
    private LinearLayout mLLRecent = null;
    private LinearLayout mLLRecentNoContent = null;
    /**
     * Holds only the most recently added recent-song view. Earlier items keep working because
     * their click handlers use the method's final parameters, not this field.
     */
    private CommonSongAndArtistSmallView mArtistSmallView = null;

    private ContentTitleView mTitleRecommended = null;
    private LinearLayout mLLRecommended = null;
    private LinearLayout mLLRecommendedAlbum = null;
    private TextView mTvRecommendedTitle = null;
    private TextView mTvRecommendedShort = null;
    private TextView mTvRecommendedCount = null;

    private ContentTitleView mTitleFavorite = null;
    private LinearLayout mLLFavorite = null;
    /**
     * Like mArtistSmallView, this is overwritten on every setDataFavorite call and refers only to
     * the last folder added.
     */
    private SingFavoriteFolderLayout mFavoriteFolderLayout = null;

    private ContentTitleView mTitleFavoriteArtist = null;
    private LinearLayout mLLFavoriteArtist = null;
    private LinearLayout mLLFavoriteArtistNoContent = null;
    private TextView mTvFavoriteArtistNoContenetTitle = null;
    private TextView mTvFavoriteArtistNoContenetSubTitle = null;
    private SingFavoriteArtistLayout mFavoriteArtistLayout = null;

    /**
     * Assigned in every constructor before initView runs, because initView uses it to get the
     * inflater.
     */
    protected Context mContext;


    public SingMyKaraokeLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SingMyKaraokeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SingMyKaraokeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public SingMyKaraokeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    /**
     * Inflates without attaching (attachToRoot false), looks up every child view in the detached
     * tree, then adds the root once. The titles, empty-state texts and the "more" buttons of the
     * favorite sections are fixed here. Data arrives later through the setters.
     */
    private void initView() {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = inflater.inflate(R.layout.sing_my_karaoke_layout, this, false);

        mTitleRecent = (ContentTitleView) mRootLayout.findViewById(R.id.sing_my_karaoke_recent_title);
        mLLRecent = (LinearLayout) mRootLayout.findViewById(R.id.sing_my_karaoke_recent_content);

        mTitleRecommended = (ContentTitleView) mRootLayout.findViewById(R.id.sing_my_karaoke_recommended_title);
        mLLRecommended = (LinearLayout) mRootLayout.findViewById(R.id.sing_my_karaoke_recommended_content);

        mTitleFavorite = (ContentTitleView) mRootLayout.findViewById(R.id.sing_my_karaoke_favorite_title);
        mLLFavorite = (LinearLayout) mRootLayout.findViewById(R.id.sing_my_karaoke_favorite_content);

        mTitleFavoriteArtist = (ContentTitleView) mRootLayout.findViewById(R.id.sing_my_karaoke_favorite_artist_title);
        mLLFavoriteArtist = (LinearLayout) mRootLayout.findViewById(R.id.sing_my_karaoke_favorite_artist_content);

        mTvRecommendedTitle = (TextView) mRootLayout.findViewById(R.id.sing_my_karaoke_recommended_title_textview);
        mTvRecommendedShort = (TextView) mRootLayout.findViewById(R.id.sing_my_karaoke_recommended_short_textview);
        mTvRecommendedCount = (TextView) mRootLayout.findViewById(R.id.sing_my_karaoke_recommended_count_textview);
        mLLRecommendedAlbum = (LinearLayout) mRootLayout.findViewById(R.id.sing_my_karaoke_recommended_album_linear);

        mLLRecentNoContent = (LinearLayout) mRootLayout.findViewById(R.id.sing_my_karaoke_recent_no_content);
        mLLFavoriteArtistNoContent = (LinearLayout) mRootLayout.findViewById(R.id.sing_my_karaoke_favorite_artist_no_content);
        mTvFavoriteArtistNoContenetTitle = (TextView) mRootLayout.findViewById(R.id.sing_my_karaoke_favorite_artist_no_content_textview);
        mTvFavoriteArtistNoContenetSubTitle = (TextView) mRootLayout.findViewById(R.id.sing_my_karaoke_favorite_artist_no_content_sub_textview);

        addView(mRootLayout);

        mTitleRecent.setTitleText(LSA2.Sing.My3.get());
        ((TextView) mRootLayout.findViewById(R.id.sing_my_karaoke_recent_no_content_textview)).setText(LSA2.Sing.My4.get());

        mTitleRecommended.setTitleText(LSA2.Sing.My5.get());
        // The recommended section has no "more" button. Its title and card are made clickable in
        // setDataRecommended instead.
        mTitleRecommended.setMoreBtnGone();

        mTitleFavorite.setTitleText(LSA2.Sing.My19.get());
        mTitleFavorite.setMoreClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryController.startContent(new SingMyKaraokeFavoriteMain());
            }
        });

        mTitleFavoriteArtist.setTitleText(LSA2.Sing.My20.get());
        mTvFavoriteArtistNoContenetTitle.setText(LSA2.Sing.My21_1.get());
        mTvFavoriteArtistNoContenetSubTitle.setText(LSA2.Sing.My21_2.get());

        mTitleFavoriteArtist.setMoreClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                HistoryController.startContent(new SingMyKaraokeFavoriteArtistMain());
            }
        });
    }

    public void setDataRecent(final SNSong aRecentSongs, final int pIndex) {
        mArtistSmallView = new CommonSongAndArtistSmallView(getContext());
        // The rating is only shown for user uploads outside Japan when the MR test flag is on
        if (Manager_Pref.CZZ_Test_Mr.get() && !Locale.JAPAN.getCountry().equals(Tool_App.getCountryISO())) {
            if (!aRecentSongs.mIsCopyrightReported && aRecentSongs.mIsUserUpload) {
                mArtistSmallView.setData(null, aRecentSongs.mSongName, aRecentSongs.mArtist.mArtistName,
                        aRecentSongs.mRating,
                        Tool_App.getAlbumImage(aRecentSongs),
                        null);
            }
            else {
                mArtistSmallView.setData(null, aRecentSongs.mSongName, aRecentSongs.mArtist.mArtistName,
                        Tool_App.getAlbumImage(aRecentSongs),
                        null);
            }
        }
        else {
            mArtistSmallView.setData(null, aRecentSongs.mSongName, aRecentSongs.mArtist.mArtistName,
                    Tool_App.getAlbumImage(aRecentSongs),
                    null);
        }

        // Set for every song, whatever branch chose the rating.
        mArtistSmallView.setUGCBadge(aRecentSongs.mIsUserUpload);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a right margin is set, so consecutive tiles are spaced by that dimension with no
        // leading gap.
        llp.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.sing_my_karaoke_small_view_right_margin), 0);
        mArtistSmallView.setLayoutParams(llp);

        // Recent tiles never show the record badge. The favorite badge is looked up per song UUID
        // when the tile is created and is not refreshed here later.
        mArtistSmallView.setRecordBadge(false, 0);
        mArtistSmallView.setFavoriteBadge(Manager_User.isFavoritedSong(aRecentSongs.mSongUUID.mUUID));

        mLLRecent.addView(mArtistSmallView);

        mArtistSmallView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Manager_FAnalytics.sendEvent("sing_mysong_section", "recent", String.valueOf(pIndex + 1));
                if (!aRecentSongs.mIsCopyrightReported) {
                    Manager_Singing.goToSingOptionOrChromecast(mMLContent, aRecentSongs, null);
                }
                else {
                    Tool_App.toast(LSA2.My.Channel11_2.get());
                }
            }
        });
    }

    public void setDataRecentMLContent(MLContent pContent) {
        mMLContent = pContent;
    }

    /**
     * A count below 1, including 0 or negative values, hides the section's "more" button. Any
     * positive count wires it to open the full recent list. A second call adds a listener without
     * undoing what an earlier call did.
     */
    public void setDataRecentCount(final int pCount) {
        if (pCount < 1) {
            mTitleRecent.setMoreBtnGone();
        }
        else {
            mTitleRecent.setMoreClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Manager_FAnalytics.sendEvent("sing_mysong_section", "recent");
                    if (pCount > 0) {
                        HistoryController.startContent(new SingMyKaraokeRecentMain());
                    }
                }
            });
        }
    }

    /**
     * Fills the single recommended card and stores the arguments in two click handlers. The card
     * and the section title both open the same recommended list, but only a tap on the title sends
     * an analytics event.
     */
    public void setDataRecommended(final JMVector<SNSong> pRecommendedSongs
            , final String pShortText
            , final String pTitleText
            , final int pCount
            , final String pSongs_Title
            , final boolean pIsRecommended
            , final String pImageUrl
            , final E_SongRecommendType pSongRecommendedType) {

        mTvRecommendedTitle.setText(pTitleText);
        mTvRecommendedShort.setText(pShortText);
        mTvRecommendedCount.setText(String.valueOf(pCount));

        mLLRecommended.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryController.startContent(new SingMyKaraokeRecommendedMain(pRecommendedSongs, pSongs_Title, pIsRecommended, pSongRecommendedType));
            }
        });

        mTitleRecommended.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Manager_FAnalytics.sendEvent("sing_mysong_section", "recommended");
                HistoryController.startContent(new SingMyKaraokeRecommendedMain(pRecommendedSongs, pSongs_Title, pIsRecommended, pSongRecommendedType));
            }
        });

        // The album image loads asynchronously. When it is ready it becomes the background of the
        // album container, replacing whatever background that container had.
        Manager_Glide.getInstance().setImage(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                mLLRecommendedAlbum.setBackground(resource);
            }
        }, pImageUrl);


        // The card color depends on two things: whether the list is a "satisfy" recommendation,
        // and the recommend type. For example, pIsRecommended true with type Genre gives the
        // satisfy-genre color. A type other than Artist, Genre or Song, or null, matches no branch
        // and leaves the current background unchanged.
        if (pIsRecommended) {
            if (pSongRecommendedType == E_SongRecommendType.Artist) {
                mLLRecommended.setBackgroundColor(Tool_App.getColor(getContext(), R.color.sing_recommended_satisfy_artist_background));
            }
            if (pSongRecommendedType == E_SongRecommendType.Genre) {
                mLLRecommended.setBackgroundColor(Tool_App.getColor(getContext(), R.color.sing_recommended_satisfy_genre_background));
            }
            if (pSongRecommendedType == E_SongRecommendType.Song) {
                mLLRecommended.setBackgroundColor(Tool_App.getColor(getContext(), R.color.sing_recommended_satisfy_song_background));
            }
        }
        else {
            if (pSongRecommendedType == E_SongRecommendType.Artist) {
                mLLRecommended.setBackgroundColor(Tool_App.getColor(getContext(), R.color.sing_recommended_artist_background));
            }
            if (pSongRecommendedType == E_SongRecommendType.Genre) {
                mLLRecommended.setBackgroundColor(Tool_App.getColor(getContext(), R.color.sing_recommended_genre_background));
            }
            if (pSongRecommendedType == E_SongRecommendType.Song) {
                mLLRecommended.setBackgroundColor(Tool_App.getColor(getContext(), R.color.sing_recommended_song_background));
            }
        }
    }

    /**
     * Appends one favorite-folder tile. The folder's song thumbnail is resolved to an album image,
     * which fills both image arguments, and the favorite count is shown as text. A tap logs pIndex
     * + 1 and opens that folder's song list.
     */
    public void setDataFavorite(final SNUser_Song_FavoriteFolder pFavoriteFolder, final int pIndex) {
        mFavoriteFolderLayout = new SingFavoriteFolderLayout(getContext());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.sing_my_karaoke_small_view_right_margin), 0);
        mFavoriteFolderLayout.setLayoutParams(llp);
        mLLFavorite.addView(mFavoriteFolderLayout);

        mFavoriteFolderLayout.setData(Tool_App.getAlbumImage(pFavoriteFolder.mSong_Thumbnail),
                Tool_App.getAlbumImage(pFavoriteFolder.mSong_Thumbnail),
                pFavoriteFolder.mName,
                String.valueOf(pFavoriteFolder.mFavoriteCount));

        mFavoriteFolderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Manager_FAnalytics.sendEvent("sing_mysong_section", "favorite", String.valueOf(pIndex + 1));
                HistoryController.startContent(new SingFavoriteFolderSongList(pFavoriteFolder));
            }
        });
    }

    /**
     * Appends one favorite-artist tile. When the artist uses the default image, a null URL is
     * passed; otherwise the CloudFront URL of the artist's stored image is used.
     */
    public void setDataFavoriteArtist(final SNArtist snArtist, final int pIndex) {
        mFavoriteArtistLayout = new SingFavoriteArtistLayout(getContext());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.sing_my_karaoke_small_view_right_margin), 0);
        mFavoriteArtistLayout.setLayoutParams(llp);
        mLLFavoriteArtist.addView(mFavoriteArtistLayout);

        if (snArtist.mArtistUseDefaultImage) {
            mFavoriteArtistLayout.setData(null, snArtist.mArtistName);
        }
        else {
            mFavoriteArtistLayout.setData(snArtist.mS3Key_ArtistImage.mCloudFrontUrl, snArtist.mArtistName);
        }

        mFavoriteArtistLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Two events are sent per tap: the section event with the 1-based position, and a
                // "view_artist" event carrying the artist UUID as a string.
                Manager_FAnalytics.sendEvent("sing_mysong_section", "prefered_artist", String.valueOf(pIndex + 1));
                Bundle bundle = new Bundle();
                bundle.putString("artist_id", String.valueOf(snArtist.mArtistUUID.mUUID));
                Manager_FAnalytics.sendEventWithClickScreen("view_artist", bundle);

                HistoryController.startContent(new SingCategoryArtistSongList(snArtist));
            }
        });
    }

    /**
     * Only reveals the empty-state view. Nothing in this class hides it again or removes tiles
     * that were already added.
     */
    public void setNoRecentContent() {
        mLLRecentNoContent.setVisibility(View.VISIBLE);
    }

    public void setFavroiteArtistNoMoreButton() {
        mTitleFavoriteArtist.setMoreBtnGone();
    }

    /**
     * Shows the empty-state view for favorite artists and makes it tappable, so the user can open
     * the artist category screen and pick artists.
     */
    public void setNoFavoriteArtistContent() {
        mLLFavoriteArtistNoContent.setVisibility(View.VISIBLE);
        mLLFavoriteArtistNoContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryController.startContent(new SingCategoryArtistMain());
            }
        });
    }
}
