/*
 * Shows the songs of one tag in two swipeable pages, labelled by hits and by date, under a title
 * bar and an optional kids-song view, and above an ad view. on0Create builds a VS_Tab and a
 * ViewPager that follow each other: tapping a tab moves the pager, and swiping the pager selects
 * the tab. Each page is a ListArtist with its own request and pull-to-refresh list, and it starts
 * loading as soon as the pager creates it. onRefreshContents reaches the pages through the pager's
 * child views to reload or redraw them, and on3Resume rechecks the kids-song view.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_KidsSongFree;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNTag;

public class C2SongBook_List_Song_In_Tag extends MLContent
{
	static void log(String pLog)
	{
		JMLog.e("C2SongBook_List_Song_In_Tag] " + pLog);
	}

	/**
	 * Must be set before on0Create, which reads its name and index; the empty constructor leaves
	 * it null.
	 */
	public SNTag					aTag	= null;
	private VS_AdView				mAdView;
	private VS_Tab					mVS_Tab;
	private ViewPager				mVP;
	/**
	 * Created only when addKidsSongFree's conditions hold at create time, and null otherwise.
	 */
	private MLScalableLayout mKidsSongFree;

	public C2SongBook_List_Song_In_Tag()
	{
	}

	public C2SongBook_List_Song_In_Tag(SNTag pTag)
	{
		aTag = pTag;
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
		lTitleBar.setTitle(aTag.mTagName);
		lTitleBar.addRHSView_Search();
		if (Tool_App.isAbleToChromecast())
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());

		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// Added right after the title bar so it sits above the tabs.
		addKidsSongFree();

		// Tab positions are passed straight to the pager, so the label order must follow the page
		// order.
		String[] lTabButtons = new String[] { LSA.SongBook.SortByHits.get(), LSA.SongBook.SortByDate.get() };
		mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080, 155, 68)
		{
			@Override
			public void onSelected(int pPosition)
			{
				super.onSelected(pPosition);

				// Moving the pager fires onPageSelected below, which selects the same tab, keeping
				// both in step.
				mVP.setCurrentItem(pPosition);
			}
		};

		mVS_Tab.setTextColor(Color.rgb(114, 114, 114), -1, -1);
		mVS_Tab.setDrawableColor(Color.rgb(114, 114, 114), 0, Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(114, 114, 114),
				Color.rgb(114, 114, 114));

		getRoot().addView(mVS_Tab.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mVS_Tab.getView().setBackgroundColor(Clrs.Background_Light.getARGB());

		mVP = new ViewPager(getMLActivity());
		mVP.setBackgroundColor(Color.rgb(237, 237, 237));
		mVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				mVS_Tab.setSelected(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});
		// With only two pages and ViewPager's default offscreen limit of one, both pages normally
		// stay created, so both load when the screen opens.
		mVP.setAdapter(new PagerAdapter()
		{

			@Override
			public int getCount()
			{
				return 2;
			}

			@Override
			public Object instantiateItem(ViewGroup pager, int position)
			{
				// page 0 uses sort type 11, page 1 uses sort type 10
				ListArtist lListArtist = new ListArtist(getMLContent(), aTag, 11 - position);
				// A page that the pager creates again gets a new ListArtist and loads again from
				// the start.
				lListArtist.refresh();

				pager.addView(lListArtist.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				// The page view itself is the key object, which is why isViewFromObject compares
				// by identity.
				return lListArtist.getView();
			}

			@Override
			public void destroyItem(ViewGroup pager, int position, Object view)
			{
				pager.removeView((View) view);
			}

			@Override
			public boolean isViewFromObject(View view, Object obj)
			{
				return view == obj;
			}
		});

		// Weight 1 gives the pager the height left between the tabs and the ad view.
		getRoot().addView(mVP, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		mVP.getAdapter().notifyDataSetChanged();
		// Page 0 and tab 0 start out selected together.
		mVP.setCurrentItem(0);
		mVS_Tab.setSelected(0);

		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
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

	private void addKidsSongFree()
	{
		// Shown only to non-VIP users when the kids-song option is open and the tag index is 5000.
		if (Manager_Login.isVIP() == false && Manager_Login.isKIDSSongOpen() == true && aTag.mTagIDX == 5000)
		{
			mKidsSongFree = Manager_KidsSongFree.getInstance().getKidsSongFreeView(getMLContent());
			getRoot().addView(mKidsSongFree.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Runs on every resume. If the kids option is closed or the tag index is not 5000, it leaves
	 * the view alone; otherwise it shows the view for non-VIP users and hides it for VIP users. A
	 * view that was never created, for example because the user was VIP at create time, is not
	 * added here.
	 */
	private void refreshKidsSongFree()
	{
		if (Manager_Login.isKIDSSongOpen() == false || aTag.mTagIDX != 5000)
			return;
		
		if(mKidsSongFree !=null)
		{
			if (Manager_Login.isVIP() == false)
				mKidsSongFree.setVisibility(View.VISIBLE);
			else
				mKidsSongFree.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Swaps the old ad view for a new one appended as the root's last child. The new one is
	 * visible only when isIAdView is true.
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

		log("===여기로 오나.");
		switch (pRefreshContent)
		{
			case -200:
				// Reloads each page view currently attached to the pager; getContainer gives back
				// the ListArtist that owns each view.
				for (int i = 0; i < mVP.getChildCount(); i++)
					((ListArtist) ListArtist.getContainer(mVP.getChildAt(i))).refresh();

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

			case -101:
				// Only redraws each attached page's rows, without fetching again.
				for (int i = 0; i < mVP.getChildCount(); i++)
					((ListArtist) ListArtist.getContainer(mVP.getChildAt(i))).mListView.notifyDataSetChanged();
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
		
		log("on3Resume");
		
		refreshKidsSongFree();
		
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(Tool_App.getContext());
		// Sent on every resume, whatever screen led here.
		Manager_Analytics.sendView("/songbook/genre_list/genre_songs");
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
	}

	/**
	 * One pager page: a pull-to-refresh song list for one tag and one sort type, with its own
	 * request object.
	 */
	private static class ListArtist extends MLLinearLayout
	{
		private MLPullListView	mListView		= null;
		private JMM_Song_Get_List	mJMMList		= null;

		public ListArtist(MLContent pMLContent, SNTag pTag, int pSongListSortType)
		{
			super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Vertical);

			mJMMList = new JMM_Song_Get_List();
			mJMMList.Call_TagIDX = pTag.mTagIDX;
			// Stored on the request, so every page this list loads keeps the same tag and order.
			mJMMList.Call_SongListSortType = pSongListSortType;

			C2SongBook_List_Song_In_Tag.log("pTag.mTagIDX : " + pTag.mTagIDX);
			C2SongBook_List_Song_In_Tag.log("pSongListSortType : " + pSongListSortType);

			mListView = new MLPullListView(getMLContent());
			// Tag 5000 with the kids option open uses the KIDS row type; any other case uses the
			// default expandable song row.
			if(Manager_Login.isKIDSSongOpen() == true  && pTag.mTagIDX == 5000)
			{
				mListView.addCMListItem(new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.KIDS ,C2SongBook_List_Song_In_Tag.class.getSimpleName()));
			}
			else
			{
				mListView.addCMListItem(new CMListItem_ExpandableSong(C2SongBook_List_Song_In_Tag.class.getSimpleName()));
			}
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
					if (!mListView.isGetting() && !mListView.getNoMoreData())
						doOnMore(false);
				}
			});
			getView().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}

		/**
		 * Reloads from the first page even while a load is running. The running request is
		 * replaced by a fresh one with the same tag and sort type, and the busy flag is cleared.
		 * This lets doOnMore(true) send at once, and the check in onResult drops the earlier
		 * reply.
		 */
		public void refresh()
		{
			if (mListView.isGetting())
			{
				JMM_Song_Get_List lJMMList = new JMM_Song_Get_List();
				lJMMList.Call_TagIDX = mJMMList.Call_TagIDX;
				lJMMList.Call_SongListSortType = mJMMList.Call_SongListSortType;
				mJMMList = lJMMList;
				mListView.gettingEnd();
			}
			mJMMList.initValueForList();
			mListView.clear();
			this.doOnMore(true);
		}

		public void doOnMore(final boolean pIsRefresh)
		{
			if (!mListView.isGetting())
				if (pIsRefresh == false && mJMMList.isNoMoreList())
					mListView.onRefreshComplete();
				else
				{
					if (pIsRefresh)
						mJMMList.initValueForList();

					// Captured so the reply can tell whether refresh replaced the request after it
					// was sent.
					final JMM_Song_Get_List lRequest = mJMMList;
					mListView.gettingStart();
					Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
					{
						@Override
						public void onResult(JMM_Song_Get_List jmm)
						{
							// A reply to a replaced request is ignored; refresh has already ended
							// the busy state for it, so no gettingEnd call is needed here.
							if (lRequest != mJMMList)
								return;

							if (pIsRefresh)
								mListView.clear();

							// A failed reply adds no songs but still releases the busy flag below.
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
	}
}
