package com.sm1.EverySing.ui.dialog.specific;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;

/**
 * A notice with one button (its text given) that closes it; the title may be null.
 */
public class DialogM_Notice extends Dialog_Basic {
	public DialogM_Notice(MLContent pParentMLContent, String pTitle, String pMessage, String pButtonText) {
		super(pParentMLContent, pTitle == null ? "" : pTitle, pMessage, MLDialog_Basic_Style.OnlySubmit);
		if (pButtonText != null) setSubmitText(pButtonText);
		setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
			@Override
			public void onDialogResult(Dialog_Basic pDialog) {
				pDialog.dismiss();
			}
		});
	}
}
