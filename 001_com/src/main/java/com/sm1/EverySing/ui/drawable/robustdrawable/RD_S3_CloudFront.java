/*
 * Follows the same S3-backed drawable pattern as the app-server variant but with
 * CloudFront-suffixed cache files. The constructors take a JMStructure, a key or a key getter. The
 * constant state downloads the original through Manager_CDN when the cached copy is absent or
 * older than three hours, and a clone shares the source's data, key and getter.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.os.Looper;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.manager.Manager_CDN;

import java.io.File;

public class RD_S3_CloudFront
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
	public RD_S3_CloudFront(JMStructure pData)
	{
		// Casting null to the generic getter type gives the third argument a definite type; only
		// data is supplied here.
		super(new RDCS_S3_CloudFront(pData, null, (RDGetS3KeyFromData<JMStructure>) null));
	}
	
	/** Constructor */
	public RD_S3_CloudFront(String pS3Key)
	{
		super(new RDCS_S3_CloudFront(null, pS3Key, (RDGetS3KeyFromData<JMStructure>) null));
	}
	
	public RD_S3_CloudFront(RDGetS3KeyFromData<?> pRDGet)
	{
		super(new RDCS_S3_CloudFront(null, null, pRDGet));
	}
	
	/** RDCS_S3_CloudFront CS */
	public static class RDCS_S3_CloudFront
			extends
				RDCS_S3
	{
		/** Constructor */
		public RDCS_S3_CloudFront(JMStructure pData, String pS3Key, RDGetS3KeyFromData<?> pRDGet)
		{
			super(pData, pS3Key, pRDGet);
		}
		
		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			RobustDrawable_ConstantState ret = new RDCS_S3_CloudFront(mData, mS3Key, mRDGet);
			ret.setConstantState(this);
			return ret;
		}
		
		@Override
		public File getCacheFile_Original()
		{
			// The _CloudFront suffix separates this original from the _AppServerTomcat cache for
			// the same key.
			return getFile_Cache(getGlobalKey() + "_CloudFront");
		}
		
		@Override
		public File getCacheFile_Result()
		{
			// The result file is named from toString() rather than the global key.
			return getFile_Cache(toString() + "_CloudFront");
		}
		
		@Override
		public void download_To_CacheFile_Original() throws Throwable
		{
			// A missing file always triggers the fetch; an existing one is fetched again only when
			// its last-modified time falls outside the three-hour window.
			File lFile_Original = getCacheFile_Original();
			
			// re-download when missing or older than three hours
			if (lFile_Original.exists() == false
					|| JMDate.isNotInInterval(lFile_Original.lastModified(), 1000 * 60 * 60 * 3L))
			{
				log("BJ_Download download =====Start");
				log("Runnable Downloader " + ((Looper.getMainLooper().getThread() == Thread.currentThread())));
				
				// Writes into the same file that getCacheFile_Original returns.
				Manager_CDN.receiveIfDifferentFromCloudFront(getGlobalKey(), getCacheFile_Original());
			}
			
		}
	}
}
