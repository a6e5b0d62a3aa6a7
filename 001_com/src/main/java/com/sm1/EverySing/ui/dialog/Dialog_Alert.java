/*
 * An alert with text and a single submit button that closes it. It is shown over either the given
 * content or the current one.
 */
package com.sm1.EverySing.ui.dialog;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.lib.Tool_App;

public class Dialog_Alert extends Dialog_Basic {
	public Dialog_Alert(CharSequence pContent) {
		// Uses whatever content the app reports as current at construction time.
		this(Tool_App.getCurrentMLContent(), pContent);
	}

	public Dialog_Alert(MLContent pParentMLContent, CharSequence pContent) {
		// The null argument leaves out the title, and the OnlySubmit style gives a single button.
		super(pParentMLContent, null, pContent, MLDialog_Basic_Style.OnlySubmit);

		setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
			@Override
			public void onDialogResult(Dialog_Basic d) {
				d.dismiss();
			}
		});
	}
}
