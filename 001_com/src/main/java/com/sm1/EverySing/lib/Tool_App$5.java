package com.sm1.EverySing.lib;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic3;
import com.sm1.EverySing.Common.view.CommonGettedBadgeLayout;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.message.JMM_Badge_Get_Image;

import app.core.BadgeImageTarget;

/**
 * Requests the image for a newly earned badge. isUserBadge decides whether nextBadgeInfo is sent
 * as a user badge or a posting badge.
 */
public class Tool_App$5 implements Runnable {
    public final boolean isUserBadge;
    public final String nextBadgeInfo;
    public final String nextBadgeName;

    public Tool_App$5(boolean isUserBadge, String nextBadgeInfo, String nextBadgeName) {
        this.isUserBadge = isUserBadge;
        this.nextBadgeInfo = nextBadgeInfo;
        this.nextBadgeName = nextBadgeName;
    }

    @Override
    public void run() {
        DialogBasic3 lDialog = new DialogBasic3(Tool_App.getCurrentMLContent());
        CommonGettedBadgeLayout lCommonGettedBadgeLayout = new CommonGettedBadgeLayout(JMProject_AndroidApp.getContext(), this.isUserBadge);
        JMM_Badge_Get_Image jmm = new JMM_Badge_Get_Image();
        if (this.isUserBadge) {
            jmm.Call_User_BadgeInfo = this.nextBadgeInfo;
        } else {
            jmm.Call_UserPosting_BadgeInfo = this.nextBadgeInfo;
        }
        Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_Badge_Get_Image lJMM = (JMM_Badge_Get_Image) jmm;
                // The image loads only when the reply code is 0; other replies are dropped without
                // feedback. The 'this' passed to BadgeImageTarget is the result listener.
                if (lJMM.Reply_ZZ_ResultCode == 0) {
                    Manager_Glide.getInstance().loadTarget(new BadgeImageTarget(this), lJMM.Reply_BadgeImage.mCloudFrontUrl);
                }
            }
        }).start();
    }
}
