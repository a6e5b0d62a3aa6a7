/*
 * One-shot activity-result listener: it unregisters the parent's pending listener and clears it
 * before looking at the result. For request code 6677 with data, it logs thumbnail analytics,
 * adding the contest id when that id is positive, then hands the data to the parent's
 * returnCroppedImage. It always returns false.
 */
package app.membership;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.Common.ImageChoiceParent;

import app.analytics.AnalyticsEvents;

public class ImageChoiceResultListener implements PreferenceManager.OnActivityResultListener {
	public final ImageChoiceParent aParent;
	public ImageChoiceResultListener(ImageChoiceParent parent){
		this.aParent = parent;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

		aParent.getMLContent().getMLActivity().removeOnActivityResultListener(this.aParent.pendingResultListener);
		aParent.pendingResultListener = null;

		if (requestCode == 6677) {
			if (data != null) {

				if(this.aParent.getContestId() > 0){
					AnalyticsEvents.logEventWithParam("contest_enter_detail_thumbnail_select", Long.toString(this.aParent.getContestId()));
				}
				AnalyticsEvents.logEvent("save_thumbnail_select");
				this.aParent.returnCroppedImage(data);
			}
		}
		return false;
	}
}
