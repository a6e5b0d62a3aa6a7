/*
 * A progress view built on MLScalableLayout, where each style constant lays out its own children
 * and then maps setProgress onto them. The instance's setProgress goes through the two-argument
 * enum method: WebViewProgress resizes the bar stored on that instance, and Indeterminate falls
 * back to the one-argument form.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.Clrs;

public class MLProgressBar extends MLScalableLayout {
    static void log(String pLog) {
        JMLog.e("MLProgressBar] " + pLog);
    }

    /**
     * Enum constants are single shared instances, so fields such as mPb, mView and mOn hold
     * whatever the latest style() call on that constant stored, across all MLProgressBar objects.
     */
    public enum MLProgressBar_Style implements IMLViewStyle<MLProgressBar> {
        Indeterminate {
            private ProgressBar mPb;
            @Override
            public void style(MLProgressBar pView) {
                pView.getView().setScaleWidth(150);
                pView.getView().setScaleHeight(150);
                mPb = new ProgressBar(pView.getMLActivity());
                mPb.setIndeterminate(true);
                // The 25 + 100 + 25 split fills the 150-unit scale set above, so the spinner sits
                // in the middle.
                pView.getView().addView(mPb, 25, 25, 100, 100);
            }
            public void setProgress(int pProgress) {
                mPb.setProgress(pProgress);
            }
        },
        WebViewProgress {
            private MLProgressBar mView = null;
            private ImageView mOn;
            @Override
            public void style(MLProgressBar pView) {
                mView = pView;
                // The scale width equals the display width in dp, so progress maps to a fraction
                // of that width.
                pView.getView().setScaleWidth(Tool_App.getDisplayWidthInDP());
                pView.getView().setScaleHeight(5);
                pView.getView().setBackgroundColor(Color.WHITE);

                mOn = new ImageView(pView.getMLActivity());
                mOn.setBackgroundColor(Clrs.Background_Sky.getARGB());
                mOn.setScaleType(ImageView.ScaleType.FIT_XY);
                pView.getView().addView(mOn, 0, 0, 0, 5);
                pView.mWebOn = mOn;
            }

            @Override
            void setProgress(MLProgressBar pView, int pProgress) {
                // Uses the bar kept on this instance, so each MLProgressBar moves its own bar.
                // Example: a display width of 360 and progress 40 give 360 * 40 / 100 = 144, which
                // is 40% of the scale width.
                pView.getView().moveChildView(pView.mWebOn, 0, 0, Tool_App.getDisplayWidthInDP() * pProgress / 100f, 5);
                pView.getView().requestLayout();
            }

            public void setProgress(int pProgress) {
                mView.getView().moveChildView(mOn, 0, 0, Tool_App.getDisplayWidthInDP() * pProgress / 100f, 5);
                mView.getView().requestLayout();
            }
        };
        public abstract void setProgress(int pProgress);

        /**
         * Default route for styles that do not override it; it ignores pView and uses the
         * constant's own state.
         */
        void setProgress(MLProgressBar pView, int pProgress) {
            setProgress(pProgress);
        }
    }

    private MLProgressBar_Style mStyle;
    private ImageView mWebOn;

    public MLProgressBar(MLContent pMLContent) {
        this(pMLContent, MLProgressBar_Style.Indeterminate);
    }

    public MLProgressBar(MLContent pMLContent, MLProgressBar_Style pStyle) {
        // The 100 by 100 scale is only a starting size; each style then sets its own.
        super(pMLContent, 100, 100);
        mStyle = pStyle;

        mStyle.style(this);


    }

    public void setProgress(int pProgress) {
        mStyle.setProgress(this, pProgress);
    }
}
