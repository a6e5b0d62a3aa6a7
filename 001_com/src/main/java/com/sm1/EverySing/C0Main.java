/*
 * Builds the app's home screen: a top banner with the title bar and a language-specific logo,
 * above eight stacked tile buttons, all inside a pull-to-refresh scroll view laid out on a
 * 1080x2656 scalable grid. Each tile is a MainButton subclass, and some fetch server data when
 * refreshed. Each tile sets a shared per-tile flag when its data arrives, and the screen ends the
 * pull-to-refresh spinner once every tile reports done. On entry the tiles slide up from the
 * bottom unless that already happened within the last ten minutes. Clicking a tile slides the
 * banner and tiles away before its action runs, and the back key goes through an exit ad dialog or
 * a second-press-to-exit rule.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.dialog.specific.DialogS_ChromeCast_Intro;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Event;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Tutorial;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Circle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLPullScrollView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.sm1.EverySing.ui.view.specific.VS_Visitor;
import com.cyrerio.everysing.server.message.JMM_Town_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserChannel_ViewCount_Get;
import com.cyrerio.everysing.server.message.JMM_ZMain_Get_Events;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Image_Get;
import com.cyrerio.everysing.server.structure.E_Town_List_Type;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNBoard;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.Tool_Common;

/**
 * Tiles rest at y = index * 270 + 404 and are 363 units tall, so neighbours overlap by 93 units
 * and tile 0 overlaps the 630-high banner. For example, tile 0 rests at 404 and tile 7 rests at
 * 2294.
 */
public class C0Main extends MLContent {
	private CMTitleBar mTitleBar;
	
	private ScalableLayout mTop;
	private ScalableLayout mMain;
	
	private VS_AdView mAdView;

	/**
	 * Durations are in milliseconds. A tile's slide-in lasts ShowDuration * (8 - index), so tile 0
	 * takes 1680 ms and tile 7 takes 210 ms. A slide-away lasts HideDurationBasic + index *
	 * HideDurationAdd, so tile 0 takes 460 ms and tile 7 takes 950 ms.
	 */
	private static final int ShowDuration = 210;
	private static final int HideDurationBasic = 460;
	private static final int HideDurationAdd = 70;
	
	/**
	 * Set by the constructor, read once by on0Create when the tiles are added, then cleared so
	 * later code never sees it as true.
	 */
	private boolean aNeedAnimation = false;

	static void log(String pLog){
		JMLog.e("C0Main] " + pLog);
	}
	/**
	 * Animates unless the stored time lies within [now - 600000, now]. A stored time in the future
	 * also counts as stale and triggers the animation. Storing now when animating makes any home
	 * screen built in the next ten minutes skip the slide-in.
	 */
	public C0Main(){
		if(!(Manager_Pref.C00_Main_LastAnimationedTime.get() >= JMDate.getCurrentTime() - 10 * 60 * 1000
				&& Manager_Pref.C00_Main_LastAnimationedTime.get() <= JMDate.getCurrentTime())){
			this.aNeedAnimation = true;
			Manager_Pref.C00_Main_LastAnimationedTime.set(JMDate.getCurrentTime());
		}
		else{
			this.aNeedAnimation = false;	
		}
	}
	/**
	 * Backdates the stored time by one day and leaves aNeedAnimation false for this instance. Only
	 * a later instance built with the no-argument constructor sees the stale time and animates.
	 */
	public C0Main(boolean pForceAnimation){
		if(pForceAnimation)
			Manager_Pref.C00_Main_LastAnimationedTime.set(JMDate.getCurrentTime() - 86400 * 1000);
			
	}
	/**
	 * Wraps the pull-to-refresh ScrollView. A pull from the top reports through
	 * onRefreshContents(-200).
	 */
	private MLPullScrollView mPullRefreshScrollView = null;
	/**
	 * The array order fixes each tile's index, which sets its resting position, its animation
	 * timings and its place in the click sequence.
	 */
	private MainButton[] mMBs = null;
	/**
	 * Time of the previous unconsumed back press; 0 means none, which can never fall inside the
	 * ten-second window.
	 */
	private long mLastBackPressedTime = 0;
	
