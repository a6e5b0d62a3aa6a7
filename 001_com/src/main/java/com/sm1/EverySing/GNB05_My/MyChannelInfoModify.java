/*
 * Edits the user's channel profile: nickname, introduction, birthday and gender. on0Create builds
 * the title bar, inflates the layout, fills the fields from the presenter's channel and the stored
 * user, then requests verification status, whose callback locks or unlocks the birthday and gender
 * inputs. The title bar's check button marks banned words and, when the input passes, calls
 * saveProfile, which sends a modify request and closes the screen on completion. Nickname checks
 * run in ClubNameCheckTask, which writes nickNameStatus in the background and shows its message
 * afterwards. The birthday is held both as the birthYear/birthMonth/birthDay triple and as
 * birthDate, and both use one-based months.
 */
package com.sm1.EverySing.GNB05_My;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2.Common;
import com.sm1.EverySing.Common.LSA2.My;
import com.sm1.EverySing.Common.LSA2.Town;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.Common.view.CommonRadioGroupLayout;
import com.sm1.EverySing.Common.view.LoginJoinEmailGenderOption;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB05_My.dialog.DialogOptionalPrivacyCollect;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Modify;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNDate;

import app.network.callback.LoadingCallback;
import app.text.filter.BanWordFilter;
import app.text.filter.ProhibitedWords;
import app.my.listener.ClubNameTextWatcher;
import app.my.listener.ClubNameFocusListener;
import app.my.listener.PrivacyCollectAgreeListener;
import app.my.listener.PrivacyCollectAgreeIndexZero;
import app.my.listener.PrivacyCollectAgreeIndexOne;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_NickName_Duplicated;

/**
 * Screen state lives in public fields; the nested check task reads and writes nickNameStatus,
 * hasTypedNickname and nicknameEdit directly on the owning instance.
 */
public class MyChannelInfoModify extends MLContent_Loading{

    public View contentView = null;
    public TextView nicknameTitleText = null;
    public CommonEditText nicknameEdit = null;
    public TextView nicknameWarnText = null;
    public TextView introTitleText = null;
    public CommonEditText introEdit = null;
    public TextView personalTitleText = null;
    public TextView birthText = null;
    public CommonRadioGroupLayout genderRadioGroup = null;
    public LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem[] genderItems = null;

    /**
     * Written by ClubNameCheckTask in the background and read in its post-execute step; its
     * message decides whether the nickname warning is shown.
     */
    public NickNameStatus nickNameStatus = NickNameStatus.S0_Initial;
    /**
     * Decides how an empty nickname is reported: false yields S0 (no warning), true yields S2
     * (prompt to type a nickname).
     */
    public boolean hasTypedNickname = false;

    public MyInfoPresenter aPresenter = null;

