/*
 * Checks an e-mail field on the background thread. The format is checked first; only a valid
 * format with checkDuplicate set leads to a blocking server call that decides the final state. The
 * state goes to setState, and for an unusable address the server's message goes to setStateText.
 */
package com.sm1.EverySing.lib.manager.textchecker;

import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_Email_Duplicated;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_TextChecker;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * E-mail field checker: format first, then (when asked) the server's duplicate check; the
 * result goes to setState, a taken address with the server's own message.
 */
public abstract class AbstractEmailChecker extends AbstractChecker {
    /**
     * When false, no server round trip is made and the format state alone is the result.
     */
    public final boolean checkDuplicate;

    public AbstractEmailChecker(boolean checkDuplicate) {
        this.checkDuplicate = checkDuplicate;
    }

    protected abstract void setState(Manager_TextChecker.Field_2Email_State state);
    protected abstract void setStateText(String text);
    protected abstract boolean isCheckOK();

    @Override
    public boolean checkInBackground(AsyncTaskIndeterminateDialog task) {
        String text = getText();
        SignUpFormState.EmailState state = SignUpRules.emailFormatState(text);
        String serverMessage = null;
        if (state == SignUpFormState.EmailState.S1_Valid && checkDuplicate) {
            JMM_User_SignUpCheck_Email_Duplicated jmm = new JMM_User_SignUpCheck_Email_Duplicated();
            jmm.Call_Email = text.trim();
            // The address is sent trimmed. A failed send or an unsuccessful reply reaches
            // emailServerState as false together with the reply's duplicate flag, and that call
            // picks the final state.
            state = SignUpRules.emailServerState(Tool_App.sendJMM(jmm) && jmm.isSuccess(), jmm.Reply_IsDuplicated);
            serverMessage = jmm.Reply_ZZ_ResultMessage;
        }
        setState(Manager_TextChecker.Field_2Email_State.valueOf(state.name()));
        // setStateText is called only after setState, and only for S4_Unusable with a non-empty
        // server message, so a format-only failure never gets server text.
        if (state == SignUpFormState.EmailState.S4_Unusable && serverMessage != null && serverMessage.length() > 0)
            setStateText(serverMessage);
        return state == SignUpFormState.EmailState.S1_Valid;
    }
}
