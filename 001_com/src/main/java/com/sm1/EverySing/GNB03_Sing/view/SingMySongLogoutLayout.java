/*
 * Provides a list item shown when the user is logged out of the My Song area. createView builds a
 * full-size FrameLayout, inflates the logout layout into it, writes a two-line prompt and makes
 * the login button start the login screen. The data type has no fields and setData does nothing,
 * so every instance looks the same whatever data it gets.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;

public class SingMySongLogoutLayout extends CMListItemViewParent<SingMySongLogoutLayout.ListViewItem_MySongLogout_Data, FrameLayout> {
    private Context mContext = null;
    private View mRootLayout = null;
    
    private CommonType1Btn1TextView mLoginButton = null;

    public static class ListViewItem_MySongLogout_Data extends JMStructure {
    }

    @Override
    public Class<ListViewItem_MySongLogout_Data> getDataClass() {
        return ListViewItem_MySongLogout_Data.class;
    }

    /**
     * Views can only be built once the list supplies an activity. Inflating with attachToRoot
     * false and then calling addView attaches the root exactly once.
     */
    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));
        getView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = inflater.inflate(R.layout.sing_mysong_logout_layout, getView(), false);

        getView().addView(mRootLayout);
        
        TextView tvLoginTitle = (TextView) mRootLayout.findViewById(R.id.sing_mysong_logout_layout_textview);
        // Two separate localized strings are joined with a newline so the prompt shows on two
        // lines.
        tvLoginTitle.setText(LSA2.My.Main22_1.get() + "\n" + LSA2.My.Main22_2.get());

        mLoginButton = (CommonType1Btn1TextView) mRootLayout.findViewById(R.id.sing_mysong_logout_layout_login_button);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMLActivity().startActivity(new LoginMain());
            }
        });
    }

    @Override
    public void setData(ListViewItem_MySongLogout_Data pData) {

    }

}
