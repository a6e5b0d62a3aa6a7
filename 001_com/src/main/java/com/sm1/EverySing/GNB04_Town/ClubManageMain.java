/*
 * The club management menu shows a header with the club's data and a list of rows. Each row opens
 * a sub-screen and passes it the same ClubInfoPresenter. The join-request row and its divider are
 * shown only for clubs of type Permission, and the two "new" badges follow the presenter's unread
 * flags after loadUnreadStatus calls back. Refresh codes pick the work: -100 loads only the
 * badges, a club state change redraws both, and a join option change redraws only the header.
 * Sub-screens such as the join option and member screens set the presenter's loading field to
 * themselves when they are constructed, so this screen takes it back in on3Resume.
 */
package com.sm1.EverySing.GNB04_Town;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.ICMListItemContainer;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.ClubManageInfoHeaderLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import app.network.callback.LoadingCallback;

/**
 * Every view field is filled in on0Create, and refreshHeader and refreshNewBadges dereference
 * them, so neither may run before creation.
 */
public class ClubManageMain extends MLContent_Loading {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // member
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public View contentView = null;
    /**
     * refreshHeader fills this from the presenter's club object.
     */
    public ClubManageInfoHeaderLayout headerLayout = null;
    public LinearLayout changeEmblemLayout = null;
    public TextView changeEmblemText = null;
    public ImageView changeEmblemMoreImage2;
    public LinearLayout changeCoverLayout = null;
    public TextView changeCoverText = null;
    public ImageView changeCoverMoreImage;
    public LinearLayout changeIntroductionLayout = null;
    public TextView changeIntroductionText = null;
    public ImageView changeIntroductionMoreImage;
    public LinearLayout invitationLayout = null;
    public TextView invitationText = null;
    public ImageView invitationMoreImage;
    public LinearLayout membersLayout = null;
    public TextView membersText = null;
    public ImageView membersMoreImage;
    public LinearLayout requestLayout = null;
    public TextView requestText = null;
    public ImageView requestMoreImage;
    /**
     * This badge is visible only while the presenter's hasNewJoinRequests is true after the unread
     * status loads.
     */
    public ImageView requestNewImage = null;

    /**
     * This divider is shown and hidden together with requestLayout, so no line is left behind when
     * the request row is gone.
     */
    public ImageView requestLineImage = null;
    public LinearLayout historyLayout = null;
    public TextView historyText = null;
    public ImageView historyMoreImage;
    /**
     * This badge is visible only while the presenter's hasNewHistory is true after the unread
     * status loads.
     */
    public ImageView historyNewImage = null;
    public LinearLayout joinOptionLayout = null;
    public TextView joinOptionText = null;
    public ImageView joinOptionMoreImage;
    public LinearLayout transferLayout = null;
    public TextView transferText = null;
    public ImageView transferMoreImage;
    public LinearLayout disbandLayout = null;
    public TextView disbandText = null;
    public ImageView disbandMoreImage;
    /**
     * The container may be null. It is only used on back press, where it is null-checked.
     */
    public ICMListItemContainer listItemContainer = null;
    /**
     * The same presenter object is passed to every sub-screen opened from this menu, so changes
     * made there can be read here through it.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;

    /**
     * The no-argument constructor leaves both the presenter and the container null, and on0Create
     * would fail without a presenter.
     */
    public ClubManageMain() {}

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // override
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("club_management");

        {
            TitleBarLayout title = new TitleBarLayout(this.getMLActivity());
            title.setTitleType(TitleBarLayout.TITLE_TYPE.BACK).setTitleText(LSA2.Town.Club68.get());
            this.getRoot().addView(title);
        }

