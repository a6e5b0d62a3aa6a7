/*
 * A full-width play button row. initView inflates the button layout into this FrameLayout, sets
 * the button label and attaches a click handler that shows a toast through Tool_App. Every
 * constructor ends in initView, so the button is ready as soon as the view exists, and no setter
 * is needed.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class SingKaraokePlayButtonLayout extends FrameLayout
{
    private Context mContext = null;
    private View mRootLayout = null;

    private LinearLayout mPlayButton = null;
    private TextView mButtonTextView = null;

    public SingKaraokePlayButtonLayout(Context context)
    {
        super(context);
        mContext = context;
        initView();
    }
    public SingKaraokePlayButtonLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SingKaraokePlayButtonLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public SingKaraokePlayButtonLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView()
    {
        // The row matches the parent's width and wraps its height; these params hold only until a
        // parent adds the view with its own.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = inflater.inflate(R.layout.sing_mysong_karaoke_play_button_layout, this, false);
        this.addView(mRootLayout);

        // These ids belong to a shared common button layout, so they must exist inside
        // sing_mysong_karaoke_play_button_layout for the casts to succeed.
        mPlayButton = (LinearLayout)mRootLayout.findViewById(R.id.common_button_type4_btn1_layout);
        mPlayButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The click handler only shows a short message; it starts nothing else.
                Tool_App.toast("Karaoke Start!");
            }
        });

        mButtonTextView = (TextView)mRootLayout.findViewById(R.id.common_button_type4_btn1_layout_textview);
        // The label is fixed in code rather than read from a string resource, so it shows the same
        // text in every locale.
        mButtonTextView.setText("노래하기");
    }

}
