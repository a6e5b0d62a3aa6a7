/*
 * Shows a user's profile picture in a circle. Glide loads the image with a circular crop
 * transformation, and a default profile drawable is set as the background. Every loading overload
 * first calls resetImageView to clear any earlier Glide request and restore the default
 * background. It then returns early if there is no request manager, the context is not a live
 * Activity, or the source is missing, and any early return leaves the default showing. The request
 * manager is created only once, in initView, and only when the context resolves to a live Activity
 * on the main thread.
 */
package com.sm1.EverySing.Common.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNUser;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.bumptech.glide.util.Util;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import app.network.callback.ImageResetListener;

import java.io.File;

public class CommonUserCircleImageView extends AppCompatImageView implements ImageResetListener
{
	public CommonUserCircleImageView(Context tContext) {
		super(tContext);
		initView();
	}
	private void initView() {
		// In the layout editor, setup stops before Glide or resources are touched, so the preview
		// is a plain image view.
		if (isInEditMode()) return;
		setScaleType(ScaleType.FIT_XY);
		setBackgroundResource(R.drawable.thumb_default_proflie_01);
		Context mContext = getContext();
		// Glide refuses to start loads for a destroyed Activity. In that case the manager stays
		// null and every loader below returns after the reset.
		if (isDestroyed(mContext)) return;
        mGlideRequestManager = Glide.with(mContext);
	}

    /**
     * Returns false only for a live Activity, reached by unwrapping ContextWrappers. Null,
     * Application, any other context, or Util.isOnMainThread() being false all count as destroyed.
     */
    public boolean isDestroyed(Context tContext) {
	    if (tContext == null) return true;
        if (Util.isOnMainThread() && !(tContext instanceof Application)) {
            if (tContext instanceof Activity) {
                return ((Activity) tContext).isDestroyed();
            } else if (tContext instanceof ContextWrapper) {
                // Wrappers such as a theme wrapper around an Activity are unwrapped one level per
                // call. For example, a wrapper whose base is a live Activity recurses once and
                // returns false.
                return isDestroyed(((ContextWrapper) tContext).getBaseContext());
            }
        }
        return true;
    }

    /**
     * Null until initView finds a live Activity. All loaders check it before building a request.
     */
    public RequestManager mGlideRequestManager = null;
    /**
     * tSNUser and its mS3Key_Image are dereferenced without a null check, so callers must pass a
     * populated user.
     */
    public void setUserProfileImage(SNUser tSNUser) {
		resetImageView();
		if (mGlideRequestManager == null) return;
		if (isDestroyed(getContext())) return;
		// Users flagged as having the default image get no request, so the default background set
		// by the reset stays visible.
		if (tSNUser.mIsDefaultProfileImg) return;
        String mUrl = tSNUser.mS3Key_Image.mCloudFrontUrl;
        if (mUrl == null) return;
        DrawableRequestBuilder mRequestBuilder = mGlideRequestManager.load(mUrl);
        // SOURCE caches the downloaded original rather than the cropped result, so the same URL
        // can be reused under other transformations without downloading it again.
        mRequestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        mRequestBuilder.bitmapTransform(new CropCircleTransformation(getContext()));
        // into(this) sets the loaded circle as the image drawable, drawn on top of the default
        // background.
        mRequestBuilder.into(this);
	}

	public void setUserProfileImage(String tUrl) {
		resetImageView();
        if (mGlideRequestManager == null) return;
        if (isDestroyed(getContext())) return;
        if (tUrl == null) return;
        // The builder is typed to String sources first, and the URL is then supplied with load.
        DrawableRequestBuilder mRequestBuilder = mGlideRequestManager.from(String.class);
        mRequestBuilder.load(tUrl);
        mRequestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        mRequestBuilder.bitmapTransform(new CropCircleTransformation(getContext()));
        mRequestBuilder.into(this);
	}

	public void setUserProfileImage(File tFile) {
		resetImageView();
        if (mGlideRequestManager == null) return;
        if (isDestroyed(getContext())) return;
        if (tFile == null) return;
        if (tFile.exists() == false) return;
        DrawableRequestBuilder mRequestBuilder = mGlideRequestManager.load(tFile);
        mRequestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        // The file's modification time is added to the cache key. A file rewritten at the same
        // path gets a new timestamp and a new key, so the older cached image is not shown.
        mRequestBuilder.signature(new StringSignature(String.valueOf(tFile.lastModified())));
        mRequestBuilder.bitmapTransform(new CropCircleTransformation(getContext()));
        mRequestBuilder.into(this);
	}

	public void setUserProfileImage(int tRawDrawable) {
		resetImageView();
        if (mGlideRequestManager == null) return;
        if (isDestroyed(getContext())) return;
        // 0 is never a valid resource id, so it is treated as "no image" and the default
        // background is kept.
        if (tRawDrawable == 0) return;
        DrawableRequestBuilder mRequestBuilder = mGlideRequestManager.load(tRawDrawable);
        mRequestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        mRequestBuilder.bitmapTransform(new CropCircleTransformation(getContext()));
        mRequestBuilder.into(this);
	}

	public CommonUserCircleImageView(Context tContext, AttributeSet attrs) {
		super(tContext, attrs);
		initView();
	}

	public CommonUserCircleImageView(Context tContext, AttributeSet attrs, int defStyle) {
		super(tContext, attrs, defStyle);
		initView();
	}

	@Override
	public void resetImageView() {
		// Clearing cancels any pending load for this view. A result from an earlier request
		// therefore cannot arrive after a new one in a recycled row.
		Glide.clear(this);
		setBackgroundResource(R.drawable.thumb_default_proflie_01);
		destroyDrawingCache();
	}

    /**
     * Deleting only resets the view. Nothing here changes the user's stored picture.
     */
    public void deleteUserProfileImage() {
        resetImageView();
    }

    /**
     * Same checks as the SNUser overload, and the same requirement that tSNUser and its image key
     * are non-null. While the load runs, tDefaultHolder is shown as the image.
     */
    public void setUserProfileImageWithPlaceholder(SNUser tSNUser, int tDefaultHolder) {
        resetImageView();
        if (mGlideRequestManager == null) return;
        if (isDestroyed(getContext())) return;
        if (tSNUser.mIsDefaultProfileImg) return;
        String mUrl = tSNUser.mS3Key_Image.mCloudFrontUrl;
        if (mUrl == null) return;
        DrawableRequestBuilder mRequestBuilder = mGlideRequestManager.load(mUrl);
        mRequestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        mRequestBuilder.placeholder(tDefaultHolder);
        mRequestBuilder.bitmapTransform(new CropCircleTransformation(getContext()));
        mRequestBuilder.into(this);
    }
}
