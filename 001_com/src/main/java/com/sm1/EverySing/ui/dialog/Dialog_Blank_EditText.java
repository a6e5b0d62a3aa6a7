/*
 * Shows a text-entry dialog: an EditText above a 44dp row holding one OK button, with the parent's
 * close button added last. Tapping OK runs submit(). Callers read the trimmed input through
 * getContentText and can prefill it or lock editing with the chaining setters.
 */
package com.sm1.EverySing.ui.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.LSA;

public class Dialog_Blank_EditText extends Dialog__Parent_Blank
{
	private EditText mET_Content;
	private MLTextView mTV_Submit;

	public Dialog_Blank_EditText(MLContent pContent)
	{
		super(pContent);

		LinearLayout lLL_DialogWrapper = new LinearLayout(getMLActivity());
		lLL_DialogWrapper.setOrientation(LinearLayout.VERTICAL);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height following the
		// content.
		getRoot().addView(lLL_DialogWrapper, new LinearLayout.LayoutParams(-1, -2));

		mET_Content = new EditText(getMLActivity());
		mET_Content.setTextColor(Color.rgb(55, 55, 55));
		LinearLayout.LayoutParams lLP_Content = new LinearLayout.LayoutParams(-1, -2);
		// Keeps 2dp on each side and 10dp above and below the field.
		lLP_Content.setMargins(Tool_App.getPixelFromDP(2), Tool_App.getPixelFromDP(10), Tool_App.getPixelFromDP(2), Tool_App.getPixelFromDP(10));
		lLL_DialogWrapper.addView(mET_Content, lLP_Content);

		LinearLayout lLL_ButtonWrapper = new LinearLayout(getMLActivity());
		lLL_ButtonWrapper.setOrientation(LinearLayout.HORIZONTAL);
		lLL_DialogWrapper.addView(lLL_ButtonWrapper, new LinearLayout.LayoutParams(-1, Tool_App.getPixelFromDP(44)));

		mTV_Submit = new MLTextView(getMLContent());
		// The button background is built by Tool_App from two color drawables, white and a light
		// gray.
		mTV_Submit.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.rgb(232, 232, 232))));

		mTV_Submit.setText(LSA.Basic.OK.get());
		mTV_Submit.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		mTV_Submit.getView().setTypeface(null, Typeface.BOLD);
		mTV_Submit.getView().setTextColor(Color.DKGRAY);
		mTV_Submit.getView().setGravity(Gravity.CENTER);
		// The label itself is the click target and calls submit() directly.
		mTV_Submit.getView().setClickable(true);
		mTV_Submit.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				submit();
			}
		});

		// MATCH_PARENT with weight 1 makes the OK label fill the whole button row.
		lLL_ButtonWrapper.addView(mTV_Submit.getView(), new LinearLayout.LayoutParams(-1, -1, 1));

		addCloseButton();
	}

	public String getContentText()
	{
		// Leading and trailing whitespace is removed, so input made only of spaces comes back as
		// an empty string.
		return mET_Content.getText().toString().trim();
	}

	public Dialog_Blank_EditText setDefaultText(String pText)
	{
		mET_Content.setText(pText);
		return this;
	}

	/**
	 * false both disables the field and makes it unfocusable; true restores both.
	 */
	public Dialog_Blank_EditText setEditMode(boolean pIsEdit)
	{
		if (pIsEdit)
		{
			mET_Content.setEnabled(true);
			mET_Content.setFocusable(true);
		}
		else
		{
			mET_Content.setEnabled(false);
			mET_Content.setFocusable(false);
		}

		return this;
	}
}
