/*
 * Shows the songs of one collection as a paged pull-to-refresh list topped by a header row, with a
 * title bar above and an ad view below. on0Create builds the views and the request object
 * mJMMList, and on1Load fetches the collection details into mJMM_Sub once. doOnMore sends mJMMList
 * and fills the list from each reply, putting the header row from mJMM_Sub first whenever a reply
 * replaces the list. Pull-to-refresh, reaching the last row and onRefreshContents all go through
 * doOnMore. doOnMore's check of the list's busy flag, set by gettingStart and cleared by
 * gettingEnd, lets at most one request run at a time.
 */
package com.sm1.EverySing;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_Collection_Get;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNCollection;

public class C2SongBook_List_Song_In_Collection extends MLContent
{
	static void log(String pLog)
	{
		JMLog.e("C2SongBook_List_Song_In_Collection] " + pLog);
	}

	/**
	 * Must be set before on0Create runs, either through the two-argument constructor or by
	 * assignment after the empty one, because on0Create and on1Load read its name and UUID.
	 */
	public SNCollection				aCollection		= null;
	/**
	 * Chooses the title bar style and title in on0Create, and decides whether on3Resume reports a
	 * search analytics view.
	 */
	public boolean					aFromSearch		= false;
	private CMTitleBar				mTitleBar;
	private VS_AdView				mAdView;
	private MLPullListView			mListView		= null;
	/**
	 * One request object is reused for every page; initValueForList is called on it before each
	 * refresh, and its isNoMoreList result decides whether more pages are asked for.
	 */
	private JMM_Song_Get_List		mJMMList		= null;
	/**
	 * Holds the collection reply used for the header row; it stays null until on1Load succeeds.
	 */
	private JMM_Collection_Get		mJMM_Sub		= null;

	public C2SongBook_List_Song_In_Collection()
	{
	}

	public C2SongBook_List_Song_In_Collection(SNCollection pCollection, boolean pFromSearch)
	{
		aCollection = pCollection;
		aFromSearch = pFromSearch;
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		// Opened from search, the screen uses a black bar with a search-results title; otherwise
		// it uses a red bar titled with the collection name. Both add the search button and, where
		// Chromecast is available, a media route button.
		if (!aFromSearch)
		{
			mTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
			mTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
			mTitleBar.setTitle(aCollection.mCollectionName);
			mTitleBar.addRHSView_Search();
			if (Tool_App.isAbleToChromecast())
				mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}
		else
		{
			mTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Black);
			mTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
			mTitleBar.setTitle(LSA.Search.SearchResults.get() + " : " + LSA.Search.Album.get());
			mTitleBar.addRHSView_Search();
			if (Tool_App.isAbleToChromecast())
				mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}

