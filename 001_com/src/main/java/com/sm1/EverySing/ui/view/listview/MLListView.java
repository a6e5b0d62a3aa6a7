/*
 * Wraps a ListView whose CMAdapter hands each position to the first registered row type whose data
 * class matches the item. After clear(), the adapter's last entry is the more-data marker, so
 * getItemCount reports one less and addItem inserts before it. The listener set in the constructor
 * tracks whether the end is visible and forwards every scroll event to the listener set through
 * setOnScrollListener. gettingStart and gettingEnd disable the list while a load runs and
 * re-enable it after the refresh. The adapter is attached only in clear(), so clear() must run
 * before the list shows data.
 */
package com.sm1.EverySing.ui.view.listview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ZZ_MoreData;

public class MLListView extends MLCommonView<ListView> implements ICMListItemContainer
{
	static void log(String pLog)
	{
	}

	/**
	 * Row types in registration order; a wrapper's index is its adapter view type, and the order
	 * decides which type claims an item first.
	 */
	private JMVector<CMListItemViewWrapper<?, ?>> mListItemWrappers = new JMVector<CMListItemViewWrapper<?, ?>>();

	public MLListView(MLContent pMLContent)
	{
		super(pMLContent);

		setView(new ListView(getMLActivity())
		{
		});

		getView().setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView pView, int pScrollState)
			{
				// The last-item callback fires only when scrolling stops while the last onScroll
				// had reached the end.
				if (pScrollState == SCROLL_STATE_IDLE && mOnLastItemVisibleListener != null && mLastItemVisible)
				{
					mOnLastItemVisibleListener.onLastItemVisible();
				}

				if (mOnScrollListener != null)
					mOnScrollListener.onScrollStateChanged(pView, pScrollState);

			}

