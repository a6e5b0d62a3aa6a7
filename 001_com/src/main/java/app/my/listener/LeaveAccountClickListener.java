/*
 * Submits the account-leave request from the leave dialog. The reason comes from
 * account.mLeaveReason, which the reason listeners such as LeaveOtherClickListener set. The detail
 * comes from the dialog's edit text. The request is stored on the presenter and sent with a
 * SignLeaveResultListener that drives the local callback. On success the callback shows a toast,
 * signs the user out, refreshes contents and rebuilds the root tabs. Invalid input never reaches
 * the network and ends in a single toast.
 */
package app.my.listener;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogSuggest;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.sm1.EverySing.GNB05_My.presenter.ModifyAccountPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.dbstr_enum.E_LeaveReasonType;
import com.cyrerio.everysing.server.message.JMM_User_SignLeave;
import app.network.callback.LoadingCallback;

public class LeaveAccountClickListener implements View.OnClickListener {
    public final SettingPersonalAccount account;
    public final DialogSuggest dialog;
    public LeaveAccountClickListener(SettingPersonalAccount account, DialogSuggest dialog) {
        this.account = account;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The Etc reason needs at least one character of detail, while any other reason passes
        // with empty detail. A null reason passes this test, since null is not Etc, but the next
        // check stops it. For example, Etc with "" fails here, and ServiceUnsatisfied with ""
        // continues.
        if (account.mLeaveReason != E_LeaveReasonType.Etc || dialog.getEditText().length() >= 1) {
            E_LeaveReasonType reason = account.mLeaveReason;
            if (reason != null) {
                ModifyAccountPresenter presenter = account.mPresenter;
                String detail = dialog.getEditText();
                LoadingCallback callback = new LoadingCallback() {
                    @Override
                    public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
                        // The toast, sign-out, content refresh and tab reset run in that order;
                        // the success flag is not read.
                        JMProject_AndroidApp.toast(LSA2.My.Setting39.get());
                        Manager_Login.signOut();
                        Tool_App.postRefreshContents(-101);
                        C00Root_View.sMainInstance.resetTabs();
                    }
                };
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    // Without a network connection no request is built. The callback's failure
                    // path gets NETWORK_DISABLE with the presenter's loading content, and the
                    // method returns.
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingContent);
                    return;
                }
                JMM_User_SignLeave leave = new JMM_User_SignLeave();
                presenter.signLeaveRequest = leave;
                leave.Call_LeaveReasonType = reason;
                leave.Call_Detail = detail;
                Tool_App.createRequest(leave).setResultListener(new ModifyAccountPresenter.SignLeaveResultListener(presenter, callback)).start();
                return;
            }
        }
        // Reached when no reason is chosen, or when the reason is Etc and the detail is empty.
        JMProject_AndroidApp.toast(LSA2.My.Setting37_10.get());
    }
}
