/*
 * Makes a drawable for a locally recorded video, whose original image is a thumbnail file
 * extracted from that video. The thumbnail path serves as both the global key and the cached
 * original, so no network is involved. Before extracting, a result file under 10 KB is deleted.
 * Then, only when the thumbnail is missing, the video is opened to log its rotation and size and
 * the thumbnail is extracted.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.sm1.EverySing.lib.manager.Manager_JavaCV;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;

import java.io.File;

public class RD_UserRecorded_Video extends RobustDrawable {

	public RD_UserRecorded_Video(File pFile_Video, File pFile_Thumbnail) {
		super(new RDCS_UserRecorded_Video(pFile_Video, pFile_Thumbnail));

	}

	static public class RDCS_UserRecorded_Video extends RobustDrawable_ConstantState {

		private File mFile_Video;
		private File mFile_Thumbnail;

		public RDCS_UserRecorded_Video(File pFile_Video, File pFile_Thumbnail) {
			mFile_Video = pFile_Video;
			mFile_Thumbnail = pFile_Thumbnail;
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState() {
			RDCS_UserRecorded_Video ret = new RDCS_UserRecorded_Video(mFile_Video, mFile_Thumbnail);
			ret.setConstantState(this);
			return ret;
		}

		@Override
		protected String getGlobalKey() {
			// Two instances with the same thumbnail path produce the same key.
			return mFile_Thumbnail.getPath();
		}

		@Override
		public File getCacheFile_Original() {
			return mFile_Thumbnail;
		}

		@Override
		protected void download_To_CacheFile_Original() throws Throwable {

			// 1024 * 10 = 10,240 bytes. A 9,000-byte result is deleted even when the thumbnail
			// already exists.
			if (getCacheFile_Result().exists() && getCacheFile_Result().length() < 1024 * 10) {
				getCacheFile_Result().delete();
			}

			{
				if (!getCacheFile_Original().exists()) {

					try {
						CMCodecFDKAAC.Mp4Source isop = new CMCodecFDKAAC.Mp4Source(mFile_Video.getPath());

						log("startDownload LocalFilePath_Video:" + "1" + " " + isop.mRotation + ", " + isop.mWidth + ", " + isop.mHeight + ", TargetFile:" + mFile_Thumbnail);
						// The decoder is closed right after the metadata is read; only rotation,
						// width and height are used, and only for the log line.
						if (isop.codec != null) CMCodecFDKAAC.closeDecoder(isop.codec);

						// Extraction reads the rotation from the video container itself.
						Manager_JavaCV.ThumbnailsExtractor.extractThumnail(mFile_Video, mFile_Thumbnail);
					} catch (Throwable t) {
						throw t;
					}
				}
			}
		}
	}
}
