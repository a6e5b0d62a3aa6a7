/*
 * Shows the signed-in user's own channel: a pull-to-refresh list of their postings, two per row,
 * under a header with the channel view count, plus a bell icon that opens a panel of town
 * notification and action history. Postings are fetched page by page through one reused request
 * object. Each reply is appended to mUserPostings, and the whole list is rebuilt from that vector
 * in one pass. The chosen sort tab is stored in a preference. doOnMore reads it to set the request
 * filters, and changing the tab posts refresh code 400, which onRefreshContents answers by
 * reloading from the first page. The bell panel holds a pager whose pages are lazily created List
 * instances, and each of those pages its own request with the same busy guard.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.structure.E_TabChoice_Type;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout_RoundClippable;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Blank;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_NotificationAndHistory;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_TabChoice;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingHeader;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPosting_Double;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.message.JMM_UserChannel_ViewCount_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Delete;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_TownAction_History_List;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_List;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_UpdateCount_Get;
import com.cyrerio.everysing.server.message.JMM____Common;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.E_Town_NotificationAndHistory_Type;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUser_TownAction;
import com.cyrerio.everysing.server.structure.SNUser_TownNotification;

public class C4My_10MyChannel extends MLContent {
	
	/**
	 * Static, so the 20000 throttle in on3Resume applies across every instance of this screen. It
	 * starts at 0, so the first resume always fetches, and it moves forward only on a successful
	 * reply.
	 */
	static private long sLastConnectServerDateTime = 0;
	private MLImageView mIV_Notice_No;
	private MLTextView mTV_Notice_No;
	private MLImageView mIV_pointer;
	private MLScalableLayout mSL_Notice;
	private MLPullListView mListView = null;
	/**
	 * One request object is reused for every page, so it carries the paging state between calls;
	 * initValueForList resets that state for a first-page load.
	 */
	private JMM_UserPosting_Get_List mJMMList = null;
	/**
	 * Holds the postings from all pages loaded so far. It is the only source the row list is
	 * rebuilt from, both after a fetch and after a delete.
	 */
	private JMVector<SNUserPosting> mUserPostings = null;
	/**
	 * Shared header row data. The user is set in on0Create, and mCount is filled in later, when
	 * the view count reply arrives.
	 */
	private CMListItem_UserPostingHeader.UserPostingHeaderData mHeaderData;
	private MLScalableLayout mSL_NoContents;
	

	private static final void log(String pLog) { JMLog.e("C4My_0MyChannel] " + pLog); }
	
	// NoContents
	
	private void initNoContents(MLFrameLayout pFL_Main) {
		// Placeholder laid out on a 640 by 236 scale. It stays GONE until doOnMore learns that the
		// last page has arrived and no postings exist.
		mSL_NoContents = new MLScalableLayout(getMLContent(), 640f, 236f);
		mSL_NoContents.getView().setVisibility(View.GONE);
		
		mSL_NoContents.addNewImageView_Old(R.drawable.zl_list_no_contents_bg, 143.5f, 0f, 353f, 236f);
		// Added to the frame before the list view, so it sits underneath it. It shows through
		// because the list background is made transparent later in on0Create.
		pFL_Main.addView(mSL_NoContents.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, 23);
	}
	
	private VS_Tab mVS_Tab;
	private NotificationAndHistory mNotificationAndHistory = null;
	private void initTabChoice(MLFrameLayout pFL_Main) {
		int lTxtColor = Clrs.C4My_Sectioned_Tab_Text_Color.getARGB();
		int lPressedFillColor = Clrs.C4My_Sectioned_Tab_PressedFill_Color.getARGB();

		String[] lTabButtons = { LSA.SongBook.SortByHits.get(), LSA.SongBook.SortByDate.get(), LSA.Posting.ParticipateDuet.get() };
		// Floating copy of the sort tabs, drawn over the list once it is scrolled down.
		mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080, 154, 68) {
			@Override
			public void onSelected(int position) {
				super.onSelected(position);
				log("devtag01xx setSelected before 5");
				// The stored index is what doOnMore later maps to the request filters.
				Manager_Pref.C4My_10MyChannel_LastSelectedTabIndex_Changed_Popular.set(position);

				// Code 400 is one of the codes onRefreshContents answers with a first-page reload
				// under the new filter.
				Tool_App.doRefreshContents(400);
			}
		};

		mVS_Tab.getView().setBackgroundColor(Clrs.Background_Header.getARGB());
		mVS_Tab.setTextColor(lTxtColor, Color.WHITE, Color.WHITE);
		mVS_Tab.setDrawableColor(lTxtColor, 0, lTxtColor, lTxtColor, lTxtColor, lPressedFillColor);
		pFL_Main.addView(mVS_Tab.getView());
		// Starts hidden; the scroll listener in on0Create decides when it is shown.
		mVS_Tab.setVisibility(View.GONE);
	}
	
	/**
	 * Builds the bell icon in the title bar's right side. It carries a numeric badge (a background
	 * image plus a text view) and a pointer image that is shown while the panel is open. The whole
	 * bell is visible only for a logged-in user.
	 */
	private void setNoticeBar(CMTitleBar pTitleBar) {
		// 상단 오른쪽 아이콘
		mSL_Notice = new MLScalableLayout(getMLContent(), 80, 100);
		pTitleBar.addRHSView(mSL_Notice.getView());
		mSL_Notice.getView().setVisibility(View.GONE);
		mSL_Notice.addNewImageView(new RD_Resource(R.drawable.zt_top_btn_notice_n), 18.5f, 24.5f, 49f, 51f);
		mIV_Notice_No = mSL_Notice.addNewImageView(new RD_Resource(R.drawable.zt_top_btn_notice_n_no_bg),
				47f, 15f, 31f, 30f);
		mIV_Notice_No.setVisibility(View.GONE);
		
		mTV_Notice_No = mSL_Notice.addNewTextView("", 23f, 47f, 13f, 31f, 30f);
		mTV_Notice_No.setTextColor(Color.WHITE);
		mTV_Notice_No.setGravity(Gravity.CENTER);
		mTV_Notice_No.setVisibility(View.GONE);
		
		mIV_pointer = mSL_Notice.addNewImageView(R.drawable.zl_list_bg_dropup_pointer, 29f, 89f, 28f, 16f);
		mIV_pointer.setVisibility(View.GONE);
		
		if (Manager_Login.isLogined()) {
			mSL_Notice.getView().setVisibility(View.VISIBLE);
		} else {
			mSL_Notice.getView().setVisibility(View.GONE);
		}
		
		mSL_Notice.getView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Relies on mNotificationAndHistory, which is created at the end of on0Create, so
				// clicks are only expected after on0Create has finished.
				if (Manager_Login.isLogined()) {
					log("devtag01x mSL_Notice clicked");
					// 업데이트 시간 업데이트
					JMM_User_TownNotification_History_UpdateCount_Get jmm = new JMM_User_TownNotification_History_UpdateCount_Get();
					// With this flag set to true, the request marks notifications as checked.
					// on3Resume sends the same request with the flag set to false, so that it only
					// reads the count.
					jmm.Call_Update_DateTime_LastTownNotificationChecked = true;
					Tool_App.createSender(jmm).start();
					// mCurrentList is the List created most recently by createWhenNull, and not
					// necessarily the page that is showing.
					mNotificationAndHistory.mCurrentList.refresh();
					// The badge is cleared locally right away, without waiting for the server
					// reply.
					mNoticeCount = 0;
					mIV_Notice_No.setVisibility(View.GONE);
					mTV_Notice_No.setVisibility(View.GONE);
					// Toggles the panel, and keeps the pointer image in step with whether the
					// panel is attached.
					if (mNotificationAndHistory.isAttached()) {
						mIV_pointer.setVisibility(View.GONE);
						mNotificationAndHistory.setAttached(false, true);
					} else {
						mIV_pointer.setVisibility(View.VISIBLE);
						mNotificationAndHistory.setAttached(true, true);
					}
				}
			}
		});
	}

	private void addNotiAndHistory(MLFrameLayout pFL_Main) {
		mNotificationAndHistory = new NotificationAndHistory(getMLContent());
		// Hidden at first; the panel is shown through setAttached from the bell click.
		mNotificationAndHistory.getView().setVisibility(View.GONE);

		// Added to the frame last, so it is drawn above the list, the placeholder and the floating
		// tabs.
		pFL_Main.addView(mNotificationAndHistory.getView());
	}
	
	/**
	 * Builds the screen top to bottom. The order inside the frame matters: placeholder first, then
	 * the list, then the floating tab, then the panel, because later frame children are drawn on
	 * top. The view-count request is sent at the end, and its reply updates the header in place.
	 */
	@Override
	public void on0Create() {
		super.on0Create();
		getRoot().setBackgroundColor(Clrs.Background_Header.getARGB());
		
		// 상단 타이틀
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		setNoticeBar(lTitleBar);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_my_recorded_n, R.drawable.zt_top_btn_title_my_recorded_n));
		lTitleBar.setTitle(LSA.My.MyChannel.get());
		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

	 	if (Tool_App.isAbleToChromecast()) {
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
		getRoot().addView(lFL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
		
		initNoContents(lFL_Main);
		
		mListView = new MLPullListView(getMLContent()) {
			@Override
			public void onClick_Item(int pPosition) {
				super.onClick_Item(pPosition);
			}
		};
		lFL_Main.addView(mListView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

		initTabChoice(lFL_Main);
		
		// Registers the row types. Rebuilds always add data in the order header, tab choice,
		// posting pairs, blank.
		mListView.addCMListItem(new CMListItem_UserPostingHeader(true, false));
		mListView.addCMListItem(new CMListItem_TabChoice(E_TabChoice_Type.C4My));
		
		mListView.addCMListItem(new CMListItem_UserPosting_Double());
		mListView.addCMListItem(new CMListItem_Blank());
		// Transparency on both the pull wrapper and the inner ListView lets the placeholder
		// beneath show through when the list is empty.
		mListView.getView().setBackgroundColor(Color.TRANSPARENT);
		mListView.getView().getRefreshableView().setBackgroundColor(Color.TRANSPARENT);
		

		((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull-down reloads the first page.
				doOnMore(true);
			}
		});
		
		mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Loads the next page only when no request is in flight and the list has not been
				// flagged as having no more data.
				if (!mListView.isGetting() && !mListView.getNoMoreData()) { doOnMore(false); }
			}
		});
		
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				log("devtag01x onScroll firstVisibleItem=" + firstVisibleItem);
				log("devtag01x onScroll visibleItemCount=" + visibleItemCount);
				log("devtag01x onScroll totalItemCount=" + totalItemCount);
				// The overlay appears once the first visible row index passes 2 and more than one
				// row is visible. Its selection is reset from the stored index each time, so it
				// matches the tab last chosen. Otherwise it is hidden.
				if (firstVisibleItem > 2 && visibleItemCount > 1) {
					mVS_Tab.setSelected(Manager_Pref.C4My_10MyChannel_LastSelectedTabIndex_Changed_Popular.get());
					mVS_Tab.setVisibility(View.VISIBLE);
				} else {
					mVS_Tab.setVisibility(View.GONE);
				}
			}
		});
		

		mUserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);
		mJMMList = new JMM_UserPosting_Get_List();
		// Requests the user's own postings, not the town feed, for the current login's UUID.
		mJMMList.Call_IsTown = false;
		mJMMList.Call_Target_UserUUID = Manager_Login.getUserUUID();
		

		mHeaderData = new CMListItem_UserPostingHeader.UserPostingHeaderData();
		mHeaderData.mUser = Manager_Login.getUser();

		JMM_UserChannel_ViewCount_Get jmm = new JMM_UserChannel_ViewCount_Get();
		jmm.Call_UserUUID = Manager_Login.getUserUUID();
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserChannel_ViewCount_Get>() {
			
			@Override
			public void onResult(JMM_UserChannel_ViewCount_Get jmm) {
				// A result code of 0 is treated as success. On any other code the header keeps its
				// previous count.
				if (jmm.Reply_ZZ_ResultCode == 0) {			
					mHeaderData.mCount = jmm.Reply_ViewCountTotal;
					log("total count:" + mHeaderData.mCount);
					mListView.notifyDataSetChanged();
				}
			}
		}).start();
		
		addNotiAndHistory(lFL_Main);
	}
	
	@Override
	public void on3Resume() {
		super.on3Resume();
		// Refreshes the panel's existing lists before the badge count is checked.
		mNotificationAndHistory.on3Resume();
		// The badge count is fetched only when logged in and only when the last successful fetch
		// falls outside the 20000 interval measured by JMDate.
		if (Manager_Login.isLogined() && JMDate.isNotInInterval(sLastConnectServerDateTime, 20000)) {
			new AsyncTask_Void() {
				@Override
				public void task2_InBackground() throws Throwable {
					JMM_User_TownNotification_History_UpdateCount_Get jmm = new JMM_User_TownNotification_History_UpdateCount_Get();
					jmm.Call_Update_DateTime_LastTownNotificationChecked = false;
					// Sent synchronously inside the background step, so the reply fields can be
					// read straight after the call.
					Tool_App.sendJMM(jmm);
					if (jmm.Reply_ZZ_ResultCode == 0) {
						mNoticeCount = jmm.Reply_UpdateCountTotal;
						sLastConnectServerDateTime = JMDate.getCurrentTime();
						log("NoticeCount: " + mNoticeCount);
					}
				}
				
				@Override
				public void task9_InPostExecute(Throwable e, boolean pIsCancelled) {
					super.task9_InPostExecute(e, pIsCancelled);
					// Sets the badge text. Counts below 10 show as the number itself, and anything
					// from 10 up shows as "9+"; for example, 12 gives "9+". A count of 0 hides
					// both badge views.
					if (mNoticeCount < 10) {
						mTV_Notice_No.setText("" + mNoticeCount);
					} else {
						mTV_Notice_No.setText("9+");
					}
					
					if (mNoticeCount == 0) {
						mIV_Notice_No.setVisibility(View.GONE);
						mTV_Notice_No.setVisibility(View.GONE);
					} else {
						mIV_Notice_No.setVisibility(View.VISIBLE);
						mTV_Notice_No.setVisibility(View.VISIBLE);
					}
				}
			}.executeAsyncTask();
		}
		
		// Opens an IGAWorks session when the preference allows it; on7Pause closes it under the
		// same check.
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(Tool_App.getContext());
		}
	}
	
	@Override
	public void on7Pause() {
		super.on7Pause();
		// Closes an open panel when the screen pauses, passing false as the second argument,
		// whereas the click and back paths pass true.
		if (mNotificationAndHistory.isAttached()) {
			mIV_pointer.setVisibility(View.GONE);
			mNotificationAndHistory.setAttached(false, false);
		}
		
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
	}
	
	/**
	 * Unread notification count. It is set from the background fetch in on3Resume and reset to 0
	 * by the bell click.
	 */
	int mNoticeCount = 0;
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);
		// Login, logout, upload and tab-change codes all reload the first page. A delete rebuilds
		// the rows locally without contacting the server. Either way, the panel is passed the same
		// code afterwards.
		switch (pRefreshContent) {
			case -200:
			case -101:
			case -100:
			case Tool_App.RefreshContents_My_UserPosting_Upload:
			case 400:
				if (Manager_Login.isLogined()) {
					mSL_Notice.getView().setVisibility(View.VISIBLE);
				} else {
					mSL_Notice.getView().setVisibility(View.GONE);
				}
				doOnMore(true);
			break;
			case Tool_App.RefreshContents_My_UserPosting_Delete:
				// 삭제된 게시물을 목록에서 빼고 다시 구성
				if (Manager_Login.isLogined()) {
					mSL_Notice.getView().setVisibility(View.VISIBLE);
				} else {
					mSL_Notice.getView().setVisibility(View.GONE);
				}
				try {
					// pVargs[0] must be the delete request that was sent. A missing argument or a
					// wrong type throws, and the catch below logs it.
					JMM_UserPosting_Delete jmm = (JMM_UserPosting_Delete)pVargs[0];
					int i;
					for (i = 0; i < mUserPostings.size(); i++) {
						// Removes only the first posting whose UUID matches.
						if (mUserPostings.get(i).mUserPostingUUID.getUUID() == jmm.Call_UserPostingUUID) {
							mUserPostings.remove(i);
							
							break;
						}
					}
					// Moves the next page's start offset back by one, because one posting was
					// taken out of the pages already loaded.
					mJMMList.List_Call_LimitFrom--;
					
					mListView.clear_WithoutNotify();
					mListView.addItem(mHeaderData);
					mListView.addItem(new CMListItem_TabChoice.CMListItemData_TabChoice());
					mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());
					
					// Rebuilds the pairs exactly as doOnMore does, inserting each one before the
					// trailing blank row.
					for (int j = 0; j < mUserPostings.size() / 2; j++) {
						CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
						s.mPosting_Left = mUserPostings.get(j * 2);
						s.mPosting_Right = mUserPostings.get(j * 2 + 1);
						mListView.addItem(mListView.getItemCount() - 1, s);
					}
					if (mUserPostings.size() % 2 == 1) {
						CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
						s.mPosting_Left = mUserPostings.get(mUserPostings.size() - 1);
						mListView.addItem(mListView.getItemCount() - 1, s);
					}
					
				
					mListView.notifyDataSetChanged();
				} catch (Throwable e) { JMLog.uex(e); }

			break;
			default:
			break;
		}
		mNotificationAndHistory.onRefreshContents(pRefreshContent, pVargs);
	}

	/**
	 * Skipped while a request is in flight. Otherwise it resets paging, empties the rows and loads
	 * the first page.
	 */
	public void refresh() { if (!mListView.isGetting()) { mJMMList.initValueForList(); mListView.clear(); doOnMore(true); } }
	
	/**
	 * Loads the first page when pIsRefresh is true, or else the next page. It returns early if a
	 * request is already running. When no more pages exist and this is not a refresh, it ends the
	 * pull animation instead of sending. gettingStart sets the busy flag, which the reply handler
	 * clears with gettingEnd.
	 */
	public void doOnMore(boolean pIsRefresh) {
		log("doOnMore Manager_Pref.C4My_10MyChannel_LastSelectedTabIndex_Changed pos=" + Manager_Pref.C4My_10MyChannel_LastSelectedTabIndex_Changed_Popular.get());
		if (mListView.isGetting()) {
			log("doOnMore 1=");
			return;
		}
		if (!pIsRefresh && mJMMList.isNoMoreList()) {
			log("doOnMore 2");
			mListView.onRefreshComplete();
			return;
		}
		if (pIsRefresh) {
			log("doOnMore 3");
			mJMMList.initValueForList();
		}

		mListView.gettingStart();
		boolean lIsPopular = false;
		// Tab index 0 (the hits label) sets Call_IsPopular, and index 2 (the duet label) sets
		// Call_IsJoinDuet. Index 1 leaves both flags false.
		if (Manager_Pref.C4My_10MyChannel_LastSelectedTabIndex_Changed_Popular.get() == 0) {
			lIsPopular = true;
		}
		
		if (Manager_Pref.C4My_10MyChannel_LastSelectedTabIndex_Changed_Popular.get() == 2) {
			mJMMList.Call_IsJoinDuet = true;
		} else {
			mJMMList.Call_IsJoinDuet = false;
		}
		
		mJMMList.Call_IsPopular = lIsPopular;

		Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List>() {
			@Override
			public void onResult(JMM_UserPosting_Get_List jmm) {
				// On a refresh, the old rows and postings are dropped only once the reply arrives,
				// so the list stays filled while the request is running.
				if (pIsRefresh) { mListView.clear(); mUserPostings.clear(); }

				log("my channel reply size=" + jmm.Reply_List_UserPostings.size());

				// A failed reply adds nothing, but the rows below are still rebuilt from the
				// postings already held.
				if (jmm.isSuccess()) { mUserPostings.add(jmm.Reply_List_UserPostings); }
				// 모두 add 한 뒤 한 차례에 걸쳐서 notify 한다.
				mListView.clear_WithoutNotify();
				mListView.addItem(mHeaderData);
				mListView.addItem(new CMListItem_TabChoice.CMListItemData_TabChoice());
				mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());
				
				// Pairs the postings into rows, each inserted just before the trailing blank. For
				// example, 5 postings give rows (0,1) and (2,3), then a row holding only posting 4
				// on the left, so the list reads header, tab choice, three rows, blank.
				for (int i = 0; i < mUserPostings.size() / 2; i++) {
					CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
					s.mPosting_Left = mUserPostings.get(i * 2);
					s.mPosting_Right = mUserPostings.get(i * 2 + 1);
					mListView.addItem(mListView.getItemCount() - 1, s);
				}
				if (mUserPostings.size() % 2 == 1) {
					CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
					s.mPosting_Left = mUserPostings.get(mUserPostings.size() - 1);
					mListView.addItem(mListView.getItemCount() - 1, s);
				}
				
				// The placeholder is updated only when the reply reports the last page, because an
				// empty vector before then could still be followed by more pages.
				if (jmm.isNoMoreList()) {
					mListView.setNoMoreData();
					if (mUserPostings.size() == 0) {
						mSL_NoContents.getView().setVisibility(View.VISIBLE);
					} else {
						mSL_NoContents.getView().setVisibility(View.GONE);
					}
				}
				// Clears the busy flag set by gettingStart; until then, doOnMore and refresh do
				// nothing.
				mListView.gettingEnd();
			}
		}).start();
	}
	

	@Override
	public boolean onPressed_Back() {
		// Back closes an open panel first and consumes the press. Only when the panel is closed is
		// the press passed on.
		if (mNotificationAndHistory.isAttached()) {
			mIV_pointer.setVisibility(View.GONE);
			mNotificationAndHistory.setAttached(false, true);
			return true;
		} else {
			return super.onPressed_Back();  
		}
	}
	
	
	/**
	 * Bell panel: a tab row, a thin divider and a ViewPager. Tab taps move the pager, and page
	 * changes select the tab, store the index and create that page's list if it has none yet.
	 * mLists holds one slot per tab, filled lazily by createWhenNull.
	 */
	private static class NotificationAndHistory extends MLLinearLayout_RoundClippable {
		private VS_Tab mVS_BellTab;
		private ViewPager mVP_Bell;
		private List<?>[] mLists = null;
		private List<?> mCurrentList = null;
		
		public NotificationAndHistory(MLContent pMLContent) {
			super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Vertical, true);

			int lTxtColor = Clrs.C4My_Theme_Text_Color.getARGB();
			int lFilledColor = Clrs.C4My_Theme_Filled_Color.getARGB();

			getView().setBackgroundColor(Color.WHITE);

			String[] lTabButtons = { LSA.Town.RecentNotification.get(), LSA.Town.MyHistory.get() };
			mVS_BellTab = new VS_Tab(getMLContent(), lTabButtons, 1080, 154, 68) {
				@Override
				public void onSelected(int position) {
					super.onSelected(position);
					mVP_Bell.setCurrentItem(position);
				}
			};

			mVS_BellTab.setTextColor(lTxtColor, Color.WHITE, Color.WHITE);
			mVS_BellTab.setDrawableColor(lTxtColor, Color.WHITE, lTxtColor, lTxtColor, lTxtColor, lFilledColor);
			addView(mVS_BellTab.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
			
			// 구분선
			MLImageView IV_line = new MLImageView(getMLContent());
			IV_line.setBackgroundDrawable(new ColorDrawable(Color.rgb(221, 221, 221)));
			addView(IV_line.getView(), 1080, 0.5f);

			// Sized by the number of tab buttons, whereas the adapter count comes from the enum.
			// createWhenNull checks bounds against this array.
			mLists = new List<?>[lTabButtons.length];
			mVP_Bell = new ViewPager(getMLActivity());
			mVP_Bell.setBackgroundColor(Color.WHITE);

			mVP_Bell.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int pPosition) {
					mVS_BellTab.setSelected(pPosition);
					// Stores the page so the constructor reopens it on the next build.
					Manager_Pref.C3Town_00Main_NotificationAndHistory_LastSelectedTabIndex.set(pPosition);
					createWhenNull(pPosition);
				}

				@Override
				public void onPageScrolled(int pPosition, float pPositionOffset, int pPositionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int pState) {
				}
			});
			mVP_Bell.setAdapter(new PagerAdapter() {
				@Override
				public int getCount() {
					return E_Town_NotificationAndHistory_Type.values().length;
				}

				@Override
				public int getItemPosition(Object pObject) {
					// Returning POSITION_NONE makes every notifyDataSetChanged re-instantiate the
					// pages, so a list created after the first layout is attached to the pager.
					return POSITION_NONE;
				}

				@Override
				public Object instantiateItem(ViewGroup pager, int pPosition) {
					List<?> list = mLists[pPosition];
					View v = null;
					// Returns null for a page whose list has not been created. A view is added
					// only when it has no parent, so it is never attached twice.
					if ((list != null) && (list.getView() != null)) {
						if (list.getView().getParent() == null) {
							pager.addView(list.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
						}
						v = list.getView();
					}
					return v;
				}

				@Override
				public void destroyItem(ViewGroup pager, int pPosition, Object pView) {
					pager.removeView((View)pView);
				}

				@Override
				public boolean isViewFromObject(View pView, Object pObject) {
					return pView == pObject;
				}
			});
			addView(mVP_Bell, MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand);

			// Opens on the stored page, creating its list and refreshing the adapter before
			// setCurrentItem so the page has a view to show.
			int position = Manager_Pref.C3Town_00Main_NotificationAndHistory_LastSelectedTabIndex.get();
			createWhenNull(position);
			mVP_Bell.getAdapter().notifyDataSetChanged();
			mVP_Bell.setCurrentItem(position);
			mVS_BellTab.setSelected(position);
		}
		
		
		/**
		 * Does nothing when the position is out of range or its list already exists. Otherwise it
		 * builds the List for the enum value at that position. The list's onResult turns each
		 * reply entry into a row and then clears the busy flag. The new list is loaded at once,
		 * stored in mLists and in mCurrentList, and the adapter is notified so the pager picks it
		 * up.
		 */
		private void createWhenNull(int pPosition) {
			if ((mLists != null) && (pPosition < mLists.length) && (mLists[pPosition] == null)) {
				switch (E_Town_NotificationAndHistory_Type.values()[pPosition]) {
					case Notification:
						mCurrentList = new List<JMM_User_TownNotification_History_List>(getMLContent(),
							(E_Town_NotificationAndHistory_Type.values()[pPosition]), new JMM_User_TownNotification_History_List()) {

							@Override
							public void onResult(JMM_User_TownNotification_History_List pJMM) {
								// Rows are appended only on result code 0; the no-more flag and
								// the busy flag are handled either way.
								if (pJMM.Reply_ZZ_ResultCode == 0) {
									for (int i = 0; i < pJMM.Reply_List_User_TownNotification_History.size(); i++) {
										CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownNotification> s = new CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownNotification>(new SNUser_TownNotification());
										s.mTownStructure = pJMM.Reply_List_User_TownNotification_History.get(i);
										mListView.addItem(s);
									}
								}
								
								if (pJMM.isNoMoreList()) { mListView.setNoMoreData(); }
								mListView.gettingEnd();
							}
						};
					break;
					case History:
						mCurrentList = new List<JMM_User_TownAction_History_List>(getMLContent(),
							(E_Town_NotificationAndHistory_Type.values()[pPosition]), new JMM_User_TownAction_History_List()) {

							@Override
							public void onResult(JMM_User_TownAction_History_List pJMM) {
								// Same handling as the notification list, using the action history
								// reply.
								if (pJMM.Reply_ZZ_ResultCode == 0) {
									for (int i = 0; i < pJMM.Reply_List_User_TownAction_History.size(); i++) {
										CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownAction> s = new CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownAction>(new SNUser_TownAction());
										s.mTownStructure = pJMM.Reply_List_User_TownAction_History.get(i);
										mListView.addItem(s);
									}
								}
								
								if (pJMM.isNoMoreList()) { mListView.setNoMoreData(); }
								mListView.gettingEnd();
							}
						};
					break;
					default:
					break;
				}
				if (mCurrentList != null) {
					mCurrentList.refresh();
					mLists[pPosition] = mCurrentList;
					mVP_Bell.getAdapter().notifyDataSetChanged();
				}
			}
		}

		public void onRefreshContents(int pRefreshContent, Object... pVargs) {
			switch (pRefreshContent) {
			
			// Codes -200, -100 and -101 reload every list created so far; pages that were never
			// opened stay null and are skipped.
			case -200:
			case -100:
				for (List<?> nl : mLists) {
					if (nl != null) {
						nl.refresh();
					}
				}
			break;
			case -101:
				for (List<?> nl : mLists) {
					if (nl != null) {
						nl.refresh();
					}
				}
			
			break;
			default:
			break;
		}
		}
		/**
		 * Only redraws rows that are already loaded, without sending any request.
		 */
		public void on3Resume() {
			for (List<?> nl : mLists) {
				if (nl != null) {
					nl.mListView.notifyDataSetChanged();
				} 
			}
		}
	
	}

	/**
	 * Generic paged list for one panel page. Subclasses implement onResult to add rows, and must
	 * call gettingEnd there, because this object is registered as the result listener for its own
	 * request. The style and the row item are chosen from the type passed in.
	 */
	private abstract static class List<T extends JMM____Common> extends MLLinearLayout implements OnJMMResultListener<T> {
		protected MLPullListView mListView;
		private T mJMMList;

		public List(MLContent pMLContent, E_Town_NotificationAndHistory_Type pType, T pJMM) {
			super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Vertical);

			MLPullListView.MLPullListView_Style lStyle = null;
			if (pType == E_Town_NotificationAndHistory_Type.Notification) {
				lStyle = MLPullListView.MLPullListView_Style.Notification;
			} else if (pType == E_Town_NotificationAndHistory_Type.History) {
				lStyle = MLPullListView.MLPullListView_Style.History;
			}
			mJMMList = pJMM;
			mListView = new MLPullListView(getMLContent(), lStyle);
			mListView.addCMListItem(new CMListItem_NotificationAndHistory(false, pType.name().toLowerCase()));

			mListView.setFastScrollEnabled(true);
			mListView.setNoMoreDataHeight(Tool_App.dp(10));
			((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<ListView> refreshView) {
					// Besides reloading, a pull-down also sends the update-count request with the
					// checked-time flag set.
					doOnMore(true);
					// 업데이트 시간 업데이트
					JMM_User_TownNotification_History_UpdateCount_Get jmm = new JMM_User_TownNotification_History_UpdateCount_Get();
					jmm.Call_Update_DateTime_LastTownNotificationChecked = true;
					Tool_App.createSender(jmm).start();
				}
			});
			mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
				@Override
				public void onLastItemVisible() {
					if (!mListView.isGetting() && !mListView.getNoMoreData()) { doOnMore(false); }
				}
			});

			addView(mListView.getView(), MLLinearLayout.MLLinearLayout_LayoutType.AllMatch);
		}

		/**
		 * Skipped while a request is running. Otherwise it resets paging and rows and then loads
		 * the first page.
		 */
		public void refresh() { if (!mListView.isGetting()) { mJMMList.initValueForList(); mListView.clear(); doOnMore(true); } }
		public void doOnMore(final boolean pIsRefresh) {
			if (mListView.isGetting()) { return; }
			if (!pIsRefresh && mJMMList.isNoMoreList()) { mListView.onRefreshComplete(); return; }
			if (pIsRefresh) { mJMMList.initValueForList(); }

			mListView.gettingStart();
			// Unlike the outer doOnMore, this one clears the rows before sending, so a refresh
			// shows an empty list until the reply arrives.
			if (pIsRefresh) { mListView.clear(); }
			Tool_App.createSender(mJMMList).setResultListener(this).start();
		}
	}
}
