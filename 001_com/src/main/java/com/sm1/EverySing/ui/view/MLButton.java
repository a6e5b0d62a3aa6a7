/*
 * Builds a clickable horizontal LinearLayout that holds a left icon, a text label and a right
 * icon, all three hidden until they are set or fetched. The children mirror the container's
 * pressed state through duplicate parent state. The constructor creates the children first and
 * then applies one MLButton_Style constant, which recolors, resizes or re-backgrounds them. Clicks
 * go through a wrapper that disables the container for 500 ms before forwarding to the stored
 * listener, so quick repeated taps are dropped.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class MLButton extends MLCommonView<LinearLayout> {

    /**
     * Label in the middle slot, created GONE; setText is what makes it visible.
     */
    private MLTextView mTV_Text = null;
    private ImageView mIV_LeftIcon = null;
    private ImageView mIV_RightIcon = null;


    /**
     * Each constant runs once, at the end of the constructor, after all children exist, so it may
     * touch any of them. Default and TitleButton call getLeftIcon, which also makes the left icon
     * visible even when no drawable is set.
     */
    public static enum MLButton_Style implements IMLViewStyle<MLButton> {
        Default {
            public void style(MLButton pView) {
                // Replaces the constructor's color pair with a slightly different one; the left
                // icon gets a fixed 28dp square, overwriting its wrap-content params.
                pView.getTextView().getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(107, 107, 107), Color.rgb(244, 47, 135)));
                pView.getLeftIcon().setLayoutParams(new LinearLayout.LayoutParams(Tool_App.getPixelFromDP(28.0f), Tool_App.getPixelFromDP(28.0f)));
            }
        },
        TitleButton {
            public void style(MLButton pView) {
                pView.getTextView().getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(107, 107, 107), Color.rgb(244, 47, 135)));
                // Same as Default except the left icon square is 34dp.
                pView.getLeftIcon().setLayoutParams(new LinearLayout.LayoutParams(Tool_App.getPixelFromDP(34.0f), Tool_App.getPixelFromDP(34.0f)));
            }
        },
        Orange {
            public void style(MLButton pView) {
                pView.getTextView().setTextColor(Color.WHITE);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_orange_n, R.drawable.zz_common_btn_orange_p));
                // Widens the constructor's 5dp horizontal text padding to 10 on each side; only
                // this style changes padding.
                pView.mTV_Text.setPadding(10.0f, 3.0f, 10.0f, 5.0f);
            }
        },
        Pink {
            public void style(MLButton pView) {
                pView.getTextView().setTextColor(Color.WHITE);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_pink_n, R.drawable.zz_common_btn_pink_p));
            }
        },
        Gray {
            public void style(MLButton pView) {
                pView.getTextView().setTextColor(Color.WHITE);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_gray_n, R.drawable.zz_common_btn_gray_p));
            }
        },
        Rect_Gray {
            public void style(MLButton pView) {
                // The Rect and Round sky styles drop the text size from the constructor's 18 to
                // 14.
                pView.getTextView().setTextSize(14.0f);
                pView.getTextView().setTextColor(Color.WHITE);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_rect_gray_n, R.drawable.zz_common_btn_rect_gray_p));
            }
        },
        Rect_Gray_Dark {
            public void style(MLButton pView) {
                pView.getTextView().setTextSize(14.0f);
                pView.getTextView().setTextColor(Color.WHITE);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_rect_gray_dark_n, R.drawable.zz_common_btn_rect_gray_dark_p));
            }
        },
        Rect_Sky {
            public void style(MLButton pView) {
                pView.getTextView().setTextSize(14.0f);
                pView.getTextView().setTextColor(Color.WHITE);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_rect_sky_n, R.drawable.zz_common_btn_rect_sky_p));
            }
        },
        Round_Sky {
            public void style(MLButton pView) {
                pView.getTextView().setTextSize(14.0f);
                pView.getTextView().setTextColor(Color.WHITE);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_rounded_sky_n, R.drawable.zz_common_btn_rounded_sky_p));
            }
        },
        Round_Blue {

            @Override
            public void style(MLButton pView) {
                pView.getTextView().setTextColor(Color.WHITE);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_choice_btn_bg_n, R.drawable.cmbox_choice_btn_bg_p));
            }
        },
        Round_WhiteGrad {

            @Override
            public void style(MLButton pView) {
                pView.getTextView().setTextColor(Color.WHITE);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_cancel_btn_bg_n, R.drawable.cmbox_cancel_btn_bg_p));
            }
        },
        WhiteGrad {
            @Override
            public void style(MLButton pView) {
                pView.getTextView().setTextColor(Color.WHITE);
                pView.getTextView().setTextSize(15.0f);
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_whitegrad_n, R.drawable.zz_common_btn_whitegrad_p));
            }
        },
        HorizonBar_White {
            public void style(MLButton pView) {
                pView.getTextView().setTextSize(14.0f);
                pView.getTextView().setTextColor(Color.WHITE);
                // Uses the same rounded sky drawables as Round_Sky, so the two look identical.
                pView.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_rounded_sky_n, R.drawable.zz_common_btn_rounded_sky_p));
            }
        },
        Transparent {
            public void style(MLButton pView) {
                pView.getTextView().setTextColor(Color.rgb(91, 88, 87));
                pView.getTextView().setTextSize(15.0f);
                // Sets a flat color instead of a two-drawable background.
                pView.getView().setBackgroundColor(Color.TRANSPARENT);
            }
        };

    }

    /**
     * Read at click time by the wrapper installed in setOnClickListener, so it can be null until a
     * listener is given.
     */
    private View.OnClickListener mClickListener = null;

    public MLButton(MLContent pMLContent) {
        // Falls back to the Default style.
        this(pMLContent, MLButton_Style.Default);
    }

    public MLButton(MLContent pMLContent, MLButton_Style pStyle) {
        super(pMLContent);

        setView(new LinearLayout(getMLActivity()) {

            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
            }
        });
        getView().setGravity(Gravity.CENTER);
        // Making the container clickable gives it a pressed state that the duplicate-parent-state
        // children copy.
        getView().setClickable(true);

        // Left
        mIV_LeftIcon = new ImageView(getMLActivity());
        // Lets the icon's drawable show the container's pressed state; the label and right icon do
        // the same.
        mIV_LeftIcon.setDuplicateParentStateEnabled(true);
        mIV_LeftIcon.setVisibility(View.GONE);
        // -2 is WRAP_CONTENT for both width and height.
        getView().addView(mIV_LeftIcon, new LinearLayout.LayoutParams(-2, -2));

        // Middle
        mTV_Text = new MLTextView(getMLContent());
        mTV_Text.getView().setDuplicateParentStateEnabled(true);
        mTV_Text.getView().setVisibility(View.GONE);
        mTV_Text.setGravity(Gravity.CENTER);

        // Baseline color pair, 18sp size and padding; any style applied later overwrites the parts
        // it sets.
        mTV_Text.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(120, 120, 120), Color.rgb(243, 47, 135)));
        mTV_Text.getView().setTextSize(18.0f);
        mTV_Text.setPadding(5.0f, 3.0f, 5.0f, 5.0f);
        getView().addView(mTV_Text.getView(), new LinearLayout.LayoutParams(-2, -2));

        // Right
        mIV_RightIcon = new ImageView(getMLActivity());
        mIV_RightIcon.setDuplicateParentStateEnabled(true);
        mIV_RightIcon.setVisibility(View.GONE);
        getView().addView(mIV_RightIcon, new LinearLayout.LayoutParams(-2, -2));

        // Must run last, because the styles reach mTV_Text and the icons, which are null until the
        // lines above create them.
        pStyle.style(this);
    }

    public void setGravity(int pGravity) {
        getView().setGravity(pGravity);
    }

    /**
     * Showing the label first means even an empty string leaves it visible and taking space.
     */
    public void setText(String pText) {
        mTV_Text.getView().setVisibility(View.VISIBLE);
        mTV_Text.setText(pText);
    }

    public MLTextView getTextView() {
        return mTV_Text;
    }

    public void setLeftIcon(Drawable pDrawable) {
        mIV_LeftIcon.setVisibility(View.VISIBLE);
        mIV_LeftIcon.setImageDrawable(pDrawable);
    }

    /**
     * Getting the icon also makes it visible, so calling this only to read it changes the layout.
     */
    public ImageView getLeftIcon() {
        mIV_LeftIcon.setVisibility(View.VISIBLE);
        return mIV_LeftIcon;
    }

    public void setRightIcon(Drawable pDrawable) {
        mIV_RightIcon.setVisibility(View.VISIBLE);
        mIV_RightIcon.setImageDrawable(pDrawable);
    }

    /**
     * Same side effect as getLeftIcon: the right icon becomes visible.
     */
    public ImageView getRightIcon() {
        mIV_RightIcon.setVisibility(View.VISIBLE);
        return mIV_RightIcon;
    }

    public void setOnClickListener(final View.OnClickListener pListener) {
        mClickListener = pListener;
        // Each call installs a fresh wrapper on the container, replacing any earlier one.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Example: a tap at 0 ms disables the view, and a second tap at 200 ms is not
                // delivered because disabled views do not fire clicks. The view is enabled again
                // at 500 ms.
                getView().setEnabled(false);
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getView().setEnabled(true);
                    }
                }, 500L);

                // Passing null to setOnClickListener still installs the debounce wrapper, so this
                // check keeps a tap from dereferencing null.
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setVisibility(int pVisibility) {
        // Only the container's visibility changes; the children keep their own GONE or VISIBLE
        // setting.
        getView().setVisibility(pVisibility);
    }
}
