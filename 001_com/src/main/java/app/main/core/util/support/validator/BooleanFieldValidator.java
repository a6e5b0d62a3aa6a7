/*
 * Rates the typed address with SignUpRules.emailFormatState; if it fails, or checkDuplicate is
 * false, that state is set and reported at once. Otherwise the trimmed address goes to the server
 * in the background, and SignUpRules.emailServerState turns the reply into the state. On every
 * path setEmailState runs before onCheckResult.
 */
package app.main.core.util.support.validator;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_Email_Duplicated;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * E-mail field check: sets the field's EmailState from the typed text (and, when asked, from the
 * server's duplicate check), then reports through onCheckResult.
 */
public abstract class BooleanFieldValidator {
    /** True also asks the server whether the address is already registered. */
    public final boolean checkDuplicate;

    public BooleanFieldValidator(boolean checkDuplicate) {
        this.checkDuplicate = checkDuplicate;
    }

    public abstract MLContent getRootContent();
    public abstract String getInputText();
    public abstract void onCheckResult(boolean showToast, boolean forced);
    public abstract void setEmailState(SignUpFormState.EmailState state);
    public abstract void setStateText(String text);

    public void validate() {
        // The format rule sees the untrimmed text; only the server request trims it.
        final String text = getInputText();
        SignUpFormState.EmailState state = SignUpRules.emailFormatState(text);
        if (state != SignUpFormState.EmailState.S1_Valid || !checkDuplicate) {
            setEmailState(state);
            onCheckResult(false, false);
            return;
        }
        new AsyncTask_Void() {
            SignUpFormState.EmailState result;
            // Kept as a field so task9_InPostExecute can read the server's reply message after the
            // background step.
            JMM_User_SignUpCheck_Email_Duplicated jmm = new JMM_User_SignUpCheck_Email_Duplicated();

            @Override
            public void task2_InBackground() throws Throwable {
                jmm.Call_Email = text.trim();
                // A failed send and an unsuccessful reply are both passed as false;
                // Reply_IsDuplicated is passed either way.
                result = SignUpRules.emailServerState(Tool_App.sendJMM(jmm) && jmm.isSuccess(), jmm.Reply_IsDuplicated);
            }

            @Override
            public void task9_InPostExecute(Throwable t, boolean cancelled) {
                // A thrown error, or a result the background step never set, becomes
                // S9_NetworkError.
                setEmailState(t != null || result == null ? SignUpFormState.EmailState.S9_NetworkError : result);
                // Runs after setEmailState, so a non-empty server message is the text left showing
                // for S4_Unusable.
                if (result == SignUpFormState.EmailState.S4_Unusable && jmm.Reply_ZZ_ResultMessage != null && jmm.Reply_ZZ_ResultMessage.length() > 0)
                    setStateText(jmm.Reply_ZZ_ResultMessage);
                onCheckResult(false, false);
            }
        }.executeAsyncTask();
    }
}
