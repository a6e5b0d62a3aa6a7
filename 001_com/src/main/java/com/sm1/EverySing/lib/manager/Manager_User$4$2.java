package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Item_Get_Information;
import com.cyrerio.everysing.server.structure.SNItemMyScore;

import app.common.core.api.helper.ApiHelper;

/**
 * Puts the server's item on an existing score and stores it through updateUserScore, then opens
 * it. The dialog closes on success and failure alike.
 */
public class Manager_User$4$2 implements OnJMMResultListener {
    public Manager_User$4$2(Manager_User$4 parentListener, SNItemMyScore score) {
        this.parentListener = parentListener;
        this.score = score;
    }

    public final Manager_User$4 parentListener;

    public final SNItemMyScore score;

    @Override
    public void onResult(JMM jmm) {
        JMM_Item_Get_Information information = (JMM_Item_Get_Information) jmm;
        if (information.Reply_ZZ_ResultCode == 0) {
            this.score.mItem = information.Reply_Item;
            Manager_User.updateUserScore(this.score);
            this.parentListener.val$loadingDialog.dismiss();
            ApiHelper.openScoreItem(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), information.Reply_Item, null);
            return;
        }
        this.parentListener.val$loadingDialog.dismiss();
    }
}
