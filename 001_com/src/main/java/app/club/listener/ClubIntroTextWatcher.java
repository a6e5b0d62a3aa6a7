/*
 * Removes ban-word marks from the club introduction editor on the first edit after it flags a
 * prohibited word, then resets the flag so that later edits leave the text alone.
 */
package app.club.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.sm1.EverySing.GNB04_Town.ClubManageChangeIntroduction;

import app.text.filter.BanWordFilter;

/**
 * Watches the club introduction editor: the first edit after a ban-word warning removes the marks.
 */
public class ClubIntroTextWatcher implements TextWatcher {
    public final ClubManageChangeIntroduction editor;

    public ClubIntroTextWatcher(ClubManageChangeIntroduction editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The flag belongs to the editor screen, which sets it; this watcher only clears it.
        if (editor.hasProhibitedWord) {
            BanWordFilter.INSTANCE.removeBanWordSpans(editable);
            editor.hasProhibitedWord = false;
        }
    }
}
