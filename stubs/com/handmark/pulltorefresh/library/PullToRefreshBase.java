// Stand-in for the PullToRefresh library (com.handmark), which is not served: a LinearLayout holding a loading header and the refreshable view; pulling past the top (or bottom) and letting go calls the refresh listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.extras.PullEventListener;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY, GOOGLE_STYLE, PULL_FROM_START_ELASTIC, PULL_FROM_START_HIDDEN, BOTH_START_HIDDEN, BOTH_START_ELASTIC;

		public boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH || this == GOOGLE_STYLE || this == PULL_FROM_START_ELASTIC || this == PULL_FROM_START_HIDDEN || this == BOTH_START_HIDDEN || this == BOTH_START_ELASTIC;
		}

		public boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH || this == BOTH_START_HIDDEN || this == BOTH_START_ELASTIC;
		}
	}

	public enum Orientation { VERTICAL, HORIZONTAL }

	public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING }

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);
		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	public interface OnPullEventListener<V extends View> {
		void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
	}

	private Mode mMode;
	private Mode mCurrentMode = Mode.PULL_FROM_START;
	private State mState = State.RESET;
	private final T mRefreshableView;
	private LoadingLayout mHeaderLayout;
	private LoadingLayout mFooterLayout;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private OnPullEventListener<T> mOnPullEventListener;
	private PullEventListener mPullEventListener;
	private float mDownY;
	private boolean mDragging;
	private final int mTouchSlop;

	public PullToRefreshBase(Context context) {
		this(context, Mode.PULL_FROM_START, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		this(context, attrs, Mode.PULL_FROM_START, null);
	}

	public PullToRefreshBase(Context context, Mode mode) {
		this(context, mode, null);
	}

	public PullToRefreshBase(Context context, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) {
		this(context, null, mode, loadingLayoutClass);
	}

	private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) {
		super(context, attrs);
		// The pull is always vertical here; the library also supports a horizontal orientation for
		// its loading layouts and pull direction.
		setOrientation(LinearLayout.VERTICAL);
		mMode = mode == null ? Mode.PULL_FROM_START : mode;
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderLayout = createLoadingLayout(context, Mode.PULL_FROM_START, loadingLayoutClass);
		mFooterLayout = createLoadingLayout(context, Mode.PULL_FROM_END, loadingLayoutClass);
		// The refreshable view is built with null attributes even when the layout supplied some,
		// while the library passes the layout's attributes on.
		mRefreshableView = createRefreshableView(context, null);
		addView(mHeaderLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mRefreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(mFooterLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mHeaderLayout.setVisibility(View.GONE);
		mFooterLayout.setVisibility(View.GONE);
	}

	private LoadingLayout createLoadingLayout(Context context, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) {
		// No styled attributes are read, so options given in layout XML, such as the mode and
		// drawables, are ignored; the library reads its own attribute set here.
		TypedArray lAttrs = context.obtainStyledAttributes(new int[0]);
		try {
			if (loadingLayoutClass != null) {
				return loadingLayoutClass.getConstructor(Context.class, Mode.class, Orientation.class, TypedArray.class).newInstance(context, mode, Orientation.VERTICAL, lAttrs);
			}
		} catch (Throwable t) {
			android.util.Log.e("PullToRefresh", "loading layout " + loadingLayoutClass, t);
		}
		return new RotateLoadingLayout(context, mode, Orientation.VERTICAL, lAttrs);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Views declared inside it in a layout go into the scroll view, as in the library. */
	@Override
	public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
		if (mRefreshableView instanceof android.widget.ScrollView && child != mHeaderLayout && child != mRefreshableView && child != mFooterLayout) ((android.widget.ScrollView) mRefreshableView).addView(child, index, params);
		else super.addView(child, index, params);
	}

	/** Whether the refreshable view is scrolled to its start, so a pull from the start may begin. */
	protected boolean isReadyForPullStart() {
		// The library leaves this method abstract for each subclass to supply; here it defaults to
		// asking whether the view can scroll further up.
		return !mRefreshableView.canScrollVertically(-1);
	}

	/** Whether the refreshable view is scrolled to its end, so a pull from the end may begin. */
	protected boolean isReadyForPullEnd() {
		return !mRefreshableView.canScrollVertically(1);
	}

	public final T getRefreshableView() { return mRefreshableView; }
	public final Mode getMode() { return mMode; }
	public final Mode getCurrentMode() { return mCurrentMode; }
	public final State getState() { return mState; }
	public void setMode(Mode mode) { mMode = mode == null ? Mode.PULL_FROM_START : mode; }
	public final boolean isRefreshing() { return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING; }
	public void setOnRefreshListener(OnRefreshListener<T> listener) { mOnRefreshListener = listener; mOnRefreshListener2 = null; }
	public void setOnRefreshListener(OnRefreshListener2<T> listener) { mOnRefreshListener2 = listener; mOnRefreshListener = null; }
	public void setOnPullEventListener(OnPullEventListener<T> listener) { mOnPullEventListener = listener; }
	public void setPullEventListener(PullEventListener listener) { mPullEventListener = listener; }
	/**
	 * Both setters ignore their argument; the library's setShowIndicator shows indicator arrows
	 * when enabled, which this class never draws.
	 */
	public void setShowIndicator(boolean showIndicator) { }
	public void setUseGPlusLikeAnimation(boolean use) { }

	public final void setRefreshing() { setRefreshing(true); }

	/** Shows the refreshing header at once, as if pulled; with pDoScroll false the listener is not called. */
	public final void setRefreshing(boolean doScroll) {
		if (isRefreshing()) return;
		mCurrentMode = Mode.PULL_FROM_START;
		setState(State.MANUAL_REFRESHING);
		if (doScroll) callRefreshListener();
	}

	public final void onRefreshComplete() {
		if (mState != State.RESET) setState(State.RESET);
	}

	private LoadingLayout currentLayout() {
		return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
	}

	private void setState(State state) {
		mState = state;
		LoadingLayout lLayout = currentLayout();
		switch (state) {
			case RESET:
				mHeaderLayout.reset();
				mFooterLayout.reset();
				// Headers are hidden and shown by visibility alone, with no scrolling animation,
				// unlike the library, which scrolls them in and out.
				mHeaderLayout.setVisibility(View.GONE);
				mFooterLayout.setVisibility(View.GONE);
				break;
			case PULL_TO_REFRESH:
				lLayout.setVisibility(View.VISIBLE);
				lLayout.pullToRefresh();
				break;
			case RELEASE_TO_REFRESH:
				lLayout.setVisibility(View.VISIBLE);
				lLayout.releaseToRefresh();
				break;
			case REFRESHING:
			case MANUAL_REFRESHING:
				lLayout.setVisibility(View.VISIBLE);
				lLayout.refreshing();
				break;
			default:
				break;
		}
		if (mOnPullEventListener != null) mOnPullEventListener.onPullEvent(this, mState, mCurrentMode);
		if (mPullEventListener != null) {
			if (state == State.RESET) mPullEventListener.onReset();
			else if (state == State.RELEASE_TO_REFRESH) mPullEventListener.onRefreshable();
			else if (state == State.REFRESHING || state == State.MANUAL_REFRESHING) mPullEventListener.onRefreshing();
		}
	}

	private void callRefreshListener() {
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (mCurrentMode == Mode.PULL_FROM_END) mOnRefreshListener2.onPullUpToRefresh(this);
			else mOnRefreshListener2.onPullDownToRefresh(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (isRefreshing() || mMode == Mode.DISABLED || mMode == Mode.MANUAL_REFRESH_ONLY) return false;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = event.getY();
				mDragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float lDiff = event.getY() - mDownY;
				if (lDiff > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
					mCurrentMode = Mode.PULL_FROM_START;
					mDragging = true;
				} else if (-lDiff > mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
					mCurrentMode = Mode.PULL_FROM_END;
					mDragging = true;
				}
				break;
			default:
				break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mDragging) return super.onTouchEvent(event);
		float lPulled = Math.abs(event.getY() - mDownY) / 2f;
		// The library releases at the loading layout's size alone; here at least four touch slops
		// are needed. For example, a content size of 0 and a slop of 8 give a threshold of 32, and
		// because only half the finger travel counts, the finger must move 64 pixels.
		int lThreshold = Math.max(currentLayout().getContentSize(), mTouchSlop * 4);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				if (mPullEventListener != null) mPullEventListener.onPull();
				currentLayout().onPull(lPulled / lThreshold);
				setState(lPulled >= lThreshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mDragging = false;
				if (mState == State.RELEASE_TO_REFRESH) {
					setState(State.REFRESHING);
					callRefreshListener();
				} else {
					setState(State.RESET);
				}
				return true;
			default:
				return true;
		}
	}
}
