/*
 * Shows the signed-in user's applied auditions as a paged pull-to-refresh list and opens a detail
 * screen when a row is tapped. on0Create builds the title bar and list and wires pull-down and
 * end-of-list events to doOnMore. doOnMore sends the one shared mJMMList request and appends each
 * reply page to the list. The list's getting flag keeps a second request from starting while one
 * is in flight. onRefreshContents resets both the request and the list for certain refresh codes,
 * and CMListItem_AppliedAudition draws each row.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Applied_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied;

public class C4My_50AuditionList extends MLContent {

	/**
	 * Besides holding the rows, its getting flag and no-more-data flag decide whether doOnMore may
	 * send a request.
	 */
	private MLPullListView mListView = null;
	/**
	 * One request object is reused for every page, so it carries the paging position between
	 * calls; initValueForList puts it back to the first page.
	 */
	private JMM_User_Audition_Applied_Get_List mJMMList = null;
	private MLTextView mTV_Count;

	@Override
	public void on0Create() {
		super.on0Create();
		{
			CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
			lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_my_audition_n, R.drawable.zt_top_btn_title_my_audition_n));
			lTitleBar.setTitle(LSA.My.MyAuditionHistory.get());
			lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

			// Chromecast button
			if (Tool_App.isAbleToChromecast()) {
				lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
			}

			getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		{
			getRoot().setBackgroundColor(Clrs.Background.getARGB());
			mListView = new MLPullListView(getMLContent());
			mListView.addCMListItem(new CMListItem_AppliedAudition());
			((PullToRefreshListView)mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<ListView> refreshView) {
					doOnMore(true);
				}
			});
			// Reaching the last row loads the next page, but only when no request is running and
			// the last reply did not report the end of the list.
			mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
				@Override
				public void onLastItemVisible() {
					if(!mListView.isGetting() && !mListView.getNoMoreData()) {
						doOnMore(false);
					}
				}
			});
			// The weight of 1 lets the list take all the height left below the title bar.
			getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}

		mJMMList = new JMM_User_Audition_Applied_Get_List();
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);

		// Only these three codes reload the list; any other code is handled by the superclass
		// alone.
		switch(pRefreshContent) {
		case -200:
		case -101:
		case -100:
			mJMMList.initValueForList();
			mListView.clear();
			doOnMore(true);
			break;
		}
	}

	@Override
	public void on3Resume() {
		super.on3Resume();
		Manager_Analytics.sendView("/my/audition_history");
	}

	/**
	 * Does nothing while a request is in flight. A refresh resets paging and asks for page one;
	 * otherwise the next page is requested only if the last reply did not report the end. The
	 * reply is handled on the listener, and gettingEnd there clears the guard so the next call can
	 * send again.
	 */
	public void doOnMore(final boolean pIsRefresh) {
		if(!mListView.isGetting()) {
			if(pIsRefresh == true || mJMMList.isNoMoreList() == false) {
				if(pIsRefresh) {
					mJMMList.initValueForList();
				}

				mListView.gettingStart();
				Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_User_Audition_Applied_Get_List>() {
					@Override
					public void onResult(JMM_User_Audition_Applied_Get_List jmm) {
						// Clearing here, after the reply arrives, keeps the old rows on screen
						// while the refresh request is pending.
						if(pIsRefresh) {
							mListView.clear();
						}
						// A non-zero result code adds no rows, but the steps below still run, so
						// the list is never left marked as getting.
						if(jmm.Reply_ZZ_ResultCode == 0) {
							for(int i=0; i<jmm.Reply_List_AppliedAudition.size(); i++) {
								mListView.addItem(jmm.Reply_List_AppliedAudition.get(i));
							}
						}
						if(jmm.isNoMoreList()) {
							mListView.setNoMoreData();
						}
						mListView.gettingEnd();
					}		
				}).start();
			} else {
				// No page is requested here, so the refresh indicator is ended directly.
				mListView.onRefreshComplete();
			}
		}
	}

	/**
	 * One list row that binds a SNUser_Audition_Applied to a thumbnail, two text lines and a right
	 * arrow.
	 */
	private static class CMListItem_AppliedAudition extends CMListItemViewParent<SNUser_Audition_Applied, LinearLayout> {

		private ScalableLayout mSL;
		private MLImageView mIV_Thumbnail;
		private TextView mTV_Name, mTV_Description;

		@Override
		public Class<SNUser_Audition_Applied> getDataClass() {
			return SNUser_Audition_Applied.class;
		}

		public CMListItem_AppliedAudition() {
			super();
		}

		@Override
		public void createView() {
			setView(new LinearLayout(getMLActivity()));
			getView().setOrientation(LinearLayout.VERTICAL);
			getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

			{
				// Children below are placed in this 720 by 151 grid, and the layout scales them to
				// the real row width.
				mSL = new ScalableLayout(getMLActivity(), 720, 151);
				mSL.setBackgroundDrawable(Tool_App.createButtonDrawable(
						new ColorDrawable(Color.WHITE), 
						new ColorDrawable(Clrs.Background_Pressed.getARGB())));
				mSL.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// getData is read at tap time, so the detail screen gets whatever data the
						// row shows at that moment.
						getMLContent().startContent(new CAudition_Applied_Detail(getData()));
					}
				});
				// The border fills the last unit row of the 151-unit height, from y 150 to 151.
				mSL.addView(MLImageView.createBorder(getMLContent()), 0, 150, 720, 1); // 1px border
				getView().addView(mSL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

				// Thumbnail
				{
					mIV_Thumbnail = new MLImageView(getMLContent());
					mIV_Thumbnail.getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
					// The thumbnail takes on the row's pressed state but does not take taps
					// itself, so clicks reach mSL.
					mIV_Thumbnail.getView().setDuplicateParentStateEnabled(true);
					mIV_Thumbnail.getView().setClickable(false);
					mSL.addView(mIV_Thumbnail.getView(), 4, 4, 142, 142);
					// Added after the thumbnail with the same 4, 4, 142, 142 box, so the shadow is
					// drawn over the image.
					mSL.addView(MLImageView.createInnerShadown(getMLContent()), 4, 4, 142, 142);
				}

				{
					mTV_Name = mSL.addNewTextView("", 36, 170, 25, 420, 60);
					mTV_Name.setSingleLine();
					mTV_Name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					mTV_Name.setEllipsize(TextUtils.TruncateAt.END);
					mTV_Name.setTypeface(Typeface.DEFAULT_BOLD);
					mTV_Name.setTextColor(Color.BLACK);
				}
				{
					mTV_Description = mSL.addNewTextView("", 23, 170, 81, 420, 32);
					mTV_Description.setSingleLine();
					mTV_Description.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					mTV_Description.setEllipsize(TextUtils.TruncateAt.END);
					mTV_Description.setTypeface(Typeface.DEFAULT);
					mTV_Description.setTextColor(Clrs.Text_Gray.getARGB());
				}
				{
					ImageView lIV_ArrowRight = mSL.addNewImageView(new RD_Resource(R.drawable.zl_list_icon_arrow_right), 670, 62, 20, 32);
					lIV_ArrowRight.setScaleType(ImageView.ScaleType.FIT_XY);
				}
			}
		}

		@Override
		public void setData(SNUser_Audition_Applied pData) {
			// The thumbnail drawable is built from the whole data object, not from a single field.
			mIV_Thumbnail.setImageDrawable(new RD_S3_Direct(pData));
			mTV_Name.setText(pData.mAuditionName);
			mTV_Description.setText(pData.mUserRecordedName);
		}
	}
}
