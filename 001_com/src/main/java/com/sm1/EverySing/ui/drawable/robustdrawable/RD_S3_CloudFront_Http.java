/*
 * Gets a drawable's original image from the CDN by its global key, and falls back to a plain HTTP
 * GET of the given URL when the CDN receive returns false. The constant state holds the data
 * structure and the URL, and cloning copies both plus the parent state. isLoadable returns true
 * straight away for a recent result file and otherwise asks the parent. The HTTP path writes into
 * the cached original file, but leaves it alone when the server copy has the same length and is
 * older than the local file.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.os.Looper;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.manager.Manager_CDN;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RD_S3_CloudFront_Http extends RD_S3 {

	public RD_S3_CloudFront_Http(JMStructure pData, String pHttpURL) {
		super(new RDCS_Mix_CloudFront_Url(pData, pHttpURL));
	}

	static public class RDCS_Mix_CloudFront_Url extends RD_S3_CloudFront.RDCS_S3_CloudFront {

		private String mHttpURL;

		public RDCS_Mix_CloudFront_Url(JMStructure pData, String pHttpURL) {
			// The S3 key and key getter passed up are both null, so the key has to come from the
			// data structure.
			super(pData, (String) null, null);
			mHttpURL = pHttpURL;
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState() {
			RDCS_Mix_CloudFront_Url ret = new RDCS_Mix_CloudFront_Url(mData, mHttpURL);
			ret.setConstantState(this);
			return ret;
		}

		@Override
		public boolean isLoadable() {
			File lFile_Result = getCacheFile_Result();
			// 1000 * 60 * 60 * 3 = 10,800,000 ms, a three-hour interval. When JMDate puts the
			// result file's modification time inside it, the drawable counts as loadable without
			// asking the parent.
			if (lFile_Result.exists() && !JMDate.isNotInInterval(lFile_Result.lastModified(), 1000 * 60 * 60 * 3))
				return true;
			else
				return super.isLoadable();
		}

		@Override
		public void download_To_CacheFile_Original() throws Throwable {
			log("BJ_Download download =====Start");
			log("Runnable Downloader " + (Looper.getMainLooper().getThread() == Thread.currentThread()));
			{
				boolean success = Manager_CDN.receiveIfDifferentFromCloudFront(getGlobalKey(), getCacheFile_Original());

				// The HTTP fallback runs only when a URL was given and the CDN receive failed.
				// With a null URL, a failed receive simply returns without throwing.
				if (mHttpURL != null && !success) {
					HttpURLConnection con = null;
					InputStream is = null;
					OutputStream os = null;

					try {
						final URL url = new URL(mHttpURL);
						con = (HttpURLConnection) url.openConnection();
						con.setRequestMethod("GET");
						// Only the connect timeout is set here (10 s); reads keep the connection's
						// default.
						con.setConnectTimeout(10000);
						con.setUseCaches(false);
						con.setDefaultUseCaches(false);
						con.connect();
						is = con.getInputStream();

						final long lLastModified = con.getLastModified();

						{
							log("ContentLength: " + con.getContentLength() + " LastModified: " + new JMDate(lLastModified).toStringForDateTime());
						}

						int file_total = con.getContentLength();

						{
							log("파일길이 비교: " + con.getContentLength() + ", " + getCacheFile_Original().length() + " Result: " + (lLastModified < getCacheFile_Original().lastModified()));
						}

						// Skip case example: the server reports 5000 bytes, the local original
						// holds 5000 bytes and the server Last-Modified is before the local mtime,
						// so nothing is written.
						if (getCacheFile_Original().exists() && getCacheFile_Original().length() == file_total &&
								lLastModified < getCacheFile_Original().lastModified()) {
							log("파일길이 일치하므로 안 받아도 되는 것으로 결론");
							// The original is stamped one second before now and the result is
							// stamped now. This leaves the result newer than the original and
							// restarts the three-hour window that isLoadable checks.
							getCacheFile_Original().setLastModified(JMDate.getCurrentTime() - 1000 * 1);
							if (getCacheFile_Result().exists())
								getCacheFile_Result().setLastModified(JMDate.getCurrentTime());
							return;
						} else {
							// Overwrites the cached original and copies in 8 KB chunks until read
							// returns -1.
							os = new FileOutputStream(getCacheFile_Original());
							byte[] buffer = new byte[8192];
							int len;
							while ((len = is.read(buffer)) >= 0) {
								os.write(buffer, 0, len);
							}
						}
					} finally {
						log("BJ_Download download =====End");
						// Each resource is closed in its own try, so a failure closing one still
						// lets the others close. Close errors go to RobustDrawable.ex instead of
						// being thrown.
						try {
							if (os != null) {
								os.close();
							}
						} catch (Throwable t) {
							RobustDrawable.ex(t);
						}
						try {
							if (is != null) {
								is.close();
							}
						} catch (Throwable t) {
							RobustDrawable.ex(t);
						}
						try {
							if (con != null) {
								con.disconnect();
							}
						} catch (Throwable t) {
							RobustDrawable.ex(t);
						}
					}
				}
			}
		}
	}
}
