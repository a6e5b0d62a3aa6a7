/*
 * Runs the leave-club screen, which shows two explanatory texts and a leave button. The button
 * opens a dialog asking for a reason. Submitting a non-empty reason calls leaveClub on a presenter
 * created in on0Create with this screen as its loading parent, passing the stored club UUID and
 * the current user's UUID. When that call completes, the dialog is closed, a ClubStateChanged
 * refresh is posted, and both the content and its activity are closed.
 */
package com.sm1.EverySing.GNB04_Town;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonDotTextView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import app.util.text.StringUtils;

/**
 * 클럽 탈퇴 화면
 */
public class ClubManageWithdraw extends MLContent_Loading {
    public DialogBasic dialog = null;
    public View contentView = null;
    public CommonDotTextView firstTextView = null;
    public CommonDotTextView secondTextView = null;
    public TextView withdrawButton = null;

    /**
     * Stays 0 when the no-argument constructor is used, and is passed unchanged to leaveClub.
     */
    public long aClubUUID = 0;

    public ClubManageWithdraw() {
    }

    public ClubManageWithdraw(long clubUUID) {
        aClubUUID = clubUUID;
    }

    public ClubInfoPresenter mClubInfoPresenter = null;
    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("club_management_leave");
        mClubInfoPresenter = new ClubInfoPresenter(this);
        TitleBarLayout title = new TitleBarLayout(getMLActivity());
        title.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole activity instead of popping content, so this screen is
                // expected to run in its own activity.
                getMLActivity().finish();
            }
        }).setTitleText(LSA2.Town.Club186.get());
        getRoot().addView(title);

        contentView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.club_manage_withdraw_layout, getRoot(), false);
        StringUtils.addViewWithLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, getRoot(), contentView);

        firstTextView = contentView.findViewById(R.id.club_manage_withdraw_layout_text_1st);
        secondTextView = contentView.findViewById(R.id.club_manage_withdraw_layout_text_2nd);

        withdrawButton = contentView.findViewById(R.id.club_manage_withdraw_layout_withdraw_textview);
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and replaces the field. The listeners below read
                // the field, so they always act on the most recent dialog.
                dialog = new DialogBasic(getMLContent());
                dialog.titleView.setText(LSA2.Town.Club186.get());
                dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                dialog.setContentType(DialogBasic.ContentType.DOTTEXT_AND_EDITTEXT);
                dialog.submitButton.setText(LSA2.Town.Club190.get());
                View.OnClickListener submitListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty reason does nothing and leaves the dialog open. A reason of any
                        // length is sent as the fourth argument, with the literal false and -1
                        // passed unchanged.
                        if(dialog.getEditText().length() > 0 ) {
                            mClubInfoPresenter.leaveClub(aClubUUID, Manager_User.getUserUUID(), false, dialog.getEditText(), -1, new LoadingCallback() {
                                @Override
                                public void onComplete(boolean isSuccess, MLContent_Loading showingParent) {
                                    dialog.dismiss();
                                    // After the leave call completes, a ClubStateChanged refresh
                                    // is posted before the screen closes, so listening screens are
                                    // notified first. The content is then popped and the activity
                                    // finished.
                                    Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                                    ContentStack.popContent();
                                    getMLActivity().finish();
                                }
                            });
                        }
                    }
                };
                TextView submitButton = dialog.submitButton;
                if (submitButton != null) {
                    submitButton.setOnClickListener(submitListener);
                }
                dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
                View.OnClickListener cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; nothing is sent.
                        dialog.dismiss();
                    }
                };
                TextView cancelButton = dialog.cancelButton;
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(cancelListener);
                }
                dialog.setSubTitles(LSA2.Town.Club188_1.get(), LSA2.Town.Club188_2.get());
                dialog.setEditHint(LSA2.Town.Club189.get());
                dialog.show();
            }
        });

        // The explanatory texts and the button label are set after the click wiring; the order
        // between them does not matter.
        firstTextView.setText(LSA2.Town.Club187_1.get());
        secondTextView.setText(LSA2.Town.Club187_2.get());
        withdrawButton.setText(LSA2.Town.Club186.get());
    }

    /**
     * These overrides only call the superclass and add no behavior of their own.
     */
    @Override
    public void on3Resume() {
        super.on3Resume();
    }


    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    @Override
    public void onRefreshContents(int refresh_contents_tag, Object... n_Object) {
        super.onRefreshContents(refresh_contents_tag, n_Object);
    }//\onRefreshContents()

}
