/*
 * Displays a guide message with a close icon. Every constructor stores the context and calls
 * createView, which inflates layout_my_record_guide and sets the text. Only the (Context, String)
 * constructor supplies a message, and it sets it before createView, so the text is in place when
 * the view is built. Callers handle taps on the close icon through setCloseClickListener.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class MyRecordGuideView extends FrameLayout {

    private Context mContext = null;
    private View mRootLayout = null;
    private TextView mTxt = null;
    private ImageView mImg = null;
    /**
     * Set only by the String constructor; the other constructors leave the initial value.
     */
    private String aGuideTxt = "";

    public MyRecordGuideView(Context context) {
        super(context);
        mContext = context;
        createView();
    }

    public MyRecordGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        createView();
    }

    public MyRecordGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        createView();
    }

    public MyRecordGuideView(Context context, String txt) {
        super(context);
        mContext = context;
        aGuideTxt = txt;
        createView();
    }

    private void createView() {
        mRootLayout = ((LayoutInflater) mContext.getSystemService(Service.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_my_record_guide, this, false);
        addView(mRootLayout);

        if (mRootLayout != null) {
            mTxt = (TextView) mRootLayout.findViewById(R.id.layout_my_record_guide_txt);
            mImg = (ImageView) mRootLayout.findViewById(R.id.layout_my_record_guide_closed);
            mTxt.setText(aGuideTxt);

        }
    }

    /**
     * Usable right after construction, since every constructor assigns mImg through createView.
     */
    public void setCloseClickListener(OnClickListener listener) {
        mImg.setOnClickListener(listener);
    }


}
