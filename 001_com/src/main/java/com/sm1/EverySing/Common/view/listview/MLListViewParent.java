/*
 * Manages a list screen whose rows are drawn by registered item-view wrappers, with one adapter
 * that holds the row data. Each wrapper added through addCMListItem becomes one view type, and its
 * index in mListItemWrappers is the type number. For each position the adapter asks the wrappers
 * in order whether they claim the item, then hands view creation to the first that does. Items go
 * in through addItem, which keeps positions in range. The list is reset with clear and torn down
 * with destroyListView.
 */
package com.sm1.EverySing.Common.view.listview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.JMAdapter;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.LSA2;

import java.util.Iterator;

import com.sm1.EverySing.lib.ViewUnbindHelper;

public abstract class MLListViewParent<T extends View> extends MLCommonView<T> implements ICMListItemContainer, IListView
{
    public abstract void setListViewHeightBasedOnItems();
    public JMVector<CMListItemViewWrapper<?, ?>> mListItemWrappers;
    public CMAdapter<Object> mAdapter;
    /**
     * Starts at -1 in the constructor, but clear resets it to 0, not -1.
     */
    public int mDropDownedPosition;
    public boolean mUseGPlusLikeAnimation;
    public boolean mGetting;
    /**
     * Called after every adapter getView with the built row view and its position, so a screen can
     * adjust rows after the wrapper has filled them.
     */
    public OnListItemChangedListener mOnListItemChangedListener;
    public interface OnListItemChangedListener
    {
        public void onSetedItemView(View pView, int pPosition);
    }

    public MLListViewParent(final MLContent pMLContent)
    {
        super(pMLContent);
        mListItemWrappers = new JMVector<CMListItemViewWrapper<?, ?>>();

        mAdapter = null;
        mDropDownedPosition = -1;
        mUseGPlusLikeAnimation = false;
        mGetting = false;
        mOnListItemChangedListener = null;

        mAdapter = new CMAdapter<Object>(getMLContent())
        {
            @Override
            public void addItem(int pPositoin, Object pItem)
            {
                super.addItem(pPositoin, pItem);
            }

            @Override
            public void clearView(int pPositoin, View pView)
            {
                // The bounds check skips positions whose type has no wrapper; otherwise the whole
                // wrapper for that position's type gets destroyView, not just one row.
                if (mListItemWrappers != null && this.getItemViewType(pPositoin) < mListItemWrappers.size())
                {
                    mListItemWrappers.get(this.getItemViewType(pPositoin)).destroyView();
                }
            }

            @Override
            public int getViewTypeCount()
            {
                // Grows by one with each addCMListItem and is 0 while no wrapper is registered.
                return mListItemWrappers.size();
            }

            @Override
            public int getItemViewType(int pPosition)
            {
                try
                {
                    int aTotalPosCount = MLListViewParent.this.getItemCount();

                    // Positions at or past the item count have no data to match, so they fall back
                    // to the base adapter's type.
                    if(pPosition >= aTotalPosCount)
                    {
                        return super.getItemViewType(pPosition);
                    }

                    // The first wrapper to claim the item wins, so registration order sets
                    // priority. Example: if wrapper 0 returns null for position 3 and wrapper 1
                    // returns an item, the type is 1.
                    for(int i = 0; i < mListItemWrappers.size(); ++i)
                    {
                        Object aItem = mListItemWrappers.get(i).getItem(pPosition);
                        if(aItem != null)
                        {
                            return i;
                        }
                    }

                    return super.getItemViewType(pPosition);
                }
                catch(Exception e)
                {
                    // A failing wrapper lookup does not propagate: a short toast shows the
                    // position and a localized loading string, and the base type is used instead.
                    Toast.makeText(pMLContent.getMLActivity(), pPosition + " " + LSA2.Common.Loading1.get(), Toast.LENGTH_SHORT).show();
                    return super.getItemViewType(pPosition);
                }
            }

            @Override
            public View getView(int pPosition, View pConvertView)
            {
                return getView(pPosition, pConvertView, false);
            }

            @Override
            public View getView(int pPosition, final View pConvertView, boolean pCanAddCallback)
            {
                // The type index doubles as the wrapper index, so the row is always built by the
                // wrapper that claimed the item.
                View aView = mListItemWrappers.get(getItemViewType(pPosition)).getView(pPosition, pConvertView, pCanAddCallback);
                if (mOnListItemChangedListener != null)
                {
                    mOnListItemChangedListener.onSetedItemView(aView, pPosition);
                }
                return aView;
            }

        };
    }

    public View getView(final int pPosition)
    {
        return getView(pPosition, false);
    }

    public View getView(final int pPosition, boolean pCanAddCallback)
    {
        // No recycled view is offered, so the wrapper receives null as the convert view.
        return getAdapter().getView(pPosition, null, pCanAddCallback);
    }

