/*
 * Adapter base that keeps the MLContent passed at construction and returns it through
 * getMLContent.
 */
package com.sm1.EverySing.ui.view.listview;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.JMAdapter;

public abstract class CMAdapter<T> extends JMAdapter<T> 
{
	private MLContent mContent;
	public CMAdapter(MLContent pMLContent) 
	{
		mContent = pMLContent;
	}
	
	public MLContent getMLContent()
	{
		return mContent;
	}
}
