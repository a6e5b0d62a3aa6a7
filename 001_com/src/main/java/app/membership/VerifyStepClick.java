/*
 * Switches the join screen to the protector verification step. It sets the title and leaves the
 * protector step as the only visible one of the six step views.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.R;

public class VerifyStepClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public VerifyStepClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        // 보호자 인증 화면으로 전환
        main.titleBar.setTitleText(main.getMLActivity().getResources().getString(R.string.protector_verify_title));
        // Every step's visibility is set explicitly, so this works whichever step was showing
        // before. Any added step view needs its own line here.
        main.noticeStep.rootView.setVisibility(View.GONE);
        main.termsStep.rootView.setVisibility(View.GONE);
        main.ageChoiceStep.rootView.setVisibility(View.GONE);
        main.protectorStep.rootView.setVisibility(View.VISIBLE);
        main.signUpInfoStep.rootView.setVisibility(View.GONE);
        main.congratsStep.rootView.setVisibility(View.GONE);
    }
}
