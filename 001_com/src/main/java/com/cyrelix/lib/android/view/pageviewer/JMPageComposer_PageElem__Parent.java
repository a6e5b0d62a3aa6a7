/*
 * Base for one element of a composed page: holds its content context, an optional view of type T,
 * and two flags. mIsRestored is set by restore and cleared by destroy; mIsDirty starts true and is
 * cleared by flushDirty or changed by setDirty.
 */
package com.cyrelix.lib.android.view.pageviewer;

import android.app.Activity;
import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;

public abstract class JMPageComposer_PageElem__Parent<T extends View> {
	public MLContent				mMLContent;
	public T 						mView;

	public boolean					mIsRestored		= false;
	/**
	 * Starts true, so a new element makes its page report dirty until flushDirty runs.
	 */
	public boolean					mIsDirty		= true;
	
	public JMPageComposer_PageElem__Parent(MLContent content) {
		mMLContent = content;
		
	}

    public void destroy() {
    	mIsRestored = false;
    }
    
    public void restore() {
    	mIsRestored = true;
    }
    
    public boolean isDirty() {
    	return mIsDirty;
    }
    public void setDirty(boolean isDirty) {
    	mIsDirty = isDirty;
    }
    public void flushDirty() {
    	mIsDirty = false;
    }
    public T getView() {
    	return mView;
    }
    public void setView(T view) {
    	mView = view;
    }
    public MLContent getMLContent() {
    	return mMLContent;
    }
    /**
     * Delegates to the held content, so an element built with null content throws
     * NullPointerException here.
     */
    public Activity getMLActivity() {
    	return mMLContent.getMLActivity();
    }
}
