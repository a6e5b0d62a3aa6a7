/*
 * Lets the user pan and zoom a photo in a touch view, and crops the visible part out of the
 * full-size original when the user moves on to another photo. setImage starts a BitmapCropped
 * thread. Its run method first crops the previous icon if its matrix moved, writing a JPEG temp
 * file. It then decodes a reduced, upright preview of the new icon and posts the view updates to
 * the main thread. mBitmap, mCurrentIcon, mInitialMatrix and mThread are shared between that
 * thread and the main thread, and isBusy reports whether a run is still in progress.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.specific.VS_TouchImageView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Laid out on a 1080x716 design grid; every child position and size passed to addView uses these
 * units.
 */
class CMBox_BackgroundImage_CropImage extends MLScalableLayout {
    /**
     * Reduced, EXIF-rotated preview of the current icon's original shown in the touch view; crop()
     * uses its width to convert view coordinates back into original pixels.
     */
    private Bitmap mBitmap;
    private CMBox_BackgroundImage_SlideImages.CMBox_OptionImageIcon mCurrentIcon;

    /**
     * Copy of the touch matrix taken right after an image is shown; crop() runs only when the live
     * matrix differs from it, so an image the user never moved is not cropped again.
     */
    private Matrix mInitialMatrix = new Matrix();
    /**
     * Non-null while a BitmapCropped thread is running; set in setImage and cleared by the thread
     * itself in run().
     */
    private Thread mThread;

    private CMBox_BackgroundImage mParent;
    private VS_TouchImageView mTIV_Main;
    private ImageView mIV_NoImage;
    private ImageView mIV_FrameImage;
    private MLTextView mTV_Adjust;


    // Duet
    public boolean aIsDuet;

    private View mV_BgLeft;
    private View mV_BgRight;
    private MLImageView mIV_ThumbDes;

    /**
     * Prefixes each message with the current icon's hash code as eight hex digits, or 0 when there
     * is no icon.
     */
    private void log(String pLog) {
        JMLog.e(String.format("CMBox_BackgroundImage_CropImage:%08X] %s", mCurrentIcon != null ? mCurrentIcon.hashCode() : 0, pLog));
    }

    public CMBox_BackgroundImage_SlideImages.CMBox_OptionImageIcon getCurrentIcon() {
        return mCurrentIcon;
    }

    public CMBox_BackgroundImage_CropImage(CMBox_BackgroundImage pParent, boolean pIsDuet) {
        super(pParent.getMLContent(), 1080, 716);
        aIsDuet = pIsDuet;
        mParent = pParent;

        mTIV_Main = new VS_TouchImageView(getMLContent());
        // The touch view fills the top 643 units; the frame added next covers the full 716, and
        // being added later it draws on top.
        addView(mTIV_Main.getView(), 0, 0, 1080, 643);

        mIV_FrameImage = addNewImageView_Old(new RD_Resource(R.drawable.cmbox_backgroundimage_cropimage_frame), 0, 0, 1080, 716);

        mIV_NoImage = addNewImageView_Old(new RD_Resource(R.drawable.cmbox_backgroundimage_cropimage_no).setScaleType(ImageView.ScaleType.CENTER_INSIDE), 0, 50, 1080, 600);

        // Hint text sits below the image area, starting at y=598.
        mTV_Adjust = addNewTextView("", 38, 30, 598, 1020, 120);
        mTV_Adjust.setTextColor(Clrs.Text_Gray.getARGB());
        mTV_Adjust.setGravity(Gravity.CENTER);

        // Starts in the empty state, with the touch view hidden and the "add new images" hint
        // shown.
        setCroppable(false);

        // 듀엣용
        if (aIsDuet) {
            mV_BgLeft = new View(Tool_App.getContext());
            mV_BgLeft.setBackgroundColor(Color.BLACK);
            mV_BgLeft.setAlpha(0.2f);
            mV_BgRight = new View(Tool_App.getContext());
            mV_BgRight.setBackgroundColor(Color.BLACK);
            mV_BgRight.setAlpha(0.2f);

            // Duet guides: two translucent strips at x=38..289 and x=791..1042 leave a
            // 502-unit-wide middle band uncovered; they stay hidden until setCroppable(true).
            addView(mV_BgLeft, 38, 38, 251, 568);
            addView(mV_BgRight, 791, 38, 251, 568);

            mIV_ThumbDes = addNewImageView(new RD_Resource(R.drawable.c4my_thumail_des), 298, 535, 483, 48);

            mV_BgLeft.setVisibility(View.GONE);
            mV_BgRight.setVisibility(View.GONE);
            mIV_ThumbDes.setVisibility(View.GONE);
        }
    }

