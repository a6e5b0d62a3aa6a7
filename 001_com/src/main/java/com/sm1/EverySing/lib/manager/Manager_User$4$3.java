package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Item_Get_Information;
import com.cyrerio.everysing.server.structure.SNItemMyScore;

import app.common.core.api.helper.ApiHelper;

/**
 * Treats the score as newly bought: purchase time is now and expiry is now plus the item period.
 * The result is stored and opened.
 */
public class Manager_User$4$3 implements OnJMMResultListener {
    public Manager_User$4$3(Manager_User$4 parentListener, SNItemMyScore score) {
        this.parentListener = parentListener;
        this.score = score;
    }

    public final Manager_User$4 parentListener;

    public final SNItemMyScore score;

    @Override
    public void onResult(JMM jmm) {
        JMM_Item_Get_Information information = (JMM_Item_Get_Information) jmm;
        if (information.Reply_ZZ_ResultCode == 0) {
            SNItemMyScore target = this.score;
            // A null score skips the update and only closes the dialog.
            if (target != null) {
                Object monthLong = JMDate.MONTH_LONG;
                target.mDateTime_Purchased = new JMDate(JMDate.getCurrentTime());
                // 1000L keeps the product in long. A 30-day period, 2,592,000 s, is 2,592,000,000
                // ms, past the int range.
                this.score.mDateTime_Expire = new JMDate(JMDate.getCurrentTime() + (information.Reply_Item.mItemPeriodInSec * 1000L));
                SNItemMyScore scoreWithItem = this.score;
                scoreWithItem.mItem = information.Reply_Item;
                Manager_User.updateUserScore(scoreWithItem);
                this.parentListener.val$loadingDialog.dismiss();
                ApiHelper.openScoreItem(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), information.Reply_Item, null);
                return;
            }
        }
        this.parentListener.val$loadingDialog.dismiss();
    }
}
