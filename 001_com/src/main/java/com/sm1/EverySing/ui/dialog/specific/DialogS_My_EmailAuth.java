/*
 * Builds a dialog telling the user their email is not yet verified, with three notice texts and a
 * resend button. Tapping the button sends an authentication-email request for the logged-in user
 * through Tool_App.createSender. It then closes the dialog straight away without waiting for the
 * reply.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_My_EmailAuth extends Dialog_Basic
{
	static void log(String pLog)
	{
		JMLog.e("DialogS_My_EmailAuth] " + pLog);
	}
	
	public DialogS_My_EmailAuth()
	{
		// Layout units are 400 wide and 440 tall. The button row below is placed at y 355 and is
		// 60 tall.
		MLScalableLayout lSL = new MLScalableLayout(Tool_App.getCurrentMLContent(), 400, 440);
		
		MLTextView lTV_Notice1 = lSL.addNewTextView(LSA.Mail.EmailUnregistered.get(), 23, 40, 10, 320, 80);
		lTV_Notice1.setTextColor(Color.WHITE);
		lTV_Notice1.getView().setGravity(Gravity.CENTER_HORIZONTAL);
		
		MLTextView lTV_Notice2 = lSL.addNewTextView("", 23, 40, 100, 320, 120);
		lTV_Notice2.setTextColor(Color.WHITE);
		// The localized string is passed through Html.fromHtml, so any markup in it is rendered
		// rather than shown as plain text.
		lTV_Notice2.setText(Html.fromHtml(LSA.Mail.IfYouEmailAuthentication.get()));
		
		lTV_Notice2.getView().setGravity(Gravity.CENTER_HORIZONTAL);
		
		MLTextView lTV_Notice3 = lSL.addNewTextView("", 23, 40, 210, 320, 180);
		lTV_Notice3.setTextColor(Color.WHITE);
		lTV_Notice3.setText(Html.fromHtml(LSA.Mail.IfYouDoNotReceiveMail.get()));
		
		lTV_Notice3.getView().setGravity(Gravity.CENTER_HORIZONTAL);

		MLScalableLayout lSL_Button = new MLScalableLayout(Tool_App.getCurrentMLContent(), 400, 60);
		// A nested scalable layout acts as the whole button, so a tap anywhere in the 400 by 60
		// row triggers the resend.
		lSL.getView().addView(lSL_Button.getView(), 0, 355, 400, 60);
		
		lSL_Button.getView().setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View pV)
			{
				JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail jmm = new JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail();
				// Manager_Login.getUser supplies the account that the mail is resent for.
				jmm.Call_User = Manager_Login.getUser();
				Tool_App.createSender(jmm).start();
				// The dialog is dismissed right after the request starts, so no success or failure
				// is shown here.
				dismiss();
			}
		});
		
		// The normal and pressed backgrounds differ only in fill colour. They are passed to
		// createButtonDrawable as a pair.
		RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(400, 60, new RectF(50, 0, 50, 0), Color.rgb(83, 188, 237), 27, 27, Paint.Style.FILL_AND_STROKE);
		RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(400, 60, new RectF(50, 0, 50, 0), Color.rgb(50, 113, 142), 27, 27, Paint.Style.FILL_AND_STROKE);
		lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));

		MLTextView lTV_Button = lSL_Button.addNewTextView("", 24, 120, 0, 200, 60);
		lTV_Button.setText(LSA.Mail.AuthenticationEmailResend.get());
		lTV_Button.setTextColor(Color.WHITE);
		lTV_Button.getView().setGravity(Gravity.CENTER);
		lTV_Button.setSingleLine();
		
		// The mail icon sits left of the text, spanning x 70 to 110, while the text starts at x
		// 120.
		lSL_Button.addNewImageView(new RD_Resource(R.drawable.email_btn_icon), 70, 16.5f, 40, 27);
		
		init(LSA.Mail.EmailRegisterNotice.get(), lSL.getView(), true, MLDialog_Basic_Style.OnlyCancel);
	}
}
