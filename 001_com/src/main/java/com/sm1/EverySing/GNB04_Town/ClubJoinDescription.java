/*
 * Lets the user write a message to go with a request to join a club, and submits it. The close
 * button and the back key both open a confirmation dialog instead of leaving right away. The check
 * button and reloadPage both call submitJoinRequest. That method sends a non-empty message through
 * the shared ClubInfoPresenter. On completion it logs the event, posts refreshes for my main and
 * the club state, and pops the screen. While the screen exists it is registered as the presenter's
 * loading screen and as the activity's back-key handler; the handler is removed on destroy.
 */
package com.sm1.EverySing.GNB04_Town;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.network.callback.LoadingCallback;
import app.club.listener.ClubJoinDescriptionCloseClick;
import app.club.listener.ClubJoinDescriptionDismissClick;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class ClubJoinDescription extends MLContent_Loading {
    public ClubInfoPresenter aClubInfoPresenter = null;

    public CommonEditTextParent descriptionEditText = null;

    public ClubJoinDescription() {}

    public ClubJoinDescription(ClubInfoPresenter aClubInfoPresenter) {
        this.aClubInfoPresenter = aClubInfoPresenter;
        // Registers this screen as the presenter's loading screen as soon as it is constructed;
        // on0Create sets the same value again.
        aClubInfoPresenter.loading = this;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        TitleBarLayout2 titleBarLayout2 = new TitleBarLayout2(getMLActivity());

        titleBarLayout2
                .setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelConfirmDialog(ClubJoinDescription.this);
                    }
                })
                .setTitleText(LSA2.Town.Club4.get())
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.CHECK)
                .setCheckClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCheckSubmit(ClubJoinDescription.this);
                    }
                });

        setTitleBar(titleBarLayout2);

        ((Activity_Default) getMLActivity()).backKeyListener = new Activity_Default.BackKeyListener() {
            @Override
            public boolean onBackKey() {
                showCancelConfirmDialog(ClubJoinDescription.this);
                return true;
            }
        };

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.club_join_description_layout, getRoot(), false);
        descriptionEditText = contentView.findViewById(R.id.club_join_description_layout_edittext);
        getRoot().addView(contentView);

        descriptionEditText.setHint(LSA2.Town.Club29.get());
        // Limits the join message to 300 characters.
        InputFilter[] editFilters = new InputFilter[]{new InputFilter.LengthFilter(300)};
        descriptionEditText.setFilters(editFilters);


        aClubInfoPresenter.loading = this;
    }

    @Override
    public void on9Destroy() {
        ((Activity_Default) getMLActivity()).backKeyListener = null;
        super.on9Destroy();
    }

    @Override
    public void reloadPage() {
        // A reload resubmits the join request with whatever text is in the field.
        super.reloadPage();
        submitJoinRequest();
    }

    public final void submitJoinRequest() {
        String description = descriptionEditText.getText().toString();
        // An empty field sends nothing. Whitespace is not trimmed, so a message of "  " is still
        // submitted.
        if (description.isEmpty()) return;

        // The completion callback does not check isLoadSuccess, so every completion logs, posts
        // both refreshes and closes the screen.
        aClubInfoPresenter.requestJoinClub(getMLContent(), description, new LoadingCallback() {
            @Override
            public void onComplete(boolean isLoadSuccess, MLContent_Loading loading) {
                // On completion, this logs the apply event with the club UUID and posts refreshes
                // my main and club state. It then pops this screen.
                AnalyticsEvents.logEventWithParam("channel_club_apply", String.valueOf(aClubInfoPresenter.club.mClubUUID));
                Tool_App.postRefreshContents(Tool_App.RefreshContents_MyMain);
                Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                ContentStack.popContent();
            }
        });
    }

    /**
     * Static entry point for the check button; it only forwards to submitJoinRequest.
     */
    public static void onCheckSubmit(final ClubJoinDescription content) {
        content.submitJoinRequest();
    }

    /**
     * Builds a two-button confirmation. The cancel button gets a dismiss handler and the submit
     * button gets a close handler, and each is given this screen and the dialog.
     */
    public static void showCancelConfirmDialog(final ClubJoinDescription content) {
        DialogBasic dialog = new DialogBasic(content.getMLContent());
        {
            dialog.titleView.setText(LSA2.My.Main17.get());
            dialog.setContentHtml(LSA2.Common.Dialog6.get());
            dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

            dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
            dialog.cancelButton.setOnClickListener(new ClubJoinDescriptionDismissClick(content, dialog));

            dialog.submitButton.setText(LSA2.Common.Dialog5.get());
            dialog.submitButton.setOnClickListener(new ClubJoinDescriptionCloseClick(content, dialog));
        }
        dialog.show();
    }
}
