/*
 * Shows related search words as a vertical list of bar-style rows, each with its matched part
 * highlighted, or a no-item message when the list is empty. setData clears the old rows and
 * inflates one row per word. Tapping a row builds a new SNSearchWord from the row's displayed text
 * and hands it to the listener, while any touch on a row first hides the soft keyboard.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.ColorTranslateTextView;
import com.sm1.EverySing.GNB02_Search.listener.IInputSearchWordListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNSearchWord_Related;

public class SearchRelativeWordLayout extends FrameLayout {

    /**
     * Each row gets this base plus its index as its view id.
     */
    private static final int RELATIVE_TEXTVIEW_ID_PREFIX = 541781;
    private static final int RELATIVE_TEXTVIEW_DELETE_IMAGE_ID_PREFIX = 7895;
    private Context mContext = null;
    private View mRootLayout = null;
    private LinearLayout mRelativeWordsLayout = null;
    private RelativeLayout mRelativeNoItemLayout = null;
    private TextView mRelativeNoItemTxt = null;
    private String[] mPopularStrings = null;
    private IInputSearchWordListener mInputSearchWordListener = null;

    /**
     * All four constructors call initView after super, so the layout is inflated however the view
     * is created.
     */
    public SearchRelativeWordLayout( Context context )
    {
        super( context );
        mContext = context;
        initView();
    }

    public SearchRelativeWordLayout( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        mContext = context;
        initView();
    }

    public SearchRelativeWordLayout( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        mContext = context;
        initView();
    }

    public SearchRelativeWordLayout( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super( context, attrs, defStyleAttr, defStyleRes );
        mContext = context;
        initView();
    }

    private void initView()
    {
        setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        mRootLayout = inflater.inflate( R.layout.search_relative_word_layout, this, false );
        addView( mRootLayout );

        mRelativeWordsLayout = (LinearLayout) mRootLayout.findViewById( R.id.search_relative_word_layout_inner_layout );
        mRelativeNoItemLayout = (RelativeLayout) mRootLayout.findViewById( R.id.search_relative_word_layout_no_item );
        mRelativeNoItemTxt = (TextView) mRootLayout.findViewById( R.id.search_relative_word_layout_no_item_txt );
    }

    /**
     * Clearing first keeps rows from an earlier call from piling up.
     */
    public void setData( JMVector<SNSearchWord_Related> strings , String str )
    {
        removeRelativeTextViews();
        addRelativeTextView( strings , str );
    }

    /**
     * Removes only the rows; the visibility of the list and of the no-item layout is left as it
     * was.
     */
    public void removeRelativeTextViews()
    {
        mRelativeWordsLayout.removeAllViews();
    }

    private void addRelativeTextView( JMVector<SNSearchWord_Related> strings , String str )
    {
        // With a null list nothing is added and both visibilities stay unchanged, so after setData
        // the panel is left empty.
        if ( strings != null )
        {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService( mContext.LAYOUT_INFLATER_SERVICE );
            int count = strings.size();

            // An empty list hides the rows container and shows the no-item message instead.
            if (count == 0)
            {
                mRelativeNoItemTxt.setText(LSA2.Sing.My_Playlist10.get());
                mRelativeWordsLayout.setVisibility(GONE);
                mRelativeNoItemLayout.setVisibility(VISIBLE);
            }
            else
            {
                mRelativeWordsLayout.setVisibility(VISIBLE);
                mRelativeNoItemLayout.setVisibility(GONE);

                for ( int i = 0; i< count; ++i)
                {

                    LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.search_word_barstyle_layout, mRelativeWordsLayout, false);
                    // For example, the third row (i = 2) gets id 541781 + 2 = 541783.
                    contentView.setId( RELATIVE_TEXTVIEW_ID_PREFIX + i );

                    final ColorTranslateTextView title = (ColorTranslateTextView) contentView.findViewById(R.id.search_recent_word_layout_textview);
                    // The word is rendered as HTML, then the part in mSearchWord_Found is
                    // highlighted on top of it.
                    title.setText(Html.fromHtml(strings.get(i).mSearchWord));
                    Tool_App.setHighlightTexts(title , strings.get(i).mSearchWord_Found);
                    title.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            if (mInputSearchWordListener != null)
                            {
                                // The word comes from the rendered view text, so HTML markup is
                                // already gone and only mSearchWord is set on the new object.
                                String wordStr = ((TextView)view).getText().toString();
                                    SNSearchWord word = new SNSearchWord();
                                    word.mSearchWord = wordStr;
                                    Manager_Analytics.sendEvent("search", "relateds", wordStr, 0L);
                                    Manager_FAnalytics.sendEvent("search_related", wordStr);
                                    mInputSearchWordListener.setWord(word);
                            }
                        }
                    });
                    // Returning false leaves the touch unconsumed, so the click listener still
                    // fires after the keyboard is hidden.
                    title.setOnTouchListener(new OnTouchListener()
                    {
                        @Override
                        public boolean onTouch(View v, MotionEvent event)
                        {
                            Tool_App.keyboard_Hide(Tool_App.getCurrentMLContent());
                            return false;
                        }
                    });

                    // The shared bar layout has a delete icon that these rows hide.
                    contentView.findViewById(R.id.search_recent_word_layout_delete_imageview).setVisibility(View.GONE);

                    mRelativeWordsLayout.addView(contentView);
                }
            }
        }
    }

    public void setInputSearchWordListener( IInputSearchWordListener l )
    {
        mInputSearchWordListener = l;
    }

}
