/*
 * Shows a club's invitation page with the club emblem, an intro line with the club name, and
 * actions to copy or share an invite link. on0Create builds the views from the presenter's club.
 * It builds the link once from a fixed base address and the club UUID, converted to bytes and
 * encoded as web-safe Base64. The copy action puts that link on the clipboard and shows a toast.
 * The share action sends the link and a message naming the current user and club through the
 * system share chooser.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.Common.LSA2;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMBase64;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.view.CommonEmblemCircleImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

public class ClubManageInvitation extends MLContent_Loading {

    public View inviteView = null;
    public CommonEmblemCircleImageView emblemImage = null;
    public TextView infoText = null;
    public LinearLayout copyUrlLayout = null;
    public TextView copyUrlText = null;
    public LinearLayout shareUrlLayout = null;
    public TextView shareUrlText = null;
    public String inviteUrl = null;
    public ClipboardManager clipboardManager = null;
    /**
     * Must be set with a club before on0Create runs, because on0Create reads the club's name,
     * emblem and UUID from it.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;

    public ClubManageInvitation() {
    }

    public ClubManageInvitation(ClubInfoPresenter clubInfoPresenter){

        this.aClubInfoPresenter = clubInfoPresenter;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("club_management_invite");

        TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
        titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentStack.popContent();
            }
        }).setTitleText(LSA2.Town.Club108.get());
        setTitleBar(titleBarLayout);

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(getMLActivity().LAYOUT_INFLATER_SERVICE);
        inviteView = inflater.inflate(R.layout.club_manage_invitation_layout, getRoot(), false);
        getRoot().addView(inviteView);

        emblemImage = (CommonEmblemCircleImageView)inviteView.findViewById(R.id.club_manage_invitation_club_emblem_imageview);
        infoText = (TextView)inviteView.findViewById(R.id.club_manage_invitation_club_textinfo_textview);
        copyUrlLayout = (LinearLayout)inviteView.findViewById(R.id.club_manage_invitation_club_copy_url_linearlayout);
        copyUrlText = (TextView)inviteView.findViewById(R.id.club_manage_invitation_club_copy_url_textview);
        shareUrlLayout = (LinearLayout)inviteView.findViewById(R.id.club_manage_invitation_club_share_url_linearlayout);
        shareUrlText = (TextView)inviteView.findViewById(R.id.club_manage_invitation_club_share_url_textview);

        // Html.fromHtml renders markup in the localized string around the club name instead of
        // showing it as raw text.
        infoText.setText(Html.fromHtml(LSA2.Town.Club109.get(aClubInfoPresenter.club.mClubName)));
        copyUrlText.setText(LSA2.Town.Club110.get());
        shareUrlText.setText(LSA2.Town.Club111.get());

        clipboardManager = (ClipboardManager)getMLActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        emblemImage.setClubEmblemImage(aClubInfoPresenter.club);
        // longToByte turns the UUID into bytes and web-safe Base64 encodes them, so the token can
        // sit in a URL path. inviteUrl is built only here and read by both click handlers.
        inviteUrl = StringUtils.concatPair("https://www.music-club.example/club/", JMBase64.encodeWebSafe(Tool_Common.longToByte(aClubInfoPresenter.club.mClubUUID), false));


        copyUrlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates a plain-text clip labelled "club" and replaces the current primary clip
                // with it.
                ClipData clip = ClipData.newPlainText("club", inviteUrl);
                clipboardManager.setPrimaryClip(clip);

                JMProject_AndroidApp.toast(LSA2.Town.Club112.get());
            }
        });

        shareUrlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is the link, a newline, then the localized message with the
                // current user's nickname and the club name.
                String content = inviteUrl + "\n" + LSA2.Town.Club113.get(Manager_User.userData.mUser.mNickName, aClubInfoPresenter.club.mClubName);

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, content);
                // Wraps the send intent in a chooser titled with the shared Share string, so the
                // user picks the target app each time.
                getMLActivity().startActivity(Intent.createChooser(sendIntent, LSA.Posting.Share.get()));
            }
        });
    }
}
