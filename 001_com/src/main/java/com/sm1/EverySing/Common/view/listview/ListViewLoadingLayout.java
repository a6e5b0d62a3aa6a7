/*
 * Pull-to-refresh header or footer on the library's LoadingLayout that shows only an animated
 * image and no text. The constructor inflates a layout, finds the inner frame and header image,
 * places the inner frame by mode and scroll direction, loads the background and the
 * ListLoadingDrawable animation, then puts the animation on the header image and resets. The state
 * callbacks onPull, releaseToRefresh and reset branch on mUseIntrinsicAnimation, which
 * setLoadingDrawable sets from the drawable's type; refreshing always starts mAnimationDrawable.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.ViewCompat;
import com.sm1.EverySing.Common.view.drawable.ListLoadingDrawable;
import com.sm1.EverySing.R;

public class ListViewLoadingLayout extends LoadingLayout {

	public static final String 						LOG_TAG 						= "PullToRefresh-LoadingGifLayout";

	// Default Rotation animation
	public static final int 							ROTATION_ANIMATION_DURATION 	= 1200;
	public static final Interpolator 					ANIMATION_INTERPOLATOR 			= new LinearInterpolator();

	public Context mContext = null;
	/**
	 * Animation from ListLoadingDrawable, assigned in initProperties; refreshingImpl starts it and
	 * resetImageRotation stops it.
	 */
	public AnimationDrawable mAnimationDrawable;
	public FrameLayout 									mInnerLayout;
	public      ImageView                                  mHeaderImage;

	public final Mode 										mMode;

	public final Orientation 								mScrollDirection;

	public final boolean mRotateDrawableWhilePulling;
	/**
	 * True when the header image was given an AnimationDrawable; then releaseToRefresh and reset
	 * start and stop that drawable directly, and onPull skips its own handling.
	 */
	public boolean mUseIntrinsicAnimation;

	public ListViewLoadingLayout(final Context context, final Mode mode, final Orientation scrollDirection, final TypedArray attrs) {
		super(context);

		mContext = context;

		mMode = mode;
		mScrollDirection = scrollDirection;

		// Horizontal lists use the horizontal header layout; vertical and any other direction use
		// pulltorefresh_header_layout.
		switch (scrollDirection) {
		case HORIZONTAL :
			initInflate(context, R.layout.pull_to_refresh_header_horizontal);
			break;
		case VERTICAL :
		default:

			initInflate(context, R.layout.pulltorefresh_header_layout);

			break;
		}

		// Must follow inflation: it looks up the inner frame and header image among the inflated
		// views, and the gravity step below and every image call need them.
		initComponents();

		if(null != mInnerLayout)
		{
				FrameLayout.LayoutParams res = (FrameLayout.LayoutParams)this.mInnerLayout.getLayoutParams();

				// Pins the inner frame to one edge: a footer (PULL_FROM_END) anchors at the top or
				// left, any other mode at the bottom or right, which keeps the image next to the
				// list content.
				switch(mode)
				{
				case PULL_FROM_END:
					res.gravity = (scrollDirection == Orientation.VERTICAL) ? Gravity.TOP : Gravity.LEFT;
					break;
				case PULL_FROM_START:
				default:
					res.gravity = (scrollDirection == Orientation.VERTICAL) ? Gravity.BOTTOM :Gravity.RIGHT;
					break;
				}
		}

		// Assigns mAnimationDrawable, so it has to run before setLoadingDrawable on the next line.
		initProperties(context, mode, attrs);

		this.setLoadingDrawable(mAnimationDrawable);

		// Finally update the UI for the current state
		reset();

		// Read from styled attribute index 26, defaulting to true.
		mRotateDrawableWhilePulling = attrs.getBoolean(26, true);
		// MATRIX scaling draws the drawable at its own size from the top-left, unscaled unless an
		// image matrix is set.
		mHeaderImage.setScaleType(ScaleType.MATRIX);
	}

	/**
	 * Inflates a caller-chosen layout, which must contain the inner frame and header image ids; it
	 * skips the gravity step and sets the loading drawable only when one was created.
	 */
	@SuppressWarnings("unused")
	public ListViewLoadingLayout(final Context context, final Mode mode, final Orientation scrollDirection, final TypedArray attrs, final int resourceId) {
		super(context);

		mContext = context;
		mMode = mode;
		mScrollDirection = scrollDirection;

		initInflate(context, resourceId);
		initComponents();
		initProperties(context, mode, attrs);

		if(null != mAnimationDrawable)
		{
			this.setLoadingDrawable(mAnimationDrawable);
		}

		// Finally update the UI for the current state
		reset();

		mRotateDrawableWhilePulling = attrs.getBoolean(26, true);
		mHeaderImage.setScaleType(ScaleType.MATRIX);
	}

	
	
	@Override
	public final int getContentSize() {
		
		int returnValue = 0;
		
		// VERTICAL and unknown directions measure the inner frame's height, HORIZONTAL its width;
		// before the first layout pass the value is 0.
		switch(mScrollDirection) {
			case VERTICAL :
			default :
				returnValue = mInnerLayout.getHeight();
		
			break;
			
			
			case HORIZONTAL :
				returnValue = mInnerLayout.getWidth();
		
			break;

		
		}
		
		return returnValue;
	}

	@Override
	public final void hideAllViews() {

		hideHeaderImage();

		
	}

	@Override
	public final void showInvisibleViews() {

		showHeaderImage();

		
	}

	@Override
	public final void onPull(float scaleOfLayout) {
		// With an intrinsic AnimationDrawable the pull scale is not used at all.
		if (!mUseIntrinsicAnimation) {
			this.onPullImpl(scaleOfLayout);
		}
	}

	@Override
	public final void pullToRefresh() {

		this.pullToRefreshImpl();
	}

	@Override
	public final void refreshing() {
		
		this.refreshingImpl();

	}

	@Override
	public final void releaseToRefresh() {

		// The cast relies on the header image's drawable still being the AnimationDrawable given
		// to setLoadingDrawable; without the intrinsic mode releaseToRefreshImpl runs instead.
		if(null != mHeaderImage  &&  true == mUseIntrinsicAnimation)
		{
			((AnimationDrawable)mHeaderImage.getDrawable()).start();
		}
		else
		{
			this.releaseToRefreshImpl();
		}

		
	}

	@Override
	public final void reset() {
		
		// Shows the image first, then stops the animation: through the image's own drawable in
		// intrinsic mode, otherwise via resetImpl, which stops mAnimationDrawable.
		this.showHeaderImage();

		if(null != mHeaderImage  &&  true == mUseIntrinsicAnimation  &&  null != mHeaderImage.getDrawable())
		{
			((AnimationDrawable)mHeaderImage.getDrawable()).stop();
		}
		else
		{
			this.resetImpl();
		}
	}

	@Override
	public final void setLoadingDrawable(Drawable imageDrawable) {
		if(null != mHeaderImage)
		{
			mHeaderImage.setImageDrawable(imageDrawable);
		}
		// Decides the mode read by onPull, releaseToRefresh and reset; any drawable that is not an
		// AnimationDrawable, null included, turns it off.
		mUseIntrinsicAnimation = (imageDrawable instanceof AnimationDrawable);
	}

	/**
	 * The label setters ignore their arguments; this class shows no text.
	 */
	@Override
	public void setPullLabel(CharSequence pullLabel) {
		// do nothing
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		// do nothing
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		// do nothing
	}

	@Override
	public void setTextTypeface(Typeface tf) {
		// do nothing
	}

	private void loadLoadingLayoutLabels(final Context context, final TypedArray attrs, final Mode mode)
	{
	}

	/**
	 * Picks the pull label: styled attribute 20 when present, otherwise a from-bottom string for
	 * PULL_FROM_END and the standard string for any other mode; the refreshing (23) and release
	 * (25) loaders follow the same pattern.
	 */
	public   String  loadPullLabel(Context context, TypedArray attrs, Mode mode)
	{

		String pullLabel = null;

		if (attrs.hasValue(20)) {
			pullLabel = attrs.getString(20);

		} else if (mode == Mode.PULL_FROM_END) {
			pullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
		} else {
			pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
		}

		return pullLabel;
	}

	public   String  loadRefreshingLabel(final Context context, final TypedArray attrs, final Mode mode)
	{
		String refreshingLabel = null;

		if (attrs.hasValue(23)) {
			refreshingLabel = attrs.getString(23);

		} else if (mode == Mode.PULL_FROM_END) {
			refreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
		} else {
			refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
		}

		return refreshingLabel;
	}

	public   String  loadReleaseLabel(final Context context, final TypedArray attrs, final Mode mode)
	{
		String releaseLabel = null;

		if (attrs.hasValue(25)) {
			releaseLabel = attrs.getString(25);

		} else if (mode == Mode.PULL_FROM_END) {
			releaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
		} else {
			releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
		}

		return releaseLabel;
	}

	public   void    pullToRefreshImpl()
	{

	}

	private   void    onPullImpl(final float scaleOfLayout)
	{

	}

	private   void    refreshingImpl()
	{
		// Called by refreshing() whatever the intrinsic mode, so mAnimationDrawable must have been
		// loaded by initProperties.
		this.mAnimationDrawable.start();
	}

	public   void    releaseToRefreshImpl()
	{

	}

	private   void    resetImpl()
	{
		mHeaderImage.clearAnimation();
		this.resetImageRotation();
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {

	}

	@Override
	public void setHeight(int val)
	{
		// Changes the existing layout params in place, so the view must already have params;
		// requestLayout then applies the new size. setWidth works the same way.
		ViewGroup.LayoutParams lp = this.getLayoutParams();
		lp.height = val;
		this.requestLayout();
	}

	@Override
	public final void setWidth(int val)
	{
		ViewGroup.LayoutParams lp = this.getLayoutParams();
		lp.width = val;
		this.requestLayout();
	}


	private void setAnimationDrawable() {
		this.mAnimationDrawable = ListLoadingDrawable.getInstance();
	}

	/**
	 * Allows Loading Layout sub-classes to initialise their own View Properties
	 *
	 * @param context Context
	 * @param attrs   Attrs from XML
	 * @param mode    Mode of Loading Layout
	 */
	public void initProperties(final Context context, final Mode mode, final TypedArray attrs) {
		// Load in labels
		loadLoadingLayoutLabels(context, attrs, mode);

		// Background drawable attribute
		if (attrs.hasValue(10)) {

			// Background comes from styled attribute index 10; a missing or null drawable leaves
			// the current background.
			Drawable background = attrs.getDrawable(10);
			if (null != background) {
				ViewCompat.setBackground(this, background);
			}
		}

		// A subclass overriding initProperties must call this version, or mAnimationDrawable stays
		// unset when the constructor uses it.
		this.setAnimationDrawable();

	}

	private void initComponents() {
		mInnerLayout = (FrameLayout) findViewById(R.id.pulltorefresh_header_layout_inner_layout);

		// The header image is searched inside the inner frame, so the inflated layout must contain
		// that frame, or this call throws a NullPointerException.
		mHeaderImage = (ImageView) mInnerLayout.findViewById(R.id.pulltorefresh_header_layout_animation_image);
	}

	private void initInflate(final Context context, final int resourceId) {

		// Inflates with this view as the root, so the layout's top-level views become children of
		// this layout.
		LayoutInflater.from(context).inflate(resourceId, this);
	}

	private void hideHeaderImage() {
		// Only switches VISIBLE to INVISIBLE, and showHeaderImage only switches INVISIBLE back to
		// VISIBLE, so a GONE image stays GONE.
		if (null != mHeaderImage  &&  mHeaderImage.getVisibility() == View.VISIBLE) {
			mHeaderImage.setVisibility(View.INVISIBLE);
		}
	}

	private void showHeaderImage() {
		if (null != mHeaderImage  &&  mHeaderImage.getVisibility() == View.INVISIBLE) {
			mHeaderImage.setVisibility(View.VISIBLE);
		}
	}

	private void resetImageRotation()
	{
		// Stops mAnimationDrawable; no rotation is reset here.
		mAnimationDrawable.stop();
	}








	public int getDefaultDrawableResId() {
		return R.drawable.default_ptr_rotate;
	}

}
