/*
 * Header view for the club management screen. The constructor inflates its layout, adds it as a
 * child and looks up the emblem, name, member count and creation date views, and setData fills
 * them from an SNClub.
 */
package com.sm1.EverySing.GNB04_Town.view;

import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonEmblemCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNClub;

/*
* 클럽관리 ScrollView헤더
* */
public class ClubManageInfoHeaderLayout extends FrameLayout {
    public View headerView = null;

    public CommonEmblemCircleImageView emblemImage = null;
    public TextView clubNameText = null;
    public TextView memberCountText = null;
    public TextView createdDateText = null;

    public ClubManageInfoHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with attachToRoot false and then added by hand, so the inflated root gets
        // layout parameters generated for this FrameLayout.
        this.headerView = ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.club_manage_info_header_layout, this, false);
        this.addView(this.headerView);

        this.emblemImage = (CommonEmblemCircleImageView) this.headerView.findViewById(R.id.club_manage_layout_emblem_imageview);
        this.clubNameText = (TextView) this.headerView.findViewById(R.id.club_manage_layout_club_name_textview);
        this.memberCountText = (TextView) this.headerView.findViewById(R.id.club_manage_layout_member_count_textview);
        this.createdDateText = (TextView) this.headerView.findViewById(R.id.club_manage_layout_created_date_textview);
    }

    /**
     * A null club leaves every view as it was; so does a null name or a null formatted string,
     * since each text is set only when present.
     */
    public void setData(SNClub club) {
        if (club != null) {
            emblemImage.setClubEmblemImage(club);

            if (club.mClubName != null) {
                clubNameText.setText(club.mClubName);
            }
            // The member number is converted to a string and inserted into the localized template;
            // for example, 12 members are passed as "12".
            String memberCount = LSA2.Town.Club69.get(String.valueOf(club.mClubMemberNumber));
            if (memberCount != null) {
                memberCountText.setText(memberCount);
            }
            String createdDate = LSA2.Town.Club70.get(Tool_App.formatYearMonthDay(club.mDateTime_Created));
            if (createdDate != null) {
                createdDateText.setText(createdDate);
            }
        }
    }
}
