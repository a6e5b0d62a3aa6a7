/*
 * Checks the typed nickname against a prohibited word list before any further nickname check. When
 * a word matches, a warning label and a toast appear. Otherwise a NicknameCheckTask is built for
 * the parent and executed.
 */
package app.membership;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.R;

import java.util.List;

import app.analytics.AnalyticsEvents;
import app.text.filter.BanWordFilter;
import app.text.filter.ProhibitedWords;

public class NicknameCheckClickListener implements View.OnClickListener {
	public final MembershipJoinMain aParent;
	public NicknameCheckClickListener(MembershipJoinMain parent){
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		AnalyticsEvents.logEvent("signup_aos_step3a_info");

		List<String> prohibitedWords = ProhibitedWords.INSTANCE.loadWords(this.aParent.getRoot().getContext());
		int errorColor = this.aParent.getMLActivity().getResources().getColor(R.color.error_field_text);
		// The error colour is passed for marking the matches, and the returned flag decides the
		// branch below.
		boolean hasNameProhibitedWord = BanWordFilter.INSTANCE.markBanWords(prohibitedWords, errorColor, this.aParent.signUpInfoStep.etNickName.getText());

		if (hasNameProhibitedWord) {
			this.aParent.signUpInfoStep.tvNickNameWarn.setVisibility(View.VISIBLE);
			// This flag makes NicknameFocusLossListener skip its validator while the marked text
			// is present.
			this.aParent.signUpInfoStep.isNickNameHasSpan = true;
			this.aParent.signUpInfoStep.tvNickNameWarn.setText(this.aParent.getMLActivity().getResources().getString(R.string.report_prohibited_words_msg));
			JMProject_AndroidApp.toast(this.aParent.getMLActivity().getResources().getString(R.string.report_prohibited_words_msg));
		} else {
			MembershipJoinMain.NicknameCheckTask tempTask = new MembershipJoinMain.NicknameCheckTask(aParent, this.aParent.getMLContent());
			tempTask.cancelled = true;
			tempTask.executeAsyncTask();
		}
	}
}
