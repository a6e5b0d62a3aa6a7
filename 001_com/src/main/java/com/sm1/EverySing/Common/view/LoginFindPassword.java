/*
 * Shows the password-reset screen: a close-button title bar above an inflated form with a banner
 * title, an email field, an info text and a confirm button. Tapping confirm checks the network and
 * that the field is not blank, then starts the loading indicator and sends a password-reset email
 * request for the entered address. The async result either closes the activity with a toast or
 * shows the server's message in the info text, and the loading indicator is stopped in both cases.
 * Closing the title bar or pressing back finishes the hosting activity.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_ZZ_RequestEmailToChangePassword;

import app.analytics.AnalyticsEvents;

public class LoginFindPassword extends MLContent_Loading {

    public View mView;
    public CommonEditText mEtInputEmail = null;
    public TextView mTvInfoText = null;

    public CommonType1Btn3TextView mTvConfirm = null;

    public TextView mBannerTitle = null;
    public TextView mBannerSubTitle = null;

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("find_password");

        TitleBarLayout mTitleBar = new TitleBarLayout(getMLActivity());
        mTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMLActivity().finish();
            }
        }).setTitleText(LSA2.Sign.Login5.get());
        getRoot().addView(mTitleBar);

        // Inflated with attachToRoot false and then added by hand, so the layout params come from
        // the root without the root being returned in place of the inflated view.
        mView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.login_find_password, getRoot(), false);
        getRoot().addView(mView);

        mBannerTitle = (TextView) mView.findViewById(R.id.common_banner_2lines_title_textview);
        mBannerSubTitle = (TextView) mView.findViewById(R.id.common_banner_2lines_subtitle_textview);
        mEtInputEmail = (CommonEditText) mView.findViewById(R.id.login_find_password_edittext);
        mTvInfoText = (TextView) mView.findViewById(R.id.login_find_password_textview);

        mTvConfirm = (CommonType1Btn3TextView) mView.findViewById(R.id.login_find_password_confirm_textview);

        mBannerTitle.setText(LSA2.Sign.Login17_1.get());
        mBannerSubTitle.setText(LSA2.Sign.Login17_2.get());
        mTvConfirm.setText(LSA2.Sign.Login16.get());

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network check runs first, so an offline tap never reaches validation,
                // loading or the request.
                if(!JMProject_AndroidApp.isNetworkAvailable()) {
                    JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
                    return;
                }

                // Trimming makes an entry of only spaces empty, so the length check below rejects
                // it with a toast instead of sending it.
                String mEmailString = mEtInputEmail.getText().toString().trim();
                if(mEmailString.length() < 1) {
                    JMProject_AndroidApp.toast(LSA2.Sign.Login2.get());
                    return;
                }

                // Loading starts only after both checks pass, so the early returns above never
                // leave an indicator running; the result callback is the only place that stops it.
                startLoading();

                JMM_User_ZZ_RequestEmailToChangePassword mJMM = new JMM_User_ZZ_RequestEmailToChangePassword();
                mJMM.Call_Email = mEmailString;
                Tool_App.createJMMSender(mJMM)
                        .setResultListener(new OnJMMResultListener<JMM_User_ZZ_RequestEmailToChangePassword>() {
                            @Override
                            public void onResult(JMM_User_ZZ_RequestEmailToChangePassword mJMM) {
                                // On success the info text is hidden and the activity is finished;
                                // stopLoading below still runs afterwards because it sits after
                                // both branches.
                                if(mJMM.isSuccess()) {
                                    JMProject_AndroidApp.toast(LSA2.Sign.Login23.get());
                                    mTvInfoText.setVisibility(View.INVISIBLE);

                                    getMLActivity().finish();

                                } else {
                                    mTvInfoText.setVisibility(View.VISIBLE);
                                    // The server's reply message is parsed as HTML, so any markup
                                    // in it is rendered as formatting in the info text.
                                    mTvInfoText.setText(Html.fromHtml(mJMM.Reply_ZZ_ResultMessage));
                                }
                                stopLoading();
                            }
                        }).start();
            }
        });

    }


    /**
     * Finishes the activity before delegating, and returns whatever the parent's back handling
     * returns.
     */
    @Override
    public boolean onPressed_Back() {
        getMLActivity().finish();
        return super.onPressed_Back();
    }
}
