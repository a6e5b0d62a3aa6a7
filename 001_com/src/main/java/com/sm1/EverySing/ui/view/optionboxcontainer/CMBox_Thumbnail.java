/*
 * Shows a box where the user picks a cover image for a recorded video from frames taken out of the
 * video itself. The constructor lays out a large preview and a horizontal strip below it. It then
 * starts a background thread that waits for the media duration, grabs up to 15 evenly spaced
 * frames with FFmpeg, writes each one as a PNG in an external cache folder, and posts one strip
 * item per frame to the UI. Tapping an item changes the selection index and the preview. onSubmit
 * commits the choice and notifies the listener, onCancel restores the last committed choice, and
 * submit copies the chosen PNG over the video's thumbnail file.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.NumberPicker;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.OpenCVFrameConverter;
import org.bytedeco.opencv.opencv_core.Mat;
import org.bytedeco.opencv.global.opencv_imgcodecs;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.CPlayer_Video_Save;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_JavaCV;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLProgressBar;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.File;
import java.io.IOException;

@SuppressLint("NewApi")
public class CMBox_Thumbnail extends CMBox__Parent {

	static final private void log(final String msg) {
		JMLog.e("CMBox_Thumbnail] " + msg);
	}

	private CPlayer_Video_Save mSave;

	private MLImageView mIV_Selected_Image;
	private CMBox_Slide_Thumbnail mSlide_Thumbnail;
	/**
	 * Index of the frame shown in the preview. A value of -1 means the video's existing thumbnail
	 * is shown instead of an extracted frame.
	 */
	private int mCurrentSelectedImageIndex = -1;
	/**
	 * Index last committed by onSubmit and restored by onCancel. It starts at -1, so cancelling
	 * before any submit returns to the existing thumbnail.
	 */
	private int mInitialSelectedImageIndex = -1;

	public CMBox_Thumbnail(final CPlayer_Video_Save inParent) {
		super(inParent.getContainer());
		RobustDrawable.recycleAll(false, false);
		mSave = inParent;
		getContent().getView().setBackgroundColor(Color.WHITE);

		{
			mIV_Selected_Image = new MLImageView(getMLContent());
			// For a 270-degree recording on models other than VEGA, both the preview and the sub
			// image are mirrored horizontally. Each strip item applies the same rule to its own
			// image.
			if (mSave.aMode.getRotate() == 270 && Tool_App.isVEGAModel() == false) {
				mIV_Selected_Image.getView().setScaleX(-1.0f);
				mIV_Sub_Image.getView().setScaleX(-1.0f);
			}

			getContent().addView(mIV_Selected_Image.getView(), 125.0f, 17.0f, 390, 390);
			// The rounded frame drawable is placed over the preview in the same 390x390 rectangle,
			// so it overlays the image.
			getContent().addNewImageView_Old(

			Tool_App.createButtonDrawable(R.drawable.cmbox_backgroundimage_round_big_btn_n, R.drawable.cmbox_backgroundimage_round_big_btn_p),

			125.0f, 17.0f, 390, 390);
		}

		{
			mInitialSelectedImageIndex = -1;

			initThumnailImage();
		}

		{
			mSlide_Thumbnail = new CMBox_Slide_Thumbnail(this);
			mSlide_Thumbnail.getView().setBackgroundColor(Color.WHITE);
			// The strip sits below the preview, from y 425 to 579, inside the 580-high content
			// reported by getContentHeight.
			getContent().addView(mSlide_Thumbnail.getView(), 0.0f, 425, 640, 154);

		}

		// Frame extraction runs on this thread, off the UI thread. Views are changed only through
		// the runnables passed to Tool_App.post.
		new Thread() {
			public void run() {
				super.run();

				try {

					// Wait until the media is loaded and its duration is known
					do {
						Thread.sleep(30);
					} while (mSave.getCMMedia() == null || mSave.getCMMedia().getDuration_msec() <= 10);

					// The MP4 is parsed here only for its rotation, which is applied to each
					// extracted frame below. Any decoder it opened is closed at once.
					final CMCodecFDKAAC.Mp4Source isoParser = new CMCodecFDKAAC.Mp4Source(mSave.aMode.getVideoFile().getPath());
					log("startDownload LocalFilePath_Video:1 " + isoParser.mRotation + ", " + isoParser.mWidth + ", " + isoParser.mHeight);
					if (isoParser.codec != null) CMCodecFDKAAC.closeDecoder(isoParser.codec);

					// One thumbnail per 2 seconds plus one, capped at 15. A 10,000 ms video gives
					// 1 + 5 = 6 thumbnails; a 40,000 ms video gives 21, which is capped to 15.
					mThumbnailCount = Math.min(15, 1 + (mSave.getCMMedia().getDuration_msec() / 2000));

					log("ThumbnailCount " + mThumbnailCount + ", rotate: " + mSave.aMode.getRotate());

					final FFmpegFrameGrabber imageGrabber = new FFmpegFrameGrabber(mSave.aMode.getVideoFile().getPath());
					try {
					imageGrabber.start();

					long start = System.currentTimeMillis();
					long totalStart = System.currentTimeMillis();

					// getLengthInTime is in microseconds, so dur is the length in milliseconds
					// minus 2.
					final int dur = (int) (imageGrabber.getLengthInTime() / 1000L) - 2;
					for (int i = 0; i < mThumbnailCount; i++) {
						log(i + " frame :" + (System.currentTimeMillis() - start));
						start = System.currentTimeMillis();

						// Seeks to evenly spaced points, in milliseconds, then converts back to
						// microseconds. With dur 9998 and 6 thumbnails, i = 3 gives 9998*3/6 + 1 =
						// 5000 ms, so the seek is 5,000,000 µs. For i = 0 the seek is 1 ms.
						imageGrabber.setTimestamp((dur * i / mThumbnailCount + 1) * 1000);

						Mat img = new OpenCVFrameConverter.ToMat().convert(imageGrabber.grab());
						// Each frame is written to the file for its index in the shared cache
						// folder, replacing any file already there.
						opencv_imgcodecs.imwrite(CMBox_Thumbnail.getFile_ExtractedThumbnail(i).getPath(), img);

						// Rotates the written PNG in place by the rotation read from the MP4.
						Manager_JavaCV.ThumbnailsExtractor.rotate(CMBox_Thumbnail.getFile_ExtractedThumbnail(i).getPath(), isoParser.mRotation);

						// Stops early once the content is destroyed. The finally block still
						// releases the grabber.
						if (getMLContent().isDestroyed()) {
							return;
						}
						// Each item is posted only after its PNG has been written and rotated.
						Tool_App.post(new SlideThumbnailAdder(i));

					}

					// After the last frame, the loading spinner at the end of the strip is hidden.
					Tool_App.post(new Runnable() {

						@Override
						public void run() {
							((ScalableLayout) mSlide_Thumbnail.mPB_Loading.getView()).setVisibility(View.GONE);
						}
					});

					log("total:" + (System.currentTimeMillis() - totalStart));
					} finally {
						// Releasing in finally frees the grabber on a normal exit, on the early
						// return and when an exception is thrown.
						imageGrabber.release();
					}

				}

				catch (Throwable e) {
					// Any failure, including an interrupted wait, is only logged, with the file's
					// path, existence and length. Items already added stay, and the spinner is
					// left showing.
					JMLog.ex(e, "mThumbnailCount: " + mThumbnailCount + ",Rotate: " + mSave.aMode.getRotate() + ",FileName: "
							+ mSave.aMode.getVideoFile().getPath() + ",FileExist: " + mSave.aMode.getVideoFile().exists() + ",FileLength: "
							+ mSave.aMode.getVideoFile().length());
				}

			}
		}.start();

	}

	/**
	 * Carries one frame index to the UI thread, where the strip item for that extracted file is
	 * built.
	 */
	private class SlideThumbnailAdder implements Runnable {
		private int mPosition;

		public SlideThumbnailAdder(int pPosition) {
			mPosition = pPosition;
		}

		@Override
		public void run() {
			mSlide_Thumbnail.addItem(new CMBox_OptionThumbnail(CMBox_Thumbnail.this, mPosition));

		}
	}

	private int mThumbnailCount;

	@Override
	public boolean isNeedForMediaProgressbar() {
		return false;
	}

	@Override
	public float getContentHeight() {
		return 580.0f;
	}

	@Override
	public int getTitleIconResourceID() {
		return R.drawable.cmbox_backgroundimage_title_icon;
	}

	@Override
	public String getTitleText() {
		return LSA.Sing.Thumbnail.get();
	}

	/**
	 * Resolves the extracted PNG for the current selection. It names a real frame only when a
	 * frame index of 0 or more is selected.
	 */
	public File getFile_SelectedImage() {
		return getFile_ExtractedThumbnail(mCurrentSelectedImageIndex);
	}

	@Override
	public void onSubmit() {
		// If no frame was picked there is nothing to commit, so this behaves like cancel.
		if (mCurrentSelectedImageIndex < 0) {
			onCancel();
		} else {
			// If the chosen frame's PNG is not on disk yet, the box stays open with a notice
			// instead of committing.
			if (!getFile_ExtractedThumbnail(mCurrentSelectedImageIndex).exists()) {
				Tool_App.toast(LSA.Posting.ThumbnailNotYet.get());
				return;
			}
			mInitialSelectedImageIndex = mCurrentSelectedImageIndex;
			closeBoxes();
			if (mOnValueChangeListener != null) {
				// The listener receives null as the picker and -1 as the old value. Only the new
				// value, the frame index, carries information.
				mOnValueChangeListener.onValueChange(null, -1, mCurrentSelectedImageIndex);
			}
		}
	}

	private NumberPicker.OnValueChangeListener mOnValueChangeListener = null;

	public void setOnValueChangeListener(NumberPicker.OnValueChangeListener onValueChangeListener) {
		mOnValueChangeListener = onValueChangeListener;
	}

	@Override
	public void onCancel() {
		// Reverts the preview and the check marks to the last committed index before closing.
		setSelectImage(mInitialSelectedImageIndex);
		closeBoxes();
	}

	@Override
	public void onOpened() {
		super.onOpened();
	}

	public void cancelCreateThumbnail() {
	}

	private static class CMBox_Slide_Thumbnail extends MLCommonView<HorizontalScrollView> {
		private MLLinearLayout mLL_List;
		/**
		 * Strip items in the order they were added. setSelectImage looks them up by position in
		 * this list.
		 */
		private JMVector<CMBox_OptionThumbnail> mItems = new JMVector<CMBox_OptionThumbnail>();
		private MLProgressBar mPB_Loading;

		public CMBox_Slide_Thumbnail(CMBox_Thumbnail inParent) {
			super(inParent.getMLContent());
			setView(new HorizontalScrollView(getMLActivity()));
			mLL_List = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
			getView().addView(mLL_List.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

			{
				mPB_Loading = new MLProgressBar(getMLContent());
				// The spinner is added first. Because addItem inserts before it, the spinner stays
				// at the end of the strip while frames arrive.
				mLL_List.addView(mPB_Loading.getView(), MLLinearLayout.MLLinearLayout_LayoutType.VerMatch);
			}

		}

		public void addItem(CMBox_OptionThumbnail item) {
			// Inserting at mItems.size() places each item after the earlier items but before the
			// spinner.
			mLL_List.addView(item.getView(), mItems.size(), MLLinearLayout.MLLinearLayout_LayoutType.VerMatch);
			mItems.add(item);
		}
	}

	private void initThumnailImage() {
		log("initThumnailImage " + mSave.aMode.getVideoThumnailFile().exists());
		mIV_Selected_Image.setBitmap_FromVideo(mSave.aMode.getVideoFile(), mSave.aMode.getVideoThumnailFile());
		setSub_ImageFile_FromVideo(mSave.aMode.getVideoFile(), mSave.aMode.getVideoThumnailFile());
	}

	private void changeThumbnailImage(File inImageFileSelected) {
		mIV_Selected_Image.setBitmap_FromImageFile(inImageFileSelected);
		setSub_ImageFile(inImageFileSelected);
	}

	/**
	 * Clears every check mark, then marks the chosen item and shows its PNG. A negative index
	 * restores the video's own thumbnail instead. A non-negative inPosition must be below the
	 * number of items added so far.
	 */
	private void setSelectImage(int inPosition) {

		if (mSlide_Thumbnail != null && mSlide_Thumbnail.mItems != null) {
			mCurrentSelectedImageIndex = inPosition;
			for (CMBox_OptionThumbnail item : mSlide_Thumbnail.mItems) {
				item.showCornerIcon(false);
			}

			if (mCurrentSelectedImageIndex >= 0) {
				mSlide_Thumbnail.mItems.get(inPosition).showCornerIcon(true);
				changeThumbnailImage(mSlide_Thumbnail.mItems.get(inPosition).mFile);
			} else {
				initThumnailImage();
			}
		}

	}

	private static class CMBox_OptionThumbnail extends MLScalableLayout implements View.OnClickListener, View.OnLongClickListener, MLImageView.OnBitmapLoadedListener {
		private CMBox_Thumbnail mParent;
		private MLImageView mIV_Image;
		private ImageView mIV_Checked;
		private int mPosition;
		private File mFile;

		public CMBox_OptionThumbnail(CMBox_Thumbnail inParent, int position) {
			super(inParent.getMLContent(), 182, 184);
			mParent = inParent;
			mPosition = position;

			// The path is fixed by the index and is the same path the extraction thread wrote.
			mFile = getFile_ExtractedThumbnail(position);

			{
				mIV_Image = new MLImageView(getMLContent());
				if (mParent.mSave.aMode.getRotate() == 270 && Tool_App.isVEGAModel() == false) {
					mIV_Image.getView().setScaleX(-1.0f);
				}

				// A placeholder image shows until the PNG loads.
				mIV_Image.getView().setImageDrawable(new RD_Resource(R.drawable.aa_image));
				mIV_Image.getView().setOnClickListener(this);
				mIV_Image.getView().setOnLongClickListener(this);
				mIV_Image.setOnBitmapLoadedListener(this);
				addView(mIV_Image.getView(), 17.0f, 20.0f, 147, 147);
				addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.cmbox_backgroundimage_round_mid_btn_n,
						R.drawable.cmbox_backgroundimage_round_mid_btn_p), 17.0f, 20.0f, 147, 147, true);
			}

			{
				// Check mark in the top-right corner, hidden until this item is selected.
				mIV_Checked = addNewImageView_Old(R.drawable.cmbox_checked_btn_n, 116.0f, 4.0f, 62, 62);
			}

			showCornerIcon(false);
			getView().setOnClickListener(this);
			getView().setOnLongClickListener(this);

			refreshImageFile();
		}

		public void refreshImageFile() {
			// Loading goes through Tool_App.post, the same path the extraction thread uses to
			// reach the views, instead of running inline.
			Tool_App.post(new Runnable() {

				@Override
				public void run() {
					mIV_Image.clearBitmapTag();
					mIV_Image.setBitmap_FromImageFile(mFile);
				}
			});

		}

		public void showCornerIcon(boolean isShow) {
			if (isShow) {
				mIV_Checked.setVisibility(View.VISIBLE);
			}

			else {
				mIV_Checked.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onClick(View v) {
			log("cmbox index:" + mPosition);
			// Taps change the selection only while the box is open.
			if (mParent.isOpened()) {
				mParent.setSelectImage(mPosition);
			}
		}

		@Override
		public boolean onLongClick(View v) {
			// A long press reloads this item's PNG from disk.
			refreshImageFile();
			return true;
		}

		@Override
		public void onBitmapLoaded(MLImageView inImageView, Bitmap inBitmap) {
		}

	}

	private static File getDir_ExtractedThumbnails() {
		return Manager_File.getDir_Cache_External("ExtractedThumbnails");
	}

	public static File getFile_ExtractedThumbnail(int position) {
		// Index 3 maps to img0003.png in the ExtractedThumbnails external cache folder.
		return new File(String.format(getDir_ExtractedThumbnails().getPath() + "/img%04d.png", position));
	}

	/**
	 * Copies the selected frame over the video's thumbnail file. With index -1 nothing is copied,
	 * and the existing thumbnail stays.
	 */
	public void submit() throws IOException {
		log("submit mCurrentSelectedImageIndex:" + mCurrentSelectedImageIndex + " mInitialSelectedImageIndex:" + mInitialSelectedImageIndex);
		if (mCurrentSelectedImageIndex >= 0) {
			Manager_File.copyFile(getFile_ExtractedThumbnail(mCurrentSelectedImageIndex).getPath(), mSave.aMode.getVideoThumnailFile().getPath());
		}

	}

}
