/*
 * Wraps an ImageView that defaults to centre-crop scaling before the chosen style runs. The image
 * setters install drawables from the RD_ classes for a resource, a URL, a local image file or a
 * recorded video. The resource and URL variants carry mDefaultResID as their fallback image.
 * Static factories build decorative views: a list header strip, a one-pixel border line and an
 * inner-shadow image.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_Http;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_UserRecorded_Video;
import com.cyrerio.everysing.server.structure.Clrs;

import java.io.File;

public class MLImageView extends MLCommonView<ImageView>
{
    private static void log(String pLog)
    {
    }

    public MLImageView(MLContent pMLContent, MLImageView_Style pStyle)
    {
        super(pMLContent);

        setView(new ImageView(getMLActivity())
        {
            @Override
            protected void onAttachedToWindow()
            {
                super.onAttachedToWindow();
            }

            @Override
            protected void onDetachedFromWindow()
            {
                super.onDetachedFromWindow();
            }
        });

        // Set before the style, so a style can override the scale type.
        getView().setScaleType(ImageView.ScaleType.CENTER_CROP);

        pStyle.style(this);
    }

    /**
     * Read only when setBitmap_FromResource or setBitmap_FromURL runs, so setDefaultResID must be
     * called before those setters to take effect.
     */
    private int mDefaultResID = R.drawable.aa_image;

    public void setDefaultResID(int pDefaultResID)
    {
        mDefaultResID = pDefaultResID;
    }

    public MLImageView(MLContent pMLContent)
    {
        this(pMLContent, MLImageView_Style.Default);
    }

    public void clearBitmapTag()
    {
        // Clears the tag stored on the ImageView.
        getView().setTag(null);
    }

    private boolean mIsReverse = false;

    public void setReverse(boolean pIsReverse)
    {
        mIsReverse = pIsReverse;
    }

    public void setBitmap_FromResource(int pResID)
    {
        getView().setImageDrawable(new RD_Resource(pResID).setDefaultBitmapResource(mDefaultResID));
    }

    public void setBitmap_FromURL(String pURL)
    {
        getView().setImageDrawable(new RD_Http(pURL).setDefaultBitmapResource(mDefaultResID));
    }

    /**
     * The file and video variants pass no fallback resource.
     */
    public void setBitmap_FromImageFile(File pImageFile)
    {
        getView().setImageDrawable(new RD_LocalImage(pImageFile.getPath()));
    }

    public void setBitmap_FromVideo(File pVideoFile, File pTargetFile)
    {
        log("setBitmap_FromVideo: " + pVideoFile.getPath() + ", " + pTargetFile.getPath());
        
        // The drawable is built from both the recorded video file and a target file.
        getView().setImageDrawable(new RD_UserRecorded_Video(pVideoFile, pTargetFile));
    }

    private void releaseCurBitmap()
    {
    }

    public static interface OnBitmapLoadedListener
    {
        public void onBitmapLoaded(MLImageView p_MLImageView, Bitmap pBitmap);
    }

    public void setOnBitmapLoadedListener(OnBitmapLoadedListener pListener)
    {
        mListener = pListener;
    }

    private OnBitmapLoadedListener mListener = null;

    public static enum MLImageView_Style implements IMLViewStyle<MLImageView>
    {
        Default
                {
                    @Override
                    public void style(MLImageView pView)
                    {
                    }
                };
    }

    public static ImageView createHeader(MLContent pMLContent)
    {
        ImageView lIV_Bot = new ImageView(pMLContent.getMLActivity());

        lIV_Bot.setImageDrawable(new RD_Resource(R.drawable.zl_list_bg_indicator_white));
        lIV_Bot.setScaleType(ImageView.ScaleType.FIT_XY);
        // Height scales with the display width in integer arithmetic. A 1080 pixel wide screen
        // gives 1080*15/720 = 22.
        lIV_Bot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool_App.getDisplayWidth() * 15 / 720));

        return lIV_Bot;
    }

    public static View createBorder(MLContent pMLContent)
    {
        View lIV_Bot = new View(pMLContent.getMLActivity());

        lIV_Bot.setBackgroundColor(Clrs.Background_Pressed.getARGB());
        // One raw pixel high, not converted from dp.
        lIV_Bot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return lIV_Bot;
    }

    public static View createInnerShadown(MLContent pMLContent)
    {
        ImageView lIV_Bot = new ImageView(pMLContent.getMLActivity());

        lIV_Bot.setImageDrawable(new RD_Resource(R.drawable.zl_list_bg_innershadow));
        // FIT_XY stretches the shadow to whatever bounds the caller gives, since no layout params
        // are set here.
        lIV_Bot.setScaleType(ImageView.ScaleType.FIT_XY);

        return lIV_Bot;
    }

    public void setImageDrawable(Drawable pDrawable)
    {
        getView().setImageDrawable(pDrawable);
    }

    public void setOnClickListener(View.OnClickListener pOnClickListener)
    {
        getView().setOnClickListener(pOnClickListener);
    }
}
