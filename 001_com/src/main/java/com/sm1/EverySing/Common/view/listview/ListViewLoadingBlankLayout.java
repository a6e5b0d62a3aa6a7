/*
 * Supplies a pull-to-refresh header with no labels or images of its own. Each constructor inflates
 * a header layout, and the public one also pins the inner frame to the edge chosen by pull mode
 * and scroll direction; a background drawable from the styled attributes is applied when present.
 * Setting a loading drawable records whether it is an AnimationDrawable, and if so onPull,
 * refreshing and reset skip their own handlers. Label, typeface and show/hide callbacks are
 * accepted and ignored, and each constructor builds a looping 1200 ms rotation.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.ViewCompat;
import com.sm1.EverySing.R;

public class ListViewLoadingBlankLayout extends LoadingLayout {

	static final String LOG_TAG = "PullToRefresh-LoadingGifLayout";
	static final int ROTATION_ANIMATION_DURATION = 1200;

	static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

	protected final PullToRefreshBase.Mode mMode;
	protected final PullToRefreshBase.Orientation mScrollDirection;
	protected FrameLayout mInnerLayout;

	private final boolean mRotateDrawableWhilePulling;
	private final Animation mRotateAnimation;

	private float mRotationPivotX, mRotationPivotY;

	private boolean mUseIntrinsicAnimation;

	/**
	 * Variant where the caller chooses the layout resource; the inner frame keeps whatever gravity
	 * that layout gives it.
	 */
	protected ListViewLoadingBlankLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs, int layout) {
		super(context);
		// Black is the default look, and initProperties below replaces it when the attributes
		// carry a background drawable, so this call must come before it.
		setBackgroundColor(Color.BLACK);

		mMode = mode;
		mScrollDirection = scrollDirection;

		// Inflate before initComponents, because the inner frame can only be found once the layout
		// is attached to this view.
		initInflate(context, layout);
		initComponents();
		initProperties(context, mode, attrs);

		// This runs while mUseIntrinsicAnimation is still false, so resetImpl always executes
		// here.
		reset();

		// Reads the boolean styled attribute at index 26, which falls back to true when absent.
		mRotateDrawableWhilePulling = attrs.getBoolean(26, true);

		// Two full turns around the view's own centre: pivot type 1 is relative to self and 0.5 is
		// the middle. The motion is linear at 1200 ms per cycle, repeats forever (-1) and restarts
		// from the beginning each time (mode 1).
		mRotateAnimation = new RotateAnimation(0.0F, 720.0F, 1, 0.5F, 1, 0.5F);
		mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		mRotateAnimation.setDuration(1200L);
		mRotateAnimation.setRepeatCount(-1);
		mRotateAnimation.setRepeatMode(1);
	}

	public ListViewLoadingBlankLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context);

		mMode = mode;
		mScrollDirection = scrollDirection;

		// Horizontal scrolling gets the horizontal header layout; vertical and any other value get
		// the blank header layout.
		switch (scrollDirection) {
		case HORIZONTAL:
			initInflate(context, R.layout.pull_to_refresh_header_horizontal);
			break;

		case VERTICAL:
		default:
			initInflate(context, R.layout.pulltorefresh_header_blank_layout);
			break;
		}

		initComponents();

		// Skipped when the inflated layout has no view with the inner-frame id. The cast assumes
		// that frame's layout params are FrameLayout.LayoutParams.
		if (null != mInnerLayout) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mInnerLayout.getLayoutParams();

			// Pulling from the end pins the frame to the top (vertical) or left (horizontal);
			// pulling from the start, or any other mode, pins it to the bottom or right.
			switch (mode) {
			case PULL_FROM_END:
				lp.gravity = scrollDirection == PullToRefreshBase.Orientation.VERTICAL ? Gravity.TOP : Gravity.LEFT;
				break;

			case PULL_FROM_START:
			default:
				lp.gravity = scrollDirection == PullToRefreshBase.Orientation.VERTICAL ? Gravity.BOTTOM : Gravity.RIGHT;
				break;
			}
		}

		initProperties(context, mode, attrs);

		reset();

		mRotateDrawableWhilePulling = attrs.getBoolean(26, true);

		mRotateAnimation = new RotateAnimation(0.0F, 720.0F, 1, 0.5F, 1, 0.5F);
		mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		mRotateAnimation.setDuration(1200L);
		mRotateAnimation.setRepeatCount(-1);
		mRotateAnimation.setRepeatMode(1);
	}


	private void initComponents() {
		mInnerLayout = (FrameLayout) findViewById(R.id.pulltorefresh_header_layout_inner_layout);
	}

	private void initInflate(Context context, final int layout) {
		LayoutInflater layoutinflate = LayoutInflater.from(context);
		layoutinflate.inflate(layout, this);
	}

	protected void initProperties(Context context, PullToRefreshBase.Mode mode, TypedArray attrs) {
		// index 10: header background drawable
		if (attrs.hasValue(10)) {
			Drawable background = attrs.getDrawable(10);
			if (null != background) {
				ViewCompat.setBackground(this, background);
			}
		}
	}

	@Override
	public void setHeight(int height) {
		// Layout params must already be set, since they are edited in place before a new layout
		// pass is requested.
		final ViewGroup.LayoutParams params = getLayoutParams();
		params.height = height;
		requestLayout();
	}
	
	@Override
	public final void setWidth(int width) {
		final ViewGroup.LayoutParams params = getLayoutParams();
		params.width = width;
		requestLayout();
	}

	@Override
	public final int getContentSize() {
		// Reports the inner frame's current size along the scroll axis: its width when horizontal,
		// its height otherwise.
		switch (mScrollDirection) {
		case HORIZONTAL:
			return mInnerLayout.getWidth();

		case VERTICAL:
		default:
			return mInnerLayout.getHeight();
		}
	}

	@Override
	public final void hideAllViews() {
	}

	@Override
	public final void onPull(float scaleOfLayout) {
		if (!mUseIntrinsicAnimation) {
			onPullImpl(scaleOfLayout);
		}
	}

	@Override
	public final void pullToRefresh() {
		pullToRefreshImpl();
	}

	@Override
	public final void refreshing() {
		if (!mUseIntrinsicAnimation) {
			refreshingImpl();
		}
	}

	@Override
	public final void releaseToRefresh() {
		releaseToRefreshImpl();
	}

	@Override
	public final void reset() {
		if (!mUseIntrinsicAnimation) {
			resetImpl();
		}
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {

	}

	@Override
	public final void setLoadingDrawable(Drawable imageDrawable) {
		// An AnimationDrawable hands control to the drawable's own animation. From then on onPull,
		// refreshing and reset skip their handlers, while pullToRefresh and releaseToRefresh still
		// run theirs.
		mUseIntrinsicAnimation = (imageDrawable instanceof AnimationDrawable);

		onLoadingDrawableSet(imageDrawable);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {

	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {

	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
	}

	@Override
	public void setTextTypeface(Typeface tf) {
	}

	@Override
	public final void showInvisibleViews() {
	}

	public void onLoadingDrawableSet(Drawable imageDrawable) {
		if (null != imageDrawable) {
			// The pivot is the centre of the drawable's intrinsic size, rounded, so a 45 x 30
			// image gives 23 and 15. A null drawable leaves the previous pivot in place.
			mRotationPivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2.0F);
			mRotationPivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2.0F);
		}
	}

	private void onPullImpl(float scaleOfLayout) {
		if (!mRotateDrawableWhilePulling) {
			float angle = Math.max(0.0F, Math.min(180.0F, scaleOfLayout * 360.0F - 180.0F));
		}
	}

	protected void pullToRefreshImpl() {
	}

	private void refreshingImpl() {
	}

	protected void releaseToRefreshImpl() {
	}

	private void resetImpl() {
		resetImageRotation();
	}

	private void resetImageRotation() {
	}
}
