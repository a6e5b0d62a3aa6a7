/*
 * Checks that markBanWords finds listed words whatever their case, at their place in the original
 * text, and puts a BanWordSpan carrying the given color on each one. Its boolean result says
 * whether anything was marked. It also checks that removeBanWordSpans takes off only those marks
 * and leaves the text and other spans as they were. The word list comes from ProhibitedWords, read
 * from the assets of the application under test.
 */
package app.text.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

// The ban-word filter that comment, talk, description and club forms run before sending. It needs
// only the app's assets, so it runs on a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BanWordFilterTest {

    /**
     * Gets every BanWordSpan over the whole text, so the counts in these tests ignore spans of any
     * other type.
     */
    private static BanWordSpan[] marks(Editable text) {
        return text.getSpans(0, text.length(), BanWordSpan.class);
    }

    @Test
    public void commentWithAListedWordIsMarkedThenClearedOnEdit() {
        // The word list comes from the app's assets, as the editors load it.
        List<String> words = ProhibitedWords.INSTANCE.loadWords(RuntimeEnvironment.getApplication());
        // The asset list holds "badword" in lower case, so the match on "BadWord" below shows that
        // case is ignored.
        assertTrue(words.contains("badword"));

        Editable comment = new SpannableStringBuilder("nice song, BadWord!");
        assertTrue(BanWordFilter.INSTANCE.markBanWords(words, 0xffe53935, comment));
        BanWordSpan[] found = marks(comment);
        assertEquals(1, found.length);
        // "nice song, " is 11 chars, so the mark starts at 11 and ends at 18, after the 7 letters
        // of "BadWord", which leaves the "!" unmarked.
        assertEquals(11, comment.getSpanStart(found[0]));
        assertEquals(18, comment.getSpanEnd(found[0]));
        // The color passed to markBanWords is stored on the span unchanged.
        assertEquals(0xffe53935, found[0].getColor());

        BanWordFilter.INSTANCE.removeBanWordSpans(comment);
        assertEquals(0, marks(comment).length);
        // Removing the marks leaves the characters as they were.
        assertEquals("nice song, BadWord!", comment.toString());
    }

    @Test
    public void everyOccurrenceIsMarkedWithoutOverlap() {
        Editable text = new SpannableStringBuilder("aaa spam SPAM");
        // Three marks: "aa" at 0-2 but not again at 1-3, which would overlap it, then "spam" at
        // 4-8 and "SPAM" at 9-13.
        assertTrue(BanWordFilter.INSTANCE.markBanWords(Arrays.asList("aa", "spam"), 1, text));
        // "aa" in "aaa" is marked once (0-2); both spellings of "spam" are marked.
        assertEquals(3, marks(text).length);
    }

    @Test
    public void wordAfterDottedCapitalIIsMarkedWhereItStands() {
        // Lowering the whole text turns the dotted capital I into two chars.
        Editable text = new SpannableStringBuilder("\u0130zmir rude");
        assertTrue(BanWordFilter.INSTANCE.markBanWords(Arrays.asList("rude"), 1, text));
        BanWordSpan[] found = marks(text);
        assertEquals(1, found.length);
        // In the original text "İzmir" is 5 chars and the space is at 5, so "rude" spans 6-10. An
        // offset taken from the lowered text would be one char later.
        assertEquals(6, text.getSpanStart(found[0]));
        assertEquals(10, text.getSpanEnd(found[0]));
    }

    @Test
    public void cleanTextAndEmptyWordsMarkNothing() {
        Editable text = new SpannableStringBuilder("hello there");
        // The empty word in the list is not matched against the text, so the call returns false
        // and adds no span.
        assertFalse(BanWordFilter.INSTANCE.markBanWords(Arrays.asList("", "rude"), 1, text));
        assertEquals(0, marks(text).length);

        Editable blank = new SpannableStringBuilder("   ");
        // A list word made only of a space marks nothing, even in text that is nothing but spaces.
        assertFalse(BanWordFilter.INSTANCE.markBanWords(Arrays.asList(" "), 1, blank));
    }

    @Test
    public void removingMarksKeepsOtherSpans() {
        Editable text = new SpannableStringBuilder("rude words");
        // StyleSpan(1) is bold (Typeface.BOLD), here placed over "words" at 5-10 with flags 0.
        StyleSpan bold = new StyleSpan(1);
        text.setSpan(bold, 5, 10, 0);
        BanWordFilter.INSTANCE.markBanWords(Arrays.asList("rude"), 1, text);

        BanWordFilter.INSTANCE.removeBanWordSpans(text);

        assertEquals(0, marks(text).length);
        // Only BanWordSpan marks are removed, so the bold span is still there.
        assertEquals(1, text.getSpans(0, text.length(), StyleSpan.class).length);
    }
}