    public CMBox_BackgroundImage_CropImage(CMBox_BackgroundImage pParent) {
        this(pParent, false);
    }

    /**
     * Clears the view's bitmap before recycling so the view never draws a recycled bitmap; mBitmap
     * is null afterwards, which also stops the next run() from cropping.
     */
    private void recycleBitmap() {
        if (mBitmap != null) {
            mTIV_Main.getView().setImageBitmap(null);
            if (!mBitmap.isRecycled())
                mBitmap.recycle();
            mBitmap = null;
        }
    }

    public void onOpened() { }

    public void onSubmit() { }

    /**
     * Cancelling drops the preview without cropping it, so no crop file is made for the current
     * icon.
     */
    public void onCancel() {
        recycleBitmap();
    }

    public void onDestroy() {
        recycleBitmap();
    }

    /**
     * Clears the view at once and hands the work to a new thread; a null icon means commit the
     * current icon and return to the empty state. Callers can use isBusy to tell whether a
     * previous call is still running.
     */
    public void setImage(final CMBox_BackgroundImage_SlideImages.CMBox_OptionImageIcon pCurrentIcon) {
        log("setImage pCurrentIcon:" + pCurrentIcon + ", mCurrentIcon:" + mCurrentIcon);
        mTIV_Main.getView().setImageBitmap(null);
        mThread = new BitmapCropped(pCurrentIcon);
        mThread.start();
    }

    public boolean isBusy() {
        return mThread != null;
    }

    /**
     * true shows the touch view, the adjust hint and the duet guides; false hides the touch view
     * with INVISIBLE, so it keeps its layout slot, and shows the no-image placeholder.
     */
    public void setCroppable(boolean pCroppable) {
        if (pCroppable) {
            mTIV_Main.getView().setVisibility(View.VISIBLE);
            mIV_FrameImage.setVisibility(View.VISIBLE);
            mIV_NoImage.setVisibility(View.INVISIBLE);

            mTV_Adjust.setText(LSA.My.AdjustTheImageSize.get());
            if (mV_BgLeft != null)
                mV_BgLeft.setVisibility(View.VISIBLE);
            if (mV_BgRight != null)
                mV_BgRight.setVisibility(View.VISIBLE);
            if (mIV_ThumbDes != null)
                mIV_ThumbDes.setVisibility(View.VISIBLE);
        } else {
            mTIV_Main.getView().setVisibility(View.INVISIBLE);
            mIV_FrameImage.setVisibility(View.VISIBLE);
            mIV_NoImage.setVisibility(View.VISIBLE);

            mTV_Adjust.setText(LSA.My.YouCanAddNewImages.get());
            if (mV_BgLeft != null)
                mV_BgLeft.setVisibility(View.GONE);
            if (mV_BgRight != null)
                mV_BgRight.setVisibility(View.GONE);
            if (mIV_ThumbDes != null)
                mIV_ThumbDes.setVisibility(View.GONE);
        }
    }

    /**
     * One-shot worker that crops the outgoing icon (mCurrentIcon) and loads the incoming one
     * (mNewIcon).
     */
    class BitmapCropped extends Thread {
        /**
         * Both loops make at most two attempts; crop() retries only after OutOfMemoryError, while
         * run() retries after any Throwable.
         */
        private static final int MaxRetryCount = 2;
        private CMBox_BackgroundImage_SlideImages.CMBox_OptionImageIcon mNewIcon;
        /**
         * Output of crop(), read later by the runnables posted to the main thread; null means no
         * new crop for the outgoing icon.
         */
        private File mFile_Cropped;

        public BitmapCropped(CMBox_BackgroundImage_SlideImages.CMBox_OptionImageIcon pNewIcon) {
            mNewIcon = pNewIcon;
        }