        {
            // content view
            this.contentView = ((LayoutInflater) this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.club_manage_layout, this.getRoot(), false);
            // The content view is added before the child lookups, and every row below is looked up
            // inside it.
            this.getRoot().addView(this.contentView);

            // header view
            this.headerLayout = (ClubManageInfoHeaderLayout) this.contentView.findViewById(R.id.club_manage_layout_header_layout);

            // change emblem
            this.changeEmblemLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_change_emblem_layout);
            // Each tap builds a new sub-screen instance, so no sub-screen state is kept between
            // visits except what the shared presenter holds.
            this.changeEmblemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.openContent(new ClubManageChangeEmblem(aClubInfoPresenter));
                }
            });
            this.changeEmblemText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_change_emblem_textview);
            this.changeEmblemMoreImage2 = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_change_emblem_more_imageview);

            // change cover
            this.changeCoverLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_change_cover_layout);
            this.changeCoverLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.openContent(new ClubManageChangeCover(aClubInfoPresenter));
                }
            });
            this.changeCoverText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_change_cover_textview);
            this.changeCoverMoreImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_change_cover_more_imageview);

            // change introduction
            this.changeIntroductionLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_change_introduction_layout);
            this.changeIntroductionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.openContent(new ClubManageChangeIntroduction(aClubInfoPresenter));
                }
            });
            this.changeIntroductionText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_change_introduction_textview);
            this.changeIntroductionMoreImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_change_introduction_more_imageview);

            // invitation
            this.invitationLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_invitation_layout);
            this.invitationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.openContent(new ClubManageInvitation(aClubInfoPresenter));
                }
            });
            this.invitationText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_invitation_textview);
            this.invitationMoreImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_invitation_more_imageview);

            // members
            this.membersLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_menage_members_layout);
            this.membersLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.openContent(new ClubManageMembers(aClubInfoPresenter));
                }
            });
            this.membersText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_menage_members_textview);
            this.membersMoreImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_menage_members_more_imageview);

            // request
            this.requestLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_manage_request_layout);
            this.requestLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current time is stored as the last visit to join requests before the
                    // request screen opens, so the visit is recorded even if that screen never
                    // finishes loading.
                    Manager_Pref.CZZ_Club_Join_Request_UnRead_Last_Call_Time.set(JMDate.getCurrentTime());
                    ContentStack.openContent(new ClubManageRequest(aClubInfoPresenter));
                }
            });
            this.requestText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_manage_request_textview);
            this.requestMoreImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_manage_request_more_imageview);
            this.requestNewImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_manage_request_new_imageview);
            this.requestLineImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_manage_request_line_imageview);

            // history
            this.historyLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_history_layout);
            this.historyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current time is stored as the last visit to history before the history
                    // screen opens, in the same way as the request row.
                    Manager_Pref.CZZ_Club_History_UnRead_Last_Call_Time.set(JMDate.getCurrentTime());
                    ContentStack.openContent(new ClubManageHistory(aClubInfoPresenter));
                }
            });
            this.historyText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_history_textview);
            this.historyMoreImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_history_more_imageview);
            this.historyNewImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_history_new_imageview);

            // join option
            this.joinOptionLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_join_option_layout);
            this.joinOptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The join option screen's constructor makes itself the presenter's loading
                    // target, which on3Resume reverses when this menu is shown again.
                    ContentStack.openContent(new ClubManageJoinOption(aClubInfoPresenter));
                }
            });
            this.joinOptionText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_join_option_textview);
            this.joinOptionMoreImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_join_option_more_imageview);

            // change leader
            this.transferLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_transfer_layout);
            this.transferLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.openContent(new ClubManageChangeLeader(aClubInfoPresenter));
                }
            });
            this.transferText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_transfer_textview);
            this.transferMoreImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_transfer_more_imageview);

            // disband
            this.disbandLayout = (LinearLayout) this.contentView.findViewById(R.id.club_manage_layout_disband_layout);
            this.disbandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.openContent(new ClubManageDisband(aClubInfoPresenter));
                }
            });
            this.disbandText = (TextView) this.contentView.findViewById(R.id.club_manage_layout_disband_textview);
            this.disbandMoreImage = (ImageView) this.contentView.findViewById(R.id.club_manage_layout_disband_more_imageview);

            // set string
            this.changeEmblemText.setText(LSA2.Town.Club71.get());
            this.changeCoverText.setText(LSA2.Town.Club72.get());
            this.changeIntroductionText.setText(LSA2.Town.Club73.get());
            this.invitationText.setText(LSA2.Town.Club74.get());
            this.membersText.setText(LSA2.Town.Club75.get());
            this.requestText.setText(LSA2.Town.Club76.get());
            this.historyText.setText(LSA2.Town.Club77.get());
            this.joinOptionText.setText(LSA2.Town.Club78.get());
            this.transferText.setText(LSA2.Town.Club79.get());
            this.disbandText.setText(LSA2.Town.Club80.get());
        }

        // Only the header is drawn at creation. The badges wait for refresh code -100 or
        // reloadPage, because they need a round trip through the presenter.
        this.refreshHeader();
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        // Sub-screens opened from this menu set presenter.loading to themselves when constructed,
        // so resuming sets it back to this screen before any more loads go through the presenter.
        this.aClubInfoPresenter.loading = this;
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    @Override
    public boolean onPressed_Back() {
        // The container that opened this screen is notified before the default back handling. It
        // is skipped when the screen was built without one.
        if(this.listItemContainer != null)
            this.listItemContainer.notifyDataSetChanged();
        return super.onPressed_Back();
    }

    @Override
    public void onRefreshContents(int refreshType, Object... datas) {
        super.onRefreshContents(refreshType, datas);

        switch (refreshType) {
            // The header was already drawn in on0Create, so this code only loads the badges.
            case -100:
                this.refreshNewBadges();
                break;
            case Tool_App.RefreshContents_ClubStateChanged:
                // Club state refreshes both the header and the badges, while join option refreshes
                // the header alone.
                this.refreshHeader();
                this.refreshNewBadges();
                break;
            // A join option change can switch the club between Public and Permission, which
            // decides whether the request row is visible, so the header is redrawn.
            case Tool_App.RefreshContents_ClubJoinOptionChanged:
                this.refreshHeader();
                break;
            default:
                break;
        }
    }

    @Override
    public void reloadPage() {
        // A full reload redraws the header and asks again for the unread badges.
        super.reloadPage();
        this.refreshHeader();
        this.refreshNewBadges();
    }

    /**
     * Requires aClubInfoPresenter.club to be non-null. It is called from on0Create, from
     * reloadPage, and on the club state and join option refreshes.
     */
    public final void refreshHeader(){
        this.headerLayout.setData(this.aClubInfoPresenter.club);

        // join requests only exist for clubs that need permission to join
        if(this.aClubInfoPresenter.club.mClubType == E_ClubType.Permission){
            this.requestLayout.setVisibility(View.VISIBLE);
            this.requestLineImage.setVisibility(View.VISIBLE);
        }
        else{
            this.requestLayout.setVisibility(View.GONE);
            this.requestLineImage.setVisibility(View.GONE);
        }
    }

    public final void refreshNewBadges(){
        // The callback does not look at success. Each badge is shown when the matching presenter
        // flag is true and hidden when it is false, using whatever values the flags hold once the
        // call completes.
        this.aClubInfoPresenter.loadUnreadStatus(this.aClubInfoPresenter.club.mClubUUID, new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading loading) {
                if(aClubInfoPresenter.hasNewHistory)
                    historyNewImage.setVisibility(View.VISIBLE);
                else
                    historyNewImage.setVisibility(View.GONE);

                if(aClubInfoPresenter.hasNewJoinRequests)
                    requestNewImage.setVisibility(View.VISIBLE);
                else
                    requestNewImage.setVisibility(View.GONE);
            }
        });
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // public
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public ClubManageMain(ICMListItemContainer listItemContainer, ClubInfoPresenter aClubInfoPresenter) {
        this.listItemContainer = listItemContainer;
        this.aClubInfoPresenter = aClubInfoPresenter;
        // Like the other management screens, the constructor makes itself the presenter's loading
        // target.
        this.aClubInfoPresenter.loading = this;
    }

}
