/*
 * Supplies the message-plus-input content of a DialogBasic: it inflates a layout holding a
 * vertical text area and an edit text. The content type is fixed at construction and decides how
 * setSubTitle renders each line. DOTTEXT_AND_EDITTEXT adds each message as plain text in a
 * CommonDotTextView, while any other type parses each message as HTML into a CommonDialogTextView.
 * Only the two-argument constructor sets the type; every other constructor keeps
 * TEXT_AND_EDITTEXT.
 */
package com.sm1.EverySing.Common.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.CommonDialogTextView;
import com.sm1.EverySing.Common.view.CommonDotTextView;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.R;

public class DialogTextEditTextLayout extends FrameLayout
{
    private Context mContext = null;
    private View mRootLayout = null;

    private LinearLayout mTextLayout = null;
    private CommonEditText mCommonEditText = null;

    /**
     * This default applies to every constructor except the one that takes a type, and no method
     * changes the value afterwards.
     */
    private DialogBasic.ContentType mType = DialogBasic.ContentType.TEXT_AND_EDITTEXT;

    public DialogTextEditTextLayout(Context context)
    {
        super(context);
        mContext = context;
        initView();
    }

    public DialogTextEditTextLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DialogTextEditTextLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DialogTextEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    public DialogTextEditTextLayout(Context context, DialogBasic.ContentType type)
    {
        super(context);
        mContext = context;
        mType = type;
        initView();
    }

    public void initView()
    {
        mRootLayout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_text_edittext_layout, this, false);
        this.addView(mRootLayout);

        mTextLayout = mRootLayout.findViewById(R.id.dialog_text_edittext_text_layout);
        mCommonEditText = mRootLayout.findViewById(R.id.dialog_text_edittext_eidttext);
    }

    /**
     * Each call appends views and never clears the earlier ones, and calling it with no arguments
     * adds nothing. Example: under the default type, setSubTitle("Name", "<b>Required</b>") adds
     * two rows, the second rendered in bold.
     */
    public void setSubTitle(String... messages)
    {
        if(mType == DialogBasic.ContentType.DOTTEXT_AND_EDITTEXT)
        {
            for(String message : messages)
            {
                CommonDotTextView textView = new CommonDotTextView(getContext());
                textView.setText(message);
                mTextLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        else
        {
            for(String message : messages)
            {
                CommonDialogTextView textView = new CommonDialogTextView(getContext());
                // HTML tags such as <b> or <br> are turned into formatting here, unlike in the
                // dot-text branch, which shows the message literally.
                textView.setText(Html.fromHtml(message));
                mTextLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public void setInputFilter(InputFilter[] arg_Filters)
    {
        // Replaces the edit text's existing filters rather than adding to them.
        mCommonEditText.setFilters(arg_Filters);
    }

    public String getCommonEditText()
    {
        // Returns the current input as a String.
        return mCommonEditText.getText().toString();
    }

    public void setCommonEditTextHint(String hint)
    {
        mCommonEditText.setHint(hint);
    }
}
