/*
 * One radio-group row showing a title and a sub-info line. createView wraps a new FrameLayout with
 * setView, then inflates club_manage_join_option_item_list into it. Selection is held as the radio
 * ImageView's selected flag, so setRadioButtonState and getRadioButtonState both work through that
 * one view. createView has to run before any other method, because those methods use the views it
 * looks up.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;

public class ClubManageJoinOptionItemLayout extends CommonRadioGroupItemParent<ClubManageJoinOptionItemLayout.ClubManageJoinOptionItemLayoutItem, FrameLayout>
{
    private View mView = null;
    private ImageView mRadioImageView = null;
    private TextView mTvRadioTitle = null;
    private TextView mTvRadioSubInfo = null;


    /**
     * Row data of two display strings, copied straight into the title and sub-info text views.
     */
    public static class ClubManageJoinOptionItemLayoutItem
    {
        public String mTitle = null;
        public String mSubInfo = null;

        public ClubManageJoinOptionItemLayoutItem(String pTitle, String pSubInfo)
        {
            mTitle =pTitle;
            mSubInfo = pSubInfo;
        }
    }

    public ClubManageJoinOptionItemLayout()
    {
        super();
    }

    public ClubManageJoinOptionItemLayout(Context context)
    {
        super(context);
    }


    @Override
    public void createView()
    {
        // setView comes first because initView inflates into getView() and adds the row to it.
        setView(new FrameLayout(getContext()));

        initView();
    }

    private void initView()
    {
        LayoutInflater linflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, then attached explicitly by addView below.
        mView = linflater.inflate(R.layout.club_manage_join_option_item_list, getView(), false);

        mRadioImageView = mView.findViewById(R.id.club_manage_change_leader_user_list_radiobutton);
        mTvRadioTitle = mView.findViewById(R.id.club_manage_join_option_radio_title_textview);
        mTvRadioSubInfo = mView.findViewById(R.id.club_manage_join_option_radio_subinfo_textview);

        getView().addView(mView);
    }

    @Override
    public boolean setRadioButtonState(boolean pSelectedState)
    {
        // Returns the selected flag read back from the view after setting it.
        mRadioImageView.setSelected(pSelectedState);

        return mRadioImageView.isSelected();
    }

    @Override
    public void setRadioButtonData(ClubManageJoinOptionItemLayoutItem pData)
    {
        // Both strings are shown as given, with no null check on pData itself.
        mTvRadioTitle.setText(pData.mTitle);
        mTvRadioSubInfo.setText(pData.mSubInfo);
    }

    public boolean getRadioButtonState()
    {
        // Reads the same flag that setRadioButtonState sets.
        return mRadioImageView.isSelected();
    }
}
