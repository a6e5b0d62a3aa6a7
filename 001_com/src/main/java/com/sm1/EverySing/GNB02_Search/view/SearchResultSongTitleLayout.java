package com.sm1.EverySing.GNB02_Search.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonSongNorankInstLayout;
import com.sm1.EverySing.Common.view.CommonSongNorankLayout;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.search.listener.SongTitleClickListener;
import app.search.listener.SongPlayClickListener;
import app.search.listener.SongFavoriteClickListener;
import app.search.listener.SongAdLayout;
import app.analytics.AdBannerFactory;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class SearchResultSongTitleLayout extends LinearLayout
{
	//+++++++++++++++++++++++++++++++++++++++++++++
	public MLContent_Loading contentLoading = null;
	public ContentTitleView titleView = null;
	/**
	 * setData uses this field as its loop counter, so after a non-empty setData it equals the
	 * number of positions processed.
	 */
	public int currentIndex = 0;
	/**
	 * The ad row from the latest setData, or null; its two inner ad views are destroyed before the
	 * next rebuild.
	 */
	public SongAdLayout adLayout = null;
	//+++++++++++++++++++++++++++++++++++++++++++++

	//----------------------------------------------
	public SearchResultSongTitleLayout(MLContent_Loading _ML)
	{
		super(_ML.getMLActivity());
		this.contentLoading = _ML;

		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		this.setOrientation(LinearLayout.VERTICAL);

		titleView = new ContentTitleView(getContext());

		titleView.setMoreClickListener(new SongTitleClickListener(this));

		this.addView(titleView);
	}

	//----------------------------------------------
	public void setContestUUID(long aContestUUID)
	{

	}

	//----------------------------------------------
	public static class SearchResultSong_Data extends JMStructure
	{
		public int aResultCount = 0;
		public JMVector<SNSong> aSongResults = null;

		//----------------------------------------------
		public SearchResultSong_Data()
		{

		}

		//----------------------------------------------
		public SearchResultSong_Data(int id, JMVector<SNSong> song)
		{
			this.aResultCount = id;
			this.aSongResults = song;
		}
	}

	/**
	 * A null song leaves the row with only its swipe hidden, yet callers still add it to the
	 * layout.
	 */
	public final void bindSongItem(CommonSongNorankLayout songNorankLayout, final SNSong song, final int index)
	{
		songNorankLayout.showSwipe(false);

		if(song != null)
		{
			songNorankLayout.setData(song.mSongUUID.mUUID,
					song.mSearchResultText,
					song.mSongName,
					song.mArtist.mArtistName,
					Tool_App.getSongImageUrl(song),
					v ->
					{
						// Logs a 1-based position, so index 0 is reported as "1".
						AnalyticsEvents.logEventWithTwoParams("search_result_song_section_item", "sing_song", String.valueOf(index+1));
						Manager_Singing.openSingOption(contentLoading, song, null);
					});

			songNorankLayout.setFavoriteClickListener(v ->
			{
				// A song already in favorites is changed directly through setSongFavorite;
				// otherwise the favorite screen opens for this song.
				if(Manager_User.isFavoriteSong(song.mSongUUID.mUUID) == true)
				{
					Manager_User.setSongFavorite(song.mSongUUID.mUUID, 0L, true);
				}
				else
				{
					ContentStack.openContent(new SingMyKaraokeFavoriteMain(true, song.mSongUUID.mUUID));
				}
			});

			songNorankLayout.setBadge(
					song.mPromotion.mPromotionUUID,
					song.mPromotion.mIsPromotionIng,
					song.mDuetNumber,
					song.mIsFree);

			songNorankLayout.setUGCBadge(song.mIsUserUpload);

			songNorankLayout.setHighLightBadge(song.mHighlight.mHighlightUUID);
		}
	}

	//----------------------------------------------
	public void setData(SearchResultSong_Data _Data)
	{
		// Clearing the field also makes the old ad's listener fail its identity check, so a late
		// load cannot show a dropped ad.
		if(adLayout != null)
		{
			adLayout.installLayout.destoyAdView();
			adLayout.contentLayout.destoyAdView();
			adLayout = null;
		}

		// Removes children from the end down to index 1, including the old ad row, and keeps the
		// title.
		int n = this.getChildCount();
		while(--n > 0) this.removeViewAt(n);

		if(_Data.aSongResults == null || _Data.aSongResults.size() <= 0)
		{
			this.setVisibility(View.GONE);
		}
		else
		{
			this.setVisibility(View.VISIBLE);

			titleView.setTitleText(LSA2.Search.Search_Result4.get(_Data.aResultCount));

			// At most five rows: eight results give five, three give three.
			int length = Math.min(5, _Data.aSongResults.size());

			for(currentIndex = 0; currentIndex < length; currentIndex++)
			{
				// The ad goes before the third song, so it appears only when there are at least
				// three results.
				if(AdBannerFactory.shouldShowAd() && currentIndex == 2)
				{
					// A one-slot array lets the anonymous listener read the ad instance, which is
					// assigned only after the constructor returns.
					final SongAdLayout[] createdAd = new SongAdLayout[1];
					adLayout = new SongAdLayout(getContext(), "N_everysing_NA_type1_AdX", new AdListener()
					{
						@Override
						public void onAdLoaded()
						{
							super.onAdLoaded();
							// Only the ad this listener was made for, while setData has not dropped it.
							if(createdAd[0] == adLayout && adLayout.getVisibility() == View.GONE)
							{
								adLayout.setVisibility(View.VISIBLE);
								requestLayout();
							}
						}
					});

					createdAd[0] = adLayout;
					// The ad row stays hidden until onAdLoaded finds it still current and shows
					// it.
					adLayout.setVisibility(View.GONE);
					addView(adLayout);

					adLayout.loadAd();
				}

				CommonSongNorankLayout songNorankLayout = new CommonSongNorankLayout(getContext());

				// Both row types are created under the flag, though only one of them is added.
				if(Manager_Pref.CZZ_Test_Mr.get())
				{
					CommonSongNorankInstLayout songInstLayout = new CommonSongNorankInstLayout(getContext());

					// The null test comes first, so the || stops before mUser_Upload is read on a
					// null song.
					if(_Data.aSongResults.get(currentIndex) == null || _Data.aSongResults.get(currentIndex).mUser_Upload.mUserUUID == 0L)
					{
						bindSongItem(songNorankLayout, _Data.aSongResults.get(currentIndex), currentIndex);
						this.addView(songNorankLayout);
					}
					else
					{
						if(!_Data.aSongResults.get(currentIndex).mIsCopyrightReported)
						{
							SNSong song = _Data.aSongResults.get(currentIndex);

							songInstLayout.showSwipe(false);

							if(song != null)
							{
								songInstLayout.setData(song.mSongUUID.mUUID,
										true,
										song.mSearchResultText,
										song.mSongName,
										song.mArtist.mArtistName,
										Tool_App.getSongImageUrl(song),
										song.mUser_Upload.mNickName,
										Tool_App.formatCountShort(song.mCount_Sing),
										String.valueOf(song.mRating),
										false,
										new SongPlayClickListener(this, song));

								songInstLayout.setFavoriteClickListener(new SongFavoriteClickListener(this, song));
								songInstLayout.setUGCBadge(song.mIsUserUpload);

								songInstLayout.setBadge(song.mDuetNumber);

								// The event badge is on only when the promotion UUID is positive
								// and the promotion is running.
								if(song.mPromotion.mPromotionUUID > 0 && song.mPromotion.mIsPromotionIng == true)
									songInstLayout.setEventadge(true, song.mIsFree);
								else
									songInstLayout.setEventadge(false, song.mIsFree);
							}

							this.addView(songInstLayout);
						}
					}
				}
				else
				{
					bindSongItem(songNorankLayout, _Data.aSongResults.get(currentIndex), currentIndex);
					this.addView(songNorankLayout);
				}
			}
		}
	}

}
