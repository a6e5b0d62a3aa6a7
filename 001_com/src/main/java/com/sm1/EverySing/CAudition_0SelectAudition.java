/*
 * Shows auditions in a pull-to-refresh list, and tapping an entry opens the agreement step for
 * that audition along with the recording given to the screen. on0Create builds the title bar and
 * list and creates one request object, which is kept and resent for every load. doOnMore sends
 * that request, and its result listener fills the list, marks when no more data remains and ends
 * the loading state. onRefreshContents resets the request and the list for a few codes. The inner
 * row class lays out each card on a fixed 640-unit-wide scalable grid and binds audition data to
 * it.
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
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.cyrerio.everysing.server.message.JMM_Audition_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNAudition;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class CAudition_0SelectAudition extends MLContent
{
	/**
	 * Recording handed in by the caller and forwarded to the list item. It stays null when the
	 * no-argument constructor is used.
	 */
	public SNUserRecorded aUserRecorded = null;
	
	private MLPullListView mListView = null;
		/**
		 * on0Create must run before doOnMore or onRefreshContents, since both use this request and
		 * mListView without checks. initValueForList resets its list state before each refresh.
		 */
		private JMM_Audition_Get_List	mJMMList = null;
		
	public CAudition_0SelectAudition() {}
	
	public CAudition_0SelectAudition( SNUserRecorded pUserRecorded )
	{
		super();
		
		this.aUserRecorded = pUserRecorded;
	}
	
	@Override
	public void on0Create()
	{
		super.on0Create();
		
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Purple);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_audition_n, R.drawable.zt_top_btn_title_audition_n));
		lTitleBar.setTitle(LSA.Basic.Audition.get());
		// Close area on a 103 by 125 grid; tapping it finishes the activity with a slide-to-bottom
		// animation.
		MLScalableLayout mSL_Close = new MLScalableLayout(getMLContent(), 103, 125);
		lTitleBar.addRHSView(mSL_Close.getView());
		mSL_Close.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_close_purple_n, R.drawable.zt_top_btn_close_purple_p),	9.956139f , 19.956F, 85.08772f, 85.08772f);
		mSL_Close.getView().setOnClickListener( new View.OnClickListener()
		{ @Override public void onClick(View v) { getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out); getMLActivity().finish(); } } );
		
		this.getRoot().addView(lTitleBar.getView(),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.getRoot().setBackgroundColor(Clrs.Background.getARGB());
		this.getRoot().setGravity(Gravity.CENTER_HORIZONTAL);
		
		mListView = new MLPullListView(getMLContent());
		// Registers the row type, built with the recording that rows pass on when an audition is
		// chosen.
		mListView.addCMListItem(new CMListItem_Audition(aUserRecorded));
		((PullToRefreshListView)mListView.getView()).setOnRefreshListener( new PullToRefreshBase.OnRefreshListener<ListView>()
		{
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) { doOnMore(true); }
		});
		mListView.getView().setBackgroundColor(Clrs.Background_Audition.getARGB());
		mListView.getView().getRefreshableView().setBackgroundColor(Clrs.Background_Audition.getARGB());
		// Weight 1.0 lets the list take all height left below the title bar.
		this.getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		
		mJMMList = new JMM_Audition_Get_List();
	}
	
	@Override
	public void on3Resume()
	{
		super.on3Resume();
		
		// The IGAW session starts here and ends in on7Pause, both only while the preference is
		// enabled, so each start is paired with an end.
		if(Manager_Pref.CZZ_IGAWork_Enable.get()) { IgawCommon.startSession(Tool_App.getContext()); }
		Manager_Analytics.sendView("/audition");
	}
	
	@Override
	public void on7Pause()
	{
		super.on7Pause();
		
		if(Manager_Pref.CZZ_IGAWork_Enable.get()) { IgawCommon.endSession(); }
	}
	
	@Override
	public void onRefreshContents( int pRefreshContent, Object... pVargs ) 
	{
		super.onRefreshContents(pRefreshContent, pVargs);
		
		JMLog.e("onRefreshContents :" + pRefreshContent);
		
		switch( pRefreshContent )
		{
		// These three codes clear the list and reload from scratch; any other code is ignored.
		case -200:
		case -101:
		case -100:
			
			//리스트 초기화 후 재요청.
			mJMMList.initValueForList();
			mListView.clear();
			doOnMore(true);
			break;
			default:
			break;
		}
	}
	
	public void doOnMore(final boolean pIsRefresh)
	{
		JMLog.e("doOnMore isGetting:" + mListView.isGetting() + " IsRefresh:" + pIsRefresh);
		
		// While a request is in flight this returns at once, so repeated pulls cannot send
		// overlapping requests; gettingEnd in the listener lifts this guard.
		if(mListView.isGetting()){ return; }
		// With pIsRefresh false and isNoMoreList true, no request is sent and only the pull
		// indicator is stopped; every other case sends a request.
		if((pIsRefresh == false) && (mJMMList.isNoMoreList()))
		{
			mListView.onRefreshComplete();
		}
		else
		{
			if(pIsRefresh) { mJMMList.initValueForList(); }
			mListView.gettingStart();
			Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Audition_Get_List>()
			{ @Override public void onResult(JMM_Audition_Get_List jmm)
				{
					// Old rows are cleared only when the reply arrives, so they stay visible
					// during the load.
					if(pIsRefresh) { mListView.clear(); }
					// Rows are added only when the result code is 0; a non-zero code adds nothing,
					// but the lines below still run.
					if(jmm.Reply_ZZ_ResultCode == 0)
					{ for(int i=0; i<jmm.Reply_List_Audition.size(); ++i)
					  { mListView.addItem(jmm.Reply_List_Audition.get(i)); }
					}
					if(jmm.isNoMoreList()) { mListView.setNoMoreData(); }
					// Must run on every reply, or isGetting stays true and doOnMore ignores all
					// later loads.
					mListView.gettingEnd();
				} //onResult
			}).start();
		} //if...else...
	}
	
	/* =========================================================================================== *
	 * Inner Classes
	 * =========================================================================================== */
	
	public static class CMListItem_Audition extends CMListItemViewParent<SNAudition, LinearLayout>
	{
		/**
		 * Scalable card holding every view of one row; all coordinates below are on its
		 * 640-unit-wide grid.
		 */
		private ScalableLayout		mAB;
		
		private MLImageView			mIV_Thumbnail;
			private TextView		mTV_Name, mTV_Description;
			private ImageView		mIV_Ing, mIV_End;

		public SNUserRecorded aUserRecord;
		
		@Override public Class<SNAudition> getDataClass() { return SNAudition.class; }
		
		public CMListItem_Audition(){ aUserRecord = null; }
		public CMListItem_Audition( SNUserRecorded pUserRecord)
		{
			aUserRecord = pUserRecord;
		}
		@Override
		public void createView()
		{
			/* =========================================================================================== *
			 * 기본 구성
			 * =========================================================================================== */
			
			setView(new LinearLayout(getMLActivity()));
			getView().setOrientation(LinearLayout.VERTICAL);
			getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			
			// The white card spans y 26 to 320, so 320 units fit it exactly. The last row uses 346
			// to add 26 units of bottom margin, matching the 26 above each card.
			if(getPosition() < getContainer().getItemCount() - 1)
			{ mAB = new ScalableLayout(getMLActivity(), 640, 320); }
			else
			{ mAB = new ScalableLayout(getMLActivity(), 640, 346); }
			mAB.setBackgroundColor(Color.TRANSPARENT);
			// The whole card is the click target and opens the agreement step with this row's
			// audition and the stored recording.
			mAB.setOnClickListener( new View.OnClickListener()
			{ @Override public void onClick(View view) 
			  { getMLContent().startContent(new CAudition_1Agreement(getData(), aUserRecord)); }
			});
			getView().addView(mAB, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			
			// The white card covers x 20 to 620. The four one-unit divider lines frame the
			// thumbnail box from (29,35) to (611,205), around the thumbnail placed at (30,36) with
			// size 580 by 168.
			mAB.addNewImageView(new ColorDrawable( Color.WHITE			   ), 20, 26,				600, 294);
			mAB.addNewImageView(new ColorDrawable(Clrs.Divider.getARGB()), 29, 35, 582, 1);
			mAB.addNewImageView(new ColorDrawable(Clrs.Divider.getARGB()), 29, 204, 582, 1);
			mAB.addNewImageView(new ColorDrawable(Clrs.Divider.getARGB()), 29, 35, 1, 170);
			mAB.addNewImageView(new ColorDrawable(Clrs.Divider.getARGB()), 610, 35, 1, 170);
			
			mIV_Thumbnail = new MLImageView(getMLContent());
			mIV_Thumbnail.getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
			mIV_Thumbnail.getView().setDuplicateParentStateEnabled(true);
			mIV_Thumbnail.getView().setClickable(false); // ListItem 이 Click 되도록 한다.
			mIV_Thumbnail.setDefaultResID(R.drawable.zz_common_default_audition);
			mAB.addView(mIV_Thumbnail.getView(), 30, 36, 580, 168);
			
			// The name sits in a single bold black line at y 208, truncated with an ellipsis. The
			// description below it takes two gray lines at y 252.
			mTV_Name 		 = mAB.addNewTextView("", 34, 40, 208, 520, 50);
			mTV_Name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT); mTV_Name.setSingleLine(); mTV_Name.setEllipsize(TextUtils.TruncateAt.END); mTV_Name.setTypeface(Typeface.DEFAULT_BOLD); mTV_Name.setTextColor(Color.BLACK);
			mTV_Description  = mAB.addNewTextView("", 22, 40, 252, 420,  54);
			mTV_Description.setLines(2); mTV_Description.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT); mTV_Description.setEllipsize(TextUtils.TruncateAt.END); mTV_Description.setTextColor(Clrs.Text_Gray.getARGB());

			mAB.addNewImageView(new RD_Resource(R.drawable.zl_list_icon_arrow_slim_gray), 572, 242, 22, 38);
			// Both badges share the same spot at (529,24); setData makes exactly one of them
			// visible.
			mIV_Ing = mAB.addNewImageView(new RD_Resource(R.drawable.audition_auditionitem_icon_ing), 529, 24, 71, 49);
			mIV_End = mAB.addNewImageView(new RD_Resource(R.drawable.audition_auditionitem_icon_end), 529, 24, 71, 49);
			
			ImageView lIV_ArrowRight = mAB.addNewImageView(R.drawable.zl_list_icon_arrow_right, 672, 78.5f, 16, 25.5f);
			lIV_ArrowRight.setScaleType(ImageView.ScaleType.FIT_XY);
			
			// Added last so it lies over the whole card area. It is transparent normally and uses
			// 50-alpha black as its second state, which darkens the card when pressed.
			mAB.addNewImageView(Tool_App.createButtonDrawable(new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(Color.argb(50, 0, 0, 0))), 20, 26, 600, 294, true);
			
		}
		@Override
		public void setData(SNAudition pData)
		{
			// The thumbnail is drawn from the audition through RD_S3_CloudFront. The default
			// audition image was set in createView.
			mIV_Thumbnail.setImageDrawable(new RD_S3_CloudFront(pData));
			mTV_Name.setText(pData.mName);
			mTV_Description.setText(pData.mDescription_Short);
			
			// isAlive picks the in-progress badge; otherwise the ended badge is shown and the
			// other one is set to GONE.
			if(pData.isAlive()) { mIV_Ing.setVisibility(View.VISIBLE); mIV_End.setVisibility(View.GONE); }
			else 				{ mIV_Ing.setVisibility(View.GONE); mIV_End.setVisibility(View.VISIBLE); }
		}
	}

}
