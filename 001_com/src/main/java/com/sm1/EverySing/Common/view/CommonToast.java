/*
 * A Toast subclass that shows a message in a custom inflated layout, anchored to the bottom of the
 * screen and raised by 100 dp.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sm1.EverySing.R;

public class CommonToast extends Toast
{

    private Context mContext = null;
    private TextView mTvToastMsg = null;

    public CommonToast( Context context )
    {
        super( context );
        mContext = context;
    }

    /**
     * Inflates a new parentless layout on every call and sets the text before the toast takes the
     * view.
     */
    public void showToast( String text, int duration )
    {
        LayoutInflater factory = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View toastLayout = factory.inflate( R.layout.common_toast, null );
        mTvToastMsg = toastLayout.findViewById( R.id.common_toast_textview );
        mTvToastMsg.setText( text );
        
        show( this, toastLayout,  duration);
    }

    private void show( Toast toast, View view, int duration )
    {
        // applyDimension turns 100 dp into pixels; at a display density of 3.0 the vertical offset
        // is 300 px.
        toast.setGravity( Gravity.BOTTOM, 0, (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 100, mContext.getResources( ).getDisplayMetrics( ) ) );
        toast.setDuration( duration );
        toast.setView( view );

        toast.show( );
    }
}
