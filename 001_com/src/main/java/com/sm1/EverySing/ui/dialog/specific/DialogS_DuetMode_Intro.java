/*
 * Shows a full-screen legend that explains the lyric colours used in duet singing. The constructor
 * inflates a layout and fills three rows: the singer's part in grey, the user's part in the
 * caller's colour, and the shared part in white with its own image. It then sets that view as the
 * dialog content and stretches the window to match its parent, dimming the screen behind it.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.squareup.picasso.Picasso;
import com.midevik.image.picasso.ColorFilterTransformation;

public class DialogS_DuetMode_Intro extends Dialog__Parent_Blank {
	
	static void log(String pLog) {
		JMLog.e("DialogS_DuetMode_Intro] " + pLog);
	}
	
	public DialogS_DuetMode_Intro(MLContent pMLContent, SNDuet pDuet, String pLine1Color) {
		super(pMLContent);

		LayoutInflater inflater = (LayoutInflater) Tool_App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.duetmode_intro, null);

		ImageView lIV_Line1 = (ImageView) layout.findViewById(R.id.iv_line1);
		ImageView lIV_Line2 = (ImageView) layout.findViewById(R.id.iv_line2);
		TextView lTV_Line1 = (TextView) layout.findViewById(R.id.tv_line1);
		TextView lTV_Line2 = (TextView) layout.findViewById(R.id.tv_line2);
		TextView lTV_Line3 = (TextView) layout.findViewById(R.id.tv_line3);	// Title
		ImageView lIV_Line0 = (ImageView) layout.findViewById(R.id.iv_line0);
		TextView lTV_Line0 = (TextView) layout.findViewById(R.id.tv_line0);
		
		lTV_Line3.setText(LSA.u("가사 파트 안내"));
		lTV_Line0.setText(LSA.u("가수가 부르는 파트"));
		lTV_Line1.setText(LSA.u("내가 부르는 파트"));
		lTV_Line2.setText(LSA.u("함께 부르는 파트"));

		log("colortest DialogS_DuetMode_Intro pLine1Color=" + pLine1Color);
		// Picasso tints the solo image grey with ColorFilterTransformation, and the untinted
		// original stays as the placeholder until the tinted copy is ready; the row text uses the
		// same grey.
		Picasso.with(Tool_App.getContext()).load(R.drawable.c1_dialog_solo_des).placeholder(R.drawable.c1_dialog_solo_des).transform(new ColorFilterTransformation(Color.parseColor("#898989"))).into(lIV_Line0);
		lTV_Line0.setTextColor(Color.parseColor("#898989"));

		// pLine1Color must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
		// parseColor throws IllegalArgumentException and the constructor fails.
		Picasso.with(Tool_App.getContext()).load(R.drawable.c1_dialog_solo_des).placeholder(R.drawable.c1_dialog_solo_des).transform(new ColorFilterTransformation(Color.parseColor(pLine1Color))).into(lIV_Line1);
		lTV_Line1.setTextColor(Color.parseColor(pLine1Color));

		lTV_Line2.setTextColor(Color.parseColor("#FFFFFF"));
		// The shared-part row is not tinted; it uses a separate duet image with white text.
		lIV_Line2.setImageResource(R.drawable.c1_dialog_duet_des);
		
		getDialog().setContentView(layout);
		
		Window window = getDialog().getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

		// copyFrom keeps the dialog's existing window attributes, so only the size and dim level
		// below change.
		lp.copyFrom(window.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		// A dim amount of 0.85 darkens the screen behind the legend to 85 percent, from 0 for none
		// to 1 for fully black.
		lp.dimAmount = 0.85f;
		window.setAttributes(lp);
	}
	
	
}
