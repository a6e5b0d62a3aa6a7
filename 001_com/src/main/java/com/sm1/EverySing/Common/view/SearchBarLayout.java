/*
 * Search bar that wraps an EditText with back, delete and cancel controls and reports input to a
 * SearchCallback. Behavior depends on mType, which setType sets. PRE and RESULT disable the text
 * field and bring the touch view to the front, so taps go to mEditorClickListener. EDIT enables
 * typing and shows cancel; the text watcher then switches the delete icon through setState and
 * forwards each change as onTextSearched or clearResults. A keyboard search or done action submits
 * the trimmed text with onWordSelected(word, false), while setWord forwards with true. Every
 * callback is skipped while mSearchStateListener is null.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNSearchWord;

import app.analytics.AnalyticsEvents;
import app.search.callback.SearchWordReceiver;
import app.search.callback.SearchCallback;

public class SearchBarLayout extends FrameLayout implements SearchWordReceiver {

    public static enum SEARCH_TYPE
    {
        /**
         * 기본 이미지 표시 화면
         */
        PRE,

        /**
         * 텍스트 입력시
         */
        EDIT,

        /**
         * 결과 화면
         */
        RESULT
    }



    public static enum SEARCH_STATE {
        /**
         * 아무 작업 X
         */
        IDLE,

        /**
         * 글자 쓰는중
         */
        TYPING,


    }



    public ImageView mBackImageView             = null;
    public ImageView mDeleteImageView           = null;
    public TextView  mCancelTextView            = null;
    public EditText  mEditText               	 = null;
    public View      mTouchView                 = null;

    /**
     * 확인용 플래그
     */
    public boolean mCancelClicked                  = false;

    /**
     * 타입
     */
    public SEARCH_TYPE mType                       = SEARCH_TYPE.PRE;

    /**
     * 리스너
     */
    public SearchCallback mSearchStateListener     = null;

    /**
     * EditText 클릭 리스너
     */
    public View.OnClickListener mEditorClickListener   = null;

    /**
     * Holds the limit given to setMaxCharCount. A length filter is installed only by
     * setMaxCharCount.
     */
    public int mMaxCount                           = 30;

    /**
     * When false, taps on the touch view are ignored and setType hides the delete icon whatever
     * the type.
     */
    public boolean mEditable                       = true;

    public SearchBarLayout(Context context) {
        super(context);
        initView();
    }
    public SearchBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public SearchBarLayout(Context context, MLContent content) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater       = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root                           = layoutInflater.inflate(R.layout.searchbar_layout, this, false);
        addView(root);

        // The lookups run on this layout rather than on root; they find root's children only
        // because root was added just above.
        mBackImageView                          = (ImageView)findViewById(R.id.searchbar_layout_back_imageview);
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does not navigate by itself; it only asks the listener for
                // setLoading(true).
                if(mSearchStateListener != null)
                    mSearchStateListener.setLoading(true);
            }
        });

        mDeleteImageView                        = (ImageView)findViewById(R.id.searchbar_layout_delete_imageview);
        mDeleteImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackImageView.setVisibility(View.VISIBLE);
                // Clearing the text fires the watcher synchronously, so in EDIT mode the bar goes
                // to IDLE and the listener gets clearResults.
                mEditText.setText("");
            }
        });

        mCancelTextView                         = (TextView)findViewById(R.id.searchbar_layout_cancel_textview);
        mCancelTextView.setText(LSA2.Common.Dialog7.get());
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is raised around setText so that the watcher's empty-text branch skips
                // clearResults, and it is lowered after the listener is told setLoading(false).
                mCancelClicked  = true;
                mEditText.setText("");
                if(mSearchStateListener != null)
                    mSearchStateListener.setLoading(false);

                mCancelClicked  = false;
            }
        });

        mEditText                            	= (EditText)findViewById(R.id.searchbar_layout_edittext);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int before, int start, int i2) {
                // setType stores mType before it clears the text, so the setText("") done for PRE
                // reaches this check and notifies nobody.
                if(mType != SEARCH_TYPE.EDIT)
                    return;

                // By the TextWatcher contract the second argument is the change offset and the
                // third is the count of replaced characters, so here `start` holds that count.
                // Typing into an empty field (0 replaced, length 1) goes to TYPING; clearing "abc"
                // (3 replaced, length 0) goes to IDLE.
                if(start == 0 && sequence.length() != 0)
                    setState(SEARCH_STATE.TYPING);
                else if(start != 0 && sequence.length() == 0){
                    setState(SEARCH_STATE.IDLE);
                }

                if(sequence.length() != 0){
                    if(null != mSearchStateListener) {
                        mSearchStateListener.onTextSearched(sequence.toString());
                    }
                }else {
                    if(null != mSearchStateListener) {
                        // Skipped during a cancel click, which clears the text but reports
                        // setLoading(false) instead.
                        if(!mCancelClicked)
                            mSearchStateListener.clearResults();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(mType != SEARCH_TYPE.EDIT)
                    return false;

                // For these three action IDs the event is consumed even when the text is blank; a
                // toast then prompts instead of submitting.
                if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NONE){

                    if(mEditText.getText().toString().trim().length() > 0){

                       if(null != mSearchStateListener) {
                           SNSearchWord word      = new SNSearchWord();
                            // The keyword is logged only when a listener exists, and it is trimmed
                            // the same way as the submitted word.
                            AnalyticsEvents.logEventWithParam("search_keyword", mEditText.getText().toString().trim());
                           word.mSearchWord       = mEditText.getText().toString().trim();
                           mSearchStateListener.onWordSelected(word, false);
                       }

                    }
                    else{
                        JMProject_AndroidApp.toast(LSA2.Search.Search_Before1.get());
                    }

                    return true;
                }

                return false;
            }
        });
        mEditText.setHint(LSA2.Search.Search_Before1.get());

        mTouchView                            = findViewById(R.id.searchbar_layout_touchview);
        mTouchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay does not focus the field; the click is passed to
                // mEditorClickListener with the EditText as its view.
                if(!mEditable)
                    return;

                if(mEditorClickListener != null){
                    mEditorClickListener.onClick(mEditText);
                }
            }
        });
    }



    /**
     * Icons change only in EDIT mode. Both states keep back visible, and TYPING also shows delete.
     */
    private void setState(SEARCH_STATE state) {

        if(mType != SEARCH_TYPE.EDIT)
            return;

        switch (state)
        {
            case IDLE :
                mDeleteImageView.setVisibility(View.GONE);
                mBackImageView.setVisibility(View.VISIBLE);
                break;

            case TYPING :
                mDeleteImageView.setVisibility(View.VISIBLE);
                mBackImageView.setVisibility(View.VISIBLE);

                break;

            default :
                break;
        }
    }



    public boolean isEditorForcused()
    {
        return mEditText.isFocused();
    }

    public void setEditable(boolean bEditable)
    {
        mEditable                   = bEditable;
    }

    public void setEditorClickListener(View.OnClickListener clickListener) {
		mEditorClickListener		= clickListener;
	}

    public void setFocus() {
        mEditText.requestFocus();
    }

    public void setHint(String hint)
    {
        // A null hint becomes an empty hint, which clears the default hint set in initView.
        if(hint != null)
            mEditText.setHint(hint);
        else
            mEditText.setHint("");
    }

    public void setInvisibleBackButton() {
        mBackImageView.setVisibility(View.GONE);
    }

    public void setMaxCharCount(int nMaxCount) {

        mMaxCount           = nMaxCount;
        // This replaces the whole filter array, so any other filter set on mEditText before is
        // dropped.
        mEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(nMaxCount)});
    }

    public void setSearchStateListener(SearchCallback listener)
    {
        mSearchStateListener        = listener;
    }

    public void setText(String str)
    {
        if(str == null)
            mEditText.setText("");
        else{
            mEditText.setText(str);
            // Moves the cursor to the end of the new text.
            mEditText.setSelection(mEditText.length());
        }

    }

    /**
     * PRE - EDIT - RESULT 타입 지정 (EDIT 이면 글자를 지워도 EditText 를 유지한다)
     */
    public void setType(SEARCH_TYPE type)
    {
        mType                       = type;

        // The PRE clear runs after mType is updated, so it makes no listener calls.
        switch (type) {
            case PRE :
                mTouchView.bringToFront();
                mEditText.setText("");
                mEditText.setEnabled(false);
                mBackImageView.setVisibility(View.VISIBLE);
                mCancelTextView.setVisibility(View.GONE);
                mDeleteImageView.setVisibility(View.GONE);
                break;

            case EDIT :
                mEditText.setEnabled(true);
                mCancelTextView.setVisibility(View.VISIBLE);
                // Entering EDIT always starts in IDLE, with delete hidden until text is typed.
                setState(SEARCH_STATE.IDLE);
                break;

            case RESULT :
                mTouchView.bringToFront();
                mEditText.setEnabled(false);
                mBackImageView.setVisibility(View.VISIBLE);
                mCancelTextView.setVisibility(View.GONE);
                mDeleteImageView.setVisibility(View.GONE);
                break;
        }

        // This runs after the switch, so a non-editable bar never shows delete, even in EDIT.
        if(!mEditable)
            mDeleteImageView.setVisibility(View.GONE);
    }

    @Override
    public void setWord(SNSearchWord word) {

        // Words picked while in PRE or EDIT go to the listener with true, unlike keyboard
        // submissions, which pass false; in RESULT they are dropped.
        switch (mType) {
            case PRE  :
            case EDIT :{
                if(null == mSearchStateListener)
                    return;

                mSearchStateListener.onWordSelected(word, true);
            }
            break;

            case RESULT :
                break;
        }
    }
}
