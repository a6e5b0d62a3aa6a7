/*
 * Builds a horizontal bar of face-filter categories for a LollicamEngineWrapper: a leading none
 * button, a MY category filled from the filter history, and one category per entry the wrapper
 * returns. The constructors only create an empty frame; init must run before the bar is used, and
 * it inflates the layout, fills mCategories and wires the click listeners. Slot i of mCategories
 * maps to filter category i - 1, with slot 0 being MY, and each category view's id equals its
 * slot. Opening a category closes the one recorded in mSelectedCategoryIndex, while a picked item
 * is passed to every category.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.media.facedetector.LollicamEngineWrapper;
import com.sm1.EverySing.lib.media.facedetector.model.FilterModel;
import com.sm1.EverySing.lib.media.facedetector.model.ItemModel;

import java.util.List;

public class SingingFaceFilterBar extends FrameLayout {

	/**
	 * Offset from a slot in mCategories to its entry in mFilterCategories, because slot 0 holds
	 * MY.
	 */
	private static final int CATEGORY_START_INDEX = 0 + 1;
	private static final int FILTER_MY_INDEX = 0;
	/**
	 * FILTER_NEW_INDEX and FILTER_LIKE_INDEX are mCategories slots 1 and 2, used only to pick an
	 * analytics label.
	 */
	private static final int FILTER_NEW_INDEX = 1;
	private static final int FILTER_LIKE_INDEX = 2;

	private LollicamEngineWrapper mLollicamWrapper = null;

	private LinearLayout mLLCloseLayout = null;
	private ImageView mIvCloseButton = null;

	private HorizontalScrollView mCategoryScrollView = null;
	private LinearLayout mLLCategoryLayout = null;
	private SingingFaceLoadingView mMLLoading = null;

	private SingingFaceFilterCategory[] mCategories = null;
	private List<FilterModel> mFilterCategories = null;

	/**
	 * Slot of the open category, or -1 when none is open; it is set only when the open animation
	 * ends.
	 */
	private int mSelectedCategoryIndex = -1;

	/**
	 * Engine callbacks for filter items; they use mMLLoading and mCategories, so they rely on init
	 * having run.
	 */
	private LollicamEngineWrapper.ItemStateListener mItemStateListener = new LollicamEngineWrapper.ItemStateListener(){

		@Override
		public void onDownloadStart()  {

			mMLLoading.startDownLoading();
		}

		@Override
		public void onDownloadComplete()  {

			mMLLoading.stopDownLoading();
		}

		@Override
		public void onFinished()  {

			// Once an item finishes, clears the selection shown in every category except the open
			// one.
			for(int i = 0; i < mCategories.length; i++){
				if(i != mSelectedCategoryIndex) {
					mCategories[i].clearSelectedView();
				}
			}
		}

		@Override
		public void onFailed()  {

			mMLLoading.stopDownLoading();
		}
	};

	public SingingFaceFilterBar(Context context) {
		super(context);
	}

	public SingingFaceFilterBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingingFaceFilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public SingingFaceFilterBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void init(LollicamEngineWrapper lollicamWrapper, SingingFaceLoadingView loadingView, int[] newFilterList) {

		mLollicamWrapper = lollicamWrapper;
		mMLLoading = loadingView;
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View filterBarView = layoutInflater.inflate(R.layout.singing_face_filter_menu, this, false);
		mIvCloseButton = filterBarView.findViewById(R.id.singing_face_filter_menu_close_imageview);
		mCategoryScrollView = filterBarView.findViewById(R.id.singing_face_filter_menu_category_horizon_scrollview);
		mLLCategoryLayout = filterBarView.findViewById(R.id.singing_face_filter_menu_category_linear);
		mLLCloseLayout = filterBarView.findViewById(R.id.singing_face_filter_menu_close_linearlayout);

		TextView descriptionText = filterBarView.findViewById(R.id.singing_face_free_info_textview);
		descriptionText.setText(LSA2.Song.Punch_in_out27.get());
		addView(filterBarView);

		mFilterCategories = mLollicamWrapper.getFilterCategories();

		// The none entry sits before all categories and clears the engine filter and the selection
		// shown in every category.
		SingingFaceFilterNone filterNone = new SingingFaceFilterNone(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins((int)getResources().getDimension(R.dimen.w360_16dp), 0, (int)getResources().getDimension(R.dimen.w360_8dp), 0);
		filterNone.setLayoutParams(params);

		mLLCategoryLayout.addView(filterNone);
		filterNone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mLollicamWrapper.clearFilter();
				for(int i = 0; i < mCategories.length; i++){
					mCategories[i].clearSelectedView();
				}
			}
		});

		// One slot more than the engine categories, for MY; the loop bound <= fills slots 0
		// through size.
		mCategories = new SingingFaceFilterCategory[mFilterCategories.size() + 1];
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, (int)getResources().getDimension(R.dimen.w360_8dp), 0);
		for(int i = 0; i <= mFilterCategories.size(); i++) {
			if(i == FILTER_MY_INDEX){
				mCategories[FILTER_MY_INDEX] = new SingingFaceFilterCategory(getContext());
				mCategories[FILTER_MY_INDEX].setLayoutParams(params);
				mCategories[FILTER_MY_INDEX].setCategoryInfo(null, R.drawable.ic_filter_my, "MY");
				mCategories[FILTER_MY_INDEX].addMyFilter(mLollicamWrapper, mLollicamWrapper.getFilterHistory(), mItemStateListener);
			} else {
				mCategories[i] = new SingingFaceFilterCategory(getContext());
				mCategories[i].setCategoryInfo(null, 0, mFilterCategories.get(i - CATEGORY_START_INDEX).realmGet$title());
				mCategories[i].setLayoutParams(params);

				// newFilterList holds zero-based indices into mFilterCategories; e.g. a value of 0
				// puts the new icon on slot 1.
				if(newFilterList != null) {
					for (int j = 0; j < newFilterList.length; j++) {
						if ((i - CATEGORY_START_INDEX) == newFilterList[j]) {
							mCategories[i].setNewIcon(true);
						}
					}
				}

				mCategories[i].addFilter(mLollicamWrapper, mFilterCategories.get(i - CATEGORY_START_INDEX), mItemStateListener);
			}
			// The view id stores the slot, so the click handler can index mCategories with
			// v.getId().
			mCategories[i].setId(i);
			mLLCategoryLayout.addView(mCategories[i]);
			mCategories[i].setSelectedItemListener(new SingingFaceFilterCategory.OnSelectedItemListener() {
				@Override
				public void onSelected(ItemModel item) {

					// Each category gets disableSelectedItem and then setSelectedItem with the
					// picked item, including the category it came from.
					for(int i = 0; i < mCategories.length; i++){
						mCategories[i].disableSelectedItem(item);
						mCategories[i].setSelectedItem(item);
					}
				}
			});
			mCategories[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Tapping the open category closes it; tapping another opens it and closes the
					// one recorded in mSelectedCategoryIndex.
					if(v.isSelected() == true){
						v.setSelected(false);
						mSelectedCategoryIndex = -1;
						mCategories[v.getId()].setCloseFilter();
					} else {
						v.setSelected(true);
						if (mSelectedCategoryIndex >= 0) {
							mCategories[mSelectedCategoryIndex].setSelected(false);
							mCategories[mSelectedCategoryIndex].setCloseFilter();
						}

						mCategories[v.getId()].setNewIcon(false);
						mCategories[v.getId()].setOpenFilter(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
								// Scroll target adds 24dp, the close button, a margin and 70dp
								// times the slot, each dimension truncated to int first; slot 2
								// scrolls to 24dp + 70dp + 7dp + 2 × 70dp in pixels.
								int launcherButtonSize = 	(int) getResources().getDimension(R.dimen.w360_24dp) +
															(int) getResources().getDimension(R.dimen.w360_70dp) + // Close Button
															(int) getResources().getDimension(R.dimen.w360_7dp) + // More Margin
															(int) getResources().getDimension(R.dimen.w360_70dp) * v.getId(); // Category Buttons


								int scrollStartY = launcherButtonSize;
								ObjectAnimator.ofInt(mCategoryScrollView, "scrollX", scrollStartY).setDuration(150).start();
							}

							@Override
							public void onAnimationEnd(Animation animation) {

								mSelectedCategoryIndex = v.getId();
							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}
						});

						int id = v.getId();
						// Slots above 0 map to engine categories, so that category's new flag is
						// cleared by its uuid at index id - 1.
						if(id > 0) {
							mLollicamWrapper.disableNewCategory(mFilterCategories.get(id - 1).realmGet$uuid());
						}
						if(id == 0){
							Manager_FAnalytics.sendEvent("face_filter_category", "my");
						} else {
							Manager_FAnalytics.sendEvent("face_filter_category", mFilterCategories.get(id - 1).realmGet$title());
						}
						// This label is fixed by slot: 0 my, 1 new, 2 like, any other theme; the
						// event sent just above uses the category title instead.
						if(id == FILTER_MY_INDEX) {
							Manager_Analytics.sendEvent("sing", "face_filter_category", "my", 0L);
						} else if(id == FILTER_NEW_INDEX) {
							Manager_Analytics.sendEvent("sing", "face_filter_category", "new", 0L);
						} else if(id == FILTER_LIKE_INDEX) {
							Manager_Analytics.sendEvent("sing", "face_filter_category", "like", 0L);
						}  else {
							Manager_Analytics.sendEvent("sing", "face_filter_category", "theme", 0L);
						}
					}
				}
			});
		}
	}

	/**
	 * Attaches the caller's listener to the close area; mLLCloseLayout is set in init, so this
	 * must be called after it.
	 */
	public void setCloseFilter(OnClickListener listener) {

		mLLCloseLayout.setOnClickListener(listener);
	}
}
