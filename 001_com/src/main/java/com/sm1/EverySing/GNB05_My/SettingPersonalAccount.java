/*
 * Builds the personal account settings screen: on0Create inflates the layout, fills the name,
 * email and localized labels from Manager_User.userData, and wires up a Kakao link toggle and a
 * YouTube row. The YouTube row opens SettingYouTubeConnection with the shared
 * ModifyAccountPresenter. Server state arrives later through that presenter: an account-existence
 * request reports to AccountLoadCallback, and loadLinkedSns reads presenter.kakaoLinked to set the
 * toggle and mIsLinked, which decide what the next toggle click does. onRefreshContents refills
 * the YouTube email or re-reads the Kakao link when it gets the matching request key.
 * showSuggestDialog builds the leave-account dialog, whose reason items and buttons are handled by
 * listener classes that receive this content.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogSuggest;
import com.sm1.EverySing.Common.view.CommonToggle;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB05_My.presenter.ModifyAccountPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_LeaveReasonType;
import com.cyrerio.everysing.server.message.JMM_User_LinkedSNS_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing_IsExist;

import app.sns.kakao.login.SnsLinkManager;
import app.my.listener.ActivityHolder;
import app.network.callback.LoadingCallback;
import app.my.listener.LeaveReasonUnableToUseListener;
import app.my.listener.LeaveReasonNotEnoughSongsListener;
import app.my.listener.LeaveReasonNotEnoughDeviceSpaceListener;
import app.my.listener.LeaveCommunityClickListener;
import app.my.listener.LeaveSignUpAgainClickListener;
import app.my.listener.LeaveServiceUnsatisfiedClickListener;
import app.my.listener.LeaveOtherClickListener;
import app.my.listener.DismissDialogClickListener;
import app.my.listener.LeaveAccountClickListener;
import app.my.listener.AccountLoadCallback;
import app.my.listener.KakaoDisconnectClickListener;
import app.my.listener.KakaoCancelClickListener;
import app.my.listener.KakaoTokenCallback;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class SettingPersonalAccount extends MLContent_Loading {
    /**
     * Title text for the title bar; it stays null when the no-argument constructor is used.
     */
    public String aTitle = null;

    public View mRootView = null;

    public TextView mAccountTextView = null;
    public TextView mNameLabelView = null;
    public TextView mNameInputView = null;
    public TextView mEmailLabelView = null;
    public TextView mEmailInputView = null;
    public TextView mPasswordTextView = null;
    public LinearLayout mPasswordLayout = null;
    public TextView mYoutubeTextView = null;
    public TextView mYoutubeEmailView = null;
    public TextView mYoutubeInfoView = null;
    public LinearLayout mYoutubeLayout = null;
    public TextView mSnsTextView = null;
    public TextView mKakaoTextView = null;
    public CommonToggle mSnsToggle = null;
    public TextView mLeaveTextView = null;
    public LinearLayout mLeaveLayout = null;

    // for sns
    public boolean mIsLinked = false;
    public boolean mHasPendingChange;
    public String mTempText;

    public E_LeaveReasonType mLeaveReason = null;

    /**
     * Created in on0Create with this content. It holds the server results the callbacks below read
     * (kakaoLinked, googleEmail, loadingContent) and is handed to SettingYouTubeConnection, so
     * both screens work on one presenter.
     */
    public ModifyAccountPresenter mPresenter = null;

    /**
     * Wraps the hosting activity for the Kakao connect and reconnect calls; it is assigned near
     * the end of on0Create.
     */
    public ActivityHolder mHelper = null;

    public SettingPersonalAccount() {
    }

    public SettingPersonalAccount(String title) {
        super();
        this.aTitle = title;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("setting_account");
        // The presenter must exist before the YouTube row, the account request and loadLinkedSns
        // below, all of which read it.
        mPresenter = new ModifyAccountPresenter(this);
        startLoading();

        setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB).setTitleText(this.aTitle).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the view takes layout params from the root without
        // being attached, then added exactly once on the next line.
        this.mRootView = inflater.inflate(R.layout.setting_personal_account_layout, getRoot(), false);
        getRoot().addView(this.mRootView);

        mAccountTextView = (TextView) mRootView.findViewById(R.id.setting_personal_account_textview);
        mNameLabelView = (TextView) mRootView.findViewById(R.id.setting_personal_account_name_textview);
        mNameInputView = (TextView) mRootView.findViewById(R.id.setting_personal_account_name_input_textview);
        mEmailLabelView = (TextView) mRootView.findViewById(R.id.setting_personal_account_email_textview);
        mEmailInputView = (TextView) mRootView.findViewById(R.id.setting_personal_account_email_input_textview);
        mPasswordTextView = (TextView) mRootView.findViewById(R.id.setting_personal_account_password_textview);
        mPasswordLayout = (LinearLayout) mRootView.findViewById(R.id.setting_personal_account_password_linear);
        mYoutubeTextView = (TextView) mRootView.findViewById(R.id.setting_personal_account_youtube_textview);
        mYoutubeEmailView = (TextView) mRootView.findViewById(R.id.setting_personal_account_youtube_email_textview);
        mYoutubeInfoView = (TextView) mRootView.findViewById(R.id.setting_personal_account_youtube_info_textview);
        mYoutubeLayout = (LinearLayout) mRootView.findViewById(R.id.setting_personal_account_youtube_linear);
        mSnsTextView = (TextView) mRootView.findViewById(R.id.setting_personal_account_sns_textview);
        mKakaoTextView = (TextView) mRootView.findViewById(R.id.setting_personal_account_kakao_textview);
        mSnsToggle = (CommonToggle) mRootView.findViewById(R.id.my_setting_toggle_layout_commontoggle);
        mLeaveTextView = (TextView) mRootView.findViewById(R.id.setting_personal_account_out_textview);
        mLeaveLayout = (LinearLayout) mRootView.findViewById(R.id.setting_personal_account_out_linear);

        // A null or empty name hides the whole name row; otherwise the row shows the name and its
        // label. The email is set in either case.
        if (Manager_User.userData.mUser.mName == null || Manager_User.userData.mUser.mName.equals("")) {
            mRootView.findViewById(R.id.setting_personal_account_name_layout).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.setting_personal_account_name_layout).setVisibility(View.VISIBLE);
            mNameInputView.setText(Manager_User.userData.mUser.mName);
            mNameLabelView.setText(LSA2.My.Setting28.get());
        }
        mEmailInputView.setText(Manager_User.userData.mUser.mEmail);

        mAccountTextView.setText(LSA2.My.Setting27.get());
        mEmailLabelView.setText(LSA2.My.Setting29.get());
        mPasswordTextView.setText(LSA2.My.Setting30.get());
        mSnsTextView.setText(LSA2.My.Setting34.get());
        mKakaoTextView.setText("KAKAO");
        mLeaveTextView.setText(LSA2.My.Setting36.get());

        // What a click does depends on mIsLinked, and in this class only loadLinkedSns sets that
        // to true.
        mSnsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When linked, the user is asked before unlinking; the cancel and disconnect
                // buttons are handled by listener classes that get this content and the dialog.
                if(mIsLinked) {
                    DialogBasic dialog = new DialogBasic(getMLContent());
                    dialog.titleView.setText(LSA2.My.Main17.get());
                    dialog.setContentHtml(LSA2.My.Setting34_1.get());
                    dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

                    dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
                    dialog.cancelButton.setOnClickListener(new KakaoCancelClickListener(SettingPersonalAccount.this, dialog));

                    dialog.submitButton.setText(LSA2.My.Setting34_2.get());
                    dialog.submitButton.setOnClickListener(new KakaoDisconnectClickListener(SettingPersonalAccount.this, dialog));
                    dialog.show();
                }
                else {
                    // not linked yet: start the Kakao link flow
                    ActivityHolder helper = mHelper;
                    // mHelper is read when the click happens, not when this listener is built, so
                    // this branch sees its later assignment in on0Create.
                    KakaoTokenCallback callback = new KakaoTokenCallback(helper);
                    // An existing Kakao session is reconnected, otherwise a new connection is
                    // started; both paths report to the same KakaoTokenCallback.
                    if (SnsLinkManager.getInstance().isConnected(helper.activity)) {
                        SnsLinkManager.getInstance().reconnect(helper.activity, callback);
                    } else {
                        SnsLinkManager.getInstance().connect(helper.activity, callback);
                    }
                    // The toggle stays unchecked right after the flow starts. It turns on only
                    // when loadLinkedSns reports kakaoLinked, for example after a
                    // RefreshContents_SettingConnectkakao refresh.
                    mIsLinked = false;
                    mSnsToggle.setToggleCheck(false);
                }
            }
        });

        // When the CZZ_DelYoutube preference is true, the YouTube title and row are hidden and no
        // click handler is attached.
        if( Manager_Pref.CZZ_DelYoutube.getBoolean() ) {
            mYoutubeTextView.setVisibility(View.GONE);
            mYoutubeLayout.setVisibility(View.GONE);
        }
        else {
            mYoutubeTextView.setVisibility(View.VISIBLE);
            mYoutubeLayout.setVisibility(View.VISIBLE);
            mYoutubeTextView.setText(LSA2.My.Setting31.get());
            mYoutubeInfoView.setText(LSA2.My.Setting33.get());
            mYoutubeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes mPresenter so the YouTube screen reads and updates the same presenter
                    // state.
                    ContentStack.openContent(new SettingYouTubeConnection(LSA2.My.Setting31.get(), mPresenter));
                }
            });
        }

        mHelper = new ActivityHolder(getMLActivity());
        ModifyAccountPresenter presenter = mPresenter;
        LoadingCallback accountLoadCallback = new AccountLoadCallback(this);
        // Offline, no request is sent: the callback gets NETWORK_DISABLE right away, together with
        // the presenter's loadingContent.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            accountLoadCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingContent);
        } else {
            JMM_User_SignIn_With_EverySing_IsExist message = new JMM_User_SignIn_With_EverySing_IsExist();
            // Online, the existence check is sent. AccountExistResultListener receives the
            // presenter, the sent message and the callback, so it can report the outcome through
            // AccountLoadCallback.
            Tool_App.createJMMSender(message).setResultListener(new ModifyAccountPresenter.AccountExistResultListener(presenter, message, accountLoadCallback)).start();
        }

        // The linked-SNS request is sent separately from the existence check, so the two replies
        // may arrive in either order.
        loadLinkedSns();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    /**
     * Key -100 or RefreshContents_YouTubeChanged fetches the Google email again, and
     * RefreshContents_SettingConnectkakao re-reads the Kakao link. Other keys only reach the
     * superclass.
     */
    @Override
    public void onRefreshContents(int aRequestKey, Object... aParams) {
        super.onRefreshContents(aRequestKey, aParams);
        if( aRequestKey == -100 || aRequestKey == Tool_App.RefreshContents_YouTubeChanged ) {
            mPresenter.fetchGoogleEmail(new LoadingCallback() {
                @Override
                public void onComplete(boolean success, MLContent_Loading content) {
                    // A null or empty email shows the Setting32 text instead. on0Create sets no
                    // text on this view, so it is filled only here.
                    if( mPresenter.googleEmail != null && mPresenter.googleEmail.length() > 0 ) {
                        mYoutubeEmailView.setText(mPresenter.googleEmail);
                    }
                    else {
                        mYoutubeEmailView.setText(LSA2.My.Setting32.get());
                    }
                }
            });
        }
        else if( aRequestKey == Tool_App.RefreshContents_SettingConnectkakao ) {
            loadLinkedSns();
        }
    }

    /**
     * Sends JMM_User_LinkedSNS_Get_List. When LinkedSNSResultListener completes, the callback
     * copies presenter.kakaoLinked into the toggle and mIsLinked. It is called from on0Create and
     * on the Kakao refresh key.
     */
    public final void loadLinkedSns() {
        ModifyAccountPresenter presenter = mPresenter;
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading content) {
                // Both branches set the toggle to kakaoLinked, and the success flag is not read,
                // so the presenter's current kakaoLinked value alone decides the state.
                if(mPresenter.kakaoLinked) {
                    mSnsToggle.setToggleCheck(mPresenter.kakaoLinked);
                    mIsLinked = true;
                }
                else {
                    mSnsToggle.setToggleCheck(mPresenter.kakaoLinked);
                    mIsLinked = false;
                }
            }
        };
        // Offline, onFailed is called on this callback with NETWORK_DISABLE and no request is
        // sent.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingContent);
        } else {
            // The request is stored in presenter.linkedSnsListRequest as it is created, so the
            // presenter holds the message whose reply the listener handles.
            Tool_App.createJMMSender(presenter.linkedSnsListRequest = new JMM_User_LinkedSNS_Get_List()).setResultListener(new ModifyAccountPresenter.LinkedSNSResultListener(presenter, callback)).start();
        }
    };

    /**
     * Static builder for the leave-account dialog. It adds seven reason items, each with its own
     * listener class, a submit button handled by LeaveAccountClickListener and a cancel button
     * handled by DismissDialogClickListener. Every listener receives the screen and the dialog.
     */
    public static void showSuggestDialog(SettingPersonalAccount settingPersonalAccount) {
        DialogSuggest dialog = new DialogSuggest(settingPersonalAccount.getMLContent());
        dialog.titleView.setText(LSA2.My.Setting37_9.get());
        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

        dialog.suggestView.setSuggestText(LSA2.My.Setting37_12.get());
        dialog.addItem(LSA2.My.Setting37_11.get(), new LeaveReasonUnableToUseListener(settingPersonalAccount, dialog));
        dialog.addItem(LSA2.My.Setting37_3.get(), new LeaveReasonNotEnoughSongsListener(settingPersonalAccount, dialog));
        dialog.addItem(LSA2.My.Setting37_4.get(), new LeaveReasonNotEnoughDeviceSpaceListener(settingPersonalAccount, dialog));
        dialog.addItem(LSA2.My.Setting37_5.get(), new LeaveCommunityClickListener(settingPersonalAccount, dialog));
        dialog.addItem(LSA2.My.Setting37_6.get(), new LeaveSignUpAgainClickListener(settingPersonalAccount, dialog));
        dialog.addItem(LSA2.My.Setting37_7.get(), new LeaveServiceUnsatisfiedClickListener(settingPersonalAccount, dialog));
        dialog.addItem(LSA2.My.Setting37_8.get(), new LeaveOtherClickListener(settingPersonalAccount, dialog));

        dialog.submitButton.setText(LSA2.My.Setting38.get());
        dialog.submitButton.setOnClickListener(new LeaveAccountClickListener(settingPersonalAccount, dialog));

        dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
        dialog.cancelButton.setOnClickListener(new DismissDialogClickListener(settingPersonalAccount, dialog));
        dialog.show();
    }
}
