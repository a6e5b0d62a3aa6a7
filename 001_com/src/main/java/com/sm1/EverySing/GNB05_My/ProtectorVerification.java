/*
 * Collects a guardian's name and email for an underage user, with a confirmation toggle and a
 * verify button, as a step in the mode passed in the extras. on0Create first checks the extras and
 * ends the activity with RESULT_CANCELED when they are missing or incomplete. Only then does it
 * build the title bar, inflate the form and attach listener objects that are each given this page.
 * The two inner checkers read their edit texts, store results in the shared verificationState and
 * show or hide warnings. verificationState.mIsCheckOK keeps one pass flag per field, keyed by the
 * EditText id.
 */
package com.sm1.EverySing.GNB05_My;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;

import app.main.core.listener.ProtectorNameTextWatcher;
import app.my.listener.ProtectorEmailFocusValidator;
import app.main.core.listener.ProtectorEmailTextWatcher;
import app.my.listener.ProtectorNameFocusValidator;
import app.my.listener.ProtectorNextStepClickListener;
import app.my.listener.ProtectorVerificationHolder;
import app.my.listener.ToggleSelectedClickListener;
import app.analytics.AnalyticsEvents;
import app.analytics.SignUpFormState;
import app.main.core.util.support.validator.BooleanFieldValidator;
import app.main.core.util.support.validator.NameFieldValidator;

import java.util.HashMap;

/**
 * Protector 성년자 인증 페이지
 */
public class ProtectorVerification extends MLContent_Loading {

    /** 대회 참가 신청 */
    public static final int MODE_JOIN_CONTEST   = 1;
    /** 탬버린 구매 */
    public static final int MODE_BUY_TAMBOURINE = 2;

    public static final String RESULT_PROTECTOR_HISTORY_UUID = "protectorHistoryUUID";
    public static final String EXTRA_KEY_MODE      = "mode";
    public static final String EXTRA_KEY_CONTEST_UUID       = "contestUUID";

    /**
     * Zero means no mode has been read yet; on0Create only continues with a positive value.
     */
    public int mode = 0;
    /**
     * Set only in MODE_JOIN_CONTEST; in other modes it stays at zero.
     */
    public long contestUUID;

    public TextView    tvProtectorInfo;
    public EditText    etProtectorName;
    public TextView    tvProtectorNameWarn = null;
    public EditText    etProtectorEmail;
    public TextView    tvProtectorEmailWarn = null;
    public LinearLayout  llCBProtectorConfirm;
    public TextView    tvCBProtectorConfirm;
    public TextView    tvProtectorConfirmInfo;
    public TextView    btnVerification;

    public String protectorUUID;
    public String protectorInfoText;
    public String protectorHistoryUUID;

    public SignUpFormState verificationState = null;
    public ProtectorNameChecker nameChecker = null;
    public ProtectorEmailChecker emailChecker = null;
    public ProtectorVerificationHolder protectorRequest;
    public PreferenceManager.OnActivityResultListener activityResultListener = null;

    /**
     * Null when the no-argument constructor is used, and on0Create then cancels the page at once.
     */
    public HashMap<String, Object> aExtras;

    public ProtectorVerification() {
    }

