/*
 * Shows the details of one audition application: the audition name from the passed summary, then
 * the applicant's picture, name, phone, birthday and a set of label/value rows. on0Create builds
 * the title bar, the subtitle and an empty scrolling container. on1Load sends a detail request
 * keyed by the audition and recording UUIDs. onRefreshContents fills the container from the reply,
 * or shows an error toast and leaves the screen when the request was not sent or the reply reports
 * failure. Analytics sessions are started in on3Resume and ended in on7Pause, but only while the
 * IGAWorks preference is on.
 */
package com.sm1.EverySing;

import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.sm1.EverySing.ui.view.MLScrollView;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Applied_Detail;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied;
import com.cyrerio.everysing.server.structure.Tool_Common;

public class CAudition_Applied_Detail extends MLContent {
	/**
	 * Summary of the application to show. It must be set before on0Create and on1Load, which read
	 * its name and UUIDs; the no-arg constructor leaves it null.
	 */
	public SNUser_Audition_Applied aAppliedAudition = null;
	
	/**
	 * Vertical container inside the scroll view. It is created in on0Create, and every row added
	 * by deploy and its helpers goes into it, so it must exist before deploy runs.
	 */
	private MLLinearLayout mLL;
	/**
	 * Request and reply message for the detail call. It is set to null when sending fails, and
	 * onRefreshContents treats that the same as an error reply.
	 */
	private JMM_User_Audition_Applied_Detail mJMM;
	
	public CAudition_Applied_Detail() {
		super();
	}
	
	public CAudition_Applied_Detail(SNUser_Audition_Applied pAudition) {
		super();
		aAppliedAudition = pAudition;
	}
	
