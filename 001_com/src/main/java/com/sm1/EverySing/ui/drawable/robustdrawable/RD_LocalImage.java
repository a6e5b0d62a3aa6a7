/*
 * Wraps an image file already on the device as a drawable whose constant state points straight at
 * that file. That file serves as the original cache file, so there is nothing to download, and the
 * cache key comes from the file path.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;

import java.io.File;

public class RD_LocalImage
		extends
			RobustDrawable
{
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Static
	///////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Member
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////////////////////// Public
	/** Constructor */
	public RD_LocalImage(String pPath_LocalImage)
	{
		super(new RDCS_LocalImage(new File(pPath_LocalImage)));
	}
	
	public RD_LocalImage(File pFile_LocalImage)
	{
		super(new RDCS_LocalImage(pFile_LocalImage));
	}
	
	/** RDCS_LocalImage CS */
	public static class RDCS_LocalImage
			extends
				RobustDrawable_ConstantState
	{
		private File mFile_LocalImage;
		
		public RDCS_LocalImage(File pFile_LocalImage)
		{
			mFile_LocalImage = pFile_LocalImage;
		}
		
		@Override
		protected String getGlobalKey()
		{
			// Backslashes become underscores, so a\b.png gives a_b.png; forward slashes are left
			// as they are.
			return mFile_LocalImage.getPath().replace('\\', '_');
		}
		
		@Override
		public File getCacheFile_Original()
		{
			return mFile_LocalImage;
		}
		
		/**
		 * Left empty because getCacheFile_Original already returns the local file itself.
		 */
		@Override
		protected void download_To_CacheFile_Original() throws Throwable
		{
		}
		
		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			// Builds a fresh state on the same file, then passes this to setConstantState on the
			// copy.
			RobustDrawable_ConstantState ret = new RDCS_LocalImage(mFile_LocalImage);
			ret.setConstantState(this);
			return ret;
		}
		
	}
}
