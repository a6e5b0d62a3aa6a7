/*
 * Builds a vertical column of centred white text rows, one per item in array order, and uses it as
 * the body of a cancel-only basic dialog. Each row's click handler keeps its own index and text,
 * so the listener gets the values of the row that was tapped. Tapping outside the dialog cancels
 * it only when asked, and the cancel listener just dismisses the dialog.
 */
package com.sm1.EverySing.ui.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.sm1.EverySing.ui.view.MLTextView;

/**
 * A dialog that lists texts one under another. Tapping one closes the dialog and reports its
 * position and text to the listener.
 */
public class Dialog_List extends Dialog_Basic {
	public interface OnDialogListResultListener {
		void onDialogListResult(int pPosition, String pName);
	}

	public Dialog_List(MLContent pParentMLContent, String pTitle, String[] pItems, boolean pCanceledOnTouchOutside, final OnDialogListResultListener pListener) {
		super(pParentMLContent);
		MLLinearLayout lLL_Items = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);
		// pItems must not be null; an empty array adds no rows.
		for (int i = 0; i < pItems.length; i++) {
			// These are final copies, so each click listener keeps this row's values. For example,
			// with items {"A", "B"}, a tap on B reports (1, "B").
			final int lPosition = i;
			final String lName = pItems[i];
			MLTextView lTV_Item = new MLTextView(getMLContent());
			lTV_Item.setText(lName);
			lTV_Item.setTextColor(Color.WHITE);
			lTV_Item.setGravity(Gravity.CENTER);
			lTV_Item.setPadding(10, 12, 10, 12);
			lTV_Item.getView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pView) {
					// The dialog is dismissed before the listener is called; with a null listener
					// the tap only closes the dialog.
					dismiss();
					if (pListener != null) pListener.onDialogListResult(lPosition, lName);
				}
			});
			lLL_Items.addView(lTV_Item.getView(), MLLinearLayout_LayoutType.HorMatch);
		}
		init(pTitle == null ? "" : pTitle, lLL_Items.getView(), MLDialog_Basic_Style.OnlyCancel);
		getDialog().setCanceledOnTouchOutside(pCanceledOnTouchOutside);
		setOnCancelListener(new com.cyrelix.lib.android.ml.dialog.OnDialogResultListener<Dialog_Basic>() {
			@Override
			public void onDialogResult(Dialog_Basic pDialog) {
				pDialog.dismiss();
			}
		});
	}
}
