/*
 * Base for the controller of one list row: a subclass builds its row view in createView, registers
 * it with setView, and fills it from an item in setData. The container is set from outside before
 * use, and it supplies the content, the activity and the item looked up by position when no item
 * has been bound.
 */
package com.sm1.EverySing.Common.view.listview;

import android.view.View;
import android.widget.AbsListView;

import com.cyrelix.lib.android.R;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;

import com.sm1.EverySing.lib.ViewUnbindHelper;

public 					abstract 	class 		CMListItemViewParent<T, Y extends View> {
	
	public int 						mPosition 		= 0;
	public ICMListItemContainer  		mContainer;
	public Y          					mView;
	/**
	 * Registers the row view: stores this controller under the JMCommonView tag key so
	 * getContainer(View) can find it again from a recycled view, and gives the view list params of
	 * MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
	 */
	public void 								setView(Y view) {
		this.mView		= view;
		this.mView.setTag(R.id.JMCommonView_TagKey, this);
		this.mView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
	}

    // Item bound in getView(); getData() falls back to the container's item when it is null
    public T					mData = null;

	public  Y          					getView() {
		return mView;
	}
	
	public MLActivity           				getMLActivity() {
		return this.getMLContent().getMLActivity();
	}
	/**
	 * Needs setListItemContainer to have run first; getMLActivity goes through here too.
	 */
	public MLContent          					getMLContent() {
		return this.mContainer.getMLContent();
	}

	public  void 					destroy() {
		ViewUnbindHelper.unbindReferences(mView);
	}


	public    void               setListItemContainer(ICMListItemContainer container) {
		this.mContainer     = container;
	}
	public int        				getPosition() {
        return this.mPosition;
	}
	public void 								setPosition(int position) {
		this.mPosition      	= position;
	}
    public abstract Class<T>                   getDataClass();
	
	public 				  ICMListItemContainer  		getContainer() {
		return this.mContainer;
	}

	public static       <Z extends CMListItemViewParent<?, ?>>     Z           getContainer(View view) {
		return (Z)view.getTag(R.id.JMCommonView_TagKey);
	}


	public           T               getData() {
        return  this.mData != null ? this.mData : this.getItem(this.getPosition());
	}
	public T                   			getItem(int position) {
		return (T)this.getContainer().getItem(position);
	}

	public      boolean         			useGPlusLikeAnimation() {
		return true;
	}
	public   abstract    void                        createView();
    public   abstract    void                        setData(T data);



}
