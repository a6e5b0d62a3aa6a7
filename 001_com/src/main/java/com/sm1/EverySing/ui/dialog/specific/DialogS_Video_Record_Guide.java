/*
 * Builds a recording-guide dialog whose body is a scalable layout with two text-and-icon rows and
 * a "do not show anymore" checkbox. Checking the box stores the current time in a preference and
 * unchecking stores 0. The dialog is initialised last, with only a submit button.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.view.Gravity;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_Video_Record_Guide extends Dialog_Basic {
	public DialogS_Video_Record_Guide() {
		// Every position and size below, given as x, y, width and height, is in this 405 by 387
		// design space and is scaled together with the layout.
		MLScalableLayout lSL = new MLScalableLayout(this.getMLContent(), 405, 387);

		lSL.addNewTextView(LSA.Sing.PleaseSetCameraType.get(), 25, 116, 20, 290, 74).setTextColor(Color.WHITE);
		lSL.addNewImageView(new RD_Resource(R.drawable.cplayer_video_guide_camera_icon), 15, 40, 81, 41);

		lSL.addNewTextView(LSA.Sing.LetsSing.get(), 25, 116, 144, 290, 95).setTextColor(Color.WHITE);
		lSL.addNewImageView(new RD_Resource(R.drawable.cplayer_video_guide_start_icon), 21, 157, 69, 69);

		MLRadioButton lRB_Check = new MLRadioButton(this.getMLContent(), MLRadioButton.MLRadioButton_Style.Check_Blue, LSA.Sing.DoNotShowAnymore.get());
		lRB_Check.getView().setGravity(Gravity.CENTER_HORIZONTAL); // 가운데 위치
		lRB_Check.setTextColor(Clrs.Text_White.getARGB());
		lRB_Check.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				if (pIsSelected) { // 체크 클릭하면 현재 시간으로
					Manager_Pref.CPlayer_Video_Guide_DateTime_DontShow.set(JMDate.getCurrentTime());
				} else { // 체크 해제하면 0 으로
					Manager_Pref.CPlayer_Video_Guide_DateTime_DontShow.set(0L);
				}
			}
		});
		// The checkbox spans the full scale width from x 0, so the centre gravity set above
		// centres its content across the dialog.
		lSL.addView(lRB_Check.getView(), 0, 295, lSL.getScaleWidth(), 95);

		// This runs after the content view is complete; it passes the finished layout as the
		// dialog body, with the guide title and the submit-only button style.
		init(LSA.Sing.RecordingGuide.get(), lSL.getView(), true, Dialog_Basic.MLDialog_Basic_Style.OnlySubmit);
	}
}
