/*
 * A page base class that lays three overlays over the page's content root: a loading spinner, an
 * empty-data panel and a network-error panel with a retry button. mState records which overlay is
 * in front. on0Create builds the overlays hidden and sets CONTENT. startLoading,
 * startLoadingDialog, showEmptyDataLayout and showNetrokdisableLayout move to the other states,
 * and stopLoading, hideEmptyData and hideNetworkdisable return to CONTENT. Header, title and
 * footer views are stacked in the root container, and their heights add up to margins that push
 * the content root, loading layer and empty layer inward.
 */
package com.sm1.EverySing.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayout;
import com.sm1.EverySing.Common.view.drawable.PageLoadingDrawable;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingListener;
import app.my.widget.MyRecordGuideView;


import java.util.ArrayList;

public class MLContent_Loading extends MLContent_Default implements LoadingListener {
	/**
	 * CONTENT shows getRoot(). LOADING covers it with a white layer or a dialog. EMPTY and NETWORK
	 * set the root to GONE and show their own panel.
	 */
	public enum PageState {
		CONTENT,
		LOADING,
		EMPTY,
		NETWORK
	}
	public static final boolean USE_LOADING_DIALOG = false;

	/**
	 * Stays null until on0Create sets CONTENT; onPressed_Back's last branch handles that null
	 * case.
	 */
	public PageState mState = null;

	public CommonEmptyDataLayout mEmptyLayout = null;
	public View mNetworkLayout = null;
	public TextView mNetworkTextView = null;
	public TextView mNetworkRetryTextView = null;
	public View mLoadingLayout = null;
	public AnimationDrawable mAnimationDrawable = null;
	public ImageView mLoadingImageView = null;
	public TextView mLoadingTextView = null;
	public DialogPageLoading mLoadingDialog = null;
	public String mLoadingText = null;


	/**
	 * Running sums of the heights of the stacked top and bottom views; showDefaultViews restores
	 * the margins from these values.
	 */
	public int mSumTopMargin = 0;
	public int mSumBottomMargin = 0;

	/**
	 * Every view added by addDefaultView, addDefaultViewInBottom or setTitleBar, in the order
	 * added; the show and hide methods walk this list.
	 */
	public ArrayList<View> mDefaultViews = new ArrayList<View>();

	public boolean mIsNeedReload = false;

