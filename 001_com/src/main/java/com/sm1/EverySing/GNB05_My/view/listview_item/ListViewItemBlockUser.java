/*
 * Renders one row of a blocked-user list. createView builds a FrameLayout holding a
 * BlockUserItemView and a BlockUserPresenter. setData later fills that view from the SNUser
 * wrapped in ListViewItem_BlockUser_Data. createView must run before setData, because setData
 * writes into contentView. Each setData call with a non-null user builds fresh profile, club and
 * unblock listeners bound to this row and that user, so the handlers always match the user shown.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB05_My.presenter.BlockUserPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNUser;

import app.my.widget.BlockUserItemView;
import app.my.listener2.BlockUserProfileListener;
import app.my.listener2.BlockUserClubListener;
import app.my.listener2.BlockUserActionListener;

public class ListViewItemBlockUser extends CMListItemViewParent
{
    /**
     * Row widget filled in by setData; it stays null until createView runs.
     */
    public BlockUserItemView contentView = null;
    public BlockUserPresenter presenter = null;

    @Override
    public void createView()
    {

        setView(new FrameLayout(getMLActivity()));

        contentView = new BlockUserItemView(getMLActivity());
        ((FrameLayout) getView()).addView(contentView, new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // The hosting content is cast to MLContent_Loading, so this row works only inside such
        // content; any other content type throws ClassCastException here.
        presenter = new BlockUserPresenter((MLContent_Loading)getMLContent());
    }

    @Override
    public Class<ListViewItem_BlockUser_Data> getDataClass()
    {
        return ListViewItem_BlockUser_Data.class;
    }

    @Override
    public void setData(Object aData)
    {
        // A null user returns without touching the view, so the row keeps the image, texts and
        // listeners from its previous binding.
        SNUser aUser = ((ListViewItem_BlockUser_Data) aData).aUser;

        if (aUser != null)
        {
            BlockUserProfileListener aProfileListener = new BlockUserProfileListener(this,aUser);
            BlockUserClubListener aClubListener = new BlockUserClubListener(this,aUser);
            BlockUserActionListener aActionListener = new BlockUserActionListener(this, aUser);
            contentView.userImage.setUserProfileImage(aUser);
            contentView.rootView.setOnClickListener(aProfileListener);

            // badge: official for admins, premium for premium users, otherwise hidden
            if (aUser.mUserStarType == E_UserStarType.Admin)
            {
                contentView.vipBadge.setVisibility(View.VISIBLE);
                contentView.vipBadge.setImageResource(R.drawable.badge_official_01);
            } else if (Manager_User.isPremiumUser(aUser))
            {
                contentView.vipBadge.setVisibility(View.VISIBLE);
                contentView.vipBadge.setImageResource(R.drawable.badge_premium_profile);
            } else
            {
                contentView.vipBadge.setVisibility(View.INVISIBLE);
            }

            if (aUser.mNickName != null)
            {
                contentView.userName.setText(aUser.mNickName);
            } else
            {
                contentView.userName.setText("");
            }

            SNClub aClub = aUser.mClub;
            // The club line shows only when all three hold: a club object, a non-null name and a
            // UUID above zero. For example, a club with UUID 0 is set to GONE and takes no layout
            // space.
            if (aClub != null && aClub.mClubName != null && aClub.mClubUUID > 0L)
            {
                contentView.clubName.setVisibility(View.VISIBLE);
                contentView.clubName.setText(aUser.mClub.mClubName);
            } else
            {
                contentView.clubName.setVisibility(View.GONE);
            }

            // The club listener is attached even when the club line is GONE; a gone view receives
            // no taps, so the listener has no effect until the line is shown again.
            contentView.clubName.setOnClickListener(aClubListener);
            contentView.unblockButton.setOnClickListener(aActionListener);
        }
    }


    /**
     * Data holder the list passes to setData; getDataClass reports this class for the row.
     */
    public static class ListViewItem_BlockUser_Data extends JMStructure
    {
        public SNUser aUser = null;

        public ListViewItem_BlockUser_Data() { ; }

        public ListViewItem_BlockUser_Data(final SNUser aBlockUser)
        {
            aUser = aBlockUser;
        }
    }
}
