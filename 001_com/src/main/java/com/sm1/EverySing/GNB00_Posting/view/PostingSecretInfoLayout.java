/*
 * Shows a fixed warning notice by inflating the secret-info layout and filling its warning text
 * view with a localized string. Both constructors run the same setup, so the view works whether it
 * is built in code or from XML.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

public class PostingSecretInfoLayout extends FrameLayout
{

    public PostingSecretInfoLayout(Context context)
    {
        super(context);

        initView();
    }

    public PostingSecretInfoLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView();
    }

    private void initView()
    {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so the text can be filled in before the root view is added
        // to this frame.
        View rootView = layoutInflater.inflate(R.layout.posting_secret_info_layout, this, false);
        {
            TextView warningTextView = rootView.findViewById(R.id.posting_secret_info_layout_warning_textview);
            warningTextView.setText(LSA2.Detail.Posting42.get());
        }
        addView(rootView);
    }
}
