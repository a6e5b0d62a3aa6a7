/*
 * Shows a club's disband page, where a manager can request disbanding with a written reason or
 * cancel a pending request, and shows the current request state. on0Create builds the title bar
 * and views and starts the loading spinner. onRefreshContents with code -100 fetches the current
 * disband info and stops the spinner when the reply arrives. The shared disbanding flag decides
 * which dialog the single button opens. Through updateDisbandState, the same flag also decides
 * whether the pending-request panel is shown and what the button says. Every path that calls
 * updateDisbandState sets disbanding first, because the method reads only that flag.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.Common.LSA2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonDotTextView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Disband;
import com.cyrerio.everysing.server.message.JMM_Club_Disband_Get;
import com.cyrerio.everysing.server.structure.SNClubDisbandInfo;

import app.analytics.AnalyticsEvents;

public class ClubManageDisband extends MLContent_Loading {

    public DialogBasic dialog = null;
    public View layoutView = null;

    public CommonDotTextView firstText = null;
    public CommonDotTextView secondText = null;
    public CommonDotTextView thirdText = null;
    public TextView disbandButton = null;

    public LinearLayout disbandIngLayout = null;
    public TextView disbandIngText = null;
    public TextView applyText = null;
    public TextView disbandDateText = null;

    /**
     * True while a disband request is pending for the club. The button handler reads it to pick
     * the cancel or the request dialog, and updateDisbandState reads it to set the panel and
     * button text.
     */
    public boolean disbanding = false;
    /**
     * Supplies the club whose UUID goes into every request sent from this screen. The no-argument
     * constructor leaves it null, so the presenter-taking constructor is required before any
     * request is sent.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;
    /**
     * Latest disband info from the server. A positive mClubUUID in it means a request is pending,
     * and that is how both reply handlers decide the flag.
     */
    public SNClubDisbandInfo disbandInfo = null;

    public ClubManageDisband() {
    }

    public ClubManageDisband(ClubInfoPresenter clubInfoPresenter){
        this.aClubInfoPresenter = clubInfoPresenter;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("club_management_disband");

        TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
        titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK).setTitleText(LSA2.Town.Club172.get());
        setTitleBar(titleBarLayout);
        // Loading stays on until the disband state arrives in onRefreshContents, and stops once
        // that reply arrives.
        startLoading();

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(getMLActivity().LAYOUT_INFLATER_SERVICE);
        // The view is inflated without attaching, then added explicitly with match-parent size so
        // it fills the root.
        layoutView = inflater.inflate(R.layout.club_manage_disband_layout, getRoot(), false);
        getRoot().addView(layoutView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        new JMDate();

        firstText = (CommonDotTextView) layoutView.findViewById(R.id.club_manage_disband_layout_text_1st);
        secondText = (CommonDotTextView) layoutView.findViewById(R.id.club_manage_disband_layout_text_2nd);
        thirdText = (CommonDotTextView) layoutView.findViewById(R.id.club_manage_disband_layout_text_3th);
        disbandButton = (TextView) layoutView.findViewById(R.id.club_manage_disband_layout_disband_textview);

        firstText.setText(LSA2.Town.Club173_1.get());
        secondText.setText(LSA2.Town.Club173_2.get());
        thirdText.setText(LSA2.Town.Club173_3.get());
        disbandButton.setText(LSA2.Town.Club172.get());

        disbandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a request is pending, the button offers cancellation: a text dialog whose
                // submit sends Call_IsDisband false for the same club UUID.
                if (disbanding == true) {
                    dialog = new DialogBasic(getMLContent());

                    dialog.titleView.setText(LSA2.Town.Club175.get());
                    dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                    dialog.setContentType(DialogBasic.ContentType.TEXT);
                    dialog.submitButton.setText(LSA2.Town.Club180.get());
                    View.OnClickListener submitListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is cleared before the reply arrives. The result listener
                            // below sets it back to true if the server rejects the cancel.
                            disbanding = false;
                            dialog.dismiss();

                            JMM_Club_Disband JMM = new JMM_Club_Disband();
                            JMM.Call_ClubUUID = aClubInfoPresenter.club.mClubUUID;
                            JMM.Call_IsDisband = false;

                            Tool_App.createJMMSender(JMM).setResultListener(new OnJMMResultListener() {
                                @Override
                                public void onResult(JMM jmm) {
                                    // On success the request stays cancelled. On failure the
                                    // pending state is restored. Either way, the panel and button
                                    // text are then redrawn from the flag.
                                    if (((JMM_Club_Disband) jmm).isSuccess()) {
                                        disbanding = false;
                                    } else {
                                        disbanding = true;
                                    }

                                    updateDisbandState(ClubManageDisband.this);
                                }
                            }).start();
                        }
                    };
                    if (dialog.submitButton != null) {
                        dialog.submitButton.setOnClickListener(submitListener);
                    }

                    dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
                    View.OnClickListener cancelListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    };
                    if (dialog.cancelButton != null) {
                        dialog.cancelButton.setOnClickListener(cancelListener);
                    }
                    dialog.setContentHtml(LSA2.Town.Club179.get());
                    dialog.show();
                } else {
                    // With no pending request, the button opens the request dialog. Its preview
                    // due time is now plus seven days: 86400000 ms per day times 7 gives 604800000
                    // ms, which still fits in an int.
                    JMDate requestDate = new JMDate();
                    requestDate.setTime(requestDate.getTime() + (86400000 * 7));

                    dialog = new DialogBasic(getMLContent());

                    dialog.titleView.setText(LSA2.Town.Club172.get());
                    dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                    dialog.setContentType(DialogBasic.ContentType.DOTTEXT_AND_EDITTEXT);

                    dialog.submitButton.setText(LSA2.Town.Club178.get());
                    View.OnClickListener submitListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty reason does nothing, so the dialog stays open and no
                            // request is sent.
                            if (dialog.getEditText().length() > 0) {
                                disbanding = true;
                                dialog.dismiss();
                                String description = dialog.getEditText();

                                JMM_Club_Disband JMM = new JMM_Club_Disband();
                                JMM.Call_ClubUUID = aClubInfoPresenter.club.mClubUUID;
                                JMM.Call_IsDisband = true;
                                JMM.Call_Description = description;

                                Tool_App.createJMMSender(JMM).setResultListener(new OnJMMResultListener() {
                                    @Override
                                    public void onResult(JMM jmm) {
                                        JMM_Club_Disband JMM = (JMM_Club_Disband) jmm;

                                        if (JMM.isSuccess()) {
                                            // The reply carries the new disband info. A positive
                                            // club UUID confirms the pending request and fills the
                                            // panel with the request date and the due date-time,
                                            // formatted by the helpers below.
                                            disbandInfo = JMM.Reply_ClubDisbandInfo;

                                            if (disbandInfo.mClubUUID > 0) {
                                                disbanding = true;
                                                disbandIngText.setText(LSA2.Town.Club174_1.get());
                                                applyText.setText(LSA2.Town.Club174_2.get(formatDate(disbandInfo.mDateTime_Requested)));
                                                disbandDateText.setText(LSA2.Town.Club174_3.get(formatDateTime(disbandInfo.mDateTime_Disband_DueDate)));
                                            } else {
                                                disbanding = false;
                                            }

                                            updateDisbandState(ClubManageDisband.this);
                                        } else {
                                            // On failure only the flag is reset. This branch does
                                            // not redraw the views.
                                            disbanding = false;
                                        }
                                    }
                                }).start();
                            }
                        }
                    };
                    if (dialog.submitButton != null) {
                        dialog.submitButton.setOnClickListener(submitListener);
                    }

                    dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
                    View.OnClickListener cancelListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    };
                    if (dialog.cancelButton != null) {
                        dialog.cancelButton.setOnClickListener(cancelListener);
                    }
                    // The first subtitle shows the seven-day due time computed above, formatted as
                    // date and time.
                    dialog.setSubTitles(LSA2.Town.Club176_1.get(formatDateTime(requestDate)), LSA2.Town.Club176_2.get(), LSA2.Town.Club176_3.get());
                    dialog.setEditHint(LSA2.Town.Club177.get());
                    // Caps the disband reason at 300 characters.
                    dialog.setMaxLength(300);
                    dialog.show();
                }
            }
        });

        disbandIngLayout = (LinearLayout) layoutView.findViewById(R.id.club_manage_disband_layout_disband_ing_layout);
        // The pending panel starts hidden. updateDisbandState shows it once a reply reports a
        // pending request.
        disbandIngLayout.setVisibility(View.GONE);
        disbandIngText = (TextView) layoutView.findViewById(R.id.club_manage_disband_layout_disband_ing_layout_ing_textview);
        applyText = (TextView) layoutView.findViewById(R.id.club_manage_disband_layout_disband_ing_layout_aplly_textview);
        disbandDateText = (TextView) layoutView.findViewById(R.id.club_manage_disband_layout_disband_ing_layout_disband_date_textview);

    }

    @Override
    public void on3Resume() {
        super.on3Resume();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    @Override
    public void onRefreshContents(int iRefresh, Object... params) {
        super.onRefreshContents(iRefresh, params);
        // Only refresh code -100 triggers the fetch of the current disband state for the
        // presenter's club.
        if (iRefresh == -100) {
            JMM_Club_Disband_Get JMM = new JMM_Club_Disband_Get();
            JMM.Call_ClubUUID = aClubInfoPresenter.club.mClubUUID;

            Tool_App.createJMMSender(JMM).setResultListener(new OnJMMResultListener() {
                @Override
                public void onResult(JMM jmm) {
                    JMM_Club_Disband_Get get = (JMM_Club_Disband_Get) jmm;

                    if (JMM.isSuccess()) {
                        disbandInfo = get.Reply_ClubDisbandInfo;

                        // Same rule as in the request reply: a positive club UUID in the reply
                        // means a request is pending, so the panel texts are filled before the
                        // views are redrawn.
                        if (disbandInfo.mClubUUID > 0) {
                            disbanding = true;
                            disbandIngText.setText(LSA2.Town.Club174_1.get());
                            applyText.setText(LSA2.Town.Club174_2.get(formatDate(disbandInfo.mDateTime_Requested)));
                            disbandDateText.setText(LSA2.Town.Club174_3.get(formatDateTime(disbandInfo.mDateTime_Disband_DueDate)));
                        } else {
                            disbanding = false;
                        }

                        updateDisbandState(ClubManageDisband.this);
                    }
                    // Runs whether or not the fetch succeeded, which ends the spinner started in
                    // on0Create.
                    ClubManageDisband.this.stopLoading();
                }
            }).start();
        }
    }

    /**
     * Joins year/month/day with hour:minute and an AM or PM marker. Hours above 11 count as PM, so
     * hour 12 gives PM and hour 11 gives AM. The hour is printed unchanged, not converted to a
     * 12-hour value, and this method adds no zero padding.
     */
    public String formatDateTime(JMDate date) {
        String result = null;
        String field = (date.getHour() > 11) ? "PM" : "AM";

        result = date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth()
                + " " + date.getHour() + ":" + date.getMinute() + " " + field;

        return result;
    }

    /**
     * Same year/month/day part as formatDateTime, without time or marker. Used for the request
     * date line.
     */
    public String formatDate(JMDate date) {
        String result = null;

        result = date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth();

        return result;
    }

    /**
     * Static so the listeners can pass the panel in. When disbanding is true it shows the pending
     * panel and switches the button to the cancel label; otherwise it hides the panel and restores
     * the request label. It touches views, so Android requires it to run on the UI thread.
     */
    public static void updateDisbandState(final ClubManageDisband panel) {
        if (panel.disbanding == true) {
            panel.disbandIngLayout.setVisibility(View.VISIBLE);
            panel.disbandButton.setText(LSA2.Town.Club175.get());
        } else {
            panel.disbandIngLayout.setVisibility(View.GONE);
            panel.disbandButton.setText(LSA2.Town.Club172.get());
        }
    }
}
