package com.cyrelix.lib.android.ml.dialog;

/**
 * Told when a dialog is submitted, cancelled or dismissed; gets the dialog itself.
 */
public interface OnDialogResultListener<T extends Dialog__Progenitor>
{
	void onDialogResult(T pDialog);
}
