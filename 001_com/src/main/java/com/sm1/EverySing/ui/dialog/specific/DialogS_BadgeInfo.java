/*
 * Builds the localized badge text and the posting date and shows them in a submit-only basic
 * dialog with an empty title. Submit dismisses the dialog, and nothing is returned to the caller.
 */
package com.sm1.EverySing.ui.dialog.specific;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;
import com.cyrerio.everysing.server.structure.LSA;

/**
 * Tells which badge a posting gained (the tapped badge icon) and when the posting was posted.
 */
public class DialogS_BadgeInfo {
	public static void show(MLContent pMLContent, E_UserPosting_BadgeType pBadgeType, JMDate pDateTime_Posted) {
		// The badge text is looked up by the enum constant's name and joined to the date,
		// formatted as year.month.day, with an HTML line break. Both arguments must be non-null.
		String lContent = LSA.Posting.Badge.get(pBadgeType.name()) + "<br>" + pDateTime_Posted.format("yyyy.MM.dd");
		new Dialog_Basic(pMLContent, "", lContent, Dialog_Basic.MLDialog_Basic_Style.OnlySubmit).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
			@Override
			public void onDialogResult(Dialog_Basic pDialog) {
				pDialog.dismiss();
			}
		}).show();
	}
}
