/*
 * Removes ban-word marks from the club comment editor on the first edit after it flags a
 * prohibited word, then resets the flag so that later edits leave the text alone.
 */
package app.club.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.sm1.EverySing.GNB04_Town.ClubCommentEditor;

import app.text.filter.BanWordFilter;

/**
 * Watches the club comment editor: the first edit after a ban-word warning removes the marks.
 */
public class CommentTextWatcher implements TextWatcher {
    public final ClubCommentEditor editor;

    public CommentTextWatcher(ClubCommentEditor editor) {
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
        // The flag belongs to the comment editor, which sets it; this watcher only clears it.
        if (editor.prohibitedWordDetected) {
            BanWordFilter.INSTANCE.removeBanWordSpans(editable);
            editor.prohibitedWordDetected = false;
        }
    }
}
