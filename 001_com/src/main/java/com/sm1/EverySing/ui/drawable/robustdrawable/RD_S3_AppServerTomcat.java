/*
 * Drawable whose image is named by an S3 key, which is given directly, read from a JMStructure or
 * produced by a key getter, and fetched into a local cache file through Manager_CDN. The RD_S3
 * base classes hold the data, key and getter. This subclass adds suffixed cache file names and a
 * download step that refreshes the cached original only when it is missing or stale.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.os.Looper;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_CDN;

import java.io.File;

/**
 * S3 drawable fetched through Manager_CDN. The constructors supply exactly one of
 * data, key or key getter; the rest are null.
 */
public class RD_S3_AppServerTomcat
		extends
			RD_S3
{
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Static
	///////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Member
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////////////////////// Public
	/** Constructor */
	@SuppressWarnings("unchecked")
	public RD_S3_AppServerTomcat(JMStructure pData)
	{
		super(new RDCS_S3_AppServerTomcat(pData, null, (RDGetS3KeyFromData<JMStructure>) null));
	}
	
	/** Constructor */
	public RD_S3_AppServerTomcat(String pS3Key)
	{
		super(new RDCS_S3_AppServerTomcat(null, pS3Key, (RDGetS3KeyFromData<JMStructure>) null));
	}
	
	public RD_S3_AppServerTomcat(RDGetS3KeyFromData<?> pRDGet)
	{
		super(new RDCS_S3_AppServerTomcat(null, null, pRDGet));
	}
	
	/** RDCS_S3_AppServerTomcat CS */
	public static class RDCS_S3_AppServerTomcat
			extends
				RDCS_S3
	{
		/** Constructor */
		public RDCS_S3_AppServerTomcat(JMStructure pData, String pS3Key, RDGetS3KeyFromData<?> pRDGet)
		{
			super(pData, pS3Key, pRDGet);
		}
		
		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			// Puts the same data, key and getter references into a new state and passes this to
			// setConstantState.
			RobustDrawable_ConstantState ret = new RDCS_S3_AppServerTomcat(mData, mS3Key, mRDGet);
			ret.setConstantState(this);
			return ret;
		}
		
		@Override
		public File getCacheFile_Original()
		{
			// The _AppServerTomcat suffix keeps this cache apart from the CloudFront variant's
			// file for the same key.
			return getFile_Cache(getGlobalKey() + "_AppServerTomcat");
		}
		
		@Override
		public File getCacheFile_Result()
		{
			// The processed result is named from toString() rather than the global key, with the
			// same suffix.
			return getFile_Cache(toString() + "_AppServerTomcat");
		}
		
		@Override
		public void download_To_CacheFile_Original() throws Throwable
		{
			// The age check uses 1000*60*60*3L = 10,800,000 ms; the trailing L makes the final
			// multiplication long.
			File lFile_Original = getCacheFile_Original();
			
			// re-download when missing or older than three hours
			if (lFile_Original.exists() == false
					|| JMDate.isNotInInterval(lFile_Original.lastModified(), 1000 * 60 * 60 * 3L))
			{
				log("BJ_Download download =====Start");
				// Logs whether the download is running on the main thread.
				log("Runnable Downloader " + ((Looper.getMainLooper().getThread() == Thread.currentThread())));
				
				log("user1234 downloadFileFromS3 before download_To_CacheFile_Original 1");
				// Uses the same CloudFront receive call as the CloudFront variant, so only the
				// cache file name differs between the two.
				Manager_CDN.receiveIfDifferentFromCloudFront(getGlobalKey(), getCacheFile_Original());
			}
			
		}
	}
}
