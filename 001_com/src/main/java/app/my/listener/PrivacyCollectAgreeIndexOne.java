/*
 * Runs after the user confirms the optional privacy collection dialog and records the agreement
 * through the presenter. Once that request completes, the cached user is marked as agreeing and
 * the gender radio group selects index 1. The selection waits for the callback, so it follows the
 * agreement.
 */
package app.my.listener;

import com.sm1.EverySing.GNB05_My.MyChannelInfoModify;
import com.sm1.EverySing.GNB05_My.dialog.DialogOptionalPrivacyCollect;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_User;
import app.network.callback.LoadingCallback;

public class PrivacyCollectAgreeIndexOne implements DialogOptionalPrivacyCollect.OnPrivacyCollectListener{
    public final MyChannelInfoModify modify;
    public PrivacyCollectAgreeIndexOne(MyChannelInfoModify modify) {
        this.modify = modify;
    }
    @Override
    public void onConfirm() {
        modify.aPresenter.updatePrivacyAgreement(true, new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
                Manager_User.userData.mUser.mIsAgree_OptionalPrivacyCollect = true;
                modify.genderRadioGroup.setSelectIndex(1);
            }
        });
    }
}
