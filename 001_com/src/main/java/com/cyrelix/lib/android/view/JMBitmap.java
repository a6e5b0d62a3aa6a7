/*
 * Holds one Android Bitmap with get and set access. recycle forwards to it and needs one set
 * first, and finalize logs whether a held bitmap was recycled.
 */
package com.cyrelix.lib.android.view;

import android.graphics.Bitmap;

import com.cyrelix.lib.core.JMLog;

/**
 * Bitmap을 Wrapping한다. 
 */
public class JMBitmap
{
	public Bitmap mBitmap = null;
	
	public Bitmap getBitmap()
	{
		return mBitmap;
	}
	
	public void recycle()
	{
		mBitmap.recycle();
	}

	public void setBitmap(Bitmap pBitmap)
	{
		mBitmap = pBitmap;
	}
	
	@Override
	public void finalize() throws Throwable {
		if(mBitmap != null)
		{
			JMLog.lib("JMBitmap finalized " + mBitmap.isRecycled());
		}
		super.finalize();
	}
}