	@Override
	public void on0Create() {
		super.on0Create();
		
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_audition_n, R.drawable.zt_top_btn_title_audition_n));
		lTitleBar.setTitle(LSA.My.MyAuditionHistory.get());
		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));
		if (Tool_App.isAbleToChromecast() == true) {
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		MLLinearLayout lLL_SubTitle = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.SubTitle);
		getRoot().addView(lLL_SubTitle.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		{
			MLTextView lTV_SubTitle = new MLTextView(getMLContent());
			lTV_SubTitle.getView().setTextColor(Clrs.Text_GrayLight.getARGB());
			// The subtitle uses the name from the passed summary rather than the reply, so it
			// shows before any server data arrives.
			lTV_SubTitle.setText(aAppliedAudition.mAuditionName);
			lTV_SubTitle.setTextSize(13);
			lLL_SubTitle.addView(lTV_SubTitle.getView(), MLLinearLayout_LayoutType.WrapContent);
		}
		
		ImageView lIV_A = new ImageView(getMLActivity());
		lIV_A.setImageDrawable(new RD_Resource(R.drawable.theme_bg_header_bottom));
		lIV_A.setBackgroundColor(Clrs.Background_Light.getARGB());
		// FIT_XY stretches the header strip to the height computed below. For example, a 1080 px
		// wide display gives 15 × 1080 / 720 = 22.5, which is truncated to 22 px.
		lIV_A.setScaleType(ScaleType.FIT_XY);
		// height scaled from a 720px-wide design
		getRoot().addView(lIV_A, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (15.0f * Tool_App.getDisplayWidth() / 720.0f))); 
		
		MLScrollView lSV = new MLScrollView(getMLContent());
		// Weight 1 lets the scroll view take all the height left below the title bar, the subtitle
		// and the header strip.
		getRoot().addView(lSV.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		mLL = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);
		lSV.setChildView(mLL.getView());
	}
	
	@Override
	public void on3Resume() {
		super.on3Resume();
		
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(Tool_App.getContext());
		}
		Manager_Analytics.sendView("/my/audition_history/audition_history/detail");
	}
	
	@Override
	public void on7Pause() {
		super.on7Pause();
		
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
	}
	
	@Override
	public void on1Load() {
		super.on1Load();
		
		// Both UUIDs come from aAppliedAudition, so it must be non-null here.
		mJMM = new JMM_User_Audition_Applied_Detail();
		mJMM.Call_AuditionUUID = aAppliedAudition.mAuditionUUID;
		mJMM.Call_UserRecordedUUID = aAppliedAudition.mUserRecordedUUID;
		
		// A failed send leaves mJMM null, and the next refresh then takes the error branch.
		if (Tool_App.sendJMM(mJMM) == false) {
			mJMM = null;
		}
	}
	
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);
		
		// Failure is checked before the refresh code. With no message, or a negative result code,
		// any refresh shows the unknown-error toast and goes back. Otherwise only codes -200, -101
		// and -100 build the rows, and other codes do nothing.
		if (mJMM != null && mJMM.Reply_ZZ_ResultCode >= 0) {
			switch (pRefreshContent) {
			case -200:
			case -101:
			case -100:
				deploy();
				break;
			}
		} else {
			Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
			getMLContent().back();
		}
	}

	/**
	 * Builds the rows from the reply in a fixed order: the user block first, then date, category,
	 * song and email. Each row is followed by a 1 dp divider.
	 */
	private final void deploy() {
		addUserThumbnail();
		addDivider();

		// The false flag is passed through to Tool_App's date-time formatting of the audition
		// timestamp.
		addTexts(LSA.Audition.ApplicationDate.get(), Tool_App.getFormattedDateTime(mJMM.Reply_AppliedAuditionDetail.mDateTime_Audition, false));
		addDivider();
		
		// The category value is always the fixed "song" string, not a field of the reply.
		addTexts(LSA.Audition.ApplyCategory.get(), LSA.Search.Song.get());
		addDivider();
		
		addTexts(LSA.Audition.AuditionSong.get(), mJMM.Reply_AppliedAuditionDetail.mUserRecorded.mSong.mSongName);
		addDivider();
		
		addTexts(LSA.Basic.Email.get(), mJMM.Reply_AppliedAuditionDetail.mEmail);
		addDivider();
	}
	
	/**
	 * Builds a horizontal row with the recording's picture on the left and a vertically centred
	 * column of name, phone and birthday on the right. The row is appended to mLL.
	 */
	private final void addUserThumbnail() {
		MLLinearLayout lLL_Hor = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
		{
			ImageView lIV_Picture = new ImageView(getMLActivity());
			lIV_Picture.setFocusable(true);
			lIV_Picture.setBackgroundColor(Color.WHITE);
			lIV_Picture.setScaleType(ScaleType.CENTER_CROP);
			// Tapping the picture opens the system image picker with request code 0. Exceptions
			// such as no activity being able to handle ACTION_PICK are logged instead of crashing.
			lIV_Picture.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View pV) {
					try {
						Intent intent = new Intent(Intent.ACTION_PICK);
						intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
						getMLActivity().startActivityForResult(intent, 0);
					} catch (Exception e) {
						JMLog.ex(e);
					}
				}
			});
			
			// The picture is fetched from S3 under a key derived from the audition UUID and the
			// recorded UUID, the same pair sent in the detail request.
			Manager_Bitmap.setS3Bitmap(
					getMLContent(), 
					lIV_Picture, 
					Tool_Common.getS3Key_Audition_Recorded_Image(aAppliedAudition.mAuditionUUID, aAppliedAudition.mUserRecordedUUID));
			lLL_Hor.addView(lIV_Picture, 100, 100, 15, 15, 15, 15);
		}
		{
			MLLinearLayout lLL_Ver = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);
			lLL_Ver.getView().setGravity(Gravity.CENTER_VERTICAL);
			lLL_Hor.addView(lLL_Ver.getView(), MLLinearLayout_LayoutType.VerMatch);
			{
				MLTextView lTV_UserName = new MLTextView(getMLContent());
				lTV_UserName.setTextColor(Clrs.Text_GrayDark.getARGB());
				lTV_UserName.setTextSize(18);
				lTV_UserName.setPadding(0, 0, 0, 5);
				// The name comes from the reply, while the gender label comes from the logged-in
				// user via Manager_Login.
				lTV_UserName.setText(mJMM.Reply_AppliedAuditionDetail.mUserName + " (" + Manager_Login.getUser().getGenderName_short() +  ")");
				lLL_Ver.addView(lTV_UserName.getView(), MLLinearLayout_LayoutType.WrapContent);
			}
			{
				MLTextView lTV_Phone = new MLTextView(getMLContent());
				lTV_Phone.setTextColor(Clrs.Text_GrayDark.getARGB());
				lTV_Phone.setText(mJMM.Reply_AppliedAuditionDetail.mPhoneNumber);
				lTV_Phone.setTextSize(15);
				lLL_Ver.addView(lTV_Phone.getView(), MLLinearLayout_LayoutType.WrapContent);
			}
			{
				MLTextView lTV_BirthDay = new MLTextView(getMLContent());
				lTV_BirthDay.setTextColor(Clrs.Text_GrayDark.getARGB());
				// The birthday is taken from the logged-in user and formatted with a trailing dot,
				// for example "1990.05.03.".
				lTV_BirthDay.setText(Manager_Login.getUser().mBirthDay.format("yyyy.MM.dd."));
				lTV_BirthDay.setTextSize(15);
				lLL_Ver.addView(lTV_BirthDay.getView(), MLLinearLayout_LayoutType.WrapContent);
			}
		}
		
		mLL.addView(lLL_Hor.getView(), MLLinearLayout_LayoutType.HorMatch);
	}

	private final void addDivider() {
		View div = new View(getMLActivity());
		div.setBackgroundColor(Clrs.Background_Pressed.getARGB());
		mLL.addView(div, new LayoutParams(LayoutParams.MATCH_PARENT, Tool_App.dp(1)));
	}
	
	/**
	 * Adds one row holding a gray label and a larger, darker value side by side, both using the
	 * HorMatch layout type with different numeric layout arguments. The row is then appended to
	 * mLL.
	 */
	private final void addTexts(String pLabel, String pText) {
		MLLinearLayout ret = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
		{
			ret.getView().setOrientation(LinearLayout.HORIZONTAL);
			ret.getView().setGravity(Gravity.RIGHT | Gravity.TOP);
		}
		{
			MLTextView lTV_Label = new MLTextView(getMLContent());
			lTV_Label.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_Label.setTextSize(16);
			lTV_Label.setText(pLabel);
			ret.addView(lTV_Label.getView(),MLLinearLayout_LayoutType.HorMatch, 20, 10, 10, 10, 10);
		}
		{
			MLTextView lTV_Text= new MLTextView(getMLContent());
			lTV_Text.setTextColor(Clrs.Text_GrayDark.getARGB());
			lTV_Text.setTextSize(19);
			lTV_Text.setText(pText);
			ret.addView(lTV_Text.getView(),MLLinearLayout_LayoutType.HorMatch, 9, 5, 10, 10, 10);
		}
		mLL.addView(ret.getView(), MLLinearLayout_LayoutType.HorMatch);
	}
}
