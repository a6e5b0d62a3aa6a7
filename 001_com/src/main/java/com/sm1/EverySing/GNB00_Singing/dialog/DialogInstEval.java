/*
 * Builds a star-rating dialog with song title, singer, song thumbnail, performer name and picture,
 * a rating bar with score text, and cancel and submit buttons. Constructors only store values.
 * onCreate inflates the layout, binds the views in setLayout, and then pushes the stored values
 * into them, so the private setters must run after setLayout. mRatingNum changes only through the
 * public setRatingBarNum, and the submit handler reports that stored value, not the bar's own
 * rating, to two analytics managers together with the song UUID.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DialogInstEval extends Dialog {
	/**
	 * mUrl and mSongUUID start as "" so that a constructor leaving them unset still gives the
	 * empty-string checks and analytics a value. The other strings start null.
	 */
	private String mUrl = "", mSongName, mSingName, mInstUserName, mThumIng, mSongUUID = "";
	private TextView mSongNameView,mUserNameView, mSingerNameView, mDialogTitleView;
	private TextView mRatingScoreView;
	private ImageView mUserImgView, mSongThumImg, mUGCBadge;
	private RatingBar mRatingbar;
	private CommonType2Btn2TextView mLeftButton;
	private CommonType1Btn1TextView mRightButton;
	private Context mContext;
	/**
	 * Last value passed to setRatingBarNum. It stays 0 if that method is never called, and it is
	 * what the submit button reports.
	 */
	private double mRatingNum = 0;

	private View.OnClickListener mLeftClickListener, mRightClickListener;
	private RatingBar.OnRatingBarChangeListener mRatingClickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh LayoutParams replaces the window's attributes wholesale rather than editing
		// them, dimming the screen behind the dialog at 0.8.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.dialog_inst_eval_layout);

		// Views must be bound first, because every setter below dereferences them.
		setLayout();

		// mContext, mInstUserName and mUrl must be non-null by now. Only the 8-, 9- and
		// 10-argument constructors set all three.
		setTitle(mSongName);
		setContent(mSingName);
		setUserName(mInstUserName);
		setSongThumImg(mThumIng);
		// setContentImg and the later setUserImg both load mUrl into the same view, mUserImgView.
		// The first is a sized, uncached circular load and the second a circular load through
		// setImage.
		setContentImg(mUrl);
		setClickListener(mLeftClickListener, mRightClickListener);
		setRatingBarChange(mRatingClickListener);
		setUserImg(mUrl);
		setUGCBadge();
	}

	/**
	 * Uses a translucent no-title theme, unlike the eight-argument and larger constructors.
	 */
	public DialogInstEval(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
	}

	public DialogInstEval(Context context, String songName, View.OnClickListener LeftClickListener) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.mSongName = songName;
		this.mLeftClickListener = LeftClickListener;
	}

	/**
	 * Leaves mThumIng null, so the thumbnail falls back to the default drawable, and leaves
	 * mSongUUID empty for the grade event.
	 */
	public DialogInstEval(Context context, String songName, String singName, String instUserName, String url, View.OnClickListener LeftClickListener, View.OnClickListener rightClickListener, RatingBar.OnRatingBarChangeListener rattingbarClickListener) {
		super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
		this.mContext = context;
		this.mSongName = songName;
		this.mSingName = singName;
		this.mInstUserName = instUserName;
		this.mUrl = url;
		this.mLeftClickListener = LeftClickListener;
		this.mRightClickListener = rightClickListener;
		this.mRatingClickListener = rattingbarClickListener;
	}

	/**
	 * Same as the eight-argument form plus a thumbnail URL, with a Holo dialog theme. mSongUUID
	 * stays empty.
	 */
	public DialogInstEval(Context context, String thumbImg, String songName, String singName, String instUserName, String url, View.OnClickListener LeftClickListener, View.OnClickListener rightClickListener, RatingBar.OnRatingBarChangeListener rattingbarClickListener) {
		super(context, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);
		this.mContext = context;
		this.mSongName = songName;
		this.mSingName = singName;
		this.mThumIng = thumbImg;
		this.mInstUserName = instUserName;
		this.mUrl = url;
		this.mLeftClickListener = LeftClickListener;
		this.mRightClickListener = rightClickListener;
		this.mRatingClickListener = rattingbarClickListener;
	}

	/**
	 * The only constructor that sets mSongUUID, which the submit handler sends with the grade
	 * event.
	 */
	public DialogInstEval(Context context, String thumbImg, String songName, String singName, String instUserName, String url, String songUUID, View.OnClickListener LeftClickListener, View.OnClickListener rightClickListener, RatingBar.OnRatingBarChangeListener rattingbarClickListener) {
		super(context, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);
		this.mContext = context;
		this.mSongName = songName;
		this.mSingName = singName;
		this.mThumIng = thumbImg;
		this.mInstUserName = instUserName;
		this.mUrl = url;
		this.mSongUUID = songUUID;
		this.mLeftClickListener = LeftClickListener;
		this.mRightClickListener = rightClickListener;
		this.mRatingClickListener = rattingbarClickListener;
	}

	private void setTitle(String titleName) {
		mSongNameView.setText(titleName);
	}

	private void setUserImg(String userImg) {
		// A null or empty URL shows the default profile drawable. Otherwise Glide loads the image
		// cropped to a circle.
		if (userImg != null && !userImg.equals(""))
			Manager_Glide.getInstance().setImage(mUserImgView, userImg, new Transformation[]{new CropCircleTransformation(this.getContext())});
		else
			mUserImgView.setImageResource(R.drawable.thumb_default_proflie_01);

	}

	private void setUserName(String userName) {
		// An empty name shows the literal "test" instead.
		if (!userName.equalsIgnoreCase(""))
			mUserNameView.setText(userName);
		else
			mUserNameView.setText("test");
	}

	private void setContent(String singName) {
		mSingerNameView.setText(singName);
	}

	private void setSongThumImg(String songThumImg) {
		// A null or empty value falls back to the default drawable.
		if (songThumImg != null && !songThumImg.equalsIgnoreCase("")) {
			// getDimension returns pixels as a float; the cast truncates to whole pixels for the
			// Glide target size.
			int imgWidth = (int) getContext().getResources().getDimension(R.dimen.song_eval_thumbnail_image_width);
			int imgHeight = (int) getContext().getResources().getDimension(R.dimen.song_eval_thumbnail_image_height);
			Manager_Glide.getInstance().setImage(mSongThumImg, songThumImg, imgWidth, imgHeight);
		} else {
			mSongThumImg.setImageResource(R.drawable.thumb_default_proflie_01);
		}
	}

	private void setContentImg(String userImg) {
		// An empty URL shows the default drawable. Otherwise the picture loads at the dialog's
		// eval image size, cropped to a circle, without the cache.
		if (!userImg.equalsIgnoreCase("")) {
			int imgWidth = (int) getContext().getResources().getDimension(R.dimen.font_dialog_eval_img_width);
			int imgHeight = (int) getContext().getResources().getDimension(R.dimen.font_dialog_eval_img_height);

			Manager_Glide.getInstance().setImageWithoutCache(mUserImgView, userImg, imgWidth, imgHeight, new CropCircleTransformation(mContext));
		} else {
			mUserImgView.setImageResource(R.drawable.thumb_default_proflie_01);
		}
	}

	private void setClickListener(final View.OnClickListener onLeftClick, final View.OnClickListener onRightClick) {
		// When both listeners are given, both buttons are wired. A left listener alone wires only
		// the left button. With no left listener neither button gets a handler, even if a right
		// one is given.
		if (onLeftClick != null && onRightClick != null) {
			mLeftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The caller's handler runs first, then the cancel event goes to both
					// analytics managers. Nothing here dismisses the dialog.
					if (onLeftClick != null) {
						onLeftClick.onClick(v);
					}

					Manager_Analytics.sendEvent("sing", "grade", "cancel", 0L);

					// 공연 종료 - 별점 평가 , 취소
					Manager_FAnalytics.sendEvent("ugcsong_cancel");
				}
			});

			mRightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onRightClick != null) {
						onRightClick.onClick(v);
					}


					// The stored rating is cast to long for this event, so 3.5 is sent as 3. The
					// second event gets the full String.valueOf text, "3.5", plus mSongUUID.
					Manager_Analytics.sendEvent("sing", "grade", "score", (long) mRatingNum);

					// 공연 종료 - 별점 평가 , 평가완료
					Manager_FAnalytics.sendEvent("ugcsong_grade", String.valueOf(mRatingNum), mSongUUID);

				}
			});
		} else if (onLeftClick != null && onRightClick == null) {
			// Same cancel handler as above, for the case with no right listener.
			mLeftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onLeftClick != null) {
						onLeftClick.onClick(v);
					}

					Manager_Analytics.sendEvent("sing", "grade", "cancel", 0L);

					// 공연 종료 - 별점 평가 , 취소
					Manager_FAnalytics.sendEvent("ugcsong_cancel");
				}
			});
		}
	}

	private void setRatingBarChange(final RatingBar.OnRatingBarChangeListener onRatingBarChange) {
		// Passes the caller's listener straight to the bar; null leaves the bar without one.
		mRatingbar.setOnRatingBarChangeListener(onRatingBarChange);
	}

	public void setRatingBarNum(double ratingNum) {
		mRatingNum = ratingNum;
		// String.valueOf of a double always has a decimal part, so 4 shows as "4.0". This replaces
		// the text set in setLayout.
		mRatingScoreView.setText(String.valueOf(ratingNum).toString());
	}

	public void setUGCBadge() {
		// Badge visibility follows the CZZ_Test_Mr preference each time this runs. GONE also frees
		// the badge's layout space.
		if( Manager_Pref.CZZ_Test_Mr.get() ) {
			mUGCBadge.setVisibility( View.VISIBLE );
		} else {
			mUGCBadge.setVisibility( View.GONE );
		}
	}

	private void setLayout() {
		// Every id must exist in dialog_inst_eval_layout, since the setters use these fields
		// without null checks.
		mDialogTitleView = (TextView) findViewById(R.id.listview_item_posting_profile_inst_eval_inner_title_textview);
		mSongNameView = (TextView) findViewById(R.id.posting_profile_inst_eval_inner_title);
		mSingerNameView = (TextView) findViewById(R.id.posting_profile_inst_eval_inner_singer);
		mUserImgView = (ImageView) findViewById(R.id.posting_profile_inst_eval_inner_profile_imageview);
		mUserNameView = (TextView) findViewById(R.id.posting_profile_inst_eval_inner_nickname_textview);
		mRatingbar = (RatingBar) findViewById(R.id.ratingbar);
		mRatingScoreView = (TextView) findViewById(R.id.rating_score);
		mLeftButton = (CommonType2Btn2TextView) findViewById(R.id.bt_left);
		mRightButton = (CommonType1Btn1TextView) findViewById(R.id.bt_right);
		mSongThumImg = (ImageView) findViewById(R.id.listview_item_posting_Inst_layout_thumbnail_imageview);
		mUGCBadge = (ImageView)findViewById( R.id.listview_item_posting_Inst_layout_ugc );

		// The score view starts with the Recorded13 string until setRatingBarNum overwrites it.
		mDialogTitleView.setText( LSA2.Song.Recorded12.get() );
		mRatingScoreView.setText( LSA2.Song.Recorded13.get() );
		mLeftButton.setText( LSA2.Song.Recorded14.get() );
		mRightButton.setText( LSA2.Song.Recorded15.get() );


		mLeftButton.setClickable(true);
		mRightButton.setClickable(true);

		// 별점 색 지정
		LayerDrawable stars = (LayerDrawable) mRatingbar.getProgressDrawable();
		// Only layer 0 of the bar's progress LayerDrawable, the background layer of a standard
		// rating bar drawable, is tinted with SRC_ATOP. Other layers keep their own colours.
		stars.getDrawable(0).setColorFilter(ContextCompat.getColor(getContext(), R.color.rating_bar_normal), PorterDuff.Mode.SRC_ATOP);
	}
}
