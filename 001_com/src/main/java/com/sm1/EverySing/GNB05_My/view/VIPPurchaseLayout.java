/*
 * Builds the VIP purchase screen: initView inflates the layout once, wires the coupon and
 * free-trial rows, and adds one row per purchasable item from the presenter. Tapping an item
 * writes analytics fields into a shared Bundle. checkUsingVip then asks for confirmation if a VIP
 * purchase history exists, and onBuyItem maps the item UUID to a store product id to start the
 * in-app purchase. The purchase listener set in initView adds platform fields to the same Bundle,
 * sends one analytics event, clears the Bundle and refreshes VIP-dependent content. initView must
 * run before any click, because every handler reads the presenter and MLContent it stores.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.GNB05_My.VIPRegisterCoupon;
import com.sm1.EverySing.GNB05_My.presenter.VIPPresenter;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Inapp;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNPurchase_Item;

/**
 * FrameLayout host whose only added child is the inflated root. All four constructors just pass
 * through, so the view stays empty until initView runs.
 */
public class VIPPurchaseLayout extends FrameLayout {
    private View mRootLayout;
    private MLContent mMLContent;
    private TextView mTvTopTitle, mTvFreeText, mTvCouponText, mTvBenefit,mTvChargeInfoTitle, mTvChargeInfoSubTitle;
    private LinearLayout mLLFree, mLLCoupon, mLLBuyList;
    private VIPPresenter mVIPPresenter;
    private VIPRegisterCoupon mVIPRegisterCoupon;
    /**
     * Analytics parameters shared between the item click handler and the purchase success
     * callback. Keys put on click stay until onSuccess clears them, and a later click overwrites
     * keys with the same name.
     */
    private Bundle mPurchaseData = new Bundle();

    public VIPPurchaseLayout(Context context) {
        super(context);
    }

