/*
 * Turns an app resource id into a RobustDrawable whose state keys the image by that id. On
 * download, the state streams the raw resource bytes into the original cache file. It skips the
 * copy when that file already has content.
 */
package com.cyrelix.android.robustdrawable;

import com.cyrelix.lib.android.JMProject_AndroidApp;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

// A RobustDrawable of an image resource of the app (R.drawable...): its "download" copies the resource into the cache file.
public class RD_Resource extends RobustDrawable {
	public RD_Resource(int pResID) {
		super(new RDCS_Resource(pResID));
	}

	public static class RDCS_Resource extends RobustDrawable_ConstantState {
		private final int mResID;

		public RDCS_Resource(int pResID) {
			mResID = pResID;
		}

		@Override
		protected String getGlobalKey() {
			// For example, id 123 gives the key RES:123, which getFile_Cache turns into the file
			// name RES_123.
			return "RES:" + mResID;
		}

		@Override
		protected void download_To_CacheFile_Original() throws Throwable {
			// A non-empty file from an earlier copy is reused as it is. A missing or empty file is
			// written again from the resource.
			if (getCacheFile_Original().exists() && getCacheFile_Original().length() > 0) return;
			InputStream lIn = null;
			OutputStream lOut = null;
			try {
				lIn = JMProject_AndroidApp.getContext().getResources().openRawResource(mResID);
				lOut = new FileOutputStream(getCacheFile_Original());
				// The resource is copied in 8 KiB chunks until read returns -1.
				byte[] lBuf = new byte[8192];
				int lRead;
				while ((lRead = lIn.read(lBuf)) >= 0) lOut.write(lBuf, 0, lRead);
			} finally {
				if (lIn != null) try { lIn.close(); } catch (Throwable lT) { }
				if (lOut != null) try { lOut.close(); } catch (Throwable lT) { }
			}
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState() {
			RobustDrawable_ConstantState ret = new RDCS_Resource(mResID);
			// The clone takes over the size, scale type, options and download listener, so its
			// toString, which is the result key, matches this one.
			ret.setConstantState(this);
			return ret;
		}
	}
}
