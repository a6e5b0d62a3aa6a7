// Stand-in for the FlowLayout library's TagAdapter (not served): supplies the tag views and the pre-selected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    public List<T> mTagDatas;
    public OnDataChangedListener mOnDataChangedListener;
    public HashSet<Integer> mCheckedPosList = new HashSet<Integer>();

    public interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) { mTagDatas = datas; }

    public TagAdapter(T[] datas) { mTagDatas = new ArrayList<T>(Arrays.asList(datas)); }

    void setOnDataChangedListener(OnDataChangedListener listener) { mOnDataChangedListener = listener; }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) mCheckedPosList.addAll(set);
        notifyDataChanged();
    }

    HashSet<Integer> getPreCheckedList() { return mCheckedPosList; }

    public int getCount() { return mTagDatas == null ? 0 : mTagDatas.size(); }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) mOnDataChangedListener.onChanged();
    }

    public T getItem(int position) { return mTagDatas.get(position); }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) { }

    public void unSelected(int position, View view) { }

    public boolean setSelected(int position, T t) { return false; }
}
