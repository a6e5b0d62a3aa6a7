/*
 * Turns the name text from getText() into a SignUpRules state in the background, maps it by
 * constant name onto Field_4UserName_State for the subclass's setState, and reports whether it is
 * S1_Valid.
 */
package com.sm1.EverySing.lib.manager.textchecker;

import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.lib.manager.Manager_TextChecker;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * Name field checker: a blank name is S2_TooShort.
 */
public abstract class AbstractUserNameChecker extends AbstractChecker {
    protected abstract void setState(Manager_TextChecker.Field_4UserName_State state);

    @Override
    public boolean checkInBackground(AsyncTaskIndeterminateDialog task) {
        SignUpFormState.UserNameState state = SignUpRules.userNameState(getText());
        // valueOf throws IllegalArgumentException if the rule's state name has no constant of the
        // same name here.
        setState(Manager_TextChecker.Field_4UserName_State.valueOf(state.name()));
        return state == SignUpFormState.UserNameState.S1_Valid;
    }
}
