package com.sm1.EverySing.ui.dialog.specific;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.ui.dialog.Dialog_List;

/**
 * The option list of a posting: each text is a choice, the title may be null.
 */
public class DialogM_List extends Dialog_List {
	public DialogM_List(MLContent pParentMLContent, String[] pItems, String pTitle, boolean pCanceledOnTouchOutside, OnDialogListResultListener pListener) {
		super(pParentMLContent, pTitle, pItems, pCanceledOnTouchOutside, pListener);
	}
}
