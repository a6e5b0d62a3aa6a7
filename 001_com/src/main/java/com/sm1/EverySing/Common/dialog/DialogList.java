/*
 * Builds a tappable list dialog. _init inflates a container layout into the root and keeps its
 * inner LinearLayout as itemContainer, and each addItem call inflates one row into it in call
 * order. Tapping a row calls submit() first and then the caller's listener. show() re-lays-out the
 * root and the dialog root and lets an outside touch cancel the dialog.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.R;

public class DialogList extends Dialog__Parent<DialogList> {

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Constructor
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	public DialogList(MLContent inMLContent) {
		super(inMLContent, new MLContent());
		_init();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Init
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	private void _init() {
		getRoot().setBackgroundColor(0x00000000);

		LayoutInflater sLayoutInflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View sView = sLayoutInflater.inflate(R.layout.dialog_list_layout, getRoot(), false);

		getRoot().addView(sView);
		// addItem depends on itemContainer being set; the constructor's call to _init sets it
		// before any caller can add rows.
		itemContainer = (LinearLayout)sView.findViewById(R.id.dialog_list_inner_layout);

		// The registered listener only calls the empty onDismissed method, so dismissal triggers
		// no extra work here.
		setOnDismissListener(new OnDialogResultListener() {
			@Override
			public void onDialogResult(Dialog__Progenitor inDialog) {
				onDismissed();
			}
			public void onDismissed() {}
		});
	}

	public LinearLayout itemContainer = null;

	public DialogList addItem(String inText, final View.OnClickListener inClickListener, boolean inWithLine) {
		LayoutInflater sLayoutInflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View sView = sLayoutInflater.inflate(R.layout.dialog_list_item, getRoot(), false);

		TextView sTextView = (TextView)sView.findViewById(R.id.dialog_list_item);
		View sLineView = (View)sView.findViewById(R.id.dialog_list_item_line);
		// INVISIBLE keeps the separator's space, unlike GONE, so rows with and without a line keep
		// the same height.
		if(inWithLine) sLineView.setVisibility(View.VISIBLE);
		else sLineView.setVisibility(View.INVISIBLE);
		sTextView.setText(inText);
		// The caller's listener is wrapped so submit() runs before it; inClickListener must be
		// non-null or the tap throws right after submit().
		sView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
				inClickListener.onClick(v);
			}
		});

		itemContainer.addView(sView);
		return this;
	}

	@Override
	public DialogList show() {
		DialogList sDialogList = super.show();
		sDialogList.getRoot().requestLayout();
		sDialogList.getRoot().forceLayout();

		sDialogList.getDialogRoot().requestLayout();
		sDialogList.getDialogRoot().forceLayout();
		// Set after super.show(), so a touch outside the list cancels the dialog.
		sDialogList.getDialog().setCanceledOnTouchOutside(true);

		return sDialogList;

	}
}