        /**
         * Maps the window visible in the touch view back onto the original file's pixels, decodes
         * only that region, rotates it upright and saves it at 854x480.
         */
        private void crop() throws Throwable {
            mFile_Cropped = null;
            Bitmap lBitmap_Cropped = null;
            FileOutputStream fos = null;
            BitmapRegionDecoder brd = null;

            for (int i = 0; i < MaxRetryCount; ++i) {
                try {
                    mFile_Cropped = Manager_File.createTemp_ForBackgroundImage();

                    // A region decoder reads just the rectangle from the original, so the
                    // full-size image is never loaded into memory.
                    brd = BitmapRegionDecoder.newInstance(mCurrentIcon.getFile_Original().getPath(), false);

                    //  크롭 사이즈 만들어 주기
                    BitmapFactory.Options getsize = new BitmapFactory.Options();
                    InputStream fis = new FileInputStream(mCurrentIcon.getFile_Original());
                    // A bounds-only decode gives the original's width and height without
                    // allocating pixels.
                    getsize.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(fis, null, getsize);
                    fis.close();

                    int pMaxWidth = 854;
                    int pMaxHeight = 480;

                    // mBitmap was rotated upright by EXIF but the region decoder works on the
                    // unrotated file, so each rotation needs its own mapping below.
                    int degree = Manager_Bitmap.getDegreeByEXIF(mCurrentIcon.getFile_Original().getPath());
                    Rect rect = new Rect();
                    log("setTouchImageInfo\n View:" + mTIV_Main.viewWidth + "," + mTIV_Main.viewHeight + "\n Info:" + mTIV_Main.getTouchImageInfo() + "\n bm:" + mBitmap.getWidth() + "," + mBitmap.getHeight() + "\n Org:" + getsize.outWidth + "," + getsize.outHeight + "\n");
                    float m[] = new float[9];
                    // Android matrix values: m[0] and m[4] are the x and y scale, m[2] and m[5]
                    // the translation. The visible span in preview pixels is -tx/sx to
                    // (-tx+viewWidth)/sx, and multiplying by scale converts preview pixels to
                    // original pixels.
                    mTIV_Main.getTouchImageInfo().mMatrix.getValues(m);
                    float scale=0;
                    switch (degree) {
                        case 0:
                            // Example: original 4000 wide, preview 854 gives scale 4.684. With
                            // m[0]=1.5, m[2]=-300 and view width 1080, left = 300*4.684/1.5 ≈ 936
                            // and right ≈ 4309, clamped to 4000.
                            scale = (float) getsize.outWidth / mBitmap.getWidth();

                            rect.left = (int) Math.max(0, ((-m[2]) * scale / m[0]));
                            rect.top = (int) Math.max(0, ((-m[5]) * scale / m[4]));
                            rect.right = (int) Math.min(getsize.outWidth, (-m[2] + mTIV_Main.viewWidth) * scale / m[0]);
                            rect.bottom = (int) Math.min(getsize.outHeight, (-m[5] + mTIV_Main.viewHeight) * scale / m[4]);
                            break;
                        case 90:
                            // After a 90° turn the preview's width spans the original's height.
                            // The upright x axis runs backwards along the original's y, so top and
                            // bottom are measured back from outHeight, and the upright y axis maps
                            // to the original's x.
                            scale = (float) getsize.outHeight / mBitmap.getWidth();

                            rect.left = (int) Math.max(0, ((-m[5]) * scale / m[4]));
                            rect.top = getsize.outHeight - (int) Math.min(getsize.outHeight, (-m[2] + mTIV_Main.viewWidth) * scale / m[0]);
                            rect.right = (int) Math.min(getsize.outWidth, (-m[5] + mTIV_Main.viewHeight) * scale / m[4]);
                            rect.bottom = getsize.outHeight - (int) Math.max(0, ((-m[2]) * scale / m[0]));
                            break;
                        case 180:
                            // Both axes are reversed, so every edge is measured back from the
                            // original's far side.
                            scale = (float) getsize.outWidth / mBitmap.getWidth();

                            rect.left = getsize.outWidth - (int) Math.min(getsize.outWidth, (-m[2] + mTIV_Main.viewWidth) * scale / m[0]);
                            rect.top = getsize.outHeight - (int) Math.min(getsize.outHeight, (-m[5] + mTIV_Main.viewHeight) * scale / m[4]);
                            rect.right = getsize.outWidth - (int) Math.max(0, ((-m[2]) * scale / m[0]));
                            rect.bottom = getsize.outHeight - (int) Math.max(0, ((-m[5]) * scale / m[4]));
                            break;
                        case 270:
                            // The preview's width again spans the original's height, but here the
                            // upright y axis runs backwards along the original's x and the upright
                            // x axis maps to the original's y.
                            scale = (float) getsize.outHeight / mBitmap.getWidth();

                            rect.left = getsize.outWidth - (int) Math.min(getsize.outWidth, (-m[5] + mTIV_Main.viewHeight) * scale / m[4]);
                            rect.top = (int) Math.max(0, ((-m[2]) * scale / m[0]));
                            rect.right = getsize.outWidth - (int) Math.max(0, ((-m[5]) * scale / m[4]));
                            rect.bottom = (int) Math.min(getsize.outHeight, (-m[2] + mTIV_Main.viewWidth) * scale / m[0]);
                            break;
                    }
                    log("setTouchImageInfo " + degree + " rect:" + rect);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    if (Build.VERSION.SDK_INT < 11) {
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    }

                    // The sample size is computed on the upright dimensions; for 90 and 270 width
                    // and height are swapped, so the 854x480 limit applies to the rotated result.
                    if (degree == 0 || degree == 180)
                        options.inSampleSize = Manager_Bitmap.calculateSampleSize(rect.width(), rect.height(), pMaxWidth, pMaxHeight);
                    else
                        options.inSampleSize = Manager_Bitmap.calculateSampleSize(rect.height(), rect.width(), pMaxWidth, pMaxHeight);

                    // 잘라내기
                    lBitmap_Cropped = brd.decodeRegion(rect, options);
                    // decodeRegion can return null; turning that into an exception makes the catch
                    // below rethrow it to run().
                    if (lBitmap_Cropped == null)
                        throw new NullPointerException();

                    log("setTouchImageInfo 1 SampleSize" + options.inSampleSize + " lBitmap_Cropped:" + lBitmap_Cropped.getWidth() + "," + lBitmap_Cropped.getHeight());

                    // The region came out in the file's orientation; rotating it here makes it
                    // match what the user saw.
                    lBitmap_Cropped = Manager_Bitmap.rotate(lBitmap_Cropped, degree);

                    log("setTouchImageInfo 2 lBitmap_Cropped:" + lBitmap_Cropped.getWidth() + "," + lBitmap_Cropped.getHeight());
                    // 크기 키우기, 정확한 크기를 유지하기 위해

                    lBitmap_Cropped = Manager_Bitmap.scaleCenterCrop(lBitmap_Cropped, pMaxWidth, pMaxHeight);

                    log("createBitmap2 bm.isRecycled:" + lBitmap_Cropped.isRecycled());

                    fos = new FileOutputStream(mFile_Cropped);
                    // Quality 100 keeps the saved crop as close as JPEG allows to the decoded
                    // pixels.
                    lBitmap_Cropped.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    break;
                } catch (Throwable e) {
                    // Clears the result so a half-written file is never reported. OutOfMemoryError
                    // frees cached drawables and tries again; other errors go up to run().
                    mFile_Cropped = null;
                    if (e instanceof OutOfMemoryError) {
                        RobustDrawable.recycleAll(true, true);
                        JMLog.e(JMLog.getStackTrace(e));
                        continue;
                    }
                    throw e;
                } finally {
                    // Releases the bitmap and decoder on every exit; after a success the pixels
                    // already live in the file.
                    if (lBitmap_Cropped != null) {
                        if (!lBitmap_Cropped.isRecycled())
                            lBitmap_Cropped.recycle();
                        lBitmap_Cropped = null;
                    }
                    if (brd != null) {
                        brd.recycle();
                        brd = null;
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Throwable e2) {
                        }
                    }
                    // Runs even after the continue above: stops once a file exists or on the last
                    // attempt, so an OutOfMemoryError on the final try returns normally with
                    // mFile_Cropped null.
                    if (mFile_Cropped != null || i >= MaxRetryCount - 1)
                        break;
                }
            }
        }

