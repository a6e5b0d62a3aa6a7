/*
 * Shows a form where the user types a VIP coupon code and sends it to the server through
 * VIPPresenter. A loading indicator covers the request. When the reply comes back, the presenter's
 * result string decides the outcome. If there is a message, it is shown under the field. Otherwise
 * a success toast appears and a VIP-state refresh is broadcast, so screens that listen for it,
 * such as the VIP main screen, reload their data.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.Common.view.CommonType1Btn2TextView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB05_My.listener.OnVIPStateChangeListener;
import com.sm1.EverySing.GNB05_My.presenter.VIPPresenter;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;

public class VIPRegisterCoupon extends MLContent_Loading
{
    private View mRootLayout = null;
    private VIPPresenter mVIPPresenter = null;
    private CommonEditText mCommonEditText = null;
    private CommonType1Btn2TextView mBtn4TextView = null;
    private TextView mTvAlreadyRegistText = null;
    private TextView mTvInfoTitle = null;
    private TextView mTvInfoSubTitle = null;

    private OnVIPStateChangeListener mVIPStateChangeListener = null;

    @Override
    public void on0Create()
    {
        super.on0Create();

        // The back button pops this content off ContentStack, which returns to the previous
        // screen.
        TitleBarLayout titleBar = new TitleBarLayout(getMLActivity());
        titleBar.setTitleText(LSA2.My.Vip11.get());
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ContentStack.popContent();
            }
        });
        setTitleBar(titleBar);

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without attaching, so its child views can be looked up first; it
        // is added to the root further down.
        mRootLayout = inflater.inflate(R.layout.my_vip_regist_coupon_layout, getRoot(), false);

        mCommonEditText = (CommonEditText) mRootLayout.findViewById(R.id.my_vip_regist_coupon_edittext);
        // Any edit hides the message label, so a message from the last attempt disappears as soon
        // as the user types again.
        mCommonEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                mTvAlreadyRegistText.setVisibility(View.INVISIBLE);
            }
        });
        mBtn4TextView = (CommonType1Btn2TextView) mRootLayout.findViewById(R.id.my_vip_regist_coupon_textview);
        mTvAlreadyRegistText = (TextView) mRootLayout.findViewById(R.id.my_vip_regist_coupon_already_textview);

        mTvInfoTitle = (TextView) mRootLayout.findViewById(R.id.my_star_charge_info_title_textview);
        mTvInfoSubTitle = (TextView) mRootLayout.findViewById(R.id.my_star_charge_info_subtitle_textview);

        getRoot().addView(mRootLayout);

        mVIPPresenter = new VIPPresenter(this);

        mTvInfoTitle.setText(LSA2.My.Vip35.get());
        mTvInfoSubTitle.setText(LSA2.My.Vip36.get());
        mBtn4TextView.setText(LSA2.My.Vip33.get());
        mBtn4TextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startLoading();
                // The code is trimmed, so spaces typed around it are not sent. An empty field is
                // still submitted, because nothing checks for it here.
                mVIPPresenter.requestRegistCoupon(mCommonEditText.getText().toString().trim(), new OnConnectCompleteListener()
                {
                    @Override
                    public void onComplete(boolean bIsCanceled, MLContent_Loading pContent)
                    {
                        // Loading is stopped before either branch runs, so the indicator goes away
                        // on success and on failure alike.
                        stopLoading();
                        // A non-null result is the server's message for a coupon that could not be registered
                        if(mVIPPresenter.getRegistCouponOK() != null)
                        {
                            // The field is cleared before the label is made visible. Clearing it
                            // runs afterTextChanged, which hides the label, so showing the label
                            // afterwards keeps the message on screen.
                            mCommonEditText.setText("");
                            mTvAlreadyRegistText.setVisibility(View.VISIBLE);
                            mTvAlreadyRegistText.setText(mVIPPresenter.getRegistCouponOK());
                        }
                        else
                        {
                            // Success path. The label is hidden, a toast is shown, and the field
                            // is emptied. The RefreshContents_OnVIPStateChanged broadcast then
                            // makes VIPUseMain refresh the user and reload its purchase data.
                            mTvAlreadyRegistText.setVisibility(View.INVISIBLE);
                            Tool_App.toast(LSA2.My.Vip34.get());
                            mCommonEditText.setText("");
                            Tool_App.doRefreshContents(Tool_App.RefreshContents_OnVIPStateChanged);
                            Manager_Analytics.sendEvent("coupon", "coupon_input", "", 0L);
                        }
                    }
                });
            }
        });
    }
}
