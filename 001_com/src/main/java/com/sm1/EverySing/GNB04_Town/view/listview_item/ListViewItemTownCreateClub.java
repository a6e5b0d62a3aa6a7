/*
 * A list row with no bound data that shows the club-creation layout and sends a tap through the
 * user manager's email verification check before starting the create-club screen.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB04_Town.CreateClubMain;
import com.sm1.EverySing.GNB04_Town.view.TownCreateClubLayout;
import com.sm1.EverySing.lib.manager.Manager_User;

public class ListViewItemTownCreateClub extends CMListItemViewParent<ListViewItemTownCreateClub.ListViewItem_TownCreateClub_Data, FrameLayout> {

    /**
     * Has no fields, so the row looks the same on every bind and setData has nothing to apply.
     */
    public static class ListViewItem_TownCreateClub_Data extends JMStructure {}
    
    private TownCreateClubLayout mCreateClubLayout = null;

    @Override
    public Class<ListViewItem_TownCreateClub_Data> getDataClass() {
        return ListViewItem_TownCreateClub_Data.class;
    }

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));

        this.mCreateClubLayout = new TownCreateClubLayout(this.getMLActivity());
        this.getView().addView(this.mCreateClubLayout);

        // Set once in createView; since setData does nothing, the listener is never replaced or
        // removed for the life of the row.
        this.mCreateClubLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CreateClubMain is opened only from onComplete2, so whether the tap leads anywhere is
                // left to Manager_User.requireEmailVerified.
                Manager_User.requireEmailVerified(new Manager_User.UserCallback() {
                    @Override
                    public void onComplete2() {
                        // getMLActivity is read from the outer row when the callback fires, not
                        // when the row was tapped.
                        getMLActivity().startActivity(new CreateClubMain());
                    }
                });
            }
        });
    }

    @Override
    public void setData(ListViewItem_TownCreateClub_Data inData) {
    }
}
