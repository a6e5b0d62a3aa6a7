/*
 * Builds one expandable list row for a song and fills it from data. The row is two inherited
 * scalable layouts: mSL_Top, which is always shown, and mSL_Bot, the drop-down that holds the
 * action buttons. createView runs once and, switching on aType, adds the children each layout
 * variant needs. setData runs for each bound item; it sets texts and images and turns children on
 * or off, so it depends on the fields createView made. Click handlers call getData() when tapped,
 * so they act on whatever item is bound at that moment, and they share state through Manager_Login
 * and Manager_ChromeCast.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.AbsListView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.CUser_Login;
import com.sm1.EverySing.CZZ_MLContentRoot;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_KidsSongFree;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Login.OnLoginedListener;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast.ChallengeMode;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SingOption;
import com.sm1.EverySing.ui.dialog.specific.DialogS_ChromeCast_KeySetting;
import com.sm1.EverySing.ui.dialog.specific.DialogS_KIDS_MICLack;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPromotionType;
import com.cyrerio.everysing.server.message.JMM_User_Song_Favorite_Set;
import com.cyrerio.everysing.server.message.JMM_User_Song_Sing_Delete;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;

import org.json.JSONObject;

/**
 * A row whose layout is fixed by aType at construction. The generic parameter ties the row to
 * SNSong_Expandable, and getData() returns that type everywhere below.
 */
public class CMListItem_ExpandableSong extends CMListItem_Expandable<CMListItem_ExpandableSong.SNSong_Expandable> {
	/**
	 * Every message from this class goes through JMLog.e with the class name as a prefix, so the
	 * row's log lines can be filtered together.
	 */
	static void log(String pLog) {
		JMLog.e("CMListItem_ExpandableSong] " + pLog);
	}

	/**
	 * Layout variants. Both switches in createView and the switch in setData branch on this value.
	 * Each variant creates a different set of views, so several view fields stay null for some
	 * variants.
	 */
	public static enum CMListItem_ExpandableSong_Type {
		Big, Big_Sung, Small, Rank, Lyrics, Chromecast_Home, KIDS
	}

	/**
	 * Download stage kept per item in SNSong_Expandable.mDownloadState. Items start at
	 * S0_CantDownload.
	 */
	public static enum CMListItem_ExpandableSong_DownloadState {
		S0_CantDownload, S1_Buyable, S2_Downloadable, S3_Downloading, S4_Downloaded
	}

	/**
	 * Data bound to one row. It comes in two forms. The song form carries mSong and an optional
	 * mRank. The JSON form carries only mJsonObj and leaves mSong null; setData reads that form in
	 * the Chromecast_Home branch.
	 */
	public static class SNSong_Expandable extends CMListItem_Expandable.ListItem_Expandable {
		public SNSong mSong;
		/**
		 * -1 means no rank was given. Only the Rank layout reads it, where it is printed and
		 * coloured as it is.
		 */
		public int mRank = -1;
		public CMListItem_ExpandableSong_DownloadState mDownloadState = CMListItem_ExpandableSong_DownloadState.S0_CantDownload;
		public JSONObject mJsonObj;

		/**
		 * Chains to the song constructor with an empty SNSong and rank -1, so mSong is never null
		 * in this form.
		 */
		public SNSong_Expandable() {
			this(new SNSong());
		}

		public SNSong_Expandable(SNSong pSong) {
			this(pSong, -1);
		}

		public SNSong_Expandable(SNSong pSong, int pRank) {
			mSong = pSong;
			mRank = pRank;
		}

		/**
		 * JSON form. mSong stays null and mRank stays -1. setData copes with the null mSong by
		 * checking it for the duet case and by skipping song-based steps when aType is
		 * Chromecast_Home.
		 */
		public SNSong_Expandable(JSONObject pJsonObj) {
			mJsonObj = pJsonObj;
		}
	}

	/**
	 * Reports to the generic base which data class this row binds.
	 */
	@Override
	public Class<SNSong_Expandable> getDataClass() {
		return SNSong_Expandable.class;
	}

	/**
	 * View fields filled by createView. Which ones exist depends on aType and on
	 * Tool_App.isCountry_NoJacket(), so setData checks some of them for null before use.
	 */
	private MLImageView mIV_Favorite;
	/**
	 * Stays null when Tool_App.isCountry_NoJacket() is true, because no thumbnail is created in
	 * that mode.
	 */
	private MLImageView mIV_Thumbnail;
	private MLImageView mIV_Expanded;
	private MLImageView mIV_Favorited;
	/**
	 * This field and the rank, rank-change and promotion fields below are created only for the
	 * Rank layout.
	 */
	private MLImageView mIV_Crown;
	private MLTextView mTV_Rank;
	private MLImageView mIV_RankUpDown;
	private MLTextView mTV_RankUpDown;
	private MLTextView mTV_SongName;
	/**
	 * Shares the artist line's slot in the Rank layout; setData shows one or the other, never
	 * both.
	 */
	private MLTextView mTV_PromotionText2ndLine;
	private MLTextView mTV_ArtistName;
	/**
	 * Not created for the KIDS and Chromecast_Home layouts, hence the null checks in setData.
	 */
	private MLImageView mIV_DuetBadge;
	/**
	 * Chosen in the constructor and read by createView and setData. Changing it after createView
	 * would make setData reach view fields that were never created for the new type.
	 */
	public CMListItem_ExpandableSong_Type aType;
	private MLImageView mIV_Top100_Promotion;
	private MLImageView mIV_Top100_Promotion_TopLine;
	private MLImageView mIV_Sing_Midi;
	/**
	 * Created for every layout, but setData sets it GONE on every bind. mIV_Sing_Midi is the sing
	 * button that is actually shown.
	 */
	private MLButton mIV_Sing;
	private MLButton mIV_DuetSing;
	private MLImageView mIV_Downloadable;
	/**
	 * Exists only when Manager_Login.isKIDSSongOpen() was true at createView; otherwise it stays
	 * null.
	 */
	private MLImageView mIV_KIDSSongVIPBadge;
	
	/**
	 * Drop-down panel of cast actions. It is built for every type except Chromecast_Home and
	 * covers the whole bottom area.
	 */
	private MLScalableLayout mSL_Chromecast;
	private MLScalableLayout mSL_Chromecast_Start;
	private MLScalableLayout mSL_Chromecast_Book;
	private MLImageView mIV_Key;
	private MLTextView mTV_KeyValue;
	private MLScalableLayout mSL_Chromecast_Cancel;
	/**
	 * In Chromecast_Home this holds the key-setting button. In other types createView reuses it
	 * for the "start" button inside mSL_Chromecast.
	 */
	private MLScalableLayout mSL_Chromecast_KeySetting;
	private MLTextView mTV_Lyrics;
	
	private MLImageView mIV_Profile;

	/**
	 * Song parsed from mJsonObj in the Chromecast_Home branch of setData. It is separate from
	 * getData().mSong, which is null for JSON items.
	 */
	private SNSong mSong = null;

	/**
	 * Key information parsed from the JSON item. It is compared with "Original" to decide whether
	 * the key icon is shown.
	 */
	private String mKeyInfo = "";
	/**
	 * Signed key shift parsed from the JSON item. 0 hides the key label; a positive value gets a
	 * leading "+".
	 */
	private int mSongKeyVariation = 0;

	/**
	 * Owner of the queued JSON item. setData compares it with the logged-in user to decide whether
	 * a profile picture is shown.
	 */
	private long mUserUUID = 0;

	/**
	 * Passed on to DialogS_CPlayer_SingOption.show by every sing button; it may be null.
	 */
	public String aGoogleAnalyticsLabel;

	/**
	 * Defaults to the Big layout with no analytics label.
	 */
	public CMListItem_ExpandableSong() {
		this(CMListItem_ExpandableSong_Type.Big, null);
	}

	public CMListItem_ExpandableSong(String pGoogleAnalyticsLabel) {
		this(CMListItem_ExpandableSong_Type.Big, pGoogleAnalyticsLabel);
	}

	/**
	 * Only stores the layout type and label. Views are built later, in createView.
	 */
	public CMListItem_ExpandableSong(CMListItem_ExpandableSong_Type pType, String pGoogleAnalyticsLabel) {
		aType = pType;
		aGoogleAnalyticsLabel = pGoogleAnalyticsLabel;
	}