        @Override
        public void run() {
            boolean success = false;
            for (int i = 0; i < MaxRetryCount; ++i) {
                try {
                    log("setImage pCurrentIcon:" + mCurrentIcon + ", mBitmap:" + mBitmap);
                    // Crops only when there is an outgoing icon, its preview is still alive and
                    // the user changed its matrix.
                    if (mCurrentIcon != null && mBitmap != null && !mBitmap.isRecycled() && !mInitialMatrix.equals(mTIV_Main.getTouchImageInfo().mMatrix))
                        crop();

                    if (mNewIcon == null) {
                        // View work is posted to the main thread; the runnable reads mFile_Cropped
                        // and mCurrentIcon when it runs, not when it is posted.
                        Tool_App.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mFile_Cropped != null) {
                                    // Saving the touch state lets the icon reopen later at the
                                    // same pan and zoom.
                                    mCurrentIcon.setTouchImageInfo(mTIV_Main.getTouchImageInfo());
                                    mCurrentIcon.setIcon_File_Cropped(mFile_Cropped);
                                }
                                mCurrentIcon = mNewIcon;
                                recycleBitmap();
                                setCroppable(false);
                            }
                        });
                    } else {
                        // setImage already detached this bitmap from the view, so it can be
                        // recycled here before decoding the replacement.
                        if (mBitmap != null && !mBitmap.isRecycled())
                            mBitmap.recycle();

                        // Decoded within an 854x600 bound and then rotated upright; crop() later
                        // uses this upright width as its scaling base.
                        mBitmap = Manager_Bitmap.createBitmap(mNewIcon.getFile_Original(), 854, 600);
                        mBitmap = Manager_Bitmap.rotateByEXIF(mBitmap, mNewIcon.getFile_Original().getPath());

                        Tool_App.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mFile_Cropped != null) {
                                    mCurrentIcon.setTouchImageInfo(mTIV_Main.getTouchImageInfo());
                                    mCurrentIcon.setIcon_File_Cropped(mFile_Cropped);
                                }

                                mCurrentIcon = mNewIcon;
                                ((ImageView) mTIV_Main.getView()).setImageBitmap(mBitmap);
                                // Restores the earlier pan and zoom if this icon was edited
                                // before; otherwise it starts from a fresh TouchImageInfo.
                                if (mCurrentIcon.getTouchImageInfo() != null) {
                                    mTIV_Main.setTouchImageInfo(mCurrentIcon.getTouchImageInfo());
                                } else {
                                    ((ImageView) mTIV_Main.getView()).setImageBitmap(mBitmap);
                                    mTIV_Main.setTouchImageInfo(new VS_TouchImageView.TouchImageInfo());
                                }

                                // Taken after the touch info is applied, so only the user's own
                                // moves make the next run() crop.
                                mInitialMatrix.set(mTIV_Main.getTouchImageInfo().mMatrix);

                                mParent.onChangedBackgroundImage();
                                setCroppable(true);
                            }
                        });

                    }
                    // Success means the UI update was posted; the posted runnable may not have run
                    // yet.
                    success = true;
                    break;
                } catch (Throwable e) {

                    success = false;
                    // OutOfMemoryError frees cached drawables and loops again. Other errors log,
                    // show a toast, and drop mBitmap, so the second attempt skips crop() and only
                    // loads the new icon.
                    if (e instanceof OutOfMemoryError) {
                        RobustDrawable.recycleAll(true, true);
                        JMLog.e(JMLog.getStackTrace(e));
                    } else {
                        JMLog.ex(e);
                        Tool_App.toastL(LSA.Error.UnknownError.get());
                        // The field is nulled at once, but the recycle is posted to the main
                        // thread, where the view may still be using the bitmap.
                        final Bitmap lBitmap_Failed = mBitmap;
                        mBitmap = null;
                        Tool_App.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lBitmap_Failed != null && !lBitmap_Failed.isRecycled())
                                    lBitmap_Failed.recycle();

                            }
                        });
                    }
                } finally {
                    // mThread is cleared on success or after the last attempt, so isBusy can turn
                    // false before the posted UI update has run.
                    if (success || i >= MaxRetryCount - 1) {
                        mThread = null;
                        break;
                    }
                }
            }
        }
    }
}
