/*
 * Base for the source of pages shown by a page viewer: subclasses supply the page count, each page
 * and its rendered bitmap, and handle clicks, long clicks, presses and releases for the current
 * page. load stores the viewer; the viewer calls it from a new background thread after each size
 * change.
 */
package com.cyrelix.lib.android.view.pageviewer;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.cyrelix.lib.android.ml.MLContent;

public abstract class JMPageComposer__Parent<T extends JMPageComposer_Page__Parent<?,?>> {
	public MLContent					mMLContent;
	public JMPageViewer__Parent<?>  mPageViewer;
	
	public JMPageComposer__Parent(MLContent content) {
		mMLContent = content;
	}

	public abstract int getPage_Count();

	public abstract T getPage(int page);
	public abstract Bitmap createPageBitmap(int page);
	
    public abstract void destroy();

	public JMPageViewer__Parent<?> getPageViewer() {
		return mPageViewer;
	}
	public void load(JMPageViewer__Parent<?> pageViewer) {
		mPageViewer = pageViewer;
	}

	public MLContent getMLContent() {
		return mMLContent;
	}

	public abstract boolean onClick(int page_Current, MotionEvent me);
	public abstract void onLongClick(int page_Current, MotionEvent me);
	public abstract void onPressed(int page_Current, MotionEvent me);
	public abstract void onTouchUp(int page_Current, MotionEvent me);
}
