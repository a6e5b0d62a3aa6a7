/*
 * Shows a full-screen, heavily dimmed loading screen with a spinning progress ring around a logo.
 * It can also show the next song's label, title, artist and jacket image below the ring. All
 * pieces sit on a 1080x1440 scalable canvas. The song-info variant moves the loading box up to
 * make room; where jackets are not shown, it hides the jacket and shifts the rest to close the
 * gap.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundedRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;

public class DialogS_ChromeCast_Loading extends Dialog__Parent_Blank{
	private MLScalableLayout mSL_Total = null;
	private MLTextView mTV_NextSong;
	private MLTextView mTV_SongName;
	private MLTextView mTV_Artist;
	private MLImageView mIV_Jacket;
	private MLImageView mIV_Jacket_bg;
	private MLImageView mIV_NextSongArrow;
	
	static void log( String pLog ) {		JMLog.e( "DialogS_ChromeCast_Loading] " + pLog );	}

	/**
	 * Loading ring only; no song is needed.
	 */
	public DialogS_ChromeCast_Loading( MLContent pMLContent ) {
		this(pMLContent, false, null);
	}
	
	/**
	 * pSong is read only when pIsSongInfo is true, and it must then be non-null, as must its
	 * artist.
	 */
	public DialogS_ChromeCast_Loading( MLContent pMLContent, boolean pIsSongInfo, SNSong pSong ) {
		super( pMLContent );

		// Design canvas of 1080x1440 units; every child position below is given in these units.
		mSL_Total = new MLScalableLayout(getMLContent(),1080, 1440);
		
		getDialog().setCancelable(true);
		// Touches outside the dialog do not close it.
		getDialog().setCanceledOnTouchOutside(false);
		
		
		// Window 사이즈 변경
		Window lWindow = getDialog().getWindow();
		// Starts from a copy of the window's current attributes, so only the size and dim level
		// change: full width and height, with what is behind dimmed at 0.9.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		
		lp.copyFrom(lWindow.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.dimAmount = 0.9f;
		lWindow.setAttributes(lp);
		
		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));
		getRoot().setGravity(Gravity.CENTER);
		
		// 이미지 재정렬

		MLScalableLayout lMLSL_Loading = new MLScalableLayout(getMLContent(),489, 469);
		
		lMLSL_Loading.getView().setVisibility(View.VISIBLE);
		lMLSL_Loading.getView().setBackgroundColor(Color.TRANSPARENT);
		// Logo and ring are centred in the 489-wide box: (489-133)/2 = 178 and (489-254)/2 =
		// 117.5. The logo's middle (175 + 95/2 = 222.5) sits at the ring's middle (95 + 254/2 =
		// 222).
		lMLSL_Loading.addNewImageView(R.drawable.cmchromecast_loading_logo,178,175, 133,  95);
		final MLImageView mIV_Loading = lMLSL_Loading.addNewImageView(R.drawable.cmchromecast_loading_progress, 117.5f, 95,  254, 254);
		
		// The ring starts spinning one second after construction, turning once every 2200 ms about
		// its own centre without end.
		Tool_App.postDelayed(new Runnable() {
			@Override
			public void run() {
				RotateAnimation mAnimation_Rotate=new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				mAnimation_Rotate.setDuration(2200);					// 애니메이션 속도
				mAnimation_Rotate.setRepeatMode(Animation.RESTART);		// 정상 속도로 반복
				mAnimation_Rotate.setRepeatCount(Animation.INFINITE);	// 반복 횟수
				((ImageView) mIV_Loading.getView()).startAnimation(mAnimation_Rotate);			
			}
		}, 1000);
		
		// (1080-489)/2 = 295.5 centres the loading box horizontally on the canvas.
		mSL_Total.getView().addView(lMLSL_Loading.getView(), 295.5f, 438.5f, 489, 469);
		getRoot().addView(mSL_Total.getView(),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		
		// 곡 정보 화면
		if(pIsSongInfo){
			// Moves the loading box 200 units up, from y 438.5 to 238.5, to leave room for the
			// song info below it.
			mSL_Total.moveChildView(lMLSL_Loading.getView(), 295.5f, 238.5f, 489, 469);
			
			// Each item below is centred in the 1080 width: labels are 580 wide at x 250, the
			// arrow is 42 wide at x 519, and the jacket is 188 wide at x 446.
			mTV_NextSong = mSL_Total.addNewTextView("", 45, 250, 647, 580, 100);
			mTV_NextSong.getView().setTextColor(Color.WHITE);
			mTV_NextSong.getView().setSingleLine();
			mTV_NextSong.getView().setEllipsize(TextUtils.TruncateAt.END);
			mTV_NextSong.getView().setVisibility(View.VISIBLE);
			mTV_NextSong.setText(LSA.ChromeCast.NextSong.get());
			mTV_NextSong.setGravity(Gravity.CENTER_HORIZONTAL);
			
			mIV_NextSongArrow = mSL_Total.addNewImageView(R.drawable.cmchromecast_loading_next_v, 519, 727, 42, 21);
			mIV_NextSongArrow.setVisibility(View.VISIBLE);
			
			mTV_SongName = mSL_Total.addNewTextView("", 40, 250, 1077, 580, 100);
			mTV_SongName.getView().setTextColor(Color.WHITE);
			mTV_SongName.getView().setSingleLine();
			mTV_SongName.getView().setEllipsize(TextUtils.TruncateAt.END);
			mTV_SongName.getView().setVisibility(View.VISIBLE);
			mTV_SongName.setText(pSong.mSongName);
			mTV_SongName.setGravity(Gravity.CENTER_HORIZONTAL);
			
			mTV_Artist = mSL_Total.addNewTextView("", 25, 250, 1147, 580, 70);
			mTV_Artist.getView().setTextColor(Color.WHITE);
			mTV_Artist.getView().setSingleLine();
			mTV_Artist.getView().setEllipsize(TextUtils.TruncateAt.END);
			mTV_Artist.getView().setVisibility(View.VISIBLE);
			mTV_Artist.setText(pSong.mArtist.mArtistName);
			mTV_Artist.setGravity(Gravity.CENTER_HORIZONTAL);
			
			mIV_Jacket = new MLImageView(getMLContent());
			mSL_Total.addView(mIV_Jacket.getView(), 446, 815, 188, 188);
			mIV_Jacket.setVisibility(View.VISIBLE);
			
			// Added after the jacket with the same bounds, so the two overlap; no drawable is set
			// on it here.
			mIV_Jacket_bg = new MLImageView(getMLContent());
			mSL_Total.addView(mIV_Jacket_bg.getView(), 446, 815, 188, 188);
			mIV_Jacket_bg.setVisibility(View.VISIBLE);
			
			mIV_Jacket.setImageDrawable( new RD_S3_CloudFront(pSong).addOption(new RDOption_RoundedRect(Color.rgb(164, 164, 164))));
			// Without the jacket the group is tightened: the loading box moves down 100, the
			// next-song label and arrow move down 70, and the title and artist move up 150.
			if(Tool_App.isCountry_NoJacket()){
				mIV_Jacket.getView().setVisibility(View.GONE);
				mIV_Jacket_bg.getView().setVisibility(View.GONE);
				
				mSL_Total.moveChildView(lMLSL_Loading.getView(), 295.5f, 338.5f, 489, 469);
				mSL_Total.moveChildView(mTV_NextSong.getView(), 250, 717);
				mSL_Total.moveChildView(mIV_NextSongArrow.getView(), 519, 797);
				mSL_Total.moveChildView(mTV_SongName.getView(), 250, 927);
				mSL_Total.moveChildView(mTV_Artist.getView(), 250, 997);
				
			}
		}
		
		
	}
	/**
	 * Only logs and returns true; the dialog is not dismissed here.
	 */
	@Override
	public boolean onPressed_Back() {
		log("===백버튼 눌림.");
		
		return true;
	}
	
}