	@Override
	public void on0Create() {
		super.on0Create();

		Tool_App.getSoftKeyModel2();
		
		mPullRefreshScrollView = new MLPullScrollView(this.getMLContent(), PullToRefreshBase.Mode.PULL_FROM_START);
		mPullRefreshScrollView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		mPullRefreshScrollView.getView().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				onRefreshContents(-200);
			}
		});
		// Weight 1 lets the scroll view fill the root's remaining height.
		this.getRoot().addView(mPullRefreshScrollView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		
		
		// Holds the banner and every tile. Children are positioned in these 1080x2656 virtual
		// units and moved later by the animations.
		mMain = new ScalableLayout(this.getMLActivity(), 1080, 2656);
		mPullRefreshScrollView.setChildView(mMain);
		
		// The banner is 630 units high, and tiles start at 404, so tile 0 is drawn over its lower
		// part.
		mTop = new ScalableLayout(this.getMLActivity(), 1080, 630);
		mMain.addView(mTop, 0, 0, 1080, 630);
		{
			mTitleBar = new CMTitleBar(this.getMLContent(), CMTitleBar.ColorType.White);
			if(Tool_App.isAbleToTabjoy())
				mTitleBar.addRHSView_Tabjoy(CMTitleBar.VIPColorType.Gray);
			mTitleBar.addRHSView_Search();
			mTop.addView(mTitleBar.getView(), 0, 0, 1080, 150);
			
			if(Tool_App.getLanguage() == JMLanguage.Korean){
				mTop.addNewImageView(new RD_Resource(R.drawable.c0main_img_logo_ko), 210, 178, 619, 258);
			}
			else if(Tool_App.getLanguage() == JMLanguage.Chinese ||
					Tool_App.getLanguage() == JMLanguage.Chinese_Simplified ||
					Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan	){
				mTop.addNewImageView(new RD_Resource(R.drawable.c0main_img_logo_ch), 210, 178, 619, 258);
			}
			else{
				mTop.addNewImageView(new RD_Resource(R.drawable.c0main_img_logo), 210, 178, 619, 258);
			}
		}
		
		{		
			// Positions on screen follow this order: Duo at index 0, Event at 1, and so on down to
			// SongBook at 7.
			mMBs = new MainButton[]{	new MB0Duo(), 
												new MB2Event(), 
												new MB0Sing(),
												new MB4Town(), 
												new MB3My(),
												new MB5GlobalAudition(),
												new MB0SingWithStar(),
												new MB1SongBook()
											};
			
			// Each tile starts its own data request before it is placed. addView puts a tile at
			// its resting position, or below the grid followed by a slide-in.
			for(int i = 0; i < mMBs.length; i ++){
				mMBs[i].refreshMainButton();
				mMBs[i].addView(i, aNeedAnimation);
			}
			aNeedAnimation = false;
			
			// The dialogs are chained through their result callbacks, so each one shows only after
			// the previous one is dismissed. The media-route button joins the title bar only after
			// the last callback.
			DialogS_Tutorial.showIf(this.getMLContent(), new OnDialogResultListener<Dialog__Parent_Blank>() {
				public void onDialogResult(Dialog__Parent_Blank pDialog) {
					DialogS_ChromeCast_Intro.showIf(C0Main.this.getMLContent(), new OnDialogResultListener<Dialog__Parent_Blank>() {
						public void onDialogResult(Dialog__Parent_Blank pDialog) {
							DialogS_Event.showIf(C0Main.this.getMLContent());
							if(Tool_App.isAbleToChromecast()) {
								mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(C0Main.this.getMLContent()).getView());
							}
						}
					});
				}
			});
			
			
			// Created up front for the exit path in onPressed_Back. It is started in on3Resume.
			mAdView = new VS_AdView(this.getMLContent(), VS_AdView.VS_AdView_Type.Dialog_Exit, false, 0, 0);
		}
		
	}



	@Override
	public void on3Resume() {
		super.on3Resume();
		
		Manager_Analytics.sendView("/main");
		
		if(mAdView != null)
			mAdView.on3Resume();
	}
	@Override
	public void on7Pause() {
		super.on7Pause();
		// A click animation leaves tiles above or below the visible area. Clearing the animations
		// and snapping the banner and every tile back to rest means that returning to this screen
		// shows the normal layout.
		for(int i = 0 ; i < mMBs.length ; i++){
			mMBs[i].getView().clearAnimation();
		}
		mMain.moveChildView(mTop, 0, 0);
		
		for(int i = 0; i < mMBs.length; i ++){
			mMain.moveChildView(mMBs[i].getView(), 0, i * 270 + 404, 1080, 363);
			
		}		
		mMain.requestLayout();
		
	}
	@Override
	public void on9Destroy() {
		super.on9Destroy();
		
		// Every pending server callback and rolling runnable in the tiles checks this flag.
		// Setting it here stops them from touching views after destruction.
		for(int i = 0; i < mMBs.length; i ++){
			mMBs[i].mIsDestroied = true;
		}
		if(mAdView != null){
			mAdView.on9Destroy();
			mAdView = null;
		}
	}
	
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);
		switch(pRefreshContent){
		// -200 comes from a pull-to-refresh. It shares this branch with -101 and the VIP refresh
		// code; the three are handled the same way.
		case -200:
		case -101:
		case Tool_App.RefreshContents_My_VIP:
			refresh();
			log("devtag01 is main logined");
			// While the ad-enable preference is true, a refresh discards the exit ad view.
			// onPressed_Back creates a new one when it is next needed.
			if(Manager_Pref.CZZ_EverSing_Ad_Enable.get() && mAdView != null){
				mAdView.on9Destroy();
				mAdView = null;
			}
			break;
		}
	}
	
	/**
	 * Each tile re-runs its refresh, which may start a server request. The title bar then redraws
	 * its VIP icon.
	 */
	private void refresh(){
		for(int i = 0; i < mMBs.length; i ++)
			mMBs[i].refreshMainButton();
		mTitleBar.drawVIPIcon();
	}
	/**
	 * Called from tile callbacks as replies arrive. The spinner stops only when all eight flags
	 * are true. For example, if the Town reply arrives while Event is still waiting, the spinner
	 * stays until Event replies. Tiles that never clear their flag always count as done.
	 */
	private void refreshedAllButtons(){
		boolean lIsAllRefreshed = true;
		for(int i = 0; i < mMBs.length; i ++){
			if(!mMBs[i].isRefreshedMainButton()){
				lIsAllRefreshed = false;
				break;
			}
		}
		if(lIsAllRefreshed){
			mPullRefreshScrollView.getView().onRefreshComplete();
		}
	}
	
	@Override
	public boolean onPressed_Back() {
		// The base content handles back first. The exit logic runs only when the base did not
		// consume the press.
		if(!super.onPressed_Back()){
			if(Tool_App.getCountry() == JMCountry.Korea && Manager_Pref.CZZ_EverSing_Ad_Enable.get()){
				// The ad view may have been dropped by onRefreshContents. It is rebuilt here and
				// resumed directly, because on3Resume will not run again for this press.
				if(mAdView == null){
					log("devtag01 cauly call 2");
					mAdView = new VS_AdView(this.getMLContent(), VS_AdView.VS_AdView_Type.Dialog_Exit, false, 0, 0);
					mAdView.on3Resume();
				}
				// When the ad view reports isIAdView, its dialog handles the exit and the
				// double-press rule is skipped.
				if(mAdView.isIAdView()){
					log("devtag01 cauly call 3");
					mAdView.startCaulyDialog();
				}else{
					// Example: a press at t = 1000 stores 1000. A press at t = 9000 passes both
					// tests and exits. A press at t = 12000 fails the first test, shows the toast
					// and stores 12000 again.
					long now = JMDate.getCurrentTime();
					// a second back press within 10 seconds ends the app
					if(mLastBackPressedTime >= now - 10000 && now >= mLastBackPressedTime){
						// Ends the analytics session, finishes the activity, then terminates the
						// process with System.exit(0).
						IgawCommon.endSession();
						getMLActivity().finish();
						System.exit(0);
					}else{
						Tool_App.toastL(LSA.Basic.IfYouWishToEndService.get());
						mLastBackPressedTime = now;
					}
				}
			}else{
				long now = JMDate.getCurrentTime();
				// The check now >= mLastBackPressedTime means a clock that moved backward starts a
				// new window instead of exiting.
				if(mLastBackPressedTime >= now - 10000 && now >= mLastBackPressedTime){
					IgawCommon.endSession();
					getMLActivity().finish();
					System.exit(0);
				}else{
					Tool_App.toastL(LSA.Basic.IfYouWishToEndService.get());
					mLastBackPressedTime = now;
				}
			}
		}
		// Always returns true, so the back key never reaches the default handling that would close
		// the activity without the checks above.
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Moves its target by calling moveChildView on mMain on every frame and ignores the
	 * Transformation. The view's real layout position therefore changes and stays changed when the
	 * animation ends, which is why on7Pause snaps it back. Index -1 means the banner.
	 */
	private class Animation_Hide extends Animation{
		private int mIndex;
		private boolean mToUp;
		public Animation_Hide(int pIndex, boolean pToUp){
			mIndex = pIndex;
			mToUp = pToUp;
			
			// Example: index 2 lasts 460 + 140 = 600 ms. The banner, at index -1, lasts 390 ms.
			setDuration(HideDurationBasic + mIndex * HideDurationAdd);
		}
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			if(mToUp){
				// The banner rises 536 units, so at the end it sits at y = -536.
				if(mIndex < 0){
					mMain.moveChildView(mTop, 0, -536 * interpolatedTime);
				}else{
					// The clicked tile moves from its resting y to -363, one full tile height
					// above the top. For example, tile 2 moves from 944 to -363.
					mMain.moveChildView(mMBs[mIndex].getView(), 
										0, 
										(mIndex * 270 + 404) + (-(mIndex * 270 + 404) - (363)) * interpolatedTime,
										1080, 
										363);
				}					
			}else{
				// Tiles that were not clicked sink to y = 2656, the bottom edge of the grid. For
				// example, tile 2 moves from 944 to 2656.
				mMain.moveChildView(mMBs[mIndex].getView(), 
									0, 
									(mIndex * 270 + 404) + (2656 - (mIndex * 270 + 404)) * (interpolatedTime),
									1080, 
									363);
				
			}
				
			mMain.requestLayout();
			
		}
	}
	/**
	 * Reverses the downward slide: at t = 0 the tile sits at 2656 and at t = 1 it is at rest. All
	 * tiles start together, and the upper ones get longer durations.
	 */
	private class Animation_Show extends Animation{
		private int mIndex;
		public Animation_Show(int pIndex){
			mIndex = pIndex;
			// Reads mMBs.length, so mMBs must be assigned before any tile's addView runs with
			// animation. on0Create assigns the array before its loop.
			setDuration(ShowDuration * (mMBs.length - mIndex));
		}
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			mMain.moveChildView(mMBs[mIndex].getView(), 
								0, 
								(mIndex * 270 + 404) + (2656 - (mIndex * 270 + 404)) * (1 - interpolatedTime),
								1080, 
								363);
			mMain.requestLayout();
			
		}
	}
	
	/**
	 * Each tile is its own 1080x363 layout with a background image. A click checks for login, then
	 * runs onClickDo. Subclasses customise behaviour through needForLogined, needForAnimation,
	 * refreshMainButton and onDeployed, and must implement onMainButtonClicked.
	 */
	private abstract class MainButton extends MLCommonView<ScalableLayout> {
		/**
		 * Set by C0Main.on9Destroy. Subclass callbacks check it before updating views.
		 */
		protected boolean mIsDestroied = false;
		protected ImageView mIV_Back;
		private int mIndex;
		private boolean mAnimation = false;
		/**
		 * Starts true, so a tile that never fetches data never blocks refreshedAllButtons.
		 */
		private boolean mIsRefreshed = true;
		
		public MainButton(int pResID){
			super(C0Main.this);
			this.setView(new ScalableLayout(getMLActivity(), 1080, 363){});
			
			mIV_Back = new ImageView(getMLActivity());
			mIV_Back.setImageResource(pResID);
			// The background image is offset 66 units down inside the tile, so its top 66 units
			// are left uncovered by it.
			this.getView().addView(mIV_Back, -1, 66, 1083, 364);
			mIV_Back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When the tile needs login and the user is not logged in, the login screen
					// opens instead. The tile's action is not run from this click.
					if(MainButton.this.needForLogined() && !Manager_Login.isLogined()){
						getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
						getMLActivity().startActivity(new CZZ_MLContentRoot(new CUser_Login()));
					}else
						onClickDo();
					
				}
			});
		}
		protected ImageView getMainImageView(){
			return mIV_Back;
		}
		/**
		 * Records the index that positions this tile and sets its hide timing. With animation the
		 * tile is added at y = 2656, below the grid, and then slid up.
		 */
		public void addView(int pIndex, boolean pAnimation){
			mIndex = pIndex;
			mAnimation = pAnimation;
			log("animation :" + pAnimation);
			if(pAnimation){
				mMain.addView(getView(), 0, 2656, 1080, 363);
				animShow();
			}else{
				mMain.addView(getView(), 0, (mIndex * 270 + 404), 1080, 363);
			}
		}
		
		public void animShow(){
			this.getView().startAnimation(new Animation_Show(mIndex));
			
			// Fires after ShowDuration * 8 = 1680 ms, the length of tile 0's slide-in, the longest
			// one. It runs only on the animated path. Tiles whose onDeployed calls
			// refreshMainButton therefore fetch again after sliding in, on top of the fetch made
			// in on0Create.
			Tool_App.postDelayed(new Runnable() {
				@Override
				public void run() {
					onDeployed();
				}
			}, ShowDuration * mMBs.length);
		}
		
		public boolean isRefreshedMainButton() {
			return mIsRefreshed;
		}
		public void setIsRefreshedMainButton(boolean pIsRefreshed){
			mIsRefreshed = pIsRefreshed;
		}
		/**
		 * No-op in the base class. Overrides that fetch data clear the refreshed flag first and
		 * set it again in their reply callback.
		 */
		public void refreshMainButton(){
			
		}
		/**
		 * Hides the banner and every tile: the clicked tile moves up and the others move down. The
		 * action is posted 10 ms after this tile's own hide finishes. For example, tile 4 runs it
		 * after 460 + 280 + 10 = 750 ms, while tiles with a higher index may still be moving.
		 */
		protected void startAnimationWithClick(final Runnable pRunnable){
			mTop.startAnimation(new Animation_Hide(-1, true));
			
			for(int i = 0; i < mMBs.length; i ++){
				mMBs[i].getView().startAnimation(new Animation_Hide(i, mIndex == i ));
			}
			
			Tool_App.postDelayed(pRunnable, 
					(mIndex* HideDurationAdd + HideDurationBasic + 10)
					);
		}
		
		/**
		 * Without the hide animation, the action is posted rather than run inline, so it executes
		 * after the current click event returns.
		 */
		private void onClickDo(){
			if (this.needForAnimation()) {
				startAnimationWithClick(new Runnable() {
					@Override
					public void run() {
						MainButton.this.onMainButtonClicked();
					}
				});
			} else {
				Tool_App.post(new Runnable() {
					@Override
					public void run() {
						MainButton.this.onMainButtonClicked();
					}
				});
			}
		}
		
		public boolean needForLogined() {
			return false;
		}
		
		public boolean needForAnimation() {
			return true;
		}
		
		public void onDeployed(){
			
		}
		public abstract void onMainButtonClicked();
	}

	/**
	 * Opens the audition selection screen in a new activity that slides up from the bottom. The
	 * home screen stays in place, because needForAnimation returns false.
	 */
	private class MB5GlobalAudition extends MainButton{
		public MB5GlobalAudition(){
			super(R.drawable.c0main_img_5purple);
			
			TextView lTV_Title = this.getView().addNewTextView(LSA.Basic.Zone_audition_big.get(), 62, 185, 125,  750,  130);
			lTV_Title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Title.setTextColor(Color.WHITE);
			lTV_Title.setTypeface(Typeface.DEFAULT_BOLD);
			
			TextView lTV_SubTitle = this.getView().addNewTextView(LSA.Basic.Zone_audition_small.get(), 36, 185, 215,  750,  80);
			lTV_SubTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_SubTitle.setTextColor(Color.WHITE);
		}
		@Override
		public boolean needForAnimation() {
			return false;
		}
		@Override
		public void onMainButtonClicked() {
			getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
			getMLActivity().startActivity(new CZZ_MLContentRoot(new CAudition_0SelectAudition()));
		}
	}

	private class MB0SingWithStar extends MainButton{
		private TextView mTV_Number;
		private TextView mTV_SubTitle;
		public MB0SingWithStar(){
			super(R.drawable.c0_home_singwithstar);
			
			TextView lTV_Title = this.getView().addNewTextView(LSA.u("sing with star"), 83, 185, 116, 895,  130);
			lTV_Title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Title.setTextColor(Color.WHITE);
			lTV_Title.setTypeface(Typeface.DEFAULT_BOLD);
			
			mTV_SubTitle = this.getView().addNewTextView(LSA.Home.SingWithStar.get(), 36, 185, 221,  780,  80);
			mTV_SubTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_SubTitle.setTextColor(Color.WHITE);
		}

		@Override
		public void onMainButtonClicked() {
			Manager_Pref.C3Town_00Main_LastSelectedTabIndex.set(0);
			// Resets the Town screen's remembered tab to 0 before switching to tab 3, so the new
			// Town main screen opens on its first tab.
			C00Root.setTab(3, true, new C3Town_00Main());
		}
	}
	/**
	 * The featured-duo request is made once, in the constructor, not in refreshMainButton, so a
	 * pull-to-refresh does not fetch it again.
	 */
	private class MB0Duo extends MainButton{
		private ImageView mIV_Main;
		private TextView mTV_Number;
		private TextView mTV_SubTitle;
		private SNUser mUser;
		private long mUUID;
		
		public MB0Duo(){
			super(R.drawable.c0_home_duo);
			// This is the tile's background ImageView, so the server image replaces the background
			// rather than being drawn over it.
			mIV_Main = getMainImageView();
			
			JMM_ZZ_FantasticDuo_Image_Get jmm = new JMM_ZZ_FantasticDuo_Image_Get();
			Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZZ_FantasticDuo_Image_Get>() {
				@Override
				public void onResult(JMM_ZZ_FantasticDuo_Image_Get jmm) {
					// On failure, or after destroy, nothing is stored and mUser stays null, so a
					// click shows the unavailable toast.
					if(!mIsDestroied && jmm.isSuccess()){
						
							mUser = jmm.Reply_FD.mUser;
							mUUID = jmm.Reply_FD.mDuoUUID;
							
							// The duo id and top-image size are kept in preferences, where other
							// screens can read them.
							Manager_Pref.czz_fantastic_duo_uuid.set(mUUID);
							Manager_Pref.czz_fantastic_duo_town_image_width.set(jmm.Reply_FD.mWidth_TopImage);
							Manager_Pref.czz_fantastic_duo_town_image_height.set(jmm.Reply_FD.mHeight_TopImage);
							log("imagesize = width=" + jmm.Reply_FD.mWidth_TopImage +" height="+ jmm.Reply_FD.mHeight_TopImage);
							
							String s3Key = Tool_Common.getS3Key_FD_MainBanner_Image(mUUID);
							// The fallback bitmap is the tile's own default background, shown
							// until the remote image loads or if it does not load.
							mIV_Main.setImageDrawable(new RD_S3_CloudFront(s3Key).setDefaultBitmapResource(R.drawable.c0_home_duo));
					}
				}
			}).start();
		}
		
		@Override
		public void onMainButtonClicked() {
			if(mUser != null)
				C00Root.setTab(3, true, new C3Town_12UserChannel(mUser));
			else
				Tool_App.toast(LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
		}
	}
	
	/**
	 * Event banner carousel. mEvents holds the fetched boards, and mIDX_Event is -1 until the
	 * first roll. The image auto-advances every 12 seconds, and the left and right arrows step
	 * through the events manually.
	 */
	private class MB2Event extends MainButton{
		private JMVector<SNBoard> mEvents;
		private ImageView mIV_Event;
		private ImageView[] mIV_Rounds;
		private int mIDX_Round = -1;
		private int mIDX_Event = -1;
		private ScalableLayout mAB_Left;
		private ScalableLayout mAB_Right;
		public MB2Event(){
			super(R.drawable.c0main_img_2gray);
			// Five indicator dots, spaced 44 units apart starting at x = 430. They stay visible
			// only while no events have loaded.
			mIV_Rounds = new ImageView[5];
			mEvents = new JMVector<SNBoard>();
			
			mIV_Event = this.getView().addNewImageView(new RD_Resource(R.drawable.c0main_event_img), 0, 83, 1080, 342);
			mAB_Left = new ScalableLayout(getMLActivity(), 134, 134);
			mAB_Left.setClickable(true);
			mAB_Left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pV) {
					// Arrow clicks are ignored until at least one event has loaded.
					if (!mIsDestroied && mEvents.size() > 0) {
						mRunnable_Roll_Prev.run();
					}
				}
			});
			mAB_Left.addNewImageView(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0main_event_left_btn_n),
					new RD_Resource(R.drawable.c0main_event_left_btn_p)), 0, 0, 134, 134, true);									
			this.getView().addView(mAB_Left, 16, 156, 134, 134);
			
			for(int i = 0; i < mIV_Rounds.length; i ++){
				mIV_Rounds[i] = this.getView().addNewImageView(	Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0main_event_round_n), 
																				new RD_Resource(R.drawable.c0main_event_round_p)), 
																				(430 + i * 44), 
																				176, 
																				82, 
																				82,
																				false);
			}
			mAB_Right = new ScalableLayout(getMLActivity(), 134, 134);
			mAB_Right.setClickable(true);
			mAB_Right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pV) {
					if (!mIsDestroied && mEvents.size() > 0) {
						mRunnable_Roll_Next.run();
					}
				}
			});
			mAB_Right.addNewImageView(	Tool_App.createButtonDrawable(R.drawable.c0main_event_right_btn_n, 
																R.drawable.c0main_event_right_btn_p,
																R.drawable.c0main_event_right_btn_p),
																		0, 0, 134, 134, true);									
			this.getView().addView(mAB_Right, 930, 156, 134, 134);
			
		}
		@Override
		public void onDeployed() {
			refreshMainButton();
		}
		@Override
		public void refreshMainButton() {
			super.refreshMainButton();
			
			// Marked not refreshed until the reply arrives. Any reply counts, success or failure,
			// unless the screen has been destroyed.
			this.setIsRefreshedMainButton(false);
			Tool_App.createSender(new JMM_ZMain_Get_Events()).setResultListener(new OnJMMResultListener<JMM_ZMain_Get_Events>() {
				@Override
				public void onResult(JMM_ZMain_Get_Events jmm) {
					if (!mIsDestroied) {
						MB2Event.this.setIsRefreshedMainButton(true);
						refreshedAllButtons();
						
						if(jmm.isSuccess()){
							// The old list is replaced. mRunnable_Round then loads the first image
							// and starts the 12-second cycle.
							mEvents.clear();
							if(jmm.Reply_Events.size() > 0){
								mEvents.add(jmm.Reply_Events);
								mAB_Left.setVisibility(View.VISIBLE);
								mAB_Right.setVisibility(View.VISIBLE);
								mRunnable_Round.run();
							}else{
								mAB_Left.setVisibility(View.INVISIBLE);
								mAB_Right.setVisibility(View.INVISIBLE);									
							}
						}
					}
				}
			}).start();
		}
		
		@Override
		public void onMainButtonClicked() {			
			if(!mIsDestroied){
				// Opens the shown event's mobile page when the index is valid. Otherwise it opens
				// the general event board page with the app's board language and country as query
				// values.
				if(mIDX_Event >= 0 && mEvents.size() > mIDX_Event)
					C00Root.setTab(4, true, new C4My_60Events(Tool_Common.getEventURL_Mobile(mEvents.get(mIDX_Event).mBoardUUID)));
				else{
					C00Root.setTab(4, true,
							new C4My_60Events("http://board.example/event.sm?lang=" + Tool_App.getBoardLang() + "&country=" + Tool_App.getCountryISO()));
				}
			}
		}
		/**
		 * Manual step backward. Both pending rolls are cancelled first, so a click restarts the
		 * 12-second timer instead of adding a second one. The next automatic roll is always
		 * forward.
		 */
		private Runnable mRunnable_Roll_Prev = new Runnable() {
			@Override
			public void run() {
				if (!mIsDestroied) {
					Tool_App.postCancel(mRunnable_Roll_Prev);
					Tool_App.postCancel(mRunnable_Roll_Next);
					{
						// Rolling is allowed when there are several events, or when nothing has
						// been shown yet. With exactly one event, only the first roll loads an
						// image.
						final boolean lCanRoll = (mEvents.size() > 1) || mIDX_Event < 0;
						if (lCanRoll) {
							// Adding the size before the remainder keeps the index non-negative.
							// For example, with 3 events, index 0 goes to (0 - 1 + 3) % 3 = 2, and
							// index -1 goes to 1.
							mIDX_Event = (mIDX_Event - 1 + mEvents.size()) % mEvents.size();
							// The old image is cleared before the new drawable is set, so it does
							// not stay visible while the new one loads.
							mIV_Event.setImageBitmap(null);
							mIV_Event.setImageDrawable(new RD_S3_CloudFront(mEvents.get(mIDX_Event)).setDefaultBitmapResource(R.drawable.aa_transparent));
						}
					}
					
					if (!mIsDestroied) {
						Tool_App.postDelayed(mRunnable_Roll_Next, 3000 * 4);
					}
				}
			}
		};
		private Runnable mRunnable_Roll_Next = new Runnable() {
			@Override
			public void run() {
				if (!mIsDestroied) {
					Tool_App.postCancel(mRunnable_Roll_Prev);
					Tool_App.postCancel(mRunnable_Roll_Next);
					{
						final boolean lCanRoll = (mEvents.size() > 1) || mIDX_Event < 0;
						if (lCanRoll) {
							// Starting from -1, the first forward roll shows event 0. With 3
							// events, index 2 wraps to 0.
							mIDX_Event = (mIDX_Event + 1) % mEvents.size();
							mIV_Event.setImageBitmap(null);
							mIV_Event.setImageDrawable(new RD_S3_CloudFront(mEvents.get(mIDX_Event)).setDefaultBitmapResource(R.drawable.aa_transparent));
						}
					}
					
					if (!mIsDestroied) {
						Tool_App.postDelayed(mRunnable_Roll_Next, 3000 * 4);
					}
				}
			}
		};
		/**
		 * Advances the highlighted dot and disables the current one. Once events exist it rolls
		 * forward once, which starts the 12-second cycle, and hides the dots. The arrows show only
		 * when there is more than one event. With no events it re-posts itself every 1000 ms.
		 */
		private Runnable mRunnable_Round = new Runnable() {
			@Override
			public void run() {
				if (!mIsDestroied) {
					mIDX_Round = (mIDX_Round + 1) % mIV_Rounds.length;
					for (int i = 0; i < mIV_Rounds.length; i ++) {
						mIV_Rounds[i].setEnabled(mIDX_Round != i);
					}
					if(mEvents.size() > 1){
						mRunnable_Roll_Next.run();
						for(int i = 0; i < mIV_Rounds.length; i ++){
							mIV_Rounds[i].setVisibility(View.INVISIBLE);
						}
						mAB_Left.setVisibility(View.VISIBLE);
						mAB_Right.setVisibility(View.VISIBLE);
					}else if(mEvents.size() == 1){
						mRunnable_Roll_Next.run();
						for(int i = 0; i < mIV_Rounds.length; i ++){
							mIV_Rounds[i].setVisibility(View.INVISIBLE);
						}
						mAB_Left.setVisibility(View.INVISIBLE);
						mAB_Right.setVisibility(View.INVISIBLE);
					}
					else{
						mAB_Left.setVisibility(View.INVISIBLE);
						mAB_Right.setVisibility(View.INVISIBLE);
						Tool_App.postDelayed(this, 1000);
					}						
				}
			}
		};
	}	

	/**
	 * Switches straight to tab 2. The tile only sets its texts.
	 */
	private class MB1SongBook extends MainButton{
		public MB1SongBook(){
			super(R.drawable.c0main_img_1red);
			
			TextView lTV_Title = this.getView().addNewTextView(LSA.Basic.Zone_songbook.get(), 68, 185, 119,  450,  130);
			lTV_Title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Title.setTextColor(Color.WHITE);
			lTV_Title.setTypeface(Typeface.DEFAULT_BOLD);
			
			TextView lTV_SubTitle = this.getView().addNewTextView(LSA.SongBook.PrefferingArtistOriginal.get() + " / " + LSA.SongBook.New.get() + " / " + LSA.SongBook.Themes.get(), 36, 185, 215,  700,  80);
			lTV_SubTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_SubTitle.setTextColor(Color.WHITE);
		}
		@Override
		public void onMainButtonClicked() {
			C00Root.setTab(2, true);
		}
	}
	private class MB0Sing extends MainButton{
		private static final int MY_ACTIVITYS_AUTH_REQUEST_CODE = 2;
		private ImageView mIV_Icon;
		private TextView mTV_Number;
		private TextView mTV_SubTitle;
		public MB0Sing(){
			super(R.drawable.c0main_img_0blue);
			
			TextView lTV_Title = this.getView().addNewTextView(LSA.Basic.Zone_sing.get(), 83, 185, 116,  450,  130);
			lTV_Title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Title.setTextColor(Color.WHITE);
			lTV_Title.setTypeface(Typeface.DEFAULT_BOLD);
			
			mIV_Icon = this.getView().addNewImageView(new RD_Resource(R.drawable.c0main_img_0blue_top100), 355, 116, 124, 104);
			
			mTV_SubTitle = this.getView().addNewTextView(LSA.SongBook.LetsSing.get(), 36, 185, 221,  780,  80);
			mTV_SubTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_SubTitle.setTextColor(Color.WHITE);
			
			// For the Chinese variants the icon moves right to x = 445; all other languages keep
			// it at 355.
			if(Tool_App.getLanguage() == JMLanguage.Chinese
					|| Tool_App.getLanguage() == JMLanguage.Chinese_Simplified
					|| Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan)
				this.getView().moveChildView(mIV_Icon, 445, 116);
			else
				this.getView().moveChildView(mIV_Icon, 355, 116);
			
		}
		@Override
		public void onMainButtonClicked() {
			C00Root.setTab(1, true);
		}
	}
	/**
	 * "My" tile. It needs login, shows the user's thumbnail, nickname and VIP badge, and, after a
	 * server reply, the channel view count.
	 */
	private class MB3My extends MainButton{
		private ImageView mIV_UserThumb;
		private ImageView mIV_User;
		private VS_Visitor mVisitor;
		private ImageView mIV_OverLap;
		private TextView mTV_Title;
		private TextView mTV_UserNickName;
		private TextView mTV_SubText;
		private ImageView mIV_VIP_Badge;
		
		public MB3My(){
			super(R.drawable.c0main_img_3yellow);
			
			mIV_UserThumb = this.getView().addNewImageView((Drawable)null, 42, 161, 112, 112);
			// Added after the thumbnail, so this overlay is drawn above it.
			mIV_OverLap = this.getView().addNewImageView(new RD_Resource(R.drawable.c0main_img_3yellow_overlap), 0, 66, 1080, 363);
			{
				mTV_Title = this.getView().addNewTextView(LSA.Basic.Zone_my.get(), 85, 185, 141,  450,  150);
				mTV_Title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				mTV_Title.setTextColor(Color.rgb(169,114,21));
				mTV_Title.setTypeface(Typeface.DEFAULT_BOLD);
				
				if(Tool_App.getLanguage() == JMLanguage.Japanese
						|| Tool_App.getLanguage() == JMLanguage.Chinese
						|| Tool_App.getLanguage() == JMLanguage.Chinese_Simplified 
						|| Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan){
					// In Japanese and Chinese the title uses a smaller text size and sits higher.
					this.getView().setScale_TextSize(mTV_Title, 68);
					this.getView().moveChildView(mTV_Title, 185, 116);
				}				
				
				mTV_UserNickName = this.getView().addNewTextView("", 50, 330, 161,  600,  80);
				mTV_UserNickName.setEllipsize(TextUtils.TruncateAt.END);
				mTV_UserNickName.setSingleLine();
				mTV_UserNickName.setTextColor(Color.rgb(169,114,21));
				mTV_UserNickName.setTypeface(Typeface.DEFAULT_BOLD);
				mTV_UserNickName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				
				if(Tool_App.getLanguage() == JMLanguage.Japanese
						|| Tool_App.getLanguage() == JMLanguage.Chinese
						|| Tool_App.getLanguage() == JMLanguage.Chinese_Simplified 
						|| Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan
						)
					mTV_UserNickName.setVisibility(View.INVISIBLE);
				mTV_SubText = this.getView().addNewTextView("", 36, 330, 240,  750,  80);
				mTV_SubText.setSingleLine();
				
				mTV_SubText.setEllipsize(TextUtils.TruncateAt.END);
				mTV_SubText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				mTV_SubText.setTextColor(Color.rgb(169,114,21));
				
				mIV_User = this.getView().addNewImageView((Drawable)null, 30, 97, 178, 112);
				
				// Stays hidden until refreshMainButton finds a VIP login.
				mIV_VIP_Badge = this.getView().addNewImageView((Drawable) null, 772, 63.5f, 158, 179);
				mIV_VIP_Badge.setVisibility(View.GONE);
				
			}
			mVisitor = new VS_Visitor(this.getMLContent(), 0, VS_Visitor.VS_Visitor_Style.Visitor);
			mVisitor.getView().setVisibility(View.INVISIBLE);
			// The count widget stays hidden until the view-count reply succeeds.
			this.getView().addView(mVisitor.getView(), 116, 55, mVisitor.getScaleWidth(), mVisitor.getScaleHeight());
		}

		@Override
		public boolean needForLogined() {
			return true;
		}
		@Override
		public void onMainButtonClicked() {
			C00Root.setTab(4, true);
		}
		@Override
		public void refreshMainButton() {
			super.refreshMainButton();
			this.setIsRefreshedMainButton(false);
			// Logged-in layout: thumbnail and nickname beside the title, and the sub text hidden
			// except in Japanese and Chinese, where it carries the nickname.
			if(Manager_Login.isLogined()){
				this.getView().moveChildView(mTV_Title, 185, 130);
				mTV_Title.setText(LSA.Basic.Zone_my.get());
				
				mIV_UserThumb.setImageDrawable(Manager_Login.getUserProfileDrawable());
				
				mTV_UserNickName.setText(Manager_Login.getUser().mNickName);
				this.getView().moveChildView(mTV_UserNickName, 320, 181);
				mTV_SubText.setVisibility(View.GONE);
				mVisitor.getView().setVisibility(View.INVISIBLE);
				if(Tool_App.getLanguage() == JMLanguage.Japanese
						|| Tool_App.getLanguage() == JMLanguage.Chinese
						|| Tool_App.getLanguage() == JMLanguage.Chinese_Simplified 
						|| Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan){
					
					this.getView().moveChildView(mTV_Title, 185, 116);
					mTV_SubText.setVisibility(View.VISIBLE);
					mTV_SubText.setText(Manager_Login.getUser().mNickName);
					this.getView().moveChildView(mTV_SubText, 185, 215);
				}else{
					this.getView().moveChildView(mTV_SubText, 330, 240);
				}
				
				// The badge shows only for a VIP login while Tool_App.isChinaVIPComming() is
				// false; in every other case it is hidden.
				if (Manager_Login.isVIP()) {
					if (!Tool_App.isChinaVIPComming()) {
						mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.c0main_vip_icon));
						mIV_VIP_Badge.setVisibility(View.VISIBLE);
					} else
						mIV_VIP_Badge.setVisibility(View.GONE);
				} else
					mIV_VIP_Badge.setVisibility(View.GONE);				
				
			}
			else{
				// Logged-out layout: no thumbnail, a placeholder nickname and a prompt to log in.
				mIV_UserThumb.setImageDrawable(null);
				mIV_User.setVisibility(View.GONE);
				this.getView().moveChildView(mTV_Title, 185, 106);
				mTV_Title.setText(LSA.Basic.Zone_my.get());
				
				this.getView().moveChildView(mTV_UserNickName, 320, 156);
				mTV_UserNickName.setText("(login)");
				
				this.getView().moveChildView(mTV_SubText, 185, 230);
				mTV_SubText.setText(LSA.My.LogInAndShareYourSongsOnYourChannel.get());
				mTV_SubText.setVisibility(View.VISIBLE);
				mVisitor.getView().setVisibility(View.INVISIBLE);
				if(Tool_App.getLanguage() == JMLanguage.Japanese
						|| Tool_App.getLanguage() == JMLanguage.Chinese
						|| Tool_App.getLanguage() == JMLanguage.Chinese_Simplified 
						|| Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan)
					this.getView().moveChildView(mTV_Title, 185, 116);
				
				mIV_VIP_Badge.setVisibility(View.GONE);

			}
			
			// Only a logged-in user has a channel to count. Without login the tile marks itself
			// refreshed at once, so the spinner is not held up.
			if(Manager_Login.isLogined()){
				JMM_UserChannel_ViewCount_Get jmm = new JMM_UserChannel_ViewCount_Get();
				jmm.Call_UserUUID = Manager_Login.getUserUUID();
				Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserChannel_ViewCount_Get>() {
					@Override
					public void onResult(JMM_UserChannel_ViewCount_Get jmm) {
						if (!mIsDestroied) {
							// The flag is set before the success check, so a failed reply still
							// counts as done for the spinner.
							MB3My.this.setIsRefreshedMainButton(true);
							refreshedAllButtons();
							
							if(jmm.isSuccess()){
								if(mVisitor != null){
									mVisitor.getView().setVisibility(View.VISIBLE);
									mVisitor.setVisitor(jmm.Reply_ViewCountTotal);
								}
							}
						}
					}
				}).start();
			}
			else{
				this.setIsRefreshedMainButton(true);
				refreshedAllButtons();	
			}
		}
		@Override
		public void onDeployed() {
			refreshMainButton();
		}
	}
	/**
	 * Town tile with a five-slot carousel of today's top posters, using at most 10 users. Five
	 * ProfileViews rotate through fixed slots; slot 2 is the large front one. mUserThumb_CurIDXs
	 * holds the value last passed to setUser for each view, starting at 0 to 4.
	 */
	private class MB4Town extends MainButton{
		private MLScalableLayout mSL_Profile;
		/**
		 * Each entry changes by 5 when its view wraps between slot 0 and slot 4, so the next
		 * unseen user takes its place.
		 */
		private int[] mUserThumb_CurIDXs = new int[] {0, 1, 2, 3, 4};
		private SNUserPosting[] mUserList = null;
		private VS_Visitor mVisitor;
		private TextView mTV_SubTitle;
		/**
		 * Net rotation count, kept between -4 and 4 by the two arrow handlers.
		 */
		private int mClickCount = 0;
		private MLScalableLayout mSL_LButton;
		private MLScalableLayout mSL_RButton;
		private ProfileView[] mProfileView = new ProfileView[5];
		
		/**
		 * Adds an English ordinal suffix: 1 gives "1st", 2 gives "2nd", 3 gives "3rd", and every
		 * other number ends in "th", for example 4 gives "4th" and 10 gives "10th".
		 */
		private String setOder(int pIndex){
			String oder = new String();
			if(pIndex == 1){
				oder = pIndex + "st";
			}
			else if(pIndex == 2){
				oder = pIndex + "nd";
			}
			else if(pIndex == 3){
				oder = pIndex + "rd";
			}
			else{
				oder = pIndex + "th";
			}
			
			return oder;
		}

		
		public MB4Town(){
			super(R.drawable.c0main_img_4green);
			
			TextView lTV_Title = this.getView().addNewTextView(LSA.Basic.Zone_town.get(), 83, 185, 116,  450,  130);
			lTV_Title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Title.setTextColor(Color.WHITE);
			lTV_Title.setTypeface(Typeface.DEFAULT_BOLD);
			
			if(Tool_App.getLanguage() == JMLanguage.Japanese){
				this.getView().setScale_TextSize(lTV_Title, 68);
				getView().moveChildView(lTV_Title, 185, 119);
			}				
						
			
			mTV_SubTitle = this.getView().addNewTextView(LSA.Basic.Zone_town_small.get(), 36, 185, 215,  700,  80);
			mTV_SubTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_SubTitle.setTextColor(Color.WHITE);
			
			mSL_Profile = new MLScalableLayout(MB4Town.this.getMLContent(), 1080, 363);
			this.getView().addView(mSL_Profile.getView(), 0, 0, 1080, 363);
		}
		@Override
		public void onDeployed() {
			refreshMainButton();
		}
		@Override
		public void refreshMainButton() {
			super.refreshMainButton();
			this.setIsRefreshedMainButton(false);
			
			//디비에서 자식뷰 리스트 가져오기 
			JMM_Town_Get_List jmm = new JMM_Town_Get_List();
			jmm.Call_Town_List_Type = E_Town_List_Type.Today;
			Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Town_Get_List>() {
				@Override
				public void onResult(JMM_Town_Get_List jmm) {
					// Checks the whole screen's destroyed state rather than mIsDestroied. Removing
					// every child first means each refresh rebuilds the profiles, arrows and badge
					// from scratch.
					if (!C0Main.this.isDestroyed()) {
						mSL_Profile.getView().removeAllViews();
						MB4Town.this.setIsRefreshedMainButton(true);
						refreshedAllButtons();	
						if(jmm.Reply_ZZ_ResultCode == 0){
							// At most 10 users are kept. The carousel always has 5 views, so with
							// fewer users some users appear in more than one slot.
							int lCount = Math.min(10, jmm.Reply_List_UserPostings.size());
							//1) 디비에서 가져온 프로필사용자를 배열에 담자
							if(lCount > 0){
								
								mUserList =  new SNUserPosting[lCount];
								for(int i = 0; i< lCount ; i++){
									mUserList[i] = jmm.Reply_List_UserPostings.get(i);
								}
								//visitor뷰 생성
								mVisitor = new VS_Visitor(MB4Town.this.getMLContent(), 0, VS_Visitor.VS_Visitor_Style.Like);
								mVisitor.getView().setVisibility(View.GONE);
								mSL_Profile.getView().addView(mVisitor.getView(), 775, 30, mVisitor.getScaleWidth(), mVisitor.getScaleHeight());
								
								// Built with the no-argument constructor only to read its slot
								// table for the starting layout.
								Animation_pattern lAnimation = new Animation_pattern();
								
								// View i starts in slot i. Slot 2 is the 340x340 front view, slots
								// 1 and 3 are the side views at alpha 150, and slots 0 and 4 share
								// one position at alpha 0, so a view can wrap between them unseen.
								for(int i = 0 ; i < mProfileView.length; i ++ ){
									
									mProfileView[i] = new ProfileView(MB4Town.this.getMLContent());	
									mProfileView[i].getView().setVisibility(View.GONE);
									mSL_Profile.getView().addView(mProfileView[i].getView(), lAnimation.mProps[i].mLeft, lAnimation.mProps[i].mTop
											, lAnimation.mProps[i].mWidth, lAnimation.mProps[i].mHeight);
									
									mProfileView[i].setUser(i);
									
									mProfileView[i].mRD_Profile.setAlpha((int)lAnimation.mProps[i].mProfileAlpha);
									mProfileView[i].mRD_Mask.setAlpha((int)lAnimation.mProps[i].mMaskAlpha);
									mProfileView[i].mTV_NickName.setTextColor(Color.argb((int)lAnimation.mProps[i].mNickNameAlpha, 255, 255, 255));
								}
								
								mSL_LButton = new MLScalableLayout(MB4Town.this.getMLContent(), 200, 200);
								mSL_Profile.getView().addView(mSL_LButton.getView(), 413, 130, 200, 200);
								mSL_LButton.getView().setVisibility(View.GONE);
								mSL_RButton = new MLScalableLayout(MB4Town.this.getMLContent(), 200, 200);
								mSL_Profile.getView().addView(mSL_RButton.getView(), 835, 130, 200, 200);
								mSL_RButton.getView().setVisibility(View.GONE);
								
								// Brings the view in slot 2 to the front, followed by the badge
								// and arrows.
								MB4Town.this.setView(2);
								
								mSL_RButton.getView().setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// The badge blinks during the 500 ms rotation. The
										// interpolator maps 0.25 to 0.5, 0.5 to 1 and 0.75 to 0.5,
										// so the fade-out and 20-unit drop play forward and then
										// back.
										AnimationSet set = new AnimationSet(true);
										
										set.setDuration(500);
										set.setInterpolator(new Interpolator() {
											@Override
											public float getInterpolation(float arg0) {
												return arg0 < 0.5 ? arg0 * 2 : 1 - (arg0 - 0.5f) * 2;
											}
										});
										
										AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
										TranslateAnimation ta = new TranslateAnimation(0, 0, 0, 20);
										set.addAnimation(aa);
										set.addAnimation(ta);
										mVisitor.getView().startAnimation(set);
										
										log("왼쪽버튼 클릭됨");
										//정방향진행
										mClickCount --;
										
										// Wraps -5 back to 0. Below, a positive count c maps to 5
										// - c and a negative count maps to its absolute value,
										// giving the view that now leaves slot 1 for slot 0.
										if(mClickCount == -5) mClickCount = 0;
										int lClickCount = 0;
										
										if(mClickCount > 0 ) lClickCount = mClickCount - 5;
										else lClickCount = mClickCount;
										
										lClickCount = lClickCount * -1;
										
										// Example from the start, count 0 to -1, lClickCount 1:
										// view 1 moves from slot 1 to 0, view 3 becomes the front
										// view, and view 0 wraps from slot 0 to slot 4 and takes a
										// new user.
										mProfileView[lClickCount % 5].getView().startAnimation(new Animation_pattern(mProfileView[lClickCount % 5], 1, 0));
										
										mProfileView[(lClickCount + 1) % 5].getView().startAnimation(new Animation_pattern(mProfileView[(lClickCount + 1) % 5], 2, 1));
										mProfileView[(lClickCount + 2) % 5].getView().startAnimation(new Animation_pattern(mProfileView[(lClickCount + 2) % 5], 3, 2));
										mProfileView[(lClickCount + 3) % 5].getView().startAnimation(new Animation_pattern(mProfileView[(lClickCount + 3) % 5], 4, 3));
										mProfileView[(lClickCount + 4) % 5].getView().startAnimation(new Animation_pattern(mProfileView[(lClickCount + 4) % 5], 0, 4));
										MB4Town.this.setView((lClickCount + 2) % 5);
										MB4Town.this.getView().requestLayout();
									}
								});
								mSL_LButton.getView().setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {

										AnimationSet set = new AnimationSet(true);
										
										set.setDuration(500);
										set.setInterpolator(new Interpolator() {
											@Override
											public float getInterpolation(float arg0) {
												return arg0 < 0.5 ? arg0 * 2 : 1 - (arg0 - 0.5f) * 2;
											}
										});
										
										AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
										TranslateAnimation ta = new TranslateAnimation(0, 0, 0, 20);
										set.addAnimation(aa);
										set.addAnimation(ta);
										mVisitor.getView().startAnimation(set);
										
										log("오른쪽버튼 클릭됨");
										//역반향진행
										mClickCount ++;
										
										// Wraps 5 back to 0. A negative count c maps to c + 5, and
										// the result l is turned into 5 - l, the view that now
										// wraps from slot 4 to slot 0.
										if(mClickCount == 5) mClickCount = 0;
										int lClickCount = 0;
										
										if(mClickCount < 0) lClickCount = mClickCount + 5;
										else lClickCount = mClickCount;
										
										lClickCount =(lClickCount - 5) * -1;
										
										// Example from the start, count 0 to 1, lClickCount 4:
										// view 4 wraps from slot 4 to 0 and takes an earlier user,
										// view 0 moves to slot 1, and view 1 becomes the front
										// view.
										mProfileView[lClickCount % 5].getView().startAnimation(new Animation_pattern(mProfileView[lClickCount % 5], 4, 0));
										mProfileView[(lClickCount + 1) % 5].getView().startAnimation(new Animation_pattern(mProfileView[(lClickCount + 1) % 5], 0, 1));
										mProfileView[(lClickCount + 2) % 5].getView().startAnimation(new Animation_pattern(mProfileView[(lClickCount + 2) % 5], 1, 2));
										mProfileView[(lClickCount + 3) % 5].getView().startAnimation(new Animation_pattern(mProfileView[(lClickCount + 3) % 5], 2, 3));
										mProfileView[(lClickCount + 4) % 5].getView().startAnimation(new Animation_pattern(mProfileView[(lClickCount + 4) % 5], 3, 4));							
										MB4Town.this.setView((lClickCount + 2 ) % 5);
										MB4Town.this.getView().requestLayout();
									}
								});
								//3) 상황에 따른 레이아웃 뷰 셋팅
								if(lCount <= 0){
									for(int i = 0 ; i < 5 ; i++){
										mProfileView[i].getUserThumb().setVisibility(View.GONE);
									}
								}
								else{
									// Slot 2 starts on user 0, so the badge starts as "1st" with
									// that user's like count.
									mVisitor.setText("1st");
									mVisitor.setVisitor(mUserList[0].mCount_Like);
									mVisitor.getView().setVisibility(View.VISIBLE);
									mSL_LButton.getView().setVisibility(View.VISIBLE);
									mSL_RButton.getView().setVisibility(View.VISIBLE);
									for(int i = 0; i < mProfileView.length; i++){
										mProfileView[i].getView().setVisibility(View.VISIBLE);
									}
								}
							}
						}
					}
				}
			}).start();
		}
		/**
		 * Raising the front profile first and then the badge and both arrows keeps those controls
		 * above the large image, where they stay clickable.
		 */
		private void setView(int pIndex){
			mSL_Profile.getView().bringChildToFront(mProfileView[pIndex].getView());
			mSL_Profile.getView().bringChildToFront(mVisitor.getView());
			mSL_Profile.getView().bringChildToFront(mSL_LButton.getView());
			mSL_Profile.getView().bringChildToFront(mSL_RButton.getView());
		}
		
		@Override
		public void onMainButtonClicked() {
			C00Root.setTab(3, true);
		}
		
		
		/**
		 * One 340x340 profile circle with a nickname. Its slot, alphas and size are driven
		 * entirely by Animation_pattern. A click runs the Town tile's hide animation, then opens
		 * the posting of the user this view shows.
		 */
		private class ProfileView extends MLScalableLayout{
			public ImageView getUserThumb(){
				return mIV_UserThumb;
			}
			
			private RobustDrawable mRD_Profile = null;
			/**
			 * Field initializers run in order after the superclass constructor, so mRD_Profile is
			 * still null here and the thumbnail stays empty until setUser.
			 */
			private ImageView mIV_UserThumb = this.getView().addNewImageView(mRD_Profile, 25, 23, 291, 291);
			private RobustDrawable mRD_Mask = new RD_Resource(R.drawable.c0main_profile_mask_large);
			private RobustDrawable mRD_Mask_Small = new RD_Resource(R.drawable.c0main_profile_mask_small);
			private ImageView mIV_ProfileMask; // 큰 이미지 사용시
			private ImageView mIV_ProfileMask_Small; // 작은 이미지 사용시
			private TextView mTV_NickName;
			private int mIndex; 
			public ProfileView(MLContent pMLContent) {
				super(pMLContent, 340, 340);
				
				mRD_Mask.setDontBeSensitiveToSize(true);
				mIV_ProfileMask = getView().addNewImageView(mRD_Mask, 0, 0, 340, 340);
				mIV_ProfileMask_Small= getView().addNewImageView(mRD_Mask_Small, 0, 0, 340, 340);
				mTV_NickName = this.getView().addNewTextView("", 30, 90, 230, 160, 60);
				mTV_NickName.setSingleLine(true);
				mTV_NickName.setEllipsize(TextUtils.TruncateAt.END);
				mTV_NickName.setTextColor(Color.WHITE);
				mTV_NickName.setGravity(Gravity.CENTER);
			
				this.getView().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View pV) {		
						MB4Town.this.startAnimationWithClick(new Runnable() {
							@Override
							public void run() {		
								// mIndex is read when the runnable runs, so it opens the user
								// shown at that moment.
								C00Root.setTab(3, true, new C3Town_11UserPosting(mUserList[mIndex]));
							}
						});
					}
					
				});
				
			}
			
			private void setUser(int pIndex){
				// Centres the list on slot 2: with 10 users, pIndex 0 to 4 give users 8, 9, 0, 1
				// and 2. Adding five times the length keeps the sum positive for pIndex 0 and 1.
				// For example, with 3 users, pIndex 0 gives (0 - 2 + 15) % 3 = 1.
				mIndex = (pIndex - 2 + mUserList.length* 5 ) % mUserList.length;
				mTV_NickName.setText(mUserList[mIndex].mUser.mNickName);
				
				mRD_Profile = new RD_S3_Direct(mUserList[mIndex].mUser);
				mRD_Profile.addOption(new RDOption_Circle());
				mRD_Profile.setDontBeSensitiveToSize(true);
				mRD_Profile.setScaleType(ImageView.ScaleType.FIT_XY);
				
				mIV_UserThumb.setImageDrawable(mRD_Profile);
				
			}
		}
		
		/**
		 * Moves one ProfileView between two slots over 500 ms. Alphas, position and size are
		 * interpolated linearly from the pFrom slot's values to the pTo slot's values. The
		 * constructor also updates the badge when the view is headed for the front, and reassigns
		 * the view's user when it wraps between slots 0 and 4.
		 */
		public class Animation_pattern extends Animation{
			protected class ProfileViewProps{
				public float mProfileAlpha; 
				public float mMaskAlpha;
				public float mNickNameAlpha;
				public float mLeft;
				public float mTop;
				public float mWidth;
				public float mHeight;
			}
			
			private float mProfileAlpha_Start; 
			private float mMaskAlpha_Start;
			private float mNickNameAlpha_Start;
			
			private float mLeft_Start;
			private float mTop_Start;
			private float mWidth_Start;
			private float mHeight_Start;
			
			private float mProfileAlpha_End;
			private float mMaskAlpha_End;
			private float mNickNameAlpha_End;
			
			private float mLeft_End;
			private float mTop_End;
			private float mWidth_End;
			private float mHeight_End;
			
			private ProfileView mPV;
			/**
			 * Each instance has its own copy of this table. Index i holds the layout and alpha
			 * values for slot i.
			 */
			ProfileViewProps[] mProps = {
					new ProfileViewProps(){{
					mProfileAlpha = 0;
					mMaskAlpha = 0;
					mNickNameAlpha = 0;
					
					mLeft = 580;
					mTop = 90;
					mWidth = 260;
					mHeight = 260;
					}},

					new ProfileViewProps(){{
					mProfileAlpha = 150;
					mMaskAlpha = 0;
					mNickNameAlpha = 0;
					
					mLeft = 420;
					mTop = 90;
					mWidth = 260;
					mHeight = 260;
					}},
				
					

					new ProfileViewProps(){{
					mProfileAlpha = 255;
					mMaskAlpha = 255;
					mNickNameAlpha = 255;
					
					mLeft = 552;
					mTop = 40;
					mWidth = 340;
					mHeight = 340;
					}},
				
				
					

					new ProfileViewProps(){{
					mProfileAlpha = 150;
					mMaskAlpha = 0;
					mNickNameAlpha = 0;
					
					mLeft = 754;
					mTop = 90;
					mWidth = 260;
					mHeight = 260;
					}},
			
					new ProfileViewProps(){{
					mProfileAlpha = 0;
					mMaskAlpha = 0;
					mNickNameAlpha = 0;
					
					mLeft = 580;
					mTop = 90;
					mWidth = 260;
					mHeight = 260;
					}}};
					
			public Animation_pattern() {}
			
			public Animation_pattern(ProfileView pPV , int pFrom, int pTo) {
				setDuration(500);
					
				mPV = pPV;
				
				// The view moving into the front slot sets the badge to its rank, mIndex + 1, and
				// its like count. For example, mIndex 1 gives "2nd".
				if(pTo == 2){
					for(int i = 0 ; i < mProfileView.length ; i++){
						if(mProfileView[i].getUserThumb() == mPV.getUserThumb()){
							mVisitor.setText(setOder(mProfileView[i].mIndex + 1));
							mVisitor.setVisitor(mUserList[mProfileView[i].mIndex].mCount_Like);
						}
					}
				}
			
				// Wrapping from slot 4 to 0 steps back five users. With 10 users, view 4's value
				// goes from 4 to 4 - 5 + 10 = 9, and setUser(9) shows user 7, just left of the
				// user 8 that was there before.
				if(pFrom == 4 && pTo == 0){
					for(int i =0 ; i < mProfileView.length ; i++){
						if(mProfileView[i].getUserThumb() == mPV.getUserThumb()){
							mUserThumb_CurIDXs[i] -= 5;
							mUserThumb_CurIDXs[i] += mUserList.length;
							//위 코드는 아래 코드보다 먼저 와야 한다.
							mUserThumb_CurIDXs[i] %= mUserList.length;
							
							log("=====mUserThumb_CurIDXs 값:" + mUserThumb_CurIDXs[i]);
							mPV.setUser(mUserThumb_CurIDXs[i]);
						}
					}				
				}
				
				// Wrapping from slot 0 to 4 steps forward five users. With 10 users, view 0's
				// value goes from 0 to 5, and setUser(5) shows user 3, right after the user 2 in
				// slot 3.
				if(pFrom == 0 && pTo == 4){
					for(int i = 0; i < mProfileView.length; i ++){
						if(mProfileView[i].getUserThumb() == mPV.getUserThumb()){
							mUserThumb_CurIDXs[i] += 5;
							mUserThumb_CurIDXs[i] %= mUserList.length;
							log("=====mUserThumb_CurIDXs 값:" + mUserThumb_CurIDXs[i]);
							mPV.setUser(mUserThumb_CurIDXs[i]);
						}
					}
				}
				
				// Start values are applied at once, so the view shows its starting state before
				// the first frame runs.
				setAnimation(mProps[pFrom], mProps[pTo]);
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				super.applyTransformation(interpolatedTime, t);
				
				// Each value goes as start - (start - end) * t. For example, moving from slot 1 to
				// slot 2, the profile alpha at t = 0.5 is 150 + 105 * 0.5, which is 202 after
				// truncation.
				mPV.mRD_Profile.setAlpha((int)(mProfileAlpha_Start - (mProfileAlpha_Start - mProfileAlpha_End) * interpolatedTime));
				mPV.mRD_Mask.setAlpha((int)(mMaskAlpha_Start - (mMaskAlpha_Start - mMaskAlpha_End) * interpolatedTime));
				mPV.mRD_Mask_Small.setAlpha((int)(mMaskAlpha_Start - (mMaskAlpha_Start- mMaskAlpha_End) * interpolatedTime));
				mPV.mTV_NickName.setTextColor(Color.argb((int)(mNickNameAlpha_Start - (mNickNameAlpha_Start - mNickNameAlpha_End) * interpolatedTime), 255, 255, 255));
			
				// The view is moved in mSL_Profile's layout, as with the tile animations, so it
				// keeps the end slot's position after the animation.
				mSL_Profile.moveChildView(mPV.getView()
						, mLeft_Start - (mLeft_Start - mLeft_End) * interpolatedTime
						, mTop_Start - (mTop_Start - mTop_End) * interpolatedTime
						, mWidth_Start - (mWidth_Start - mWidth_End) * interpolatedTime
						, mHeight_Start - (mHeight_Start - mHeight_End) * interpolatedTime );
				
				mSL_Profile.getView().requestLayout();
			}
			
			/**
			 * Copies both slots' values into fields, because applyTransformation only receives the
			 * time.
			 */
			private void setAnimation(ProfileViewProps pFrom, ProfileViewProps pTo){
				mProfileAlpha_Start 	= pFrom.mProfileAlpha;
				mMaskAlpha_Start 		= pFrom.mMaskAlpha;
				mNickNameAlpha_Start 	= pFrom.mNickNameAlpha;
				mLeft_Start 			= pFrom.mLeft;
				mTop_Start 				= pFrom.mTop;
				mWidth_Start 			= pFrom.mWidth;
				mHeight_Start 			= pFrom.mHeight;
				
				mPV.mRD_Profile.setAlpha((int)mProfileAlpha_Start);
				mPV.mRD_Mask.setAlpha((int)mMaskAlpha_Start);
				mPV.mRD_Mask_Small.setAlpha((int)mMaskAlpha_Start);
				mPV.mTV_NickName.setTextColor(Color.argb((int)mNickNameAlpha_Start, 255, 255, 255));
				
				mProfileAlpha_End 		= pTo.mProfileAlpha;
				mMaskAlpha_End 			= pTo.mMaskAlpha;
				mNickNameAlpha_End 		= pTo.mNickNameAlpha;
				mLeft_End 				= pTo.mLeft;
				mTop_End 				= pTo.mTop;
				mWidth_End 				= pTo.mWidth;
				mHeight_End 			= pTo.mHeight;	
			}
			
		}		
	}
}
