/*
 * BaseAdapter over a JMVector that also keeps a JMM subclass type given at construction and an
 * mJMMList slot. Row views come from the abstract two-argument getView, which the framework's
 * three-argument version forwards to. setList and notifyDataSetChanged notify the framework and
 * then the optional OnNotifiedListener. It also declares a contents-result listener whose result
 * enum names two outcomes, FailToGet and NoData.
 */
package com.cyrelix.lib.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMVector;

/** JMVector 를 데이터리스트로 사용하며 JMM 클래스를 보관하는 어댑터 */
public abstract class JMAdapter_WithJMM_UnImplemented<T> extends BaseAdapter {
	public JMVector<T> mItems;
	public OnNotifiedListener mOnNotifiedListener=null;
	public JMM mJMMList;
	public Class<? extends JMM> mJMMClass;

	public JMAdapter_WithJMM_UnImplemented(Class<? extends JMM> jmmList) {
		mItems=new JMVector<T>();
		// The class is stored as given; nothing here creates an instance of it.
		mJMMClass=jmmList;
	}

	public abstract View getView(int position, View convertView);

	public JMVector<T> getItems() {
		return mItems;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	public void addItem(T item) {
		mItems.add(item);
	}

	public void addItem(int position, T item) {
		// The position follows JMVector's insertion rules.
		mItems.add(position, item);
	}

	public void clear() {
		mItems.clear();
	}

	@Override
	public T getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Always 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent view is dropped, and subclasses see only the position and the recycled view.
		return getView(position, convertView);
	}

	/** 강제적으로 클래스내의 데이터리스트를 덮어씌운다.
	 * @param itemList 외부 Items */
	public void setList(JMVector<T> itemList) {
		// Stores the caller's vector itself, then notifies.
		mItems=itemList;
		notifyDataSetChanged();
	}

	/** 컨텐츠 조회 결과를 받는 리스너 */
	public static interface OnGetContentsListener {
		public void onResult(Type_OnGetContentsResult result);
	}
	public enum Type_OnGetContentsResult {
		FailToGet, NoData
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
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
