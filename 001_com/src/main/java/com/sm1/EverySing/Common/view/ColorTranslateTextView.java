/*
 * Displays text with each non-overlapping, case-insensitive occurrence of a search term tinted in
 * a configurable colour. The overriding setText records the latest text, and setTranslateText
 * rebuilds it as a spannable with a foreground-colour span over each match. When there is nothing
 * to highlight it falls back to the stored text. The colour comes from the view's styleable
 * attributes and defaults to lighter_purple.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;


public class ColorTranslateTextView extends TextView {
    /**
     * This constructor skips init, leaving mTranslateColor at 0, so setTranslateText never
     * highlights on views built this way.
     */
    public ColorTranslateTextView(Context context) {
        super(context);
    }

    public int mTranslateColor = 0;
    public boolean mIsMadeLayout = false;
    public boolean mIsReplaced = false;
    public CharSequence mText;
    public CharSequence mTargetText = null;

    public ColorTranslateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ColorTranslateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ColorTranslateTextView);
        setTypeArray(a);
    }

    private void setTypeArray(TypedArray a) {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        // Index 0 is the first attribute of the ColorTranslateTextView styleable; a colour
        // resolving to 0 turns highlighting off in setTranslateText.
        mTranslateColor = a.getColor(0, Tool_App.getCompatColor(getContext(), R.color.lighter_purple));

        a.recycle();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        // TextView's other setText overloads route to this one, so mText holds the latest content
        // for setTranslateText to search.
        mText = text;
    }

    public void setTranslateText(CharSequence text) {
        mTargetText = text;

        // A null stored text, zero colour, or null or empty term re-shows mText unchanged;
        // mTargetText is still updated first.
        if (mText == null ||
                mTranslateColor == 0 ||
                text == null || text.length() <= 0
                ) {
            setText(mText);
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder(mText);
            String searchText = toLowerCaseSameLength(mText);
            String targetText = toLowerCaseSameLength(text);
            int textLength = text.length();

            // searchText is cut after each match and gapIndex counts the characters cut, so index
            // + gapIndex maps back into the full text. For text Abcab and term ab, the first span
            // covers 0 to 2; searchText becomes cab with gapIndex 2; the next match at 1 covers 3
            // to 5; the loop ends on the empty remainder.
            int gapIndex = 0;
            int index = searchText.indexOf(targetText);
            while (index != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mTranslateColor);
                sb.setSpan(colorSpan, index + gapIndex, index + gapIndex + textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //find next index
                searchText = searchText.substring(index+textLength);
                gapIndex += textLength + index;
                index = searchText.indexOf(targetText);
            }

            // 색상이 씌워진 멀티 텍스트로 변경
            setText(sb);
        }
    }

    // Lowers char by char, so offsets stay those of the shown text (String.toLowerCase turns a
    // dotted capital I into two chars).
    private static String toLowerCaseSameLength(CharSequence text) {
        char[] chars = text.toString().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
