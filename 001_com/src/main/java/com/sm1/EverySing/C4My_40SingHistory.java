/*
 * Shows the signed-in user's sung songs in a paged pull-to-refresh list, with the date of the last
 * singing session in the subtitle. One request object, mJMMList, is built in on0Create with the
 * user's UUID and reused for every page; initValueForList resets it for a refresh, and its
 * isNoMoreList state decides whether another page is asked for. On refresh codes,
 * onRefreshContents resets paging, fetches the last-sung date through mJMM_Sub if that object is
 * not held yet, then calls doOnMore(true). A pull calls doOnMore(true), and reaching the last row
 * calls doOnMore(false) for the next page. The list's getting and no-more-data flags keep requests
 * from overlapping or running past the end.
 */
package com.sm1.EverySing;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Song_RecentSung_Get;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C4My_40SingHistory extends MLContent
{
	/**
	 * Paged song list; its getting and no-more-data flags gate every request.
	 */
	private MLPullListView mListView = null;
	/**
	 * Date of the last session; filled only on a refresh page and only when mJMM_Sub holds a
	 * positive time.
	 */
	private MLTextView mTV_Date = null;
	//--------------------------------------------------------------------------------
	private JMM_Song_Get_List mJMMList = null;
	/**
	 * Last-sung date request; null until first sent, and set back to null after a failed reply so
	 * the next refresh code sends it again.
	 */
	private JMM_User_Song_RecentSung_Get mJMM_Sub = null;
	//--------------------------------------------------------------------------------
	@Override
	public void on0Create()
	{
		super.on0Create();
		//--------------------------------------------------------------------------------
		{
			CMTitleBar lTitleBar;
			lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
			lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
			lTitleBar.setTitle(LSA.My.MyLibrary.get());
			lTitleBar.addRHSView_Search();
			if(Tool_App.isAbleToChromecast()) lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
			getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		//--------------------------------------------------------------------------------
		getRoot().setBackgroundColor(Clrs.Background.getARGB());
		//--------------------------------------------------------------------------------
		{
			MLLinearLayout lLL_SubTitle = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.SubTitle);
			getRoot().addView(lLL_SubTitle.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			//--------------------------------------------------------------------------------
			{
				MLTextView lTV_Count = new MLTextView(getMLContent());
				lTV_Count.getView().setTextColor(Clrs.Text_GrayLight.getARGB());
				lTV_Count.setText(LSA.My.LastSingingSession.get());
				lTV_Count.setTextSize(13.0f);
				// Right padding of 15 keeps the label apart from the date beside it.
				lTV_Count.setPadding(0, 0, 15, 0.0f);
				lLL_SubTitle.addView(lTV_Count.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
			}
			//--------------------------------------------------------------------------------
			{
				// Starts empty and stays so until a refresh page runs after a successful date
				// reply.
				mTV_Date = new MLTextView(getMLContent());
				mTV_Date.getView().setTextColor(Clrs.Text_Gray.getARGB());
				mTV_Date.getView().setTypeface(Typeface.DEFAULT_BOLD);
				mTV_Date.setTextSize(13.0f);
				lLL_SubTitle.addView(mTV_Date.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
			}
		}
		//--------------------------------------------------------------------------------
		mJMMList = new JMM_Song_Get_List();
		// The user UUID is read once, here at creation, and every page request uses it.
		mJMMList.Call_UserUUID_Sing = Manager_Login.getUserUUID();
		//--------------------------------------------------------------------------------
		{
			mListView = new MLPullListView(getMLContent());
			// Rows use the Big_Sung style of the expandable song item, tagged with this class's
			// simple name.
			mListView.addCMListItem(new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Big_Sung, C4My_40SingHistory.class.getSimpleName()));
			((PullToRefreshListView)mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
			{
				@Override
				public void onRefresh(PullToRefreshBase<ListView> pRefreshView)
				{
					// A pull always asks for the first page again.
					doOnMore(true);
				}
			});
			//--------------------------------------------------------------------------------
			mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener()
			{
				@Override
				public void onLastItemVisible()
				{
					// The next page is asked for only when no request is running and the end has
					// not been reached.
					if(mListView.isGetting() == false && mListView.getNoMoreData() == false)
					{
						doOnMore(false);
					}
				}
			});
			//--------------------------------------------------------------------------------
			getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		}
	}
	//--------------------------------------------------------------------------------
	@Override
	public void on3Resume()
	{
		super.on3Resume();
		// Reports the sing history path to analytics on every resume.
		Manager_Analytics.sendView("/my/sing_history");
	}
	//--------------------------------------------------------------------------------
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);
		//--------------------------------------------------------------------------------
		switch(pRefreshContent)
		{
		// These three codes start a full reload; other codes only reach the base class.
		case -200:
		case -101:
		case -100:
			// Paging is reset and rows are removed before anything is sent, so the list shows
			// empty until a reply arrives.
			mJMMList.initValueForList();
			mListView.clear();
			//--------------------------------------------------------------------------------
			// Load the last sung date first, then the list
			if(mJMM_Sub == null)
			{
				// The date is fetched only when no date request is held, which is on the first
				// reload or after a failed one; later reloads reuse the stored date without asking
				// again.
				mJMM_Sub = new JMM_User_Song_RecentSung_Get();
				Tool_App.createSender(mJMM_Sub).setResultListener(new OnJMMResultListener<JMM_User_Song_RecentSung_Get>()
				{
					@Override
					public void onResult(JMM_User_Song_RecentSung_Get pJMM)
					{
						if(pJMM.Reply_ZZ_ResultCode == 0)
						{
							// The list load waits for the date reply, so doOnMore(true) can
							// already write the date.
							doOnMore(true);
						}else{
							// On failure this path starts no list load; clearing the field makes
							// the next refresh code fetch the date again.
							mJMM_Sub = null;
						}
					}
				}).start();
			}else{
				doOnMore(true);
			}
			break;
		}
	}
	//--------------------------------------------------------------------------------
	public void log(String pLog)
	{
		// Sends text to JMLog's error level under a fixed prefix.
		JMLog.e("[MLSwitch] " + pLog);
	}
	//--------------------------------------------------------------------------------
	public void doOnMore(final boolean pIsRefresh)
	{
		// The whole call is ignored while a request is in flight.
		if(mListView.isGetting() == false)
		{
			// Asking for a next page after the last one only ends the pull indicator; no request
			// is sent.
			if(pIsRefresh == false && mJMMList.isNoMoreList() == true)
			{
				mListView.onRefreshComplete();
			}else{
				if(pIsRefresh == true)
				{
					// A refresh sets paging back to the first page before sending.
					mJMMList.initValueForList();
					//--------------------------------------------------------------------------------
					if(mJMM_Sub != null && mJMM_Sub.Reply_RecentSungDate.getTime() > 0)
					{
						// Shown only when the date reply exists and its time is after the epoch;
						// false is passed through unchanged to the formatter.
						mTV_Date.setText(Tool_App.getFormattedDateTime(mJMM_Sub.Reply_RecentSungDate, false));
					}
				}
				//--------------------------------------------------------------------------------
				mListView.gettingStart();
				// The same mJMMList is sent each time, so the paging state it holds decides which
				// page comes back.
				Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
				{
					@Override
					public void onResult(JMM_Song_Get_List pJMM)
					{
						if(pIsRefresh == true)
						{
							// On a refresh, old rows are removed only when the reply arrives, so
							// they stay visible while the request runs.
							mListView.clear();
						}
						//--------------------------------------------------------------------------------
						if(pJMM.Reply_ZZ_ResultCode == 0)
						{
							for(int i=0; i<pJMM.Reply_List_Songs.size(); i++)
							{
								CMListItem_ExpandableSong.SNSong_Expandable lSong = new CMListItem_ExpandableSong.SNSong_Expandable(pJMM.Reply_List_Songs.get(i));
								// New songs are added after the existing rows, so a next page
								// extends the list in reply order.
								mListView.addItem(lSong);
							}
						}
						//--------------------------------------------------------------------------------
						if(pJMM.isNoMoreList() == true)
						{
							// Set only when the reply says the list has ended; after that
							// onLastItemVisible stops asking for pages until a refresh.
							mListView.setNoMoreData();
						}
						//--------------------------------------------------------------------------------
						mListView.gettingEnd();
					}
				}).start();
			}
		}
	}
}
