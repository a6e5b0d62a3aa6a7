/*
 * One selectable member row inside a common radio group. createView wraps a new FrameLayout with
 * setView and inflates the row into it. setRadioButtonData then shows the member's user and join
 * date as two lines, and the selected state is held as the radio ImageView's selected flag.
 * createView has to run first, because the other methods use views looked up there.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.Common.view.CommonUserListDefault;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNClubMember;
import com.cyrerio.everysing.server.structure.SNUser;

public class ClubManageChangeLeaderUserItemLayout extends CommonRadioGroupItemParent<ClubManageChangeLeaderUserItemLayout.ClubManageChangeLeaderUserItemLayoutItem, FrameLayout>
{
    private View mView = null;
    private ImageView mRadioImageView = null;
    private CommonUserListDefault mCommonUserListDefault = null;


    /**
     * Row data wrapping one SNClubMember. setRadioButtonData reads its mUser and
     * mDateTime_ClubJoined.
     */
    public static class ClubManageChangeLeaderUserItemLayoutItem
    {
        public SNClubMember aClubMembers = null;


        public ClubManageChangeLeaderUserItemLayoutItem(SNClubMember pClubMembers)
        {
            aClubMembers = pClubMembers;
        }
    }

    public ClubManageChangeLeaderUserItemLayout(Context context)
    {
        super(context);
    }


    @Override
    public void createView()
    {
        // setView has to come before initView, because initView inflates into and adds to
        // getView().
        setView(new FrameLayout(getContext()));

        initView();
    }

    private void initView()
    {
        LayoutInflater linflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and attached with addView below, so the FrameLayout's
        // layout parameters are applied.
        mView = linflater.inflate(R.layout.club_manage_change_leader_user_list, getView(), false);

        mRadioImageView = mView.findViewById(R.id.club_manage_change_leader_user_list_radiobutton);
        mCommonUserListDefault = mView.findViewById(R.id.club_manage_change_leader_user_list_layout);

        getView().addView(mView);
    }

    @Override
    public boolean setRadioButtonState(boolean pSelectedState)
    {
        // Returns the flag read back after setting it, so the caller gets the view's actual
        // selected state.
        mRadioImageView.setSelected(pSelectedState);

        return mRadioImageView.isSelected();
    }

    @Override
    public void setRadioButtonData(ClubManageChangeLeaderUserItemLayoutItem pData)
    {
        // pData and its member must be non-null. The join date is shown in Tool_App's slash format
        // as the second line.
        setUserInfo(pData.aClubMembers.mUser, Tool_App.getJMDateSlashFormat(pData.aClubMembers.mDateTime_ClubJoined) );
    }

    /**
     * Reads the same selected flag that setRadioButtonState writes.
     */
    public boolean getRadioButtonState()
    {
        return mRadioImageView.isSelected();
    }


    private void setUserInfo(SNUser pUser, String ClubJoinDate)
    {
        mCommonUserListDefault.set2Lines(pUser, ClubJoinDate);
    }
}
