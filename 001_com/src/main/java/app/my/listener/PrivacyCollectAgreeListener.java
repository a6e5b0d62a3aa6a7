/*
 * Runs after the user confirms the optional privacy collection dialog and sends the agreement
 * through the presenter. When the request completes, the cached user is marked as agreeing and the
 * date picker opens. The picker therefore appears only once the agreement has been recorded.
 */
package app.my.listener;

import com.sm1.EverySing.GNB05_My.MyChannelInfoModify;
import com.sm1.EverySing.GNB05_My.dialog.DialogOptionalPrivacyCollect;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_User;
import app.network.callback.LoadingCallback;

public class PrivacyCollectAgreeListener implements DialogOptionalPrivacyCollect.OnPrivacyCollectListener {
    public final MyChannelInfoModify modify;
    public PrivacyCollectAgreeListener(MyChannelInfoModify modify) {
        this.modify = modify;
    }
    @Override
    public void onConfirm() {
        modify.aPresenter.updatePrivacyAgreement(true, new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
                Manager_User.userData.mUser.mIsAgree_OptionalPrivacyCollect = true;
                MyChannelInfoModify.openDatePicker(modify);
            }
        });
    }
}
