package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Item_Get_Information;

import app.common.core.api.helper.ApiHelper;

/**
 * Closes the parent's loading dialog in every case, and opens the score item only on result code
 * 0.
 */
public class Manager_User$4$1 implements OnJMMResultListener {
    public Manager_User$4$1(Manager_User$4 parentListener) {
        this.parentListener = parentListener;
    }

    public final Manager_User$4 parentListener;

    @Override
    public void onResult(JMM jmm) {
        JMM_Item_Get_Information information = (JMM_Item_Get_Information) jmm;
        if (information.Reply_ZZ_ResultCode == 0) {
            this.parentListener.val$loadingDialog.dismiss();
            ApiHelper.openScoreItem(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), information.Reply_Item, null);
            return;
        }
        this.parentListener.val$loadingDialog.dismiss();
    }
}
