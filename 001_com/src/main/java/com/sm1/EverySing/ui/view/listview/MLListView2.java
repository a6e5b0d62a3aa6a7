/*
 * Wraps a ListView in an MLCommonView. Each row is drawn by one of several registered
 * CMListItemViewWrapper objects, and a wrapper's index in the list is also its adapter view type.
 * A ZZ_MoreData sentinel sits at the end of the adapter. getItemCount leaves the sentinel out, and
 * every addItem inserts before it. The constructor never attaches the adapter to the ListView, so
 * clear or setAdapter must run before rows show. Loads are bracketed by gettingStart and
 * gettingEnd, which disable and then re-enable the view on the UI thread.
 */
package com.sm1.EverySing.ui.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.IMLViewStyle;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ZZ_MoreData;
import com.cyrerio.everysing.server.structure.Clrs;

public class MLListView2 extends MLCommonView<ListView> implements ICMListItemContainer {

	/**
	 * Registration order matters twice: it sets the view type number, and the first wrapper to
	 * claim a position wins.
	 */
	private JMVector<CMListItemViewWrapper<?, ?>> mListItemWrappers = new JMVector<CMListItemViewWrapper<?, ?>>();

	private CMAdapter<Object> mAdapter = null;

	/**
	 * -1 means no row is dropped down, and clear resets it to that.
	 */
	private int mDropDownedPosition = -1;

	/**
	 * Remembered so that wrappers registered after setUseGPlusLikeAnimation also get the
	 * animation.
	 */
	private boolean mUseGPlusLikeAnimation = false;

	/**
	 * The trailing sentinel item. Its no-more-data flag and height are driven through this view's
	 * setters.
	 */
	private CMListItem_ZZ_MoreData.ZZ_MoreData mMoreData = null;
	private boolean mGetting = false;
	/**
	 * The default empty-state image. The style picks its drawable, and the first clear attaches
	 * it.
	 */
	private ImageView mIV;

	/**
	 * Discards its argument, so the log calls in this class have no output.
	 */
	static void log(String pLog) {
	}

	public MLListView2(MLContent pMLContent) {
		this(pMLContent, MLPullListView_Style.Default);
	}

	public MLListView2(MLContent pMLContent, MLPullListView_Style pStyle) {
		super(pMLContent);

		setView(new ListView(getMLActivity()));
		mAdapter = new CMAdapter<Object>(getMLContent()) {
			@Override
			public int getViewTypeCount() {
				// ListView reads the type count when the adapter is attached, so wrappers should
				// be registered before clear or setAdapter runs.
				return mListItemWrappers.size();
			}

			@Override
			public int getItemViewType(int position) {
				// Positions below getItemCount are real items. The sentinel's position, equal to
				// getItemCount, falls through to the base implementation.
				if (position < MLListView2.this.getItemCount()) {
					log("getItemViewType Position:" + position + " " + mListItemWrappers.size() + ", " + getMLContent());
					// The first wrapper whose getItem returns non-null for the position supplies
					// the type.
					for (int i = 0; i < mListItemWrappers.size(); i++) {
						log("getItemViewType return " + mListItemWrappers.get(i));
						if (mListItemWrappers.get(i).getItem(position) != null) {
							log("getItemViewType return " + i);
							return i;
						}
					}
					// In debug builds a position no wrapper claims throws; otherwise it uses the
					// base type.
					if (JMLog.isDebugging()) {
						throw new IllegalArgumentException("지정안된 ListItem " + position + " " + getItem(position));
					} else {
						return super.getItemViewType(position);
					}
				} else {
					return super.getItemViewType(position);
				}
			}

			@Override
			public View getView(int position, View v) {
				log("getView Position:" + position + " View:" + v);
				// The view type doubles as the index of the wrapper that builds the row.
				View ret = mListItemWrappers.get(getItemViewType(position)).getView(position, v);
				log("getView Position:" + position + " ret:" + ret);
				return ret;
			}
		};
		// Registered first, so the more-data wrapper has type 0.
		addCMListItem(new CMListItem_ZZ_MoreData());
		getView().setBackgroundColor(0);
		getView().setBackgroundColor(0);
		getView().setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		getView().setCacheColorHint(0);
		getView().setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);
		getView().setScrollingCacheEnabled(false);
		getView().setSelector(new ColorDrawable(Color.TRANSPARENT));

		getView().setFastScrollEnabled(true);
		getView().setDividerHeight(0);

		mMoreData = new CMListItem_ZZ_MoreData.ZZ_MoreData();