	@Override
	public void createView() {
		// Must run before any child is added to the inherited mSL_Top and mSL_Bot.
		super.createView();
		
		log("typetest aType="+aType);
		switch (aType) {
		case Big:
			// Album art is only shown in jacket mode. The inner shadow is added after the
			// thumbnail, so it draws on top of it.
			if (Tool_App.isCountry_NoJacket() == false) {
				mIV_Thumbnail = mSL_Top.addNewImageView(30, 22, 125, 125);
				mSL_Top.addNewImageView(R.drawable.zl_list_bg_innershadow, 30, 22, 125, 125);
			}
			mIV_Favorite = mSL_Top.addNewImageView(R.drawable.zl_list_icon_favorite, 133, 6, 44, 44);
			mIV_DuetBadge = mSL_Top.addNewImageView(R.drawable.zz_sing_duet_badge, 182, 18, 44, 20);
			// Arguments are the text size (36) and then the position and size, the same as for
			// image views.
			mTV_SongName = mSL_Top.addNewTextView("", 36, 182, 38, 430, 50);
			// A TextView marquee only scrolls while the view is selected or focused and on a
			// single line. The name is therefore made focusable and left selected, and the repeat
			// limit of 1 scrolls it once.
			mTV_SongName.setEllipsize(TruncateAt.MARQUEE);
			mTV_SongName.setSingleLine();
			mTV_SongName.getView().setMarqueeRepeatLimit(1);
			mTV_SongName.getView().setHorizontallyScrolling(true);
			mTV_SongName.getView().setFocusable(true);
			mTV_SongName.getView().setFocusableInTouchMode(true);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().setSelected(false);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().requestFocus();
			mTV_SongName.setTextColor(Clrs.Text_Black.getARGB());
			mTV_ArtistName = mSL_Top.addNewTextView("", 22, 182, 95, 430, 30);
			mTV_ArtistName.setTextColor(Color.GRAY);
			mIV_Downloadable = mSL_Top.addNewImageView(R.drawable.zl_list_btn_downloaded_p, 650, 64, 37, 39);
			mIV_Expanded = mSL_Top.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_expanded_n, R.drawable.zl_list_btn_expanded_p), 659, 71, 24, 24);			

