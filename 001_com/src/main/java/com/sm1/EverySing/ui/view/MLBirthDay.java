/*
 * A birth-date field: a single-line EditText that cannot be typed into and shows the date as
 * formatted text, and that opens a submit/cancel DatePicker dialog when tapped. One JMDate,
 * m4BirthDay, is shared by setBirthDay, getValue and the picker. Submitting writes the picked date
 * back through setBirthDay, which also refreshes the text. Months are 1-based here and 0-based in
 * DatePicker, so each direction shifts them by one.
 */
package com.sm1.EverySing.ui.view;

import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.cyrerio.everysing.server.structure.LSA;

public class MLBirthDay extends MLCommonView<EditText>
{
	/**
	 * Non-null only while a picker dialog is open. The dismiss listener clears it so the next tap
	 * builds a new dialog.
	 */
	private Dialog_Basic			m4DatePicker = null;

	private JMDate					m4BirthDay = null;

	public MLBirthDay(MLContent pMLContent)
	{
		super(pMLContent);

		setView(new EditText(getMLActivity()));
		getView().setSingleLine();
		// Not focusable, so the click listener is the only way to change the date.
		getView().setFocusable(false);
		getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDatePicker();
			}
		});

		// Starts at 1 January 2000 until the caller sets another date.
		m4BirthDay = new JMDate();
		setBirthDay(2000, 1, 1);
	}

	/**
	 * pMonth is 1-based. This mutates the same JMDate that getValue returns, so a caller holding
	 * that object sees later changes.
	 */
	public void setBirthDay(int pYear, int pMonth, int pDayOfMonth)
	{
		m4BirthDay.setYear(pYear);
		m4BirthDay.setMonth(pMonth);
		m4BirthDay.setDayOfMonth(pDayOfMonth);
		getView().setText(Tool_App.getFormattedDateTime(m4BirthDay, false));
	}

	public JMDate getValue()
	{
		return m4BirthDay;
	}

	/***********************************************************
	 * 나머지 함수들
	 ***********************************************************/
	private void showDatePicker()
	{
		// A tap while the dialog is already open does nothing.
		if(m4DatePicker == null)
		{
			DatePicker dp = new DatePicker(getMLActivity());
			// The month is shifted from 1-based to DatePicker's 0-based, so a stored 3 (March)
			// becomes 2.
			dp.init(m4BirthDay != null ? m4BirthDay.getYear() : 2000, m4BirthDay != null ? m4BirthDay.getMonth() - 1 : 0, m4BirthDay != null ? m4BirthDay.getDayOfMonth() : 1, new DatePicker.OnDateChangedListener() {
				@Override
				public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
				{

				}
			});
			m4DatePicker = new Dialog_Basic(dp,Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
			m4DatePicker.setTitleText(LSA.Audition.DateOfBirth.get());
			m4DatePicker.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
			{
				@Override
				public void onDialogResult(Dialog_Basic pDialog)
				{
					// Focus is cleared before reading so any field still being edited is committed
					// first.
					DatePicker dp = (DatePicker)pDialog.getContentView();
					dp.clearFocus();
					if(dp.getFocusedChild() != null)
					{
						dp.clearChildFocus(dp.getFocusedChild());
					}

					// Converts back to a 1-based month, so picker month 11 is stored as 12
					// (December).
					setBirthDay(dp.getYear(), dp.getMonth() + 1, dp.getDayOfMonth());
					pDialog.dismiss();
				}
			});
			m4DatePicker.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>()
			{
				@Override
				public void onDialogResult(Dialog_Basic pDialog)
				{
					m4DatePicker = null;
				}
			});
			m4DatePicker.show();
		}
	}
}
