/*
 * Provides a suggestion picker with free-text input: a tappable header row opens and closes a
 * dropdown list, and an edit text below accepts up to 300 characters. Callers fill the list
 * through addListItem, each item carrying its own listener, and can call setIfItemSelected from
 * that listener to close the list, record that a suggestion was picked, and move focus to the
 * input. mIsLayoutOpen is shared by the header's click handler and setIfItemSelected, which keeps
 * the header's selected state and the dropdown's visibility in step. Results are read back with
 * getEditTextMsg and isSelectedSuggestion.
 */
package com.sm1.EverySing.Common.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class DialogSuggestLayout extends FrameLayout
{
    private Context     mContext = null;
    private View        mRootLayout = null;

    private LinearLayout mLinearLayout = null;

    private TextView    mTvSuggestText = null;
    private ImageView   mIvMoreButton = null;

    private CommonEditText    mCommonEditText = null;

    private LinearLayout mDropdownListLayout = null;

    private static final int ID_PREFIX = 154313;

    /**
     * Only setIfItemSelected sets this flag to true, and isSelectedSuggestion reports it.
     */
    private boolean mSelectedSuggestion = false;
    /**
     * Mirrors whether the dropdown is visible. Every path that shows or hides the list also
     * updates this flag and the header's selected state.
     */
    private boolean mIsLayoutOpen = false;
    private String[] mStringArray = null;

    public DialogSuggestLayout(Context context)
    {
        super(context);
        mContext = context;
        initView();
    }

    public DialogSuggestLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DialogSuggestLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DialogSuggestLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    public void initView()
    {
        mRootLayout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_suggest_layout, this, false);
        this.addView(mRootLayout);

        mLinearLayout = mRootLayout.findViewById(R.id.dialog_suggest_linearlayout);
        mTvSuggestText = mRootLayout.findViewById(R.id.dialog_suggest_text_textview);
        mIvMoreButton = mRootLayout.findViewById(R.id.dialog_suggest_more_imageview);
        mDropdownListLayout = mRootLayout.findViewById(R.id.dialog_suggest_dropdown_layout);

        mCommonEditText = mRootLayout.findViewById(R.id.dialog_suggest_eidttext);
        // The hint text comes from the LSA2 localized string table.
        mCommonEditText.setHint(LSA2.My.Setting37_13.get());
        InputFilter[] FilterArray = new InputFilter[1];
        // setFilters replaces any filters defined in the XML, so 300 characters becomes the only
        // input limit.
        FilterArray[0] = new InputFilter.LengthFilter(300);
        mCommonEditText.setFilters(FilterArray);

        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state. setSelected lets the header's selector drawable show
                // whether the list is open.
                if(!mIsLayoutOpen)
                {
                    mLinearLayout.setSelected(true);
                    mDropdownListLayout.setVisibility(View.VISIBLE);
                    mIsLayoutOpen = true;
                }
                else
                {
                    mLinearLayout.setSelected(false);
                    mDropdownListLayout.setVisibility(View.GONE);
                    mIsLayoutOpen = false;
                }
            }
        });
    }

    public void addListItem(String arg_Title, OnClickListener arg_Listener)
    {
        // The item is inflated against this view only to resolve its layout params, then added to
        // the dropdown list. Every call appends a new row, so repeating a title adds a duplicate
        // entry.
        View listItem = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dropdown_item, this, false);
        listItem.setOnClickListener(arg_Listener);

        TextView tv_Title = listItem.findViewById(R.id.dropdown_item_textview);
        tv_Title.setText(arg_Title);

        mDropdownListLayout.addView(listItem);
    }

    /**
     * Closes the list the same way the header toggle does, so the next header tap opens it again.
     * It then focuses the edit text and raises the keyboard for typing.
     */
    public void setIfItemSelected()
    {
        mSelectedSuggestion = true;
        mDropdownListLayout.setVisibility(View.GONE);
        mLinearLayout.setSelected(false);
        mIsLayoutOpen = false;

        mCommonEditText.requestFocus();
        Tool_App.showKeyboard(mCommonEditText);
    }

    public String getEditTextMsg()
    {
        // Returns the current input as a String, which is empty if nothing was typed.
        return mCommonEditText.getText().toString();
    }

    public boolean isSelectedSuggestion()
    {
        return mSelectedSuggestion;
    }

    public void setSuggestText(String msg)
    {
        mTvSuggestText.setText(msg);
    }
}
