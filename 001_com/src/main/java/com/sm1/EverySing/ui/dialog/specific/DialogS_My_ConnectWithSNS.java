/*
 * Builds a settings dialog that lists the SNS services for the device's country, each drawn as a
 * button with its name underneath. Korea gets one KakaoTalk slot, China gets Weibo and QQ slots,
 * and any other country shows only the subtitle. For each service the constructor checks
 * pLinkedSNS. It then calls addSNSButton_Linked, which draws an icon with a check mark, or
 * addSNSButton_NotLinked, which places a working SNSButton whose dismiss hook also closes this
 * dialog. Both helpers share mCurrentSNSButtonCount, so slots fill left to right in call order.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.sso.SNSButton;
import com.sm1.EverySing.ui.sso.SNSButton_KaKaoTalk;
import com.sm1.EverySing.ui.sso.SNSButton_QQMobile;
import com.sm1.EverySing.ui.sso.SNSButton_Weibo;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_My_ConnectWithSNS extends Dialog_Basic
{
	static void log(String pLog)
	{
		JMLog.e("DialogS_My_EmailAuth] " + pLog);
	}
	
	private static final transient float SNSButtonHeight = 120;
	private static final transient float SNSButtonWidth = 120;
	private static final transient float TextHeight = 50;
	/**
	 * Static, so every instance shares the same value.
	 */
	private static transient float SNSButtonMargin = 40;
	/**
	 * Static and reassigned by both add helpers from the country, so every instance shares the
	 * last value written. Korea uses 140, which centres one 120-wide button in the 400-wide
	 * layout: (400 - 120) / 2 = 140. China uses 60, so two slots sit at 60 and 60 + 160 = 220,
	 * ending at 340 and leaving 60 on each side.
	 */
	private static transient float SNSButtonStartX = 0;
	
	/**
	 * Slot index for the next button, incremented by each helper after it places one. The x
	 * position uses this index modulo 3 with a step of SNSButtonWidth + SNSButtonMargin = 160.
	 */
	private int mCurrentSNSButtonCount = 0;
	/**
	 * Layout units are 400 by 270. The labels at y 220 with height 50 end exactly at the bottom
	 * edge.
	 */
	private MLScalableLayout mSL_Main = new MLScalableLayout(getMLContent(), 400, 270);
	
	public DialogS_My_ConnectWithSNS(JMVector<E_SNS_Type> pLinkedSNS)
	{
		MLTextView lTV_SubTitle = mSL_Main.addNewTextView(LSA.Settings.PleaseCheckSNSYouWishToConnectWith.get(), 23, 20, 0, 360, 80);
		lTV_SubTitle.getView().setGravity(Gravity.CENTER);
		lTV_SubTitle.getView().setTextColor(Color.WHITE);
		
		if( Tool_App.getCountry() == JMCountry.Korea )
		{
			if( pLinkedSNS.contains(E_SNS_Type.KAKAO) == true )
			{
				addSNSButton_Linked(R.drawable.c4settings_icon_sns_kakao_n, R.drawable.c4settings_icon_sns_kakao_p, E_SNS_Type.KAKAO);
			}
			else
			{
				// The override closes this settings dialog whenever the SNS button's own dismiss
				// hook runs, after the base behaviour.
				addSNSButton_NotLinked(new SNSButton_KaKaoTalk(getMLContent(), R.drawable.c4settings_icon_sns_kakao_n, R.drawable.c4settings_icon_sns_kakao_p, true)
				{
					@Override
					public void setOnDialogDismiss()
					{
						super.setOnDialogDismiss();
						DialogS_My_ConnectWithSNS.this.dismiss();
					}
				}, E_SNS_Type.KAKAO);
			}
		}
		else if( Tool_App.getCountry() == JMCountry.China )
		{
			if( pLinkedSNS.contains(E_SNS_Type.WEIBO) == true )
			{
				addSNSButton_Linked(R.drawable.c4settings_icon_sns_weibo_n, R.drawable.c4settings_icon_sns_weibo_p, E_SNS_Type.WEIBO);
			}
			else
			{
				addSNSButton_NotLinked(new SNSButton_Weibo(getMLContent(), R.drawable.c4settings_icon_sns_weibo_n, R.drawable.c4settings_icon_sns_weibo_p, true)
				{
					@Override
					public void setOnDialogDismiss()
					{
						super.setOnDialogDismiss();
						DialogS_My_ConnectWithSNS.this.dismiss();
					}
				}, E_SNS_Type.WEIBO);
			}
			
			if( pLinkedSNS.contains(E_SNS_Type.QQ) == true )
			{
				addSNSButton_Linked(R.drawable.c4settings_icon_sns_qq_n, R.drawable.c4settings_icon_sns_qq_p, E_SNS_Type.QQ);
			}
			else
			{
				addSNSButton_NotLinked(new SNSButton_QQMobile(getMLContent(), R.drawable.c4settings_icon_sns_qq_n, R.drawable.c4settings_icon_sns_qq_p, true)
				{
					@Override
					public void setOnDialogDismiss()
					{
						super.setOnDialogDismiss();
						DialogS_My_ConnectWithSNS.this.dismiss();
					}
				}, E_SNS_Type.QQ);
			}
		}
		
		// Hands mSL_Main, with all slots added above, to init together with the connect-with-SNS
		// title.
		init(LSA.Settings.ConnectWithSNS.get(), mSL_Main.getView(), true, MLDialog_Basic_Style.OnlyCancel);
	}
	
	/**
	 * Places a working SNS button and its label at the next slot. The button itself carries the
	 * connect action.
	 */
	private void addSNSButton_NotLinked(SNSButton pSNSButton, E_SNS_Type pType)
	{
		if( Tool_App.getCountry() == JMCountry.Korea )
		{
			SNSButtonStartX = 140;
		}
		else if( Tool_App.getCountry() == JMCountry.China )
		{
			SNSButtonStartX = 60;
		}
		
		mSL_Main.addView(pSNSButton.getView(), SNSButtonStartX + (mCurrentSNSButtonCount % 3) * (SNSButtonWidth + SNSButtonMargin), 100, SNSButtonWidth, SNSButtonHeight);
		
		MLTextView lTV_BTN = mSL_Main.addNewTextView(pType.getType(), 15, SNSButtonStartX + (mCurrentSNSButtonCount % 3) * (SNSButtonWidth + SNSButtonMargin), 220, SNSButtonWidth, TextHeight);
		lTV_BTN.getView().setGravity(Gravity.CENTER);
		lTV_BTN.getView().setTextColor(Color.WHITE);
		lTV_BTN.getView().setTextSize(15);
		lTV_BTN.setTextBold();
		lTV_BTN.getView().setText(pType.getType());
		
		mCurrentSNSButtonCount++;
	}
	
	/**
	 * Draws an already linked service as a pressable icon, a 45 by 45 check mark at slot x + 85
	 * and y 85 over its top-right corner, and the label. Tapping it only shows a toast naming the
	 * service, and no connect action runs.
	 */
	private void addSNSButton_Linked(int pResID_N, int pResID_P, final E_SNS_Type pType)
	{
		if( Tool_App.getCountry() == JMCountry.Korea )
		{
			SNSButtonStartX = 140;
		}
		else if( Tool_App.getCountry() == JMCountry.China )
		{
			SNSButtonStartX = 60;
		}
		
		MLImageView lIV_BTN = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(pResID_N, pResID_P), SNSButtonStartX + (mCurrentSNSButtonCount % 3) * (SNSButtonWidth + SNSButtonMargin), 100, SNSButtonWidth, SNSButtonHeight);
		
		mSL_Main.addNewImageView(R.drawable.c4settings_icon_sns_check, SNSButtonStartX + (mCurrentSNSButtonCount % 3) * (SNSButtonWidth + SNSButtonMargin) + 85, 85, 45, 45);
		
		MLTextView lTV_BTN = mSL_Main.addNewTextView(pType.getType(), 15, SNSButtonStartX + (mCurrentSNSButtonCount % 3) * (SNSButtonWidth + SNSButtonMargin), 220, SNSButtonWidth, TextHeight);
		lTV_BTN.getView().setGravity(Gravity.CENTER);
		lTV_BTN.getView().setTextColor(Color.WHITE);
		lTV_BTN.getView().setTextSize(15);
		lTV_BTN.setTextBold();
		lTV_BTN.getView().setText(pType.getType());
		
		lIV_BTN.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View pView)
			{
				Tool_App.toast(LSA.Settings.ConnectingWith.get(pType.getType()));
			}
		});

		mCurrentSNSButtonCount++;
	}
}
