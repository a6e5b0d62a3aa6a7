/*
 * TextWatcher for PostingCommentEditor that acts only in afterTextChanged. It shares the editor's
 * prohibitedWordFound flag, which the editor sets and this watcher clears.
 */
package app.posting.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.sm1.EverySing.GNB00_Posting.PostingCommentEditor;

import app.text.filter.BanWordFilter;

/**
 * Watches the posting comment editor: the first edit after a ban-word warning removes the marks.
 */
public class CommentTextWatcher implements TextWatcher {
    public final PostingCommentEditor editor;

    public CommentTextWatcher(PostingCommentEditor editor) {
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
        // The flag gates the work, so the marks are stripped once per warning and ordinary edits
        // skip the filter.
        if (editor.prohibitedWordFound) {
            BanWordFilter.INSTANCE.removeBanWordSpans(editable);
            // Cleared after the removal, so later edits leave the text alone until the editor
            // raises the flag again.
            editor.prohibitedWordFound = false;
        }
    }
}