		mIV = new ImageView(getMLActivity());
		// Runs last because the styles set mIV's image.
		pStyle.style(this);
	}

	/**
	 * Replaces and attaches the adapter without adding the sentinel, so getItemCount treats the
	 * last item as the sentinel anyway.
	 */
	public void setAdapter(CMAdapter<Object> pAdapter) {
		mAdapter = pAdapter;
		getView().setAdapter(mAdapter);
	}

	public CMAdapter<Object> getAdapter() {
		return mAdapter;
	}

	/**
	 * The returned vector includes the sentinel when it is present.
	 */
	public JMVector<Object> getItems() {
		return mAdapter.getItems();
	}

	@Override
	public int getDropDownedPosition() {
		log("getDropDownedPosition " + mDropDownedPosition);
		return mDropDownedPosition;
	}

	@Override
	public void setDropDownedPosition(int pPosition) {
		log("setDropDownedPosition " + pPosition);
		mDropDownedPosition = pPosition;
	}

	public boolean getNoMoreData() {
		return mMoreData.mIsNoMoreData;
	}

	/**
	 * Only sets the flag. gettingEnd acts on it, and clear resets it.
	 */
	public void setNoMoreData() {
		log("setNoMoreData: " + this);
		//No More Data
		mMoreData.mIsNoMoreData = true;
	}

	public void setNoMoreDataHeight(int pHeight) {
		mMoreData.mHeightOnNoMoreData = pHeight;
	}

	/**
	 * Only wrappers whose parent opts in get the animation.
	 */
	public void setUseGPlusLikeAnimation() {
		for (int i = 0; i < mListItemWrappers.size(); i++) {
			if (mListItemWrappers.get(i).getListItemViewParent().useGPlusLikeAnimation()) {
				mListItemWrappers.get(i).setUseGPlusLikeAnimation();
			}
		}
		mUseGPlusLikeAnimation = true;
	}

	public void setFastScrollEnabled(boolean pBoolean) {
		getView().setFastScrollEnabled(pBoolean);
	}

	public <T, Y extends CMListItemViewParent<T, ?>> CMListItemViewWrapper<T, Y> addCMListItem(Y pListItemViewParent) {
		CMListItemViewWrapper<T, Y> ret = new CMListItemViewWrapper<T, Y>(this, pListItemViewParent);
		mListItemWrappers.add(ret);
		if (pListItemViewParent.useGPlusLikeAnimation() && mUseGPlusLikeAnimation) {
			ret.setUseGPlusLikeAnimation();
		}
		return ret;
	}

	/**
	 * Unlike clear, this keeps the adapter attachment, the no-more-data flag, the drop-down
	 * position and the wrapper state, and does not notify the list.
	 */
	public void clear_WithoutNotify() {
		mAdapter.clear();
		mAdapter.addItem(mMoreData);
	}

	/**
	 * Reattaches the adapter, resets all per-list state and leaves only the sentinel.
	 */
	public void clear() {
		getView().setAdapter(mAdapter);
		mMoreData.mIsNoMoreData = false;
		setDropDownedPosition(-1);
		for (CMListItemViewWrapper<?, ?> w : mListItemWrappers) {
			w.clear();
		}
		mAdapter.clear();
		mAdapter.addItem(mMoreData);
		mAdapter.notifyDataSetChanged();
		// The mIV empty view is installed only once, and never over one already set through
		// setEmptyView or setEmptyText.
		if (getView().getEmptyView() == null) {
			MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
			getView().setEmptyView(lFL_Empty.getView());
			lFL_Empty.addView(mIV, MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER, 0, 0, 0, 30);
		}
	}

	/**
	 * Each call builds a new frame and replaces any earlier empty view.
	 */
	public void setEmptyView(View pView) {
		MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
		getView().setEmptyView(lFL_Empty.getView());
		lFL_Empty.addView(pView, MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER, 0, 0, 0, 0);
	}

	public void setEmptyText(String pText) {
		MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
		getView().setEmptyView(lFL_Empty.getView());
		ImageView lIV = new ImageView(getMLActivity());
		lIV.setImageDrawable(new RD_Resource(R.drawable.zl_list_no_contents_bg));

		lFL_Empty.addView(lIV, MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER, 0, 0, 0, 30);

		MLTextView lTV_EmptyView = new MLTextView(getMLContent(), MLTextView.MLTextView_Style.ListView_Empty);
		lTV_EmptyView.setText(pText);
		lTV_EmptyView.getView().setTextColor(Clrs.Text_Gray.getARGB());
		// The 14 dp size is converted to pixels by Tool_App.dp and applied in pixel units.
		lTV_EmptyView.getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(14.0F));
		lFL_Empty.addView(lTV_EmptyView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER);


	}

	public boolean isGetting() {
		return mGetting;
	}

	/**
	 * The flag changes at once on the calling thread, while disabling the view is posted to the UI
	 * thread.
	 */
	public void gettingStart() {
		log("gettingStart: " + this);

		mGetting = true;
		if (getView() != null) {
			getMLActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getView() != null) {
						getView().setEnabled(false);
					}
				}
			});
		}

	}

	public void gettingEnd() {
		log("gettingEnd: " + this);

		mGetting = false;
		if (getView() != null) {
			getMLActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A count of 1 or less means only the sentinel (or nothing) remains. With no
					// more data, the list is emptied so the empty view can show. For example,
					// count 1 becomes 0 and getItemCount stays 0.
					if (mMoreData.mIsNoMoreData && mAdapter.getCount() <= 1) {
						mAdapter.clear();
					}
					mAdapter.notifyDataSetChanged();

					// This already runs on the UI thread, so runOnUiThread executes the re-enable
					// immediately, after the notify.
					getMLActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (getView() != null) {
								getView().setEnabled(true);
							}
						}
					});
				}
			});

		}
	}

	/**
	 * Appends just before the sentinel.
	 */
	public void addItem(Object v) {
		addItem(getItemCount(), v);
	}

	public void addItem(int position, Object v) {
		// The position is clamped to 0..getItemCount. With 4 items plus the sentinel (count 5), 4
		// and 10 both insert before the sentinel.
		mAdapter.addItem(Math.max(0, Math.min(getItemCount(), position)), v);
	}

	/**
	 * Items are appended in order, each landing before the sentinel.
	 */
	public void addAllItems(JMVector<?> items) {
		for (int i = 0; i < items.size(); i++) {
			addItem(getItemCount(), items.get(i));
		}
	}

	@Override
	public int getItemCount() {
		// The sentinel is subtracted. The max keeps the count at 0 when gettingEnd has emptied the
		// adapter.
		return Math.max(0, mAdapter.getCount() - 1);
	}

	@Override
	public void notifyDataSetChanged() {
		// Posted to the UI thread, so it can be called from a loading thread.
		getMLActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	public void setSelection(int i) {
		if (getView() != null) {
			getView().setSelection(i);
		}
	}

	public void onRefreshComplete() {
	}

	@Override
	public Object getItem(int position) {
		return mAdapter.getItem(position);
	}

	@Override
	public void scrollToBottom() {
		// Selects the last real item, skipping the sentinel.
		getView().setSelection(getItemCount() - 1);
	}

	/**
	 * Each style only picks the drawable for the default empty-state image.
	 */
	public static enum MLPullListView_Style implements IMLViewStyle<MLListView2> {
		Default {
			@Override
			public void style(MLListView2 pView) {
				pView.mIV.setImageResource(R.drawable.zl_list_no_contents_bg);
			}
		},
		History {
			@Override
			public void style(MLListView2 pView) {
				pView.mIV.setImageResource(R.drawable.zl_list_no_history_bg);
			}
		},
		Notification {
			@Override
			public void style(MLListView2 pView) {
				pView.mIV.setImageResource(R.drawable.zl_list_no_notification_bg);
			}
		};
	}

	@Override
	public void removeItem(Object data) {
		// Removes the object straight from the adapter's vector and notifies on the calling
		// thread, unlike notifyDataSetChanged.
		getAdapter().getItems().removeElement(data);
		getAdapter().notifyDataSetChanged();
	}

	@Override
	public void requestFocus(CMListItemViewParent<?, ? extends View> pItem) {
        Rect lRect_ListView = new Rect();
        getView().getGlobalVisibleRect(lRect_ListView);
        Rect lRect_Item = new Rect();
        pItem.getView().getGlobalVisibleRect(lRect_Item);
        // When the item's bottom extends past the list's bottom, the row is placed with its bottom
        // at the list's bottom. For example, with a list height of 1000 and an item height of 200,
        // the row's top goes to 800.
        if ((lRect_Item.top + pItem.getView().getHeight()) > lRect_ListView.bottom) {
            getView().setSelectionFromTop(pItem.getPosition() + 1, getView().getHeight() - pItem.getView().getHeight());
        } else if ((lRect_Item.bottom - pItem.getView().getHeight()) < lRect_ListView.top) {
            // When the item's top is above the list's top, the row is pinned to the top.
            getView().setSelectionFromTop(pItem.getPosition() + 1, 0);
        }
	}

	@Override
	public void onClick_Item(int pPosition) {

	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener pListener) {
		getView().setOnScrollListener(pListener);
	}

	/**
	 * Sets the header and sub-header text to black both in the constructor and in initProperties.
	 */
	public static class LoadingLayout extends RotateLoadingLayout {

		public LoadingLayout(Context pContext, PullToRefreshBase.Mode pMode, PullToRefreshBase.Orientation pScrollDirection, TypedArray pAttrs) {
			super(pContext, pMode, pScrollDirection, pAttrs);
			mHeaderText.setTextColor(Color.BLACK);
			mSubHeaderText.setTextColor(Color.BLACK);
			log("MLPullListView LoadingLayout ");

		}

		@Override
		protected void initProperties(Context pContext, PullToRefreshBase.Mode pMode, TypedArray pAttrs) {
			super.initProperties(pContext, pMode, pAttrs);
			mHeaderText.setTextColor(Color.BLACK);
			mSubHeaderText.setTextColor(Color.BLACK);
			log("MLPullListView initProperties ");
		}
	}

}