    public VIPPurchaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VIPPurchaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VIPPurchaseLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Can be called more than once. Inflation, touch and click listeners and the item rows are
     * built only on the first call. The presenter, MLContent, free-row state, texts and purchase
     * listener are set again on every call.
     */
    public void initView(VIPPresenter pPresenter, MLContent mMLContent) {
        this.mVIPPresenter = pPresenter;
        this.mMLContent = mMLContent;

        // This guard keeps repeated calls from adding a second root view or duplicating the
        // purchase rows.
        if (this.mRootLayout == null) {
            // Inflated with attachToRoot false, so the addView below does the attaching
            // explicitly.
            this.mRootLayout = ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_vip_purchase_layout, this, false);
            this.mTvTopTitle = this.mRootLayout.findViewById(R.id.my_vip_purchase_top_title_textview);
            this.mLLFree = this.mRootLayout.findViewById(R.id.my_vip_purchase_free_linear);
            this.mTvFreeText = this.mRootLayout.findViewById(R.id.my_vip_purchase_free_textview);
            this.mLLCoupon = this.mRootLayout.findViewById(R.id.my_vip_purchase_coupon_linear);
            this.mTvCouponText = this.mRootLayout.findViewById(R.id.my_vip_purchase_coupon_textview);
            this.mLLBuyList = this.mRootLayout.findViewById(R.id.my_vip_purchase_buy_list_linear);
            this.mTvBenefit = this.mRootLayout.findViewById(R.id.my_vip_purchase_benefit_textview);
            this.mTvChargeInfoTitle = this.mRootLayout.findViewById(R.id.my_star_charge_info_title_textview);
            this.mTvChargeInfoSubTitle = this.mRootLayout.findViewById(R.id.my_star_charge_info_subtitle_textview);

            this.addView(this.mRootLayout);

            this.mVIPRegisterCoupon = new VIPRegisterCoupon();
            // Dims the coupon row to 80% opacity while pressed and restores full opacity on
            // release or cancel. Returning false lets the click listener below still fire.
            this.mLLCoupon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                        v.setAlpha(0.8f);
                    else if (event.getAction() == MotionEvent.ACTION_UP)
                        v.setAlpha(1f);
                    else if (event.getAction() == MotionEvent.ACTION_CANCEL)
                        v.setAlpha(1f);
                    return false;
                }
            });
            this.mLLCoupon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users open the coupon registration content; anyone else is sent to
                    // login instead.
                    if (Manager_Login.isLogined())
                        ContentStack.openContent(VIPPurchaseLayout.this.mVIPRegisterCoupon);
                    else
                        VIPPurchaseLayout.this.mMLContent.startActivity(new LoginMain());
                }
            });

            // Uses the presenter's item list as it stands at first inflation; later initView calls
            // do not rebuild these rows.
            addItem(mVIPPresenter.getSNPurchaseItems());
        }

        // Hides the free row once the ticket has been used; otherwise attaches the trial dialog.
        // Nothing here makes a hidden row visible again on later calls.
        if (this.mVIPPresenter.isUsedFreeTicket()) {
            mLLFree.setVisibility(GONE);
        } else {
            this.mLLFree.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setfreeExperience();
                }
            });
        }

        // The title string is parsed as HTML, so markup inside the localized text renders styled.
        this.mTvTopTitle.setText(Html.fromHtml(LSA2.My.Item_Shop10_2.get()));
        // Benefits appear as a two-line numbered list, e.g. "1.<Vip6_1>" then "2.<Vip6_2>".
        this.mTvBenefit.setText("1." + com.sm1.EverySing.Common.LSA2.My.Vip6_1.get() + "\n2." + com.sm1.EverySing.Common.LSA2.My.Vip6_2.get());
        this.mTvChargeInfoTitle.setText(com.sm1.EverySing.Common.LSA2.My.Vip12.get());
        this.mTvChargeInfoSubTitle.setText(com.sm1.EverySing.Common.LSA2.My.Vip14.get());
        this.mTvFreeText.setText(com.sm1.EverySing.Common.LSA2.My.Vip5.get());
        this.mTvCouponText.setText(com.sm1.EverySing.Common.LSA2.My.Vip11.get());

        // Purchase modules are initialized with the host activity before the listener is
        // registered on the shared Manager_Inapp instance, on every initView call.
        Manager_Inapp.getInstance().initPurchaseModules(mMLContent.getMLActivity());
        Manager_Inapp.getInstance().setItemPurchaseListener(new Manager_Inapp.OnItemPurchaseListener() {
            @Override
            public void onSuccess(long pItemUUID) {
                // On success, the platform fields join the value, currency, item and discount keys
                // stored by the item click. One event is sent, then the Bundle is cleared for the
                // next purchase.
                VIPPurchaseLayout.this.mPurchaseData.putString("os", "android");
                VIPPurchaseLayout.this.mPurchaseData.putString("solution", "iap");
                Manager_FAnalytics.sendEvent("store_vip_monthly_purchase", mPurchaseData);
                mPurchaseData.clear();

                // Signals the VIP state change so dependent contents refresh, then confirms with a
                // toast.
                Tool_App.doRefreshContents(Tool_App.RefreshContents_OnVIPStateChanged);
                Tool_App.toast(com.sm1.EverySing.Common.LSA2.My.Vip10_1.get());
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Adds one VIPPurchaseItemLayout per item to mLLBuyList, in list order; an empty list adds
     * nothing.
     */
    private void addItem(JMVector<SNPurchase_Item> pSNPurchase_Items) {
        for (int i = 0; i < pSNPurchase_Items.size(); i++) {
            final SNPurchase_Item lFinalPurchase = pSNPurchase_Items.get(i);
            // The 7-day item is hidden when Samsung in-app purchase is enabled
            if (!(Manager_Pref.CZZ_ENABLE_SAMSUNG_IN_APP_PURCHASE.get() && lFinalPurchase.mItemUUID == Long.parseLong("200000000000000001"))) {
                VIPPurchaseItemLayout lInAppPurchaseItem = new VIPPurchaseItemLayout(getContext());
                // Arguments are the period label formatted with the day count, the discount text,
                // the original price, the final price and the click handler.
                lInAppPurchaseItem.setData(
                        com.sm1.EverySing.Common.LSA2.My.Vip7.get(Long.valueOf(lFinalPurchase.mPeriodInDay)),
                        String.valueOf(lFinalPurchase.mDiscountStrResult),
                        lFinalPurchase.mPriceStrResult_Original,
                        lFinalPurchase.mPriceStrResult,
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // These analytics fields are filled before the purchase starts and
                                // are read later by onSuccess.
                                VIPPurchaseLayout.this.mPurchaseData.putDouble("value", lFinalPurchase.mDiscountPrice);
                                VIPPurchaseLayout.this.mPurchaseData.putString("currency", lFinalPurchase.mCurrencyType);

                                // Only 30, 60 and 90 day periods set the "item" key here.
                                if (lFinalPurchase.mPeriodInDay == 30) {
                                    VIPPurchaseLayout.this.mPurchaseData.putString("item", "vip_30");
                                } else if (lFinalPurchase.mPeriodInDay == 60) {
                                    VIPPurchaseLayout.this.mPurchaseData.putString("item", "vip_60");
                                } else if (lFinalPurchase.mPeriodInDay == 90) {
                                    VIPPurchaseLayout.this.mPurchaseData.putString("item", "vip_90");
                                }

                                // The discount flag is 1 for any discount text other than null or
                                // "0". For example, "20" gives 1 and "0" gives 0.
                                if (lFinalPurchase.mDiscountStrResult != null && !lFinalPurchase.mDiscountStrResult.equals("0")) {
                                    VIPPurchaseLayout.this.mPurchaseData.putInt("discount", 1);
                                } else {
                                    VIPPurchaseLayout.this.mPurchaseData.putInt("discount", 0);
                                }

                                // Passes the period in seconds so that the end date of an existing
                                // subscription can be extended for the confirmation text.
                                checkUsingVip(lFinalPurchase.mItemUUID, lFinalPurchase.mItemName, lFinalPurchase.mPeriodInSec);
                            }
                        });

                mLLBuyList.addView(lInAppPurchaseItem);
            }
        }
    }

    /**
     * A history UUID above zero means a VIP purchase exists. In that case the user sees the date
     * the new item would run until and must confirm; otherwise the purchase starts at once.
     */
    private void checkUsingVip(final long pItemUUID, String itemName, long pPeriodSec) {
        if (mVIPPresenter.getSNPurchaseHistory().mItemUUID > 0) {
            // New end equals the current end time plus the period, with seconds times 1000 giving
            // milliseconds. For example, 30 days is 2,592,000 s and adds 2,592,000,000 ms.
            JMDate lReturnDate = new JMDate(mVIPPresenter.getEndDate().getTime() + (pPeriodSec * 1000));

            final DialogBasic dialogBasic = new DialogBasic(mMLContent);
            dialogBasic.setTitle(com.sm1.EverySing.Common.LSA2.My.Vip1_1.get())
                    .setContents(com.sm1.EverySing.Common.LSA2.My.Vip1_2.get(itemName, Tool_App.getJMDateSlashFormat(lReturnDate)))
                    .setConfirmText(com.sm1.EverySing.Common.LSA2.My.Vip10.get())
                    .setConfirmListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the purchase first, then closes the dialog.
                            onBuyItem(pItemUUID);
                            dialogBasic.dismiss();
                        }
                    })
                    .setCancelText(com.sm1.EverySing.Common.LSA2.Common.Dialog7.get())
                    .setCancelListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogBasic.dismiss();
                        }
                    })
                    .show();
        } else {
            onBuyItem(pItemUUID);
        }
    }

    /**
     * Maps each of the four known item UUIDs to its store product id; any other UUID starts
     * nothing.
     */
    private void onBuyItem(long pItemUUID) {
        if (pItemUUID == Long.parseLong("200000000000000001")) {
            Manager_Inapp.getInstance().onBuyInappItem(getActivity(), "vip_07", 0);
        } else if (pItemUUID == Long.parseLong("300000000000000001")) {
            Manager_Inapp.getInstance().onBuyInappItem(getActivity(), "vip_30", 0);
        } else if (pItemUUID == Long.parseLong("300000000000000002")) {
            Manager_Inapp.getInstance().onBuyInappItem(getActivity(), "vip_60", 0);
        } else if (pItemUUID == Long.parseLong("300000000000000003")) {
            Manager_Inapp.getInstance().onBuyInappItem(getActivity(), "vip_90", 0);
        }
    }

    /**
     * Walks the context's wrapper chain until an Activity appears. If none is found, it falls back
     * to the activity of the current MLContent.
     */
    private Activity getActivity() {
        Context context = getContext();
        // Each getBaseContext step unwraps one layer, and a context that is not a wrapper ends the
        // loop.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return Tool_App.getCurrentMLContent().getMLActivity();
    }

    /**
     * Shows a confirm-or-cancel dialog for the free trial; confirming asks the presenter to use
     * the 24-hour ticket.
     */
    public void setfreeExperience() {
        final DialogBasic dialogBasic = new DialogBasic(mMLContent);
        dialogBasic.setTitle(com.sm1.EverySing.Common.LSA2.My.Vip15.get())
                .setContents(com.sm1.EverySing.Common.LSA2.My.Vip16.get())
                .setButtonType(DialogBasic.ButtonLayout.SubmitAndCancel)
                .setCancelText(com.sm1.EverySing.Common.LSA2.Common.Dialog7.get())
                .setCancelListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBasic.dismiss();
                    }
                })
                .setConfirmText(com.sm1.EverySing.Common.LSA2.My.Vip17.get())
                .setConfirmListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open while the request runs and is closed only in the
                        // completion callback.
                        mVIPPresenter.requestUse24Ticket(new OnConnectCompleteListener() {
                            @Override
                            public void onComplete(boolean pIsSuccess, MLContent_Loading pLoading) {
                                // After the request completes, this refreshes VIP-dependent
                                // contents, closes the dialog, shows a toast and logs the trial
                                // event.
                                Tool_App.doRefreshContents(Tool_App.RefreshContents_OnVIPStateChanged);
                                dialogBasic.dismiss();
                                Tool_App.toast(com.sm1.EverySing.Common.LSA2.My.Vip5_1.get());
                                Manager_FAnalytics.sendEvent("store_vip_monthly_24hrs");
                            }
                        });
                    }
                })
                .show();
    }
}
