/*
 * Checks CommentTextWatcher.afterTextChanged against the editor's prohibitedWordFound flag. The
 * BanWordSpan marks left by BanWordFilter.markBanWords are removed only when the flag is set, and
 * the flag is then cleared, so a later edit leaves the text alone.
 */
package app.posting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.sm1.EverySing.GNB00_Posting.PostingCommentEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.text.filter.BanWordFilter;
import app.text.filter.BanWordSpan;

// Comment editing: after a ban-word warning the next edit clears the marks so the user can resend.
@RunWith(RobolectricTestRunner.class)
public class CommentTextWatcherTest {

    /**
     * Counts BanWordSpan marks over the whole text.
     */
    private static int marks(Editable text) {
        return text.getSpans(0, text.length(), BanWordSpan.class).length;
    }

    @Test
    public void editAfterAWarningClearsTheMarksOnce() {
        PostingCommentEditor editor = new PostingCommentEditor();
        Editable comment = new SpannableStringBuilder("what a rude song");
        // markBanWords marks "rude" in the comment and returns true, and that result becomes the
        // editor's flag.
        editor.prohibitedWordFound = BanWordFilter.INSTANCE.markBanWords(Arrays.asList("rude"), 1, comment);
        assertTrue(editor.prohibitedWordFound);

        // The watcher runs on the same Editable, so the removed marks can be counted there.
        new CommentTextWatcher(editor).afterTextChanged(comment);

        assertEquals(0, marks(comment));
        assertFalse(editor.prohibitedWordFound);
    }

    @Test
    public void editWithoutAWarningLeavesTheTextAlone() {
        PostingCommentEditor editor = new PostingCommentEditor();
        Editable comment = new SpannableStringBuilder("what a rude song");
        // The marks are made but the return value is not stored, so the editor's flag keeps its
        // initial value.
        BanWordFilter.INSTANCE.markBanWords(Arrays.asList("rude"), 1, comment);

        new CommentTextWatcher(editor).afterTextChanged(comment);

        // No warning was shown, so the watcher does not touch the marks.
        assertEquals(1, marks(comment));
    }
}
