/*
 * A list row whose top band toggles a bottom panel that slides open or shut. Tapping the top band
 * stores this row's position, or -1, as the container's single dropped-down position and then
 * refreshes the list. setData compares its own position with that value and reads three flags on
 * the row's data object to decide whether to show the panel, hide it, or animate it.
 * ResizeAnimation changes the panel height between 0 and 120 over 300 ms. The listeners clear the
 * animating flags when each animation ends.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.Clrs;

abstract public class CMListItem_Expandable<T extends CMListItem_Expandable.ListItem_Expandable> extends CMListItemViewParent<T, LinearLayout> {

	/**
	 * Always-visible band that takes the tap, built on a 720 by 167 base size; subclasses place
	 * their own content in it and in mSL_Bot.
	 */
	protected MLScalableLayout mSL_Top;
	/**
	 * Expandable panel on a 720 by 120 base size; its height is driven by setData and
	 * ResizeAnimation.
	 */
	protected MLScalableLayout mSL_Bot;

	static void log(String pLog) {
		JMLog.e("CMListItem_Expandable] " + pLog);
	}

	@Override
	public void createView() {
		setView(new LinearLayout(getMLActivity()));
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

		mSL_Top = new MLScalableLayout(getMLContent(), 720f, 167f);
		getView().addView(mSL_Top.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// White background normally, and the shared pressed colour while the finger is down.
		mSL_Top.setBackgroundDrawable(Tool_App.createButtonDrawable( //
				new ColorDrawable(0xffffffff), //
				new ColorDrawable(Clrs.Background_Pressed.getARGB())));
		mSL_Top.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log("onClick getContainer()=" + getContainer() + " getDropDownedPosition=" + getContainer().getDropDownedPosition() + " getPosition=" + getPosition());

				// Tapping the expanded item collapses it; tapping another one expands that one
				if (getContainer().getDropDownedPosition() == getPosition()) {
					getContainer().setDropDownedPosition(-1);
				} else {
					getContainer().setDropDownedPosition(getPosition());
				}

				// The refresh binds rows again, so setData runs and can collapse the row that was
				// open and expand the newly chosen one.
				getContainer().notifyDataSetChanged();
			}
		});

		mSL_Bot = new MLScalableLayout(getMLContent(), 720f, 120f);
		getView().addView(mSL_Bot.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The panel starts hidden; setData decides later whether it shows.
		mSL_Bot.getView().setVisibility(View.GONE);
		mSL_Bot.getView().setBackgroundColor(Clrs.Background_Light.getARGB());
	}

	@Override
	public void setData(T pData) {
		// This row is not the chosen one, so collapse it if it is open.
		if (getPosition() != getContainer().getDropDownedPosition()) {
			log("setData 11 " + getView() + " " + getPosition() + " getData().mIsAnimating_ToGone:" + getData().mIsAnimating_ToGone + " getData().mIsExpanded:" + getData().mIsExpanded);
			// A collapse already in progress is left alone, so binding again mid-animation does
			// not restart it.
			if (getData().mIsAnimating_ToGone == false) {
				if (getData().mIsExpanded == true) {
					mSL_Bot.getView().setVisibility(View.VISIBLE);
					// The panel is set to its full 120 first so the shrink starts from full
					// height.
					mSL_Bot.getView().setScaleHeight(120f);

					// Flags flip before the animation starts, so any bind during the 300 ms fails
					// the check above and is skipped.
					getData().mIsExpanded = false;
					getData().mIsAnimating_ToGone = true;
					getData().mIsAnimating_ToVisible = false;

					log("setData 12 " + getView() + " " + getPosition() + " getData().mIsAnimating_ToGone:" + getData().mIsAnimating_ToGone + " getData().mIsExpanded:" + getData().mIsExpanded);
					Animation lAnim_DropUp = new ResizeAnimation<T>(this, mSL_Bot, false);
					lAnim_DropUp.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation anum) {
							log("DropUp onAnimationStart " + getView() + " " + getPosition());
						}

						@Override
						public void onAnimationRepeat(Animation anim) {
						}

						@Override
						public void onAnimationEnd(Animation anim) {
							log("DropUp onAnimationEnd " + getView() + " " + getPosition());
							getData().mIsAnimating_ToGone = false;
							// The shrink ends at height 0 but the view is still VISIBLE, so it is
							// set GONE here.
							mSL_Bot.getView().setVisibility(View.GONE);
						}
					});
					mSL_Bot.getView().startAnimation(lAnim_DropUp);
				} else {
					log("setData 13 " + getView() + " " + getPosition() + " getData().mIsAnimating_ToGone:" + getData().mIsAnimating_ToGone + " getData().mIsExpanded:" + getData().mIsExpanded);
					// Collapsed and idle: the panel stays hidden with zero height.
					mSL_Bot.getView().setVisibility(View.GONE);
					mSL_Bot.getView().setScaleHeight(0f);
				}
			}
		} else {

			log("setData 21 " + getView() + " " + getPosition() + " getData().mIsAnimating_ToVisible:" + getData().mIsAnimating_ToVisible + " getData().mIsExpanded:" + getData().mIsExpanded);
			// This row is the chosen one; a grow already in progress is left alone.
			if (getData().mIsAnimating_ToVisible == false) {
				// The row was already open, for example when bound again after its animation
				// ended, so the panel shows at full height with no animation.
				if (getData().mIsExpanded == true) {
					log("setData 22 " + getView() + " " + getPosition() + " getData().mIsAnimating_ToVisible:" + getData().mIsAnimating_ToVisible + " getData().mIsExpanded:" + getData().mIsExpanded);
					mSL_Bot.getView().setVisibility(View.VISIBLE);
					mSL_Bot.getView().setScaleHeight(120f);
				} else {
					log("setData 23 " + getView() + " " + getPosition() + " getData().mIsAnimating_ToVisible:" + getData().mIsAnimating_ToVisible + " getData().mIsExpanded:" + getData().mIsExpanded);
					// The panel starts hidden at height 0, and the flags are set before animating,
					// so binds during the grow are skipped by the check above.
					mSL_Bot.getView().setVisibility(View.GONE);
					mSL_Bot.getView().setScaleHeight(0f);

					getData().mIsAnimating_ToGone = false;
					getData().mIsAnimating_ToVisible = true;
					getData().mIsExpanded = true;

					Animation lAnim_DropDown = new ResizeAnimation<T>(this, mSL_Bot, true);
					lAnim_DropDown.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation anum) {
							log("DropDown onAnimationStart " + getView() + " " + getPosition());
							// The panel becomes VISIBLE only once the animation starts, and it
							// still has height 0 at that moment.
							mSL_Bot.getView().setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation anim) {
						}

						@Override
						public void onAnimationEnd(Animation anim) {
							log("DropDown onAnimationEnd " + getView() + " " + getPosition());
							// Only the animating flag is cleared; mIsExpanded stays true, so later
							// binds take the full-height path.
							getData().mIsAnimating_ToVisible = false;
						}
					});
					mSL_Bot.getView().startAnimation(lAnim_DropDown);
				}
			}
		}
	}

	/**
	 * An Animation that sets the panel height on each frame; mShow chooses grow or shrink.
	 */
	private static class ResizeAnimation<T extends ListItem_Expandable> extends Animation {

		private final MLScalableLayout mView;
		private final CMListItem_Expandable<T> mItem;
		private final boolean mShow;

		public ResizeAnimation(CMListItem_Expandable<T> pItem, MLScalableLayout v, boolean show) {
			mItem = pItem;
			mView = v;
			mShow = show;
			// Each grow or shrink lasts 300 ms.
			setDuration(300);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Scales the bottom panel between 0 and its full height of 120
			if (mShow == true) {
				log("applyTransformation show " + mView + " " + mItem.getPosition() + " "+mView.getView().getScaleHeight());
				// At interpolatedTime 0.5 the height is 60; when hiding, 0.25 gives 120 × 0.75 =
				// 90.
				mView.getView().setScaleHeight(120f * interpolatedTime);
				// Focus is asked for this row on every frame of the grow.
				mItem.getContainer().requestFocus(mItem);
			} else {
				log("applyTransformation hide " + mView + " " + mItem.getPosition() + " "+mView.getView().getScaleHeight());
				mView.getView().setScaleHeight(120f * (1 - interpolatedTime));
			}

			// A layout pass is requested on each frame so the new height takes effect in the list.
			mView.getView().requestLayout();
			mView.getView().forceLayout();

			// For the last row, for example position 9 of 10 items, the list scrolls to the bottom
			// on every frame so the changing panel stays in view.
			if (mItem.getPosition() == (mItem.getContainer().getItemCount() - 1)) {
				mItem.getContainer().scrollToBottom();
			}
		}
	}

	/**
	 * Per-item expand state, kept on the data object so it follows the item bound to the row.
	 */
	public static class ListItem_Expandable extends JMStructure {

		public boolean mIsExpanded = false;
		public boolean mIsAnimating_ToVisible = false;
		public boolean mIsAnimating_ToGone = false;
	}
}
