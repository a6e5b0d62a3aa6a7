/*
 * Lays out one radio item per array element in a LinearLayout and tracks which index is selected.
 * Items are created by reflection from the class of a prototype given to setViewClass, which must
 * be called before createItems. Each item receives this layout as its SelectIndexListener, so item
 * clicks come back through setSelectIndex. setSelectIndex unchecks the old item, checks the new
 * one and notifies OnRadioIndexChangedListener.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.network.callback.SelectIndexListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class CommonRadioGroupLayout<T, Y extends CommonRadioGroupItemParent<T, ?>> extends LinearLayout implements SelectIndexListener
{
	public interface OnRadioIndexChangedListener
	{
		public void onChangedIndex( int index );
	}
	
	public CommonRadioGroupItemParent<T, ?> mView = null;
	public ArrayList<Y> mViewArrays = null;
	public int mCurrentSelectedIndex = -1;
	public int mPadding = 0;
	public OnRadioIndexChangedListener mListener = null;
	public boolean mIsButtonClickable = true;
	/**
	 * Defaults to true, but createItems does not pass it to items. Only checkOptionalPrivacy
	 * pushes it to items that already exist.
	 */
	public boolean mIsCheckOptionalPrivacy = true;
	
	public Class<Y> mViewClass = null;
	
	public CommonRadioGroupLayout( Context context, AttributeSet attrs, int defStyle )
	{
		super(context, attrs, defStyle);
	}

	public CommonRadioGroupLayout( Context context, AttributeSet attrs )
	{
		super(context, attrs);
	}

	public CommonRadioGroupLayout( Context context )
	{
		super(context);
	}

	public CommonRadioGroupLayout( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	

	@Override
	public void setSelectIndex( int index )
	{
		// Reselecting the same index skips the uncheck but still checks the item and notifies the
		// listener again.
		if ( mCurrentSelectedIndex != index )
		{
			if ( mCurrentSelectedIndex != -1 )
			{
				mViewArrays.get( mCurrentSelectedIndex ).setRadioButtonState( false );
			}
		}
		
		// With 2 items, selected index 1 and setSelectIndex(3), item 1 is unchecked, nothing is
		// checked, the selection stays 1 and the listener is not called.
		if ( mViewArrays.size() > index )
		{
			mViewArrays.get( index ).setRadioButtonState( true );
			mCurrentSelectedIndex = index;
			
			if ( mListener != null )
				mListener.onChangedIndex( index );
		}
	}
	
	public int getSelectedIndex()
	{
		return mCurrentSelectedIndex;
	}
	
	public void createItems( T[] items )
	{
		// Null or empty input sets the selection to -1 and leaves any existing views and list
		// untouched.
		if ( items == null || items.length <= 0 )
		{
			mCurrentSelectedIndex = -1;
			return;
		}
		
		// The first item is preselected and checked at the end without notifying the listener.
		mCurrentSelectedIndex = 0;
		
		mViewArrays = new ArrayList<Y>();
		
		for ( int i = 0; i < items.length; i++ )
		{
			try
			{
				// Y needs a declared constructor taking only a Context. Reflection failures are
				// printed and the loop moves on.
				Constructor<Y> c = mViewClass.getDeclaredConstructor( Context.class );
				
				mViewArrays.add( c.newInstance( this.getContext() ) );
				// The group is attached before createView, and the index, data and clickability
				// are set after it, so the subclass can fill a view that already exists.
				mViewArrays.get( i ).setRadioGroup( this );
				mViewArrays.get( i ).createView();
				mViewArrays.get( i ).setIndex( i );
				mViewArrays.get( i ).setRadioButtonData( items[i] );
				mViewArrays.get( i ).setButtonClickable( mIsButtonClickable );
				
				// Every item except the last gets a margin: bottom when vertical, right when
				// horizontal. For example, 3 vertical items with padding 10 give items 0 and 1 a
				// bottomMargin of 10, and item 2 gets the default params.
				if ( i != items.length - 1 && mPadding != 0 )
				{
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
					if ( getOrientation() == VERTICAL )
						param.bottomMargin = mPadding;
					else
						param.rightMargin = mPadding;
					addView( mViewArrays.get( i ).getView(), param );
				}
				else
				{
					addView( mViewArrays.get( i ).getView() );
				}
			}
			catch ( InstantiationException e )
			{
				e.printStackTrace();
			}
			catch ( IllegalAccessException e )
			{
				e.printStackTrace();
			}
			catch ( NoSuchMethodException e )
			{
				e.printStackTrace();
			}
			catch ( InvocationTargetException e )
			{
				e.printStackTrace();
			}
		}
		
		if ( mViewArrays.size() <= 0 || mViewArrays.get( 0 ) == null )
			return;
		
		if( mCurrentSelectedIndex != -1 )
		{
			mViewArrays.get( mCurrentSelectedIndex ).setRadioButtonState( true );
		}
	}

	/**
	 * The prototype instance is used only for its runtime class, which createItems instantiates.
	 */
	public void setViewClass(CommonRadioGroupItemParent view)
	{
		mView = view;
		mViewClass = (Class<Y>) mView.getClass();
	}
	
	public void setInnerPadding( int padding )
	{
		mPadding = padding;
	}
	
	public void setListener( OnRadioIndexChangedListener listener )
	{
		mListener = listener;
	}
	
	/**
	 * Affects only items created afterwards; updateButtonClickable also updates existing ones.
	 */
	public void setButtonClickable(boolean isButtonClickable)
	{
		mIsButtonClickable = isButtonClickable;
	}
	
	public void updateButtonClickable(boolean isButtonClickable)
	{
		mIsButtonClickable = isButtonClickable;
		
		if ( mViewArrays == null )
			return;
		
		for( Y y : mViewArrays )
		{
			y.setButtonClickable(mIsButtonClickable);
		}
	}
	
	/**
	 * Needs at least two items. Both are unchecked, the selection becomes -1 and the listener
	 * receives -1.
	 */
	public void setGenderEmptySelectIndex()
	{
		// [남녀 성별관련 버튼으로 만들어진것에서만 사용.] 
		if ( mViewArrays.get( 0 ) == null || mViewArrays.get( 1 ) == null )
			return;
		
		mViewArrays.get( 0 ).setRadioButtonState( false );
		mViewArrays.get( 1 ).setRadioButtonState( false );
		mCurrentSelectedIndex = -1;
		
		if ( mListener != null )
			mListener.onChangedIndex( -1 );
	}
	
	/**
	 * Pushes the flag only to items that already exist.
	 */
	public void checkOptionalPrivacy(boolean isCheckOptionalPrivacy)
	{
		mIsCheckOptionalPrivacy = isCheckOptionalPrivacy;
		
		if ( mViewArrays != null )
		{
			for( Y y : mViewArrays )
			{
				y.setCheckOptionalPrivacy( mIsCheckOptionalPrivacy );
			}
		}
	}
}
