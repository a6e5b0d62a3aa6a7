/*
 * Bottom panel with a key (MR tone) button and a volume button, each sliding its own control
 * layout up or down. Clicks, the two shared slide animations and a delayed handler message all
 * read and write the same boolean flags. A click records which button was pressed and which panel
 * is about to close. The slide-down end listener then either hides that panel or opens the other
 * one, and the slide-up end listener marks the panel open and starts the auto-close countdown.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

public class SingingKeyAndVolumeController extends FrameLayout {

	//Volume Controller Layout
	private SingingVolumeControlLayout mVolumeControlLayout = null;
	
	//MrKey Controller Layout
	private SingingMrToneControlLayout mMrToneControlLayout = null;
	
	//MrKey Control ButtonView
	private SingingSoundControlBtnView mMrToneControlBtn = null;
	
	//Volume Control ButtonView
	private SingingSoundControlBtnView mVolumeControlBtn = null;	
	
	private ImageView mDevider = null;
	
	/**
	 * Milliseconds without a touch on an open panel before the handler slides it shut, i.e. four
	 * seconds.
	 */
	private static final int DELAY_MSG     = 4000;
	/**
	 * Message code for the auto-close; every reschedule removes pending messages with this code
	 * first, so each touch pushes the close back instead of queuing another.
	 */
	private static final int MESSAGE_WHAT = 1;
	/**
	 * Which of the two buttons was clicked last, or which one the auto-close acts as; each click
	 * sets one true and the other false, and both animation end listeners branch on them.
	 */
	private boolean mIsMrToneBtnPressed = false;
	private boolean mIsVolumeBtnPressed = false;
	/**
	 * True while a panel is showing or being switched to; when false, the next click slides its
	 * panel up instead of starting a close.
	 */
	private boolean mIsSelected = false;
	/**
	 * Before a slide-down, the open flags name the panel being closed; the slide-down end listener
	 * compares that with the pressed button to decide whether to stop there or open the other
	 * panel.
	 */
	private boolean mIsMrToneLayoutOpen = false;
	private boolean mIsVolumeLayoutOpen = false;
	private Animation mSlideUp;
	private Animation mSlideDown;
	/**
	 * Runs DELAY_MSG after the last touch or slide-up and closes whichever panel is open, setting
	 * the flags just as a second click on that panel's button would, so the slide-down end
	 * listener hides it and clears mIsSelected.
	 */
	Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			//key layout은 열려있으면 닫아준다.
			if(mIsMrToneLayoutOpen == true && mMrToneControlLayout != null){
				mIsVolumeBtnPressed = false;
				mIsMrToneBtnPressed = true;
				mIsSelected = true;
				mIsMrToneLayoutOpen = true;
				mIsVolumeLayoutOpen = false;
				setCloseMRControllerUI(); 
				mMrToneControlLayout.startAnimation(mSlideDown);
			}			
			
			//Volume layout은 열려있으면 닫아준다.
			if(mIsVolumeLayoutOpen == true && mVolumeControlLayout != null){
				mIsVolumeBtnPressed = true;
				mIsMrToneBtnPressed = false;
				mIsSelected = true;
				mIsMrToneLayoutOpen = false;
				mIsVolumeLayoutOpen = true;
				setCloseVolControllerUI();   
				mVolumeControlLayout.startAnimation(mSlideDown);
			}
						
			return false;
		}
	});
	
	public SingingKeyAndVolumeController(Context context) {
		super(context);
		initView();
	}

	public SingingKeyAndVolumeController(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public SingingKeyAndVolumeController(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	public SingingKeyAndVolumeController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}
	
	private void initView(){
			
		View mView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.singing_sound_controller_layout, this, false);
		addView(mView);
		
		// Touches that land on the controller's background outside any child stop here instead of
		// reaching views behind it.
		mView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				//터치 이벤트를 여기서 소비한다.
				return true;
			}
		});
		
		mMrToneControlLayout = (SingingMrToneControlLayout) mView.findViewById(R.id.singing_controller_layout_mr_tone_control_layout);
		mVolumeControlLayout = (SingingVolumeControlLayout) mView.findViewById(R.id.singing_controller_layout_volume_control_layout);
		
		mMrToneControlBtn = (SingingSoundControlBtnView) mView.findViewById(R.id.singing_controller_layout_mr_tone_controllbtnview);
		mVolumeControlBtn = (SingingSoundControlBtnView) mView.findViewById(R.id.singing_controller_layout_volume_controllbtnview);
		
		mDevider = (ImageView) mView.findViewById(R.id.singing_controller_layout_button_devider);			
		
		// Both panels share these two Animation instances and so their single end listeners; the
		// listeners tell the panels apart only through the flags.
		mSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
		mSlideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_out);
		
		// Returning false lets the touch still reach the panel's children while it pushes the
		// auto-close back by DELAY_MSG.
		mMrToneControlLayout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mHandler.removeMessages(MESSAGE_WHAT);
				mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, DELAY_MSG);
				return false;
			}
		});
		
		mVolumeControlLayout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mHandler.removeMessages(MESSAGE_WHAT);
				mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, DELAY_MSG);
				return false;
			}
		});				
		
		mMrToneControlBtn.setText(LSA2.Song.Sing_Option7.get());
		mMrToneControlBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIsVolumeBtnPressed = false;
				mIsMrToneBtnPressed = true;
				
				// Example: with the volume panel up, a key click sets mIsVolumeLayoutOpen and
				// slides the volume panel down, and the slide-down end listener then slides the
				// key panel up; with the key panel up, the same click just closes it.
				if(mIsSelected == true){	
					//만약 Volume이 선택이 된 경우					
					if(mVolumeControlLayout.getVisibility() == View.VISIBLE){						
						mIsVolumeLayoutOpen = true;
						mIsMrToneLayoutOpen = false;
						mVolumeControlLayout.startAnimation(mSlideDown);
						setOpenMRControllerUI();							
					}
					//만약 Mr Key 가 선택이 된 경우
					else{
						mIsVolumeLayoutOpen = false;
						mIsMrToneLayoutOpen = true;
						setCloseMRControllerUI();
						mMrToneControlLayout.startAnimation(mSlideDown);
					}					
				}
				else{
					// Nothing is shown yet, so the key panel slides up directly; its open flag is
					// set only when the slide-up ends.
					mIsVolumeLayoutOpen = false;
					mIsMrToneLayoutOpen = false;
					//Mr Key를 선택시
					setOpenMRControllerUI();
					mMrToneControlLayout.startAnimation(mSlideUp);
					mMrToneControlLayout.setVisibility(View.VISIBLE);
					mIsSelected = true;
				}
				// In every branch the volume button ends deselected, since after a key click the
				// volume panel is either closing or already hidden.
				setCloseVolControllerUI();
			}
		});							

		mVolumeControlBtn.setText(LSA2.Song.Sing_Option5.get());		
		mVolumeControlBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIsMrToneBtnPressed = false;
				mIsVolumeBtnPressed = true;
				
				if(mIsSelected == true){
					//만약 Mr Key가 선택이 된 경우
					if(mMrToneControlLayout.getVisibility() == View.VISIBLE){						
						mIsMrToneLayoutOpen = true;
						mIsVolumeLayoutOpen = false;
						mMrToneControlLayout.startAnimation(mSlideDown);
						setOpenVolControllerUI();
					}
					//만약 Volume 이 선택이 된 경우
					else{
						mIsMrToneLayoutOpen = false;
						mIsVolumeLayoutOpen = true;
						setCloseVolControllerUI();
						mVolumeControlLayout.startAnimation(mSlideDown);
					}
				}
				else{
					mIsMrToneLayoutOpen = false;
					mIsVolumeLayoutOpen = false;
					setOpenVolControllerUI();
					mVolumeControlLayout.startAnimation(mSlideUp);
					mVolumeControlLayout.setVisibility(View.VISIBLE);
					mIsSelected = true;
				}
				setCloseMRControllerUI();
			}
		});			
		
		// Marks the pressed button's panel as open only once it is fully up, and starts the
		// auto-close countdown from that moment.
		mSlideUp.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				if(mIsMrToneBtnPressed == true){
					mIsMrToneLayoutOpen = true;
				}
				
				if(mIsVolumeBtnPressed == true){
					mIsVolumeLayoutOpen = true;
				}
				
				mHandler.removeMessages(MESSAGE_WHAT);
				mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, DELAY_MSG);	
			}
		});
		
		mSlideDown.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			// Example of a switch: a volume click while the key panel is open leaves volume
			// pressed, mIsSelected and mIsMrToneLayoutOpen true, so the first block is skipped,
			// and the second hides the key panel, skips the close step, slides the volume panel up
			// and sets mIsVolumeLayoutOpen.
			@Override
			public void onAnimationEnd(Animation arg0) {
				//if문이 2개로 나눠진 이유는 다른View를 닫고 next view를 열어줘야 하기 때문에.
				
				//Key를 눌렀을 때
				if(mIsMrToneBtnPressed == true && mIsSelected == true){
					if(mVolumeControlLayout != null){		
						//현재 view를 닫아주고
						mVolumeControlLayout.setVisibility(View.GONE);
					}
					
					//Key버튼을 처음눌러 Key를 선택한 경우
					if(mIsMrToneLayoutOpen == true){
						//Key view를 닫는다.
						if(mMrToneControlLayout != null){							
							mMrToneControlLayout.setVisibility(View.GONE);
						}
						// A plain close: clearing mIsSelected makes the next click open a panel
						// from scratch.
						mIsSelected = false;
						mIsMrToneLayoutOpen = false;
					}					
					
					//Volume 버튼을 처음눌러 Volume을 선택한 경우
					if(mIsVolumeLayoutOpen== true){
						//Key view를 연다.
						if(mMrToneControlLayout != null){							
							mMrToneControlLayout.startAnimation(mSlideUp);
							mMrToneControlLayout.setVisibility(View.VISIBLE);
						}						
						mIsSelected = true;
						mIsMrToneLayoutOpen = true;
					}	
					// The volume panel is hidden at this point in either case, so its flag is
					// cleared.
					mIsVolumeLayoutOpen = false;				
				}
				
				//Volum을 눌렀을 때
				if(mIsVolumeBtnPressed == true && mIsSelected == true){
					if(mMrToneControlLayout != null){
						mMrToneControlLayout.setVisibility(View.GONE);
					}
					
					//Volume버튼을 처음눌러 Volume을 선택한 경우
					if(mIsVolumeLayoutOpen == true){
						//Volume view를 닫는다.
						if(mVolumeControlLayout != null){							
							mVolumeControlLayout.setVisibility(View.GONE);
						}
						mIsSelected = false;
						mIsVolumeLayoutOpen = false;
					}
					
					//Key 버튼을 처음눌러 Key를 선택한 경우
					if(mIsMrToneLayoutOpen == true){
						//Volume view를 열어준다.
						if(mVolumeControlLayout != null){							
							mVolumeControlLayout.startAnimation(mSlideUp);
							mVolumeControlLayout.setVisibility(View.VISIBLE);
						}
						
						mIsSelected = true;
						mIsVolumeLayoutOpen = true;
					}
					mIsMrToneLayoutOpen = false;
				}
				
			}
		});
	}
	
	private void setCloseVolControllerUI(){
		mVolumeControlBtn.setSelected(false);
	}
	
	private void setOpenVolControllerUI(){
		mVolumeControlBtn.setSelected(true);
	}
	
	private void setCloseMRControllerUI(){
		mMrToneControlBtn.setSelected(false);
	}
	
	private void setOpenMRControllerUI(){
		mMrToneControlBtn.setSelected(true);
	}
	
	/**
	 * Only the key button and divider are hidden, so no click can open the key panel any more; the
	 * volume button works as before.
	 */
	public void showOnlyVolumeBtn(){
		mMrToneControlBtn.setVisibility(View.GONE);
		mDevider.setVisibility(View.GONE);
	}
	
	/**
	 * Fills the key panel and gives it a touch listener that restarts the auto-close countdown, so
	 * adjusting the key keeps the panel open.
	 */
	public void setKeyController(int mDefaultKey, int mMaxRefIndex, SingingMrToneControlLayout.OnKeyChangedListener mOnKeyChangedListener){	
		mMrToneControlLayout.initMrTone(mDefaultKey, mMaxRefIndex, mOnKeyChangedListener, new OnTouchListener(){
			@Override
			public boolean onTouch(View view, MotionEvent e) {
				mHandler.removeMessages(MESSAGE_WHAT);
				mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, DELAY_MSG);
				return false;
			}
		});
	}
	
	/**
	 * Hands the seek bar data to the volume panel along with a touch listener that restarts the
	 * auto-close countdown on each touch.
	 */
	public void addVolumeController(SingingVolumeControlSeekView.SeekBarData mSeekBarData){		
		mVolumeControlLayout.addVolumeControll(mSeekBarData, new OnTouchListener(){
			@Override
			public boolean onTouch(View view, MotionEvent e) {
				mHandler.removeMessages(MESSAGE_WHAT);
				mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, DELAY_MSG);
				return false;
			}
		});
	}
	
	/**
	 * Forwards to the volume panel only; it neither opens the panel nor touches the timer.
	 */
	public void setVolume(SingingVolumeControlLayout.MixTrack mVolumeType, int mVolume){
		mVolumeControlLayout.setVolume(mVolumeType,mVolume);
	}
}