	@Override
	public void on0Create() {
		super.on0Create();


		// The empty, network and loading layers are added in that order, so each later child draws
		// above the earlier ones in the container.
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mEmptyLayout = new CommonEmptyDataLayout(getMLActivity());
		getRootContainer().addView(mEmptyLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Passing the container as parent with attachToRoot false gives the inflated view the
		// container's layout params; addView on the next line attaches it once.
		this.mNetworkLayout = inflater.inflate(R.layout.common_page_network_layout, getRootContainer(), false);
		getRootContainer().addView(this.mNetworkLayout);

		this.mNetworkTextView = (TextView) this.mNetworkLayout.findViewById(R.id.common_page_network_layout_textview);
		this.mNetworkRetryTextView = (TextView) this.mNetworkLayout.findViewById(R.id.common_page_network_retry_textview);
		// Retry goes through reloadPage, so any override of reloadPage decides what a retry does.
		this.mNetworkRetryTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reloadPage();
			}
		});

		this.mNetworkTextView.setText(LSA2.Common.Loading2.get());
		this.mNetworkRetryTextView.setText(LSA2.Common.Loading3.get());

		this.mLoadingLayout = new FrameLayout(getMLActivity());
		this.mLoadingLayout = inflater.inflate(R.layout.common_page_loading_layout, getRootContainer(), false);
		// The white background lets the loading layer hide the content under it while visible.
		this.mLoadingLayout.setBackgroundColor(Color.WHITE);
		getRootContainer().addView(this.mLoadingLayout);

		this.mLoadingImageView = (ImageView) this.mLoadingLayout.findViewById(R.id.common_page_loading_layout_imageview);
		this.mLoadingTextView = (TextView) this.mLoadingLayout.findViewById(R.id.common_page_loading_layout_textview);

		// All overlays start hidden, which matches the CONTENT state set at the end of this
		// method.
		this.mNetworkLayout.setVisibility(View.GONE);
		this.mLoadingLayout.setVisibility(View.GONE);
		// Returning false means the listener consumes nothing, so the layer's own touch handling
		// still decides the event.
		this.mLoadingLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		this.mEmptyLayout.setVisibility(View.GONE);
		this.mEmptyLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		this.mState = PageState.CONTENT;
	}

	public void setEmptyText(String empty) {
		this.mEmptyLayout.setEmptyText(empty);
	}

	public void startLoadingDialog(String text) {
		// The default back listener dismisses the dialog and returns false; mState is not changed
		// here.
		this.startLoadingDialog(text, new MLActivity.OnMLPressedBackListener() {

			@Override
			public boolean onPressed_Back() {
				mLoadingDialog.dismiss();
				return false;
			}
		});

	}

	/**
	 * EMPTY or NETWORK is reset to CONTENT first. A call while already LOADING does nothing, so
	 * its text and listener are ignored. Because mLoadingDialog is then non-null, stopLoading
	 * dismisses the dialog instead of touching the inline layer.
	 */
	public void startLoadingDialog(String text, MLActivity.OnMLPressedBackListener pressedlistener) {

		if(mState == PageState.EMPTY) {
			hideEmptyData();
		}
		if(this.mState == PageState.NETWORK) {
			hideNetworkdisable();
		}


		if (this.mState != PageState.LOADING) {
			this.mLoadingDialog = new DialogPageLoading(getMLContent(), text);
			// A null listener keeps the dialog's own back handling.
			if (pressedlistener != null) {
				this.mLoadingDialog.onBackListener = pressedlistener;
			}
			this.mLoadingDialog.show();
			this.mState = PageState.LOADING;
		}

	}

	/**
	 * Only affects the inline loading layer's text view; a null text hides that view. The dialog
	 * gets its text from startLoadingDialog.
	 */
	public void setLoadingText(final String text) {
		mLoadingText = text;
		if (text != null) {
			this.mLoadingTextView.setText(text);
			this.mLoadingTextView.setVisibility(View.VISIBLE);

		}else {
			this.mLoadingTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public void startLoading() {

		// Leaving EMPTY or NETWORK first makes the root visible again, so the white loading layer
		// covers real content.
		if(mState == PageState.EMPTY) {
			hideEmptyData();
		}

		if(this.mState == PageState.NETWORK) {
			hideNetworkdisable();
		}

		// The guard makes repeated calls harmless. The drawable started here is stopped and
		// detached again in stopLoading or on9Destroy.
		if (this.mState != PageState.LOADING) {
			{
				this.mAnimationDrawable = PageLoadingDrawable.getInstance();
				this.mLoadingImageView.setImageDrawable(this.mAnimationDrawable);
				this.mAnimationDrawable.start();
			}
			this.mLoadingLayout.setVisibility(View.VISIBLE);
			this.mState = PageState.LOADING;
		}

	}

	/**
	 * Makes the root visible, hides all three layers and sets CONTENT; hideNetworkdisable does the
	 * same steps.
	 */
	private void hideEmptyData(){
		if(getRoot() != null){
			getRoot().setVisibility(View.VISIBLE);
		}

		if(this.mNetworkLayout != null){
			this.mNetworkLayout.setVisibility(View.GONE);
		}

		if(this.mLoadingLayout != null){
			this.mLoadingLayout.setVisibility(View.GONE);
		}

		if(this.mEmptyLayout != null){
			this.mEmptyLayout.setVisibility(View.GONE);
		}

		this.mState = PageState.CONTENT;
	}

	public void hideNetworkdisable(){


		if(getRoot() != null){
			getRoot().setVisibility(View.VISIBLE);
		}

		if(this.mNetworkLayout != null){
			this.mNetworkLayout.setVisibility(View.GONE);
		}

		if(this.mEmptyLayout != null){
			this.mEmptyLayout.setVisibility(View.GONE);
		}

		if(this.mLoadingLayout != null){
			this.mLoadingLayout.setVisibility(View.GONE);
		}

		this.mState = PageState.CONTENT;

	}


	/**
	 * In LOADING, an open dialog is dismissed and the inline layer is left alone; otherwise the
	 * animation stops, the layer hides and the drawable is detached. In NETWORK, only a dialog
	 * left from startLoadingDialog is dismissed and the state stays NETWORK. Example:
	 * startLoadingDialog gives LOADING, a failed request calls showNetrokdisableLayout, which
	 * gives NETWORK with the dialog still open, and this call closes it. CONTENT and EMPTY do
	 * nothing.
	 */
	@Override
	public void stopLoading() {
		if (this.mState == PageState.LOADING) {
			if (this.mLoadingDialog != null) {
				this.mLoadingDialog.dismiss();
				this.mLoadingDialog = null;
			} else {
				this.mAnimationDrawable.stop();
				this.mLoadingLayout.setVisibility(View.GONE);
				this.mLoadingImageView.setImageDrawable(null);
			}
			this.mState = PageState.CONTENT;
		} else if (this.mState == PageState.NETWORK) {
			if (this.mLoadingDialog != null) {
				this.mLoadingDialog.dismiss();
				this.mLoadingDialog = null;
			}
		}
	}

	public boolean isLoading() {
		if (this.mState == PageState.LOADING) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Unlike the loading layer, this sets the root itself to GONE. The EMPTY state makes the next
	 * startLoading or startLoadingDialog restore the root first.
	 */
	public void showEmptyDataLayout() {
		if(this.mEmptyLayout != null){
			this.mEmptyLayout.setVisibility(View.VISIBLE);
		}

		if(this.mNetworkLayout != null){
			this.mNetworkLayout.setVisibility(View.GONE);
		}

		if(this.mLoadingLayout != null){
			this.mLoadingLayout.setVisibility(View.GONE);
		}

		if(getRoot() != null){
			getRoot().setVisibility(View.GONE);
		}

		this.mState = PageState.EMPTY;

	}

	public void showNetrokdisableLayout() {
		// Logs the "error_network" screen view on every call, including repeat calls while already
		// in NETWORK.
		AnalyticsEvents.logScreenView("error_network");

		if(this.mNetworkLayout != null){
			this.mNetworkLayout.setVisibility(View.VISIBLE);
		}

		if(this.mEmptyLayout != null){
			this.mEmptyLayout.setVisibility(View.GONE);
		}

		if(this.mLoadingLayout != null){
			this.mLoadingLayout.setVisibility(View.GONE);
		}

		if(getRoot() != null){
			getRoot().setVisibility(View.GONE);
		}

		this.mState = PageState.NETWORK;

	}


	@Override
	public void on9Destroy() {
		super.on9Destroy();
		// The animation is stopped before unbinding, and the image drawable is cleared afterwards
		// so the view no longer holds it.
		if (this.mAnimationDrawable != null && this.mAnimationDrawable.isRunning()) {
			this.mAnimationDrawable.stop();
		}

		ViewUnbindHelper.unbindReferences(getRootContainer());

		if (this.mLoadingImageView != null) {
			this.mLoadingImageView.setImageDrawable(null);
		}
	}

	@Override
	public boolean onPressed_Back() {
		// Any non-content state is reset to CONTENT and the parent's result is returned, so one
		// back press both clears the overlay and runs the parent's back handling. The final branch
		// is reached only while mState is null, and it reports the press as handled.
		if(this.mState == PageState.CONTENT){
			return super.onPressed_Back();
		}else if(this.mState == PageState.EMPTY){
			hideEmptyData();

			return super.onPressed_Back();

		}else if(this.mState == PageState.LOADING){
			stopLoading();

			return super.onPressed_Back();
		}else if(this.mState == PageState.NETWORK){
			hideNetworkdisable();

			return super.onPressed_Back();
		}else{
			return true;
		}

	}

	/**
	 * Only ends loading; an EMPTY or NETWORK panel shown meanwhile stays up.
	 */
	public void onDataLoadingComplete() {
		stopLoading();

	}

	public void reloadPage() {
		// In NETWORK, stopLoading only dismisses a leftover dialog, so the error panel stays until
		// another state change.
		mIsNeedReload = false;
		stopLoading();
	}

	// Stacks the view under the earlier default views and shifts the content, loading and empty layouts down by its height
	public void addDefaultView(View view) {
		// MeasureSpec 0 is UNSPECIFIED, so this yields the view's natural height before any layout
		// pass.
		view.measure(0, 0);
		// -1 means "use the measured height". A positive explicit height wins, while MATCH_PARENT
		// (-1) and WRAP_CONTENT (-2) fall back to measurement. Example: a height of 120 adds 120;
		// WRAP_CONTENT that measures 96 adds 96.
		int height = -1;
		if(view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
			LinearLayout.LayoutParams layoutParams = null;
			layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			if(layoutParams == null) {
				layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}else {
				height = layoutParams.height;
			}
			layoutParams.topMargin = mSumTopMargin;
			getRootContainer().addView(view, layoutParams);
		}else {
			FrameLayout.LayoutParams layoutParams = null;
			// Layout params that are neither LinearLayout nor FrameLayout params throw
			// ClassCastException at this cast.
			layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			if(layoutParams == null) {
				layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			}else {
				height = layoutParams.height;
			}
			layoutParams.topMargin = mSumTopMargin;
			getRootContainer().addView(view, layoutParams);
		}

		// Bringing the view to the front keeps it above the overlay layers added in on0Create.
		view.bringToFront();
		int viewHeight = view.getMeasuredHeight();
		if(height <= 0) {
			height = viewHeight;
		}

		// Example: a 100px title then an 80px tab; the tab gets topMargin 100, the sum becomes
		// 180, and the root, loading and empty layers each move down by 180 in total.
		mSumTopMargin += height;

		((FrameLayout.LayoutParams)getRoot().getLayoutParams()).topMargin += height;
		((FrameLayout.LayoutParams)this.mLoadingLayout.getLayoutParams()).topMargin += height;
		((FrameLayout.LayoutParams)this.mEmptyLayout.getLayoutParams()).topMargin += height;
		mDefaultViews.add(view);
	}

	public void addDefaultViewInBottom(View view) {
		view.measure(0, 0);
		// Branches on the view's own class, not its params type. The LinearLayout and frame
		// branches set BOTTOM gravity, the RelativeLayout branch adds ALIGN_PARENT_BOTTOM, and the
		// ConstraintLayout branch sets only the margin.
		if(view instanceof LinearLayout) {
			LinearLayout.LayoutParams layoutParams = null;
			layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			if(layoutParams == null) {
				layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			layoutParams.gravity = Gravity.NO_GRAVITY | Gravity.BOTTOM;
			layoutParams.bottomMargin = mSumBottomMargin;
			getRootContainer().addView(view, layoutParams);
		}else if(view instanceof RelativeLayout) {
			RelativeLayout.LayoutParams layoutParams = null;
			layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			if(layoutParams == null) {
				layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			}
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.bottomMargin = mSumBottomMargin;
			getRootContainer().addView(view, layoutParams);
		}else if(view instanceof ConstraintLayout) {
			ConstraintLayout.LayoutParams layoutParams = null;
			layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
			if(layoutParams == null) {
				layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
			}

			layoutParams.bottomMargin = mSumBottomMargin;
			getRootContainer().addView(view, layoutParams);
		}else {
			FrameLayout.LayoutParams layoutParams = null;
			layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			if(layoutParams == null) {
				layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			}
			layoutParams.gravity = Gravity.NO_GRAVITY | Gravity.BOTTOM;
			layoutParams.bottomMargin = mSumBottomMargin;
			getRootContainer().addView(view, layoutParams);

		}


		view.bringToFront();
		// Always uses the measured height, never an explicit layout height.
		int viewHeight = view.getMeasuredHeight();

		// Example: a 150px footer sits at bottomMargin 0 and adds 150 to the root; a second 60px
		// footer then sits at bottomMargin 150.
		mSumBottomMargin += viewHeight;

		((FrameLayout.LayoutParams)getRoot().getLayoutParams()).bottomMargin += viewHeight;
		((FrameLayout.LayoutParams)this.mLoadingLayout.getLayoutParams()).bottomMargin += viewHeight;
		((FrameLayout.LayoutParams)this.mEmptyLayout.getLayoutParams()).bottomMargin += viewHeight;
		mDefaultViews.add(view);
	}

	public void setTitleBar(View view) {
		// Added without setting a top margin, so the view sits at the top however many views are
		// already stacked; its measured height still adds to mSumTopMargin.
		view.measure(0, 0);
		getRootContainer().addView(view);
		view.bringToFront();
		int viewHeight = view.getMeasuredHeight();
		mSumTopMargin += viewHeight;

		((FrameLayout.LayoutParams)getRoot().getLayoutParams()).topMargin += viewHeight;
		((FrameLayout.LayoutParams)this.mLoadingLayout.getLayoutParams()).topMargin += viewHeight;
		((FrameLayout.LayoutParams)this.mEmptyLayout.getLayoutParams()).topMargin += viewHeight;
		mDefaultViews.add(view);
	}
	public void hideDefaultViews() {
		// A null entry is removed without advancing i, so the next entry moves into slot i and is
		// checked. The sums are kept so showDefaultViews can restore the margins.
		for(int i = 0;i < mDefaultViews.size();) {
			if(mDefaultViews.get(i) != null) {
				mDefaultViews.get(i).setVisibility(View.GONE);
				++i;
			}else {
				mDefaultViews.remove(i);
			}
		}
		// Zeroed margins let the content, loading and empty layers fill the whole container while
		// the default views are hidden.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getRoot().getLayoutParams();
		layoutParams.topMargin = 0;
		layoutParams.bottomMargin = 0;
		layoutParams = (FrameLayout.LayoutParams) this.mLoadingLayout.getLayoutParams();
		layoutParams.topMargin = 0;
		layoutParams.bottomMargin = 0;
		layoutParams = (FrameLayout.LayoutParams) this.mEmptyLayout.getLayoutParams();
		layoutParams.topMargin = 0;
		layoutParams.bottomMargin = 0;
	}

	/**
	 * Restores the full sums, so views added while hidden still count toward the margins.
	 */
	public void showDefaultViews() {
		for(int i = 0;i < mDefaultViews.size();) {
			if(mDefaultViews.get(i) != null) {
				mDefaultViews.get(i).setVisibility(View.VISIBLE);
				++i;
			}else {
				mDefaultViews.remove(i);
			}
		}
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getRoot().getLayoutParams();
		layoutParams.topMargin = mSumTopMargin;
		layoutParams.bottomMargin = mSumBottomMargin;
		layoutParams = (FrameLayout.LayoutParams) this.mLoadingLayout.getLayoutParams();
		layoutParams.topMargin = mSumTopMargin;
		layoutParams.bottomMargin = mSumBottomMargin;
		layoutParams = (FrameLayout.LayoutParams) this.mEmptyLayout.getLayoutParams();
		layoutParams.topMargin = mSumTopMargin;
		layoutParams.bottomMargin = mSumBottomMargin;
	}

	/**
	 * Only bottom margins are zeroed, while top margins and mSumBottomMargin stay as they are. A
	 * later showDefaultViews makes these guide views visible again and restores the bottom margin.
	 */
	public void hideDefaultBottomGuideView() {
		for(int i = 0;i < mDefaultViews.size();) {
			// Only MyRecordGuideView entries are hidden; every other entry stays in mDefaultViews,
			// so later show and hide calls still touch those views.
			if(mDefaultViews.get(i) instanceof MyRecordGuideView) {
				mDefaultViews.get(i).setVisibility(View.GONE);
				++i;
			}else {
				++i;
			}
		}
		((FrameLayout.LayoutParams)getRoot().getLayoutParams()).bottomMargin = 0;
		((FrameLayout.LayoutParams)this.mLoadingLayout.getLayoutParams()).bottomMargin = 0;
		((FrameLayout.LayoutParams)this.mEmptyLayout.getLayoutParams()).bottomMargin = 0;
	}

}
