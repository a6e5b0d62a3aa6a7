/*
 * Builds the upgrade prompt shown to users without VIP: a localized title image, a two-column grid
 * of feature icons with captions, a tappable link line, and up to three action buttons. Which
 * buttons show, and in what order, depends on the country and on whether the ad reply carries a
 * nonzero ad id. The constructor fills one 854-unit-wide scalable layout in a fixed order (title,
 * body, buttons) and then passes its view to init. addIcon advances a shared counter, so each call
 * lands in the next grid cell. The ad button's click sends a click message for the stored ad id
 * and, on success, opens the stored click URL.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.GNB05_My.VIPUseMain;
import com.sm1.EverySing.CZZ_WebView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Tabjoy;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_Ad_Click;
import com.cyrerio.everysing.server.message.JMM_Ad_Get;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_VIPGuide_NonVIP extends Dialog_Basic {
	/**
	 * Feature entries that addIcon can render; GENRE_SETTING and STORAGE have a drawable and
	 * caption mapped in addIcon, but setDialogBody never requests them.
	 */
	public enum E_VIPFunction_Type {
		NONADD, ECHO_SETTING, FREE_KIDSSONG, CHROMECASTGAME, GENRE_SETTING, STORAGE,
	}

	@SuppressWarnings("unused")
	private static final transient float BUTTON_START_LEFT = 50;
	/**
	 * Vertical positions of the three button slots, in lSL's 854×1500 design units; each 110-unit
	 * button ends about 30 units above the next slot (962 + 110 = 1072, next slot 1104).
	 */
	private static final transient float BUTTON1_SATRT = 962;
	private static final transient float BUTTON2_SATRT = 1104;
	private static final transient float BUTTON3_SATRT = 1245;
	/**
	 * Grid metrics used by addIcon: icons step IconWidth + IconWidthMargin = 397 per column, and
	 * icons and captions both step IconHeight + IconnHeightMargin = 299 per row.
	 */
	private static final transient float IconWidth = 135;
	private static final transient float IconHeight = 117;
	private static final transient float TextWidth = 300;
	private static final transient float TextHeight = 130;
	private static final transient float IconnHeightMargin = 182;
	private static final transient float IconWidthMargin = 262;
	@SuppressWarnings("unused")
	private static final transient float TextWidthMargin = 92;

	/**
	 * Root layout in fixed design units that every child position in this class is measured
	 * against; setButtons later lowers its scale height to fit the visible buttons.
	 */
	MLScalableLayout lSL = new MLScalableLayout(getMLContent(), 854, 1500);
	/**
	 * Zero means the ad reply had no ad; the ad click handler sends whatever value is held here.
	 */
	private long mAdUUID = 0;
	/**
	 * Kept so the ad click result handler can read the click URL after the server replies.
	 */
	private JMM_Ad_Get mJMM_Ad_Get;

	/**
	 * Precondition: pJmm and its Reply_Ad must be non-null, because setButtons reads their fields
	 * unconditionally; a null pAdImage leaves the ad image slot empty.
	 */
	public DialogS_VIPGuide_NonVIP(JMM_Ad_Get pJmm, Drawable pAdImage) {
		setDialogTitle();
		setDialogBody();
		setButtons(pJmm, pAdImage);

		// All children are added before the layout view is handed to init; the dialog's only own
		// button is cancel.
		init(null, lSL.getView(), false, MLDialog_Basic_Style.OnlyCancel);
		Manager_Analytics.sendScreen("/purchase_vip/introduction_vip");
	}

	private void setDialogTitle() {
		if (Tool_App.getLanguage() == JMLanguage.Korean) {
			lSL.addNewImageView(new RD_Resource(R.drawable.zz_vip_guide_popup_title_nonvip_kr), 50, 20, 754, 138);
		} else if (Tool_App.getLanguage() == JMLanguage.Japanese) {
			lSL.addNewImageView(new RD_Resource(R.drawable.zz_vip_guide_popup_title_nonvip_jp), 50, 20, 754, 138);
		} else {
			lSL.addNewImageView(new RD_Resource(R.drawable.zz_vip_guide_popup_title_nonvip_en), 50, 20, 754, 138);
		}
		// 2-unit gray divider at y 190, just below the 138-unit title image that starts at y 20
		// and ends at 158.
		lSL.addNewImageView(new ColorDrawable(Color.rgb(0x58, 0x58, 0x58)), 50, 190, 754, 2);
	}

	private void setDialogBody() {
		// Japan gets three icons without the kids-song entry, while Korea and every other country
		// get the same four. With three icons, the third one starts the second row alone in the
		// left column.
		if (Tool_App.getCountry() == JMCountry.Korea) {
			addIcon(E_VIPFunction_Type.NONADD);
			addIcon(E_VIPFunction_Type.ECHO_SETTING);
			addIcon(E_VIPFunction_Type.CHROMECASTGAME);
			addIcon(E_VIPFunction_Type.FREE_KIDSSONG);
		} else if (Tool_App.getCountry() == JMCountry.Japan) {
			addIcon(E_VIPFunction_Type.NONADD);
			addIcon(E_VIPFunction_Type.ECHO_SETTING);
			addIcon(E_VIPFunction_Type.CHROMECASTGAME);
		}

		else {
			addIcon(E_VIPFunction_Type.NONADD);
			addIcon(E_VIPFunction_Type.ECHO_SETTING);
			addIcon(E_VIPFunction_Type.CHROMECASTGAME);
			addIcon(E_VIPFunction_Type.FREE_KIDSSONG);
		}

		MLTextView lTV_Link = new MLTextView(getMLContent());
		lSL.addView(lTV_Link.getView(), 150, 780, 554, 150);
		lSL.setScale_TextSize(lTV_Link.getView(), 32f);

		// Html.fromHtml treats raw newlines as plain whitespace, so they are turned into <br/> to
		// keep the localized string's line breaks.
		String lString = LSA.VIP.CheckVariousFeaturesOfVIP.get();
		if (lString.contains("\n")) {
			lString = lString.replace("\n", "<br/>");
		}
		lTV_Link.setText(Html.fromHtml(lString));
		lTV_Link.setGravity(Gravity.CENTER);
		lTV_Link.getView().setTextColor(Color.WHITE);
		// Tapping the link line opens a fixed page in the app's web view without closing this
		// dialog.
		lTV_Link.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool_App.getCurrentMLContent().startActivity(new CZZ_WebView("http://www.vocal-app.example"));
			}
		});
	}

	private void setButtons(JMM_Ad_Get pJmm, Drawable pAdImage) {
		boolean lIsShowAdBtn = false;
		mJMM_Ad_Get = pJmm;
		// An ad id of zero is the no-ad signal; only a nonzero id enables the ad button and is
		// remembered for the click message.
		if (pJmm.Reply_Ad.mAdUUID != 0) {
			lIsShowAdBtn = true;
			mAdUUID = pJmm.Reply_Ad.mAdUUID;
		}

		// The show event is sent under the same condition that makes the ad button visible below.
		if (lIsShowAdBtn && Tool_App.getCountry() == JMCountry.Korea) {
			Manager_Analytics.sendEvent("VIP1HourAd", "VIP1HourAd_show", "", 1L);
		}

		// Each button is built hidden at its default slot; the country block below decides which
		// ones become visible and where they move.
		MLScalableLayout lSL_Buy_Btn = new MLScalableLayout(getMLContent(), 754, 110);
		lSL.addView(lSL_Buy_Btn.getView(), 50, BUTTON1_SATRT, 754, 110);
		lSL_Buy_Btn.getView().setVisibility(View.GONE);
		lSL_Buy_Btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_vip_guide_popup_btn_bg_n, R.drawable.zz_vip_guide_popup_btn_bg_p));
		lSL_Buy_Btn.addNewImageView(new RD_Resource(R.drawable.zz_vip_guide_popup_icon_vip), 90, 12, 109, 75);
		MLTextView lTV_Buy = lSL_Buy_Btn.addNewTextView(LSA.VIP.PurchaseVIP.get(), 40, 209, 0, 520, 110);

		// The label starts at x 209, next to the icon that spans 90 to 199; for languages other
		// than Japanese it is shifted to x 239, 30 units further right.
		if(Tool_App.getLanguage() == JMLanguage.Japanese){
			lSL_Buy_Btn.moveChildView(lTV_Buy.getView(), 209, 0);
		}else{
			lSL_Buy_Btn.moveChildView(lTV_Buy.getView(), 239, 0);
		}

		lTV_Buy.setTextColor(Color.WHITE);
		lTV_Buy.setTextBold();
		
		MLScalableLayout lSL_Free_Btn = new MLScalableLayout(getMLContent(), 754, 110);
		lSL.addView(lSL_Free_Btn.getView(), 50, BUTTON2_SATRT, 754, 110);
		lSL_Free_Btn.getView().setVisibility(View.GONE);
		lSL_Free_Btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_vip_guide_popup_btn_bg_n, R.drawable.zz_vip_guide_popup_btn_bg_p));
		lSL_Free_Btn.addNewImageView(new RD_Resource(R.drawable.zz_vip_guide_popup_icon_free), 90, 12, 109, 75);
		MLTextView lTV_Free = lSL_Free_Btn.addNewTextView(LSA.VIP.GetFreeVIP.get(), 40, 209, 0, 520, 110);

		if(Tool_App.getLanguage() == JMLanguage.Japanese){
			lSL_Free_Btn.moveChildView(lTV_Free.getView(), 209, 0);
		}else{
			lSL_Free_Btn.moveChildView(lTV_Free.getView(), 239, 0);
		}
		lTV_Free.setTextColor(Color.WHITE);
		lTV_Free.setTextBold();

		// The ad block is two stacked 110-unit rows: the ad image on top at y 0, and below it at y
		// 110 the pressable ad button with the hour icon (at 12 + 112 = 124) and the description.
		MLScalableLayout lSL_CMS_Btn = new MLScalableLayout(getMLContent(), 754, 220);
		lSL.addView(lSL_CMS_Btn.getView(), 50, BUTTON3_SATRT, 754, 220);
		lSL_CMS_Btn.getView().setVisibility(View.GONE);
		MLImageView lIV_ADImage = lSL_CMS_Btn.addNewImageView((Drawable) null, 0, 0, 754, 110);
		if (pAdImage != null) {
			lIV_ADImage.setImageDrawable(pAdImage);
		}

		lSL_CMS_Btn.addNewImageView(Tool_App.createButtonDrawable(R.drawable.ad_vip_btn_n, R.drawable.ad_vip_btn_p), 0, 110, 754, 110);

		lSL_CMS_Btn.addNewImageView(new RD_Resource(R.drawable.zz_vip_guide_popup_hour_icon), 90, 12 + 112, 109, 75);
		MLTextView lTV_AD_Description = lSL_CMS_Btn.addNewTextView(pJmm.Reply_Ad.mDescription, 27, 224, 110, 530, 110);
		lTV_AD_Description.setTextColor(Color.WHITE);

		// Scale heights leave room under the last visible button. Korea with an ad: 1245 + 220 =
		// 1465, within 1500. Without an ad: 1104 + 110 = 1214, within 1270. Japan shows only the
		// free button, moved up to 962, so 962 + 110 = 1072, within 1140.
		if (Tool_App.getCountry() == JMCountry.Korea) {
			lSL_Buy_Btn.getView().setVisibility(View.VISIBLE);
			lSL_Free_Btn.getView().setVisibility(View.VISIBLE);
			if (lIsShowAdBtn) {
				lSL_CMS_Btn.getView().setVisibility(View.VISIBLE);
				lSL.moveChildView(lSL_Buy_Btn.getView(), 50, BUTTON1_SATRT);
				lSL.moveChildView(lSL_Free_Btn.getView(), 50, BUTTON2_SATRT);
				lSL.moveChildView(lSL_CMS_Btn.getView(), 50, BUTTON3_SATRT);
				lSL.setScaleHeight(1500);
			} else {
				lSL_CMS_Btn.getView().setVisibility(View.GONE);
				lSL.moveChildView(lSL_Buy_Btn.getView(), 50, BUTTON1_SATRT);
				lSL.moveChildView(lSL_Free_Btn.getView(), 50, BUTTON2_SATRT);
				lSL.setScaleHeight(1270);
			}
		} else if (Tool_App.getCountry() == JMCountry.Japan) {
			lSL_Buy_Btn.getView().setVisibility(View.GONE);
			lSL_Free_Btn.getView().setVisibility(View.VISIBLE);
			lSL_CMS_Btn.getView().setVisibility(View.GONE);
			lSL.moveChildView(lSL_Free_Btn.getView(), 50, BUTTON1_SATRT);
			lSL.setScaleHeight(1140);
		} else {
			lSL_Buy_Btn.getView().setVisibility(View.VISIBLE);
			lSL_Free_Btn.getView().setVisibility(View.VISIBLE);
			lSL_CMS_Btn.getView().setVisibility(View.GONE);
			lSL.moveChildView(lSL_Buy_Btn.getView(), 50, BUTTON1_SATRT);
			lSL.moveChildView(lSL_Free_Btn.getView(), 50, BUTTON2_SATRT);
			lSL.setScaleHeight(1270);
		}

		// Closes the dialog if it still exists, then switches to tab index 4 showing a new
		// VIPUseMain screen.
		lSL_Buy_Btn.getView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getDialog() != null) {
					getDialog().dismiss();
				}
				C00Root.setTab(4, true, new VIPUseMain());
			}
		});

		// Opens the offer screen through Manager_Tabjoy before dismissing, then records the screen
		// view.
		lSL_Free_Btn.getView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Manager_Tabjoy.callShowOffers();
				if (getDialog() != null) {
					getDialog().dismiss();
				}
				Manager_Analytics.sendScreen("/purchase_vip/tapjoy_offerwall");
			}
		});

		lSL_CMS_Btn.getView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click is reported to the server first. The web view opens only when the
				// reply's result code is 0; otherwise an error toast appears and the dialog stays
				// open.
				JMM_Ad_Click lJmmAdClick = new JMM_Ad_Click();
				lJmmAdClick.Call_AdUUID = mAdUUID;
				Tool_App.createSender(lJmmAdClick).setResultListener(new OnJMMResultListener<JMM_Ad_Click>() {
					@Override
					public void onResult(JMM_Ad_Click jmm) {
						if (jmm.Reply_ZZ_ResultCode == 0) {
							Manager_Analytics.sendEvent("VIP1HourAd", "VIP1HourAd_click", "", 1L);
							Tool_App.getCurrentMLContent().startActivity(new CZZ_WebView(mJMM_Ad_Get.Reply_Ad.mClickURL));
							getDialog().dismiss();
						} else {
							Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
						}
					}
				}).start();
			}
		});

	}

	/**
	 * Number of icons placed so far, which is the grid index for the next addIcon call, so call
	 * order decides placement. Java runs field initializers before the constructor body, so it is
	 * already 0 when setDialogBody runs.
	 */
	private int	mCurrentIconCount	= 0;

	/**
	 * Maps the type to an icon drawable and a caption, then places both in the cell for
	 * mCurrentIconCount: column = count % 2, row = count / 2. A null type makes the switch throw
	 * NullPointerException.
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
		// For the third icon (count 2), the column is 0 and the row is 1, so the icon sits at
		// (161, 230 + 299 = 529) and its caption at (81, 357 + 299 = 656). The second icon (count
		// 1) goes to icon x 161 + 397 = 558 and caption x 81 + 392 = 473.
		MLTextView lTV_Icon = lSL.addNewTextView(lIconText, 30, 81 + ((mCurrentIconCount % 2) * (TextWidth + TextWidthMargin)), 357 + ((mCurrentIconCount / 2) * (IconHeight + IconnHeightMargin)),
				TextWidth, TextHeight);
		lTV_Icon.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lTV_Icon.setTextBold();
		lTV_Icon.getView().setTextColor(Color.WHITE);
		// Incremented last so the next call takes the following cell.
		mCurrentIconCount++;
	}

	/**
	 * Prefixes the message with the class tag before handing it to JMLog.
	 */
	static void log(String pLog) {
		JMLog.e("DialogS_VIPGuide_NonVIP]" + " " + pLog); //$NON-NLS-1$
	}

}
