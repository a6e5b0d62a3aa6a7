/*
 * Builds a notice dialog for uploading to a channel. A scalable 860 by 1100 layout holds two
 * notice texts separated by a thin gray divider, a button that opens the terms page, and an
 * agreement checkbox below that button. The finished layout goes to the base dialog with a
 * submit-and-cancel style. The constructor places each view at fixed coordinates in that layout,
 * and addClause builds the terms button as its own 760 by 130 layout.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.CUser_Join_Clause;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_UploadToChannel_IqiyiNotice extends Dialog_Basic
{
	/**
	 * Agreement checkbox, placed at y 940, just under the terms button, which ends at y 790 + 130
	 * = 920.
	 */
	public MLRadioButton mRadio1;
	
	static void log(String pLog)
	{
		JMLog.e("DialogS_UploadToChannel_IqiyiNotice] " + pLog);
	}
	
	public DialogS_UploadToChannel_IqiyiNotice()
	{
		// All positions below are in this layout's 860 by 1100 units; widths of 860 - 100 = 760
		// starting at x 50 leave a 50-unit margin on each side.
		MLScalableLayout lSL = new MLScalableLayout(Tool_App.getCurrentMLContent(), 860, 1100);
		{
			{
				mRadio1 = new MLRadioButton(Tool_App.getCurrentMLContent(), MLRadioButton.MLRadioButton_Style.Check_Blue, LSA.IQIYI.IQIYI_AgreeToTheEverysingTerms.get());
				mRadio1.setTextColor(Color.WHITE);
				mRadio1.setTextSize(12);
				lSL.addView(mRadio1.getView(), 50, 940, 860 - 100, 105);
				
				{
					MLTextView lTV_Notice1 = lSL.addNewTextView(LSA.IQIYI.IQIYINotice1.get(), 45, 50, 10, 860 - 100, 300);
					lTV_Notice1.setTextColor(Color.WHITE);
					lTV_Notice1.setGravity(Gravity.CENTER);
				}
			}
			
			// Two-unit-high gray line at y 360, between the first notice (y 10 to 310) and the
			// second title at y 420.
			lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 50, 360, 860 - 100, 2);
			
			{
				{
					// Unlike the other texts, this title spans 1080 - 240 = 840 units from x 10,
					// so it ends at x 850, inside the 860-wide layout.
					MLTextView lTV_NoticeTitle2 = lSL.addNewTextView(LSA.IQIYI.IQIYINoticeTitle2.get(), 60, 10, 420, 1080 - 240, 100);
					lTV_NoticeTitle2.setTextColor(Clrs.Text_Sky_Light.getARGB());
					lTV_NoticeTitle2.setGravity(Gravity.CENTER);
				}
				
				{
					MLTextView lTV_Notice2 = lSL.addNewTextView(LSA.IQIYI.IQIYINotice2.get(), 45, 50, 490, 860 - 100, 300);
					lTV_Notice2.setTextColor(Color.WHITE);
					lTV_Notice2.setGravity(Gravity.CENTER);
				}
			}
			
			{
				// addClause returns a layout already sized 760 by 130, which matches the slot it
				// gets here, from y 790 to 920.
				lSL.addView(addClause().getView(), 50, 790, 860 - 100, 130);
			}
		}
		
		// The title string passed to init is separate from the notice texts inside the content
		// view; submit and cancel buttons come from the chosen style.
		init(LSA.IQIYI.IQIYINoticeTitle1.get(), lSL.getView(), true, MLDialog_Basic_Style.SubmitAndCancel);
	}
	
	private MLScalableLayout addClause()
	{
		MLScalableLayout lSL_Button = new MLScalableLayout(Tool_App.getCurrentMLContent(), 860 - 100, 130);
		// The tag holds the same terms address that the click listener opens, built from the app's
		// language and country ISO codes.
		lSL_Button.getView().setTag("http://board.karaoke-app.example/user/member_youtube_agree.html?lang=" + Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO());
		lSL_Button.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Tool_App.getCurrentMLContent().startActivity(new CUser_Join_Clause(LSA.Youtube.ViewTerms.get(), "http://board.karaoke-app.example/user/member_youtube_agree.html?lang=" + Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO()));
			}
		});
		
		{
			// The normal and pressed backgrounds share size, inset and corner values and differ
			// only in fill, gray versus white; createButtonDrawable combines them into one button
			// background.
			RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(860 - 100, 130, new RectF(2, 2, 2, 2), Color.rgb(132, 132, 132), 10, 10, Paint.Style.FILL_AND_STROKE);
			RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(860 - 100, 130, new RectF(2, 2, 2, 2), Color.rgb(255, 255, 255), 10, 10, Paint.Style.FILL_AND_STROKE);
			lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
		}
		
		{
			// The label spans 760 - 85 = 675 units from x 40 and ends at x 715, so it stops short
			// of the arrow placed at x 720.
			MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Youtube.ViewTerms.get(), 45, 40, 0, 860 - 100 - 85, 130 + 2);
			lTV_Button.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_GrayLighte_Term.getARGB()));
			lTV_Button.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			MLImageView mIV_ArrowRight = new MLImageView(Tool_App.getCurrentMLContent());
			mIV_ArrowRight.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.zl_term_icon_arrow_white), new RD_Resource(R.drawable.zl_term_icon_arrow_gray)));
			
			lSL_Button.getView().addView(mIV_ArrowRight.getView(), 720, 45, 19, 40);
		}
		
		return lSL_Button;
	}
}
