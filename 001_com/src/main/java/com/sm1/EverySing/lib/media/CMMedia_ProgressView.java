/*
 * Draws a media progress bar on a ScalableLayout and turns taps and drags on its track into seeks
 * on a CMMedia. The constructor takes its width from the chosen style and lets that style enum
 * create every child view and store it in this object's fields. It then attaches the play/pause
 * click handler and the track touch handler. Callers pass the playback position to updateProgress,
 * which works out the played fraction and hands it to the style to resize the played bar and move
 * the time balloon. Gesture and position state sits in shared fields such as mStartX,
 * mCurInMilliSec and mDurInMilliSec, which both the touch handler and updateProgress read and
 * write.
 */
package com.sm1.EverySing.lib.media;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

public class CMMedia_ProgressView extends MLCommonView<ScalableLayout> {


	/**
	 * These views are created and assigned by the style's style() method, not by this class.
	 */
	private TextView mTV_TimeLine_Duration, mTV_TimeLine_Text, mTV_TimeLine_Text_OnTouch;
	private ImageView mIV_TimeLine_Played, mIV_TimeLine_Touch, mIV_Pause_Resume, mIV_TimeLine_OnTouch;
	/**
	 * The media whose state the bar mirrors; it receives the play, pause and seek calls.
	 */
	private CMMedia mCMMedia;
	/**
	 * The play state the button image currently shows; setIsPlaying compares against it so the
	 * drawable changes only on a transition.
	 */
	private boolean mIsPlaying = false;
	/**
	 * X of the gesture's start point in view pixels; -1 means no gesture is under way, which
	 * ACTION_DOWN and ACTION_MOVE test before taking a new start point.
	 */
	private float mStartX = -1;
	private boolean mOnTouch = false;
	/**
	 * Stays -1 until updateProgress reads a non-negative duration from the media; once stored, it
	 * is not fetched again.
	 */
	private int mDurInMilliSec = -1;
	private int mCount = 0;
	/**
	 * Last position given to updateProgress; a drag measures its offset from the value captured
	 * here when the drag starts.
	 */
	private int mCurInMilliSec = 0;
	
	private CMMedia_ProgressView_Style mStyle;
	
	private static final int W1280_NOMARGIN_WIDTH = 1280;
	private static final int W700_WITHMARGIN_WIDTH = 700;
	private static final int W640_NOMARGIN_WIDTH = 640;

    private static final int W640H77_NOMARGIN_WIDTH = 640;
	private static final float DEF_CUR_TIME_STARTX = 110;
	private static final float DEF_DURATION_RIGHTX_MARGIN = 30;
	private static final float DEF_BALLON_PIC_HEIGHT = 124;
	private static final float DEF_BALLON_PIC_WIDTH = 112;
	private static final float DEF_BALLON_IN_TXT_HEIGHT = 86;
	private static final float DEF_BALLON_IN_TXT_WIDTH = 100;
	private static final float DEF_BALLON_IN_TXT_STARTX = 50;
	private static final int W556_WITHMARGIN_WIDTH = 556;
	private static final float DEF_PLAY_BTN_WIDTH = 101;
	private static final float DEF_PROGRESS_STARTX = 100;
	private static final float DEF_BALLON_PIC_STARTX = 44;
	/**
	 * Height of the main row in layout units, and also the distance setOnTouch slides the balloon.
	 */
	private static final float DEF_PROGRESS_HEIGHT = 100;
    private static final float DEF_DURATION_WIDTH = 180;
    private static final float DEF_CUR_TIME_WIDTH = 100;
	/**
	 * Played fraction from updateProgress, capped at 1 and passed to the style.
	 */
	private float mCurrentPercentage = 0;	
	
	protected static void log(String pLog) {
	}
	
	/**
	 * Only enables or disables the button view; the click listener itself stays attached.
	 */
	public void setPauseButtonEnable(boolean pEnable) {
		if(mIV_Pause_Resume != null) mIV_Pause_Resume.setEnabled(pEnable);
	}
	
