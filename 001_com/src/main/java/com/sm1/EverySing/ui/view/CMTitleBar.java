/*
 * Builds an app title bar as a horizontal LinearLayout: a fixed-width left button, a title button
 * that takes the remaining width, and optional right-hand views appended after it. The constructor
 * creates both buttons in that order and applies the chosen ColorType background; later setters
 * change the title text, icon, size and marquee on the title button. Right-hand views go through
 * addRHSView, either directly or through the search and VIP helpers, which build ScalableLayouts
 * sized from the bar height. Clicks on either button first pass a login check when the content
 * requires login, and the VIP view picks its icon and click action from login and VIP state.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.MLTitleBar;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.CZSearch_0Main;
import com.sm1.EverySing.CZZ_MLContentRoot;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_VIPGuide_NonVIP;
import com.sm1.EverySing.ui.dialog.specific.DialogS_VIPGuide_VIP;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundRect_AD_Image;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.cyrerio.everysing.server.message.JMM_Ad_Get;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.IOException;

public class CMTitleBar extends MLTitleBar implements OnClickListener {
    static void log(String pLog) {
        JMLog.e("CMTitleBar] " + pLog);
    }

    /**
     * Identifies the two built-in buttons; getButton maps LHSButton to the left button and any
     * other value, including null, to the title button.
     */
    public static enum CMTitleButtons {
        LHSButton, CHSButton;
    }

    /**
     * Each constant builds its drawables once, when the enum class loads, so every title bar using
     * the same constant shares those drawable instances.
     */
    public static enum ColorType {
        Black(
               new RD_Resource(R.drawable.zt_top_bg_black),
               Tool_App.createButtonDrawable(
                                              new RD_Resource(R.drawable.zt_top_btn_search_gray_n),
                                              new RD_Resource(R.drawable.zt_top_btn_search_gray_p))
        ),

        Purple(
                new RD_Resource(R.drawable.zt_top_bg_purple),
                Tool_App.createButtonDrawable(
                                               new RD_Resource(R.drawable.zt_top_btn_search_gray_n),
                                               new RD_Resource(R.drawable.zt_top_btn_search_gray_p))
        ),

        Sky(
             new RD_Resource(R.drawable.zt_top_bg_sky),
             Tool_App.createButtonDrawable(
                                            new RD_Resource(R.drawable.zt_top_btn_search_gray_n),
                                            new RD_Resource(R.drawable.zt_top_btn_search_gray_p))
        ),
        Red(
             new RD_Resource(R.drawable.zt_top_bg_red),
             Tool_App.createButtonDrawable(
                                            new RD_Resource(R.drawable.zt_top_btn_search_gray_n),
                                            new RD_Resource(R.drawable.zt_top_btn_search_gray_p))
        ),
        Yellow(
                new RD_Resource(R.drawable.zt_top_bg_yellow),
                Tool_App.createButtonDrawable(
                                               new RD_Resource(R.drawable.zt_top_btn_search_gray_n),
                                               new RD_Resource(R.drawable.zt_top_btn_search_gray_p))
        ),
        Pink(
              new RD_Resource(R.drawable.zt_top_bg_pink),
              Tool_App.createButtonDrawable(
                                             new RD_Resource(R.drawable.zt_top_btn_search_gray_n),
                                             new RD_Resource(R.drawable.zt_top_btn_search_gray_p))
        ),

        /**
         * White and Green have no background drawable but still carry the search icon used by
         * addRHSView_Search.
         */
        White(
               null,
               Tool_App.createButtonDrawable(
                                              new RD_Resource(R.drawable.zt_top_btn_search_gray_n),
                                              new RD_Resource(R.drawable.zt_top_btn_search_gray_p))
        ),

        Green(
               null,
               Tool_App.createButtonDrawable(
                                              new RD_Resource(R.drawable.zt_top_btn_search_gray_n),
                                              new RD_Resource(R.drawable.zt_top_btn_search_gray_p))
        ),

        /**
         * Default has neither drawable, so a search view added under Default gets a null image.
         */
        Default(
                 null,
                 null)
        ;

        public Drawable mBackgroundDrawable;
        public Drawable mSearchDrawable;

        ColorType(Drawable pBackgroundDrawable, Drawable pSearchDrawable) {
            mBackgroundDrawable = pBackgroundDrawable;
            mSearchDrawable = pSearchDrawable;
        }
    }

    /**
     * Pairs the icon shown to VIP users with the coupon icon shown to everyone else; drawVIPIcon
     * chooses between them.
     */
    public static enum VIPColorType {
        Gray(
              Tool_App.createButtonDrawable(
                                             new RD_Resource(R.drawable.zt_top_btn_vip_main_n),
                                             new RD_Resource(R.drawable.zt_top_btn_vip_main_p)),
              Tool_App.createButtonDrawable(
                                             new RD_Resource(R.drawable.zt_top_btn_vip_coupon_gray_n),
                                             new RD_Resource(R.drawable.zt_top_btn_vip_coupon_gray_p))
        ),

        Sky(
             Tool_App.createButtonDrawable(
                                            new RD_Resource(R.drawable.zt_top_btn_vip_n),
                                            new RD_Resource(R.drawable.zt_top_btn_vip_p)),
             Tool_App.createButtonDrawable(
                                            new RD_Resource(R.drawable.zt_top_btn_vip_coupon_white_n),
                                            new RD_Resource(R.drawable.zt_top_btn_vip_coupon_white_p))
        ),
        Red(
             Tool_App.createButtonDrawable(
                                            new RD_Resource(R.drawable.zt_top_btn_vip_n),
                                            new RD_Resource(R.drawable.zt_top_btn_vip_p)),
             Tool_App.createButtonDrawable(
                                            new RD_Resource(R.drawable.zt_top_btn_vip_coupon_white_n),
                                            new RD_Resource(R.drawable.zt_top_btn_vip_coupon_white_p))
        ),
        Yellow(
                Tool_App.createButtonDrawable(
                                               new RD_Resource(R.drawable.zt_top_btn_vip_my_n),
                                               new RD_Resource(R.drawable.zt_top_btn_vip_my_p)),
                Tool_App.createButtonDrawable(
                                               new RD_Resource(R.drawable.zt_top_btn_vip_coupon_white_n),
                                               new RD_Resource(R.drawable.zt_top_btn_vip_coupon_white_p))
        ),
        /**
         * With Default, drawVIPIcon sets a null background, so the VIP view shows no icon.
         */
        Default(
                 null,
                 null
        )

        ;

        public Drawable mVIPDrawable;
        public Drawable mVIPCouponDrawable;

        VIPColorType(Drawable pVIPDrawable, Drawable pVIPCouponDrawable) {
            mVIPDrawable = pVIPDrawable;
            mVIPCouponDrawable = pVIPCouponDrawable;
        }
    }

    /**
     * Width of the left button in pixels, from 40dp; the constructor uses it for that button's
     * layout width.
     */
    public static int getTitleButtonWidth() {
        return Tool_App.getPixelFromDP(40);
    }

    /**
     * Bar height in pixels, from 50dp; button heights, right-hand view heights and the search and
     * VIP layout sizes are all derived from it.
     */
    public static int getTitleBarHeight() {
        return Tool_App.getPixelFromDP(50);
    }

    private MLButton mBTN_LHS = null;
    private MLButton mBTN_CHS = null;

    private ColorType mColorType = null;

    public CMTitleBar(MLContent pContent) {
        this(pContent, ColorType.Default);
    }

    /**
     * Starts as CHSButton, which the constructor sets.
     */
    private CMTitleButtons mSelected = null;

    private OnClickListener mLHS_ClickListener = null;

    public void setSelected(CMTitleButtons pSelected) {
        mSelected = pSelected;
        refreshButtons();
    }

    public CMTitleButtons getSelected() {
        return mSelected;
    }

    private void refreshButtons() {
    }

    /**
     * Any value other than LHSButton, including null, returns the title button.
     */
    public MLButton getButton(CMTitleButtons pTitleButtons) {
        return pTitleButtons == CMTitleButtons.LHSButton ? mBTN_LHS : mBTN_CHS;
    }

    public void setButton(CMTitleButtons pTitleButtons, int pDrawable, OnClickListener pClickListener) {
    }

    /**
     * Removes every child, including the left and title buttons; the button fields still refer to
     * those views, so setters such as setTitle keep changing views that are no longer in the bar.
     */
    public void clearButtons() {
        getView().removeAllViews();
    }

    /**
     * Order matters: the left button is added first at a fixed 40dp by 50dp, then the title button
     * with weight 1, so it fills whatever width is left and anything from addRHSView lands to its
     * right.
     */
    public CMTitleBar(MLContent content, ColorType pBar) {
        super(content);
        getView().setOrientation(LinearLayout.HORIZONTAL);
        getView().setBackgroundColor(Color.rgb(34, 35, 36));

        // The bar accepts focus, including in touch mode, which the requestFocus method below
        // depends on.
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);

        getView().setPadding(Tool_App.dp(4), 0, Tool_App.dp(4), 0);

        mBTN_LHS = new MLButton(getMLContent());
        mBTN_LHS.setOnClickListener(this);
        mBTN_LHS.getView().setPadding(Tool_App.getPixelFromDP(0), Tool_App.getPixelFromDP(0), Tool_App.getPixelFromDP(0), Tool_App.getPixelFromDP(0));
        // Zero padding on the left button lets its icon use the full 40dp by 50dp cell.
        getView().addView(mBTN_LHS.getView(), new LinearLayout.LayoutParams(CMTitleBar.getTitleButtonWidth(), CMTitleBar.getTitleBarHeight()));

        mBTN_CHS = new MLButton(getMLContent());
        mBTN_CHS.setOnClickListener(this);
        mBTN_CHS.getView().setGravity(Gravity.CENTER | Gravity.LEFT);
        mBTN_CHS.getView().setPadding(0, 0, 0, 0);
        mBTN_CHS.getLeftIcon().setVisibility(View.GONE);
        mBTN_CHS.getTextView().setGravity(Gravity.CENTER | Gravity.LEFT);
        // The size is passed in raw pixels because Tool_App.dp has already converted 22.5dp.
        mBTN_CHS.getTextView().getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(22.5f));
        // OR-ing the flag keeps the paint flags already set on the text view and only adds fake
        // bold.
        mBTN_CHS.getTextView().getView().setPaintFlags(mBTN_CHS.getTextView().getView().getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        mBTN_CHS.getTextView().setPadding(0f, 4f, 5f, 5f);
        mBTN_CHS.getTextView().setTextColor(Color.WHITE);
        // A long title is cut to one line with an ellipsis at the end; setTitleMarquee swaps this
        // for scrolling.
        mBTN_CHS.getTextView().getView().setEllipsize(TextUtils.TruncateAt.END);
        mBTN_CHS.getTextView().getView().setSingleLine();
        getView().addView(mBTN_CHS.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CMTitleBar.getTitleBarHeight(), 1));

        mSelected = CMTitleButtons.CHSButton;

        // Passing null takes the branch that clears and hides the title icon, so a new bar starts
        // without one.
        setLeftIconBitmap(null);
        refreshButtons();

        mColorType = pBar;
        setBackgroundDrawable(mColorType.mBackgroundDrawable);
        refreshButtons();
    }

    public void setBackgroundDrawable(RobustDrawable pDrawable) {
		// pDrawable must not be null, because its scale type is set before it reaches the
		// superclass; FIT_XY stretches the image to the full bar size.
		pDrawable.setScaleType(ImageView.ScaleType.FIT_XY);
        super.setBackgroundDrawable(pDrawable);
    }

    public void setTitleIcon(int pResource) {
        mBTN_CHS.setLeftIcon(getMLContent().getDrawable(pResource));
    }

    public void setTitle(String pText) {
        mBTN_CHS.setText(pText);
    }

    /**
     * pTextSize is in dp: it is converted to pixels and set with the pixel unit, matching the
     * 22.5dp default from the constructor.
     */
    public void setTextSize(float pTextSize) {
        mBTN_CHS.getTextView().getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(pTextSize));
    }

    /**
     * A TextView marquee only scrolls while the view is selected or focused, so both are set here;
     * the repeat limit of 1 makes the title scroll once.
     */
    public void setTitleMarquee() {
        mBTN_CHS.getTextView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mBTN_CHS.getTextView().setSingleLine();
        mBTN_CHS.getTextView().getView().setMarqueeRepeatLimit(1);
        mBTN_CHS.getTextView().getView().setHorizontallyScrolling(true);
        mBTN_CHS.getTextView().getView().setFocusable(true);
        mBTN_CHS.getTextView().getView().setFocusableInTouchMode(true);
        // View.setSelected only acts when the state changes, so the true, false, true sequence
        // guarantees a change even if the view was already selected.
        mBTN_CHS.getTextView().getView().setSelected(true);
        mBTN_CHS.getTextView().getView().setSelected(false);
        mBTN_CHS.getTextView().getView().setSelected(true);
        mBTN_CHS.getTextView().getView().requestFocus();
    }

    public String getTitle() {
        return mBTN_CHS.getTextView().getView().getText().toString();
    }

    /**
     * Replaces the CENTER|LEFT gravity that the constructor gave the title button's container.
     */
    public void setTitleCenter() {
        getButton(CMTitleButtons.CHSButton).getView().setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View pSRC_V) {
        // The source view is mapped back to its MLButton so it can be compared by identity with
        // the two button fields.
        MLButton lSRC_MBTN = MLButton.getContainer(pSRC_V);
        if (lSRC_MBTN == mBTN_CHS) {
            // When the content needs login and the user is not logged in, the click ends here; a
            // title button click does nothing more in either case.
            if (getMLContent().needForLogined()) {
                if (!Manager_Login.isLogined()) {
                    return;
                }
            }
        } else if (lSRC_MBTN == mBTN_LHS) {
            if (getMLContent().needForLogined()) {
                if (!Manager_Login.isLogined()) {
                    return;
                }
            }
            // The left-button click is passed on to mLHS_ClickListener only when one has been set,
            // and receives the left button's view as its source.
            if (mLHS_ClickListener != null)
                mLHS_ClickListener.onClick(mBTN_LHS.getView());
        }
    }

    public void setLHSButton(Drawable pDrawable) {
        mBTN_LHS.setLeftIcon(pDrawable);
        refreshButtons();
    }

    /**
     * A non-null bitmap is wrapped with the activity's resources so the drawable picks up screen
     * density; null hides the icon.
     */
    public void setLeftIconBitmap(Bitmap bitmap) {
        if (bitmap == null)
            setLeftIconDrawable(null);
        else
            setLeftIconDrawable(new BitmapDrawable(getMLActivity().getResources(), bitmap));
    }

    /**
     * Null clears the icon and hides it with GONE so it takes no space; otherwise the icon is
     * shown at a fixed 22dp by 26.5dp with 2.5dp bottom padding.
     */
    public void setLeftIconDrawable(Drawable drawable) {
        if (drawable == null) {
            mBTN_CHS.setLeftIcon(null);
            mBTN_CHS.getLeftIcon().setVisibility(View.GONE);
        } else {
            mBTN_CHS.setLeftIcon(drawable);
            mBTN_CHS.getLeftIcon().setVisibility(View.VISIBLE);
            mBTN_CHS.getLeftIcon().setPadding(0, 0, 0, Tool_App.getPixelFromDP(2.5f));

            LinearLayout.LayoutParams lLP_LeftIcon = new LinearLayout.LayoutParams(Tool_App.getPixelFromDP(22.0f), Tool_App.getPixelFromDP(26.5f));
            mBTN_CHS.getLeftIcon().setLayoutParams(lLP_LeftIcon);
        }
    }

    /**
     * Null is ignored. Each view is full bar height, as wide as its content, with 2dp margins on
     * both sides, and is appended at the end, so views appear left to right in call order.
     */
    public void addRHSView(View pView) {
        if (pView != null) {
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CMTitleBar.getTitleBarHeight());
            ll.leftMargin = Tool_App.dp(2);
            ll.rightMargin = Tool_App.dp(2);
            ll.gravity = Gravity.CENTER;
            getView().addView(pView, ll);
        }
    }

    /**
     * Wraps the resource id so it goes through the FIT_XY setBackgroundDrawable override.
     */
    public void setBackgroundResource(int pBackgroundResId) {
        setBackgroundDrawable(new RD_Resource(pBackgroundResId));
    }

    /**
     * Works because the constructor made the bar focusable in touch mode.
     */
    public void requestFocus() {
        super.getView().requestFocus();
    }

    /**
     * Sizes are fractions of bar height H: the layout is 0.75H wide and H tall, the icon is a
     * 0.65H square at x=(0.75H-0.65H)/2 and y=(H-0.65H)/2+1. For H=100px: 75 by 100, icon 65 at
     * x=5, y=18.5.
     */
    public MLScalableLayout addRHSView_Search() {
        float s = getTitleBarHeight() * 0.65f;
        MLScalableLayout lSL_Search = new MLScalableLayout(getMLContent(), getTitleBarHeight() * 0.75f, getTitleBarHeight());
        lSL_Search.addNewImageView(mColorType.mSearchDrawable, (getTitleBarHeight() * 0.75f - s) / 2.0f, (getTitleBarHeight() - s) / 2.0f + 1f, s, s);
        lSL_Search.getView().setOnClickListener(new OnClickListener() {
            public void onClick(View pView) {
                MLContent lMLContent = MLScalableLayout.getContainer(pView).getMLContent();
                // The animation is set before startActivity so it applies to this transition,
                // sliding the search screen in from the right.
                lMLContent.getMLActivity().setStartActivityAnimation(R.anim.slide_right_in, R.anim.stay);
                lMLContent.getMLActivity().startActivity(new CZZ_MLContentRoot(new CZSearch_0Main()));
            }
        });
        addRHSView(lSL_Search.getView());

        return lSL_Search;
    }

    private VIPColorType mVIPColorType = null;
    private MLImageView mIV_VIPButton = null;

    /**
     * Logged-in VIP users see mVIPDrawable; non-VIP and logged-out users see the coupon icon.
     * addRHSView_Tabjoy must have run first to set mIV_VIPButton and mVIPColorType, or this throws
     * NullPointerException.
     */
    public void drawVIPIcon() {
        if (Manager_Login.isLogined()) {
            if (Manager_Login.isVIP()) {
                mIV_VIPButton.setBackgroundDrawable(mVIPColorType.mVIPDrawable);
            } else {
                mIV_VIPButton.setBackgroundDrawable(mVIPColorType.mVIPCouponDrawable);
            }
        } else {
            mIV_VIPButton.setBackgroundDrawable(mVIPColorType.mVIPCouponDrawable);
        }
    }

    public MLScalableLayout addRHSView_Tabjoy(VIPColorType pVIPColorType) {
        mVIPColorType = pVIPColorType;

        // The layout keeps the 148 by 150 proportion scaled to bar height: width = 148 * (H /
        // 150). For H=150px the width is 148; for H=100px it is about 98.67.
        final float lSL_Tabjoy_ORIGIN_W = 148;
        final float lSL_Tabjoy_ORIGIN_H = 150;
        final float lSL_Tabjoy_BTN_SCALE_W = lSL_Tabjoy_ORIGIN_W * (getTitleBarHeight() / lSL_Tabjoy_ORIGIN_H);

        float scale_W = lSL_Tabjoy_BTN_SCALE_W;
        float scale_H = getTitleBarHeight();
        MLScalableLayout lSL_Tabjoy = new MLScalableLayout(getMLContent(), lSL_Tabjoy_BTN_SCALE_W, getTitleBarHeight());
        // The image view starts with no drawable; drawVIPIcon fills it on the next line from the
        // current login state.
        mIV_VIPButton = lSL_Tabjoy.addNewImageView((Drawable) null, 0.0f, 0.0f, scale_W, scale_H);

        drawVIPIcon();

        lSL_Tabjoy.getView().setOnClickListener(new OnClickListener() {
            public void onClick(View pView) {
                if (Manager_Login.isLogined()) {
                    if (Manager_Login.isVIP()) {
                        // VIP users get a dialog that only the submit action dismisses, since
                        // outside touches are turned off.
                        new DialogS_VIPGuide_VIP()
                                .setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                                    @Override
                                    public void onDialogResult(Dialog_Basic dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show().getDialog().setCanceledOnTouchOutside(false);

                    } else {
                        new AsyncTask_IndeterminateDialog(CMTitleBar.this.getMLContent()) {
                            JMM_Ad_Get lJMMAdGet = null;
                            Drawable lAdImage = null;

                            @Override
                            public void task2_InBackground() throws Throwable {
                                lJMMAdGet = new JMM_Ad_Get();
                                if (!Tool_App.sendJMM(lJMMAdGet) || !lJMMAdGet.isSuccess())
                                    throw new IOException("JMM_Ad_Get failure");
                                if (lJMMAdGet.Reply_Ad.mAdUUID != 0) {
                                    lAdImage = new RD_S3_Direct(lJMMAdGet.Reply_Ad)
                                            .setDefaultBitmapResource(R.drawable.aa_transparent)
                                            .addOption(new RDOption_RoundRect_AD_Image());
                                }
                            }

                            @Override
                            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
                                // Cancellation is checked before the error, and the error before
                                // the reply; the non-VIP dialog opens only when neither happened
                                // and a reply object exists.
                                super.task9_InPostExecute(pE, pIsCancelled);
                                log("task9_InPostExecute in lJMMAdGet=" + lJMMAdGet + " pIsCancelled=" + pIsCancelled + " pE=" + pE);
                                if (pIsCancelled) {
                                    Tool_App.toast(LSA.Basic.Cancel.get());
                                } else if (pE != null) {
                                    Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
                                    JMLog.uex(pE);
                                } else if (lJMMAdGet != null) {
                                    new DialogS_VIPGuide_NonVIP(lJMMAdGet, lAdImage)
                                            .setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
                                                @Override
                                                public void onDialogResult(Dialog_Basic dialog) {
                                                    /** user cancelled */
                                                }
                                            })
                                            .show().getDialog().setCanceledOnTouchOutside(false);
                                } else
                                    Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
                            }
                        }.setCancelable(true)
                                .setCanceledOnTouchOutside(false)
                                .executeAsyncTask()
                        ;
                    }
                } else {
                    log("devuser onClick 3");
                    // Logged-out users are sent into the login flow instead of a dialog; the
                    // listener only logs when login state updates.
                    Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                        @Override
                        public void onLoginUpdated() {
                            log("로그인 됨.");
                        }
                    });
                }
                ((ScalableLayout) lSL_Tabjoy.getView()).requestLayout();
            }
        });

        // When Tool_App.isChinaVIPComming() is true the view is hidden and never added to the bar,
        // but it is still built and returned.
        if (!Tool_App.isChinaVIPComming())
            addRHSView(lSL_Tabjoy.getView());
        else
            lSL_Tabjoy.getView().setVisibility(View.GONE);

        return lSL_Tabjoy;
    }
}
