package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sm1.EverySing.R;

import d.c.a.b;
import d.c.a.g_2;
import d.c.a.k_2;
import app.network.callback.ImageResetListener;

import m.a.a.a.c;

/**
 * Image view whose content is loaded through mGlideRequestManager. Every setter clears the current
 * image first and then starts the load from a posted Runnable.
 */
public class CommonCircleImageView  extends ImageView implements ImageResetListener {
    public Context mContext = null;

    public k_2 mGlideRequestManager = null;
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
        // In the layout editor no request manager is created, so the setters below must not be
        // called there.
        if (isInEditMode() == true) {
            return;
        }

        // FIT_XY stretches the loaded image to the view bounds and ignores its aspect ratio.
        this.setScaleType(ImageView.ScaleType.FIT_XY);
        this.setBackgroundColor(Color.TRANSPARENT);

        mGlideRequestManager = g_2.i(mContext);
    }

    @Override
    public void resetImageView() {
        // Loads are delivered into mIntoImageView, so it is assigned here, before any posted load
        // reads it.
        mIntoImageView = this;
        mIntoImageView.setImageDrawable(null);
        mIntoImageView.setBackgroundColor(Color.TRANSPARENT);
        mIntoImageView.destroyDrawingCache();
    }




    public void setImageCloudUrl(final String pUrl) {
        resetImageView();
        // The request is built on a later turn of the UI thread's queue, after the reset has taken
        // effect. If the view is not attached yet, it waits until it is.
        this.post(new Runnable() {
            public void run() {
                b tRequest = mGlideRequestManager.d(pUrl).m();
                tRequest.t = d.c.a.o.i.b.SOURCE;
                tRequest.k = R.drawable.thumb_bg_01;
                tRequest.l(new c(mContext));
                tRequest.d(mIntoImageView);
            }
        });
    }

    public void setImageCloudUrl(final String pUrl, final int pDefaultRes)
    {
        resetImageView();
        this.post(new Runnable() {
            public void run() {
                b tRequest = mGlideRequestManager.d(pUrl).m();
                tRequest.t = d.c.a.o.i.b.SOURCE;
                tRequest.k = tRequest.l = pDefaultRes;
                tRequest.l(new c(mContext));
                tRequest.d(mIntoImageView);
            }
        });
    }

    public void setImageColor(final int imageColor)
    {
        resetImageView();
        post(new Runnable() {
            public void run() {
                b tRequest = mGlideRequestManager.c(R.drawable.thumb_bg_01).m();
                tRequest.t = d.c.a.o.i.b.SOURCE;
                tRequest.l(new c(mContext));
                tRequest.l(new m.a.a.a.b(mContext, imageColor));
                tRequest.d(mIntoImageView);
            }
        });
    }

    /**
     * Overrides the platform setter, so resource images go through the same request path instead
     * of being drawn directly.
     */
    @Override
    public void setImageResource(final int resId) {
        resetImageView();
        post(new Runnable() {
            public void run() {
                b tRequest = mGlideRequestManager.c(resId).m();
                tRequest.t = d.c.a.o.i.b.SOURCE;
                tRequest.k = R.drawable.thumb_bg_01;
                tRequest.l(new c(mContext));
                tRequest.d(mIntoImageView);
            }
        });
    }
}