    public ProtectorVerification(HashMap<String, Object> aExtras) {
        this.aExtras = aExtras;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        /*******************************************************/
        /******  전달받은 Extra 값을 검증한다.  ******/
        /*******************************************************/
        if (aExtras != null) {
            // Accepted cases are {mode: 1, contestUUID: n}, or mode 2 or any other positive mode.
            // A missing mode key, mode 0 or below, join-contest mode without a contest id, or null
            // extras all call finishWithCancel and return before any view is built. The casts
            // unbox the stored objects, so the values must be stored as Integer and Long or the
            // cast throws.
            if (aExtras.containsKey(EXTRA_KEY_MODE)) {
                mode = (int)aExtras.get(EXTRA_KEY_MODE);
                if (mode > 0) {
                    if (mode == MODE_JOIN_CONTEST) {
                        if (aExtras.containsKey(EXTRA_KEY_CONTEST_UUID)) {
                            contestUUID = (long)aExtras.get(EXTRA_KEY_CONTEST_UUID);
                            AnalyticsEvents.logScreenView("contest_apply_step4-1_parents_info");
                        }
                        else {
                            finishWithCancel();
                            return;
                        }
                    }

                    // Made for every accepted mode, before the form views exist.
                    protectorRequest = new ProtectorVerificationHolder(this);
                }
                else {
                    finishWithCancel();
                    return;
                }
            }
            else {
                finishWithCancel();
                return;
            }
        }
        else {
            finishWithCancel();
            return;
        }

        // 변수 선언
        verificationState = new SignUpFormState();

        // The checkers are created after verificationState because their onCheckResult methods
        // read and write it.
        this.nameChecker = new ProtectorNameChecker(this.getMLContent());
        this.emailChecker = new ProtectorEmailChecker(this.getMLContent());

        /////////////////////////////////////////////////
        //////////////// TitleBar 설정 //////////////////
        /////////////////////////////////////////////////
        TitleBarLayout2 aTitle = new TitleBarLayout2(this.getMLActivity());
        // Both the title's back action and the right close button call close, which cancels the
        // activity the same way a failed extras check does. setButtons is called twice in this
        // chain, first with RIGHT_CLOSE and then with NO_ITEM.
        aTitle.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close(ProtectorVerification.this);
                    }
                })
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.RIGHT_CLOSE)
                .setRightCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close(ProtectorVerification.this);
                    }
                })
                .setTitleText(LSA2.Contest.Join20.get())
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM)
                .setUseHistoryController(false);

        getRoot().addView(aTitle);

        /////////////////////////////////////////////////
        ////////////////// Layout 설정 //////////////////
        /////////////////////////////////////////////////
        LayoutInflater aLI = (LayoutInflater) this.getMLActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot set to false and added on the next line, so the root still
        // supplies layout parameters for the inflated view.
        View aMainView = aLI.inflate(R.layout.layout_protector_verification, getRoot(), false);

        getRoot().addView(aMainView);

        tvProtectorInfo = (TextView) aMainView.findViewById(R.id.protector_info_tv);

        etProtectorName = (EditText) aMainView.findViewById(R.id.protector_name_et);
        tvProtectorNameWarn = (TextView) aMainView.findViewById(R.id.protector_name_warn_tv);

        etProtectorEmail = (EditText) aMainView.findViewById(R.id.protector_email_et);
        tvProtectorEmailWarn = (TextView) aMainView.findViewById(R.id.protector_email_warn_tv);

        llCBProtectorConfirm = (LinearLayout) aMainView.findViewById(R.id.protector_confirm_checkbox_ll);
        tvCBProtectorConfirm = (TextView) aMainView.findViewById(R.id.protector_confirm_checkbox_tv);

        tvProtectorConfirmInfo = (TextView) aMainView.findViewById(R.id.protector_confirm_info_tv);
        btnVerification = (TextView) aMainView.findViewById(R.id.protector_verification_btn_tv);

        // 문구 설정
        tvProtectorInfo.setText(LSA2.Contest.Apply15.get());
        etProtectorName.setHint(LSA2.Contest.Join15.get());
        etProtectorEmail.setHint(LSA2.Contest.Join16.get());
        tvCBProtectorConfirm.setText(LSA2.Contest.Join17.get());
        tvProtectorConfirmInfo.setText(LSA2.Contest.Join18_1.get());
        btnVerification.setText(LSA2.Contest.Join19.get());

        // Click Listener, Focus Listener, Text Change Listener 설정
        etProtectorName.addTextChangedListener(new ProtectorNameTextWatcher(this));
        // Each edit text gets both a text watcher and a focus validator. All the listener objects
        // receive this page, so they can reach its public fields and checkers.
        etProtectorName.setOnFocusChangeListener(new ProtectorNameFocusValidator(this));

        etProtectorEmail.addTextChangedListener(new ProtectorEmailTextWatcher(this));
        etProtectorEmail.setOnFocusChangeListener(new ProtectorEmailFocusValidator(this));

        // The confirm row starts unselected before its toggle listener is attached.
        llCBProtectorConfirm.setSelected(false);
        llCBProtectorConfirm.setOnClickListener(new ToggleSelectedClickListener(this));
        btnVerification.setOnClickListener(new ProtectorNextStepClickListener(this));

        // Both fields start as not passed. isCheckOK reads these entries, so they must be present
        // before it is called.
        verificationState.mIsCheckOK.put(etProtectorName.getId(), false);
        verificationState.mIsCheckOK.put(etProtectorEmail.getId(), false);
    }

    /**
     * Sets RESULT_CANCELED before finishing so the caller receives a cancel result; every early
     * exit in this class goes through here.
     */
    public final void finishWithCancel() {
        getMLActivity().setResult(Activity.RESULT_CANCELED);
        getMLActivity().finish();
    }

    /**
     * Static wrapper used by both title bar click listeners.
     */
    public static void close(ProtectorVerification aThis) {
        aThis.finishWithCancel();
    }

    /**
     * Name validator whose outcome is held in verificationState.mState_UserName. setUserNameState
     * replaces that state, and onCheckResult reads it.
     */
    public class ProtectorNameChecker extends NameFieldValidator {

        public MLContent aRootMLContent = null;

        public ProtectorNameChecker(MLContent aRootMLContent) {
            this.aRootMLContent = aRootMLContent;
        }

        @Override
        public MLContent getRootContent() {
            return this.aRootMLContent;
        }

        @Override
        public String getInputText() {
            return etProtectorName.getText().toString();
        }

        @Override
        public void onCheckResult(boolean showToast, boolean forced) {
            // An empty state text means the name passed: the warning is hidden and the flag
            // becomes true. Any other text is shown as the warning, except "INIT", which shows the
            // too-short message instead. With showToast the raw state text is also toasted, and
            // focus is cleared and requested again on the field.
            SignUpFormState.UserNameState aUserNameState = verificationState.mState_UserName;
            String aUserNameStr = aUserNameState.mText;

            boolean aIsEmpty = aUserNameStr.isEmpty();
            if(aIsEmpty){
                tvProtectorNameWarn.setVisibility(View.GONE);
            }else{
                tvProtectorNameWarn.setVisibility(View.VISIBLE);
                if(aUserNameStr.equalsIgnoreCase("INIT")){
                    tvProtectorNameWarn.setText(SignUpFormState.UserNameState.S2_TooShort.mText);
                }else{
                    tvProtectorNameWarn.setText(aUserNameStr);
                }

                if(showToast){
                    JMProject_AndroidApp.toastL(aUserNameStr);

                    etProtectorName.clearFocus();
                    etProtectorName.requestFocus();

                }
            }
            // Stores true only for an empty state text, so a field counts as passed exactly when
            // there is no message for it.
            verificationState.mIsCheckOK.put(etProtectorName.getId(), aIsEmpty);
        }

        @Override
        public void setUserNameState(SignUpFormState.UserNameState aState) {
            verificationState.mState_UserName = aState;
        }
    }

    /**
     * Follows the same flow as the name checker but for the email field, built with false passed
     * to the BooleanFieldValidator constructor.
     */
    public class ProtectorEmailChecker extends BooleanFieldValidator {

        public MLContent rootContent = null;

        public ProtectorEmailChecker(MLContent aContent) {
            super(false);
            this.rootContent = aContent;
        }

        @Override
        public MLContent getRootContent() {
            return this.rootContent;
        }

        @Override
        public String getInputText() {
            return etProtectorEmail.getText().toString();
        }

        @Override
        public void onCheckResult(boolean showToast, boolean forced) {

            SignUpFormState.EmailState aState = verificationState.mState_Email;
            String aStateStr = aState.mText;

            boolean aIsEmpty = aStateStr.isEmpty();
            if (aIsEmpty) {
                tvProtectorEmailWarn.setVisibility(View.GONE);
            } else {
                tvProtectorEmailWarn.setVisibility(View.VISIBLE);
                if (aStateStr.equalsIgnoreCase("INIT")) {
                    tvProtectorEmailWarn.setText(SignUpFormState.EmailState.S2_TooShort.mText);
                } else {
                    tvProtectorEmailWarn.setText(aStateStr);
                }

                if (showToast) {
                    JMProject_AndroidApp.toastL(aStateStr);
                    // The refocus is posted to run later, while the name checker refocuses at
                    // once.
                    JMProject_AndroidApp.post(new Runnable() {
                        @Override
                        public void run() {
                            etProtectorEmail.clearFocus();
                            etProtectorEmail.requestFocus();
                        }
                    });
                }
            }

            // As with the name, true only when the state text is empty.
            verificationState.mIsCheckOK.put(etProtectorEmail.getId(), aIsEmpty);
        }

        @Override
        public void setEmailState(SignUpFormState.EmailState aState) {
            verificationState.mState_Email = aState;
        }

        @Override
        public void setStateText(String aText) {
            // Changes the text on whichever state object mState_Email currently holds.
            verificationState.mState_Email.mText = aText;
        }

        /**
         * Returns the email flag written by onCheckResult; it is false until the first check
         * because of the entry set in on0Create.
         */
        public boolean isCheckOK() {
            return verificationState.mIsCheckOK.get(etProtectorEmail.getId());
        }
    }
}
