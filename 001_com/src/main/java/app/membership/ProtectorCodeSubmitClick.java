/*
 * Sends the protector e-mail and the entered code to the server for checking. It goes ahead only
 * when the code area is shown, a code has been typed, consent is selected and the screen is not
 * destroyed. It then shows a loading dialog and passes that dialog, together with the server
 * result, to main.onProtectorCodeChecked.
 */
package app.membership;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing_CheckProtectorCode;

public class ProtectorCodeSubmitClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public ProtectorCodeSubmitClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        if (main.protectorStep.llProtectorAuthlayout.getVisibility() == View.GONE) {
            return; // 잘못된 접근.
        }

        // 사용자가 번호를 입력했는지를 체크한다.
        if (main.protectorStep.etProtectorAuthCode.getText().length() == 0) {
            return;
        }

        // Only this check gives feedback, as a toast; the earlier checks return silently.
        if (!main.protectorStep.llCBProtectorAgree.isSelected()) {
            JMProject_AndroidApp.toast(R.string.protector_collect_info_required);
            return;
        }

        if (main.isDestroyed()) {
            return;
        }

        final DialogPageLoading loading = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
        loading.show();

        JMM_User_SignUp_With_EverySing_CheckProtectorCode msg = new JMM_User_SignUp_With_EverySing_CheckProtectorCode();
        msg.Call_SignUp_ProtectorEmail = main.protectorStep.etProtectorEmail.getText().toString();
        msg.Call_Code = main.protectorStep.etProtectorAuthCode.getText().toString();
        // The lambda captures loading, so the result handler receives the same dialog instance
        // that was shown above.
        Tool_App.createJMMSender(msg)
                .setResultListener(result -> main.onProtectorCodeChecked(loading, result)).start();
    }
}
