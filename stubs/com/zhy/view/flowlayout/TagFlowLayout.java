// Stand-in for the FlowLayout library's TagFlowLayout (not served): a flow layout of tags from a TagAdapter that can be tapped to select them.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    public TagAdapter mTagAdapter;
    public int mSelectedMax = -1;
    public Set<Integer> mSelectedView = new HashSet<Integer>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) { super(context); }

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnSelectListener(OnSelectListener listener) { mOnSelectListener = listener; }

    public void setOnTagClickListener(OnTagClickListener listener) { mOnTagClickListener = listener; }

    public void setMaxSelectCount(int count) { mSelectedMax = count; }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() { return mTagAdapter; }

    public Set<Integer> getSelectedList() { return new HashSet<Integer>(mSelectedView); }

    @SuppressWarnings("unchecked")
    public void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) return;
        HashSet<Integer> pre = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            if (pre.contains(i)) {
                mSelectedView.add(i);
                tag.setSelected(true);
                mTagAdapter.onSelected(i, tag);
            }
            if (mTagAdapter.setSelected(i, mTagAdapter.getItem(i))) {
                mSelectedView.add(i);
                tag.setSelected(true);
                mTagAdapter.onSelected(i, tag);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tag, position);
                    if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            // The adapter's view is added directly as the child here, unlike the library, which
            // wraps each tag in its own checkable container, so getChildAt in this stub returns
            // the adapter's view itself.
            addView(tag);
        }
    }

    private void doSelect(View tag, int position) {
        if (!tag.isSelected()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                int pre = mSelectedView.iterator().next();
                View preView = getChildAt(pre);
                preView.setSelected(false);
                mTagAdapter.unSelected(pre, preView);
                mSelectedView.remove(pre);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            tag.setSelected(true);
            mTagAdapter.onSelected(position, tag);
            mSelectedView.add(position);
        } else {
            tag.setSelected(false);
            mTagAdapter.unSelected(position, tag);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<Integer>(mSelectedView));
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}
