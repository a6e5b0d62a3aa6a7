/*
 * Wraps one root view that several contents can share, linking it back to its owning MLContent and
 * through that to the MLActivity. setView stores the view and tags it with this wrapper, so
 * getContainer can recover the wrapper from the view later; getView returns null until setView has
 * run. The enable and visibility setters only touch the view when the value actually changes.
 */
package com.cyrelix.lib.android.ml;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cyrelix.lib.android.R;

// ========================================================================= //
//                                  DEFINE
// ========================================================================= //

/**
 * 여러 콘텐츠에서 사용될 수 있는 공통 레이아웃을 담당하는 Class 이다.
 */
public abstract class MLCommonView<T extends View>
{
	// variable
	// ===================================================================================== //

	public T mRoot;
	public MLContent mMLContent;


	// method
	// ===================================================================================== //

	public static <T extends MLCommonView<?>> T getContainer(View pView)
	{
		// The cast is unchecked: the caller's target type decides what is expected, a different
		// wrapper type fails with ClassCastException at the caller, and an untagged view yields
		// null.
		return (T) pView.getTag(R.id.JMCommonView_TagKey);
	}
	
	public MLCommonView(MLContent pMLContent)
	{
		mMLContent = pMLContent;
	}

	public void setEnabled(boolean pEnabled)
	{
		// The view is only touched when the state actually changes; getView must already be set.
		if(getView().isEnabled() != pEnabled)
			getView().setEnabled(pEnabled);
	}
	
	public void setVisibility(int pVisibility)
	{
		if(getView().getVisibility() != pVisibility)
			getView().setVisibility(pVisibility);
	}
	
	public T getView()
	{
		return mRoot;
	}

	public void setBackgroundDrawable(Drawable pBackgroundDrawable)
	{
		getView().setBackground(pBackgroundDrawable);
	}

	public void setView(T pView)
	{
		mRoot = pView;
		// Tags the view with this wrapper under the library's key, which is what getContainer
		// reads back.
		mRoot.setTag(R.id.JMCommonView_TagKey, MLCommonView.this);
	}

	public MLContent getMLContent()
	{
		return mMLContent;
	}
	
	public MLActivity getMLActivity()
	{
		// Delegates to the content, so a wrapper built with a null content throws here.
		return mMLContent.getMLActivity();
	}


}
