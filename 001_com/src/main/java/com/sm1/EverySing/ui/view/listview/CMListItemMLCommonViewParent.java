/*
 * Base for a list row backed by an MLCommonView. setView tags the wrapped Android view with this
 * object, so the static getContainer(View) can recover it, and sizes the view to full width. The
 * row reads its data from the attached ICMListItemContainer at its stored position.
 * setListItemContainer must be called before getMLContent, getMLActivity, getItem or getData.
 */
package com.sm1.EverySing.ui.view.listview;

import android.view.View;
import android.widget.AbsListView;

import com.cyrelix.lib.android.R;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;

public abstract class CMListItemMLCommonViewParent<T, Y extends MLCommonView<?>> 
{
	public ICMListItemContainer getContainer()
	{
		return mContainer;
	}
	
	public void setListItemContainer(ICMListItemContainer pContainer)
	{
		mContainer = pContainer;
	}
	
	private ICMListItemContainer mContainer;
	
	public abstract void createView();
	public Y getView()
	{
		return mView;
	}
	public void setView(Y pView)
	{
		mView = pView;
		mView.getView().setTag(R.id.JMCommonView_TagKey, this);
		mView.getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
	}
	private Y mView;
	
	public MLActivity getMLActivity()
	{
		return getMLContent().getMLActivity();
	}
	
	public MLContent getMLContent()
	{
		return mContainer.getMLContent();
	}

	public static <Z extends CMListItemMLCommonViewParent<?, ?>> Z getContainer(View v)
	{
		// Unchecked cast to the type the caller picks: a view tagged with another type fails with
		// ClassCastException where the result is used, and an untagged view gives null.
		return (Z) v.getTag(R.id.JMCommonView_TagKey);
	}
	
	private int mPosition = 0;
	public int getPosition()
	{
		return mPosition;
	}
	
	public void setPosition(int pPosition)
	{
		mPosition = pPosition;
	}

	public T getItem(int position)
	{
		return (T) getContainer().getItem(position);
	}
	
	public T getData()
	{
		return getItem(getPosition());
	}

	public abstract Class<T> getDataClass();
	public abstract void setData(T pData);
}
