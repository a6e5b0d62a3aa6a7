/*
 * Base for a page made of elements: destroy, restore and flushDirty are forwarded to each element
 * in mElems, and isDirty is true as soon as any element is dirty. A page with no elements never
 * reports dirty.
 */
package com.cyrelix.lib.android.view.pageviewer;

import android.view.View;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;

public abstract class JMPageComposer_Page__Parent<T extends View, Y extends JMPageComposer_PageElem__Parent<?>> extends MLCommonView<T> {
	public JMVector<Y>			mElems;

	public JMPageComposer_Page__Parent(MLContent content) {
		super(content);
		
		mElems = new JMVector<Y>();
	}

	public void destroy() {
		for (Y p : mElems) {
			p.destroy();
		}
	}
	public void flushDirty() {
		for (Y p : mElems) {
			p.flushDirty();
		}
	}
	public boolean isDirty() {
		for (Y p : mElems) {
			if (p.isDirty()) {
				return true;
			}
		}
		return false;
	}
    public void restore() {
		for (Y p : mElems) {
			p.restore();
		}
    }
    public JMVector<Y> getElems() {
    	return mElems;
    }
}
