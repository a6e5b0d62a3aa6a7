/*
 * Builds a white confirm dialog from common_dialog_basic_layout with a title, a text body, submit
 * and cancel buttons, an optional bottom note and a checkbox row, each given a default localized
 * string. Callers chain the setters, which return this, before show(). setContentType swaps the
 * text body for an edit field or a folder view, and the edit-related setters act only after that
 * swap. Submit and cancel clicks call submit() and cancel() unless setConfirmListener or
 * setCancelListener replaces the listener.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.R;

import dialog.edit.TextEditDialog;
import app.ui.popup.NewFolderView;

public class DialogBasic extends Dialog__Parent<DialogBasic>
{
	public enum ButtonLayout
	{
		OnlySubmit,OnlyCancel,SubmitAndCancel,HorizontalSubmitAndCancel,VerticalSubmitAndCancel
	}
	public enum ContentType
	{
		/**
		 * SUGGEST has no branch of its own in setContentType and falls to the default case, which
		 * keeps the plain text body.
		 */
		SUGGEST,
		TEXT,
		TEXT_AND_EDITTEXT,
		DOTTEXT_AND_EDITTEXT,
		NEW_FOLDER,

		;

		ContentType()
		{

		}
	}

	public LinearLayout contentLayout=null;
	public TextView titleView=null;
	public TextView contentTextView=null;
	public CommonType1Btn1TextView submitButton=null;
	public CommonType2Btn2TextView cancelButton=null;

	public TextEditDialog editText=null;
	public NewFolderView folderView = null;
	/**
	 * Set by setContentType; setEditHint and setSubTitles read it to decide whether an edit field
	 * should exist.
	 */
	public ContentType contentType=ContentType.TEXT;

	public LinearLayout bottomContent;
	public TextView bottomTitle;

	public TextView bottomMessage;
	public View checkboxLayout;
	public TextView checkboxText;

	public DialogBasic(MLContent content)
	{
		super(content, new MLContent());
		getRoot().setBackgroundColor(Color.WHITE);
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v=inflater.inflate(R.layout.common_dialog_basic_layout, getRoot(), false);
		getRoot().addView(v);
		titleView=(TextView)getRoot().findViewById(R.id.common_dialog_basic_layout_Title);
		titleView.setText(LSA2.My.Main17.get());
		
		contentLayout=(LinearLayout)getRoot().findViewById(R.id.dialog_content_layout);
		contentTextView=(TextView)getRoot().findViewById(R.id.dialog_content_layout_textview);
		
		submitButton=(CommonType1Btn1TextView)getRoot().findViewById(R.id.dialog_submit_textview);
		submitButton.setText(LSA2.Common.Dialog5.get());
	
		cancelButton=(CommonType2Btn2TextView)getRoot().findViewById(R.id.dialog_cancel_textview);
		cancelButton.setText(LSA2.Common.Dialog7.get());
		
		bottomContent = (LinearLayout)getRoot().findViewById(R.id.dialog_bottom_content_layout);
		bottomTitle = (TextView)getRoot().findViewById(R.id.dialog_bottom_content_layout_title_textview);
		bottomMessage = (TextView)getRoot().findViewById(R.id.dialog_bottom_content_layout_message_textview);
		
		checkboxLayout = (View)getRoot().findViewById(R.id.dialog_checkbox_layout);
		checkboxText = (TextView)getRoot().findViewById(R.id.dialog_checkbox_text);
		
		if (cancelButton!=null)
		{
			cancelButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					cancel();
				}
			});
		}
		if (submitButton!=null)
		{
			submitButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					submit();
				}
			});
		}
	}
	public DialogBasic setTitle(String s) { titleView.setText(s); return this; }
	public DialogBasic setContents(String s) { contentTextView.setText(s); return this; }
	public DialogBasic setConfirmText(String s) { submitButton.setText(s); return this; }
	public DialogBasic setCancelText(String s) { cancelButton.setText(s); return this; }
	/**
	 * Replaces the default listener, so the click no longer calls submit() unless the new listener
	 * does so itself.
	 */
	public DialogBasic setConfirmListener(View.OnClickListener l) { submitButton.setOnClickListener(l); return this; }
	public DialogBasic setCancelListener(View.OnClickListener l) { cancelButton.setOnClickListener(l); return this; }
	public DialogBasic setButtonType(ButtonLayout l) { return hideButton(l); }
	/**
	 * Returns the field's text with surrounding whitespace trimmed, or an empty string when
	 * setContentType never created an edit field.
	 */
	public String getEditText()
	{
		if (editText!=null)
			return editText.getCommonEditText().trim();
		else return "";
	}
	/**
	 * Needs setContentType(NEW_FOLDER) first, because that is the only place folderView is
	 * assigned.
	 */
	public String getFolderName()
	{
		return this.folderView.getFolderName();
	}
	
	public void toggleCheckbox(View v)
	{
		checkboxLayout.setSelected(!checkboxLayout.isSelected());
	}
	
	/**
	 * Each part is shown only for a non-null, non-empty string, and the container follows them: a
	 * title with a null message shows the title alone and keeps the container visible, while two
	 * empty strings hide all three views.
	 */
	public DialogBasic setBottomText(String title, String message)
	{
		if (title != null && !title.isEmpty())
		{
			bottomTitle.setVisibility(View.VISIBLE);
			bottomTitle.setText(title);
		}
		else
			bottomTitle.setVisibility(View.GONE);
		if (message != null && !message.isEmpty())
		{
			bottomMessage.setVisibility(View.VISIBLE);
			bottomMessage.setText(message);
		}
		else
			bottomMessage.setVisibility(View.GONE);
		final boolean show = bottomTitle.getVisibility() == View.VISIBLE || bottomMessage.getVisibility() == View.VISIBLE;
		this.bottomContent.setVisibility(show ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * Only OnlyCancel and OnlySubmit hide a button. The other three layouts leave both buttons as
	 * they are, and nothing here shows a hidden button again.
	 */
	public DialogBasic hideButton(DialogBasic.ButtonLayout layout)
	{
		switch (layout) {
			case SubmitAndCancel:
				break;
			case OnlyCancel:
				this.submitButton.setVisibility(View.GONE);
				break;
			case OnlySubmit:
				this.cancelButton.setVisibility(View.GONE);
				break;
			case HorizontalSubmitAndCancel:
				break;
			case VerticalSubmitAndCancel:
				break;
			default:
				break;

		}

		return this;
	}


	/**
	 * Records the type. For NEW_FOLDER or either edit type it hides the text body, adds a new view
	 * to contentLayout at MATCH_PARENT on both axes and requests a layout pass on the root. TEXT,
	 * SUGGEST and any other value change nothing else.
	 */
	public DialogBasic setContentType(ContentType type)
	{
		contentType=type;
		switch (type)
		{
			case NEW_FOLDER:
			{
				this.contentTextView.setVisibility(View.GONE);
				this.folderView = new NewFolderView(getMLActivity());
				this.contentLayout.addView(this.folderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				getRoot().requestLayout();
				break;
			}
			case TEXT:
			default:
			{
				
			}break;
			case TEXT_AND_EDITTEXT:
			case DOTTEXT_AND_EDITTEXT:
			{
				this.contentTextView.setVisibility(View.GONE);
				this.editText=new TextEditDialog(getMLActivity(), type);
				this.contentLayout.addView(this.editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				getRoot().requestLayout();
				
			}
		}
		return this;
	}
	/**
	 * Renders s as HTML through Html.fromHtml instead of setting plain text.
	 */
	public DialogBasic setContentHtml(String s)
	{
		contentTextView.setText(Html.fromHtml(s));
		return this;
	}
	public DialogBasic setEditHint(String s){
		switch(contentType)
		{
		case TEXT_AND_EDITTEXT:
		case DOTTEXT_AND_EDITTEXT:
			if (editText != null){
				editText.setCommonEditTextHint(s);
			}
		}
		return this;
	}
	
	/**
	 * Requires editText to exist, so setContentType with an edit type must be called first; maxlen
	 * caps the typed length through a single LengthFilter.
	 */
	public DialogBasic setMaxLength(int maxlen)
	{
		InputFilter[] temp=new InputFilter[1];
		temp[0] = new InputFilter.LengthFilter(maxlen);
		editText.setInputFilter(temp);
		
		return this;
	}
	
	/**
	 * Does nothing unless the content type is an edit type and the edit field exists.
	 */
	public DialogBasic setSubTitles(String ... subTitle) 
	{
		switch(contentType)
		{
		case TEXT_AND_EDITTEXT:
		case DOTTEXT_AND_EDITTEXT:
			if(editText != null){
				editText.setSubTitle(subTitle);
			}
		}
		return this;
	}
	/**
	 * After the base show, forces a fresh layout of both the content root and the dialog root, and
	 * turns off cancel on outside touch, overriding any earlier setting on the dialog.
	 */
	@Override
	public DialogBasic show()
	{
		DialogBasic d=super.show();
		d.getRoot().requestLayout();
		d.getRoot().forceLayout();
		d.getDialogRoot().requestLayout();
		d.getDialogRoot().forceLayout();
		d.getDialog().setCanceledOnTouchOutside(false);
		return d;
	}

}
