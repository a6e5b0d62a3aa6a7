/*
 * Builds the personal karaoke block of the sing screen: recently sung songs, one recommendation
 * banner, favorite song folders and favorite artists, all drawn into a single MyKaraokeView.
 * createView creates that view once. setData fills the four sections in turn from
 * ListViewItem_MyKaraoke_Data and skips any section whose source field is null, which leaves that
 * section as it was. Each horizontal list is cleared and rebuilt with fresh child views on every
 * bind. Each child gets a right margin from the same dimension resource and a click listener that
 * carries its index and item.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonSongAndArtistSmallView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.E_SongRecommendType;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNRecommendedSong;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

import app.analytics.ImageTargetLoadTask;
import app.sing.mykaraoke.ArtistMainClickListener;
import app.sing.mykaraoke.BackgroundImageTarget;
import app.sing.mykaraoke.FavoriteArtistClickListener;
import app.sing.mykaraoke.FavoriteArtistView;
import app.sing.mykaraoke.FavoriteFolderClickListener;
import app.sing.mykaraoke.FavoriteFolderImageTarget;
import app.sing.mykaraoke.FavoriteFolderTarget;
import app.sing.mykaraoke.FavoriteFolderView;
import app.sing.mykaraoke.MyKaraokeView;
import app.sing.mykaraoke.RecentSongClickListener;
import app.sing.mykaraoke.RecommendedClickListener;
import app.sing.mykaraoke.RecommendedMoreClickListener;
import com.bumptech.glide.load.Transformation;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.Locale;

public class ListViewItemMyKaraoke extends CMListItemViewParent
{
	/**
	 * Holds the four section sources plus a recent count. The no-argument constructor gives empty
	 * lists and an empty recommendation, while the other constructor stores whatever it is given,
	 * nulls included.
	 */
	public static class ListViewItem_MyKaraoke_Data extends JMStructure
	{
		public JMVector<SNSong> aRecentSongs = null;
		public SNRecommendedSong aSNRecommendedSong = null;
		public JMVector<SNArtist> aFavoriteArtists = null;
		public JMVector<SNUser_Song_FavoriteFolder> aSongFavoriteFolders = null;
        /**
         * Passed to setDataRecentCount separately from aRecentSongs, so it need not equal the list
         * size.
         */
        public int aRecentCount = 0;

		public ListViewItem_MyKaraoke_Data()
		{
			this.aRecentSongs = new JMVector<SNSong>();
			this.aSNRecommendedSong = new SNRecommendedSong();
			this.aFavoriteArtists = new JMVector<SNArtist>();
			this.aSongFavoriteFolders = new JMVector<SNUser_Song_FavoriteFolder>();
            this.aRecentCount = 0;
		}
		
		public ListViewItem_MyKaraoke_Data(JMVector<SNSong> pRecentSongs, SNRecommendedSong pSNRecommendedSong, JMVector<SNArtist> pFavoriteArtists, JMVector<SNUser_Song_FavoriteFolder> pSongFavoriteFolders, int pRecentCount)
		{
			this.aRecentSongs = pRecentSongs;
			this.aSNRecommendedSong = pSNRecommendedSong;
			this.aFavoriteArtists = pFavoriteArtists;
			this.aSongFavoriteFolders = pSongFavoriteFolders;
            this.aRecentCount = pRecentCount;
		}
	}
	
	/**
	 * Created in createView, so setData must not run before it.
	 */
	public MyKaraokeView karaokeView = null;
	
	public ListViewItemMyKaraoke()
	{
		super();
	}

	@Override
	public Class<ListViewItem_MyKaraoke_Data> getDataClass()
	{
		return ListViewItem_MyKaraoke_Data.class;
	}
	
	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.karaokeView = new MyKaraokeView(this.getMLActivity());
		((FrameLayout)this.getView()).addView(this.karaokeView);
	}
	
	@Override
	public void setData(Object pData)
	{
		ListViewItem_MyKaraoke_Data tData = ((ListViewItem_MyKaraoke_Data)pData);

		// Recently sung songs
		{
			// A null list leaves this section untouched, including the count. An empty list shows
			// the no-content layout instead of songs.
			if(tData.aRecentSongs != null) {
				karaokeView.recentListLayout.removeAllViews();
				if(tData.aRecentSongs.size() == 0) {
					karaokeView.recentNoContentLayout.setVisibility(View.VISIBLE);
				} else {
					karaokeView.recentNoContentLayout.setVisibility(View.GONE);
					karaokeView.setDataRecentMLContent(this.getMLContent());
					for(int i=0; i<tData.aRecentSongs.size(); i++) {
						SNSong tSong = tData.aRecentSongs.get(i);
						// The field is overwritten on each pass and ends up pointing at the last
						// song's view. One new view is added to recentListLayout per song.
						karaokeView.smallSongView = new CommonSongAndArtistSmallView(karaokeView.getContext());
						// The rating is shown only for user uploads without a copyright report, outside Japan
						if(Manager_Pref.CZZ_Test_Mr.get() && !Locale.JAPAN.getCountry().equals(Tool_App.getCountryCode())) {
							// This test is reached only when the CZZ_Test_Mr preference is true
							// and the country check passes. Otherwise every song takes the
							// overload without a rating.
							if(!tSong.mIsCopyrightReported && tSong.mIsUserUpload) {
								karaokeView.smallSongView.setData(null, tSong.mSongName, tSong.mArtist.mArtistName, Double.valueOf(tSong.mRating), Tool_App.getSongImageUrl(tSong), null);
							} else {
								karaokeView.smallSongView.setData(null, tSong.mSongName, tSong.mArtist.mArtistName, Tool_App.getSongImageUrl(tSong), null);
							}
						} else {
							karaokeView.smallSongView.setData(null, tSong.mSongName, tSong.mArtist.mArtistName, Tool_App.getSongImageUrl(tSong), null);
						}
						// The UGC badge follows mIsUserUpload for every song, whichever rating
						// branch ran.
						karaokeView.smallSongView.setUGCBadge(tSong.mIsUserUpload);
						LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						// getDimension returns a float that the cast truncates; 12.75 would become
						// 12 pixels.
						tParams.setMargins(0, 0, (int)karaokeView.context.getResources().getDimension(R.dimen.sing_my_karaoke_small_view_right_margin), 0);
						karaokeView.smallSongView.setLayoutParams(tParams);
						// The record badge is always off in this list. The favorite badge is
						// looked up by song UUID at bind time, so it reflects favorites as of this
						// bind.
						karaokeView.smallSongView.setRecordBadge(false, 0);
						karaokeView.smallSongView.setFavoriteBadge(Manager_User.isFavoriteSong(tSong.mSongUUID.mUUID));
						karaokeView.recentListLayout.addView(karaokeView.smallSongView);
						// The listener gets the loop index, so indexes follow the order of
						// aRecentSongs.
						karaokeView.smallSongView.setOnClickListener(new RecentSongClickListener(karaokeView, i, tSong));
					}
				}

                // Runs for an empty list too, whenever aRecentSongs is non-null.
                karaokeView.setDataRecentCount(tData.aRecentCount);
			}
		}
		
		// Recommended songs
		{
			// The fields are copied to locals first. mS3Key_AlbumImage must be non-null because
			// its URL is read without a check.
			if(tData.aSNRecommendedSong != null) {
				SNRecommendedSong tRecommended = tData.aSNRecommendedSong;
				JMVector<SNSong> tSongs = tRecommended.mList_Songs_Recommended;
				String tBannerShort = tRecommended.mBannerShort;
				String tBannerTitle = tRecommended.mBannerTitle;
				int tCountSongs = tRecommended.mCount_Songs;
				String tDetailTitle = tRecommended.mDetailTitle;
				boolean tIsRecommended = tRecommended.mIsRecommended;
				String tCloudFrontUrl = tRecommended.mS3Key_AlbumImage.mCloudFrontUrl;
				E_SongRecommendType tType = tRecommended.mSongRecommendedType;
				
				karaokeView.recommendedTitleText.setText(tBannerTitle);
				karaokeView.recommendedShortText.setText(tBannerShort);
				karaokeView.recommendedCountText.setText(String.valueOf(tCountSongs));
				// The content area and the title view both get listeners built from the same
				// songs, detail title, flag and type; only the listener class differs.
				karaokeView.recommendedContentLayout.setOnClickListener(new RecommendedClickListener(karaokeView, tSongs, tDetailTitle, tIsRecommended, tType));
				karaokeView.recommendedTitleView.setOnClickListener(new RecommendedMoreClickListener(karaokeView, tSongs, tDetailTitle, tIsRecommended, tType));
				// The image goes through BackgroundImageTarget, separately from the background
				// color chosen below.
				Manager_Glide.getInstance().loadTarget(new BackgroundImageTarget(karaokeView), tCloudFrontUrl);
				
				// The color depends on both the flag and the type; for example, true with type
				// Genre picks sing_recommended_satisfy_genre_background. Any other type, or null,
				// sets no color and leaves the color from an earlier bind.
				if(tIsRecommended) {
					if(tType == E_SongRecommendType.Artist) {
						karaokeView.recommendedContentLayout.setBackgroundColor(Tool_App.getColor(karaokeView.getContext(), R.color.sing_recommended_satisfy_artist_background));
					}
					if(tType == E_SongRecommendType.Genre) {
						karaokeView.recommendedContentLayout.setBackgroundColor(Tool_App.getColor(karaokeView.getContext(), R.color.sing_recommended_satisfy_genre_background));
					}
					if(tType == E_SongRecommendType.Song) {
						karaokeView.recommendedContentLayout.setBackgroundColor(Tool_App.getColor(karaokeView.getContext(), R.color.sing_recommended_satisfy_song_background));
					}
				} else {
					if(tType == E_SongRecommendType.Artist) {
						karaokeView.recommendedContentLayout.setBackgroundColor(Tool_App.getColor(karaokeView.getContext(), R.color.sing_recommended_artist_background));
					}
					if(tType == E_SongRecommendType.Genre) {
						karaokeView.recommendedContentLayout.setBackgroundColor(Tool_App.getColor(karaokeView.getContext(), R.color.sing_recommended_genre_background));
					}
					if(tType == E_SongRecommendType.Song) {
						karaokeView.recommendedContentLayout.setBackgroundColor(Tool_App.getColor(karaokeView.getContext(), R.color.sing_recommended_song_background));
					}
				}
			}
		}
		
		// Favorite song folders
		{
			// Unlike the other lists, an empty folder list shows no placeholder and the layout is
			// simply left empty. A null list leaves it as it was.
			if(tData.aSongFavoriteFolders != null) {
				karaokeView.favoriteContentLayout.removeAllViews();
				for(int i=0; i<tData.aSongFavoriteFolders.size(); i++) {
					SNUser_Song_FavoriteFolder tFolder = tData.aSongFavoriteFolders.get(i);
					// chartSection is overwritten for each folder, while tFolderView keeps this
					// iteration's view for the image and text work below.
					karaokeView.chartSection = new FavoriteFolderView(karaokeView.getContext());
					LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					tParams.setMargins(0, 0, (int)karaokeView.context.getResources().getDimension(R.dimen.sing_my_karaoke_small_view_right_margin), 0);
					karaokeView.chartSection.setLayoutParams(tParams);
					karaokeView.favoriteContentLayout.addView(karaokeView.chartSection);
					
					FavoriteFolderView tFolderView = karaokeView.chartSection;
					// The background and album URLs come from the same thumbnail, so the two
					// checks below agree. Either both load the URL or both fall back to
					// thumb_default_post_01.
					String tBackgroundUrl = Tool_App.getThumbnailUrl(tFolder.mSong_Thumbnail);
					String tAlbumUrl = Tool_App.getThumbnailUrl(tFolder.mSong_Thumbnail);
					String tName = tFolder.mName;
					String tCount = String.valueOf(tFolder.mFavoriteCount);
					
					// Blurred background, falling back to the default thumbnail
					if(tBackgroundUrl != null && tBackgroundUrl.length() > 0) {
						int tSize = (int)tFolderView.getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_width_height);
						// Loads at the square folder size with a BlurTransformation of radius 40
						// into FavoriteFolderImageTarget.
						Manager_Glide.getInstance().loadTargetInternal(new FavoriteFolderImageTarget(tFolderView), tBackgroundUrl, tSize, tSize, true, 0, false, new BlurTransformation(tFolderView.getContext(), 40));
					} else {
						int tSize = (int)tFolderView.getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_width_height);
						Manager_Glide tGlide = Manager_Glide.getInstance();
						FavoriteFolderTarget tTarget = new FavoriteFolderTarget(tFolderView);
						Transformation[] tTransformations = { new BlurTransformation(tFolderView.getContext(), 40) };
						// The blurred default image is posted as an ImageTargetLoadTask instead of
						// being loaded here. It goes to a FavoriteFolderTarget instead of a
						// FavoriteFolderImageTarget.
						JMProject_AndroidApp.post(new ImageTargetLoadTask(tGlide, R.drawable.thumb_default_post_01, tTransformations, false, 0, tSize, tSize, tTarget));
					}
					
					// Album image, falling back to the default thumbnail
					if(tAlbumUrl != null && tAlbumUrl.length() > 0) {
						int tSize = (int)tFolderView.getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_album_width_height);
						Manager_Glide.getInstance().loadUrlSized(tFolderView.albumImage, tAlbumUrl, tSize, tSize);
					} else {
						int tSize = (int)tFolderView.getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_album_width_height);
						Manager_Glide.getInstance().loadResource(tFolderView.albumImage, R.drawable.thumb_default_post_01, tSize, tSize);
					}
					
					if(tName != null) {
						tFolderView.nameView.setText(tName);
					}
					if(tCount != null) {
						tFolderView.songCountView.setText(tCount);
					}
					
					// The listener receives the folder's position in aSongFavoriteFolders along
					// with the folder.
					karaokeView.chartSection.setOnClickListener(new FavoriteFolderClickListener(karaokeView, i, tFolder));
				}
			}
		}
					
		// Favorite artists
		{
			if(tData.aFavoriteArtists != null) {
				karaokeView.favoriteArtistContentLayout.removeAllViews();
				// With no favorites, the placeholder becomes the tap target through
				// ArtistMainClickListener and the section's more button is hidden. setMoreBtnGone
				// is called only here.
				if(tData.aFavoriteArtists.size() == 0) {
					karaokeView.favoriteArtistNoContentLayout.setVisibility(View.VISIBLE);
					karaokeView.favoriteArtistNoContentLayout.setOnClickListener(new ArtistMainClickListener(karaokeView));
					karaokeView.favoriteArtistTitleView.setMoreBtnGone();
				} else {
					karaokeView.favoriteArtistNoContentLayout.setVisibility(View.GONE);
					for(int i=0; i<tData.aFavoriteArtists.size(); i++) {
						SNArtist tArtist = tData.aFavoriteArtists.get(i);
						karaokeView.favoriteArtistView = new FavoriteArtistView(karaokeView.getContext());
						LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						tParams.setMargins(0, 0, (int)karaokeView.context.getResources().getDimension(R.dimen.sing_my_karaoke_small_view_right_margin), 0);
						karaokeView.favoriteArtistView.setLayoutParams(tParams);
						karaokeView.favoriteArtistContentLayout.addView(karaokeView.favoriteArtistView);
						// Artists flagged to use the default image are bound with a null URL.
						// Others read mS3Key_ArtistImage, which must then be non-null.
						if(tArtist.mArtistUseDefaultImage) {
							karaokeView.favoriteArtistView.bind(null, tArtist.mArtistName);
						} else {
							karaokeView.favoriteArtistView.bind(tArtist.mS3Key_ArtistImage.mCloudFrontUrl, tArtist.mArtistName);
						}
						// The index matches the artist's position in aFavoriteArtists.
						karaokeView.favoriteArtistView.setOnClickListener(new FavoriteArtistClickListener(karaokeView, i, tArtist));
					}
				}
			}
		}
	}
}
