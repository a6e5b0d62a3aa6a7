/*
 * A single-line button styled entirely in code. It sets a state-list background, a state-dependent
 * text color, a fixed height, side padding, centered text and a default label from LSA2.My.Vip33.
 * The view registers itself as its own click listener, and setTvTextName replaces the label.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CommonType1Btn4TextView extends TextView implements View.OnClickListener
{
    public CommonType1Btn4TextView( Context context )
    {
        super( context );
        initView( );
    }

    public CommonType1Btn4TextView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( );
    }

    private void initView( )
    {
        setMaxLines( 1 );
        setOnClickListener( this );

        // StateListDrawable uses the first state set that matches, so pressed wins over selected.
        // The empty set is the default and must stay last.
        StateListDrawable drawSet = new StateListDrawable( );
        drawSet.addState( new int[]{ android.R.attr.state_pressed }, Tool_App.getDrawable( getContext( ), R.drawable.shape_btn_positive_selected ) );
        drawSet.addState( new int[]{ android.R.attr.state_selected }, Tool_App.getDrawable( getContext( ), R.drawable.shape_btn_positive_selected ) );
        drawSet.addState( new int[]{ }, Tool_App.getDrawable( getContext( ), R.drawable.shape_btn_positive_nor ) );
        setBackground( drawSet );

        // Text color reacts to pressed or focused, while the background reacts to pressed or
        // selected. The empty row is the fallback and must stay last.
        setTextColor( new ColorStateList( new int[][]{ new int[]{ android.R.attr.state_pressed },
                                                       new int[]{ android.R.attr.state_focused },
                                                       new int[]{ }
                                                     },
                                          new int[]{ Tool_App.getColor( getContext( ), R.color.font_common_fc44_select ),
                                                     Tool_App.getColor( getContext( ), R.color.font_common_fc44_select ),
                                                     Tool_App.getColor( getContext( ), R.color.font_common_fc44_normal )
                                                   } ) );

        DisplayMetrics dm = getResources( ).getDisplayMetrics( );

        // getDimension already returns pixels, and COMPLEX_UNIT_PX passes the value through, so
        // only the int cast changes it. For example, 48.6 px becomes 48.
        setHeight( (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_PX, getResources( ).getDimension( R.dimen.common_type1_btn4_height ), dm ) );
        // Left and right padding share one value taken from the btn1 padding dimension; top and
        // bottom padding are zero.
        int padding = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_PX, getResources( ).getDimension( R.dimen.common_type1_btn1_left_right_padding ), dm );
        setPadding( padding, 0, padding, 0 );
        setGravity( Gravity.CENTER );
        // The size is given in raw pixels, so the pixel value from getDimension is not scaled a
        // second time.
        setTextSize( TypedValue.COMPLEX_UNIT_PX, getResources( ).getDimension( R.dimen.font_common_fc44 ) );
        setText( LSA2.My.Vip33.get( ) );
    }

    public void setTvTextName( String text )
    {
        // A null text keeps the current label.
        if( text != null )
        {
            setText( text );
        }
    }

    @Override
    public void onClick( View v )
    {

    }
}
