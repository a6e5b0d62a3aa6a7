/*
 * Trims the typed nickname and rates it with SignUpRules; any rating other than S1_Valid is set
 * and reported at once, and only a valid one goes to the server in the background. Subclasses
 * supply the text and receive the final state through setNickNameState, which on both paths runs
 * just before onValidationResult.
 */
package app.core.util.validator;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_NickName_Duplicated;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * Nickname field check of the sign-up form: length rules first, then the server's duplicate
 * check; then onValidationResult(false, false).
 */
public abstract class NicknameFieldValidator {
    public abstract MLContent getRootContent();
    public abstract String getInputText();
    public abstract void onValidationResult(boolean showToastOnFailure, boolean amendFormOnFailure);
    public abstract boolean isInputValid();
    public abstract void setNickNameState(SignUpFormState.NickNameState state);

    public void validate() {
        // A null input counts as empty text, and the trimmed value is the one both the rules and
        // the server request see.
        final String text = getInputText() == null ? "" : getInputText().trim();
        SignUpFormState.NickNameState state = SignUpRules.nickNameState(text);
        if (state != SignUpFormState.NickNameState.S1_Valid) {
            setNickNameState(state);
            onValidationResult(false, false);
            return;
        }
        // The request runs in task2_InBackground; its result is applied only in
        // task9_InPostExecute.
        new AsyncTask_Void() {
            SignUpFormState.NickNameState result;

            @Override
            public void task2_InBackground() throws Throwable {
                JMM_User_SignUpCheck_NickName_Duplicated jmm = new JMM_User_SignUpCheck_NickName_Duplicated();
                jmm.Call_NickName = text;
                // A failed send and an unsuccessful reply both count as unanswered, giving
                // S9_NetworkError, so Reply_IsDuplicated is read only from an answered reply.
                boolean answered = Tool_App.sendJMM(jmm) && jmm.isSuccess();
                result = !answered ? SignUpFormState.NickNameState.S9_NetworkError
                        : jmm.Reply_IsDuplicated ? SignUpFormState.NickNameState.S5_NickName_IsAlreadyRegistered
                        : SignUpFormState.NickNameState.S1_Valid;
            }

            @Override
            public void task9_InPostExecute(Throwable t, boolean cancelled) {
                // A thrown error, or a result the background step never set, falls back to
                // S9_NetworkError.
                setNickNameState(t != null || result == null ? SignUpFormState.NickNameState.S9_NetworkError : result);
                onValidationResult(false, false);
            }
        }.executeAsyncTask();
    }
}
