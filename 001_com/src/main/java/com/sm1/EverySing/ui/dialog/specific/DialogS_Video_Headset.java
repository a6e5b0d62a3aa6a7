/*
 * Shows a submit-only dialog recommending a headset: it inflates a layout resource, hands it to
 * init with a localized title, and then fills the first text line of that inflated layout.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_Video_Headset extends Dialog_Basic {
	private MLLinearLayout mLL_Main;
	public DialogS_Video_Headset(MLContent pMLContent) {
		super(pMLContent);
		// The inflater comes from the application context and inflates with a null parent, so the
		// layout root's own XML layout parameters are not applied.
		LayoutInflater inflater = (LayoutInflater)Tool_App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.video_headset, null);
		this.init(LSA.Sing.UsingHeadsetRecommended.get(), layout, false, MLDialog_Basic_Style.OnlySubmit);
		// The layout must contain tv_line1; if it does not, findViewById returns null and the
		// setText call throws NullPointerException.
		TextView lTV_Line1 = (TextView)layout.findViewById(R.id.tv_line1);
		lTV_Line1.setText(LSA.Sing.UseHeadsetToGetTheBest.get());
	}
	
	static void log(String pLog) {
		JMLog.e("DialogS_CMListItem_PostingOption__]" + " " + pLog); //$NON-NLS-1$
	}
}
