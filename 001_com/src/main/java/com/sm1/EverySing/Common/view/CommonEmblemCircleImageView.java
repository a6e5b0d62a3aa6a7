/*
 * Shows a club emblem cropped to a circle, loaded through Glide from a club object, a local file,
 * a drawable resource id or a string. Each setter calls resetImageView first, which cancels any
 * pending Glide request for this view, clears the image and restores the default club background.
 * It then posts the new load. The background stays behind the image, so the default emblem shows
 * whenever no load is started or while it runs.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNClub;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import app.network.callback.ImageResetListener;

import java.io.File;

public class CommonEmblemCircleImageView extends ImageView implements ImageResetListener {
    public RequestManager mGlideRequestManager = null;
    public ImageView mIntoImageView = null;

    public CommonEmblemCircleImageView(Context context) {
        super(context);
        initView();
    }

    public CommonEmblemCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonEmblemCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonEmblemCircleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // In the layout editor no background is set and no Glide manager is created.
        if (isInEditMode() == true) {
            return;
        }

        this.setScaleType(ImageView.ScaleType.FIT_XY);
        this.setBackgroundResource(R.drawable.thumb_default_club_01);

        mGlideRequestManager = Glide.with(getContext());
    }

    @Override
    public void resetImageView() {
        mIntoImageView = this;
        // Cancelling the earlier request stops a slow previous load from landing after, and
        // overwriting, the new image.
        Glide.clear(mIntoImageView);
        mIntoImageView.setImageDrawable(null);
        mIntoImageView.setBackgroundResource(R.drawable.thumb_default_club_01);
        mIntoImageView.destroyDrawingCache();
    }

    public void setClubEmblemImage(final SNClub pClub) {
        resetImageView();
        this.post(new Runnable() {
            public void run() {
                // Only a custom emblem with a URL is loaded; a default emblem or a null URL leaves
                // the default background from resetImageView showing.
                if (pClub.mIsDefaultEmblemImg == false && pClub.mS3Key_EmblemImage.mCloudFrontUrl != null) {
                    BitmapRequestBuilder tRequest = mGlideRequestManager.load(pClub.mS3Key_EmblemImage.mCloudFrontUrl).asBitmap();
                    tRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                    tRequest.transform(new CropCircleTransformation(getContext()));
                    tRequest.into(mIntoImageView);
                }
            }
        });
    }

    public void setClubEmblemImage(final File pEmblemFile) {
        resetImageView();
        this.post(new Runnable() {
            public void run() {
                // validation
                if (pEmblemFile == null || pEmblemFile.exists() == false) {
                    return;
                }
                BitmapRequestBuilder tRequest = mGlideRequestManager.load(pEmblemFile).asBitmap();
                tRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                // The file's modification time becomes part of the cache key, so a new image
                // written to the same path is loaded again instead of being served from cache. For
                // example, a file changed at times 1000 and then 2000 gives two different keys.
                tRequest.signature(new StringSignature(String.valueOf(pEmblemFile.lastModified())));
                tRequest.transform(new CropCircleTransformation(getContext()));
                tRequest.into(mIntoImageView);

            }
        });
    }

    /**
     * Removes the image and shows the default club background; no request is posted.
     */
    public void deleteClubEmblemImage() {
        resetImageView();
    }

    public void setClubEmblemImage(final int pRes) {
        resetImageView();
        this.post(new Runnable() {
            public void run() {
                // A resource id of 0 means no image, so only the default background remains.
                if (pRes != 0) {
                    BitmapRequestBuilder tRequest = mGlideRequestManager.load(pRes).asBitmap();
                    tRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                    tRequest.transform(new CropCircleTransformation(getContext()));
                    tRequest.into(mIntoImageView);
                }
            }
        });
    }

    /**
     * The string goes straight to Glide's load, so it can be anything Glide accepts as a string
     * model; null is skipped.
     */
    public void setClubEmblemImage(final String pImage) {
        resetImageView();
        this.post(new Runnable() {
            public void run() {
                if (pImage != null) {

                    BitmapRequestBuilder tRequest = mGlideRequestManager.load(pImage).asBitmap();
                    tRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                    tRequest.transform(new CropCircleTransformation(getContext()));
                    tRequest.into(mIntoImageView);
                }
            }
        });
    }
}
