/*
 * Radio-group row that shows one club member, built and driven like ClubJoinOptionItem. createView
 * inflates a member row into a FrameLayout root and keeps the radio image and the user list view.
 * setRadioButtonData shows the member's user with the club join date, and the radio image's
 * selected flag is the row state. createView must run first, since the other overrides read the
 * fields it sets.
 */
package app.town.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.Common.view.CommonUserListDefault;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNClubMember;
import com.cyrerio.everysing.server.structure.SNUser;

public class ClubLeaderItem extends CommonRadioGroupItemParent {
    public View itemView = null;

    public ImageView radioButton = null;

    public CommonUserListDefault userList = null;

    public ClubLeaderItem(Context context) {
        super(context);
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getContext()));
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false; the row is attached with addView at the end of this method.
        this.itemView = vi.inflate(R.layout.club_manage_change_leader_user_list, (ViewGroup) getView(), false);

        radioButton = this.itemView.findViewById(R.id.club_manage_change_leader_user_list_radiobutton);

        this.userList = (CommonUserListDefault) this.itemView.findViewById(R.id.club_manage_change_leader_user_list_layout);

        ((FrameLayout) getView()).addView(itemView);
    }

    @Override
    public void setRadioButtonData(Object data) {
        // The data must be a ClubMemberData; any other type throws ClassCastException.
        ClubMemberData memberData = (ClubMemberData)data;

        SNClubMember member = memberData.aClubMembers;

        SNUser user = member.mUser;
        // The second line shows when the member joined the club, formatted as year-month-day, not
        // any date on the user record.
        String strClubJoined = Tool_App.formatYearMonthDay(member.mDateTime_ClubJoined);
        this.userList.set2Lines(user, strClubJoined);
    }

    @Override
    public boolean setRadioButtonState(boolean bOn) {
        // Returns the selected flag read back from the view, not the argument.
        radioButton.setSelected(bOn);
        return radioButton.isSelected();
    }


    @Override
    public boolean getRadioButtonState() {
        return radioButton.isSelected();
    }

    /**
     * Wraps one SNClubMember so it can pass through the Object parameter of setRadioButtonData.
     */
    public static class ClubMemberData {
        public SNClubMember aClubMembers = null;

        public ClubMemberData(SNClubMember aClubMembers) {
            this.aClubMembers = aClubMembers;
        }
    }
}
