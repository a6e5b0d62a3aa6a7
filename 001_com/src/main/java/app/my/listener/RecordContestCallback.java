/*
 * Contest-apply listener for the record screen; when the apply flow finishes, it pops the top
 * content from ContentStack.
 */
package app.my.listener;

import app.core.ContentStack;
import com.sm1.EverySing.GNB05_My.MyRecordMain;
import com.sm1.EverySing.GNB06_Contest.Contest_apply_v;

public class RecordContestCallback implements Contest_apply_v.ContestApplyListener {

	public final MyRecordMain recordScreen;

	public RecordContestCallback(MyRecordMain main) {
		recordScreen = main;
	}

	@Override
	public void onFinish() {
		ContentStack.popContent();
	}
}
