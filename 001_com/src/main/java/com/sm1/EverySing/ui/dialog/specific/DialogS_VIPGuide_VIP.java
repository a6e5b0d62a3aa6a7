/*
 * Builds the guide shown to users who already have VIP: a localized title image, the same
 * two-column feature grid and link line as the non-VIP guide, but no purchase or ad buttons. The
 * constructor adds the title and then the body into one 854×1000 scalable layout and passes its
 * view to init with a submit-only button. addIcon advances a counter so each call fills the next
 * grid cell.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.CZZ_WebView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_VIPGuide_VIP extends Dialog_Basic {
	public enum E_VIPFunction_Type {
		NONADD, ECHO_SETTING, FREE_KIDSSONG, CHROMECASTGAME, GENRE_SETTING, STORAGE,
	}

	private static final transient float IconWidth = 135;
	private static final transient float IconHeight = 117;
	private static final transient float TextWidth = 300;
	private static final transient float TextHeight = 130;
	private static final transient float IconnHeightMargin = 182;
	private static final transient float IconWidthMargin = 262;
	private static final transient float TextWidthMargin = 92;

	/**
	 * Design-unit canvas for all children; 1000 units is tall enough for two icon rows and for the
	 * link line, which spans 780 to 930 (780 + 150).
	 */
	MLScalableLayout lSL = new MLScalableLayout(getMLContent(), 854, 1000);

	public DialogS_VIPGuide_VIP() {
		setDialogTitle();
		setDialogBody();
		// Content is complete before init receives the layout view; the dialog's only own button
		// is submit.
		init(null, lSL.getView(), false, MLDialog_Basic_Style.OnlySubmit);
	}

	private void setDialogTitle() {
		if (Tool_App.getLanguage() == JMLanguage.Korean) {
			// The title image here is 140 units tall (20 to 160), still above the divider at 190.
			lSL.addNewImageView(new RD_Resource(R.drawable.zz_vip_guide_popup_title_vip_kr), 50, 20, 754, 140);
		} else if (Tool_App.getLanguage() == JMLanguage.Japanese) {
			lSL.addNewImageView(new RD_Resource(R.drawable.zz_vip_guide_popup_title_vip_jp), 50, 20, 754, 140);
		} else {
			lSL.addNewImageView(new RD_Resource(R.drawable.zz_vip_guide_popup_title_vip_en), 50, 20, 754, 140);
		}
		lSL.addNewImageView(new ColorDrawable(Color.rgb(0x58, 0x58, 0x58)), 50, 190, 754, 2);
	}

	private void setDialogBody() {
		// Japan omits the kids-song entry, giving three icons; the third sits alone on the second
		// row.
		if (Tool_App.getCountry() == JMCountry.Korea) {
			addIcon(E_VIPFunction_Type.NONADD);
			addIcon(E_VIPFunction_Type.ECHO_SETTING);
			addIcon(E_VIPFunction_Type.CHROMECASTGAME);
			addIcon(E_VIPFunction_Type.FREE_KIDSSONG);
		} else if (Tool_App.getCountry() == JMCountry.Japan) {
			addIcon(E_VIPFunction_Type.NONADD);
			addIcon(E_VIPFunction_Type.ECHO_SETTING);
			addIcon(E_VIPFunction_Type.CHROMECASTGAME);
		} else {
			addIcon(E_VIPFunction_Type.NONADD);
			addIcon(E_VIPFunction_Type.ECHO_SETTING);
			addIcon(E_VIPFunction_Type.CHROMECASTGAME);
			addIcon(E_VIPFunction_Type.FREE_KIDSSONG);
		}

		MLTextView lTV_Link = new MLTextView(getMLContent());
		lSL.addView(lTV_Link.getView(), 150, 780, 554, 150);
		lSL.setScale_TextSize(lTV_Link.getView(), 32f);

		// Newlines become <br/> because Html.fromHtml would otherwise fold them into spaces.
		String lString = LSA.VIP.CheckVariousFeaturesOfVIP.get();
		if (lString.contains("\n")) {
			lString = lString.replace("\n", "<br/>");
		}
		lTV_Link.setText(Html.fromHtml(lString));
		lTV_Link.setGravity(Gravity.CENTER);
		lTV_Link.getView().setTextColor(Color.WHITE);
		lTV_Link.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool_App.getCurrentMLContent().startActivity(new CZZ_WebView("http://www.vocal-app.example"));
			}
		});
	}

	/**
	 * Grid index for the next icon; it is 0 before the constructor body calls addIcon, because
	 * field initializers run first.
	 */
	private int mCurrentIconCount = 0;

	/**
	 * Column = count % 2 and row = count / 2. For example, the fourth icon (count 3) lands at icon
	 * position (161 + 397, 230 + 299) = (558, 529), with its caption at (81 + 392, 357 + 299) =
	 * (473, 656). A null type makes the switch throw NullPointerException.
	 */
	private void addIcon(E_VIPFunction_Type pType) {
		int pResID_N = 0;
		String lIconText = "";
		switch (pType) {
		case NONADD:
			pResID_N = R.drawable.zz_vip_guide_popup_icon_ad;
			lIconText = LSA.VIP.FullScreenLyricsWithoutAds.get();
			break;
		case ECHO_SETTING:
			pResID_N = R.drawable.zz_vip_guide_popup_icon_echo;
			lIconText = LSA.VIP.SetYourOwnVoiceEchoAfterRecording.get();
			break;
		case FREE_KIDSSONG:
			pResID_N = R.drawable.zz_vip_guide_popup_icon_kids;
			lIconText = LSA.VIP.UseLastestUpdatedKidsSong.get();
			break;
		case CHROMECASTGAME:
			pResID_N = R.drawable.zz_vip_guide_popup_icon_game;
			lIconText = LSA.VIP.VIPGameModeForChromecast.get();
			break;
		case GENRE_SETTING:
			pResID_N = R.drawable.zz_vip_guide_popup_icon_genre;
			lIconText = LSA.VIP.SetYourOwnFavoriteGenre.get();
			break;
		case STORAGE:
			pResID_N = R.drawable.zz_vip_guide_popup_icon_storage;
			lIconText = LSA.VIP.OpenStorageFunctionAndSingWithoutAdditionalDataCharge.get();
			break;

		default:
			break;
		}
		// Icons are laid out two per row
		lSL.addNewImageView(new RD_Resource(pResID_N), 161 + ((mCurrentIconCount % 2) * (IconWidth + IconWidthMargin)), 230 + ((mCurrentIconCount / 2) * (IconHeight + IconnHeightMargin)),
				IconWidth, IconHeight);
		MLTextView lTV_Icon = lSL.addNewTextView(lIconText, 30, 81 + ((mCurrentIconCount % 2) * (TextWidth + TextWidthMargin)), 357 + ((mCurrentIconCount / 2) * (IconHeight + IconnHeightMargin)),
				TextWidth, TextHeight);
		lTV_Icon.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lTV_Icon.setTextBold();
		lTV_Icon.getView().setTextColor(Color.WHITE);
		mCurrentIconCount++;
	}

	/**
	 * Tags the message with the class name before passing it to JMLog.
	 */
	static void log(String pLog) {
		JMLog.e("DialogS_VIPGuide_VIP]" + " " + pLog); //$NON-NLS-1$
	}

}
