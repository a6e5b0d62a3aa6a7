/*
 * Full-screen notice that shows a given text, an animated GIF and one button, both the button and
 * the back key leaving the whole app. Views come from the czz_whale layout, and analytics sessions
 * follow resume and pause when the preference enables them.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.view.MLGifView;
import com.cyrerio.everysing.server.structure.LSA;

public class CZZ_Whale extends MLContent
{
	/**
	 * Message placed in the centre text view; empty unless the one-argument constructor sets it.
	 */
	public String aText = "";

	public void log(String pLog)
	{
		JMLog.e("CZZ_Whale] " + pLog);
	}

	public CZZ_Whale()
	{
	}

	public CZZ_Whale(String pText)
	{
		aText = pText;
	}
	
	@Override public void on0Create()
	{
		super.on0Create();
		log("on0Create");

		setContentView(R.layout.czz_whale);

		ScalableLayout lSl_main = (ScalableLayout) getRoot().findViewById(R.id.czz_whale_sl_main);
		ImageView iv_icon = (ImageView)getRoot().findViewById(R.id.czz_whale_iv_icon);
		TextView lIV_Text = (TextView) getRoot().findViewById(R.id.czz_whale_tv_text);
		TextView lTV_Button = (TextView) getRoot().findViewById(R.id.czz_whale_tv_button);

		lIV_Text.setText(aText);
		lIV_Text.setGravity(Gravity.CENTER);
		// Colour 0 is fully transparent, so the layout behind the text shows through.
		lIV_Text.setBackgroundColor(0);
		lIV_Text.setTextColor(Color.WHITE);

		lTV_Button.setText(LSA.Whale.VisitLater.get());
		lTV_Button.setGravity(Gravity.CENTER);
		lTV_Button.setTextColor(Color.rgb(89, 185, 233));
		lTV_Button.setBackgroundColor(Color.WHITE);

		MLGifView lGifView = new MLGifView(getMLActivity());
		lGifView.setMovieResource(R.raw.czz_whale_balloon_gif);
		lSl_main.addView(lGifView, 295f, 20f, 133f, 134f);

		// The two drawables differ only in fill colour, white and dark blue;
		// Tool_App.createButtonDrawable combines them into the button's background.
		RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080f, 173f, new RectF(268.5f, 20f, 268.5f, 20f), Color.WHITE, 60f, 60f, Paint.Style.FILL_AND_STROKE);
		RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080f, 173f, new RectF(268.5f, 20f, 268.5f, 20f), Color.rgb(37, 93, 125), 60f, 60f, Paint.Style.FILL_AND_STROKE);
		lTV_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
		lTV_Button.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View arg0)
			{
				// Leaves the whole app rather than just closing this content.
				Tool_App.exit();
			}
		});
	}
	
	@Override public void on3Resume()
	{
		super.on3Resume();
		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true)
		{
			IgawCommon.startSession(Tool_App.getContext());
		}
	}
	
	@Override public void on7Pause()
	{
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true)
		{
			IgawCommon.endSession();
		}
	}

	/**
	 * Back also exits the app; returning true marks the press as handled.
	 */
	@Override public boolean onPressed_Back()
	{
		log("onPressed_Back");
		Tool_App.exit();
		return true;
	}
}
