/*
 * Builds a submit-only dialog titled with the Facebook email info string, whose body is a 400 by
 * 230 scalable layout holding the Facebook email message as white, horizontally centered text.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.view.Gravity;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_Facebook_EmailInvaild extends Dialog_Basic {

	static void log(String pLog) {
		JMLog.e("DialogS_Facebook_EmailInvaild] " + pLog);
	}



	public DialogS_Facebook_EmailInvaild() {
		MLScalableLayout lSL = new MLScalableLayout(Tool_App.getCurrentMLContent(), 400, 230);

		MLTextView lTV_Notice1 = lSL.addNewTextView(LSA.Settings.FacebookEmailMessage.get(), 23, 40,10, 320, 250);
		lTV_Notice1.setTextColor(Color.WHITE);
		lTV_Notice1.getView().setGravity(Gravity.CENTER_HORIZONTAL);

		init(LSA.Settings.FacebookEmailInfo.get(), lSL.getView(), true, MLDialog_Basic_Style.OnlySubmit);

	}
}
