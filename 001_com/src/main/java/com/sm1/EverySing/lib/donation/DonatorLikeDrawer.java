/*
 * Builds a bottom sheet that slides up over the screen and shows two tabbed lists of a posting's
 * users: donators and likers. initialize inflates the sheet, sets up both pull-to-refresh recycler
 * lists and sizes them once the header has been laid out. Callers then take the sheet from
 * getlRootView, fill the lists through the set and Add methods, and pick the visible tab with
 * setTilteTab. openDrawer and closeDrawer animate the sheet's translationY between 0 and
 * drawerHeight, and animationListener tracks progress in animState, sending the sheet back up when
 * an animation is cancelled partway. Taps on user photos in either list are logged to analytics
 * with the posting UUID and contest flag given at construction.
 */
package com.sm1.EverySing.lib.donation;

import android.animation.Animator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.PullToRefreshRecyclerViewCustom;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserFollow;

public class DonatorLikeDrawer extends ConstraintLayout
{
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private enum AnimState
	{
		/**
		 * The _NOW values mark an animation in progress and OPEN and CLOSE a finished one;
		 * CANCELED_NOW is set by onAnimationCancel, and CANCEL is a passing step inside
		 * onAnimationEnd that always turns into OPEN_NOW before that method returns.
		 */
		OPEN_NOW, OPEN, CLOSE_NOW, CLOSE, CANCELED_NOW, CANCEL;
	}
		
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public static interface OnThumbnailClickListener
	{
		/**
		 * Receives the tapped user's UUID and the zero-based adapter position; the drawer's
		 * implementations add one to the position before logging it.
		 */
		public abstract void onClick(long userUUID, int position);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private class animationListener implements Animator.AnimatorListener
	{

		/**
		 * Records the finished state for the direction held in direct unless a cancel is pending,
		 * then resolves any cancel. Trace for a cancel while opening: state is CANCELED_NOW and
		 * direct is UP, so a close is issued and state becomes CANCEL; the next check then sets
		 * OPEN_NOW and issues an open, so the last call made is an open. For a cancel while
		 * closing, state goes straight to CANCEL and the same step also sends the sheet back up.
		 */
		@Override public void onAnimationEnd(Animator animation)
		{
			if (direct == DRAWER_UP && animState != AnimState.CANCELED_NOW && animState != AnimState.CANCEL)
			{
				animState = AnimState.OPEN;
			}
			if (direct == DRAWER_DOWN && animState != AnimState.CANCELED_NOW && animState != AnimState.CANCEL)
			{
				animState = AnimState.CLOSE;
			}

			if (animState == AnimState.CANCELED_NOW)
			{
				if (direct == DRAWER_UP)
				{
					drawerMovement(DRAWER_DOWN);
					animState = AnimState.CANCEL;
				}
				else
				{
					animState = AnimState.CANCEL;
				}
			}

			if (animState == AnimState.CANCEL)
			{
				animState = AnimState.OPEN_NOW;
				drawerMovement(DRAWER_UP);
			}
		}

		@Override public void onAnimationCancel(Animator animation)
		{
			// 애니메이션이 끝나기 전에 역으로 실행할 경우 CANCEL이 한번 되고 END 가 한번 불리게 된다.
			animState = AnimState.CANCELED_NOW;
		}

		@Override public void onAnimationRepeat(Animator animation)
		{

		}

		/**
		 * Marks the animation as running in the direction held by direct, but leaves the cancel
		 * states untouched so that onAnimationEnd still sees a pending cancel.
		 */
		@Override public void onAnimationStart(Animator animation)
		{
			if (direct == DRAWER_UP && animState != AnimState.CANCELED_NOW && animState != AnimState.CANCEL)
			{
				animState = AnimState.OPEN_NOW;
			}
			if (direct == DRAWER_DOWN && animState != AnimState.CANCELED_NOW && animState != AnimState.CANCEL)
			{
				animState = AnimState.CLOSE_NOW;
			}
		}
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private final static int DRAWER_DOWN = 0;
	private final static int DRAWER_UP = 1;
	/**
	 * Static, so every drawer instance shares the last direction requested; the listener reads it
	 * to tell an opening animation from a closing one.
	 */
	private static int direct;

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private MLActivity context;
	/**
	 * Distance the sheet moves when closing, and the total height split between the header and the
	 * lists; 1200 unless the four-argument constructor supplies another value.
	 */
	float drawerHeight = 1200;

	private View bottomDrawer;

	private ImageView Imgclose;

	private LinearLayout mDonatorTab;
	private LinearLayout mLikeTab;
	private TextView mTitle;
	private TextView mNoItem = null;

	LikersListAdaptor mLikersListAdaptor;
	PullToRefreshRecyclerViewCustom mLikersListView;

	DonatorsListAdaptor mDonatorsListAdaptor;
	PullToRefreshRecyclerViewCustom mDonatorsListView;

	/**
	 * Starts as CLOSE and is read and changed only inside animationListener.
	 */
	private AnimState animState = AnimState.CLOSE;

	/**
	 * Copied into every analytics event sent from the thumbnail listeners; they stay 0 and false
	 * when the one-argument constructor is used.
	 */
	private long aPostingUUID = 0;
	private boolean mIsContest = false;

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public DonatorLikeDrawer(MLActivity context)
	{
		super(context);
		this.context = context;
		initialize();
	}

	public DonatorLikeDrawer(MLActivity context, int dpHeight, long aPostingUUID, boolean isContest)
	{
		super(context);
		this.context = context;
		// Stored unchanged and used directly as the translationY target and in the list height
		// calculation.
		this.drawerHeight = dpHeight;
		this.aPostingUUID = aPostingUUID;
		this.mIsContest = isContest;
		initialize();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private void initialize()
	{
		// The parent is passed only to build layout params; with attachToRoot false the sheet is
		// not added as a child here, and getlRootView hands it out.
		bottomDrawer = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donator_like_list_drawer_layout, this, false);
		Imgclose = (ImageView) bottomDrawer.findViewById(R.id.donate_like_close_btn);
		mDonatorTab = (LinearLayout) bottomDrawer.findViewById(R.id.btn_donate_tab);
		mLikeTab = (LinearLayout) bottomDrawer.findViewById(R.id.btn_like_tab);
		mTitle = (TextView) bottomDrawer.findViewById(R.id.donate_like_title_textview);
		mNoItem = (TextView) bottomDrawer.findViewById(R.id.donator_like_list_drawer_no_item);

		ConstraintLayout frame = (ConstraintLayout) bottomDrawer.findViewById(R.id.donator_like_frame);
		// An empty click listener makes the frame clickable, so taps on blank areas of the sheet
		// are consumed instead of reaching views beneath it.
		frame.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{

			}
		});

		// A 5dp top padding with clipToPadding turned off lets rows scroll up into the padding
		// instead of being clipped at its edge.
		int margin = Tool_App.getPixelFromDP(5f);

		mLikersListView = (PullToRefreshRecyclerViewCustom) bottomDrawer.findViewById(R.id.recycler_likers);
		mLikersListView.getRefreshableView().setLayoutManager(new LinearLayoutManager(context));
		mLikersListView.getRefreshableView().setPadding(0, margin, 0, 0);
		mLikersListView.getRefreshableView().setClipToPadding(false);

		mDonatorsListView = (PullToRefreshRecyclerViewCustom) bottomDrawer.findViewById(R.id.recycler_donators);
		mDonatorsListView.getRefreshableView().setLayoutManager(new LinearLayoutManager(context));
		mDonatorsListView.getRefreshableView().setPadding(0, margin, 0, 0);
		mDonatorsListView.getRefreshableView().setClipToPadding(false);

		final ConstraintLayout topperview = (ConstraintLayout) bottomDrawer.findViewById(R.id.topper);
		// The header's height is known only after layout, so both list heights are set in a layout
		// callback that removes itself on its first run. Example: drawerHeight 1200 and a 150 px
		// header give each list a height of 1050.
		topperview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override public void onGlobalLayout()
			{
				int measuredHeight = topperview.getMeasuredHeight();
				topperview.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				ViewGroup.LayoutParams donatorsLayoutParams = mDonatorsListView.getLayoutParams();
				donatorsLayoutParams.height = (int) (drawerHeight - measuredHeight);
				mDonatorsListView.requestLayout();

				ViewGroup.LayoutParams likersLayoutParams = mLikersListView.getLayoutParams();
				likersLayoutParams.height = (int) (drawerHeight - measuredHeight);
				mLikersListView.requestLayout();

			}
		});

		((TextView)bottomDrawer.findViewById(R.id.text_donate)).setText(LSA2.Contest.Exchange1.get());
		((TextView)bottomDrawer.findViewById(R.id.text_like)).setText(LSA2.Contest.Posting3.get());
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private void drawerMovement(int actionIndex)
	{
		// Starts a translationY animation on the sheet, to drawerHeight when closing and to 0 when
		// opening, attaches a new animationListener and records the direction in direct. The
		// callbacks come on a later frame, so they already see the updated direct.
		switch (actionIndex)
		{
			case DRAWER_DOWN:
			{
				//close 애니메이션 시작!
				bottomDrawer.animate().translationY(drawerHeight).setListener(new animationListener());
				direct = DRAWER_DOWN;
				break;
			}
			case DRAWER_UP:
			{
				float xx = drawerHeight;

				//open 애니메이션 시작!
				bottomDrawer.animate().translationY(0).setListener(new animationListener());
				direct = DRAWER_UP;
				break;
			}
			default:
				// Any other action index is ignored.
				break;
		}
	}

	public void closeDrawer()
	{
		drawerMovement(DRAWER_DOWN);
	}

	public void openDrawer()
	{
		drawerMovement(DRAWER_UP);
	}

	/**
	 * Checks the sheet's actual position rather than animState, so it is true only when the top
	 * sits exactly at 0 and false while an open animation is still running.
	 */
	public boolean isOpened()
	{
		if (bottomDrawer.getY() == 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the inflated sheet, which is the view the open and close animations move.
	 */
	public View getlRootView()
	{
		return bottomDrawer;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public void setTilteTab(boolean isDonate)
	{
		// Shows one tab's list and hides the other. A list whose adapter is still null or holds
		// zero items stays hidden, and mNoItem shows that tab's empty message in its place. Both
		// branches set the same title text.
		if (isDonate)
		{
			mLikeTab.setSelected(false);
			mDonatorTab.setSelected(true);
			mTitle.setText(LSA2.Contest.Donate14.get());

			mLikersListView.setVisibility(View.GONE);

			if (mDonatorsListAdaptor != null && mDonatorsListAdaptor.getItemCount() > 0)
			{
				mDonatorsListView.setVisibility(View.VISIBLE);
				mNoItem.setVisibility(View.GONE);
			}
			else
			{
				mDonatorsListView.setVisibility(View.GONE);
				mNoItem.setVisibility(View.VISIBLE);
				mNoItem.setText(LSA2.Contest.Posting6.get());
			}
		}
		else
		{
			mLikeTab.setSelected(true);
			mDonatorTab.setSelected(false);
			mTitle.setText(LSA2.Contest.Donate14.get());

			if (mLikersListAdaptor != null && mLikersListAdaptor.getItemCount() > 0)
			{
				mLikersListView.setVisibility(View.VISIBLE);
				mNoItem.setVisibility(View.GONE);
			}
			else
			{
				mLikersListView.setVisibility(View.GONE);
				mNoItem.setVisibility(View.VISIBLE);
				mNoItem.setText(LSA2.Contest.Donate15.get());
			}

			mDonatorsListView.setVisibility(View.GONE);

		}
	}

	/**
	 * Replaces the likers adapter with one over the given vector and logs photo taps with a
	 * one-based position (row 0 is sent as 1) and the contest flag as 1 or 0. It then ends any
	 * pull-to-refresh indicator.
	 */
	public void setLikersAdapter(JMVector<SNUserFollow> like)
	{
		mLikersListAdaptor = new LikersListAdaptor(context, like);
		mLikersListView.getRefreshableView().setAdapter(mLikersListAdaptor);
		mLikersListAdaptor.setOnThumbnailClickListener(new OnThumbnailClickListener()
		{
			@Override public void onClick(long userUUID, int position)
			{
				Manager_FAnalytics.sendEvent("posting_myfans_like_user", Long.toString(aPostingUUID), Long.toString(userUUID), position + 1, mIsContest ? 1 : 0);
			}
		});
		if (mLikersListView != null)
		{
			mLikersListView.onRefreshComplete();
		}
	}

	/**
	 * Leaves the data untouched until setLikersAdapter has created an adapter; the refresh
	 * indicator is ended in either case.
	 */
	public void AddLikers(JMVector<SNUserFollow> like)
	{
		if (mLikersListAdaptor != null)
		{
			mLikersListAdaptor.addItem(like);
		}

		if (mLikersListView != null)
		{
			mLikersListView.onRefreshComplete();
			mLikersListView.invalidate();
		}
	}

	/**
	 * Works like setLikersAdapter for the donators list; isMy decides whether each row shows the
	 * donation amount.
	 */
	public void setDonatorsAdaper(JMVector<SNUserDonation> donate, boolean isMy)
	{
		mDonatorsListAdaptor = new DonatorsListAdaptor(context, donate, isMy);
		mDonatorsListView.getRefreshableView().setAdapter(mDonatorsListAdaptor);
		mDonatorsListAdaptor.setOnThumbnailClickListener(new OnThumbnailClickListener()
		{
			@Override public void onClick(long userUUID, int position)
			{
				Manager_FAnalytics.sendEvent("posting_myfans_supporter_user", Long.toString(aPostingUUID), Long.toString(userUUID), position + 1, mIsContest ? 1 : 0);
			}
		});
		if (mDonatorsListView != null)
		{
			mDonatorsListView.onRefreshComplete();
		}
	}

	/**
	 * DonatorsListAdaptor.addItem replaces its list with the given vector rather than appending,
	 * so the vector passed must hold every donator to show, such as the accumulated one from
	 * DonatorsListPresenter.getPostingDonators.
	 */
	public void AddDonatorss(JMVector<SNUserDonation> donate)
	{
		if (mDonatorsListAdaptor != null)
		{
			mDonatorsListAdaptor.addItem(donate);
		}

		if (mDonatorsListView != null)
		{
			mDonatorsListView.onRefreshComplete();
			mDonatorsListView.invalidate();
		}
	}

	public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2<RecyclerView> listener)
	{
		// Only the likers list gets this listener; the donators list gets its own through
		// setOnRefreshListenerDonator.
		mLikersListView.setOnRefreshListener(listener);
	}

	public void setOnRefreshListenerDonator(PullToRefreshBase.OnRefreshListener2<RecyclerView> listener)
	{
		mDonatorsListView.setOnRefreshListener(listener);
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public void setOnClickListenerDonatorTab(View.OnClickListener listener)
	{
		// The listener is attached to mLikeTab.
		mLikeTab.setOnClickListener(listener);
	}

	public void setOnClickListenerLikerTab(View.OnClickListener listener)
	{
		// The listener is attached to mDonatorTab.
		mDonatorTab.setOnClickListener(listener);
	}

	public void setOnlyLikersList(boolean isOnlyLikers)
	{
		// Only true changes anything: the donator tab is hidden and the like tab is left-aligned
		// with 14dp of left padding. Passing false does not undo an earlier true.
		if (isOnlyLikers)
		{
			mDonatorTab.setVisibility(View.GONE);
			mLikeTab.setGravity(Gravity.LEFT);
			mLikeTab.setPadding(Tool_App.getPixelFromDP(14f), 0, 0, 0);
		}
	}

	public void setCloseListener(View.OnClickListener listener)
	{
		// Only the close button gets this listener; nothing in this class closes the drawer in
		// response to that tap.
		Imgclose.setOnClickListener(listener);
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
