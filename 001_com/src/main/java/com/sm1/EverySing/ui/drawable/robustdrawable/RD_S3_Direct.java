package com.sm1.EverySing.ui.drawable.robustdrawable;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.JMCrypto;
import com.sm1.EverySing.lib.Tool_App;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Drawable loaded straight from S3, keyed by data, by an explicit key, or through a key getter.
 */
public class RD_S3_Direct extends RD_S3 {

	static void dlog(String pLog) {
		JMLog.e("RD_S3_Direct] " + pLog);
	}

	@Override
	protected void log(String pLog) {
		// The tag carries the instance hash as 8 hex digits, e.g. hash 0x1A2B gives
		// "RD_S3_Direct:00001A2B]".
		JMLog.d(String.format("RD_S3_Direct:%08X] Key:%s %s", hashCode(), getRDCS(), pLog));
	}

	// /////////////////////////////////////////////////////////////// CONSTRUCTER

	public RD_S3_Direct(JMStructure pData) {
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
			// Downloads always run off the main thread.
			return false;
		}

		@Override
		public void download_To_CacheFile_Original() throws Throwable {

			log("BJ_Download download =====Start");
			log("Runnable Downloader ");
			OutputStream os = null;

			try {
				if (getCacheFile_Original().exists()) {

					// A cached original modified within the 10-minute interval (600,000 ms) is
					// reused with no network call.
					if (!JMDate.isNotInInterval(getCacheFile_Original().lastModified(), 1000 * 60 * 10)) {
						log("최근꺼라서 안 받음");
						return;
					} else {
						try {
							// An older cache file is compared by MD5 with S3; on a match only its
							// timestamp is renewed, which restarts the 10-minute window. An
							// IOException while hashing falls through to a full download.
							String lLocalMD5 = JMCrypto.getMD5Checksum(getCacheFile_Original());

							if (lLocalMD5.compareTo(Tool_App.getMD5FromS3(getS3Key())) == 0) {
								log("MD5 일치하므로 안 받아도 되는 것으로 결론");
								getCacheFile_Original().setLastModified(JMDate.getCurrentTime());
								return;
							}
						} catch (IOException e) {
							RobustDrawable.ex(e);
						}
					}
				}

				log("BJ_Download download by JMM: ");

				// Both branches write to the cached original under the global key; any failure is
				// rethrown to the caller.
				if (mIsProfileImage)
					Tool_App.downloadProFileImageFromS3(getGlobalKey(), getCacheFile_Original(), null, 0, 0);
				else
					Tool_App.downloadFileFromS3(getGlobalKey(), getCacheFile_Original(), null, 0, 0);

			} catch (Throwable t) {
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