		getRoot().addView(mTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		mJMMList = new JMM_Song_Get_List();
		// Every page request is scoped to this collection by its UUID.
		mJMMList.Call_CollectionUUID = aCollection.mCollectionUUID.mUUID;

		mListView = new MLPullListView(getMLContent());
		// Two row types are registered: the collection header, whose data class is SNCollection,
		// and the expandable song row for SNSong_Expandable items.
		mListView.addCMListItem(new CMListItem_Header_Collection());
		mListView.addCMListItem(new CMListItem_ExpandableSong(C2SongBook_List_Song_In_Collection.class.getSimpleName()));
		((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
		{
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				doOnMore(true);
			}
		});

		mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener()
		{
			@Override
			public void onLastItemVisible()
			{
				// Skipped while a page is loading or after the list has been marked as ended, so
				// scrolling to the bottom does not start duplicate requests.
				if (!mListView.isGetting() && !mListView.getNoMoreData())
					doOnMore(false);
			}
		});
		// Weight 1 gives the list the height left between the title bar and the ad view.
		getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The ad view is always added, but it is shown only when the ad preference is on.
		if (Manager_Pref.CZZ_EverSing_Ad_Enable.get())
		{
			if (mAdView != null)
				mAdView.getView().setVisibility(View.VISIBLE);
		}
		else
		{
			if (mAdView != null)
				mAdView.getView().setVisibility(View.GONE);
		}
	}

	@Override
	public void on1Load()
	{
		super.on1Load();
		// The collection for the header row is fetched once, before the first page. On failure
		// mJMM_Sub stays null and the list shows no header.
		JMM_Collection_Get lJMM_Sub = new JMM_Collection_Get();
		lJMM_Sub.Call_CollectionUUID = aCollection.mCollectionUUID.mUUID;
		if (Tool_App.sendJMM(lJMM_Sub) && lJMM_Sub.Reply_ZZ_ResultCode == 0)
			mJMM_Sub = lJMM_Sub;
	}

	/**
	 * Rebuilds the ad view rather than reusing it. The old one is removed from the root and
	 * destroyed, and the new one is appended as the root's last child, which puts it below the
	 * list again. Its visibility depends only on isIAdView; callers check the ad preference before
	 * calling.
	 */
	public void refreshAd()
	{
		if (mAdView != null)
		{
			getRoot().removeView(mAdView.getView());
			mAdView.on9Destroy();
			mAdView = null;
		}
		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		if (mAdView.isIAdView())
		{
			log("ljh30633x mAdView.isIAdView() 1");
			mAdView.getView().setVisibility(View.VISIBLE);
		}
		else
		{
			log("ljh30633x mAdView.isIAdView() 2");
			mAdView.getView().setVisibility(View.GONE);
		}
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);

		switch (pRefreshContent)
		{
			// Both codes reload from scratch: the request and the rows are reset and a refresh is
			// started. The ad is then rebuilt or hidden according to the ad preference.
			case -100:
			case -200:
				mJMMList.initValueForList();
				mListView.clear();
				this.doOnMore(true);
				if (Manager_Pref.CZZ_EverSing_Ad_Enable.get())
				{
					refreshAd();
				}
				else
				{
					if (mAdView != null)
						mAdView.getView().setVisibility(View.GONE);
				}

				break;

			// Redraws the existing rows without fetching again, then handles the ad the same way.
			case -101:
				mListView.notifyDataSetChanged();
				if (Manager_Pref.CZZ_EverSing_Ad_Enable.get())
				{
					refreshAd();
				}
				else
				{
					if (mAdView != null)
						mAdView.getView().setVisibility(View.GONE);
				}

				break;
		}
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();

		// The session started here is closed in on7Pause under the same preference check.
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(Tool_App.getContext());

		if (aFromSearch)
			Manager_Analytics.sendView("/search_result/album_list/album_songs");
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();

		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
	}

	/**
	 * Loads one page. When a page is already loading it does nothing. When more pages are asked
	 * for but the last reply ended the list, it only stops the pull indicator. Otherwise a refresh
	 * first resets the request, the list is marked busy, and the request is sent, with the reply
	 * handled in onResult below.
	 */
	public void doOnMore(final boolean pIsRefresh)
	{
		if (!mListView.isGetting())
			if (pIsRefresh == false && mJMMList.isNoMoreList())
				mListView.onRefreshComplete();
			else
			{
				if (pIsRefresh)
					mJMMList.initValueForList();

				mListView.gettingStart();
				Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
				{

					@Override
					public void onResult(JMM_Song_Get_List jmm)
					{
						// A refresh replaces the rows, while a later page is appended after the
						// existing ones.
						if (pIsRefresh)
							mListView.clear();

						// The header row heads the first page only.
						if (pIsRefresh && mJMM_Sub != null)
							mListView.addItem(mJMM_Sub.Reply_Collection);

						// Songs are added only on result code 0, but the end-of-list check and
						// gettingEnd still run, so a failed reply still releases the busy flag.
						if (jmm.Reply_ZZ_ResultCode == 0)
						{
							for (int i = 0; i < jmm.Reply_List_Songs.size(); i++)
							{
								CMListItem_ExpandableSong.SNSong_Expandable lSNSong = new CMListItem_ExpandableSong.SNSong_Expandable(jmm.Reply_List_Songs.get(i));
								mListView.addItem(lSNSong);
							}
						}

						if (jmm.isNoMoreList())
							mListView.setNoMoreData();

						mListView.gettingEnd();
					}
				}).start();
			}
	}

	/**
	 * Header row for the collection: a cover image with the title, release date and artist name
	 * stacked beside it. Each text is a single line ending in an ellipsis when too long, and a
	 * strip image sits along the bottom.
	 */
	public static class CMListItem_Header_Collection extends CMListItemViewParent<SNCollection, ScalableLayout>
	{
		private MLImageView	mIV_Collection;
		private TextView	mTV_Title;
		private TextView	mTV_Date;
		private TextView	mTV_Artist;

		@Override
		public Class<SNCollection> getDataClass()
		{
			return SNCollection.class;
		}

		@Override
		public void createView()
		{
			setView(new ScalableLayout(getMLActivity(), 720, 0));
			getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			getView().setBackgroundColor(Clrs.Background_Light.getARGB());

			mIV_Collection = new MLImageView(getMLContent());
			getView().addView(mIV_Collection.getView(), 30, 22, 125, 125);

			mTV_Title = getView().addNewTextView("", 30, 175, 20, 530, 60);
			mTV_Title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_Title.setTextColor(Clrs.Text_GrayDark.getARGB());
			mTV_Title.setTypeface(Typeface.DEFAULT_BOLD);
			mTV_Title.setSingleLine();
			mTV_Title.setEllipsize(TextUtils.TruncateAt.END);

			mTV_Date = getView().addNewTextView("", 20, 175, 72, 530, 30);
			mTV_Date.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_Date.setTextColor(Clrs.Text_Gray.getARGB());
			mTV_Date.setSingleLine();
			mTV_Date.setEllipsize(TextUtils.TruncateAt.END);

			mTV_Artist = getView().addNewTextView("", 25, 175, 100, 530, 40);
			mTV_Artist.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_Artist.setTextColor(Clrs.Text_GrayDark.getARGB());
			mTV_Artist.setSingleLine();
			mTV_Artist.setEllipsize(TextUtils.TruncateAt.END);

			getView().addNewImageView(new RD_Resource(R.drawable.theme_bg_header_bottom), 0, 165, 720, 15);
		}

		@Override
		public void setData(SNCollection pData)
		{
			// pData.mArtist must be non-null, since its name is read directly; the cover drawable
			// is built from the whole collection object.
			mIV_Collection.setImageDrawable(new RD_S3_CloudFront(pData));
			mTV_Title.setText(pData.mCollectionName);
			mTV_Date.setText(Tool_App.getFormattedDateTime(pData.mReleaseDate, false));
			mTV_Artist.setText(pData.mArtist.mArtistName);
		}
	}

}
