/*
 * Builds a submit-and-cancel dialog from an inflated layout with a language-dependent intro image
 * and two text lines, the submit button labeled to apply and the cancel button labeled to upload
 * without applying. The cancel text gets its own click listener that records the press before
 * cancelling, so after the dialog closes a caller can use getCancelClicked to tell an explicit
 * cancel press from other ways the dialog ended.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_Fantastic_Join extends Dialog_Basic {

	private TextView mTV_Line1;
	private TextView mTV_Line2;
	private ImageView mIV_Left;

	private MLLinearLayout mLL_Main; 
	
	static void log(String pLog) {
		JMLog.e("DialogS_Fantastic_Join] " + pLog);
	}

	private int mPosition = -1;
	/**
	 * Reset to false in the constructor and set to true only by the cancel text's click listener.
	 */
	private boolean mIsCancelClicked = false;

	public DialogS_Fantastic_Join(MLContent pMLContent) {
		super(pMLContent);
		mIsCancelClicked = false;
		mPosition = -1;
		LayoutInflater li = (LayoutInflater) Tool_App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(R.layout.d_fantasic_join, null);

		init(null, v, false, MLDialog_Basic_Style.SubmitAndCancel);

		setCancelText(LSA.FantasticDuo.UploadWithoutApplying.get());
		setSubmitText(LSA.FantasticDuo.Apply.get());
		mIV_Left = (ImageView) v.findViewById(R.id.iv_image1);
		mTV_Line1 = (TextView) v.findViewById(R.id.tv_line1);
		mTV_Line2 = (TextView) v.findViewById(R.id.tv_line2);

		// Korean gets the _k intro image; every other language gets the _e one.
		if(Tool_App.getLanguage() == JMLanguage.Korean) {
			mIV_Left.setImageResource(R.drawable.d_fantastic_intro_k);	
		} else {
			mIV_Left.setImageResource(R.drawable.d_fantastic_intro_e);
		}

		mTV_Line1.setText(LSA.FantasticDuo.ApplyAndGetAChance.get());
		mTV_Line1.setTextColor(Color.WHITE);

		mTV_Line2.setText(LSA.FantasticDuo.DoYouWishToApplyFD.get());
		mTV_Line2.setTextColor(Color.rgb(88, 186, 233));

		// Replaces the cancel text's click handling so the press is recorded before cancel() runs.
		getCancelText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIsCancelClicked = true;
				cancel();
			}
		});

	}

	public boolean getCancelClicked() {
		return mIsCancelClicked;
	}
}