			// With no thumbnail, text and badge move left into the free space. For example, the
			// song name moves from x 182, width 430 to x 30, width 530. The star moves to the
			// right edge.
			if (Tool_App.isCountry_NoJacket()) {
				mSL_Top.getView().moveChildView(mIV_DuetBadge.getView(), 30, 18, 44, 20);
				mSL_Top.getView().moveChildView(mTV_SongName.getView(), 30, 38, 530, 50);
				mSL_Top.getView().moveChildView(mTV_ArtistName.getView(), 30, 95, 530, 30);
				mSL_Top.getView().moveChildView(mIV_Favorite.getView(), 584, 61, 44, 44);
			}	
			break;
		case Big_Sung:
			// Long press on a sung song asks for confirmation, then deletes it from the user's
			// library.
			mSL_Top.getView().setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					new Dialog_Basic(LSA.Basic.Delete_Short.get(), LSA.My.DeleteFromMyLibrary.get()).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
						@Override
						public void onDialogResult(Dialog_Basic dialog) {
							dialog.dismiss();

							// The item is read before it is removed, so d still points at the
							// deleted song when its UUID is copied into the request.
							SNSong_Expandable d = getData();
							// The drop-down is collapsed before removal; -1 means no row is
							// expanded.
							getContainer().setDropDownedPosition(-1);
							getContainer().removeItem(d);
							JMM_User_Song_Sing_Delete jmm = new JMM_User_Song_Sing_Delete();
							jmm.Call_SongUUID = d.mSong.mSongUUID.mUUID;
							// The request is started without a result listener, and the success
							// toast follows right away.
							Tool_App.createSender(jmm).start();
							Tool_App.toastL(LSA.My.SuccessfullyDeleted.get());

						}
					}).show();
					return true;
				}
			});

			if (Tool_App.isCountry_NoJacket() == false) {
				mIV_Thumbnail = mSL_Top.addNewImageView(30, 22, 125, 125);
				mSL_Top.addNewImageView(R.drawable.zl_list_bg_innershadow, 30, 22, 125, 125);
			}
			mIV_Favorite = mSL_Top.addNewImageView(R.drawable.zl_list_icon_favorite, 133, 6, 44, 44);
			mIV_DuetBadge = mSL_Top.addNewImageView(R.drawable.zz_sing_duet_badge, 182, 18, 44, 20);
			mTV_SongName = mSL_Top.addNewTextView("", 36, 182, 38, 430, 50);
			mTV_SongName.setEllipsize(TruncateAt.MARQUEE);
			mTV_SongName.setSingleLine();
			mTV_SongName.getView().setMarqueeRepeatLimit(1);
			mTV_SongName.getView().setHorizontallyScrolling(true);
			mTV_SongName.getView().setFocusable(true);
			mTV_SongName.getView().setFocusableInTouchMode(true);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().setSelected(false);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().requestFocus();
			mTV_SongName.setTextColor(Clrs.Text_Black.getARGB());
			mTV_ArtistName = mSL_Top.addNewTextView("", 22, 182, 95, 430, 30);
			mTV_ArtistName.setTextColor(Color.GRAY);
			mIV_Downloadable = mSL_Top.addNewImageView(R.drawable.zl_list_btn_downloaded_p, 650, 64, 37, 39);
			mIV_Expanded = mSL_Top.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_expanded_n, R.drawable.zl_list_btn_expanded_p), 659, 71, 24, 24);

			if (Tool_App.isCountry_NoJacket()) {
				mSL_Top.getView().moveChildView(mIV_DuetBadge.getView(), 30, 18, 44, 20);
				mSL_Top.getView().moveChildView(mTV_SongName.getView(), 30, 38, 530, 50);
				mSL_Top.getView().moveChildView(mTV_ArtistName.getView(), 30, 95, 530, 30);
				mSL_Top.getView().moveChildView(mIV_Favorite.getView(), 584, 61, 44, 44);
			}	
			break;
		case Small:
			// The Small layout works on its own 570 by 129 scale, so all coordinates in this case
			// are smaller than in the 720-wide layouts.
			mSL_Top.setScaleWidth(570);
			mSL_Top.setScaleHeight(129);

			if (Tool_App.isCountry_NoJacket() == false) {
				mIV_Thumbnail = mSL_Top.addNewImageView(1, 0, 123, 123);
				mSL_Top.addNewImageView(R.drawable.zl_list_bg_innershadow, 1, 0, 123, 123);
			}
			mIV_Favorite = mSL_Top.addNewImageView(R.drawable.zl_list_icon_favorite, 100, 0, 40, 40);
			// Text size 30.5 with end ellipsis instead of marquee, because this narrow layout does
			// not scroll the name.
			mTV_SongName = mSL_Top.addNewTextView("", 30.5f, 153, 27, 330, 40);
			mTV_SongName.setSingleLine();
			mTV_SongName.setEllipsize(TruncateAt.END);
			mTV_SongName.setTextColor(Clrs.Text_Black.getARGB());
			mTV_ArtistName = mSL_Top.addNewTextView("", 18, 153, 70, 330, 38);
			mTV_ArtistName.setTextColor(Color.GRAY);
			mIV_Downloadable = mSL_Top.addNewImageView(R.drawable.zl_list_btn_downloaded_p, 500, 45, 37, 39);
			mIV_Expanded = mSL_Top.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_expanded_n, R.drawable.zl_list_btn_expanded_p), 522, 54, 20, 20);
			// Placed at 0,0 over the thumbnail's corner with a separate badge drawable.
			mIV_DuetBadge = mSL_Top.addNewImageView(R.drawable.c2_songbook_duet_badge, 0, 0, 55.5f, 58.5f);

			// Small moves with mSL_Top.moveChildView directly, while the other layouts call
			// moveChildView on getView().
			if (Tool_App.isCountry_NoJacket()) {
				mSL_Top.moveChildView(mTV_SongName.getView(), 20, 25, 425, 40);
				mSL_Top.moveChildView(mTV_ArtistName.getView(), 20, 68, 425, 38);
				mSL_Top.moveChildView(mIV_Favorite.getView(), 467, 49, 30, 30);
			}				
			break;
		case Rank:
			// The crown and the rank number share the left column, which is 70 wide and 160 tall.
			// The number is centred in it.
			mIV_Crown = mSL_Top.addNewImageView(R.drawable.zl_list_icon_rank_crown, 19, 27, 31, 31);
			mTV_Rank = mSL_Top.addNewTextView("", 32, 0, 0, 70, 160);
			mTV_Rank.setSingleLine();
			mTV_Rank.setGravity(Gravity.CENTER);
			mTV_Rank.setEllipsize(TruncateAt.END);
			mTV_Rank.setTextBold();
			// Up, down or even arrow beside the change value. setData replaces the even drawable
			// to match mRankUpDown.
			mIV_RankUpDown = mSL_Top.addNewImageView(R.drawable.zl_list_icon_rank_even, 18, 106, 16, 16);
			mTV_RankUpDown = mSL_Top.addNewTextView("", 18, 38, 102, 34, 30);
			mTV_RankUpDown.setSingleLine();
			mTV_RankUpDown.setGravity(Gravity.TOP | Gravity.LEFT);
			mTV_RankUpDown.setEllipsize(TruncateAt.END);
			mTV_RankUpDown.setTextBold();
			if (Tool_App.isCountry_NoJacket() == false) {
				mIV_Thumbnail = mSL_Top.addNewImageView(70, 22, 125, 125);
				mSL_Top.addNewImageView(R.drawable.zl_list_bg_innershadow, 70, 22, 125, 125);
			}
			// The VIP badge is only created while the kids-song feature is open. It starts hidden,
			// and setData shows it per song.
			if (Manager_Login.isKIDSSongOpen()) {
				mIV_KIDSSongVIPBadge = mSL_Top.addNewImageView(R.drawable.c2songbook_kids_vip_icon, 54.666668f, 12, 39.333332f, 38.666668f);
				mIV_KIDSSongVIPBadge.setVisibility(View.GONE);
			}
			mIV_DuetBadge = mSL_Top.addNewImageView(R.drawable.zz_sing_duet_badge, 222, 18, 44, 20);
			mIV_Favorite = mSL_Top.addNewImageView(R.drawable.zl_list_icon_favorite, 173, 6, 44, 44);
			mTV_SongName = mSL_Top.addNewTextView("", 36, 222, 38, 415, 50);
			mTV_SongName.setEllipsize(TruncateAt.MARQUEE);
			mTV_SongName.setSingleLine();
			mTV_SongName.getView().setMarqueeRepeatLimit(1);
			mTV_SongName.getView().setHorizontallyScrolling(true);
			mTV_SongName.getView().setFocusable(true);
			mTV_SongName.getView().setFocusableInTouchMode(true);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().setSelected(false);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().requestFocus();
			mTV_SongName.setTextColor(Clrs.Text_Black.getARGB());
			mTV_ArtistName = mSL_Top.addNewTextView("", 22, 222, 95, 415, 30);
			mTV_ArtistName.setTextColor(Color.GRAY);

			// Same slot as the artist name (222, 95). It starts GONE; setData swaps the two for
			// promoted songs.
			mTV_PromotionText2ndLine = mSL_Top.addNewTextView("", 27, 222, 95, 415, 35);
			mTV_PromotionText2ndLine.setSingleLine();
			mTV_PromotionText2ndLine.setEllipsize(TruncateAt.MARQUEE);
			mTV_PromotionText2ndLine.getView().setGravity(Gravity.TOP | Gravity.LEFT);
			mTV_PromotionText2ndLine.setTextColor(Clrs.Text_GrayDark.getARGB());
			mTV_PromotionText2ndLine.getView().setVisibility(View.GONE);

			mIV_Downloadable = mSL_Top.addNewImageView(R.drawable.zl_list_btn_downloaded_p, 650, 64, 37, 39);
			mIV_Expanded = mSL_Top.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_expanded_n, R.drawable.zl_list_btn_expanded_p), 659, 71, 24, 24);
			// Promotion icon and top line start hidden and are only shown by setData for songs
			// with a promotion type.
			mIV_Top100_Promotion = mSL_Top.addNewImageView(R.drawable.zl_sing_expanded_icon_hot, 20, 10, 77, 77);
			mIV_Top100_Promotion.setVisibility(View.GONE);
			mIV_Top100_Promotion_TopLine = mSL_Top.addNewImageView(R.drawable.zl_sing_expanded_icon_topline, 0, 0, 720, 5);
			mIV_Top100_Promotion_TopLine.setVisibility(View.GONE);

			// Without a jacket, the rank column and the text block shift. For example, the song
			// name moves from x 222 to x 122 and widens from 415 to 435.
			if (Tool_App.isCountry_NoJacket()) {
				mSL_Top.getView().moveChildView(mTV_SongName.getView(), 122, 38, 435, 50);
				mSL_Top.getView().moveChildView(mTV_ArtistName.getView(), 122, 95, 435, 30);
				mSL_Top.getView().moveChildView(mIV_Favorite.getView(), 584, 61, 44, 44);

				mSL_Top.getView().moveChildView(mIV_Crown.getView(), 39, 27, 31, 31);
				mSL_Top.getView().moveChildView(mIV_Top100_Promotion.getView(), 20, 50, 77, 77);
				mSL_Top.getView().moveChildView(mTV_PromotionText2ndLine.getView(), 122, 95, 465, 35);
				mSL_Top.getView().moveChildView(mTV_Rank.getView(), 20, 0, 70, 160);
				mSL_Top.getView().moveChildView(mIV_RankUpDown.getView(), 38, 106, 16, 16);
				mSL_Top.getView().moveChildView(mTV_RankUpDown.getView(), 58, 102, 34, 30);
			}				
			
			
			break;
		case Lyrics:
			// The Lyrics layout uses a smaller 110 thumbnail and adds a third line, mTV_Lyrics,
			// below the artist.
			if (Tool_App.isCountry_NoJacket() == false) {
				mIV_Thumbnail = mSL_Top.addNewImageView(23, 26, 110, 110);
				mSL_Top.addNewImageView(R.drawable.zl_list_bg_innershadow, 23, 26, 110, 110);
			}
			mIV_Favorite = mSL_Top.addNewImageView(R.drawable.zl_list_icon_favorite, 109, 12, 40, 40);
			mIV_DuetBadge = mSL_Top.addNewImageView(R.drawable.zz_sing_duet_badge, 158, 5, 44, 20);
			mTV_SongName = mSL_Top.addNewTextView("", 30, 158, 25, 430, 40);
			mTV_SongName.setEllipsize(TruncateAt.MARQUEE);
			mTV_SongName.setSingleLine();
			mTV_SongName.getView().setMarqueeRepeatLimit(1);
			mTV_SongName.getView().setHorizontallyScrolling(true);
			mTV_SongName.getView().setFocusable(true);
			mTV_SongName.getView().setFocusableInTouchMode(true);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().setSelected(false);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().requestFocus();
			mTV_SongName.setTextColor(Color.rgb(15, 16, 17));
			mTV_ArtistName = mSL_Top.addNewTextView("", 24, 158, 67, 430, 30);
			mTV_ArtistName.setTextColor(Color.rgb(153, 153, 153));
			// Single line with end ellipsis. setData fills it with the matched lyric text.
			mTV_Lyrics = mSL_Top.addNewTextView("", 20, 158, 100, 430, 25);
			mTV_Lyrics.setTextColor(Color.rgb(108, 106, 106));
			mTV_Lyrics.setSingleLine();
			mTV_Lyrics.setEllipsize(TruncateAt.END);

			mIV_Downloadable = mSL_Top.addNewImageView(R.drawable.zl_list_btn_downloaded_p, 650, 64, 37, 39);
			mIV_Expanded = mSL_Top.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_expanded_n, R.drawable.zl_list_btn_expanded_p), 659, 71, 24, 24);

			if (Tool_App.isCountry_NoJacket()) {
				mSL_Top.getView().moveChildView(mIV_DuetBadge.getView(), 30, 5, 44, 20);
				mSL_Top.getView().moveChildView(mTV_SongName.getView(), 30, 30, 530, 40);
				mSL_Top.getView().moveChildView(mTV_ArtistName.getView(), 30, 72, 530, 30);
				mSL_Top.getView().moveChildView(mIV_Favorite.getView(), 589, 63, 40, 40);
				mSL_Top.getView().moveChildView(mTV_Lyrics.getView(), 30, 105, 530, 25);
			}				
			
			break;
		case Chromecast_Home:
			// A third overlay sits on top of the thumbnail and shadow in this layout.
			if (Tool_App.isCountry_NoJacket() == false) {
				mIV_Thumbnail = mSL_Top.addNewImageView(30, 22, 125, 125);
				mSL_Top.addNewImageView(R.drawable.zl_list_bg_innershadow, 30, 22, 125, 125);
				mSL_Top.addNewImageView(R.drawable.zl_chromecast_thumbnail_bg, 30, 22, 125, 125);
			}
			// Created with no image. setData picks the key drawable from the song's gender and key
			// info.
			mIV_Key = mSL_Top.addNewImageView((Drawable) null, 55, 107, 30, 30);
			mTV_KeyValue = mSL_Top.addNewTextView("", 20, 85, 102, 40, 40);
			mTV_KeyValue.getView().setGravity(Gravity.CENTER);
			mTV_KeyValue.setTextBold();

			// Without a jacket the key sits on the white row and uses dark text. Otherwise it sits
			// inside the thumbnail box (30..155 by 22..147) and is drawn in white.
			if (Tool_App.isCountry_NoJacket()) {
				mSL_Top.moveChildView(mIV_Key.getView(), 30, 114);
				mSL_Top.moveChildView(mTV_KeyValue.getView(), 60, 109);
				mTV_KeyValue.getView().setTextColor(Color.rgb(91, 87, 86));
			} else {
				mTV_KeyValue.getView().setTextColor(Color.WHITE);
			}

			// Hidden until setData finds the queued item belongs to another user.
			mIV_Profile = mSL_Top.addNewImageView((Drawable) null, 545, 40, 90, 90);
			mIV_Profile.getView().setVisibility(View.GONE);

			// Created only so shared code has a non-null star; it stays hidden for this layout.
			mIV_Favorite = mSL_Top.addNewImageView(R.drawable.zl_list_icon_favorite, 133, 6, 44, 44);
			mIV_Favorite.getView().setVisibility(View.GONE);

			mTV_SongName = mSL_Top.addNewTextView("", 36, 182, 38, 430, 50);
			mTV_SongName.setEllipsize(TruncateAt.MARQUEE);
			mTV_SongName.setSingleLine();
			mTV_SongName.getView().setMarqueeRepeatLimit(1);
			mTV_SongName.getView().setHorizontallyScrolling(true);
			mTV_SongName.getView().setFocusable(true);
			mTV_SongName.getView().setFocusableInTouchMode(true);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().setSelected(false);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().requestFocus();
			mTV_SongName.setTextColor(Clrs.Text_Black.getARGB());
			mTV_ArtistName = mSL_Top.addNewTextView("", 22, 182, 95, 430, 30);
			mTV_ArtistName.setTextColor(Color.GRAY);
			mIV_Downloadable = mSL_Top.addNewImageView(R.drawable.zl_list_btn_downloaded_p, 650, 64, 37, 39);
			mIV_Expanded = mSL_Top.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_expanded_n, R.drawable.zl_list_btn_expanded_p), 659, 71, 24, 24);

			if (Tool_App.isCountry_NoJacket()) {
				mSL_Top.getView().moveChildView(mTV_SongName.getView(), 30, 28, 510, 50);
				mSL_Top.getView().moveChildView(mTV_ArtistName.getView(), 30, 77, 510, 30);
				mSL_Top.getView().moveChildView(mIV_Favorite.getView(), 584, 61, 44, 44);
			}				
			
			break;
		case KIDS:
			// The VIP badge is added here without a field because the KIDS layout never changes
			// it. It is only added in jacket mode.
			if (Tool_App.isCountry_NoJacket() == false) {
				mIV_Thumbnail = mSL_Top.addNewImageView(30, 22, 125, 125);
				mSL_Top.addNewImageView(R.drawable.zl_list_bg_innershadow, 30, 22, 125, 125);
				mSL_Top.addNewImageView(R.drawable.c2songbook_kids_vip_icon, 14.666667f, 12, 39.333332f, 38.666668f);
			}
			mIV_Favorite = mSL_Top.addNewImageView(R.drawable.zl_list_icon_favorite, 133, 6, 44, 44);
			mTV_SongName = mSL_Top.addNewTextView("", 36, 182, 38, 430, 50);
			mTV_SongName.setEllipsize(TruncateAt.MARQUEE);

			mTV_SongName.setSingleLine();
			mTV_SongName.getView().setMarqueeRepeatLimit(1);
			mTV_SongName.getView().setHorizontallyScrolling(true);
			mTV_SongName.getView().setFocusable(true);
			mTV_SongName.getView().setFocusableInTouchMode(true);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().setSelected(false);
			mTV_SongName.getView().setSelected(true);
			mTV_SongName.getView().requestFocus();
			mTV_SongName.setTextColor(Clrs.Text_Black.getARGB());
			mTV_ArtistName = mSL_Top.addNewTextView("", 22, 182, 95, 430, 30);
			mTV_ArtistName.setTextColor(Color.GRAY);

			mIV_Downloadable = mSL_Top.addNewImageView(R.drawable.zl_list_btn_downloaded_p, 650, 64, 37, 39);
			mIV_Expanded = mSL_Top.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_expanded_n, R.drawable.zl_list_btn_expanded_p), 659, 71, 24, 24);

			if (Tool_App.isCountry_NoJacket()) {
				mSL_Top.getView().moveChildView(mTV_SongName.getView(), 30, 38, 530, 50);
				mSL_Top.getView().moveChildView(mTV_ArtistName.getView(), 30, 95, 530, 30);
				mSL_Top.getView().moveChildView(mIV_Favorite.getView(), 584, 61, 44, 44);
			}				
			
			break;			
		}

		// The thumbnail takes its pressed state from the row and does not take clicks, so taps on
		// it reach the row itself.
		if (mIV_Thumbnail != null) {
			mIV_Thumbnail.getView().setDuplicateParentStateEnabled(true);
			mIV_Thumbnail.getView().setClickable(false);
		}

		// Applied after the switch because every layout creates mTV_SongName and mTV_ArtistName.
		mTV_SongName.getView().setGravity(Gravity.TOP | Gravity.LEFT);
		mTV_SongName.setTextBold();

		mTV_ArtistName.setSingleLine();
		mTV_ArtistName.getView().setGravity(Gravity.TOP | Gravity.LEFT);

		// Fills the drop-down. Each layout adds the pointer and the favorite toggle at its own
		// offset. The toggle's three check-button drawables are chosen by app language: Korean,
		// Thai, the three Chinese variants, or the default set.
		switch (aType) {
		case Big:
			mSL_Bot.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 80, 0, 28, 16);
			if (Tool_App.getLanguage() == JMLanguage.Korean) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ko_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ko_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ko_c_p), 56, 33, 169, 60);
			} else if (Tool_App.getLanguage() == JMLanguage.Thai) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_th_nc_n, R.drawable.zl_list_btn_dropdown_favorite_th_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_th_c_p), 56, 33, 169, 60);				
			} else if (Tool_App.getLanguage() == JMLanguage.Chinese || Tool_App.getLanguage() == JMLanguage.Chinese_Simplified || Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ch_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ch_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ch_c_p), 56, 33, 169, 60);
			} else {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_nc_n, R.drawable.zl_list_btn_dropdown_favorite_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_c_p), 56, 33, 169, 60);
			}
			break;
		case Big_Sung:
			mSL_Bot.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 80, 0, 28, 16);
			if (Tool_App.getLanguage() == JMLanguage.Korean) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ko_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ko_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ko_c_p), 56, 33, 169, 60);
			} else if (Tool_App.getLanguage() == JMLanguage.Thai) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_th_nc_n, R.drawable.zl_list_btn_dropdown_favorite_th_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_th_c_p), 56, 33, 169, 60);				
			} else if (Tool_App.getLanguage() == JMLanguage.Chinese || Tool_App.getLanguage() == JMLanguage.Chinese_Simplified || Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ch_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ch_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ch_c_p), 56, 33, 169, 60);
			} else {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_nc_n, R.drawable.zl_list_btn_dropdown_favorite_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_c_p), 56, 33, 169, 60);
			}
			break;
		case Lyrics:
			mSL_Bot.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 80, 0, 28, 16);
			if (Tool_App.getLanguage() == JMLanguage.Korean) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ko_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ko_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ko_c_p), 56, 33, 169, 60);
			} else if (Tool_App.getLanguage() == JMLanguage.Thai) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_th_nc_n, R.drawable.zl_list_btn_dropdown_favorite_th_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_th_c_p), 56, 33, 169, 60);				
			} else if (Tool_App.getLanguage() == JMLanguage.Chinese || Tool_App.getLanguage() == JMLanguage.Chinese_Simplified || Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ch_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ch_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ch_c_p), 56, 33, 169, 60);
			} else {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_nc_n, R.drawable.zl_list_btn_dropdown_favorite_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_c_p), 56, 33, 169, 60);
			}
			break;
		case Small:
			// The Small layout is narrower, so the pointer (61) and the favorite toggle (40) sit
			// further left than the usual 80 and 56.
			mSL_Bot.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 61, 0, 28, 16);
			if (Tool_App.getLanguage() == JMLanguage.Korean) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ko_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ko_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ko_c_p), 40, 33, 169, 60);
			} else if (Tool_App.getLanguage() == JMLanguage.Thai) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_th_nc_n, R.drawable.zl_list_btn_dropdown_favorite_th_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_th_c_p), 40, 33, 169, 60);				
			} else if (Tool_App.getLanguage() == JMLanguage.Chinese || Tool_App.getLanguage() == JMLanguage.Chinese_Simplified || Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ch_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ch_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ch_c_p), 40, 33, 169, 60);
			} else {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_nc_n, R.drawable.zl_list_btn_dropdown_favorite_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_c_p), 40, 33, 169, 60);
			}
			break;
		case Rank:
			// The Rank layout shifts the pointer to 120, which puts it under its thumbnail at x
			// 70.
			mSL_Bot.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 120, 0, 28, 16);
			if (Tool_App.getLanguage() == JMLanguage.Korean) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ko_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ko_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ko_c_p), 49, 34, 169, 60);
			} else if (Tool_App.getLanguage() == JMLanguage.Thai) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_th_nc_n, R.drawable.zl_list_btn_dropdown_favorite_th_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_th_c_p), 49, 34, 169, 60);				
			} else if (Tool_App.getLanguage() == JMLanguage.Chinese || Tool_App.getLanguage() == JMLanguage.Chinese_Simplified || Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ch_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ch_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ch_c_p), 49, 34, 169, 60);
			} else {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_nc_n, R.drawable.zl_list_btn_dropdown_favorite_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_c_p), 49, 34, 169, 60);
			}
			break;
		case Chromecast_Home:
			// This layout always uses the Korean drawable set, whatever the language. setData
			// hides the toggle here anyway.
			mSL_Bot.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 80, 0, 28, 16);
			mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ko_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ko_c_n,
					R.drawable.zl_list_btn_dropdown_favorite_ko_c_p), 56, 33, 169, 60);

			// Cancel button for a queued cast item. It is a 190 by 60 scalable layout with a
			// pressed-state colour background.
			mSL_Chromecast_Cancel = new MLScalableLayout(getMLContent(), 190, 60);
			mSL_Chromecast_Cancel.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Clrs.Background_Light.getARGB()), new ColorDrawable(Clrs.Background_Pressed.getARGB())));
			mSL_Bot.addView(mSL_Chromecast_Cancel.getView(), 50, 32, 190, 60);
			mSL_Chromecast_Cancel.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zl_chromecast_btn_dropdown_stop_n, R.drawable.zl_chromecast_btn_dropdown_stop_p), 0, 0, 60, 60);
			MLTextView mTV_Chromecast_Cancel = mSL_Chromecast_Cancel.addNewTextView(LSA.ChromeCast.SongCancel.get(), 31, 73, 0, 130, 60);
			mTV_Chromecast_Cancel.setTextColor(Color.rgb(102, 102, 102));
			mTV_Chromecast_Cancel.setTextBold();
			mSL_Chromecast_Cancel.getView().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the bound item's JSON to the cast manager, then collapses the
					// drop-down and redraws the list.
					Manager_ChromeCast.getInstance().cancelSong_MediaMetadata(getData().mJsonObj);
					getContainer().setDropDownedPosition(-1);
					getContainer().notifyDataSetChanged();
				}
			});
			if (Tool_App.isCountry_NoJacket()) {
				mSL_Chromecast_Cancel.setScale_TextSize(mTV_Chromecast_Cancel.getView(), 23);
			} else {
				mSL_Chromecast_Cancel.setScale_TextSize(mTV_Chromecast_Cancel.getView(), 31);
			}
		
			// Plays the queued item now, then collapses the drop-down the same way as cancel.
			mSL_Chromecast_Start = new MLScalableLayout(getMLContent(), 190, 60);
			mSL_Chromecast_Start.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Clrs.Background_Light.getARGB()), new ColorDrawable(Clrs.Background_Pressed.getARGB())));
			mSL_Bot.addView(mSL_Chromecast_Start.getView(), 273, 32, 190, 60);
			mSL_Chromecast_Start.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zl_chromecast_btn_dropdown_play_n, R.drawable.zl_chromecast_btn_dropdown_play_p), 0, 0, 60, 60);
			MLTextView mTV_Chromecast_BookFirst = mSL_Chromecast_Start.addNewTextView(LSA.ChromeCast.SongStart.get(), 31, 73, 0, 130, 60);
			mTV_Chromecast_BookFirst.setTextColor(Color.rgb(102, 102, 102));
			mTV_Chromecast_BookFirst.setTextBold();
			mSL_Chromecast_Start.getView().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {								
					Manager_ChromeCast.getInstance().playReserveSong_MediaMetadata(getData().mJsonObj);
					getContainer().setDropDownedPosition(-1);
					getContainer().notifyDataSetChanged();					
				}
			});
			if (Tool_App.isCountry_NoJacket()) {
				mSL_Chromecast_Start.setScale_TextSize(mTV_Chromecast_BookFirst.getView(), 23);
			} else {
				mSL_Chromecast_Start.setScale_TextSize(mTV_Chromecast_BookFirst.getView(), 31);
			}			
			
			
			
			
			// Key-setting button. Its click listener is attached in setData, where the parsed key
			// values it needs are known.
			mSL_Chromecast_KeySetting = new MLScalableLayout(getMLContent(), 170, 60);
			mSL_Chromecast_KeySetting.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Clrs.Background_Light.getARGB()), new ColorDrawable(Clrs.Background_Pressed.getARGB())));
			mSL_Bot.addView(mSL_Chromecast_KeySetting.getView(), 496, 32, 170, 60);
			mSL_Chromecast_KeySetting.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zl_chromecast_btn_dropdown_key_n, R.drawable.zl_chromecast_btn_dropdown_key_p), 0, 0, 60, 60);
			MLTextView mTV_Chromecast_Start = mSL_Chromecast_KeySetting.addNewTextView(LSA.ChromeCast.KeySetting.get(), 31, 73, 0, 130, 60);
			mTV_Chromecast_Start.setTextColor(Color.rgb(102, 102, 102));
			mTV_Chromecast_Start.setTextBold();
			if (Tool_App.isCountry_NoJacket()) {
				mSL_Chromecast_KeySetting.setScale_TextSize(mTV_Chromecast_Start.getView(), 23);
			} else {
				mSL_Chromecast_KeySetting.setScale_TextSize(mTV_Chromecast_Start.getView(), 31);
			}	
			break;
		case KIDS:
			mSL_Bot.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 80, 0, 28, 16);
			if (Tool_App.getLanguage() == JMLanguage.Korean) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ko_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ko_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ko_c_p), 56, 33, 169, 60);
			} else if (Tool_App.getLanguage() == JMLanguage.Thai) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_th_nc_n, R.drawable.zl_list_btn_dropdown_favorite_th_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_th_c_p), 56, 33, 169, 60);				
			} else if (Tool_App.getLanguage() == JMLanguage.Chinese || Tool_App.getLanguage() == JMLanguage.Chinese_Simplified || Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan) {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_ch_nc_n, R.drawable.zl_list_btn_dropdown_favorite_ch_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_ch_c_p), 56, 33, 169, 60);
			} else {
				mIV_Favorited = mSL_Bot.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.zl_list_btn_dropdown_favorite_nc_n, R.drawable.zl_list_btn_dropdown_favorite_c_n,
						R.drawable.zl_list_btn_dropdown_favorite_c_p), 56, 33, 169, 60);
			}
			break;
		}

		// Every other layout gets a full-width cast panel over the drop-down. It is shown only
		// while the cast application is started, and setData toggles it on each bind.
		if (aType != CMListItem_ExpandableSong_Type.Chromecast_Home) {
			mSL_Chromecast = new MLScalableLayout(getMLContent(), 720, 120);
			mSL_Chromecast.setVisibility(Manager_ChromeCast.getInstance().isApplicationStarted() ? View.VISIBLE : View.GONE);
			mSL_Bot.addView(mSL_Chromecast.getView(), 0 , 0, 720, 120);
			
			// Start button of the panel; it reuses the key-setting field.
			mSL_Chromecast_KeySetting = new MLScalableLayout(getMLContent(), 190, 60);
			mSL_Chromecast_KeySetting.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Clrs.Background_Light.getARGB()), new ColorDrawable(Clrs.Background_Pressed.getARGB())));
			mSL_Chromecast.addView(mSL_Chromecast_KeySetting.getView(), 260, 32, 190, 120);
			mSL_Chromecast_KeySetting.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zl_chromecast_btn_dropdown_reservation_btn_n, R.drawable.zl_chromecast_btn_dropdown_reservation_btn_p), 0, 0, 60, 60);
			MLTextView lTV_Chromecast_Start = mSL_Chromecast_KeySetting.addNewTextView(LSA.ChromeCast.SongStart.get(), 31, 73, 0, 130, 60);
			lTV_Chromecast_Start.setTextColor(Color.rgb(102, 102, 102));
			lTV_Chromecast_Start.setTextBold();
			mSL_Chromecast_KeySetting.getView().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {				
					// Casting is refused while challenge mode is on, and the manager shows its own
					// dialog instead.
					if(Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.off) {						
						// Casts the song with the key info "Original" and zero values for the
						// other arguments, then switches the root to tab 0 and collapses the
						// drop-down.
						Manager_ChromeCast.getInstance().playSong_MediaMetadata(getData().mSong, "Original", 0, 0, 0);
						C00Root.setTab(0);
						getContainer().setDropDownedPosition(-1);
						getContainer().notifyDataSetChanged();
					} else {
						Manager_ChromeCast.getInstance().showCurrentlyUsingChallengeModeDialog();
					}
				}
			});
			
			if (Tool_App.isCountry_NoJacket()) {
				mSL_Chromecast_KeySetting.setScale_TextSize(lTV_Chromecast_Start.getView(), 23);
			} else {
				mSL_Chromecast_KeySetting.setScale_TextSize(lTV_Chromecast_Start.getView(), 31);
			}		
			
			
			mSL_Chromecast_Book = new MLScalableLayout(getMLContent(), 190, 60);
			mSL_Chromecast_Book.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Clrs.Background_Light.getARGB()), new ColorDrawable(Clrs.Background_Pressed.getARGB())));
			mSL_Chromecast.addView(mSL_Chromecast_Book.getView(), 480, 32, 190, 60);
			mSL_Chromecast_Book.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zl_chromecast_btn_dropdown_play_n, R.drawable.zl_chromecast_btn_dropdown_play_p), 0, 0, 60, 60);
			MLTextView lTV_Chromecast_Book = mSL_Chromecast_Book.addNewTextView(LSA.ChromeCast.SongReserve.get(), 31, 73, 0, 130, 60);
			lTV_Chromecast_Book.setTextColor(Color.rgb(102, 102, 102));
			lTV_Chromecast_Book.setTextBold();
			mSL_Chromecast_Book.getView().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {				
					if(Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.off) {						
						// The reservation flag is read right after the call. When the maximum is
						// reached, the drop-down stays open.
						Manager_ChromeCast.getInstance().reserveSong_MediaMetadata(getData().mSong, true);
						
						if(Manager_ChromeCast.getInstance().mIsMaximumReserved == false) {
							getContainer().setDropDownedPosition(-1);
							getContainer().notifyDataSetChanged();
						}
					} else {
						Manager_ChromeCast.getInstance().showCurrentlyUsingChallengeModeDialog();
					}
				}
			});
			if (Tool_App.isCountry_NoJacket()) {
				// This label uses size 22 in no-jacket mode, where the other panel labels use 23.
				mSL_Chromecast_Book.setScale_TextSize(lTV_Chromecast_Book.getView(), 22);
			} else {
				mSL_Chromecast_Book.setScale_TextSize(lTV_Chromecast_Book.getView(), 31);
			}		
		}
		
		
		
		
		
		
		
		
		// Favorite toggle in the drop-down. Users who are not logged in are sent to the login
		// screen. An already favorited song is unfavorited at once. Any other song opens the
		// folder dialog.
		mIV_Favorited.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Manager_Login.isLogined() == false) {
					getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
					getMLActivity().startActivity(new CZZ_MLContentRoot(new CUser_Login()));
				} else {
					if (Manager_Login.isFavoritedSong(getData().mSong.mSongUUID.mUUID)) {
						JMM_User_Song_Favorite_Set jmm = new JMM_User_Song_Favorite_Set();
						// Folder value 0 is sent and the same value is written to the local
						// favorite record below.
						jmm.Call_FavoriteFolderUUID = 0;
						jmm.Call_SongUUID = getData().mSong.mSongUUID.mUUID;

						Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Song_Favorite_Set>() {
							@Override
							public void onResult(JMM_User_Song_Favorite_Set jmm) {
								// A message is toasted only when the reply code is 0.
								if (jmm.Reply_ZZ_ResultCode == 0) {
									Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
								}
							}
						}).start();

						// Local state is updated at once, before any reply, so refreshFavorite
						// redraws the star without waiting for the server.
						Manager_Login.set_Song_Favorited(getData().mSong.mSongUUID.mUUID, jmm.Call_FavoriteFolderUUID);
						refreshFavorite(getData());
						// Must follow refreshFavorite, which re-enables the toggle. The toggle is
						// then disabled until the delayed task re-enables it after 1000, which
						// blocks double taps.
						mIV_Favorited.setEnabled(false);

						Tool_App.postDelayed(new Runnable() {
							@Override
							public void run() {
								mIV_Favorited.setEnabled(true);
							}
						}, 1000);

						// Passes -101 to Tool_App.doRefreshContents after the local change.
						Tool_App.doRefreshContents(-101);
					} else {
						// The folder dialog gets this row, so the row can be refreshed from there.
						new CMListItem_FavoriteFolder.Dialog_Favorite(CMListItem_ExpandableSong.this).show();
					}
				}
			}
		});

		// Built and wired for every layout, but hidden by setData.
		mIV_Sing = new MLButton(getMLContent());
		mIV_Sing.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zl_list_btn_dropdown_sing_n, R.drawable.zl_list_btn_dropdown_sing_p));
		mSL_Bot.addView(mIV_Sing.getView(), 320, 33, 171, 60);
		mIV_Sing.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				log("mIV_Sing");
				// Disabled for 1000 before re-enabling, so a quick second tap does not open a
				// second dialog.
				mIV_Sing.setEnabled(false);
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						mIV_Sing.setEnabled(true);
					}
				}, 1000);
				// A non-VIP user on a KIDS row gets the option dialog with the extra true flag
				// only while Manager_KidsSongFree allows it; otherwise DialogS_KIDS_MICLack is
				// shown.
				if(aType == CMListItem_ExpandableSong_Type.KIDS && Manager_Login.isVIP() == false) {
					if(Manager_KidsSongFree.getInstance().isKidsSongAvailable_NonVIP()) {
						DialogS_CPlayer_SingOption.show(getMLContent(), true, getData().mSong, aGoogleAnalyticsLabel, true);
					} else {
						new DialogS_KIDS_MICLack().show();			
					}
				} else {
					DialogS_CPlayer_SingOption.show(getMLContent(), true, getData().mSong, aGoogleAnalyticsLabel);
				}
			}
		});

		// Duet button. It is visible only for songs with mDuetNumber 2 and overlaps the sing slot
		// at x 311.
		mIV_DuetSing = new MLButton(getMLContent());
		mIV_DuetSing.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zl_list_btn_dropdown_duet_n, R.drawable.zl_list_btn_dropdown_duet_p));
		mSL_Bot.addView(mIV_DuetSing.getView(), 311, 33, 171, 60);
		mIV_DuetSing.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				log("mIV_Sing");
				// doLoginedJob runs the callback only for a logged-in user, so the button is
				// disabled and the dialog opened only after login.
				Manager_Login.doLoginedJob(new OnLoginedListener() {
					@Override
					public void onLoginUpdated() {
						log("onLoginUpdated Content:" + getMLContent() + ", Activity:" + getMLActivity());
						mIV_DuetSing.setEnabled(false);

						Tool_App.postDelayed(new Runnable() {
							@Override
							public void run() {
								mIV_DuetSing.setEnabled(true);
							}
						}, 1000);

						// A fresh duet with order 0 is passed as the last argument. The non-KIDS
						// path passes false for the flag the KIDS path sets to true.
						SNDuet duet = new SNDuet();
						duet.mOrder = 0;

						if(aType == CMListItem_ExpandableSong_Type.KIDS && Manager_Login.isVIP() == false) {
							if(Manager_KidsSongFree.getInstance().isKidsSongAvailable_NonVIP()) {
								DialogS_CPlayer_SingOption.show(getMLContent(), true, getData().mSong, aGoogleAnalyticsLabel, true, duet);
							} else {
								new DialogS_KIDS_MICLack().show();			
							}
						} else {
							DialogS_CPlayer_SingOption.show(getMLContent(), true, getData().mSong, aGoogleAnalyticsLabel, false, duet);
						}																
					}
				});
			}
		});

		// The sing button that is actually shown. setData hides it while the cast panel is
		// visible. Unlike mIV_Sing, it has no disable delay.
		mIV_Sing_Midi = mSL_Bot.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zl_list_btn_dropdown_sing_n, R.drawable.zl_list_btn_dropdown_sing_p), 495, 33, 171, 60);
		mIV_Sing_Midi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				log("OpenDialog " + getMLContent());
				log("mIV_Sing_Midi");
				// Same KIDS and VIP gate as mIV_Sing, without the login step used by duet.
				if(aType == CMListItem_ExpandableSong_Type.KIDS && Manager_Login.isVIP() == false) {
					if(Manager_KidsSongFree.getInstance().isKidsSongAvailable_NonVIP()) {
						DialogS_CPlayer_SingOption.show(getMLContent(), true, getData().mSong, aGoogleAnalyticsLabel, true);
					} else {
						new DialogS_KIDS_MICLack().show();			
					}
				} else {
					DialogS_CPlayer_SingOption.show(getMLContent(), true, getData().mSong, aGoogleAnalyticsLabel);
				}							
			}
		});

		// Every layout except Small gets a 1-pixel full-width border added to the row.
		if (aType == CMListItem_ExpandableSong_Type.Big || aType == CMListItem_ExpandableSong_Type.Big_Sung || aType == CMListItem_ExpandableSong_Type.Rank || aType == CMListItem_ExpandableSong_Type.Lyrics
				|| aType == CMListItem_ExpandableSong_Type.Chromecast_Home || aType == CMListItem_ExpandableSong_Type.KIDS) {
			getView().addView(MLImageView.createBorder(getMLContent()), new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
		}
	}

	@Override
	public void setData(SNSong_Expandable pData) {
		super.setData(pData);

		// JSON items in Chromecast_Home have a null mSong, so the favorite state and album art are
		// only read for other layouts.
		if (aType != CMListItem_ExpandableSong_Type.Chromecast_Home) {
			refreshFavorite(pData);

			if (mIV_Thumbnail != null) {
				mIV_Thumbnail.setImageDrawable(new RD_S3_CloudFront(pData.mSong).setDefaultBitmapResource(R.drawable.zz_album_default_bg));
			}
		}

		// Defaults for every bind. The cast check at the end can still hide mIV_Sing_Midi.
		// mIV_Downloadable is hidden here on every bind.
		mIV_Sing.setVisibility(View.GONE);
		mIV_Sing_Midi.setVisibility(View.VISIBLE);
		mIV_Downloadable.setVisibility(View.GONE);

		// Duet songs have mDuetNumber 2. A null mSong, as with JSON items, falls into the else
		// branch and hides both. The badge is null-checked because KIDS and Chromecast_Home never
		// create it.
		if (pData.mSong != null && pData.mSong.mDuetNumber == 2) {
			if (mIV_DuetBadge != null)
				mIV_DuetBadge.setVisibility(View.VISIBLE);
			mIV_DuetSing.setVisibility(View.VISIBLE);
		} else {
			if (mIV_DuetBadge != null)
				mIV_DuetBadge.setVisibility(View.GONE);
			mIV_DuetSing.setVisibility(View.GONE);
		}

		switch (aType) {
		case Lyrics:
			// A trailing space character is appended to the name, and the same is done in the Rank
			// and default branches.
			mTV_SongName.setText(pData.mSong.mSongName + "　");
			
			// Server markers around matched words become HTML font tags, so Html.fromHtml colours
			// the match.
			String highlightedLyrics = pData.mSong.mPromotionText.replace("<found>", "<font color=0x5cb9e9>").replace("</found>", "</font>");
			String lyrics = "";
			boolean isFound = false;
			// Show the lyrics from the last highlighted line onwards
			for (String string : highlightedLyrics.split("\n")) {
				if (isFound) {
					lyrics += " " + string;
				}
				
				if (string.contains("<font")) {
					isFound = true;
					lyrics = string;
				}
			}
				
			mTV_Lyrics.setText(Html.fromHtml(lyrics));
			log("pData.mSong.mPromotionText: " + highlightedLyrics);
			break;
		// Switches between promotion mode and normal rank mode. Layout moves happen only when the
		// current artist visibility shows the other mode, so rebinding in the same mode skips
		// them.
		case Rank:
			if (mIV_KIDSSongVIPBadge != null) {
				mIV_KIDSSongVIPBadge.setVisibility(View.GONE);
			}
			if (pData.mSong.mSongPromotionType != E_SongPromotionType.NONE) {
				if (mTV_ArtistName.getView().getVisibility() == View.VISIBLE) {
					// In promotion mode the name area grows to 100 high so the promotion text can
					// use two lines. The no-jacket position then overrides the x and width.
					mSL_Top.getView().moveChildView(mTV_SongName.getView(), 222, 38, 415, 100);
					if (Tool_App.isCountry_NoJacket()) {
						mSL_Top.getView().moveChildView(mTV_SongName.getView(), 122, 38, 435, 100);
					}

					mTV_PromotionText2ndLine.getView().setVisibility(View.VISIBLE);
					mTV_ArtistName.getView().setVisibility(View.GONE);
					mIV_Crown.setVisibility(View.GONE);
					mTV_Rank.getView().setVisibility(View.GONE);
					mTV_RankUpDown.getView().setVisibility(View.GONE);
					mIV_RankUpDown.setVisibility(View.GONE);

					mIV_Top100_Promotion.setVisibility(View.VISIBLE);
					mIV_Top100_Promotion_TopLine.setVisibility(View.VISIBLE);
				}

				// The name slot shows the promotion headline, and the second line replaces the
				// artist name.
				mTV_SongName.setText(pData.mSong.mPromotionText + "　");
				mTV_PromotionText2ndLine.setText(pData.mSong.mPromotionText2ndLine + "　");

				// Picks the icon per promotion type. NEW and any unlisted type both fall through
				// to the new icon.
				switch (pData.mSong.mSongPromotionType) {
				case COOL:
					mIV_Top100_Promotion.setImageDrawable(new RD_Resource(R.drawable.zl_sing_expanded_icon_cool));
					break;
				case FUN:
					mIV_Top100_Promotion.setImageDrawable(new RD_Resource(R.drawable.zl_sing_expanded_icon_fun));
					break;
				case HIT:
					mIV_Top100_Promotion.setImageDrawable(new RD_Resource(R.drawable.zl_sing_expanded_icon_hit));
					break;
				case HOT:
					mIV_Top100_Promotion.setImageDrawable(new RD_Resource(R.drawable.zl_sing_expanded_icon_hot));
					break;
				case NEW:
				default:
					mIV_Top100_Promotion.setImageDrawable(new RD_Resource(R.drawable.zl_sing_expanded_icon_new));
					break;
				}
			} else {
				if (mTV_ArtistName.getView().getVisibility() == View.GONE) {
					// Only this return path from promotion mode sets the white background with the
					// pressed colour. The crown is handled below from mRank.
					mSL_Top.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Pressed.getARGB())));
					mSL_Top.getView().moveChildView(mTV_SongName.getView(), 222, 38, 415, 50);
					if (Tool_App.isCountry_NoJacket()) {
						mSL_Top.getView().moveChildView(mTV_SongName.getView(), 122, 38, 435, 50);
					}

					mTV_PromotionText2ndLine.getView().setVisibility(View.GONE);
					mTV_ArtistName.getView().setVisibility(View.VISIBLE);
					mTV_Rank.getView().setVisibility(View.VISIBLE);
					mTV_RankUpDown.getView().setVisibility(View.VISIBLE);
					mIV_RankUpDown.setVisibility(View.VISIBLE);

					mIV_Top100_Promotion.setVisibility(View.GONE);
					mIV_Top100_Promotion_TopLine.setVisibility(View.GONE);
				}

				mTV_SongName.setText(pData.mSong.mSongName + "　");

				// Only rank 1 shows the crown.
				if (pData.mRank == 1) {
					mIV_Crown.setVisibility(View.VISIBLE);
				} else {
					mIV_Crown.setVisibility(View.GONE);
				}

				mTV_Rank.setText(Integer.toString(pData.mRank));

				// Ranks 1 to 3 are orange (255, 165, 49) and rank 4 and above are light gray. Any
				// value up to 3 counts, including -1.
				if (pData.mRank <= 3) {
					mTV_Rank.setTextColor(Color.argb(255, 255, 165, 49));
				} else {
					mTV_Rank.setTextColor(Clrs.Text_GrayLight.getARGB());
				}

				// Shows the size of the change capped at 99. For example, -150 prints "99+" and -5
				// prints "5".
				if (Math.abs(pData.mSong.mRankUpDown) > 99) {
					mTV_RankUpDown.setText("99+");
				} else {
					mTV_RankUpDown.setText(Integer.toString(Math.abs(pData.mSong.mRankUpDown)));
				}
				mTV_RankUpDown.setTextColor(Clrs.Text_GrayLight.getARGB());

				// A negative change shows the up arrow, a positive one the down arrow, and 0 the
				// even arrow.
				if (pData.mSong.mRankUpDown < 0) {
					mIV_RankUpDown.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_rank_up));
				} else if (pData.mSong.mRankUpDown > 0) {
					mIV_RankUpDown.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_rank_down));
				} else {
					mIV_RankUpDown.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_rank_even));
				}

				// The badge is only considered while the kids feature is open, which is the same
				// condition under which createView made mIV_KIDSSongVIPBadge. A null or empty tag
				// list leaves it GONE from the reset above.
				if (Manager_Login.isKIDSSongOpen()) {
					if (getData().mSong.mTags != null) {
						log("태그 사이즈: " + getData().mSong.mTags.size());
						// The first matching tag shows the badge and stops the loop. Each earlier
						// non-matching tag sets it GONE.
						for (int i = 0; i < getData().mSong.mTags.size(); i++) {
							log("태그정보 mTagIDX :" + getData().mSong.mTags.get(i).mTagIDX);
							log("태그정보 mTagName :" + getData().mSong.mTags.get(i).mTagName);
							// Tag 5000 marks a KIDS song
							if (getData().mSong.mTags.get(i).mTagIDX == 5000) {
								log("키즈송");
								mIV_KIDSSongVIPBadge.setVisibility(View.VISIBLE);
								break;
							} else {
								mIV_KIDSSongVIPBadge.setVisibility(View.GONE);
							}
						}
					}
				}
			}
			break;
		case Chromecast_Home:
			// Any parse failure is caught and logged, and the rest of this branch is skipped. For
			// example, a missing mSongKeyVariation key makes optString return "", and
			// Integer.parseInt("") throws NumberFormatException.
			try {
				log("==========크롬 캐스트홈=================");
				// Queued cast items have no sing or favorite actions, so those views are hidden.
				mIV_Sing_Midi.getView().setVisibility(View.GONE);
				mIV_Favorite.getView().setVisibility(View.GONE);
				mIV_Favorited.getView().setVisibility(View.GONE);
				
				mSong = new SNSong();
				// The song comes as a JSON string nested under "mSong" and is parsed into the
				// field, not into getData().mSong.
				mSong.fromJSON(pData.mJsonObj.optString("mSong"));
				mKeyInfo = pData.mJsonObj.optString("mSongKeyInfo");
				mSongKeyVariation = Integer.parseInt(pData.mJsonObj.optString("mSongKeyVariation"));
				mUserUUID = Long.parseLong(pData.mJsonObj.optString("mUserUUID"));

				if (Tool_App.isCountry_NoJacket() == false) {
					if (mIV_Thumbnail != null) {
						mIV_Thumbnail.setImageDrawable(new RD_S3_CloudFront(mSong).setDefaultBitmapResource(R.drawable.zz_album_default_bg));
					}
				}
				
				// For the user's own item the text uses the full width. For another user's item
				// the profile picture at x 545 is shown, and the text narrows from 430 to 350, so
				// it ends at 532 instead of 612.
				if (Manager_Login.getUserUUID() == mUserUUID) {
					mIV_Profile.getView().setVisibility(View.GONE);
					if (Tool_App.isCountry_NoJacket()) {
						mSL_Top.moveChildView(mTV_SongName.getView(), 30, 28, 510, 50);
						mSL_Top.moveChildView(mTV_ArtistName.getView(), 30, 77, 510, 30);
					} else {
						mSL_Top.moveChildView(mTV_SongName.getView(), 182, 38, 430, 50);
						mSL_Top.moveChildView(mTV_ArtistName.getView(), 182, 95, 430, 30);
					}
				} else {
					SNUser mUser = new SNUser();
					mUser.mUserUUID = mUserUUID;
					
					mIV_Profile.setImageDrawable(new RD_S3_Direct(mUser).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
					mIV_Profile.getView().setVisibility(View.VISIBLE);
					if (Tool_App.isCountry_NoJacket()) {
						mSL_Top.moveChildView(mTV_SongName.getView(), 30, 28, 510, 50);
						mSL_Top.moveChildView(mTV_ArtistName.getView(), 30, 77, 510, 30);
					} else {
						mSL_Top.moveChildView(mTV_SongName.getView(), 182, 38, 350, 50);
						mSL_Top.moveChildView(mTV_ArtistName.getView(), 182, 95, 350, 30);
					}
				}
				
				mTV_SongName.setText(mSong.mSongName);
				mTV_ArtistName.setText(mSong.mArtist.mArtistName);
				
				// Example: 0 hides the label, 2 shows "+2", and -3 shows "-3" through string
				// concatenation.
				if (mSongKeyVariation == 0) {
					mTV_KeyValue.getView().setVisibility(View.GONE);
				} else {
					mTV_KeyValue.getView().setVisibility(View.VISIBLE);
				}

				if (mSongKeyVariation > 0) {
					mTV_KeyValue.getView().setText("+" + mSongKeyVariation);
				} else {
					mTV_KeyValue.getView().setText("" + mSongKeyVariation);
				}
				
				// Dual songs never show the key icon. Female and Male songs show it unless
				// mKeyInfo is "Original", using the m_key drawable for Female and the f_key
				// drawable for Male. For any other gender value the icon keeps its previous
				// visibility.
				if (mSong.mSongGender_FMD == E_SongGender_FMD.Dual) {
					mIV_Key.getView().setVisibility(View.GONE);

					// With no key icon and no key label in no-jacket mode, name and artist move
					// down 10 units (28 to 38, 77 to 87).
					if (mSongKeyVariation == 0 && Tool_App.isCountry_NoJacket()) {
						mSL_Top.moveChildView(mTV_SongName.getView(), 30, 38, 510, 50);
						mSL_Top.moveChildView(mTV_ArtistName.getView(), 30,  87, 510, 30);						
					}
				} else if (mSong.mSongGender_FMD == E_SongGender_FMD.Female) {
					if (mKeyInfo.compareTo("Original") == 0) {
						mIV_Key.getView().setVisibility(View.GONE);

						if (mSongKeyVariation == 0 && Tool_App.isCountry_NoJacket()) {
							mSL_Top.moveChildView(mTV_SongName.getView(), 30, 38, 510, 50);
							mSL_Top.moveChildView(mTV_ArtistName.getView(), 30,  87, 510, 30);						
						}
					} else {
						if (Tool_App.isCountry_NoJacket()) {
							mIV_Key.getView().setImageDrawable(new RD_Resource(R.drawable.zl_chromecast_m_key_jp));
						} else {
							mIV_Key.getView().setImageDrawable(new RD_Resource(R.drawable.zl_chromecast_m_key));
						}
						mIV_Key.getView().setVisibility(View.VISIBLE);
					}
				} else if (mSong.mSongGender_FMD == E_SongGender_FMD.Male) {
					if (mKeyInfo.compareTo("Original") == 0) {
						mIV_Key.getView().setVisibility(View.GONE);

						if (mSongKeyVariation == 0 && Tool_App.isCountry_NoJacket()) {
							mSL_Top.moveChildView(mTV_SongName.getView(), 30, 38, 510, 50);
							mSL_Top.moveChildView(mTV_ArtistName.getView(), 30,  87, 510, 30);						
						}
					} else {
						if (Tool_App.isCountry_NoJacket()) {
							mIV_Key.getView().setImageDrawable(new RD_Resource(R.drawable.zl_chromecast_f_key_jp));							
						} else {
							mIV_Key.getView().setImageDrawable(new RD_Resource(R.drawable.zl_chromecast_f_key));
						}
						mIV_Key.getView().setVisibility(View.VISIBLE);
					}
				}
				
				// Attached on every bind so the dialog gets this item's JSON and parsed key
				// values. When the dialog is dismissed, the drop-down collapses and the list
				// redraws.
				mSL_Chromecast_KeySetting.getView().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new DialogS_ChromeCast_KeySetting(getData().mJsonObj, mSong.mSongGender_FMD, mKeyInfo, mSongKeyVariation, mSong.mMidiKeyVariation) {
							@Override
							public void onDismiss(DialogInterface pDialog) {
								super.onDismiss(pDialog);
								getContainer().setDropDownedPosition(-1);
								getContainer().notifyDataSetChanged();
							}
						}.show();
					}
				});		
			} catch (Throwable e) {
				JMLog.ex(e);
			}
			break;
		// Big, Big_Sung, Small and KIDS only set the song name here.
		default:
			mTV_SongName.setText(pData.mSong.mSongName + "　");
			break;
		}

		// The arrow shows as selected only when this row's position is the container's expanded
		// position.
		mIV_Expanded.getView().setSelected(getPosition() == getContainer().getDropDownedPosition());

		if (aType != CMListItem_ExpandableSong_Type.Chromecast_Home) {
			// Skipped for Chromecast_Home because there mSong is null and the artist was set from
			// the parsed song.
			mTV_ArtistName.getView().setText(pData.mSong.mArtist.mArtistName + "　");
		}
		
		// 크롬캐스트 적용 곡 버튼 변경
		if (aType != CMListItem_ExpandableSong_Type.Chromecast_Home) {
			// When the cast application is started, the cast panel replaces the sing button. This
			// overrides the default set at the top of setData.
			if (Manager_ChromeCast.getInstance().isApplicationStarted()) {
				mIV_Sing_Midi.getView().setVisibility(View.GONE);
				mSL_Chromecast.setVisibility(View.VISIBLE);
			} else {
				mIV_Sing_Midi.getView().setVisibility(View.VISIBLE);
				mSL_Chromecast.setVisibility(View.GONE);
			}		
		}
		
		
	}

	/**
	 * Redraws the favorite star and toggle from Manager_Login's favorite list and re-enables the
	 * toggle. It is called on every bind except Chromecast_Home and after a local unfavorite.
	 * pSong.mSong must be non-null.
	 */
	public void refreshFavorite(SNSong_Expandable pSong) {
		mIV_Favorited.setEnabled(true);

		if (Manager_Login.isFavoritedSong(pSong.mSong.mSongUUID.mUUID)) {
			mIV_Favorite.setVisibility(View.VISIBLE);
			mIV_Favorited.getView().setSelected(true);
		} else {
			mIV_Favorite.setVisibility(View.GONE);
			mIV_Favorited.getView().setSelected(false);
		}
	}
}