    public void setItemChangedListener(OnListItemChangedListener pListener)
    {
        mOnListItemChangedListener = pListener;
    }

    public <Y, J extends CMListItemViewParent<Y, ?>> CMListItemViewWrapper<Y, J> addCMListItem(final J pJ)
    {
        CMListItemViewWrapper<Y, J> aWrapper = new CMListItemViewWrapper<Y, J>(this, pJ);

        mListItemWrappers.add(aWrapper);

        // Both flags are needed: the item view must opt in and the list must already be animated.
        // setUseGPlusLikeAnimation covers wrappers added earlier, so the outcome is the same
        // whichever of the two is called first.
        if (pJ.useGPlusLikeAnimation() && mUseGPlusLikeAnimation)
        {
            aWrapper.setUseGPlusLikeAnimation();
        }

        return aWrapper;
    }

    public void setUseGPlusLikeAnimation()
    {
        for (int i = 0; i < mListItemWrappers.size(); ++i)
        {
            if (mListItemWrappers.get(i).getListItemViewParent().useGPlusLikeAnimation())
            {
                mListItemWrappers.get(i).setUseGPlusLikeAnimation();
            }
        }
        mUseGPlusLikeAnimation = true;
    }

    public abstract AdapterView getAdapterView();
    public abstract int getDividerHeight();
    public CMAdapter<Object> getAdapter()
    {
        return mAdapter;
    }

    @Override
    public void gettingStart()
    {
        mGetting = true;
    }
    @Override
    public boolean isGetting()
    {
        return mGetting;
    }
    @Override
    public void gettingEnd()
    {
        mGetting = false;
    }

    public JMVector<Object> getItems()
    {
        return mAdapter.getItems();
    }
    public Object getItem(final int pPosition)
    {
        return mAdapter.getItem(pPosition);
    }
    public void addItem(final Object pItem)
    {
        addItem(getItemCount(), pItem);
    }

    public void addItem(int pPositoin, final Object pItem)
    {
        // Clamps the index into 0..count. Example: with 5 items, position 9 becomes 5 (append) and
        // -2 becomes 0 (prepend).
        mAdapter.addItem(Math.max(0, Math.min(mAdapter.getCount(), pPositoin)), pItem);
    }

    public void addItem(final JMVector<?> pItems)
    {
        for(int i = 0; i < pItems.size(); ++i)
        {
            // The count is read again on each pass, so the items keep their order at the end of
            // the list.
            addItem(getItemCount(), pItems.get(i));
        }
    }

    public void removeItem(final Object pItem)
    {
        // Edits the adapter's item vector in place, so the notify that follows is what refreshes
        // the display.
        getAdapter().getItems().removeElement(pItem);
        getAdapter().notifyDataSetChanged();
    }
    public int getItemCount()
    {
        return Math.max(0, mAdapter.getCount());
    }
    public void clear()
    {
        // Sets the adapter on the AdapterView again before the data is emptied.
        getAdapterView().setAdapter(mAdapter);

        setDropDownedPosition(0);

        // Each wrapper's own state is cleared before the shared item list is emptied.
        Iterator<CMListItemViewWrapper<?, ?>> anIterator = mListItemWrappers.iterator();
        while (anIterator.hasNext())
        {
            CMListItemViewWrapper<?, ?> aWrapper = anIterator.next();
            aWrapper.clear();
        }

        mAdapter.clear();
        mAdapter.notifyDataSetChanged();

    }

    public void onClick_Item(int pPosition)
    {
    }
    public void setDropDownedPosition(int pDropDownedPosition)
    {
        mDropDownedPosition = pDropDownedPosition;
    }

    public int getDropDownedPosition()
    {
        return mDropDownedPosition;
    }

    @Override
    public void onRefreshComplete()
    {
        onListViewRefreshComplete();
    }

    public void notifyDataSetChanged()
    {
        // Posted to the UI thread so it can be called from any thread. mAdapter is read when the
        // task runs and skipped if null.
        getMLActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                JMAdapter aAdapter = mAdapter;
                if(aAdapter != null)
                {
                    aAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public abstract void onListViewRefreshComplete();
    @Override
    public void destroyListView()
    {
        // Views are cleared per position before the items are removed, because clearView finds the
        // wrapper through getItemViewType, which needs the items still present.
        for(int i = 0; i < getAdapter().getCount(); ++i)
        {
            getAdapter().clearView(i, null);
        }
        getAdapter().clear();

        if (mListItemWrappers != null)
        {
            for (int i = 0; i < mListItemWrappers.size(); ++i)
            {
                mListItemWrappers.get(i).destroyView();
            }
            mListItemWrappers.clear();
        }
        // The root view is unbound last, after adapter and wrappers have released their views.
        ViewUnbindHelper.unbindReferences(getView());
    }
}