	/**
	 * Order matters here: mStyle must be set before setView because getInitialWidth and
	 * getInitialHeight read it, and mStyle.style must run before the listener setup below because
	 * it assigns the view fields those lines dereference; a style that leaves one null fails here
	 * with a NullPointerException.
	 */
	public CMMedia_ProgressView(MLContent pMLContent, CMMedia pCMMedia, CMMedia_ProgressView_Style pStyle) {
		super(pMLContent);
		
		mStyle = pStyle;		
		
		mCMMedia = pCMMedia;
		// Example: W640_NoMargin gives a 640 by 240 layout, which is 140 plus the 100-unit row.
		setView(new ScalableLayout(getMLActivity(), getInitialWidth(), getInitialHeight()));		
		
		mStyle.style(this);						
		
		mIV_Pause_Resume.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				// Taps are ignored until the media reports a positive duration and has left the
				// Init state; otherwise the tap toggles pause/start and updates the button image
				// at once rather than waiting for the next updateProgress.
				if(mCMMedia.getDuration_msec() > 0 && mCMMedia.getState() != CMMedia.CMMediaState.Init) {
					if(mCMMedia.isPlaying()) {						
						mCMMedia.pause();
						setIsPlaying(false);
					}else {						
						mCMMedia.start();
						setIsPlaying(true);
					}
				}
			}
		});		
		
		// The font is loaded from the app assets each time one of these views is built.
		mTV_TimeLine_Duration.setTypeface(Typeface.createFromAsset(getMLActivity().getAssets(), "avant_garde.ttf"));		
		mTV_TimeLine_Duration.setTextColor(Color.WHITE);
		mTV_TimeLine_Duration.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		
		mTV_TimeLine_Text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_TimeLine_Text.setTextColor(Color.WHITE);
		
		// The balloon and its text start hidden; setOnTouch animates them in and out during a
		// gesture.
		mIV_TimeLine_OnTouch.setVisibility(View.INVISIBLE);
		
		mTV_TimeLine_Text_OnTouch.setGravity(Gravity.CENTER);
		mTV_TimeLine_Text_OnTouch.setTextColor(Color.WHITE);
		mTV_TimeLine_Text_OnTouch.setTypeface(Typeface.DEFAULT_BOLD);
		mTV_TimeLine_Text_OnTouch.setVisibility(View.INVISIBLE);
		
		// Gesture handler on the transparent strip over the track. The fields below belong to this
		// listener instance: the position in ms at the start, the clock time of the down event,
		// and whether the finger has moved more than 5 dp.
		mIV_TimeLine_Touch.setOnTouchListener(new View.OnTouchListener() {
			
			private int mStartInMilliSec = -1;
			private long mStartTime = -1;
            private boolean mSlided = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {												
				// When the media cannot seek, every event is consumed and nothing changes, so the
				// bar neither seeks nor shows the balloon.
				if(mCMMedia.isSeekable() == false) {
					return true;
				}				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
                    mSlided = false;
					// Only the first down of a gesture records the anchor; mStartX stays set until
					// UP or CANCEL clears it.
					if(mStartX < 0) {
						mStartX = event.getX();					
						mStartInMilliSec = mCurInMilliSec;
						mStartTime = JMDate.getCurrentTime();
						setOnTouch(true);						
						// Playback is paused during the gesture only when the media is not
						// recording and its record mode is not None; UP and CANCEL resume it under
						// the same test.
						if(mCMMedia.isRecording() == false && mCMMedia.mRecordMode != E_RecordMode.None) {							
							mCMMedia.pause();
						}												
					}					
					break;				
				case MotionEvent.ACTION_UP:					
					// Tap rule: no slide, a lift point within 10 dp either side of the start, and
					// a lift within 2000 ms of the down. A tap seeks to the absolute position
					// under the first touch point: with a 540-pixel strip, a 200000 ms duration
					// and startX 135, it seeks to 50000 ms.
					if(mSlided == false && mStartX - Tool_App.dp(10) < event.getX() && event.getX() < mStartX + Tool_App.dp(10)) {
						if(JMDate.getCurrentTime() < mStartTime + 2000) {// less 2 seconds
							seekTo((int)(mDurInMilliSec*mStartX / v.getWidth()));		
						}
					}
					// Clearing the anchor lets the next ACTION_DOWN begin a new gesture.
					mStartX = -1;
					setOnTouch(false);
					// start() runs here whenever the test holds, whether or not the media was
					// playing before the gesture.
					if(mCMMedia.isRecording() == false && mCMMedia.mRecordMode != E_RecordMode.None) {
						mCMMedia.start();
					}
					break;
				case MotionEvent.ACTION_MOVE:					
					
					// A move with no down before it still anchors the drag here, but it leaves
					// mStartTime unchanged.
					if(mStartX < 0) {
						mStartX = event.getX();					
						mStartInMilliSec = mCurInMilliSec;
						setOnTouch(true);
					}					
					// While the duration is unknown or zero, moves do not seek.
					if(mDurInMilliSec > 0) {
						JMLog.e("onTouch Move:  " + (event.getX() - mStartX) + " > " + Tool_App.dp(5));
                        // Once set, mSlided stays true until the next down, so the lift cannot
                        // count as a tap.
                        if(Math.abs(event.getX() - mStartX) > Tool_App.dp(5)) {
                            mSlided = true;
                        }
						// The seek is relative to the anchor, not cumulative: each move computes
						// duration × offset ÷ strip width plus the start position. With a
						// 540-pixel strip, a 200000 ms duration, a start at 60000 ms and a
						// 54-pixel move right, it seeks to 80000 ms; seekTo clamps the result.
						seekTo((int)(mDurInMilliSec*(event.getX()-mStartX) / v.getWidth()) + mStartInMilliSec);
						
					}
					break;
				// Cancel ends the gesture the same way UP does, but it never seeks.
				case MotionEvent.ACTION_CANCEL:
					mStartX = -1;
					setOnTouch(false);
					if(mCMMedia.isRecording() == false && mCMMedia.mRecordMode != E_RecordMode.None) {
						mCMMedia.start();
					}
					break;
				}
				// Returning true claims the whole gesture, so the later MOVE and UP events keep
				// arriving here.
				return true;
			}
		});		
		// The first update at position 0 pulls the duration from the media and draws an empty bar.
		updateProgress(0);
	}
	/**
	 * Swaps the button drawable only when the state differs from mIsPlaying. Playing shows a stop
	 * image while recording and a pause image otherwise; not playing shows the play image. Because
	 * mIsPlaying starts false, a first call with false keeps the play image that style()
	 * installed.
	 */
	private void setIsPlaying(boolean pIsPlaying) {	
		if(!pIsPlaying) {
			if(mIsPlaying == true) {
				mIV_Pause_Resume.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmplayerprogress_bar_play_btn_n, R.drawable.cmplayerprogress_bar_play_btn_p)); 
			}
		}else {
			if(mIsPlaying == false) {
				if(mCMMedia.isRecording()) {
					mIV_Pause_Resume.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmplayerprogress_bar_stop_btn_n, R.drawable.cmplayerprogress_bar_stop_btn_p));
				}else {
					mIV_Pause_Resume.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmplayerprogress_bar_pause_btn_n, R.drawable.cmplayerprogress_bar_pause_btn_p)); 
				}
				
			}						
		}
		mIsPlaying = pIsPlaying;
	}
	
	/**
	 * The width comes straight from the style constant: for example 700 for W700_WithMargin,
	 * although its children span only 640.
	 */
	public final float getInitialWidth() {return mStyle.mInitialWidth;}
	/**
	 * The 140 units above the main row hold the balloon area, since the row starts at getY() 20
	 * plus 120. This gives 240 for the 100-unit styles and 217 for W640H77_NoMargin.
	 */
	public final float getInitialHeight() {return 140 + getInitialHeight_Real();}
	public final float getInitialHeight_Real() {	
		if(mStyle == CMMedia_ProgressView_Style.W640H77_NoMargin) {
			return 77;
		} else {
			return DEF_PROGRESS_HEIGHT;
		}
			
	}		
	/**
	 * Shows or hides the balloon and its text with a 300 ms fade and slide: in from
	 * DEF_PROGRESS_HEIGHT pixels below, out by the same distance. setFillAfter keeps the end state
	 * after the animation finishes, and the two views share one AnimationSet so they move
	 * together. The played bar's selected state follows the touch.
	 */
	private void setOnTouch(boolean pOnTouch) {
		mOnTouch = pOnTouch;
		if(mOnTouch) {			
			AnimationSet as = new AnimationSet(true);
			as.addAnimation(new AlphaAnimation(0, 1));
			as.addAnimation(new TranslateAnimation(0, 0, DEF_PROGRESS_HEIGHT, 0));					
			as.setDuration(300);
			as.setFillAfter(true);
			as.start();
			mIV_TimeLine_OnTouch.setAnimation(as);
			mTV_TimeLine_Text_OnTouch.setAnimation(as);
			mIV_TimeLine_Played.setSelected(true);
		}else {
			AnimationSet as = new AnimationSet(true);
			as.addAnimation(new AlphaAnimation(1, 0));
			as.addAnimation(new TranslateAnimation(0, 0, 0, DEF_PROGRESS_HEIGHT));
			as.setDuration(300);
			as.setFillAfter(true);
			as.start();			
			mIV_TimeLine_OnTouch.setAnimation(as);
			mTV_TimeLine_Text_OnTouch.setAnimation(as);
			mIV_TimeLine_Played.setSelected(false);
		}
	}	
	/**
	 * True from a gesture's start until its UP or CANCEL.
	 */
	public boolean isTouching() {
		return mOnTouch;
	}
	/**
	 * Integer division truncates: 65999 ms gives 65.
	 */
	public int getCurInSec() {
		return mCurInMilliSec/1000;
	}
	/**
	 * Takes the current playback position in ms. It stores the position, fetches the duration if
	 * still unknown, syncs the button image, computes the fraction, refreshes both time labels,
	 * lets the style move the views, and requests a layout pass.
	 */
	public void updateProgress(int pCurInMilliSec ) {

		CMMedia_ProgressView.log("updateProgress:" + mCurrentPercentage + 
									" Playing:" + mCMMedia.isPlaying() + 
				" Duration:" + mCMMedia.getDuration_msec());
		
		mCurInMilliSec = pCurInMilliSec;
		// The media is asked again on each call while the stored duration is negative.
		if(mDurInMilliSec < 0) {
			mDurInMilliSec =  mCMMedia.getDuration_msec();
		}			
		setIsPlaying(mCMMedia.isPlaying());		
		// The fraction is capped only from above: 250000 of 200000 gives 1. A duration of 0 with a
		// positive position gives infinity, which the cap also turns into 1.
		mCurrentPercentage = (float)mCurInMilliSec / (float)mDurInMilliSec;
		if(mCurrentPercentage > 1) mCurrentPercentage = 1;
		if(mCount < 31) { 
			// Formats as m:ss from whole seconds: 215000 ms becomes 3:35. Minutes are not capped
			// at 59, so 3725000 ms becomes 62:05.
			mTV_TimeLine_Duration.setText(String.format("%d:%02d", ((mDurInMilliSec/1000)/60),((mDurInMilliSec/1000)%60)));
		}	
		
		// The same format for the current time, shared by the row label and the balloon text.
		String t = String.format("%d:%02d", ((getCurInSec() / 60)),((getCurInSec()%60)));
		mTV_TimeLine_Text.setText(t);				
		mTV_TimeLine_Text_OnTouch.setText(t);
		// The style places the views, and requestLayout makes the ScalableLayout apply the new
		// positions and sizes.
		mStyle.onProgressChanged(this, mCurrentPercentage, mCMMedia);		
		getView().requestLayout();
	}		
	/**
	 * Clamps to the range 0 to duration minus 5: with a 200000 ms duration, a request of 250000
	 * becomes 199995 and -300 becomes 0. The result goes to the media's seek-bar listener when one
	 * is set, otherwise straight to the media, so only one of the two receives it.
	 */
	private void seekTo(int pMilliSec) {
		if(pMilliSec < 0) pMilliSec = 0;
		if(pMilliSec >= mDurInMilliSec) pMilliSec = (int) (mDurInMilliSec - 5);
		if(mCMMedia != null) {
			if(mCMMedia.getOnSeekBarChangeListener() != null) {
				log("seek seek bar changed");
				mCMMedia.getOnSeekBarChangeListener().onSeekTo(pMilliSec);
			} else {
				log("seek seekTo");
				mCMMedia.seekTo(pMilliSec);
			}			
		}
	}
	
	/**
	 * Each constant fixes the layout width and places every child in ScalableLayout units. All
	 * rows are offset by getY() except the bottom strip, 15 units above the layout bottom. PER_CAL_VALUE is the track
	 * length: the played bar is PER_CAL_VALUE * percentage wide, and the balloon moves by the same
	 * amount.
	 */
	public static enum CMMedia_ProgressView_Style {
		/**
		 * The track is 1180 units wide, from x 100 to 1280; the right-aligned duration label
		 * starts at 1070, which is 1280 - 180 - 30.
		 */
		W1280_NoMargin(W1280_NOMARGIN_WIDTH) {
			private static final float PER_CAL_VALUE = 1280-DEF_PROGRESS_STARTX;
			private static final float DURATION_STARTX = 1280 - DEF_DURATION_WIDTH - DEF_DURATION_RIGHTX_MARGIN;
			@Override
			public void style(CMMedia_ProgressView pView) {
				// Children are added in drawing order, so the transparent touch strip, added after
				// the row's other views, lies on top of them and receives their touches first.
				pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_bg), 0, 120 + getY(), 1280, DEF_PROGRESS_HEIGHT);
                pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline), 0, 120 + getY(), DEF_PROGRESS_HEIGHT, DEF_PROGRESS_HEIGHT);
				pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmplayerprogress_bar_play_btn_n, R.drawable.cmplayerprogress_bar_play_btn_p), 0, 120 + getY(), DEF_PLAY_BTN_WIDTH, DEF_PROGRESS_HEIGHT);
				// The played bar starts zero wide; onProgressChanged sets its width.
				pView.mIV_TimeLine_Played = pView.getView().addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_bar_timeline, R.drawable.cmplayerprogress_bar_timeline_touch), DEF_PROGRESS_STARTX, 120 + getY(), 0, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 59, DURATION_STARTX, 120 + getY(), DEF_DURATION_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 25, DEF_CUR_TIME_STARTX, 120 + getY(), DEF_CUR_TIME_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), DEF_BALLON_PIC_STARTX, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, DEF_BALLON_IN_TXT_STARTX, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
				// The transparent strip covers exactly the track, so the touch handler divides
				// touch offsets by the strip's width to get a fraction of the duration.
				pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), DEF_PROGRESS_STARTX, 120 + getY(), PER_CAL_VALUE, DEF_PROGRESS_HEIGHT);
    			// This 1280-wide strip at y 225 fills the last 15 units of the 240-unit height.
    			pView.getView().addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, 225, 1280, 15);
			}						
			@Override
			public void onProgressChanged(CMMedia_ProgressView pView, float pCurrentPercentage, CMMedia pCMmedia) {
				// Example: at 0.5 the played bar is 590 wide, the balloon image sits at x 44 + 590
				// = 634, and its text at 50 + 590 = 640.
				pView.getView().moveChildView(pView.mIV_TimeLine_Played, DEF_PROGRESS_STARTX, 120+ getY(), PER_CAL_VALUE*pCurrentPercentage, DEF_PROGRESS_HEIGHT);
				pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, DEF_BALLON_PIC_STARTX + PER_CAL_VALUE*pCurrentPercentage, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, DEF_BALLON_IN_TXT_STARTX + PER_CAL_VALUE*pCurrentPercentage, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
			}
		},
		/**
		 * The same layout at width 640: the track is 540 units from x 100, and the duration label
		 * starts at 430.
		 */
		W640_NoMargin(W640_NOMARGIN_WIDTH) {
			private static final float PER_CAL_VALUE = W640_NOMARGIN_WIDTH-DEF_PROGRESS_STARTX;
			private static final float DURATION_STARTX = W640_NOMARGIN_WIDTH - DEF_DURATION_WIDTH - DEF_DURATION_RIGHTX_MARGIN;
			@Override
			public void style(CMMedia_ProgressView pView) {
				pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_bg), 0, 120 + getY(), W640_NOMARGIN_WIDTH, DEF_PROGRESS_HEIGHT);
                pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline), 0, 120 + getY(), DEF_PROGRESS_HEIGHT, DEF_PROGRESS_HEIGHT);
				pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmplayerprogress_bar_play_btn_n, R.drawable.cmplayerprogress_bar_play_btn_p), 0, 120 + getY(), DEF_PLAY_BTN_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mIV_TimeLine_Played = pView.getView().addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_bar_timeline, R.drawable.cmplayerprogress_bar_timeline_touch), DEF_PROGRESS_STARTX, 120 + getY(), 0, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 59, DURATION_STARTX, 120 + getY(), DEF_DURATION_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 25, DEF_CUR_TIME_STARTX, 120 + getY(), DEF_CUR_TIME_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), DEF_BALLON_PIC_STARTX, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, DEF_BALLON_IN_TXT_STARTX, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
				pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), DEF_PROGRESS_STARTX, 120 + getY(), PER_CAL_VALUE, DEF_PROGRESS_HEIGHT);
    			pView.getView().addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, 225, W640_NOMARGIN_WIDTH, 15);
			}						
			@Override
			public void onProgressChanged(CMMedia_ProgressView pView, float pCurrentPercentage, CMMedia pCMmedia) {
				// Example: at 0.25 the bar is 135 wide and the balloon image sits at x 179.
				pView.getView().moveChildView(pView.mIV_TimeLine_Played, DEF_PROGRESS_STARTX, 120+ getY(), PER_CAL_VALUE*pCurrentPercentage, DEF_PROGRESS_HEIGHT);
				pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, DEF_BALLON_PIC_STARTX + PER_CAL_VALUE*pCurrentPercentage, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, DEF_BALLON_IN_TXT_STARTX + PER_CAL_VALUE*pCurrentPercentage, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
			}
		},
		/**
		 * Its layout matches W640_NoMargin; only the progress handling differs.
		 */
		W640_NoMargin_Replay(W640_NOMARGIN_WIDTH) {
			private static final float PER_CAL_VALUE = W640_NOMARGIN_WIDTH-DEF_PROGRESS_STARTX;
            private static final float DURATION_STARTX = W640_NOMARGIN_WIDTH - DEF_DURATION_WIDTH - DEF_DURATION_RIGHTX_MARGIN;
			@Override
			public void style(CMMedia_ProgressView pView) {
				pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_bg), 0, 120 + getY(), W640_NOMARGIN_WIDTH, DEF_PROGRESS_HEIGHT);
                pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline), 0, 120 + getY(), DEF_PROGRESS_HEIGHT, DEF_PROGRESS_HEIGHT);
				pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmplayerprogress_bar_play_btn_n, R.drawable.cmplayerprogress_bar_play_btn_p), 0, 120 + getY(), DEF_PLAY_BTN_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mIV_TimeLine_Played = pView.getView().addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_bar_timeline, R.drawable.cmplayerprogress_bar_timeline_touch), DEF_PROGRESS_STARTX, 120 + getY(), 0, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 59, DURATION_STARTX, 120 + getY(), DEF_DURATION_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 25, DEF_CUR_TIME_STARTX, 120 + getY(), DEF_CUR_TIME_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), DEF_BALLON_PIC_STARTX, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, DEF_BALLON_IN_TXT_STARTX, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
				pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), DEF_PROGRESS_STARTX, 120 + getY(), PER_CAL_VALUE, DEF_PROGRESS_HEIGHT);
    			pView.getView().addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, 225, W640_NOMARGIN_WIDTH, 15);
			}						
			@Override
			public void onProgressChanged(CMMedia_ProgressView pView, float pCurrentPercentage, CMMedia pCMmedia) {
				pView.getView().moveChildView(pView.mIV_TimeLine_Played, DEF_PROGRESS_STARTX, 120+ getY(), PER_CAL_VALUE*pCurrentPercentage, DEF_PROGRESS_HEIGHT);
				pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, DEF_BALLON_PIC_STARTX + PER_CAL_VALUE*pCurrentPercentage, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, DEF_BALLON_IN_TXT_STARTX + PER_CAL_VALUE*pCurrentPercentage, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
				log("mCMMedia.getCurrentPosition_msec: " + pCMmedia.getCurrentPosition_msec());
				log("mCMMedia.getDuration_msec: " + pCMmedia.getDuration_msec());
				// Once the fraction reaches 1 and the media is no longer playing, start() is
				// called again, so playback begins anew each time it ends.
				if(pCurrentPercentage >= 1 && pCMmedia.isPlaying() == false) {
					pCMmedia.start();
				}
			}
		},
		/**
		 * A shorter 77-unit row: the bar and the touch strip start at x 77 and the play button is
		 * 78 wide. The fraction is still scaled by 540, while the touch strip is 563 wide.
		 */
		W640H77_NoMargin(W640H77_NOMARGIN_WIDTH) {
			private static final float PER_CAL_VALUE = W640_NOMARGIN_WIDTH-DEF_PROGRESS_STARTX;
			private static final float DURATION_STARTX = W640_NOMARGIN_WIDTH - DEF_DURATION_WIDTH - DEF_DURATION_RIGHTX_MARGIN;
            private static final float PROGRESS_HEIGHT = 77;
			private static final float PROGRESS_STARTX = PROGRESS_HEIGHT;
            private static final float PLAY_BTN_WIDTH = 78;
            private static final float CUR_TIME_STARTX = 110;
            private static final float CUR_TIME_WIDTH = 100;
			@Override
			public void style(CMMedia_ProgressView pView) {
				pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_bg), 0, 120 + getY(), W640_NOMARGIN_WIDTH, PROGRESS_HEIGHT);
                pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline), 0, 120 + getY(), PROGRESS_HEIGHT, PROGRESS_HEIGHT);
				pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmplayerprogress_bar_play_btn_n, R.drawable.cmplayerprogress_bar_play_btn_p), 0, 120 + getY(), PLAY_BTN_WIDTH, PROGRESS_HEIGHT);
				pView.mIV_TimeLine_Played = pView.getView().addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_bar_timeline, R.drawable.cmplayerprogress_bar_timeline_touch), PROGRESS_STARTX, 120 + getY(), 0, PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 59, DURATION_STARTX, 120 + getY(), DEF_DURATION_WIDTH, PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 25, CUR_TIME_STARTX, 120 + getY(), CUR_TIME_WIDTH, PROGRESS_HEIGHT);
				pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), DEF_BALLON_PIC_STARTX, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, DEF_BALLON_IN_TXT_STARTX, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
				pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), PROGRESS_STARTX, 120 + getY(), W640_NOMARGIN_WIDTH - PROGRESS_STARTX, PROGRESS_HEIGHT);
    			// The strip sits at getInitialHeight() - 15 = 202, the bottom of the 217-unit
    			// layout; this works because mStyle is already assigned when style() runs.
    			pView.getView().addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, pView.getInitialHeight() - 15, W640_NOMARGIN_WIDTH, 15);
			}						
			@Override
			public void onProgressChanged(CMMedia_ProgressView pView, float pCurrentPercentage, CMMedia pCMmedia) {
				pView.getView().moveChildView(pView.mIV_TimeLine_Played, PROGRESS_STARTX, 120+ getY(), PER_CAL_VALUE*pCurrentPercentage, PROGRESS_HEIGHT);
				pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, DEF_BALLON_PIC_STARTX + PER_CAL_VALUE*pCurrentPercentage, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, DEF_BALLON_IN_TXT_STARTX + PER_CAL_VALUE*pCurrentPercentage, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
			}
		},
		/**
		 * The layout is 700 wide, but every child fits within 640; the duration label sits at a
		 * fixed x of 430, the same value as 640 - 180 - 30.
		 */
		W700_WithMargin(W700_WITHMARGIN_WIDTH) {
			private static final float PER_CAL_VALUE = W640_NOMARGIN_WIDTH-DEF_PROGRESS_STARTX;
			private static final float PROGRESS_STARTX = DEF_PROGRESS_STARTX;
			private static final float BALLON_IN_TXT_STARTX = DEF_BALLON_IN_TXT_STARTX;
			private static final float BALLON_PIC_STARTX = DEF_BALLON_PIC_STARTX;
			private static final float PLAY_BTN_WIDTH = DEF_PLAY_BTN_WIDTH; 
			@Override
			public void style(CMMedia_ProgressView pView) {
				// Uses the resource-id overload of addNewImageView where the other styles wrap the
				// id in RD_Resource.
				pView.getView().addNewImageView(R.drawable.cmplayerprogress_bar_timeline_bg, 0, 120 + getY(), W640_NOMARGIN_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.getView().addNewImageView(R.drawable.cmplayerprogress_bar_timeline, 0, 120 + getY(), DEF_PROGRESS_HEIGHT, DEF_PROGRESS_HEIGHT);
				pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmplayerprogress_bar_play_btn_n, R.drawable.cmplayerprogress_bar_play_btn_p), 0, 120 + getY(), PLAY_BTN_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mIV_TimeLine_Played = pView.getView().addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_bar_timeline, R.drawable.cmplayerprogress_bar_timeline_touch), PROGRESS_STARTX, 120 + getY(), 0, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 59, 430, 120 + getY(), DEF_DURATION_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 25, DEF_CUR_TIME_STARTX, 120 + getY(), DEF_CUR_TIME_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), BALLON_PIC_STARTX, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, BALLON_IN_TXT_STARTX, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
				pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), PROGRESS_STARTX, 120 + getY(), PER_CAL_VALUE, DEF_PROGRESS_HEIGHT);
    			pView.getView().addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, 225, W640_NOMARGIN_WIDTH, 15);
			}	
			@Override
			public void onProgressChanged(CMMedia_ProgressView pView, float pCurrentPercentage, CMMedia pCMmedia) {
				pView.getView().moveChildView(pView.mIV_TimeLine_Played, PROGRESS_STARTX, 120+ getY(), PER_CAL_VALUE*pCurrentPercentage, DEF_PROGRESS_HEIGHT);
				pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, BALLON_PIC_STARTX + PER_CAL_VALUE*pCurrentPercentage, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, BALLON_IN_TXT_STARTX + PER_CAL_VALUE*pCurrentPercentage, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
			}
		},
		/**
		 * The track is 396 = 496 - 100 units, the background is 496 wide, the duration label
		 * starts at 286 = 496 - 180 - 30, and the bottom strip is 496 wide (640 - 144).
		 */
		W556_WithMargin(W556_WITHMARGIN_WIDTH) {
			private static final float PER_CAL_VALUE = 396;
			private static final float PROGRESS_STARTX = DEF_PROGRESS_STARTX;
			private static final float BALLON_IN_TXT_STARTX = DEF_BALLON_IN_TXT_STARTX;
			private static final float BALLON_PIC_STARTX = DEF_BALLON_PIC_STARTX;
			private static final float PLAY_BTN_WIDTH = 101; 
			@Override
			public void style(CMMedia_ProgressView pView) {
				pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_bg), 0, 120 + getY(), 496, DEF_PROGRESS_HEIGHT);
                pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline), 0, 120 + getY(), DEF_PROGRESS_HEIGHT, DEF_PROGRESS_HEIGHT);
				pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmplayerprogress_bar_play_btn_n, R.drawable.cmplayerprogress_bar_play_btn_p), 0, 120 + getY(), PLAY_BTN_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mIV_TimeLine_Played = pView.getView().addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_bar_timeline, R.drawable.cmplayerprogress_bar_timeline_touch), PROGRESS_STARTX, 120 + getY(), 0, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 59, 286, 120 + getY(), DEF_DURATION_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 25, DEF_CUR_TIME_STARTX, 120 + getY(), DEF_CUR_TIME_WIDTH, DEF_PROGRESS_HEIGHT);
				pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), BALLON_PIC_STARTX, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, BALLON_IN_TXT_STARTX, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
				pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), PROGRESS_STARTX, 120 + getY(), PER_CAL_VALUE, DEF_PROGRESS_HEIGHT);
    			pView.getView().addNewImageView(new RD_Resource(R.drawable.my_favorite_folder_listitem_grade), 0, 225, W640_NOMARGIN_WIDTH - 144, 15);
			}															
			@Override
			public void onProgressChanged(CMMedia_ProgressView pView, float pCurrentPercentage, CMMedia pCMmedia) {
				pView.getView().moveChildView(pView.mIV_TimeLine_Played, PROGRESS_STARTX, 120+ getY(), PER_CAL_VALUE*pCurrentPercentage, DEF_PROGRESS_HEIGHT);
				pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, BALLON_PIC_STARTX + PER_CAL_VALUE*pCurrentPercentage, 0 + getY(), DEF_BALLON_PIC_WIDTH, DEF_BALLON_PIC_HEIGHT);
				pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, BALLON_IN_TXT_STARTX + PER_CAL_VALUE*pCurrentPercentage, 10 + getY(), DEF_BALLON_IN_TXT_WIDTH, DEF_BALLON_IN_TXT_HEIGHT);
			}
		};
		/**
		 * Constant 20, so the main row spans y 140 to 240 and the balloon image spans y 20 to 144.
		 */
		private final static float getY() {return 20;}
		/**
		 * Set by each constant and read by getInitialWidth when the layout is built.
		 */
		private final int mInitialWidth;
		private CMMedia_ProgressView_Style(int pInitalWidth) {
			mInitialWidth = pInitalWidth;
		}
		/**
		 * Called once from the constructor. It must create the children and assign all seven view
		 * fields: mIV_Pause_Resume, mIV_TimeLine_Played, mTV_TimeLine_Duration, mTV_TimeLine_Text,
		 * mIV_TimeLine_OnTouch, mTV_TimeLine_Text_OnTouch and mIV_TimeLine_Touch.
		 */
		public abstract void style(CMMedia_ProgressView pView);
		/**
		 * Called from every updateProgress with the capped fraction; the shown implementations
		 * only reposition existing children and add none.
		 */
		public abstract void onProgressChanged(CMMedia_ProgressView pView, float pCurrentPercentage, CMMedia pCMmedia); 
	}	
}
