/*
 * Provides an abstract left/right stepper: a value label between two tap areas, where subclasses
 * decide what onLeftClick and onRightClick do and callers push the shown text through setValue.
 * The constructor builds every child at Default positions within a 611 by 126 scale layout. For
 * the two Chromecast styles it then moves and resizes them, and it finally calls the style's
 * style() to set drawables, colors and the gender icon's visibility. Geometry thus lives in the
 * constructor and appearance in the enum. style() has to run after all children exist, because it
 * dereferences every field.
 */
package com.sm1.EverySing.ui.view.specific;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.IMLViewStyle;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;

public abstract class VS_LeftRightControl extends MLScalableLayout {
    /**
     * Field initializers run after the super constructor, so these two images become children of
     * this layout before the constructor body runs; the background is added first, so later
     * children stack above it in the default drawing order.
     */
    private MLImageView mIV_bg = this.addNewImageView((Drawable) null, 0, 0, 611, 126);
    private MLImageView mIV_Gender = this.addNewImageView((Drawable) null, 0, 0, 60, 60);
    private MLTextView mTV_Value;
    private MLImageView mIV_Timing_Left;
    private MLImageView mIV_Timing_Right;

    public VS_LeftRightControl(MLContent pMLContent, VS_LeftRightControl_Style pStyle) {
        super(pMLContent, 611, 126);

        // Hidden until a style shows it: Default leaves it hidden, while both Chromecast styles
        // make it visible.
        mIV_Gender.getView().setVisibility(View.GONE);

        // The label takes the middle band, x 181 to 433, between the left area (12 to 176) and the
        // right area (438 to 602).
        mTV_Value = this.addNewTextView("", 70, 181, 10, 252, 106);
        // Each side is its own 164 by 106 sub-layout holding one image, so the tap target is the
        // whole sub-layout while the arrow image can be sized inside it.
        MLScalableLayout lSL_Timing_Left = new MLScalableLayout(this.getMLContent(), 164, 106);
        mIV_Timing_Left = lSL_Timing_Left.addNewImageView((Drawable) null, 0, 0, 164, 106);
        lSL_Timing_Left.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                VS_LeftRightControl.this.onLeftClick();
            }
        });
        // The left area is placed at x 12 and the right one at x 438, so 12 + 164 = 176 and 438 +
        // 164 = 602 leave the label's band free between them.
        this.getView().addView(lSL_Timing_Left.getView(), 12, 10, 164, 106);
        MLScalableLayout lSL_Timing_Right = new MLScalableLayout(this.getMLContent(), 164, 106);
        mIV_Timing_Right = lSL_Timing_Right.addNewImageView((Drawable) null, 0, 0, 164, 106);
        lSL_Timing_Right.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                VS_LeftRightControl.this.onRightClick();
            }
        });
        this.getView().addView(lSL_Timing_Right.getView(), 438, 10, 164, 106);

        // Only the two Chromecast styles move children here; Default keeps the positions set
        // above.
        if (pStyle == VS_LeftRightControl_Style.Chromecast) {
            // Shrinks the label text from 70 to 50 to suit the narrower 100-unit label used by
            // this style.
            this.getView().setScale_TextSize(mTV_Value.getView(), 50);

            // Gender icon and label sit side by side in the middle: the icon spans x 226 to 286
            // and the label 286 to 386.
            this.getView().moveChildView(mTV_Value.getView(), 286, 10, 100, 106);
            this.getView().moveChildView(mIV_Gender.getView(), 226, 35, 60, 60);

            this.getView().moveChildView(mIV_bg.getView(), 68, 10, 475, 106);
            this.getView().moveChildView(mIV_Timing_Left.getView(), 75, 20, 70, 70);
            this.getView().moveChildView(mIV_Timing_Right.getView(), 15, 20, 70, 70);
        } else if (pStyle == VS_LeftRightControl_Style.Chromecast_Dialog) {
            this.getView().setScale_TextSize(mTV_Value.getView(), 60);

            this.getView().moveChildView(mTV_Value.getView(), 331, 9.5f, 100, 106);
            this.getView().moveChildView(mIV_Gender.getView(), 263, 29, 70, 70);

            this.getView().moveChildView(mIV_bg.getView(), 110, 0, 481, 126);
            // Only this style moves the tap sub-layouts, shifting the left one from x 12 to 92 and
            // the right one from 438 to 428.
            this.getView().moveChildView(lSL_Timing_Left.getView(), 92, 10, 164, 106);
            this.getView().moveChildView(lSL_Timing_Right.getView(), 428, 10, 164, 106);
            this.getView().moveChildView(mIV_Timing_Left.getView(), 43, 12, 88, 87);
            this.getView().moveChildView(mIV_Timing_Right.getView(), 43, 12, 88, 87);
        }

        // Runs last so the style sees the children in their final places; it sets appearance only,
        // not positions.
        pStyle.style(this);
    }

    /**
     * Replaces the label text as given, with no formatting, so the caller passes the final string.
     */
    public void setValue(String p_ZZ_Value) {
        mTV_Value.setText(p_ZZ_Value);
    }

    public abstract void onLeftClick();

    public MLImageView getIV_Gender() {
        return mIV_Gender;
    }

    public MLTextView getTV_Value() {
        return mTV_Value;
    }

    public abstract void onRightClick();

    /**
     * Each constant's style() writes straight to the control's private fields, which Java allows
     * because the enum is nested inside the control class.
     */
    public enum VS_LeftRightControl_Style implements IMLViewStyle<VS_LeftRightControl> {
        Default() {
            @Override
            public void style(VS_LeftRightControl pView) {
                pView.mIV_bg.setBackgroundDrawable(new RD_Resource(R.drawable.vs_leftrightcontrol_bg));
                pView.mTV_Value.setGravity(Gravity.CENTER);
                // The label's backing is black at alpha 76 of 255, about 30 percent opaque, laid
                // over the background image.
                pView.mTV_Value.setBackgroundDrawable(new ColorDrawable(Color.argb(76, 0, 0, 0)));
                pView.mTV_Value.setTextColor(Clrs.Text_White.getARGB());
                pView.mTV_Value.setTextBold();
                pView.mTV_Value.setPadding(0, 0, 0, 1);
                pView.mIV_Timing_Left.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.vs_leftrightcontrol_left_btn_n, R.drawable.vs_leftrightcontrol_left_btn_p));
                pView.mIV_Timing_Right.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.vs_leftrightcontrol_right_btn_n, R.drawable.vs_leftrightcontrol_right_btn_p));
            }
        },
        /**
         * Unlike Default, this style makes the gender icon visible, undoing the GONE set in the
         * constructor, and gives it its own image.
         */
        Chromecast() {
            @Override
            public void style(VS_LeftRightControl pView) {
                ((ImageView) pView.mIV_Gender.getView()).setVisibility(View.VISIBLE);
                pView.mTV_Value.setGravity(Gravity.CENTER);
                pView.mIV_Gender.setBackgroundDrawable(new RD_Resource(R.drawable.zl_chromecast_f_key));

                pView.mTV_Value.setTextColor(Color.rgb(91,90,88));
                pView.mTV_Value.setTextBold();
                pView.mTV_Value.setPadding(0, 0, 0, 1);
                pView.mIV_bg.setBackgroundDrawable(new RD_Resource(R.drawable.vs_leftrightcontrol_chromecast_btn_bg));
                pView.mIV_Timing_Left.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.vs_leftrightcontrol_chromecast_left_btn_n, R.drawable.vs_leftrightcontrol_chromecast_left_btn_p));
                pView.mIV_Timing_Right.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.vs_leftrightcontrol_chromecast_right_btn_n, R.drawable.vs_leftrightcontrol_chromecast_right_btn_p));
            }
        },
        Chromecast_Dialog() {
            @Override
            public void style(VS_LeftRightControl pView) {
                ((ImageView) pView.mIV_Gender.getView()).setVisibility(View.VISIBLE);

                pView.mTV_Value.setGravity(Gravity.CENTER);
                pView.mTV_Value.setTextColor(Color.WHITE);
                pView.mTV_Value.setTextBold();
                pView.mTV_Value.setPadding(0, 0, 0, 1);
                pView.mIV_bg.setBackgroundDrawable(new RD_Resource(R.drawable.vs_leftrightcontrol_bg));
                pView.mIV_Timing_Left.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.vs_leftrightcontrol_chromecast_left_pop_btn_n, R.drawable.vs_leftrightcontrol_chromecast_left_pop_btn_p));
                pView.mIV_Timing_Right.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.vs_leftrightcontrol_chromecast_right_pop_btn_n, R.drawable.vs_leftrightcontrol_chromecast_right_pop_btn_p));
            }
        };
    }
}
