/*
 * Shows a full-screen dialog listing the users who liked one posting, loaded from the server page
 * by page. The constructor builds a header strip with a title and a close button, adds a
 * pull-to-refresh list below it and starts the first load. Every load goes through doOnMore.
 * Pull-to-refresh and onRefreshContents call it with the refresh flag set, which resets paging and
 * clears the rows when the reply arrives; reaching the last row asks for the next page. doOnMore
 * returns early while the list reports it is getting, so overlapping loads are skipped.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.drawable.TopRoundRectDrawable;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_FollowUserInfo;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like_User_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_UserPostingLike_List extends Dialog__Parent_Blank
{
	static void log(String pLog)
	{
		JMLog.e("DialogS_UserPostingLike_List] " + pLog);
	}
	
	/**
	 * Holds the most recently shown dialog. show overwrites it, and the close button clears it
	 * only if it still points to the instance being closed.
	 */
	public static DialogS_UserPostingLike_List mDB = null;
	
	public static void show(MLContent mMLC, long pUserPostingUUID)
	{
		mDB = new DialogS_UserPostingLike_List(mMLC, pUserPostingUUID);
		mDB.show();
	}
	
	
	/***********************
	 * Values
	 ***********************/
	private MLPullListView 						mListView = null;
	/**
	 * One request message is reused for every page; initValueForList resets its paging state
	 * before a refresh.
	 */
	private JMM_UserPosting_Like_User_List 			mJMMList = null;
	private long mUserPostingUUID = 0;
	
	
	/***********************
	 * Construct
	 ***********************/
	public DialogS_UserPostingLike_List(MLContent pMLContent, long pUserPostingUUID)
	{
		super(pMLContent);
		
		
		mUserPostingUUID = pUserPostingUUID;
		
		
		// Modual Layout
		getDialog().setCancelable(true);
		// The back key can cancel the dialog, but a touch outside it cannot.
		getDialog().setCanceledOnTouchOutside(false);

    	Window lWindow = getDialog().getWindow();
    	// Copies the current window attributes so that only the size and the dim change; a
    	// dimAmount of 0.5 half-darkens whatever is behind the dialog.
    	WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(lWindow.getAttributes());
		lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.dimAmount = 0.5f;
		lWindow.setAttributes(lp);
		
		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT ));
		getRoot().removeAllViews();
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.MATCH_PARENT , Gravity.FILL));
		getRoot().setPadding(Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0));
		getRoot().setOrientation(LinearLayout.VERTICAL);
		
		
		
		// The header is laid out in a 1080 by 120 design space, and child positions use those
		// units; for example, the close button at x 962 with width 98 ends at 1060.
		final MLScalableLayout mAB = new MLScalableLayout(getMLContent(), 1080, 120);
		getRoot().addView(mAB.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	
		// Background
		{
			final TopRoundRectDrawable lCD_BackgroundN = new TopRoundRectDrawable(1080.0f, 230.0f, new RectF(0, 0, 0, 0), Color.rgb(237, 237, 237), 30.0f, 30.0f, Paint.Style.FILL_AND_STROKE);
			mAB.setBackgroundDrawable(lCD_BackgroundN);	
		}
		
		// Top Title
		{
			// The title box starts at x 40, is 900 units wide and allows two lines, cutting off
			// overflow at the end.
			final MLTextView mTV_Top = mAB.addNewTextView("", 40, 30, 0, 900, 120);
			mTV_Top.setLines(2);
			mTV_Top.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_Top.setEllipsize(TextUtils.TruncateAt.END);
			mTV_Top.setTextColor(Color.rgb(66, 66, 66));
			mTV_Top.getView().setText(LSA.Town.LikeUsers.get());
		}
		
		
		// Close
		{
			final MLImageView mIV_Close = new MLImageView(getMLContent());
			mAB.addView(mIV_Close.getView(), 962, 12, 98, 96);
			mIV_Close.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_dialog_list_close_btn_n, R.drawable.zz_dialog_list_close_btn_p));
			mIV_Close.getView().setOnClickListener(new View.OnClickListener() 
			{	
				@Override
				public void onClick(View v)
				{
					// Dismisses this dialog and drops the shared reference if it points here.
					DialogS_UserPostingLike_List.this.dismiss();
					if(mDB == DialogS_UserPostingLike_List.this) mDB = null;
				}
			});
		}
		
		
		
		
		
		
		final MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
		// A weight of 1 lets this frame take all the height left below the header.
		getRoot().addView(lFL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		
		
		
		
		
		
		mJMMList = new JMM_UserPosting_Like_User_List();
		// Points every page request at the posting passed to the constructor.
		mJMMList.Call_Target_UserPostingUUID = mUserPostingUUID;
		
		
		mListView = new MLPullListView(getMLContent());
		mListView.setEmptyText(LSA.Posting.BeTheFirstOneToLike.get());
		mListView.setFastScrollEnabled(false);
		mListView.addCMListItem(new CMListItem_FollowUserInfo());
		
		((PullToRefreshListView)mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() 
		{
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				DialogS_UserPostingLike_List.this.doOnMore(true);
			}
		});
		

		mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() 
		{
			@Override
			public void onLastItemVisible()
			{
				// Stops paging while a request is running or once the server has reported that no
				// more rows exist.
				if(mListView.isGetting() == true || mListView.getNoMoreData() == true) return;
		    	else DialogS_UserPostingLike_List.this.doOnMore(false);
			}
		});
		
		
		lFL_Main.addView(mListView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
		mListView.getView().setBackgroundColor(Clrs.Background_Header.getARGB());
		
		
		// Complete Action
		mJMMList.initValueForList();
		mListView.clear();
		doOnMore(true);
	}
	
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);
		switch(pRefreshContent)
		{
		// -101 only redraws the existing rows. -200 loads and then falls through to -100, which
		// resets and loads again; that second doOnMore returns early if the list still reports
		// getting.
		case -101:
			log("Logined");
			
			mListView.notifyDataSetChanged();
			break;
		case -200:
			log("FromUserAction");
			
			
			doOnMore(true);
			// falls through to the OnCreate handling
		case -100:
			log("OnCreate");
			
			
			mJMMList.initValueForList();
			mListView.clear();
			doOnMore(true);
			break;
		}
	}
	
	public void doOnMore(final boolean pIsRefresh)
	{
		DialogS_UserPostingLike_List.log("doOnMore");
		
		
		if(mListView.isGetting() == true) return;
		else
		{
			// A page request after the last page just ends the pull indicator and sends nothing.
			if(pIsRefresh == false && mJMMList.isNoMoreList() == true)
			{
				mListView.onRefreshComplete();
			}
			else
			{
				// A refresh restarts paging so the server returns the first page.
				if(pIsRefresh == true) mJMMList.initValueForList();
				
				
				mListView.gettingStart();
				Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_UserPosting_Like_User_List>() 
				{
					@Override
					public void onResult(JMM_UserPosting_Like_User_List pRes)
					{
						// The list is cleared only when the reply arrives, so the old rows stay
						// visible while the request runs.
						if(pIsRefresh == true) mListView.clear();
						if(pRes.Reply_ZZ_ResultCode == 0)
						{
							for(int i=0; i<pRes.Reply_List_UserPostingLike.size(); i++)
							{
								final CMListItem_FollowUserInfo.CMListItemData_FollowUserInfo s = new CMListItem_FollowUserInfo.CMListItemData_FollowUserInfo();
								s.mUser = pRes.Reply_List_UserPostingLike.get(i).mUser;
								s.mIsFollow = pRes.Reply_List_UserPostingLike.get(i).mIsFollow;
								// The rank is the row count before the add, so ranks run 0, 1, 2
								// and so on across pages; with 20 rows already shown, the next
								// page starts at 20.
								s.mUserRank = mListView.getItemCount();
								
								mListView.addItem(s);
							}
						}
						// This is checked even when the result code is not 0, so a failed reply
						// can still end paging.
						if(pRes.isNoMoreList() == true) mListView.setNoMoreData();
						
						
						// The getting state ends last, so the next doOnMore can only run after
						// this page's rows are added.
						mListView.gettingEnd();
					}
				}).start();
			}
		}
	}
	
}
