/*
 * Wraps an edit field and a send icon used for entering comments. A text watcher marks the icon as
 * selected whenever the field holds text, and after a rejected send it strips the ban-word spans
 * on the next edit. setSendClickListener checks the text against the prohibited-word list first
 * and forwards the click to the caller only when nothing is marked. isCommentHasSpan carries that
 * rejected state from the click handler to the watcher.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

import app.text.filter.BanWordFilter;
import app.text.filter.ProhibitedWords;

public class CommonInputCommentLayout extends FrameLayout {
    public Context mContext = null;
    public View mRootLayout = null;
    public CommonEditTextParent mCommonEditText = null;
    public ImageView mSendImageView = null;

    /**
     * Set when a send was blocked by marked ban words; the watcher's afterTextChanged clears it
     * after removing the spans.
     */
    public boolean isCommentHasSpan = false;

    public CommonInputCommentLayout(Context context) {
        super(context);
        mContext = context;
        // mContext must be set first, because createView uses it to get the inflater.
        createView();
    }

    public CommonInputCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        createView();
    }

    public CommonInputCommentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        createView();
    }

    public CommonInputCommentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        createView();
    }

    private void createView() {
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = li.inflate(R.layout.common_input_comment_edittext_layout, this, false);
        addView(mRootLayout);
        if (mRootLayout != null) {
            mCommonEditText = mRootLayout.findViewById(R.id.common_input_comment_edittext_layout_textview);
            mCommonEditText.setHint(LSA2.Common.Comment1.get());
            mCommonEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // The icon is looked up only after this watcher is added, so the null check
                    // covers any text change made before then.
                    if(mSendImageView != null) {
                        mSendImageView.setSelected(charSequence.length() == 0 ? false : true);
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // Spans are removed only on the first edit after a blocked send, so the
                    // warning colour stays until the user changes the text.
                    if (isCommentHasSpan){
                        BanWordFilter.INSTANCE.removeBanWordSpans(editable);
                        isCommentHasSpan = false;
                    }
                }
            });
            mSendImageView = mRootLayout.findViewById(R.id.common_input_comment_edittext_layout_imagview);
        }
    }

    public void clearEditText(){
        // Setting empty text runs the watcher, so the send icon becomes unselected and any
        // ban-word spans are removed.
        mCommonEditText.setText("");
    }

    public void initContent() {
        mCommonEditText.setText("");
    }

    public void requestEditTextFocus(){
        mCommonEditText.requestFocus();
    }

    public void setData() {
    }

    public void setSendClickListener(OnClickListener pListener) {
        mSendImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // markBanWords receives the prohibited words, the error colour and the live
                // Editable; a true result blocks the send and shows a toast instead of calling
                // pListener.
                boolean markResult = BanWordFilter.INSTANCE.markBanWords(ProhibitedWords.INSTANCE.loadWords(getContext()),
                        getResources().getColor(R.color.error_field_text),mCommonEditText.getText());
                if (markResult){
                    isCommentHasSpan = true;
                    Toast.makeText(getContext(), getResources().getString(R.string.report_prohibited_words_msg), Toast.LENGTH_SHORT).show();
                }else {
                    // pListener may be null, in which case a send with no marked words does
                    // nothing.
                    if (pListener != null) {
                        pListener.onClick(view);
                    }
                }

            }
        });
    }

    /**
     * Only an exactly empty string counts as empty, so text made only of whitespace returns false.
     */
    public boolean isContentNull(){
        if(mCommonEditText.getText().toString().equals("")){
            return true;
        }
        return false;
    }

    public String getContent(){
        return mCommonEditText.getText().toString();
    }

}
