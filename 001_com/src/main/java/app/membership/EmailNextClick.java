/*
 * Validates the protector e-mail and, if it passes, asks MembershipJoinMain to send a code to it.
 * An invalid address shows a pink warning and stops, and a valid one shows a purple confirmation.
 * When the code entry area is already visible the click counts as a resend. Within the first
 * minute of that countdown it shows a notice dialog instead of requesting again.
 */
package app.membership;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

import java.util.regex.Matcher;

public class EmailNextClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public EmailNextClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        // Trimmed so that leading or trailing spaces do not make an otherwise valid address fail
        // the whole-string match below.
        String userEmail = main.protectorStep.etProtectorEmail.getText().toString().trim();
        Matcher matcher = NicknameTextWatcher.EMAIL_ADDRESS.matcher(userEmail);
        if (!matcher.matches()) {
            main.protectorStep.tvProtectorEmailWarn.setVisibility(View.VISIBLE);
            main.protectorStep.tvProtectorEmailWarn.setText(R.string.inputfiled_invaild_email);
            main.protectorStep.tvProtectorEmailWarn.setTextColor(Color.parseColor("#e14b91"));
            return;
        }

        main.protectorStep.tvProtectorEmailWarn.setVisibility(View.VISIBLE);
        main.protectorStep.tvProtectorEmailWarn.setText(R.string.inputfiled_email_valid);
        main.protectorStep.tvProtectorEmailWarn.setTextColor(main.getMLActivity().getResources().getColor(R.color.lighter_purple));

        // 인증번호를 이미 요청한 상태에서 1분 안에 다시 누르면 재요청 대신 안내 Dialog를 띄운다
        boolean isResend = main.protectorStep.llProtectorAuthlayout.getVisibility() == View.VISIBLE;
        if (isResend) {
            // Elapsed time is taken as 600 minus remainingSeconds. With 560 remaining, 40 have
            // elapsed, which is under 60, so the notice is shown. With 530 remaining, 70 have
            // elapsed, and the code falls through to a new request.
            if ((10 * 60) - main.remainingSeconds < 60) {
                String msg = main.getMLActivity().getResources().getString(R.string.sign_up_auth_code_req_not_yet);
                final DialogBasic dialog = new DialogBasic(Tool_App.getCurrentMLContent());
                dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
                View.OnClickListener dismissListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                };
                // If submitButton is null, no button here dismisses the dialog.
                TextView tvSubmit = dialog.submitButton;
                if (tvSubmit != null) {
                    tvSubmit.setOnClickListener(dismissListener);
                }
                dialog.setContentType(DialogBasic.ContentType.TEXT);
                dialog.setContentHtml(msg);
                // Touching outside does not close this dialog, so it closes only through its own
                // controls.
                dialog.show().getDialog().setCanceledOnTouchOutside(false);
                return;
            }
        }

        MembershipJoinMain.requestProtectorEmail(main);
    }
}
