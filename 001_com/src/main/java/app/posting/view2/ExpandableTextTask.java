/*
 * Shortens a long posting text to three lines plus the view's descriptionText, and turns that
 * appended text into a tappable span. It is a Runnable meant to run once the text view is laid
 * out. It reads the visible end of the third line and rebuilds a SpannableString. When the result
 * still wraps past three lines, it cuts as many more characters as descriptionText has and tries
 * once more. The two attempts expand differently when tapped: the first restores fullText, the
 * second shows prefix and suffix joined by a space.
 */
package app.posting.view2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.sm1.EverySing.GNB00_Posting.view.PartAndDescriptionTextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class ExpandableTextTask implements Runnable {
    public final PartAndDescriptionTextView textView;
    public final String fullText;
    /**
     * prefix is assumed to start fullText: its length marks the range that gets the
     * font_common_fo16 size and color.
     */
    public final String prefix;
    public final String suffix;

    public ExpandableTextTask(PartAndDescriptionTextView textView, String fullText, String prefix, String suffix) {
        this.textView = textView;
        this.fullText = fullText;
        this.prefix = prefix;
        this.suffix = suffix;

    }

    @Override
    public void run() {
        // getLineCount() is 0 while the view has no layout, so the task does nothing before
        // layout; once this check passes, getLayout() is set.
        if (textView.getLineCount() > 3) {
            String aWholeText = null;
            // This is the offset just past the last visible character of the third line (index 2).
            // Example: a fullText of 200 chars, a third line ending at 90 and a descriptionText of
            // 6 chars give 96 chars, with the span on 90 to 96.
            int aPositionFormat = textView.getLayout().getLineVisibleEnd(2);
            aWholeText = fullText.substring(0, aPositionFormat);
            aWholeText += textView.descriptionText;

            SpannableString aSpannableText = new SpannableString(aWholeText);
            if (prefix != null) {
                AbsoluteSizeSpan aSizeSpan = new AbsoluteSizeSpan((int) textView.getContext().getResources().getDimension(R.dimen.font_common_fo16));
                aSpannableText.setSpan(aSizeSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan aColorSpan = new ForegroundColorSpan(Tool_App.getCompatColor(textView.getContext(), R.color.font_common_fo16));
                aSpannableText.setSpan(aColorSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ClickableSpan aClickableTextSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    textView.setText(fullText);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Not calling the super method keeps the span from taking the default link
                    // color and underline; only posting_read_more is applied.
                    ds.setColor(Tool_App.getCompatColor(textView.getContext(), R.color.posting_read_more));
                }
            };
            aSpannableText.setSpan(aClickableTextSpan, aSpannableText.length() - textView.descriptionText.length(),
                    aSpannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(aSpannableText);

            // Once the span text is appended, the text can still wrap past three lines. In the
            // example, the retry keeps 84 chars plus the 6, with the span on 84 to 90. The offset
            // must be at least descriptionText.length(), or substring throws.
            if (textView.getLineCount() > 3) {
                aWholeText = fullText.substring(0, aPositionFormat - textView.descriptionText.length());
                aWholeText += textView.descriptionText;

                aSpannableText = new SpannableString(aWholeText);

                if (prefix != null) {
                    AbsoluteSizeSpan aSizeSpan = new AbsoluteSizeSpan((int) textView.getContext().getResources().getDimension(R.dimen.font_common_fo16));
                    aSpannableText.setSpan(aSizeSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan aColorSpan = new ForegroundColorSpan(Tool_App.getCompatColor(textView.getContext(), R.color.font_common_fo16));
                    aSpannableText.setSpan(aColorSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                aClickableTextSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        SpannableStringBuilder aSpannableTitle = null;
                        if (prefix != null) {

                            aSpannableTitle = new SpannableStringBuilder(prefix + " " + suffix);
                            AbsoluteSizeSpan aSizeSpan = new AbsoluteSizeSpan((int) textView.getContext().getResources().getDimension(R.dimen.font_common_fo16));
                            aSpannableTitle.setSpan(aSizeSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan aColorSpan = new ForegroundColorSpan(Tool_App.getCompatColor(textView.getContext(), R.color.font_common_fo16));
                            aSpannableTitle.setSpan(aColorSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            aSpannableTitle = new SpannableStringBuilder(suffix);
                        }

                        textView.setText(aSpannableTitle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Tool_App.getCompatColor(textView.getContext(), R.color.posting_read_more));
                    }
                };
                aSpannableText.setSpan(aClickableTextSpan, aSpannableText.length()
                                - textView.descriptionText.length(),
                        aSpannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(aSpannableText);
            }
            // A ClickableSpan only receives taps when the view uses a LinkMovementMethod.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
