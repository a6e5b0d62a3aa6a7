/*
 * Builds a drawable whose original image is received from the CDN under its global key. The source
 * can be a data structure, a plain S3 key or a key getter. Its constant state forbids work on the
 * main thread. Its download skips the CDN entirely when the cached original was modified within
 * the last ten minutes.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.JMCrypto;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_CDN;

import java.io.IOException;
import java.io.OutputStream;

public class RD_S3_Direct extends RD_S3 {

	static void dlog(String pLog) {
		// Error-level log with a fixed class prefix; unlike log, it has no instance hash or key.
		JMLog.e("RD_S3_Direct] " + pLog);
	}

	@Override
	protected void log(String pLog) {
		// The hash is padded to eight hex digits, e.g. 0x1A2B prints as "RD_S3_Direct:00001A2B]",
		// followed by the constant state's string form.
		JMLog.d(String.format("RD_S3_Direct:%08X] Key:%s %s", hashCode(), getRDCS(), pLog));
	}

	// /////////////////////////////////////////////////////////////// CONSTRUCTER

	public RD_S3_Direct(JMStructure pData) {
		// Each constructor fills exactly one source (data, key or getter) and passes null for the
		// other two.
		super(new RDCS_S3Direct(pData, (String) null, null));
	}

	public RD_S3_Direct(String pS3Key) {
		super(new RDCS_S3Direct(null, pS3Key, null));
	}

	public RD_S3_Direct(RDGetS3KeyFromData<?> pRDGet) {
		super(new RDCS_S3Direct(null, (String) null, pRDGet));
	}

	// /////////////////////////////////////////////////////////////// RDCS
	static public class RDCS_S3Direct extends RDCS_S3 {
		
		private boolean		mIsProfileImage = false;

		public RDCS_S3Direct(JMStructure pData, String pS3Key, RDGetS3KeyFromData<?> pRDGet) {
			super(pData, pS3Key, pRDGet);
			// The constructor always sets this to true, so the false initializer never survives
			// construction.
			mIsProfileImage = true;
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState() {
			RDCS_S3Direct ret = new RDCS_S3Direct(mData, mS3Key, mRDGet);
			ret.setConstantState(this);
			return ret;
		}
		

		@Override
		public boolean isExecutableInMainThread() {
			// Returning false keeps this state's work off the main thread.
			return false;
		}

		@Override
		public void download_To_CacheFile_Original() throws Throwable {

			log("BJ_Download download =====Start");
			log("Runnable Downloader ");
			OutputStream os = null;

			try {
				if (getCacheFile_Original().exists()) {

					// 1000 * 60 * 10 = 600,000 ms. An original written five minutes ago is kept
					// and the CDN is not contacted.
					if (!JMDate.isNotInInterval(getCacheFile_Original().lastModified(), 1000 * 60 * 10)) {
						log("최근꺼라서 안 받음");
						return;
					}
				}

				log("BJ_Download download by JMM: ");

				// Both branches write to the cached original under the global key; an older cache
				// file is received again only when the CDN copy differs from it.
				if (mIsProfileImage)
					Manager_CDN.receiveIfDifferentFromCloudFront(getGlobalKey(), getCacheFile_Original());
				else
					Manager_CDN.receiveIfDifferentFromCloudFront(getGlobalKey(), getCacheFile_Original());

			} catch (Throwable t) {
				// Rethrows unchanged; the finally block still logs the end marker.
				throw t;
			} finally {
				try {
					if (os != null) {
						os.close();
					}
				} catch (Throwable t) {
					RobustDrawable.ex(t);
				}
				log("BJ_Download download =====End");
			}
		}
	}

}
