/*
 * Holds the customer inquiry form: name, email, inquiry kind and message fields, plus a submit
 * button. The static helpers open the kind picker and the submit dialog, whose listeners receive
 * this view. Other static helpers read trimmed form values for sending. The message read for
 * sending has app and device details appended to it.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.CommonType1Btn2TextView;
import com.sm1.EverySing.Common.view.CommonType1Btn3TextView;
import com.sm1.EverySing.GNB05_My.presenter.CustomerCenterPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;

import app.my.widget.InquiryClearListener;
import app.my.widget.InquiryEtcListener;
import app.my.widget.InquiryCopyrightEtcListener;
import app.my.widget.InquiryCopyrightListener;
import app.my.widget.InquiryAdvertisementListener;
import app.my.widget.InquiryAuditionListener;
import app.my.widget.InquirySongListener;
import app.my.widget.InquiryServiceClickListener;
import app.my.widget.InquirySignInClickListener;
import app.my.widget.InquiryEtcClickListener;
import app.my.widget.InquiryAdvertisementClickListener;
import app.my.widget.InquiryAuditionClickListener;
import app.my.widget.InquirySongClickListener;
import app.my.widget.InquiryServiceClickListener2;
import app.my.widget.InquirySignInClickListener2;

public class Setting1Inquiry extends FrameLayout
{	

	public View				rootView						= null;
	public MLContent_Loading loadingContent						= null;

	public CustomerCenterPresenter customerCenterPresenter = null;

	public TextView nameLabel = null;
	public TextView subjectLabel = null;
	public CommonEditTextParent nameInput = null;;
	public TextView emailLabel = null;
	public CommonEditTextParent emailInput = null;
	public TextView kindsLabel = null;
	public CommonType1Btn2TextView	kindsText = null;
	public TextView			contentLabel					= null;
	public CommonEditTextParent contentInput						= null;
	public CommonType1Btn3TextView submitButton					= null;


	public String 				inquiryContent 					= null;
	/**
	 * Song is the kind in use until a picker listener or setSongUUID changes it.
	 */
	public E_InquiryType inquiryType = E_InquiryType.Song;
	/**
	 * Stays null unless setSongUUID is called.
	 */
	public Long 				targetSongUUID 					= null;

	public void setSongUUID(Long songUUID)
	{
		this.targetSongUUID = songUUID;
		kindsText.setText(LSA2.My.Setting93_3.get());
		inquiryType = E_InquiryType.Copyright;
	}

	public Setting1Inquiry(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public static void showSubmitDialog(final Setting1Inquiry view)
	{
		// The submit button gets an InquiryClearListener that holds both the view and the dialog,
		// and that listener handles the click.
		DialogBasic d										= new DialogBasic(view.loadingContent);
		d.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
		d.titleView.setText(LSA2.Town.Feed13.get());
		d.setContentHtml(LSA2.My.Setting109.get());
		d.submitButton.setText(LSA2.Town.Feed17.get());
		InquiryClearListener clearListener = new InquiryClearListener(view, d);
		TextView submitTextView = d.submitButton;
		if (submitTextView != null)
		{
			submitTextView.setOnClickListener(clearListener);
		}
		d.show();
	}
	
	public static void showKindsDialog(final Setting1Inquiry view)
	{
		DialogList d										= new DialogList(view.loadingContent);

		if (Manager_Pref.CZZ_Test_Mr.getValue())
		{
			d.addItem(LSA2.My.Setting90.get(), new InquirySignInClickListener(view, d), true);
			d.addItem(LSA2.My.Setting91.get(), new InquiryServiceClickListener(view, d), true);
			d.addItem(LSA2.My.Setting92.get(), new InquirySongListener(view, d), true);
			d.addItem(LSA2.My.Setting93.get(), new InquiryAuditionListener(view, d), true);
			d.addItem(LSA2.My.Setting93_1.get(), new InquiryAdvertisementListener(view, d), true);
			d.addItem(LSA2.My.Setting93_4.get(), new InquiryCopyrightListener(view, d), true);
			d.addItem(LSA2.My.Setting93_3.get(), new InquiryCopyrightEtcListener(view, d), true);
			d.addItem(LSA2.My.Setting93_2.get(), new InquiryEtcListener(view, d), false);
			d.show();
		}else {
			d.addItem(LSA2.My.Setting90.get(), new InquirySignInClickListener2(view, d), true);
			d.addItem(LSA2.My.Setting91.get(), new InquiryServiceClickListener2(view, d), true);
			d.addItem(LSA2.My.Setting92.get(), new InquirySongClickListener(view, d), true);
			d.addItem(LSA2.My.Setting93.get(), new InquiryAuditionClickListener(view, d), true);
			d.addItem(LSA2.My.Setting93_1.get(), new InquiryAdvertisementClickListener(view, d), true);
			d.addItem(LSA2.My.Setting93_2.get(), new InquiryEtcClickListener(view, d), false);
			d.show();
		}
	}


	
	/**
	 * These static readers give listeners outside this class access to the private getters.
	 */
	public static String readName(Setting1Inquiry view)
	{
		return view.getNameValue();
	}
	
	public static String readEmail(Setting1Inquiry view)
	{
		return view.getEmailValue();
	}

	public static String readKindsContent(Setting1Inquiry view)
	{
		return view.getKindsContentValue();
	}
	



	private String getNameValue()
	{
		return nameInput.getText().toString().trim();
	}

	private String getEmailValue()
	{
		return emailInput.getText().toString().trim();
	}

	private String getKindsValue(){
		return kindsText.getText().toString().trim();
	}

	/**
	 * Builds the text sent as the message body: the trimmed user text, a blank line and the app
	 * version, then another blank line and the model, brand and OS release on separate lines. For
	 * input " Hi " the body starts with Hi, two line breaks and App Version:.
	 */
	private String getKindsContentValue()
	{
		String content = "";
		content += contentInput.getText().toString().trim();
		content += "\n\nApp Version: " + JMProject_AndroidApp.getAppVersionName();
		content += "\n\nModel: " + android.os.Build.MODEL;
		content += "\nBrand: " + android.os.Build.BRAND;
		content += "\nOS Version: " + android.os.Build.VERSION.RELEASE;

		return content;
	}

	/**
	 * Unlike the read helpers, this returns the untrimmed text without device details, and it
	 * keeps a copy in inquiryContent.
	 */
	public String getInquiryContent()
	{
		this.inquiryContent = contentInput.getText().toString();

		return inquiryContent;
	}



}
