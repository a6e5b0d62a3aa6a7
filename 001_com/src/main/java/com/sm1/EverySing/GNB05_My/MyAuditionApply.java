/*
 * Shows one audition's detail and apply page. openByUuid fetches auditions filtered by UUID behind
 * a loading dialog and opens this page for the matching entry. The constructor decides from the
 * audition's start and end times whether applying is open. on0Create builds the title bar and
 * MyAuditionApplyLayout, and refresh action -100 fills the layout and, only while applying is
 * open, wires the apply button. The apply button requires login and asks the server whether the
 * user may apply, then opens MyAuditionChoiceRecorded or shows the server's message as a toast.
 */
package com.sm1.EverySing.GNB05_My;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.message.JMM_Audition_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_User_Audition_CanAppliable;
import com.cyrerio.everysing.server.structure.SNAudition;

import app.analytics.AnalyticsEvents;
import app.my.widget.MyAuditionApplyLayout;

public class MyAuditionApply extends MLContent_Loading
{
    /**
     * True only when the current time lies strictly between start and end. It decides what the
     * layout offers and whether the apply button gets a listener.
     */
    public boolean aIsAppling = true;
    public SNAudition aSNAudition = null;
    public MyAuditionApplyLayout applyLayout = null;

    public MyAuditionApply(){}

    /**
     * Example: start 10:00, end 18:00. At 12:00 aIsAppling is true; at exactly 18:00 or before
     * 10:00 it is false. on0Create and onRefreshContents read aSNAudition, which only this
     * constructor sets.
     */
    public MyAuditionApply(SNAudition snAudition)
    {
        aSNAudition = snAudition;
        aIsAppling = aSNAudition.mDateTime_Start.getTime() < JMDate.getCurrentTime() && JMDate.getCurrentTime() < aSNAudition.mDateTime_End.getTime();
    }



    /**
     * Uses the current content both for the dialog and to start the new page, so it needs a
     * content on screen when called. The dialog is dismissed on every reply path shown.
     */
    public static void openByUuid(final long auditionUuid)
    {
        final DialogPageLoading dialog = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
        dialog.show();
        JMM_Audition_Get_List_V2 jmm = new JMM_Audition_Get_List_V2();
        jmm.Call_AuditionUUID = auditionUuid;


        Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener()
        {
            @Override
            public void onResult(JMM jmm)
            {
                JMM_Audition_Get_List_V2 reply = (JMM_Audition_Get_List_V2) jmm;
                if (reply.Reply_ZZ_ResultCode == 0)
                {
                    // The reply is scanned for the exact UUID rather than taking the first entry.
                    // A nonzero result code, an empty list or no match closes the dialog and opens
                    // nothing.
                    if(reply.Reply_List_Audition.size() > 0)
                    {
                        for(int i=0; i<reply.Reply_List_Audition.size(); i++)
                        {
                            if(reply.Reply_List_Audition.get(i).mAuditionUUID == auditionUuid)
                            {
                                SNAudition snaudition = reply.Reply_List_Audition.get(i);
                                Tool_App.getCurrentMLContent().getMLActivity().startActivity(new MyAuditionApply(snaudition));
                                dialog.dismiss();
                                return;
                            }
                        }
                    }
                }
                dialog.dismiss();
            }
        }).start();
    }

    @Override
    public void on0Create()
    {
        super.on0Create();
        // The screen name carries the audition UUID, e.g. audition_42 for UUID 42.
        AnalyticsEvents.logScreenView("audition_" + String.valueOf(aSNAudition.mAuditionUUID));
        TitleBarLayout2 titleBar = new TitleBarLayout2(getMLActivity());
        titleBar.setTitleText(aSNAudition.mName)
                .setTitleStyle(TitleBarLayout2.TITLE_STYLE.WHITE)
                .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        getMLActivity().finish();
                    }
                }).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        setTitleBar(titleBar);

        // The layout gets aIsAppling and the UUID at creation; its texts and image are set later
        // in refresh action -100.
        applyLayout = new MyAuditionApplyLayout(getMLActivity(), aIsAppling, aSNAudition.mAuditionUUID);
        getRoot().addView(applyLayout);
    }

    @Override
    public void onRefreshContents(int iActionId, Object... params)
    {
        super.onRefreshContents(iActionId, params);
        switch (iActionId)
        {
            case -100:
                applyLayout.setTitleText(aSNAudition.mName);
                // End dates in year 2100 or later are shown with the Event1_1 label in place of a
                // date.
                if (aSNAudition.mDateTime_End.getYear() >= 2100)
                {
                    applyLayout.setDateText(LSA2.My.Audition4.get(aSNAudition.mDateTime_Start.toStringForDate(), LSA2.My.Event1_1.get()));
                }
                else
                {
                    applyLayout.setDateText(LSA2.My.Audition4.get(aSNAudition.mDateTime_Start.toStringForDate(), aSNAudition.mDateTime_End.toStringForDate()));
                }

                applyLayout.setInfoText(aSNAudition.mDescription);
                applyLayout.setImageView(aSNAudition.mS3Key_Wide_Image.mCloudFrontUrl);

                // When applying is closed, the apply button gets no click listener.
                if (aIsAppling)
                {

                    applyLayout.setOnApplyButtonClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The eligibility request is sent from the listener passed to
                            // requireLogin, not directly from the click.
                            Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener()
                            {
                                @Override
                                public void onLoginUpdated()
                                {
                                    final JMM_User_Audition_CanAppliable canAppliable = new JMM_User_Audition_CanAppliable();
                                    canAppliable.Call_AuditionUUID = aSNAudition.mAuditionUUID;
                                    Tool_App.createJMMSender(canAppliable).setResultListener(new OnJMMResultListener()
                                    {
                                        @Override
                                        public void onResult(JMM jmm)
                                        {
                                            JMM_User_Audition_CanAppliable reply = (JMM_User_Audition_CanAppliable) jmm;
                                            // A zero result code together with Reply_CanAppliable
                                            // opens the recording choice and passes the state of
                                            // applyLayout.youtubeCheckBox. Any other outcome shows
                                            // Reply_ZZ_ResultMessage as a toast.
                                            if (reply.Reply_ZZ_ResultCode == 0)
                                            {
                                                if (canAppliable.Reply_CanAppliable)
                                                {
                                                    getMLContent().startActivity(new MyAuditionChoiceRecorded(aSNAudition.mAuditionUUID, applyLayout.youtubeCheckBox.isCheckBoxCheck()));
                                                }
                                                else
                                                {
                                                    JMProject_AndroidApp.toast(canAppliable.Reply_ZZ_ResultMessage);
                                                }
                                            }
                                            else
                                            {
                                                JMProject_AndroidApp.toast(canAppliable.Reply_ZZ_ResultMessage);
                                            }
                                        }
                                    }).start();
                                }
                            });
                        }
                    });
                }
                break;
            // Closes this page once an application is finished; MyAudition handles the same action
            // by switching to its applied tab.
            case Tool_App.RefreshContents_My_AuditionApplyFinish:
                getMLActivity().finish();
                break;
        }
    }
}
