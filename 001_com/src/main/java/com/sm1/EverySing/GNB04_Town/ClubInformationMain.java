/*
 * Shows a member's club management screen: a club header, the date the user joined, and rows that
 * open invitation, history and withdrawal. Both the header and the date come from the shared
 * ClubInfoPresenter, which is passed on unchanged to the invitation and history screens. The
 * withdrawal screen is started through the activity and gets only the club UUID. A reload, or a
 * refresh event with id -100 or the club-state-changed code, runs refreshInformation. That method
 * asks the presenter for the club's unread status and shows or hides the history "new" badge.
 */
package com.sm1.EverySing.GNB04_Town;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.ClubManageInfoHeaderLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class ClubInformationMain extends MLContent_Loading {
    public View contentView = null;

    public ClubManageInfoHeaderLayout headerLayout = null;

    public TextView joinDateText = null;
    public LinearLayout joinDateLayout;
    public LinearLayout invitationLayout = null;
    public ImageView invitationMoreImage;
    public LinearLayout historyLayout = null;
    public ImageView historyMoreImage;
    public ImageView historyNewImage = null;
    public LinearLayout withdrawLayout = null;
    public ImageView withdrawMoreImage;

    /**
     * Must be set through the constructor before on0Create, which reads club and joinedClub from
     * it without a null check.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;

    public ClubInformationMain() {}

    public ClubInformationMain(ClubInfoPresenter aClubInfoPresenter) {
        this.aClubInfoPresenter = aClubInfoPresenter;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        // Logged each time the screen is created.
        AnalyticsEvents.logScreenView("club_management_information");

        {
            TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
            // The back button simply pops this screen off the content stack.
            titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContentStack.popContent();

                }
            }).setTitleText(LSA2.Town.Club181.get());
            getRoot().addView(titleBarLayout);
        }

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.club_information_layout, getRoot(), false);
        getRoot().addView(contentView);

        headerLayout = contentView.findViewById(R.id.club_manage_layout_header_layout);
        joinDateLayout = contentView.findViewById(R.id.club_manage_layout_join_date_layout);
        TextView joinDateLayoutText = contentView.findViewById(R.id.club_manage_layout_join_date_layout_textview);
        joinDateText = contentView.findViewById(R.id.club_manage_layout_join_date_layout_date_textview);
        invitationLayout = contentView.findViewById(R.id.club_manage_layout_invitation_layout);
        invitationMoreImage = contentView.findViewById(R.id.club_manage_layout_invitation_more_imageview);
        historyLayout = contentView.findViewById(R.id.club_manage_layout_history_layout);
        historyMoreImage = contentView.findViewById(R.id.club_manage_layout_history_more_imageview);
        historyNewImage = contentView.findViewById(R.id.club_manage_layout_history_new_imageview);
        withdrawLayout = contentView.findViewById(R.id.club_manage_layout_withdraw_layout);
        withdrawMoreImage = contentView.findViewById(R.id.club_manage_layout_withdraw_more_imageview);


        joinDateLayoutText.setText(LSA2.Town.Club182.get());
        invitationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invitation and history screens are pushed on the content stack and share this
                // screen's presenter, so any state they load stays on the same object.
                ContentStack.openContent(new ClubManageInvitation(aClubInfoPresenter));
            }
        });
        TextView invitationText = contentView.findViewById(R.id.club_manage_layout_invitation_textview);
        invitationText.setText(LSA2.Town.Club183.get());


        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.openContent(new ClubManageHistory(aClubInfoPresenter));
            }
        });
        TextView historyText = contentView.findViewById(R.id.club_manage_layout_history_textview);
        historyText.setText(LSA2.Town.Club184.get());



        withdrawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Withdrawal is started through the activity rather than the content stack and
                // receives only the club UUID, not the presenter.
                getMLActivity().startActivity(new ClubManageWithdraw(aClubInfoPresenter.club.mClubUUID));
            }
        });
        TextView withdrawText = contentView.findViewById(R.id.club_manage_layout_withdraw_textview);
        withdrawText.setText(LSA2.Town.Club185.get());


        // Both fields are filled once, at creation; the join date is formatted as year, month and
        // day by Tool_App.
        headerLayout.setData(aClubInfoPresenter.club);
        joinDateText.setText(Tool_App.formatYearMonthDay(aClubInfoPresenter.joinedClub.mDateTime_ClubJoined));
    }

    /**
     * Resume and pause only defer to the superclass; no state is saved or restored here.
     */
    @Override
    public void on3Resume() {
        super.on3Resume();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    /**
     * Ids -100 and the club state code both reload the unread state. ClubJoinDescription posts the
     * club state code after a join request completes.
     */
    @Override
    public void onRefreshContents(int refreshContentID, Object... arrayObject) {
        super.onRefreshContents(refreshContentID, arrayObject);

        switch (refreshContentID) {
            case -100:
            case Tool_App.RefreshContents_ClubStateChanged:
                refreshInformation();
                break;
        }
    }

    /**
     * Reloading the page only re-reads the unread status; the header and join date are not
     * refreshed.
     */
    @Override
    public void reloadPage() {
        super.reloadPage();
        refreshInformation();
    }

    /**
     * Reads the unread status for this club through the presenter, then sets the badge from the
     * presenter's hasNewHistory flag once loading finishes.
     */
    public final void refreshInformation() {
        aClubInfoPresenter.loadUnreadStatus(aClubInfoPresenter.club.mClubUUID, new LoadingCallback() {
            @Override
            public void onComplete(boolean isLoadSuccess, MLContent_Loading loading) {
                // isLoadSuccess is ignored, so after a failed load the badge shows whatever value
                // hasNewHistory already held.
                if (aClubInfoPresenter.hasNewHistory) historyNewImage.setVisibility(View.VISIBLE);
                else historyNewImage.setVisibility(View.GONE);
            }
        });
    }
}
