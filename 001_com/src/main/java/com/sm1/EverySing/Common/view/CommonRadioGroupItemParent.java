/*
 * Base for one item of a radio group that pairs a data value of type T with a view of type Y, its
 * position and the group it reports to. Subclasses build the view and show or report the checked
 * state. setView installs the click handler, which, when the item is clickable, tells the group
 * its index and then forwards the click to an optional extra listener. CommonRadioGroupLayout
 * creates items through the Context constructor by reflection.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.view.View;

import app.network.callback.SelectIndexListener;

public abstract class CommonRadioGroupItemParent<T, Y extends View>
{
	public Context mContext = null;
	public T mData = null;
	public Y mView = null;	
	public SelectIndexListener mRadioGroup = null;
	public int mIndex = 0;
	public View.OnClickListener mViewClickListener = null;
	public Class<Y> mViewClass = null;
	public boolean mIsButtonClickable = true;
	/**
	 * When true, clicks skip reporting the selection to the group, but the extra listener still
	 * runs.
	 */
	public boolean mIsCheckOptionalPrivacy = false;
	
	public CommonRadioGroupItemParent()
	{
	}
	
	public CommonRadioGroupItemParent( Context context )
	{
		mContext = context;
	}
	
	public abstract void createView();
	public abstract void setRadioButtonData( T data );
	public abstract boolean getRadioButtonState();
	public abstract boolean setRadioButtonState(boolean check);
	
	public void setButtonClickable(boolean isButtonClickable)
	{
		mIsButtonClickable = isButtonClickable;
	}
	
	public void setCheckOptionalPrivacy(boolean isCheckOptionalPrivacy)
	{
		mIsCheckOptionalPrivacy = isCheckOptionalPrivacy;
	}
	
	public Context getContext()
	{
		return mContext;
	}
	
	public SelectIndexListener getRadioGroup()
	{
		return mRadioGroup;
	}
	
	public void setRadioGroup( SelectIndexListener radio )
	{
		mRadioGroup = radio;
	}
	
	public int getIndex()
	{
		return mIndex;
	}
	
	public void setIndex( int index )
	{
		mIndex = index;
	}
	
	public Y getView()
	{
		return mView;
	}
	
	public void setView( Y view )
	{
		mView = view;
		
		// Records the runtime class of the view through an unchecked cast.
		mViewClass = (Class<Y>) mView.getClass();
		
		mView.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				// If the item is not clickable, the click is dropped entirely, including the extra
				// listener.
				if ( mIsButtonClickable == false )
					return;
				
				// mRadioGroup must already be set when this branch runs.
				if ( mIsCheckOptionalPrivacy == false )
					mRadioGroup.setSelectIndex( mIndex );
				
				if ( mViewClickListener != null )
					mViewClickListener.onClick( v );
			}
		});
	}
	
	public void setOnViewClickListener( View.OnClickListener onCli )
	{
		mViewClickListener = onCli;
	}
	
	public Class<Y> getViewClass()
	{
		return mViewClass;
	}
}