    /**
     * onFocusChange does nothing here; the class is used as the handle through which the static
     * ClubNameCheckTask reaches the owning screen via getOwner.
     */
    public class NicknameFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }

        // Screen that owns this listener, used by the nickname check task
        public MyChannelInfoModify getOwner() {
            return MyChannelInfoModify.this;
        }
    }

    public MyChannelInfoModify() {
    }

    /**
     * Links the presenter back to this screen through loadingView, which saveProfile passes to
     * callback.onFailed when there is no network.
     */
    public MyChannelInfoModify(MyInfoPresenter presenter) {
        super();
        this.aPresenter = presenter;
        presenter.loadingView = this;
    }

    /**
     * Stays null until a date is picked, in which case getBirthday sends an empty SNDate.
     */
    public JMDate birthDate = null;

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // The picker's month is zero-based; it is kept one-based here like the stored
            // birthday, and showDatePicker converts it back for DatePickerDialog.
            birthYear = year;
            birthMonth = month + 1;
            birthDay = day;

            // JMDate also gets the one-based month, so picking March (picker month 2) stores 3 in
            // both birthMonth and birthDate.
            month++;

            if(birthDate == null){
                birthDate = new JMDate();
            }
            birthDate.setYear(year);
            birthDate.setMonth(month);
            birthDate.setDayOfMonth(day);

            // After a pick the text uses Tool_App.formatDateTime, while the initial text in
            // on0Create uses the plain "y.m.d" pattern.
            birthText.setText(Tool_App.formatDateTime(birthDate, false));
        }
    };

    /**
     * Seeded from the stored birthday in on0Create and updated by onDateSet; showDatePicker opens
     * at this date.
     */
    public int birthYear, birthMonth, birthDay;

    /**
     * Selecting a gender requires agreement to optional privacy collection; without it a consent
     * dialog is shown, and its listener is built with this screen. Index 0 maps to "M" in
     * saveProfile.
     */
    public void onMaleOptionClick(View view) {
        if(!Manager_User.userData.mUser.mIsAgree_OptionalPrivacyCollect) {
            DialogOptionalPrivacyCollect dialog = new DialogOptionalPrivacyCollect(getMLContent());
            dialog.listener = new PrivacyCollectAgreeIndexZero(this);
            dialog.show();
        } else {
            genderRadioGroup.setSelectIndex(0);
        }
    }

    /**
     * Same gating as the male option, for index 1, which saveProfile sends as "W".
     */
    public void onFemaleOptionClick(View view) {
        if(!Manager_User.userData.mUser.mIsAgree_OptionalPrivacyCollect) {
            DialogOptionalPrivacyCollect dialog = new DialogOptionalPrivacyCollect(getMLContent());
            dialog.listener = new PrivacyCollectAgreeIndexOne(this);
            dialog.show();
        } else {
            genderRadioGroup.setSelectIndex(1);
        }
    }

    /**
     * Without privacy consent the date picker is not opened directly; the consent dialog's
     * listener receives this screen instead.
     */
    public void onBirthClick(View view) {
        if(!Manager_User.getUser().mIsAgree_OptionalPrivacyCollect) {
            DialogOptionalPrivacyCollect dialog = new DialogOptionalPrivacyCollect(getMLContent());
            dialog.setListener(new PrivacyCollectAgreeListener(this));
            dialog.show();
        } else {
            showDatePicker();
        }
    }

    /**
     * Collects the current inputs and sends them as one JMM_User_Modify request. The callback's
     * onComplete stops loading, posts a my-info-changed refresh and pops this screen.
     * ModifyResultListener gets the presenter, the birthday and the callback, so it drives when
     * the callback runs.
     */
    public final void saveProfile() {
        MyInfoPresenter presenter = this.aPresenter;
        String nickname = getNickname();
        String introduction = getIntroduction();
        SNDate birthday = getBirthday();
        // Index 0 becomes "M", index 1 becomes "W", and any other index becomes an empty string.
        String gender = genderRadioGroup.getSelectedIndex() == 0 ? "M" : genderRadioGroup.getSelectedIndex() == 1 ? "W" : "";
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading content) {
                stopLoading();
                Tool_App.postRefreshContents(Tool_App.RefreshContents_MyInfoChanged);
                ContentStack.popContentWith(true);
            }
        };
        // With no network the request is not sent and onFailed receives the presenter's
        // loadingView, which the constructor set to this screen.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
        } else {
            JMM_User_Modify modify = new JMM_User_Modify();
            modify.Call_NickName = nickname;
            modify.Call_UserComment = introduction;
            modify.Call_BirthDay = birthday;
            modify.Call_Gender = gender;
            Tool_App.createJMMSender(modify).setResultListener(new MyInfoPresenter.ModifyResultListener(presenter, birthday, callback)).start();
        }
    }

    /**
     * Month is passed through as stored, already one-based from onDateSet; e.g. a picked
     * 1995-12-03 becomes SNDate(1995, 12, 3).
     */
    private SNDate getBirthday() {
        if(birthDate == null) {
            return new SNDate();
        } else {
            return new SNDate(birthDate.getYear(), birthDate.getMonth(), birthDate.getDayOfMonth());
        }
    }

    /**
     * Set to true by the check button when banned words are marked, and they block saveProfile.
     * introProhibited is cleared by the introduction TextWatcher on the next edit.
     */
    public Boolean nicknameProhibited = false;
    public Boolean introProhibited = false;

    /**
     * Each status carries the text shown under the nickname field. Only S0 and S1 have an empty
     * message, which hides the warning in task9_InPostExecute. Messages are read from the string
     * tables when the enum is first initialized.
     */
    public enum NickNameStatus{
        S0_Initial("")	// 아무 경고도 하지 않는다
        , S1_Valid("")
        , S2_NickName_TypeNickname	(My.Channel28.get())
        , S3_NickName_TooShort		(LSA.Error.NicknameTooShort.get())
        , S4_NickName_TooLong		(LSA.Error.NicknameTooLong.get())
        , S5_NickName_IsAlreadyRegistered		(LSA.Settings.NicknameIsAlreadyRegistered.get())
        , S9_NetworkError	(LSA.Error.NetworkIsNotAvailable.get())
        ;

        public String message;
        NickNameStatus(String _message){
            message = _message;
        }
    }

    @Override
    public void on0Create() {
        // The screen is built in three blocks in order: title bar, content views, then the
        // verification request.
        super.on0Create();
        {
            Manager_User.refreshUser();

            AnalyticsEvents.logScreenView("channel_my_user_information");

            TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
            titleBarLayout.setTitleText(LSA.Settings.ChangeMyProfile.get());
            titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.popContent();
                }
            });
            // The check button hides the keyboard, then runs banned-word marking on the nickname
            // and introduction Editables in the error colour before deciding whether to save.
            titleBarLayout.addCheckButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool_App.hideKeyboardForContent(MyChannelInfoModify.this.getMLContent());

                    if (BanWordFilter.INSTANCE.markBanWords(
                            ProhibitedWords.INSTANCE.loadWords(getRoot().getContext()),
                            getMLActivity().getResources().getColor(R.color.error_field_text),
                            nicknameEdit.getText()
                    )) {
                        // The prohibited-words message replaces whatever nickname status text was
                        // showing.
                        nicknameWarnText.setVisibility(View.VISIBLE);
                        nicknameProhibited = true;
                        nicknameWarnText.setText(
                                getMLActivity().getResources().getString(R.string.report_prohibited_words_msg)
                        );
                    }

                    // An empty introduction shows a toast with My.Channel30 (the same string used
                    // as the introduction hint) and never saves. Only length is checked, so an
                    // introduction of spaces counts as non-empty.
                    if (getIntroduction().length() > 0) {
                        if (BanWordFilter.INSTANCE.markBanWords(
                                ProhibitedWords.INSTANCE.loadWords(getRoot().getContext()),
                                getMLActivity().getResources().getColor(R.color.error_field_text),
                                introEdit.getText()
                        )) {
                            introProhibited = true;
                            JMProject_AndroidApp.toast(getMLActivity().getResources().getString(R.string.report_prohibited_words_msg));
                        }

                        // The trimmed nickname must be longer than 2 characters, the same bound
                        // the check task reports as too short; e.g. "ab" is silently not saved,
                        // while "abc" proceeds. nickNameStatus is not consulted here.
                        if (!nicknameProhibited && !introProhibited
                                && getNickname().length() > 2
                        ) {
                            saveProfile();
                        }
                    } else {
                        JMProject_AndroidApp.toast(My.Channel30.get());
                    }
                }
            });

            setTitleBar(titleBarLayout);
        }

        {
            // Inflated with attachToRoot false so the view can be looked up first and then added
            // to the root explicitly.
            contentView = ((LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_channel_info_modify, getRoot(), false);

            nicknameTitleText = contentView.findViewById(R.id.my_channel_info_modify_title_nickname_textview);
            nicknameEdit = contentView.findViewById(R.id.my_channel_info_modify_nickname_edittext);
            nicknameWarnText = contentView.findViewById(R.id.my_channel_info_modify_nickname_warn_textview);

            introTitleText = contentView.findViewById(R.id.my_channel_info_modify_title_introduction_textview);
            introEdit = contentView.findViewById(R.id.my_channel_info_modify_introduction_edittext);

            personalTitleText = contentView.findViewById(R.id.my_channel_info_modify_title_personal_textview);
            birthText = contentView.findViewById(R.id.my_channel_info_modify_birth_textview);

            genderRadioGroup = contentView.findViewById(R.id.my_channel_info_modify_gen_radiogroup);

            getRoot().addView(contentView);

            genderRadioGroup.setViewClass(new LoginJoinEmailGenderOption(getMLActivity()));
            // The item order fixes the index mapping used everywhere else: 0 is male, 1 is female.
            genderItems = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem[2];
            genderItems[0] = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem(My.Channel34.get(), (genView) -> this.onMaleOptionClick(genView));
            genderItems[1] = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem(My.Channel35.get(), (genView) -> this.onFemaleOptionClick(genView));
            genderRadioGroup.createItems(genderItems);

            nicknameTitleText.setText(My.Channel26.get());
            nicknameEdit.setHint(My.Channel27.get());

            introTitleText.setText(My.Channel29.get());
            introEdit.setHint(My.Channel30.get());
            // After a save attempt marked banned words, the first later edit strips the marking
            // spans and clears introProhibited, so the next check press runs the filter again.
            introEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (introProhibited) {
                        BanWordFilter.INSTANCE.removeBanWordSpans(editable);
                        introProhibited = false;
                    }
                }
            });

            personalTitleText.setText(My.Channel31.get());

            // presenter.userChannel must already be loaded. onPressed_Back compares against these
            // same values.
            nicknameEdit.setText(aPresenter.userChannel.mUser.mNickName);
            introEdit.setText(aPresenter.userChannel.mChannelComment);

            // The introduction is capped at 2000 characters while typing.
            InputFilter[] iF_Fill2 = new InputFilter[1];
            iF_Fill2[0] = new InputFilter.LengthFilter(2000);
            introEdit.setFilters(iF_Fill2);

            birthYear = Manager_User.userData.mUser.mBirthDay.getYear();
            birthMonth = Manager_User.userData.mUser.mBirthDay.getMonth();
            birthDay = Manager_User.userData.mUser.mBirthDay.getDayOfMonth();

            birthText.setHint(LSA2.Sign.Join22.get());

            // A stored birthday of 1000-1-1 is treated as unset, leaving the text empty so the
            // hint shows. Otherwise it is shown as e.g. "1990.5.7".
            if (birthYear == 1000 && birthMonth == 1 && birthDay == 1) {
                birthText.setText("");
            } else {
                birthText.setText(String.format("%d.%d.%d", birthYear, birthMonth, birthDay));
            }

            // Stored gender "M" selects index 0, and "F" or "W" selects index 1. Anything else
            // clears the selection.
            if(Manager_User.userData.mUser.mGender.equals("M")) {
                genderRadioGroup.setSelectIndex(0);

            } else if(Manager_User.userData.mUser.mGender.equals("F") || Manager_User.userData.mUser.mGender.equals("W")) {
                genderRadioGroup.setSelectIndex(1);

            } else {
                genderRadioGroup.setGenderEmptySelectIndex();
            }

            // Nickname input is limited to 20 characters plus the app's character filter for
            // nicknames.
            InputFilter[] iF_Fill = new InputFilter[2];
            iF_Fill[0] = new InputFilter.LengthFilter(20);
            iF_Fill[1] = Tool_App.lFilterForEnKorNum_NicknameCheck;
            nicknameEdit.setFilters(iF_Fill);
            // The watcher and focus listener are added after the initial setText, so filling in
            // the stored nickname does not trigger them.
            nicknameEdit.addTextChangedListener(new ClubNameTextWatcher(this));
            nicknameEdit.setOnFocusChangeListener(new ClubNameFocusListener(this));
        }

        {   // birth date and gender stay locked for verified users
            // Loading is stopped in the callback below, or at once when there is no network.
            startLoading();
            MyInfoPresenter presenter = this.aPresenter;
            LoadingCallback callback = new LoadingCallback() {
                        @Override
                        public void onComplete(boolean isSuccess, MLContent_Loading content) {
                            stopLoading();
                            // Verified users get a non-clickable birth text and disabled gender
                            // buttons. Others get a birth click handler that still goes through
                            // the privacy consent check in onBirthClick.
                            if(MyChannelInfoModify.this.aPresenter.userVerified) {
                                birthText.setOnClickListener(null);
                                birthText.setClickable(false);
                                genderRadioGroup.updateButtonClickable(false);
                                genderRadioGroup.checkOptionalPrivacy(false);

                            } else {
                                birthText.setOnClickListener(given0 -> {onBirthClick(given0);});
                                genderRadioGroup.updateButtonClickable(true);
                                genderRadioGroup.checkOptionalPrivacy(true);

                            }
                        }
                    };
            // Without network a toast is shown and loading stops, but the callback never runs, so
            // the birth text gets no click listener.
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                stopLoading();
                JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
            } else {
                // The callback runs through VerificationResultListener, and afterwards reads
                // aPresenter.userVerified to choose the locked or unlocked state.
                Tool_App.createJMMSender(new JMM_User_Verification_Get()).setResultListener(new MyInfoPresenter.VerificationResultListener(presenter, callback))
                        .start();
            }
        }
    }

    /**
     * Static entry point that opens the date picker for a given screen.
     */
    public static void openDatePicker(MyChannelInfoModify me) { me.showDatePicker(); }

    /**
     * DatePickerDialog takes a zero-based month, so birthMonth 1 (January) becomes 0. If the
     * stored birthday was the 1000-1-1 placeholder, the picker opens on that date.
     */
    public final void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.getMLActivity(), dateSetListener,
                birthYear, birthMonth - 1, birthDay);
        datePickerDialog.show();
    }

    /**
     * Trimmed, so leading and trailing spaces count neither toward the length checks nor in the
     * unchanged-value comparison on back.
     */
    public final String getNickname() {
        return nicknameEdit.getText().toString().trim();
    }

    /**
     * Not trimmed, unlike the nickname.
     */
    public final String getIntroduction() {
        return introEdit.getText().toString();
    }

    /**
     * Only the introduction and the trimmed nickname are compared with the loaded channel values;
     * birthday and gender changes do not trigger the prompt. Unchanged input pops at once.
     * Otherwise a confirm dialog pops the screen only when submitted. Returning true marks the
     * back press as handled either way.
     */
    @Override
    public boolean onPressed_Back() {
        DialogBasic dialog = null;

        if( aPresenter.userChannel.mChannelComment.equals(getIntroduction()) && aPresenter.userChannel.mUser.mNickName.equals(getNickname()) ) {
            ContentStack.popContentWith(true);
        } else {
            dialog = new DialogBasic(getMLContent());
            dialog.titleView.setText(Town.Feed13.get());
            dialog.setContentHtml(Common.Dialog4.get());
            dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
            dialog.submitButton.setText(Common.Dialog5.get());
            dialog.setOnSubmitListener(new OnDialogResultListener() {
                @Override
                public void onDialogResult(Dialog__Progenitor from) {
                    (( DialogBasic)from).dismiss();
                    ContentStack.popContentWith(true);
                }
            }).show();
        }

        return true;
    }

    @Override
    public void onRefreshContents(int requestCode, Object... args) {
        super.onRefreshContents(requestCode, args);
    }

    @Override
    public void reloadPage() {
        // Reloading here resubmits the current inputs through saveProfile rather than re-reading
        // the profile.
        super.reloadPage();

        saveProfile();
    }

    /**
     * Starts the nickname check (ClubNameCheckTask) for this screen, 1000 ms after the last edit.
     */
    public class ClubNameChecker extends NicknameFocusListener {
        /**
         * Passes itself as the focus listener so the task can reach the screen through getOwner;
         * the delay is handed to the task's superclass constructor.
         */
        public void runTask() {
            new ClubNameCheckTask(this, getMLContent(), 1000L).executeAsyncTask();
        }
    }

    /**
     * Static, so its only path to the screen is focusListener.getOwner().
     */
    public static class ClubNameCheckTask extends AsyncTask_IndeterminateProgress_OnMLContent
    {
        /** False keeps the progress overlay from showing (the pending overlay is dropped before it runs). */
        public boolean useLoading = true;

        @Override
        public void task1_InPreExecute() {
            super.task1_InPreExecute();
            if (!useLoading) removeOverlay();
        }

        public final MyChannelInfoModify.NicknameFocusListener focusListener;

        public ClubNameCheckTask(MyChannelInfoModify.NicknameFocusListener focusListener, MLContent content, long delay) {
            super(content, delay);
            this.focusListener = focusListener;
        }

        @Override
        public void task2_InBackground() throws Throwable {
            MyChannelInfoModify screen = focusListener.getOwner();
            String nickName = screen.nicknameEdit.getText().toString().trim();
            if(nickName.length() <= 0) {
                if(screen.hasTypedNickname == false) {
                    screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S0_Initial;
                } else {
                    screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S2_NickName_TypeNickname;
                }
            } else if( nickName.length() > 0 && nickName.length() <= 2 ) {
                screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S3_NickName_TooShort;
            } else if( nickName.length() > 20 ) {
                screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S4_NickName_TooLong;
            } else {
                // The duplicate check is sent synchronously on this background thread. A failed
                // call gives S9, a duplicate gives S5 and otherwise S1; e.g. a free name "singer1"
                // ends as S1 and hides the warning.
                JMM_User_SignUpCheck_NickName_Duplicated dup = new JMM_User_SignUpCheck_NickName_Duplicated();
                dup.Call_NickName = screen.nicknameEdit.getText().toString().trim();
                Tool_App.sendDefaultJMM(dup);
                if (dup.isSuccess() == false) {
                    screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S9_NetworkError;
                } else if (dup.Reply_IsDuplicated) {
                    screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S5_NickName_IsAlreadyRegistered;
                } else {
                    screen.nickNameStatus = MyChannelInfoModify.NickNameStatus.S1_Valid;
                }
            }
        }

        @Override
        public void task9_InPostExecute(Throwable throwable, boolean isCanceled) {
            super.task9_InPostExecute(throwable, isCanceled);
            if(isCanceled){
                return;
            }else if(throwable != null){
                JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                JMLog.uex(throwable);
            }else{
                MyChannelInfoModify screen = focusListener.getOwner();
                String message = screen.nickNameStatus.message;
                if(message.length() > 0){
                    screen.nicknameWarnText.setVisibility(View.VISIBLE);
                    screen.nicknameWarnText.setText(message);
                }else{
                    screen.nicknameWarnText.setVisibility(View.GONE);
                }
            }
        }
    }
}
