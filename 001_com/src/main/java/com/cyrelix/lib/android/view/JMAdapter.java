/*
 * BaseAdapter backed by a JMVector, where subclasses build rows through the two-argument getView
 * that the framework's three-argument version forwards to, dropping the parent. addItem, addItems
 * and clear change the list without notifying, while setList replaces it and notifies.
 * notifyDataSetChanged also fires the optional OnNotifiedListener.
 */
package com.cyrelix.lib.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyrelix.lib.core.structure.util.JMVector;

/** JMVector 를 데이터리스트로 사용하는 어댑터 */
public abstract class JMAdapter<T> extends BaseAdapter {
	public JMVector<T> mItems;
	public OnNotifiedListener mOnNotifiedListener=null;

	public JMAdapter() {
		mItems=new JMVector<T>();
	}
	
	public JMVector<T> getItems() {
		return mItems;
	}
	
	public abstract View getView(int position, View convertView);
	
	@Override
	public int getCount() {
		return mItems.size();
	}
	
	public void addItem(T item) {
		mItems.add(item);
	}

	public void addItem(int position, T item) {
		mItems.add(position, item);
	}

	public void clear() {
		mItems.clear();
	}
	
	public T getItem(int position) {
		return mItems.get(position);
	}

	public long getItemId(int position) {
		// Always 0, so ids do not tell rows apart.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView);
	}
	
	/** 강제적으로 클래스내의 데이터리스트를 덮어씌운다.
	 * @param itemList 외부 Items */
	public void setList(JMVector<T> itemList) {
		// Stores the caller's vector itself, so the caller's later edits show up in the adapter.
		mItems=itemList;
		notifyDataSetChanged();
	}

	/** 외부에서 아이템을 추가해준다.
	 * @param itemList 외부 Items */
	public void addItems(JMVector<? extends T> itemList) {
		mItems.add(itemList);
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Runs after the framework observers have been told.
		if(mOnNotifiedListener!=null)
			mOnNotifiedListener.onNotified();
	}
	public interface OnNotifiedListener {
		public void onNotified();
	}
	public void setOnNotified(OnNotifiedListener l) {
		mOnNotifiedListener=l;
	}
}
