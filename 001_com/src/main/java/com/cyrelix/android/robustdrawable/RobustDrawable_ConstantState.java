package com.cyrelix.android.robustdrawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

// What a RobustDrawable shows and how: the image's global key, how its original reaches the cache file, the wanted size, scale type and filter options.
public abstract class RobustDrawable_ConstantState extends Drawable.ConstantState {
	private static final HashMap<String, ReentrantLock> sLocks = new HashMap<>();

	private final ArrayList<RobustDrawable_FilterOption> mOptions = new ArrayList<>();
	private final Rect mDstRect = new Rect();
	private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;

	/** Unique key of the image (URL, S3 key, resource id...); null means there is nothing to load. */
	protected abstract String getGlobalKey();

	/** Brings the original image into getCacheFile_Original(). */
	protected abstract void download_To_CacheFile_Original() throws Throwable;

	public abstract RobustDrawable_ConstantState cloneConstantState();

	/** Takes over the size, scale type and options of another state. */
	public void setConstantState(RobustDrawable_ConstantState pOther) {
		if (pOther == null || pOther == this) return;
		mDstRect.set(pOther.mDstRect);
		mScaleType = pOther.mScaleType;
		mOptions.clear();
		mOptions.addAll(pOther.mOptions);
		mOnDownloaded = pOther.mOnDownloaded;
	}

	private OnDownloadedToCacheFile_Orignal mOnDownloaded;
	public void setOnDownloadedToCacheFile_Original(OnDownloadedToCacheFile_Orignal pListener) {
		mOnDownloaded = pListener;
	}

	void doDownload_To_CacheFile_Original() throws Throwable {
		File lDir = getCacheFile_Original().getParentFile();
		if (lDir != null && !lDir.exists()) lDir.mkdirs();
		download_To_CacheFile_Original();
		if (mOnDownloaded != null) mOnDownloaded.onDownloaded(this);
	}

	public boolean isExecutableInMainThread() {
		return true;
	}

	/** Whether the original is on hand to decode. */
	public boolean isLoadable() {
		File lFile = getCacheFile_Original();
		return lFile.exists() && lFile.length() > 0;
	}

	public void addOption(RobustDrawable_FilterOption pOption) {
		mOptions.add(pOption);
	}

	Bitmap applyOptions(Bitmap pBitmap) throws Throwable {
		for (RobustDrawable_FilterOption lOption : mOptions) {
			pBitmap = lOption.applyOption(this, pBitmap);
		}
		return pBitmap;
	}

	public void setDstSize(int pWidth, int pHeight) {
		mDstRect.set(0, 0, pWidth, pHeight);
	}
	public void setBound(int pWidth, int pHeight) { setDstSize(pWidth, pHeight); }

	/** The bitmap of this state, loaded on the calling thread if it is not cached; null if it can't be had. */
	public Bitmap getBitmapWithLoad() {
		return ExecutorManager.runSync(this);
	}

	/** Like getBitmapWithLoad, on a copy of this state. */
	public Bitmap getBitmapWithLoadNewInstance() {
		return ExecutorManager.runSync(cloneConstantState());
	}
	public Rect getDstRect() { return mDstRect; }
	public int getDstWidth() { return mDstRect.width(); }
	public int getDstHeight() { return mDstRect.height(); }
	public ImageView.ScaleType getScaleType() { return mScaleType; }
	public void setScaleType(ImageView.ScaleType pScaleType) { mScaleType = pScaleType; }

	protected File getFile_Cache(String pName) {
		Context lContext = JMProject_AndroidApp.getContext();
		File lDir = new File(lContext.getCacheDir(), "robustdrawable");
		if (!lDir.exists()) lDir.mkdirs();
		return new File(lDir, pName.replaceAll("[^A-Za-z0-9._-]", "_"));
	}

	public File getCacheFile_Original() {
		return getFile_Cache(getGlobalKey());
	}

	public File getCacheFile_Result() {
		return getFile_Cache(toString());
	}

	void deleteCacheFiles() {
		try {
			getCacheFile_Result().delete();
			if (!(this instanceof RD_Resource.RDCS_Resource) && !(this instanceof com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage.RDCS_LocalImage)) getCacheFile_Original().delete();
		} catch (Throwable lT) { RobustDrawable.ex(lT); }
	}

	private ReentrantLock getLock() {
		synchronized (sLocks) {
			String lKey = String.valueOf(getGlobalKey());
			ReentrantLock ret = sLocks.get(lKey);
			if (ret == null) sLocks.put(lKey, ret = new ReentrantLock());
			return ret;
		}
	}
	boolean lock_IsAcquired_CacheFiles() { ReentrantLock l = getLock(); return l.isLocked() && !l.isHeldByCurrentThread(); }
	void lock_Acquire_CacheFiles() { getLock().lock(); }
	void lock_Release_CacheFiles() { ReentrantLock l = getLock(); if (l.isHeldByCurrentThread()) l.unlock(); }

	protected void log(String pLog) {
		JMLog.d("RDCS:" + this + "] " + pLog);
	}

	@Override
	public Drawable newDrawable() {
		return new RobustDrawable(cloneConstantState());
	}

	@Override
	public int getChangingConfigurations() {
		return 0;
	}

	/** Key of the result: the image, its size, scale type and options. */
	@Override
	public String toString() {
		return getGlobalKey() + "_" + getDstWidth() + "x" + getDstHeight() + "_" + mScaleType + mOptions;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RobustDrawable_ConstantState && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	/** Told when the original has reached its cache file. */
	public interface OnDownloadedToCacheFile_Orignal {
		void onDownloaded(RobustDrawable_ConstantState pRDCS);
	}
}
