/*
 * Presents a report-reason picker for a song: the suggest field opens with a prompt, five dropdown
 * items each show their text in it and remember it, and submit is passed on only once the checks
 * pass. The constructor registers a validating listener with the parent, and the overridden
 * setOnSubmitListener keeps callers' listeners in d_submitListener so they are reached only from
 * that validator.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.view.View;
import android.view.WindowManager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogSuggest;

public class DialogReportSong extends DialogSuggest
{
	/**
	 * Text of the last dropdown item picked; stays null until an item is clicked, because the
	 * starting prompt is never stored here.
	 */
	public String d_selected_report = null;
	public OnDialogResultListener<DialogBasic> d_submitListener = null;
	
	public DialogReportSong(MLContent outer)
	{
		super(outer);
		WindowManager.LayoutParams window_manager_params = getDialog().getWindow().getAttributes();
		getDialog().getWindow().setAttributes(window_manager_params);
		
		// Set Items
		{
			String text = LSA2.Song.Report1.get();
			// Report1 is only the starting text; it is not one of the selectable items.
			suggestView.setSuggestText(text);
			addItem(LSA2.Song.Report2.get(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideDropdown();
					String text = LSA2.Song.Report2.get();
					suggestView.setSuggestText(text);
					d_selected_report = text;
				}});
			addItem(LSA2.Song.Report3.get(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideDropdown();
					String text = LSA2.Song.Report3.get();
					suggestView.setSuggestText(text);
					d_selected_report = text;
				}});
			addItem(LSA2.Song.Report4.get(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideDropdown();
					String text = LSA2.Song.Report4.get();
					suggestView.setSuggestText(text);
					d_selected_report = text;
				}});
			addItem(LSA2.Song.Report5.get(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideDropdown();
					String text = LSA2.Song.Report5.get();
					suggestView.setSuggestText(text);
					d_selected_report = text;
				}});
			addItem(LSA2.Song.Report6.get(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideDropdown();
					String text = LSA2.Song.Report6.get();
					suggestView.setSuggestText(text);
					d_selected_report = text;
				}});
		}
		
		// Title Text
		{
			String text = LSA2.Song.Record_Common3.get();
			titleView.setText(text);
		}
		
		// Submit Button
		{
			String text = LSA2.Song.Report8.get();
			submitButton.setText(text);
		}
		
		// Validate the selection before forwarding the submit
		super.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
			@Override
			public void onDialogResult(DialogBasic subject) 
			{
				// The checks run in order, so a missing choice is reported before an empty edit
				// text, and neither case reaches d_submitListener.
				if (suggestView.flag == false)
				{
					JMProject_AndroidApp.toast(LSA2.Song.Report8_1.get());
				}
				else if (getEditText()==null || getEditText().isEmpty())
				{
					JMProject_AndroidApp.toast(LSA2.Song.Report8_2.get());
				}
				else
				{
					// Read into a local so the null check and the call use the same listener.
					OnDialogResultListener<DialogBasic> l = d_submitListener;
					if(l != null)
					{
						l.onDialogResult(subject);
					}
				}
			}
		});
	}
	
	@Override
	public DialogBasic setOnSubmitListener(OnDialogResultListener<DialogBasic> listener)
	{
		// Only stores the listener; the validator registered in the constructor calls it once its
		// checks pass.
		d_submitListener = listener;
		return this;
	}
	
}
