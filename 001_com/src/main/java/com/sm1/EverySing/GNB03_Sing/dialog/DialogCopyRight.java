package com.sm1.EverySing.GNB03_Sing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.dbstr_enum.E_IssueType;

/**
 * 저작권 문의 다이얼로그 (커스텀 다이얼로그 설정)
 */
public class DialogCopyRight extends Dialog implements DialogInterface.OnDismissListener {

	/**
	 * Set in onCreate and cleared in onDismiss; with two instances open, dismissing either one
	 * clears it even though the other is still showing.
	 */
	public static Dialog context;
	/**
	 * Assigned only by the two constructors that take both button listeners; the other two
	 * constructors leave it null.
	 */
	private Context mContext;

	/**
	 * Set only by the constructors and applied once in onCreate; a constructor that does not take
	 * a listener leaves its field null.
	 */
	private View.OnClickListener mLeftClickListener;
	private View.OnClickListener mRightClickListener;
	private View.OnClickListener mCopyRightClickListener;
	private View.OnClickListener mQAClickListener;

	private TextView mCopyRightTitle;
	private TextView mCopyRightMainContent;
	private TextView mCopyRightConnect;
	private TextView mQAConnect;
	private TextView mCopyRightConnectView;
	private TextView mQAConnectView;
	private Button mLeftButton;
	private Button mRightButton;

	/**
	 * Recorded by setDialogText; the constructors start these at None and false, except the
	 * single-argument constructor, which leaves mIssueType null.
	 */
	private E_IssueType mIssueType;
	private boolean mIsMine;

	/**
	 * Each step needs the one before it: window attributes, then the inflated layout, then
	 * setLayout binding the views, and only then can listeners be attached to those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		// A fresh LayoutParams replaces the window's attributes as a whole, keeping only the dim
		// flag and a dim amount of 0.8 on the 0 (no dimming) to 1 (fully dark) scale.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		layoutParams.dimAmount = 0.8f;

		getWindow().setAttributes(layoutParams);
		setContentView(R.layout.dialog_copyright_layout);
		setLayout();
		setClickListener(mLeftClickListener, mRightClickListener);
		setTextClickListener(mCopyRightClickListener, mQAClickListener);
		// Registering itself as the dismiss listener, so the static context is cleared, replaces
		// any dismiss listener a caller set before the first show.
		setOnDismissListener(this);

	}

	/**
	 * Leaves every listener null, so onCreate attaches no button handler and neither link gets a
	 * click handler.
	 */
	public DialogCopyRight(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
	}

	/**
	 * Only the left button gets a handler; the right button and both links get none, and mContext
	 * stays null.
	 */
	public DialogCopyRight(Context context, String str, View.OnClickListener leftListener){
		super(context, android.R.style.Theme_Translucent_NoTitleBar);

		mLeftClickListener = leftListener;
		mIssueType = E_IssueType.None;
		mIsMine = false;
	}

	public DialogCopyRight(Context context, View.OnClickListener leftListener, View.OnClickListener rightListener,
						 View.OnClickListener copyRightListener, View.OnClickListener QAListener){
		super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

		mContext = context;
		mIssueType = E_IssueType.None;
		mIsMine = false;
		mLeftClickListener = leftListener;
		mRightClickListener = rightListener;
		mCopyRightClickListener = copyRightListener;
		mQAClickListener = QAListener;
	}

	// 문자열 인자와 평점 리스너는 사용하지 않음
	public DialogCopyRight(Context context, String titleText, String contentText, String leftButtonText, String rightButtonText, String middleButtonText, View.OnClickListener leftListener,
						   View.OnClickListener rightListener, RatingBar.OnRatingBarChangeListener onRatingBarChangeListener) {
		super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

		mContext = context;
		mIssueType = E_IssueType.None;
		mIsMine = false;
		mLeftClickListener = leftListener;
		mRightClickListener = rightListener;
	}

	//버튼 클릭 리스너
	private void setClickListener(View.OnClickListener left, View.OnClickListener right) {
		// Both buttons are wired only when both listeners are given; with only left, the right
		// button is left alone, and when left is null nothing is attached even if right is given.
		if(left != null && right != null){
			mLeftButton.setOnClickListener(left);
			mRightButton.setOnClickListener(right);
		}else if(left != null && right == null){
			mLeftButton.setOnClickListener(left);
		}
	}
	//텍스트 클릭 리스너
	private void setTextClickListener(View.OnClickListener left, View.OnClickListener right){
		// A null listener is passed straight through, leaving that link without a click handler.
		mCopyRightConnectView.setOnClickListener(left);
		mQAConnectView.setOnClickListener(right);
	}

