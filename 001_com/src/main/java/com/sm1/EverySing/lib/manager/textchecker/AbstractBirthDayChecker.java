/*
 * Turns the birthday text from getText() into a SignUpRules state in the background, maps that
 * state by constant name onto the text checker's birthday state for the subclass's setState, and
 * reports whether it is S1_Valid.
 */
package com.sm1.EverySing.lib.manager.textchecker;

import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.lib.manager.Manager_TextChecker;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * Birthday field checker: no date is S2_TooShort.
 */
public abstract class AbstractBirthDayChecker extends AbstractChecker {
    protected abstract void setState(Manager_TextChecker.Field_5BirthDay_State state);

    @Override
    public boolean checkInBackground(AsyncTaskIndeterminateDialog task) {
        SignUpFormState.BirthdayState state = SignUpRules.birthdayState(getText());
        // Enum.valueOf matches by constant name and throws IllegalArgumentException when the name
        // has no counterpart in Field_5BirthDay_State.
        setState(Manager_TextChecker.Field_5BirthDay_State.valueOf(state.name()));
        return state == SignUpFormState.BirthdayState.S1_Valid;
    }
}
