/*
 * Builds the settings screen: on0Create inflates my_setting_layout, binds each row to a field,
 * sets localized labels and wires each row to one of three actions. A row either writes a
 * Manager_Pref flag, sends a push-setting change through SettingPresenter, or opens another screen
 * with ContentStack. The five push toggles mirror server values: updateLoginVisibility fetches
 * them with JMM_User_PushSetting_Get, copies them into Manager_Pref and shows them through
 * syncToggles. Login state decides which rows are visible. Logging out signs out, posts refresh
 * code -101 and resets the root tabs, and onRefreshContents answers -101 by rerunning
 * updateLoginVisibility.
 */
package com.sm1.EverySing.GNB05_My;

import static com.cyrerio.everysing.server.structure.LSA2.My.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonSettingMoreLayout;
import com.sm1.EverySing.Common.view.CommonSettingToggleLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB05_My.presenter.SettingPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.firebase.ESFirebaseInstanceIDService;
import com.sm1.EverySing.lib.manager.Manager_EasterEgg;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_User_PushSetting_Get;
import com.cyrerio.everysing.server.structure.E_User_PushSetting;
import com.cyrerio.everysing.server.structure.LSA2;

import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class SettingMain extends MLContent_Loading {

    /**
     * Every view field stays null until on0Create binds it from rootView, so
     * updateLoginVisibility, syncToggles and the listeners can only run after that binding.
     */
    public TextView personalSettingTitle = null;

    /**
     * Rows that open a sub-screen when tapped; accountItem and blockUserItem are shown only while
     * a user is logged in.
     */
    public CommonSettingMoreLayout accountItem = null;
    public CommonSettingMoreLayout blockUserItem = null;

    /**
     * useScoreToggle is backed by CZZ_Setting_UseScore; guidePopupToggle is bound but hidden in
     * on0Create and never given a label or listener.
     */
    public CommonSettingToggleLayout useScoreToggle = null;
    public CommonSettingToggleLayout guidePopupToggle = null;

    public TextView postingSettingTitle = null;

    /**
     * Playback and save quality toggles are backed by CZZ_Setting_HighPlay and
     * CZZ_Setting_HighSave and stay visible whatever the login state.
     */
    public CommonSettingToggleLayout highPlayToggle = null;
    public CommonSettingToggleLayout highSaveToggle = null;

    public TextView pushSettingTitle = null;

    /**
     * Push toggles: each writes its own Manager_Pref flag and sends the change through
     * presenter.modifyPushSetting. Only eventPromotionToggle stays visible when logged out; the
     * other four are hidden then.
     */
    public CommonSettingToggleLayout eventPromotionToggle = null;
    public CommonSettingToggleLayout newSongToggle = null;
    public CommonSettingToggleLayout clubToggle = null;
    public CommonSettingToggleLayout getBadgeToggle = null;
    public CommonSettingToggleLayout otherActiveToggle = null;

    public TextView appInfoTitle = null;

    /**
     * Tapping versionLayout opens SettingAppVersion; versionValue shows the app version name
     * followed by a store suffix.
     */
    public LinearLayout versionLayout = null;
    public TextView versionTitle = null;
    public TextView versionValue = null;

    public CommonSettingMoreLayout termsItem = null;
    public CommonSettingMoreLayout technicalInfoItem = null;

    public TextView helpTitle = null;

    public CommonSettingMoreLayout contactItem = null;
    public CommonSettingMoreLayout faqItem = null;
    public CommonSettingMoreLayout customerCenterItem = null;
    public CommonSettingMoreLayout userGuideItem = null;

    public TextView logoutText = null;

    /**
     * Inflated from my_setting_layout without being attached, then added to getRoot() once the
     * logout listener and text are in place.
     */
    public View rootView = null;

    /**
     * Gives the push toggles modifyPushSetting and gives updateLoginVisibility's callback the
     * fetched pushSetting values.
     */
    public SettingPresenter presenter = null;

    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("setting");

        // Created before updateLoginVisibility runs further down, since both its request listener
        // and its offline path read fields of the presenter.
        this.presenter = new SettingPresenter(SettingMain.this);

        this.setTitleBar(new TitleBarLayout2(this.getMLActivity())
                .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB)
                .setTitleText(Setting1.get())
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));

        LayoutInflater inflater = (LayoutInflater)SettingMain.this.getMLActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Passing getRoot() with attachToRoot false lets the inflater build layout params for that
        // parent while the view is added later with addView.
        this.rootView = inflater.inflate(R.layout.my_setting_layout, this.getRoot(), false);

        this.personalSettingTitle = rootView.findViewById(R.id.my_setting_layout_personal_setting_textview);

        this.accountItem = rootView.findViewById(R.id.my_setting_layout_personal_setting_account);
        this.blockUserItem = rootView.findViewById(R.id.my_setting_layout_personal_setting_block_user);
        this.useScoreToggle = rootView.findViewById(R.id.my_setting_layout_personal_setting_use_score);
        this.guidePopupToggle = rootView.findViewById(R.id.my_setting_layout_personal_setting_guide_popup);

        this.postingSettingTitle = rootView.findViewById(R.id.my_setting_layout_posting_setting_textview);

        this.highPlayToggle = rootView.findViewById(R.id.my_setting_layout_posting_setting_high_play);
        this.highSaveToggle = rootView.findViewById(R.id.my_setting_layout_posting_setting_high_save);

        this.pushSettingTitle = rootView.findViewById(R.id.my_setting_layout_push_setting_textview);

        this.eventPromotionToggle = rootView.findViewById(R.id.my_setting_layout_push_setting_event_promotion);
        this.newSongToggle = rootView.findViewById(R.id.my_setting_layout_push_setting_new_song);
        this.clubToggle = rootView.findViewById(R.id.my_setting_layout_push_setting_club);
        this.getBadgeToggle = rootView.findViewById(R.id.my_setting_layout_push_setting_get_badge);
        this.otherActiveToggle = rootView.findViewById(R.id.my_setting_layout_push_setting_other_active);

        this.appInfoTitle = rootView.findViewById(R.id.my_setting_layout_app_info_textview);

        this.versionLayout = rootView.findViewById(R.id.my_setting_layout_app_info_version);
        this.versionTitle = rootView.findViewById(R.id.my_setting_layout_app_info_version_title_textview);
        this.versionValue = rootView.findViewById(R.id.my_setting_layout_app_info_version_ver_textview);

        this.termsItem = rootView.findViewById(R.id.my_setting_layout_app_info_terms);
        this.technicalInfoItem = rootView.findViewById(R.id.my_setting_layout_app_info_technical_info);

        this.helpTitle = rootView.findViewById(R.id.my_setting_layout_help_textview);

        this.contactItem = rootView.findViewById(R.id.my_setting_layout_help_contact_everysing);
        this.faqItem = rootView.findViewById(R.id.my_setting_layout_help_faq);
        this.customerCenterItem = rootView.findViewById(R.id.my_setting_layout_help_customer_center);
        this.userGuideItem = rootView.findViewById(R.id.my_setting_layout_help_user_guide);

        this.logoutText = rootView.findViewById(R.id.my_setting_logout_textview);

        // Every view it touches must already be bound, including logoutText, accountItem,
        // blockUserItem, the push toggles and customerCenterItem, or it would throw a
        // NullPointerException. It also runs before the toggles below get their labels and
        // listeners, so when offline syncToggles sets their checked state at this point.
        this.updateLoginVisibility();

        logoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A new dialog is built on every tap; cancel only dismisses it, while the submit
                // button carries the logout steps.
                final DialogBasic dialog = new DialogBasic(SettingMain.this.getMLContent());
                dialog.titleView.setText(Setting35.get());
                dialog.setContentHtml(Setting35_1.get());
                dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

                dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
                View.OnClickListener cancelOcl = new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                };
                TextView cancelButton = dialog.cancelButton;
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(cancelOcl);
                }

                dialog.submitButton.setText(Setting35.get());
                View.OnClickListener cocl = new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // 로그아웃
                        Manager_Login.signOut();
                        // -101 is the code this screen's onRefreshContents answers by rerunning
                        // updateLoginVisibility, which hides the login-only rows now that the user
                        // is signed out.
                        Tool_App.postRefreshContents(-101);

                        // Reached through the static sMainInstance, so the root view must already
                        // have been created when logout is confirmed.
                        C00Root_View.sMainInstance.resetTabs();

                        dialog.dismiss();
                    }
                };
                TextView submitButton = dialog.submitButton;
                if (submitButton != null) {
                    submitButton.setOnClickListener(cocl);
                }
                dialog.show();
            }
        });

        this.logoutText.setText(Setting35.get());

        // Added only after every child view is bound and the logout listener set, so the screen
        // never shows rows without handlers.
        this.getRoot().addView(rootView);

        /*----- 언어 설정 -----*/
        this.personalSettingTitle.setText(Setting2.get());
        this.pushSettingTitle.setText(Setting9.get());
        this.appInfoTitle.setText(Setting15.get());
        this.helpTitle.setText(Setting19.get());
        this.postingSettingTitle.setText(Setting6.get());

        /*----- 아이템 뷰 데이터 설정 -----*/
        this.accountItem.setData(Setting3.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.openContent(new SettingPersonalAccount(Setting3.get()));
            }
        });
        this.blockUserItem.setData(Setting4.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.openContent(new SettingManageBlockUser(Setting4.get()));
            }
        });
        // The quality toggles only store the flag locally; unlike the push toggles, nothing is
        // sent through the presenter.
        this.highPlayToggle.setData(Setting7.get(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Manager_Pref.CZZ_Setting_HighPlay.set(isChecked);
            }
        });
        this.highSaveToggle.setData(Setting8.get(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Manager_Pref.CZZ_Setting_HighSave.set(isChecked);
            }
        });
        // Stores the flag and logs it as a string, so switching the toggle on writes true and logs
        // "setting_toggle_score" with "1".
        this.useScoreToggle.setData(Setting5.get(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Manager_Pref.CZZ_Setting_UseScore.set(isChecked);

                AnalyticsEvents.logEventWithParam("setting_toggle_score", isChecked ? "1" : "0");
            }
        });
        // This sets the score and quality toggles from prefs whether or not a user is logged in.
        this.useScoreToggle.setCheck(Manager_Pref.CZZ_Setting_UseScore.get());
        this.highPlayToggle.setCheck(Manager_Pref.CZZ_Setting_HighPlay.get());
        this.highSaveToggle.setCheck(Manager_Pref.CZZ_Setting_HighSave.get());

        // 이것은 보이지 않게 한다.
        guidePopupToggle.setVisibility(View.GONE);

        // Writes the pref before calling the presenter, so local state changes even if the server
        // call fails. This is also the only push toggle that calls refreshFcmRegistration(true) on
        // change.
        this.eventPromotionToggle.setData(Setting10.get(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Manager_Pref.CZZ_Setting_EventAlarm.set(isChecked);

                presenter.modifyPushSetting(E_User_PushSetting.IsAllowEvent, isChecked, null);

                AnalyticsEvents.logEventWithParam("setting_toggle_push_promotion", isChecked ? "1" : "0");

                ESFirebaseInstanceIDService.refreshFcmRegistration(true);
            }
        });
        this.newSongToggle.setData(Setting11.get(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Manager_Pref.CZZ_Setting_NewSongAlarm.set(isChecked);

                AnalyticsEvents.logEventWithParam("setting_toggle_push_newsong", isChecked ? "1" : "0");

                presenter.modifyPushSetting(E_User_PushSetting.IsAllowSongUpdate, isChecked, null);
            }
        });
        this.clubToggle.setData(Setting12.get(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Manager_Pref.CZZ_Setting_ClubAlarm.set(isChecked);

                AnalyticsEvents.logEventWithParam("setting_toggle_push_club", isChecked ? "1" : "0");

                presenter.modifyPushSetting(E_User_PushSetting.IsAllowClub, isChecked, null);
            }
        });
        this.getBadgeToggle.setData(Setting14.get(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Manager_Pref.CZZ_Setting_GetBadge.set(isChecked);

                AnalyticsEvents.logEventWithParam("setting_toggle_push_badge", isChecked ? "1" : "0");

                presenter.modifyPushSetting(E_User_PushSetting.IsAllowBadge, isChecked, null);
            }
        });
        // Note the names do not match: this toggle is stored as CZZ_Setting_PostingActive and sent
        // as IsAllowPosting.
        this.otherActiveToggle.setData(Setting13.get(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Manager_Pref.CZZ_Setting_PostingActive.set(isChecked);

                AnalyticsEvents.logEventWithParam("setting_toggle_push_activity", isChecked ? "1" : "0");

                presenter.modifyPushSetting(E_User_PushSetting.IsAllowPosting, isChecked, null);
            }
        });
        this.versionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.openContent(new SettingAppVersion());
            }
        });
        this.versionTitle.setText(Setting16.get());
        // For a version name V, the text becomes "V Samsung" when the Samsung in-app purchase pref
        // is true and "V Google" otherwise.
        String versionString = JMProject_AndroidApp.getAppVersionName();
        if(Manager_Pref.CZZ_ENABLE_SAMSUNG_IN_APP_PURCHASE.get() == true) {
            versionString = versionString + " Samsung";
        } else {
            versionString = versionString + " Google";
        }
        this.versionValue.setText(versionString);
        this.termsItem.setData(Setting17.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.openContent(new SettingInfoTerms());
            }
        });
        this.technicalInfoItem.setData(Setting18.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.openContent(new SettingInfoTechnical());
            }
        });
        this.contactItem.setData(Setting20.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.openContent(new SettingContactEverySing());
            }
        });
        this.faqItem.setData(Setting21.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.openContent(new SettingFAQ());
            }
        });
        // Visible only while logged in, and logs "setting_support" before opening the customer
        // center.
        this.customerCenterItem.setData(Setting22.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.logEvent("setting_support");
                ContentStack.openContent(new SettingCustomerCenter());
            }
        });
        this.userGuideItem.setData(Setting23.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.logEvent("setting_guide");
                ContentStack.openContent(new SettingUserGuideList());
            }
        });

        // Constructed with this screen and appInfoTitle; the instance is not stored in any field
        // here.
        new Manager_EasterEgg(SettingMain.this, appInfoTitle);
    }

    /**
     * Only -101 triggers work here; any other code goes to the base class alone.
     */
    @Override
    public void onRefreshContents(int requestCode, Object... objects) {
        super.onRefreshContents(requestCode, objects);

        switch(requestCode) {
            case -101:
                this.updateLoginVisibility();
                break;
        }
    }

    /**
     * Shows or hides the login-only rows. When logged in, it also reloads the push settings from
     * the server and reapplies the three local toggles from prefs. It is public and final so the
     * -101 refresh and on0Create share one path.
     */
    public final void updateLoginVisibility() {
        if(Manager_Login.isLoggedIn()) {
            this.logoutText.setVisibility(View.VISIBLE);

            this.accountItem.setVisibility(View.VISIBLE);
            this.blockUserItem.setVisibility(View.VISIBLE);

            this.newSongToggle.setVisibility(View.VISIBLE);
            this.clubToggle.setVisibility(View.VISIBLE);

            this.getBadgeToggle.setVisibility(View.VISIBLE);
            this.otherActiveToggle.setVisibility(View.VISIBLE);

            // On success, the server values replace the stored push prefs before the toggles are
            // synced. On failure, the toggles fall back to whatever the prefs already hold.
            LoadingCallback settingPushCallBack = new LoadingCallback() {
                @Override
                public void onComplete(boolean isMore, MLContent_Loading contentLoadingClass) {
                    // Prefs stay the single source the toggles read, so the server values go into
                    // Manager_Pref first and syncToggles then reads them back.
                    Manager_Pref.CZZ_Setting_EventAlarm.set(presenter.pushSetting.mIsAllowEvent);
                    Manager_Pref.CZZ_Setting_NewSongAlarm.set(presenter.pushSetting.mIsAllowSongUpdate);
                    Manager_Pref.CZZ_Setting_ClubAlarm.set(presenter.pushSetting.mIsAllowClub);
                    Manager_Pref.CZZ_Setting_GetBadge.set(presenter.pushSetting.mIsAllowBadge);
                    Manager_Pref.CZZ_Setting_PostingActive.set(presenter.pushSetting.mIsAllowPosting);

                    syncToggles(SettingMain.this);
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading contentLoadingClass) {
                    super.onFailed(errorType, contentLoadingClass);

                    // 로그인 후 정보를 받아오지 못했을 경우, 각 pref에 저장된 값으로 toggle 초기화
                    syncToggles(SettingMain.this);
                }
            };

            // Without a network no request is sent; the failure callback runs at once with
            // NETWORK_DISABLE, so the toggles show the stored prefs.
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                settingPushCallBack.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingContent);
            } else {
                // The result listener gets both the presenter and the callback, and onComplete
                // later reads presenter.pushSetting.
                Tool_App.createRequest(new JMM_User_PushSetting_Get())
                        .setResultListener(new SettingPresenter.PushSettingResultListener(presenter, settingPushCallBack))
                        .start();
            }

            // These run right after the request starts, without waiting for it, because they
            // depend only on local prefs.
            this.useScoreToggle.setCheck(Manager_Pref.CZZ_Setting_UseScore.get());
            this.highPlayToggle.setCheck(Manager_Pref.CZZ_Setting_HighPlay.get());
            this.highSaveToggle.setCheck(Manager_Pref.CZZ_Setting_HighSave.get());

            this.customerCenterItem.setVisibility(View.VISIBLE);
        } else {
            // The logged-out branch sends no request and leaves the push toggles' checked state
            // untouched. eventPromotionToggle stays visible.
            this.logoutText.setVisibility(View.GONE);

            this.accountItem.setVisibility(View.GONE);
            this.blockUserItem.setVisibility(View.GONE);

            this.newSongToggle.setVisibility(View.GONE);
            this.clubToggle.setVisibility(View.GONE);

            this.getBadgeToggle.setVisibility(View.GONE);
            this.otherActiveToggle.setVisibility(View.GONE);

            this.customerCenterItem.setVisibility(View.GONE);
        }
    }

    /**
     * Static and given the screen explicitly so the anonymous callbacks can call it. It copies the
     * five push prefs into their toggles, then calls refreshFcmRegistration(true) after every
     * sync, on both success and failure.
     */
    public static void syncToggles(SettingMain instance) {
        instance.eventPromotionToggle.setCheck(Manager_Pref.CZZ_Setting_EventAlarm.get());
        instance.newSongToggle.setCheck(Manager_Pref.CZZ_Setting_NewSongAlarm.get());
        instance.clubToggle.setCheck(Manager_Pref.CZZ_Setting_ClubAlarm.get());
        instance.getBadgeToggle.setCheck(Manager_Pref.CZZ_Setting_GetBadge.get());
        instance.otherActiveToggle.setCheck(Manager_Pref.CZZ_Setting_PostingActive.get());

        ESFirebaseInstanceIDService.refreshFcmRegistration(true);
    }
}
