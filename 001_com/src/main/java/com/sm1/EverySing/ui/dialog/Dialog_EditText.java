/*
 * Puts one MLEditText inside a submit-and-cancel basic dialog and passes its text, cursor and
 * keyboard calls straight through to it. All three constructors end in the three-argument one,
 * which builds the field, sets the hint and the password input type if given, and then hands the
 * field to init as the dialog body.
 */
package com.sm1.EverySing.ui.dialog;

import android.text.InputType;

import com.sm1.EverySing.ui.view.MLEditText;

// A basic dialog with one text field under its title; the two-argument form asks for a password (hidden input).
public class Dialog_EditText extends Dialog_Basic {
	public interface OnDialogEditTextResultListener {
		void onDialogEditTextResult(String pText);
	}

	private final MLEditText mET;

	public Dialog_EditText(String pTitle) {
		this(pTitle, null, false);
	}

	public Dialog_EditText(String pTitle, String pHint) {
		this(pTitle, pHint, true);
	}

	public Dialog_EditText(String pTitle, String pHint, boolean pIsPassword) {
		super();
		mET = new MLEditText(getMLContent());
		if (pHint != null) mET.getView().setHint(pHint);
		if (pIsPassword) mET.getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		init(pTitle, mET.getView(), MLDialog_Basic_Style.SubmitAndCancel);
	}

	public void setEditText(String pText) { mET.setText(pText); }
	public String getEditText() { return mET.getText(); }
	public String getEditText_Password() { return mET.getText(); }
	/**
	 * Puts the cursor after the last character, so after setEditText("abc") it sits at index 3.
	 */
	public void setSelection() { mET.getView().setSelection(mET.getView().length()); }
	public void showKeyboard() { mET.showKeyboard(); }
	public void hideKeyboard() { mET.hideKeyboard(); }

	public void setCancelable(boolean pCancelable) {
		// Does nothing while there is no underlying Dialog.
		if (getDialog() != null) getDialog().setCancelable(pCancelable);
	}
}
