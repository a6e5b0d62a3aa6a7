/*
 * Starts a background check of the club name in MyChannelInfoModify whenever the name field loses
 * focus, unless the name is already marked prohibited.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyChannelInfoModify;

public class ClubNameFocusListener implements View.OnFocusChangeListener {
    public final MyChannelInfoModify modify;
    public ClubNameFocusListener(MyChannelInfoModify modify) {
        this.modify = modify;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == false) {
            if (modify.nicknameProhibited == false) {
                modify.hasTypedNickname = true;
                // check the entered name in the background once the field loses focus
                MyChannelInfoModify.ClubNameChecker checker = modify.new ClubNameChecker();
                MyChannelInfoModify.ClubNameCheckTask task = new MyChannelInfoModify.ClubNameCheckTask(checker,
                        modify.getMLContent(), 1000L);
                // The check is built with the screen's content and a 1000L argument, and runs
                // without a loading indicator, so leaving the field does not block the screen.
                task.useLoading = false;
                task.executeAsyncTask();
            }
        }
    }
}
