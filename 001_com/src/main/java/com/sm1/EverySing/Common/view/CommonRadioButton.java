/*
 * A radio-style row made from an inflated layout with an image for the checked state and a text
 * label. The checked state is held only as the image view's selected flag; no field in this class
 * stores it, so setCheckBoxCheck and getIsCheckBoxCheck both go through that flag.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class CommonRadioButton extends LinearLayout
{

    private ImageView mIvRadioButton = null;
    private TextView mTextView = null;

    public CommonRadioButton( Context context )
    {
        super( context );
        initView( );
    }

    public CommonRadioButton( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( );
    }

    public CommonRadioButton( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        initView( );
    }

    public CommonRadioButton( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super( context, attrs, defStyleAttr, defStyleRes );
        initView( );
    }

    private void initView( )
    {
        LayoutInflater factory = (LayoutInflater) getContext( ).getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // The lookups use this view's findViewById after addView, so they search the newly added
        // subtree.
        addView( factory.inflate( R.layout.common_radiobutton_layout, this, false ) );

        mIvRadioButton = findViewById( R.id.common_radiobutton_radiobutton );
        mTextView = findViewById( R.id.common_radiobutton_text_textview );
    }

    public void setRadioText( String text )
    {
        // A null text keeps the current label.
        if( text != null )
        {
            mTextView.setText( text );
        }
    }

    /**
     * Returns the selected flag read back from the image, which matches the argument just set.
     */
    public boolean setCheckBoxCheck( boolean check )
    {
        mIvRadioButton.setSelected( check );

        return mIvRadioButton.isSelected( );
    }

    public boolean getIsCheckBoxCheck( )
    {
        return mIvRadioButton.isSelected( );
    }

}
