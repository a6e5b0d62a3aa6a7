/*
 * RecyclerView adapter that shows one list of items and parks hidden items in a second list,
 * moving them between the two in ranges. Removing a range shifts visible items onto the end of the
 * hidden list. Inserting a range takes hidden items from its front, so items come back in the
 * order they were hidden. Each move is followed by the matching range notification. Binding hands
 * each item to the view holder together with the fixed list type given at construction.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sm1.EverySing.GNB06_Contest.model.E_ExpandableList_Type;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListAdapter<E> extends RecyclerView.Adapter<ExpandableListViewHolder<E>> {
    private int mResource = -1;
    private List<E> mVisibleData = null;
    private List<E> mInvisibleData = null;
    private E_ExpandableList_Type mType = null;

    public ExpandableListAdapter(E_ExpandableList_Type type , @LayoutRes int res) {
        mType = type;
        mResource = res;
    }

    @Override
    public ExpandableListViewHolder<E> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(mResource, parent, false);
        return new ExpandableListViewHolder<E>(view);
    }

    @Override
    public void onBindViewHolder(ExpandableListViewHolder<E> UserHolder, int position) {
        UserHolder.setDataBinding(mVisibleData.get(position), mType);
    }

    public void setVisibleData(List<E> data) { mVisibleData = data;  }

    public void setInVisibleData(List<E> data) { mInvisibleData = data; }

    public boolean setRangeInsertItem(int start, int itemCount)
    {
        if(mInvisibleData != null && mInvisibleData.size() > 0)
        {
            if(mInvisibleData.size() < itemCount)
            {
                Log.e("xxxx", "invisible data array out of bounds!, itemCount: " + itemCount + ", mInvisibleData.size(): " + mInvisibleData.size());
                return false;
            }

            // Example: visible [A,B], hidden [C,D,E], start 2, count 2 gives visible [A,B,C,D] and
            // hidden [E]; the visible list must accept insertion at start.
            int endIndex = start + itemCount;
            for(int i=start; i<endIndex; i++)
                mVisibleData.add(i, mInvisibleData.remove(0));
        }
        else
        {
            Log.e("xxxx", "invisible data is null");
            return false;
        }

        notifyItemRangeInserted(start, itemCount);
        return true;
    }

    public void setRangeRemoveItem(int start, int itemCount)
    {
        if(mInvisibleData == null)
            mInvisibleData = new ArrayList<E>();

        for(int i=0; i<itemCount; i++)
        {
            mInvisibleData.add(mVisibleData.remove(start));
        }

        notifyItemRangeRemoved(start, itemCount);
    }

    @Override
    public int getItemCount() { return mVisibleData == null ? 0 : mVisibleData.size(); }

    /**
     * Throws if no hidden list was ever set or created by a removal.
     */
    public int getInvisibleItemCount() { return mInvisibleData.size(); }

}
