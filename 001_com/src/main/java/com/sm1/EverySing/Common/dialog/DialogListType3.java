/*
 * Builds a confirm dialog with a title, a subtitle, a radio group and two buttons. _init inflates
 * common_dialog_list_type3_layout into the root and looks each view up into a public field. It
 * also sets default button labels from LSA2 strings and wires cancel to cancel() and submit to
 * submit(). The fields are public so that callers and subclasses can fill the radio group and
 * replace texts or listeners after construction, as DialogPrivateSetting does.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonRadioGroupLayout;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.R;

public class DialogListType3 extends Dialog__Parent<DialogListType3> {

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Constructor
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	public DialogListType3(MLContent inMLContent) {
		super(inMLContent, new MLContent());
		_init();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Init
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	private void _init() {
		//////////////////////////////////////////////////////////////
		// create layout
		//////////////////////////////////////////////////////////////
		getRoot().setBackgroundColor(0x00000000);

		LayoutInflater sLayoutInflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false so the root's layout params are applied, then added
		// explicitly on the next line.
		View sView = sLayoutInflater.inflate(R.layout.common_dialog_list_type3_layout, getRoot(), false);
		getRoot().addView(sView);

		//////////////////////////////////////////////////////////////
		// find layout
		//////////////////////////////////////////////////////////////
		titleText = (TextView)sView.findViewById(R.id.common_dialog_list_type3_layout_title_textview);
		subTitleText = (TextView)sView.findViewById(R.id.common_dialog_list_type3_layout_title_sub_textview);

		cancelButton = (CommonType2Btn2TextView)sView.findViewById(R.id.common_dialog_list_type3_layout_cancel_textview);
		submitButton = (CommonType1Btn1TextView)sView.findViewById(R.id.common_dialog_list_type3_layout_submit_textview);
		// These setText calls need both button views to be present in the layout, because they run
		// before the null checks below.
		submitButton.setText(LSA2.Common.Dialog5.get());
		cancelButton.setText(LSA2.Common.Dialog7.get());

		radioGroup = (CommonRadioGroupLayout)sView.findViewById(R.id.common_dialog_list_type3_layout_radio_group_layout);

		// A later setOnClickListener call on these public buttons replaces the handler set here,
		// which is how a subclass swaps in its own submit logic.
		if(cancelButton != null) {
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancel();
				}
			});
		}

		if(submitButton != null) {
			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					submit();
				}
			});
		}
	}

	public TextView titleText = null;
	public TextView subTitleText = null;

	/**
	 * Public so callers and subclasses can set text and listeners directly; each field is null
	 * only until _init runs in the constructor.
	 */
	public CommonType2Btn2TextView cancelButton = null;
	public CommonType1Btn1TextView submitButton = null;
	public CommonRadioGroupLayout radioGroup = null;
}
