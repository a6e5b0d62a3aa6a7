/*
 * Lets the user pick a cover thumbnail for a directly uploaded video from frames taken out of the
 * video file. The constructor first shows the video's current thumbnail in the large preview. It
 * then starts a worker thread that grabs up to 15 evenly spaced frames with FFmpeg and writes each
 * one as a numbered PNG in an external cache folder. Each saved frame is posted back to be added
 * to the horizontal strip. Tapping a strip item moves mCurrentSelectedImageIndex and the preview.
 * onSubmit commits that index to mInitialSelectedImageIndex and notifies the listener, onCancel
 * restores it, and submit() copies the chosen PNG over the video's thumbnail file.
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
import com.sm1.EverySing.CPlayer_Video_DirectUpload;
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
public class CMBox_DirectThumbnail extends CMBox__Parent {
	/**
	 * Owner screen; supplies the video file, its thumbnail file, the rotation and the media whose
	 * duration sets the frame count.
	 */
	private CPlayer_Video_DirectUpload mSave;
	private CMBox_Slide_Thumbnail mSlide_Thumbnail;
	private int mThumbnailCount;
	/**
	 * Index into the strip the user is looking at now; -1 means the video's own thumbnail.
	 */
	private int mCurrentSelectedImageIndex = -1;
	/**
	 * Index accepted by the last successful onSubmit; onCancel goes back to it.
	 */
	private int mInitialSelectedImageIndex = -1;
	private MLImageView mIV_Selected_Image;

	private static final void log(String pLog) {
		JMLog.e("CMBox_Thumbnail] " + pLog);
	}

	/**
	 * Called with a null picker, old value -1 and the chosen index when a selection is committed.
	 */
	private NumberPicker.OnValueChangeListener mOnValueChangeListener = null;

	public CMBox_DirectThumbnail(CPlayer_Video_DirectUpload pCPlayer_Video_Save) {
		super(pCPlayer_Video_Save.getContainer());
		RobustDrawable.recycleAll(false, false);
		mSave = pCPlayer_Video_Save;
		{
			getContent().getView().setBackgroundColor(Color.WHITE);
		}
		{
			mIV_Selected_Image = new MLImageView(getMLContent());
			// Front camera recordings are mirrored
			if(mSave.aMode.getRotate() == 270 && !Tool_App.isVEGAModel()) {
				// A scale of -1 flips the preview horizontally; the sub image gets the same flip
				// so both match.
				mIV_Selected_Image.getView().setScaleX(-1);
				mIV_Sub_Image.getView().setScaleX(-1);
			}
			getContent().addView(mIV_Selected_Image.getView(), 125, 17, 390, 390);
			// A round button drawable is laid over the same 125,17,390,390 rectangle as the
			// preview and acts as its frame.
			getContent().addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.cmbox_backgroundimage_round_big_btn_n, R.drawable.cmbox_backgroundimage_round_big_btn_p), 125, 17, 390, 390);
		}

		mInitialSelectedImageIndex = -1;
		initThumnailImage();
		mSlide_Thumbnail = new CMBox_Slide_Thumbnail(this);
		mSlide_Thumbnail.getView().setBackgroundColor(Color.WHITE);
		// The strip starts at y 425 and is 154 high, so it ends at 579, just inside the 580
		// returned by getContentHeight.
		getContent().addView(mSlide_Thumbnail.getView(), 0, 425, 640, 154);

		new Thread() {
			public void run() {
				super.run();

				try {
					// Wait until the media and its duration are available
					while(true) {
						// Polls every 30 ms because the media may not exist yet and its duration
						// may still be unknown; any duration of 10 ms or less keeps waiting.
						Thread.sleep(30);
						if(mSave.getCMMedia() == null) continue;
						if(mSave.getCMMedia().getDuration_msec() > 10) break;
					}


					CMCodecFDKAAC.Mp4Source localVideoInfo;
					// The MP4 is opened only to read its rotation, which is later applied to each
					// saved frame; the decoder is closed at once.
					localVideoInfo = new CMCodecFDKAAC.Mp4Source(mSave.aMode.getVideoFile().getPath());
					log("startDownload LocalFilePath_Video:1 " + localVideoInfo.mRotation + ", " + localVideoInfo.mWidth + ", " + localVideoInfo.mHeight);
					if(localVideoInfo.codec != null) CMCodecFDKAAC.closeDecoder(localVideoInfo.codec);

					// One frame per two seconds plus one, capped at 15: a 9000 ms clip gives
					// 9000/2000+1 = 5 frames, and a 40000 ms clip gives 21, which is cut to 15.
					mThumbnailCount = Math.min(15, mSave.getCMMedia().getDuration_msec() / 2000 + 1);
					int lrotate = mSave.aMode.getRotate();
					log("ThumbnailCount " + mThumbnailCount + ", rotate: " + lrotate);
					FFmpegFrameGrabber imageGrabber = new FFmpegFrameGrabber(mSave.aMode.getVideoFile().getPath());
					imageGrabber.start();
					try {
						long start = System.currentTimeMillis();
						long totalStart = System.currentTimeMillis();
						// Length in microseconds turned into milliseconds, minus 2 ms so the last
						// seek stays inside the clip.
						int dur = (int) (imageGrabber.getLengthInTime() / 1000) - 2;
						// Grab evenly spaced frames and save them as thumbnail images
						for (int i = 0; i < mThumbnailCount; i++) {
							log(i + " frame :" + (System.currentTimeMillis() - start));
							start = System.currentTimeMillis();
							// The timestamp is in microseconds. For a 10,000,000 µs clip, dur is
							// 9998 ms; with 5 frames, i = 2 gives 9998*2/5 = 3999, plus 1 is 4000
							// ms, or 4,000,000 µs.
							imageGrabber.setTimestamp((((dur * i / mThumbnailCount) + 1) * 1000));
							Mat img = new OpenCVFrameConverter.ToMat().convert(imageGrabber.grab());
							opencv_imgcodecs.imwrite(getFile_ExtractedThumbnail(i).getPath(), img);
							// The PNG is rotated in place after writing, so the file on disk is
							// upright before any view loads it.
							Manager_JavaCV.ThumbnailsExtractor.rotate(getFile_ExtractedThumbnail(i).getPath(), localVideoInfo.mRotation);
							// Stops when the screen has gone; the finally block still releases the
							// grabber.
							if(getMLContent().isDestroyed()) return;
							// Views are created through Tool_App.post, not on this worker thread;
							// items arrive in index order, so strip position i holds img file i.
							Tool_App.post(new SlideThumbnailAdder(i));
						}
						// The loading spinner is hidden only after every frame has been written.
						Tool_App.post(new Runnable()
						{
							public void run() {
								((ScalableLayout)mSlide_Thumbnail.mPB_Loading.getView()).setVisibility(View.GONE);
							}
						});
						log("total:" + (System.currentTimeMillis() - totalStart));
					} finally {
						imageGrabber.release();
					}
				} catch (Throwable e) {
					// Any failure ends extraction silently; the log records the count, the
					// rotation and the file's path, existence and length.
					JMLog.ex(e, "mThumbnailCount: "+mThumbnailCount+",Rotate: "+mSave.aMode.getRotate()+",FileName: "+mSave.aMode.getVideoFile().getPath()+",FileExist: "+mSave.aMode.getVideoFile().exists()+",FileLength: "+mSave.aMode.getVideoFile().length());
				}
			}
		}.start();

	}

	private class SlideThumbnailAdder implements Runnable {
		private int mPosition;
		public SlideThumbnailAdder(int pPosition) {
			mPosition = pPosition;
		}
		@Override
		public void run() {
			mSlide_Thumbnail.addItem(new CMBox_OptionThumbnail(CMBox_DirectThumbnail.this, mPosition));
		}
	}

	@Override
	public boolean isNeedForMediaProgressbar() {
		return false;
	}

	@Override
	public float getContentHeight() {
		return 580;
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
	 * With no selection this resolves to the file for index -1.
	 */
	public File getFile_SelectedImage() {
		return getFile_ExtractedThumbnail(mCurrentSelectedImageIndex);
	}

	public void onSubmit() {
		// With nothing picked, submitting acts like cancel and restores the previous choice.
		if(mCurrentSelectedImageIndex < 0) {
			onCancel();
		} else {
			// A frame that is not yet on disk cannot be accepted; the box stays open and a toast
			// is shown.
			if(!getFile_ExtractedThumbnail(mCurrentSelectedImageIndex).exists()) {
				Tool_App.toast(LSA.Posting.ThumbnailNotYet.get());
			} else {
				mInitialSelectedImageIndex = mCurrentSelectedImageIndex;
				closeBoxes();
				if(mOnValueChangeListener != null) {
					mOnValueChangeListener.onValueChange(null, -1, mCurrentSelectedImageIndex);
				}
			}
		}
	}

	public void setOnValueChangeListener(NumberPicker.OnValueChangeListener pListener) {
		this.mOnValueChangeListener = pListener;
	}

	public void onCancel() {
		setSelectImage(mInitialSelectedImageIndex);
		closeBoxes();
	}

	public void onOpened() {
		super.onOpened();
	}

	public void cancelCreateThumbnail() {
	}

	private void initThumnailImage() {
		log("initThumnailImage "+mSave.aMode.getVideoThumnailFile().exists());
		mIV_Selected_Image.setBitmap_FromVideo(mSave.aMode.getVideoFile(), mSave.aMode.getVideoThumnailFile());
		setSub_ImageFile_FromVideo(mSave.aMode.getVideoFile(), mSave.aMode.getVideoThumnailFile());
	}

	private void changeThumbnailImage(File pFile) {
		mIV_Selected_Image.setBitmap_FromImageFile(pFile);
		setSub_ImageFile(pFile);
	}

	/**
	 * Clears every check mark, then marks and previews the chosen item; a negative position
	 * reloads the video's original thumbnail. Does nothing while the strip does not exist yet.
	 */
	private void setSelectImage(int position) {
		if(mSlide_Thumbnail == null || mSlide_Thumbnail.mItems == null) return;
		mCurrentSelectedImageIndex = position;
		for (CMBox_OptionThumbnail thumbnail : mSlide_Thumbnail.mItems) {
			thumbnail.showCornerIcon(false);
		}
		if(mCurrentSelectedImageIndex >= 0) {
			// The position must already be in mItems; items are only added as extraction finishes.
			mSlide_Thumbnail.mItems.get(position).showCornerIcon(true);
			changeThumbnailImage(mSlide_Thumbnail.mItems.get(position).mFile);
		} else {
			initThumnailImage();
		}
	}

	private static File getDir_ExtractedThumbnails() {
		return Manager_File.getDir_Cache_External("ExtractedThumbnails");
	}
	public static File getFile_ExtractedThumbnail(int pIndex) {
		// Zero-padded four digits: index 3 maps to img0003.png in the cache folder.
		return new File(String.format(getDir_ExtractedThumbnails().getPath() + "/img%04d.png", pIndex));
	}

	/**
	 * Overwrites the video thumbnail with the chosen frame. Does nothing if no frame was picked,
	 * and lets IOException from the copy propagate.
	 */
	public void submit() throws IOException {
		log("submit mCurrentSelectedImageIndex:"+mCurrentSelectedImageIndex+" mInitialSelectedImageIndex:"+mInitialSelectedImageIndex);
		if(mCurrentSelectedImageIndex >= 0) {
			Manager_File.copyFile(getFile_ExtractedThumbnail(mCurrentSelectedImageIndex).getPath(), mSave.aMode.getVideoThumnailFile().getPath());
		}
	}

	/**
	 * Scrollable row of frame items. The loading bar is added first and always stays last.
	 */
	private static class CMBox_Slide_Thumbnail extends MLCommonView<HorizontalScrollView> {

		private MLLinearLayout mLL_List;
		private JMVector<CMBox_OptionThumbnail> mItems = new JMVector<CMBox_OptionThumbnail>();
		private MLProgressBar mPB_Loading;

		public CMBox_Slide_Thumbnail(CMBox_DirectThumbnail pParent) {
			super(pParent.getMLContent());
			setView(new HorizontalScrollView(getMLActivity()));
			mLL_List = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
			getView().addView(mLL_List.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			mPB_Loading = new MLProgressBar(getMLContent());
			mLL_List.addView(mPB_Loading.getView(), MLLinearLayout.MLLinearLayout_LayoutType.VerMatch);
		}

		public void addItem(CMBox_OptionThumbnail pItem) {
			// Insert before the loading indicator
			mLL_List.addView(pItem.getView(), mItems.size(), MLLinearLayout.MLLinearLayout_LayoutType.VerMatch);
			mItems.add(pItem);
		}
	}

	/**
	 * One strip cell; it shows a placeholder until the PNG for mPosition loads and carries a check
	 * mark used for the current selection.
	 */
	private static class CMBox_OptionThumbnail extends MLScalableLayout implements View.OnClickListener, View.OnLongClickListener, MLImageView.OnBitmapLoadedListener {

		private CMBox_DirectThumbnail mParent;
		private MLImageView mIV_Image;
		private File mFile;
		private ImageView mIV_Checked;
		private int mPosition;

		public CMBox_OptionThumbnail(CMBox_DirectThumbnail pParent, int pPosition) {
			super(pParent.getMLContent(), 182, 184);
			mParent = pParent;
			mPosition = pPosition;
			
			mFile = getFile_ExtractedThumbnail(pPosition);
			
			mIV_Image = new MLImageView(getMLContent());
			mIV_Image.getView().setImageDrawable(new RD_Resource(R.drawable.aa_image));
			// Mirrors the cell under the same rotation and model rule as the large preview.
			if(mParent.mSave.aMode.getRotate() == 270 && !Tool_App.isVEGAModel()) mIV_Image.getView().setScaleX(-1);
			mIV_Image.getView().setOnClickListener(this);
			mIV_Image.getView().setOnLongClickListener(this);
			mIV_Image.setOnBitmapLoadedListener(this);
			addView(mIV_Image.getView(), 17, 20, 147, 147);
			addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.cmbox_backgroundimage_round_mid_btn_n, R.drawable.cmbox_backgroundimage_round_mid_btn_p), 17, 20, 147, 147, true);
			// Check mark in the top-right corner, hidden until the item is selected.
			mIV_Checked = addNewImageView_Old(R.drawable.cmbox_checked_btn_n, 116, 4, 62, 62);
			showCornerIcon(false);
			
			this.getView().setOnClickListener(this);
			this.getView().setOnLongClickListener(this);
			refreshImageFile();
		}

		public void refreshImageFile() {
			// Posted, so the reload runs later on the thread that handles posted work; the bitmap
			// tag is cleared first, then the image is read again from mFile.
			Tool_App.post(new Runnable() {

				@Override
				public void run() {
					mIV_Image.clearBitmapTag();
					mIV_Image.setBitmap_FromImageFile(mFile);
				}
			});

		}
		public void showCornerIcon(boolean isShow) {
			if (isShow)
				mIV_Checked.setVisibility(View.VISIBLE);
			else
				mIV_Checked.setVisibility(View.INVISIBLE);
		}

		public void onClick(View pV) {
			log("cmbox index:"+mPosition);
			// Taps only change the selection while the box is open.
			if(mParent.isOpened()) {
				mParent.setSelectImage(mPosition);
			}
		}

		@Override
		public boolean onLongClick(View pV) {
			// A long press reloads the PNG from disk and consumes the event.
			refreshImageFile();
			return true;
		}

		@Override
		public void onBitmapLoaded(MLImageView pView, Bitmap pBitmap) {
		}

	}

}
