/*
 * Base for a list row backed by a plain Android View, which CMListItemViewWrapper creates and
 * rebinds. setView tags the view with this object so the static getContainer can recover it, and
 * gives it full-width, wrap-content list layout params. getData prefers mData and otherwise reads
 * the container at the stored position, so a container must be set first.
 */
package com.sm1.EverySing.ui.view.listview;

import android.view.View;
import android.widget.AbsListView;

import com.cyrelix.lib.android.R;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;

public abstract class CMListItemViewParent<T, Y extends View>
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
		mView.setTag(R.id.JMCommonView_TagKey, this);
		mView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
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

	public static <Z extends CMListItemViewParent<?, ?>> Z getContainer(View v)
	{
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

	/**
	 * Package-private so CMListItemViewWrapper can store the bound item directly; null makes
	 * getData fall back to the container.
	 */
	T mData = null;

	public T getData()
	{
		if (mData != null)
			return mData;
		return getItem(getPosition());
	}

	public boolean useGPlusLikeAnimation()
	{
		return true;
	}

	public void refreshData()
	{
		// Rebinds whatever getData currently returns.
		this.setData(this.getData());
	}

	public abstract Class<T> getDataClass();

	public abstract void setData(T pData);
}
