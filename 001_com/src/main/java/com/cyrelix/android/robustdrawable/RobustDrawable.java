/*
 * Draws a bitmap that is looked up or loaded on demand. The first draw without a bitmap calls
 * load. Load takes the bitmap from the static memory cache, or else starts an asynchronous load
 * through ExecutorManager, whose result is posted back to the main looper. A change of bounds
 * writes the new size into the shared constant state, drops the bitmap and bumps a generation
 * counter, so results of older loads are thrown away. Until a bitmap arrives, draw shows the
 * default bitmap, taken from a resource or from the memory cache of a default state.
 */
package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;

// A Drawable that loads its own bitmap (from a resource, a file or a download, through the cache files and a memory cache), applies its filter options and draws it into its bounds; until then it draws its default bitmap, if any.
public class RobustDrawable extends Drawable {
	/**
	 * Holds at most 16 MiB of bitmap bytes, as counted by getByteCount. Entries are keyed by the
	 * state's toString, so the same image at another size or with other options is a separate
	 * entry.
	 */
	private static final LruCache<String, Bitmap> sMemCache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
		@Override protected int sizeOf(String pKey, Bitmap pBitmap) { return pBitmap.getByteCount(); }
	};
	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

	public static void ex(Throwable pT) { JMLog.ex(pT); }
	public static void ex(Throwable pT, String pMsg) { JMLog.ex(pT, pMsg); }

	static Bitmap getMemCache(RobustDrawable_ConstantState pRDCS) {
		Bitmap ret = sMemCache.get(pRDCS.toString());
		// A recycled bitmap still in the cache counts as a miss.
		return ret != null && ret.isRecycled() ? null : ret;
	}
	static void putMemCache(RobustDrawable_ConstantState pRDCS, Bitmap pBitmap) { sMemCache.put(pRDCS.toString(), pBitmap); }
	static void removeMemCache(RobustDrawable_ConstantState pRDCS) { sMemCache.remove(pRDCS.toString()); }

	/** Drops the memory cache; with pRecycle the bitmaps are recycled too. */
	public static void recycleAll(boolean pRecycle, boolean pGC) {
		// The snapshot is a copy, so recycling does not iterate over the live cache; evictAll then
		// drops every entry.
		if (pRecycle) for (Bitmap lBitmap : sMemCache.snapshot().values()) if (!lBitmap.isRecycled()) lBitmap.recycle();
		sMemCache.evictAll();
		if (pGC) System.gc();
	}

	private final RobustDrawable_ConstantState mRDCS;
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	private Bitmap mBitmap;
	private Bitmap mDefaultBitmap;
	private boolean mLoading = false;
	/**
	 * Bumped on each size change. A load started under an older value is discarded when it
	 * finishes.
	 */
	private int mLoadGen = 0;
	private boolean mDontBeSensitiveToSize = false;
	private RobustDrawable_ConstantState mDefaultRDCS;

	public RobustDrawable(RobustDrawable_ConstantState pRDCS) {
		mRDCS = pRDCS;
	}

	public RobustDrawable_ConstantState getRDCS() { return mRDCS; }

	protected void log(String pLog) {
		Tool.log(String.format("RD:%08X] %s %s", hashCode(), mRDCS, pLog));
	}

	public RobustDrawable addOption(RobustDrawable_FilterOption pOption) {
		mRDCS.addOption(pOption);
		return this;
	}

	public RobustDrawable setScaleType(ImageView.ScaleType pScaleType) {
		mRDCS.setScaleType(pScaleType);
		return this;
	}

	public RobustDrawable setDefaultBitmapResource(int pResID) {
		try {
			mDefaultBitmap = BitmapFactory.decodeResource(JMProject_AndroidApp.getContext().getResources(), pResID);
		} catch (Throwable lT) { ex(lT); }
		invalidateSelf();
		return this;
	}

	/** With true the image is loaded once, whatever size the drawable is later given. */
	public RobustDrawable setDontBeSensitiveToSize(boolean pDontBeSensitive) {
		mDontBeSensitiveToSize = pDontBeSensitive;
		return this;
	}

	/** Another image shown until this one is loaded. */
	public RobustDrawable setDefaultConstantState(RobustDrawable_ConstantState pDefault) {
		mDefaultRDCS = pDefault;
		mDefaultBitmap = null;
		invalidateSelf();
		return this;
	}

	/** The loaded bitmap, loading it now on this thread if needed; null if it can't be had. */
	public Bitmap getBitmap() {
		// A missing or recycled bitmap is loaded again instead of being returned.
		if (mBitmap == null || mBitmap.isRecycled()) mBitmap = ExecutorManager.runSync(mRDCS);
		return mBitmap;
	}

	@Override
	protected void onBoundsChange(Rect pBounds) {
		super.onBoundsChange(pBounds);
		if (mDontBeSensitiveToSize) return;
		// The bounds are the result size. For example, going from 200x100 to 300x150 changes the
		// state's key, drops the current bitmap and bumps mLoadGen, so a pending load for 200x100
		// is ignored.
		if (pBounds.width() != mRDCS.getDstWidth() || pBounds.height() != mRDCS.getDstHeight()) {
			mRDCS.setDstSize(pBounds.width(), pBounds.height());
			mBitmap = null;
			mLoadGen++;
		}
	}

	private void load() {
		// A load already pending is not started twice. A null global key means there is nothing to
		// load, so only the default is ever drawn.
		if (mLoading || mRDCS.getGlobalKey() == null) return;
		Bitmap lCached = getMemCache(mRDCS);
		// A cache hit is used at once, within this same draw call.
		if (lCached != null) { mBitmap = lCached; return; }
		mLoading = true;
		final int lGen = mLoadGen;
		ExecutorManager.runAsync(mRDCS, new ExecutorRunnable.OnExecutorListener() {
			@Override public void onExecuted(final ExecutorRunnable pExecutor) {
				// Posting to the main looper keeps the writes to mLoading and mBitmap, and the
				// call to invalidateSelf, on the main thread, whichever thread the listener runs
				// on.
				sMainHandler.post(new Runnable() {
					@Override public void run() {
						mLoading = false;
						// The bounds changed while this load ran, so its result is for the old
						// size. It is dropped, and invalidateSelf leads to a draw that starts a
						// load for the new size.
						if (lGen != mLoadGen) { invalidateSelf(); return; }
						// With a null result mBitmap stays null, so the next draw starts another
						// load.
						if (pExecutor.mBitmap != null) {
							mBitmap = pExecutor.mBitmap;
							invalidateSelf();
						}
					}
				});
			}
		});
	}

	@Override
	public void draw(Canvas pCanvas) {
		if (mBitmap == null || mBitmap.isRecycled()) {
			mBitmap = null;
			load();
		}
		// The default state's bitmap is only taken from the memory cache; it is never loaded here.
		if (mBitmap == null && mDefaultBitmap == null && mDefaultRDCS != null) mDefaultBitmap = getMemCache(mDefaultRDCS);
		Bitmap lBitmap = mBitmap != null ? mBitmap : mDefaultBitmap;
		if (lBitmap == null || lBitmap.isRecycled()) return;
		Rect lBounds = getBounds();
		if (mRDCS.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
			// FIT_CENTER scales by the smaller ratio to keep the aspect, then centres. For
			// example, a 400x200 bitmap in 100x100 bounds at the origin gets scale 0.25 and is
			// drawn as 100x50, from y=25 to y=75.
			float lScale = Math.min(lBounds.width() / (float) lBitmap.getWidth(), lBounds.height() / (float) lBitmap.getHeight());
			float lW = lBitmap.getWidth() * lScale, lH = lBitmap.getHeight() * lScale;
			RectF lDst = new RectF(lBounds.centerX() - lW / 2, lBounds.centerY() - lH / 2, lBounds.centerX() + lW / 2, lBounds.centerY() + lH / 2);
			pCanvas.drawBitmap(lBitmap, null, lDst, mPaint);
		} else {
			// Every other scale type stretches the whole bitmap over the bounds.
			pCanvas.drawBitmap(lBitmap, null, lBounds, mPaint);
		}
	}

	@Override
	public int getIntrinsicWidth() {
		Bitmap lBitmap = mBitmap != null ? mBitmap : mDefaultBitmap;
		// -1 tells the framework there is no intrinsic size yet.
		return lBitmap != null ? lBitmap.getWidth() : -1;
	}

	@Override
	public int getIntrinsicHeight() {
		Bitmap lBitmap = mBitmap != null ? mBitmap : mDefaultBitmap;
		return lBitmap != null ? lBitmap.getHeight() : -1;
	}

	@Override
	public ConstantState getConstantState() {
		// Returns the live state rather than a copy; newDrawable on it builds a drawable around a
		// clone.
		return mRDCS;
	}

	@Override public void setAlpha(int pAlpha) { mPaint.setAlpha(pAlpha); invalidateSelf(); }
	@Override public void setColorFilter(ColorFilter pColorFilter) { mPaint.setColorFilter(pColorFilter); invalidateSelf(); }
	@Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