			@Override
			public void onScroll(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount)
			{
				if (mOnLastItemVisibleListener != null)
				{
					// True when the visible range reaches within one entry of the end, e.g. 20
					// entries, first 15, 4 visible: 15 + 4 = 19 >= 19.
					mLastItemVisible = (pTotalItemCount > 0) && (pFirstVisibleItem + pVisibleItemCount >= pTotalItemCount - 1);
				}

				if (mOnScrollListener != null)
					mOnScrollListener.onScroll(pView, pFirstVisibleItem, pVisibleItemCount, pTotalItemCount);
			}
		});

		mAdapter = new CMAdapter<Object>(getMLContent())
		{
			@Override
			public int getViewTypeCount()
			{
				// One view type per wrapper; ListView reads this count in setAdapter, which here
				// happens in clear().
				return mListItemWrappers.size();
			}

			@Override
			public int getItemViewType(int position)
			{
				MLListView.log("getItemViewType Position:" + position + " " + mListItemWrappers.size() + ", " + getMLContent());
				for (int i = 0; i < mListItemWrappers.size(); i++)
				{
					MLListView.log("getItemViewType return " + mListItemWrappers.get(i));
					// The first wrapper whose getItem returns non-null claims the position.
					if (mListItemWrappers.get(i).getItem(position) != null)
					{
						MLListView.log("getItemViewType return " + i);
						return i;
					}
				}

				// In debug builds an unmatched item throws; otherwise the superclass's type is
				// used, and getView treats it as a wrapper index.
				if (JMLog.isDebugging())
					throw new IllegalArgumentException("지정안된 ListItem " + position + " " + getItem(position));

				return super.getItemViewType(position);
			}

			@Override
			public View getView(int position, View v)
			{
				MLListView.log("getView Position:" + position + " View:" + v);
				View ret = mListItemWrappers.get(getItemViewType(position)).getView(position, v);
				MLListView.log("getView Position:" + position + " ret:" + ret);
				return ret;
			}

		};

		// Registered first, so the more-data row is view type 0 and is tried first for every
		// position.
		addCMListItem(new CMListItem_ZZ_MoreData());

		getView().setBackgroundColor(Color.TRANSPARENT);

		getView().setOverScrollMode(AbsListView.OVER_SCROLL_NEVER);

		getView().setCacheColorHint(Color.TRANSPARENT);
		getView().setPersistentDrawingCache(AbsListView.PERSISTENT_SCROLLING_CACHE);
		getView().setScrollingCacheEnabled(false);
		getView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		getView().setFastScrollEnabled(true);
		getView().setDividerHeight(0);
		
		MLLinearLayout lLL_Empty = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
		lLL_Empty.getView().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		// The empty-state image sits a fifth of the display height below the top.
		lLL_Empty.getView().setPadding(0, Tool_App.getDisplayHeight()/5, 0, 0);
		getView().setEmptyView(lLL_Empty.getView());
		
		ImageView lIV = new ImageView(getMLActivity());
		lIV.setImageDrawable(new RD_Resource(R.drawable.zl_list_no_contents_bg));
		lLL_Empty.addView(lIV, MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 17);
				
		// The marker object clear() appends; its flags drive the more-data row's state.
		mMoreData = new CMListItem_ZZ_MoreData.ZZ_MoreData();
	}

	public CMAdapter<Object> getAdapter()
	{
		return mAdapter;
	}

	public JMVector<Object> getItems()
	{
		return mAdapter.getItems();
	}

	private CMAdapter<Object> mAdapter = null;
	/**
	 * -1 means no row is dropped down; clear() resets to it.
	 */
	private int mDropDownedPosition = -1;

	public int getDropDownedPosition()
	{
		log("getDropDownedPosition " + mDropDownedPosition);
		return mDropDownedPosition;
	}

	public void setDropDownedPosition(int pPosition)
	{
		log("setDropDownedPosition " + pPosition);
		mDropDownedPosition = pPosition;
	}

	public boolean getNoMoreData()
	{
		return mMoreData.mIsNoMoreData;
	}

	public void setNoMoreData()
	{
		mMoreData.mIsNoMoreData = true;
	}

	private boolean mUseGPlusLikeAnimation = false;

	public void setUseGPlusLikeAnimation()
	{
		// Turns the animation on for already registered types that allow it; the flag makes
		// addCMListItem do the same for types added later.
		for (int i = 0; i < mListItemWrappers.size(); i++)
		{
			if (mListItemWrappers.get(i).getListItemViewParent().useGPlusLikeAnimation())
			{
				mListItemWrappers.get(i).setUseGPlusLikeAnimation();
			}
		}

		mUseGPlusLikeAnimation = true;
	}

	public <T, Y extends CMListItemViewParent<T, ?>> CMListItemViewWrapper<T, Y> addCMListItem(Y pListItemViewParent)
	{
		CMListItemViewWrapper<T, Y> ret = new CMListItemViewWrapper<T, Y>(this, pListItemViewParent);
		mListItemWrappers.add(ret);
		if (pListItemViewParent.useGPlusLikeAnimation() && mUseGPlusLikeAnimation)
			ret.setUseGPlusLikeAnimation();
		return ret;
	}

	private boolean mLastItemVisible;

	private PullToRefreshBase.OnLastItemVisibleListener mOnLastItemVisibleListener;

	public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener listener)
	{
		mOnLastItemVisibleListener = listener;
	}

	private AbsListView.OnScrollListener mOnScrollListener;

	private CMListItem_ZZ_MoreData.ZZ_MoreData mMoreData = null;

	public void clear()
	{
		// Setting the adapter again makes ListView re-read the view type count, which picks up row
		// types added since.
		getView().setAdapter(mAdapter);

		mMoreData.mIsNoMoreData = false;
		setDropDownedPosition(-1);
		for (CMListItemViewWrapper<?, ?> w : mListItemWrappers)
			w.clear();
		mAdapter.clear();
		// The marker is re-added only after the adapter is emptied, so it is the sole and last
		// entry.
		mAdapter.addItem(mMoreData);
		mAdapter.notifyDataSetChanged();
	}

	private boolean mGetting = false;

	public boolean isGetting()
	{
		return mGetting;
	}

	public void gettingStart()
	{
		// The flag changes at once on the calling thread, while disabling the view is posted to
		// the UI thread.
		mGetting = true;
		if (getView() != null)
			getMLActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
					if (getView() != null)
						getView().setEnabled(false);
				}
			});
	}

	public void gettingEnd()
	{
		mGetting = false;
		if (getView() != null)
			getMLActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
					mAdapter.notifyDataSetChanged();
					// Already on the UI thread here, so Activity.runOnUiThread runs this at once,
					// right after notifyDataSetChanged.
					getMLActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							if (getView() != null)
							{
								onRefreshComplete();
								getView().setEnabled(true);
							}
						}
					});
				}
			});
	}

	public void onRefreshComplete()
	{

	}

	/**
	 * The listener set in the constructor forwards its events to this one and still drives the
	 * last-item callback.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener pListener)
	{
		mOnScrollListener = pListener;
	}

	public void addItem(Object v)
	{
		// Inserts at getItemCount, the marker's index, so new items land just before the more-data
		// entry.
		mAdapter.addItem(getItemCount(), v);
	}

	public void addItems(JMVector<?> items)
	{
		for (int i = 0; i < items.size(); i++)
			mAdapter.addItem(getItemCount(), items.get(i));
	}

	// the trailing more-data item is not counted
	public int getItemCount()
	{
		// Before clear() adds the marker, this is -1.
		return mAdapter.getCount() - 1;
	}

	public void notifyDataSetChanged()
	{
		getMLActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (mAdapter != null)
					mAdapter.notifyDataSetChanged();

			}
		});
	}

	public void setSelection(int i)
	{
		if (getView() != null)
			getView().setSelection(i);
	}

	public Object getItem(int position)
	{
		return mAdapter.getItem(position);
	}

	public void scrollToBottom()
	{
		// Selects the last real item, not the marker.
		getView().setSelection(getItemCount() - 1);
	}

	public void removeItem(Object data)
	{
		getAdapter().getItems().removeElement(data);
		getAdapter().notifyDataSetChanged();
	}

	public void requestFocus(CMListItemViewParent<?, ? extends View> pItem)
	{
		Rect lRect_ListView = new Rect();
		getView().getGlobalVisibleRect(lRect_ListView);

		Rect lRect_Item = new Rect();
		pItem.getView().getGlobalVisibleRect(lRect_Item);

		// An item cut off at the bottom is scrolled to sit against the list's bottom edge; one cut
		// off at the top is pinned to the top edge.
		if (lRect_Item.top + pItem.getView().getHeight() > lRect_ListView.bottom)
		{
			getView().setSelectionFromTop(pItem.getPosition() + 1, getView().getHeight() - pItem.getView().getHeight());
		} else if (lRect_Item.bottom - pItem.getView().getHeight() < lRect_ListView.top)
		{
			getView().setSelectionFromTop(pItem.getPosition() + 1, 0);
		}
	}

	@Override
	public void onClick_Item(int pPosition)
	{

	}

	public void setFastScrollEnabled(boolean pFastScroll)
	{
		getView().setFastScrollEnabled(pFastScroll);
	}

	public void setNoMoreDataHeight(int pDp)
	{
		// Stored on the marker for the more-data row to read.
		mMoreData.mHeightOnNoMoreData = pDp;
	}
}