	//텍스트 뷰 설정
	private void setLayout() {
		// These IDs come from dialog_copyright_layout, set in onCreate just before; every text and
		// visibility change in this class relies on these fields being bound first.
		mCopyRightTitle = (TextView) findViewById(R.id.dialog_copy_right_title_textview);
		mCopyRightMainContent = (TextView) findViewById(R.id.dialog_copy_right_content);
		mCopyRightConnect = (TextView) findViewById(R.id.dialog_copy_right_navi);
		mQAConnect = (TextView) findViewById(R.id.dialog_copy_right_qa);
		mCopyRightConnectView = (TextView) findViewById(R.id.dialog_copy_right_navi_connet);
		mQAConnectView = (TextView) findViewById(R.id.dialog_copy_right_qa_connet);
		mLeftButton = (Button) findViewById(R.id.bt_left);
		mRightButton = (Button) findViewById(R.id.bt_right);

		mCopyRightMainContent.setText(LSA2.My.Channel11_4.get());
		mCopyRightConnect.setText(LSA2.My.Channel11_5.get());
		mQAConnect.setText(LSA2.My.Channel11_7.get());

		// The UnderlineSpan covers the whole string, from 0 to its length, so the entire link text
		// is underlined; the final 0 means no span flags.
		SpannableString spannableString = new SpannableString(LSA2.My.Channel11_6.get());
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
		mCopyRightConnectView.setText(spannableString);

		SpannableString spannableString1 = new SpannableString(LSA2.My.Channel11_8.get());
		spannableString1.setSpan(new UnderlineSpan(), 0, spannableString1.length(), 0);
		mQAConnectView.setText(spannableString1);

		mCopyRightTitle.setText(LSA2.My.Channel11_3.get());
		mLeftButton.setText(LSA2.My.Channel11_9.get());
		mRightButton.setText(LSA2.My.Channel11_10.get());
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Clears the static handle so it no longer points at a dismissed dialog.
		context = null;
	}

	/**
	 * IssueType의 값에 따라 다이얼로그 텍스트 변경
	 * @param IssueType 이슈 타입
	 * @param isMine 내가 올린 파일 인지 유무
	 * @param ettcMemo 저작권 신고 사유
	 */
	public void setDialogText(E_IssueType IssueType, boolean isMine, String ettcMemo){
		this.mIssueType = IssueType;
		this.mIsMine = isMine;

		if (this.mIssueType == E_IssueType.Copyright1) {
			//본인일 경우
			if (this.mIsMine == true) {
				mCopyRightMainContent.setText(LSA2.My.Channel11_22.get());
				mCopyRightConnect.setVisibility(View.VISIBLE);
				mCopyRightConnectView.setVisibility(View.VISIBLE);
				mQAConnect.setVisibility(View.VISIBLE);
				mQAConnectView.setVisibility(View.VISIBLE);
			}
			//타인일 경우
			else {
				mCopyRightMainContent.setText(LSA2.My.Channel11_24.get());
				mCopyRightConnect.setVisibility(View.GONE);
				mCopyRightConnectView.setVisibility(View.GONE);
				mQAConnect.setVisibility(View.GONE);
				mQAConnectView.setVisibility(View.GONE);
			}
		}else if(this.mIssueType == E_IssueType.Copyright2){
			//본인일 경우
			if (this.mIsMine == true) {
				mCopyRightMainContent.setText(LSA2.My.Channel11_23.get());
				mCopyRightConnect.setVisibility(View.VISIBLE);
				mCopyRightConnectView.setVisibility(View.VISIBLE);
				mQAConnect.setVisibility(View.VISIBLE);
				mQAConnectView.setVisibility(View.VISIBLE);
			}
			//타인일 경우
			else {
				mCopyRightMainContent.setText(LSA2.My.Channel11_24.get());
				mCopyRightConnect.setVisibility(View.GONE);
				mCopyRightConnectView.setVisibility(View.GONE);
				mQAConnect.setVisibility(View.GONE);
				mQAConnectView.setVisibility(View.GONE);
			}
		}else if(this.mIssueType == E_IssueType.Etc){
			if(this.mIsMine == true){
				// String.format places ettcMemo into the Channel11_25 template, so the memo
				// appears inside the body text.
				mCopyRightMainContent.setText(String.format(LSA2.My.Channel11_25.get(), ettcMemo));
				mCopyRightConnect.setVisibility(View.GONE);
				mCopyRightConnectView.setVisibility(View.GONE);
				mQAConnect.setVisibility(View.VISIBLE);
				mQAConnectView.setVisibility(View.VISIBLE);
			}else{
				mCopyRightMainContent.setText(LSA2.My.Channel11_24.get());
				mCopyRightConnect.setVisibility(View.GONE);
				mCopyRightConnectView.setVisibility(View.GONE);
				mQAConnect.setVisibility(View.GONE);
				mQAConnectView.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * flag가 false이면 본문을 바꾸고 연결 텍스트를 모두 숨김
	 */
	public void setDialogText(boolean flag){
		// A true flag changes nothing; the views must already be bound, so this is called only
		// after the dialog has been shown.
		if(!flag){
			mCopyRightMainContent.setText(LSA2.My.Channel11_26.get());
			mCopyRightConnect.setVisibility(View.GONE);
			mCopyRightConnectView.setVisibility(View.GONE);
			mQAConnect.setVisibility(View.GONE);
			mQAConnectView.setVisibility(View.GONE);
		}
	}
}
