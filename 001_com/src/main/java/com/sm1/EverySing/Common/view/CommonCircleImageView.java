/*
 * Shows an image cropped to a circle, loaded through Glide from a URL, a drawable resource, or a
 * tinted copy of a fixed background drawable. Every setter first calls resetImageView, which
 * clears the old drawable and points mIntoImageView at this view. It then posts a Runnable that
 * builds a bitmap request and loads into that target. Glide caches the source data on disk and
 * applies a CropCircleTransformation to each request.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sm1.EverySing.R;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.network.callback.ImageResetListener;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommonCircleImageView  extends ImageView implements ImageResetListener {
    public Context mContext = null;

    /**
     * Created in initView from mContext, and left null in the layout editor because initView
     * returns early there.
     */
    public RequestManager mGlideRequestManager = null;
    /**
     * Load target for the posted requests; resetImageView always sets it to this view before any
     * request is built.
     */
    public ImageView mIntoImageView = null;

    public CommonCircleImageView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CommonCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CommonCircleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        // In the layout editor the view keeps its default scale type and background, and no Glide
        // manager is created.
        if (isInEditMode() == true) {
            return;
        }

        // FIT_XY stretches the bitmap to the view bounds, so the circle stays round only if the
        // view is square.
        this.setScaleType(ImageView.ScaleType.FIT_XY);
        this.setBackgroundColor(Color.TRANSPARENT);

        mGlideRequestManager = Glide.with(mContext);
    }

    @Override
    public void resetImageView() {
        // Called at the start of every setter, so the target is set and the previous image is
        // removed before the new request runs.
        mIntoImageView = this;
        mIntoImageView.setImageDrawable(null);
        mIntoImageView.setBackgroundColor(Color.TRANSPARENT);
        mIntoImageView.destroyDrawingCache();
    }




    public void setImageCloudUrl(final String pUrl) {
        resetImageView();
        // post runs the request on the UI thread after the current message, not inside this call,
        // so the old image is already cleared when loading starts.
        this.post(new Runnable() {
            public void run() {
                BitmapRequestBuilder tRequest = mGlideRequestManager.load(pUrl).asBitmap();
                // SOURCE keeps the original downloaded data on disk, so the same URL can be
                // cropped again without another download.
                tRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                // The placeholder shows only while loading; a failed load uses Glide's default
                // handling because no error drawable is set here.
                tRequest.placeholder(R.drawable.thumb_bg_01);
                tRequest.transform(new CropCircleTransformation(mContext));
                tRequest.into(mIntoImageView);
            }
        });
    }

    public void setImageCloudUrl(final String pUrl, final int pDefaultRes)
    {
        resetImageView();
        this.post(new Runnable() {
            public void run() {
                BitmapRequestBuilder tRequest = mGlideRequestManager.load(pUrl).asBitmap();
                tRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                // The same resource is used while loading and on failure, so a broken URL leaves
                // the default image in place of an empty circle.
                tRequest.placeholder(pDefaultRes).error(pDefaultRes);
                tRequest.transform(new CropCircleTransformation(mContext));
                tRequest.into(mIntoImageView);
            }
        });
    }

    public void setImageColor(final int imageColor)
    {
        resetImageView();
        post(new Runnable() {
            public void run() {
                BitmapRequestBuilder tRequest = mGlideRequestManager.load(R.drawable.thumb_bg_01).asBitmap();
                tRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                // Transformations run in the order given: the circle crop first, then the colour
                // filter tints the cropped bitmap, giving a solid circle of imageColor.
                tRequest.transform(new CropCircleTransformation(mContext), new ColorFilterTransformation(mContext, imageColor));
                tRequest.into(mIntoImageView);
            }
        });
    }

    /**
     * Replaces ImageView's direct resource setter, so even a local drawable is posted and loaded
     * through Glide with the circle crop and placeholder.
     */
    @Override
    public void setImageResource(final int resId) {
        resetImageView();
        post(new Runnable() {
            public void run() {
                BitmapRequestBuilder tRequest = mGlideRequestManager.load(resId).asBitmap();
                tRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                tRequest.placeholder(R.drawable.thumb_bg_01);
                tRequest.transform(new CropCircleTransformation(mContext));
                tRequest.into(mIntoImageView);
            }
        });
    }
}
