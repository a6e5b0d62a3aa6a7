/*
 * Lets the user pick a punch-in/out section of a song by dragging two arrow handles over the lyric
 * lines. The upper handle picks the first line and the lower handle the last, and the section runs
 * from the first line's start time to the last line's end time. drawASS seeds the handle and
 * scroll indices from a playback time on its first call. onTouchEvent turns drags into line
 * indices through the getLyricsDraw helpers, and onDraw paints the band, handles and lyrics and,
 * in most states, re-applies the section to the player. Absolute line indices, committed handle
 * indices and on-screen rows are kept in step: row = absolute index minus mLyricsDrawLineIndex.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioController;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.IMediaProgressChangeListener;
import com.sm1.EverySing.lib.media.MediaController;
import com.sm1.EverySing.lib.media.MediaLyricsController;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

/**
 * Uses mDrawer_LyricLines, mASSCanvas, mIsDrawedASS and mStartMilliSec from the parent, and the
 * constructor replaces the drawer with a punch-specific one.
 */
public class CMMedia_ASSView_Punch extends CMMedia_ASSView_Parent {
    
    /**
     * Delay in milliseconds before one auto-scroll step is applied while a held handle sits at the
     * edge of the visible lines.
     */
    private static final int SCROLLING_TIMER                   = 150;

    /**
     * Replaced by setControllers; the listeners set up in the constructor read this field on each
     * call, so they follow the replacement.
     */
    private com.sm1.EverySing.lib.media.MediaController mMediaController = null;
    private SingingMixstudioAudioController mAudioController   = null;
    
    /**
     * Stroke paint for the two handle lines, 1dp wide.
     */
    private Paint mPaint                                       = null;
    /**
     * Fill paint for the band drawn between the two handle lines.
     */
    private Paint mSection                                     = null;
    private int   mScrollCircleRightLeftMargin                 = 0;
    private int   mScrollCircleLeftMargin                      = 0;
    /**
     * Half the arrow bitmap's width, used as the vertical offset that centres each arrow on its
     * line and as half the height of the touch box.
     */
    private int   mScrollCircleHalfHeight                      = 0;
    private int   mScrollBarLeftMargin                         = 0;
    private int   mScrollBarTouchLeftMargin                    = 0;
    private int   mScrollBarTouchWidth                         = 0;
    private int   mScrollBarWidth                              = 0;
    private int   mScrollStroke                                = 0;
    
    private Bitmap         mScrollUpLeft                       = null; 
    private Bitmap         mScrollUpRight                      = null; 
    private Bitmap         mScrollDownLeft                     = null; 
    private Bitmap         mScrollDownRight                    = null; 

    private boolean        mIsTouchCircle1                     = false;
    private boolean        mIsTouchCircle2                     = false;
    /**
     * True when the last ACTION_DOWN missed every handle, so moves scroll the list instead of
     * moving a handle; at most one of the three touch flags is true at a time.
     */
    private boolean        mIsScrollView                       = false;
    
    private float          mCircle1DrawY                       = 0;                 //첫번째 원의 Y위치
    private float          mCircle2DrawY                       = 0;                 //두번째 원의 Y위치
    
    private int            mLyricsFirstLineIndex               = 0;                 //첫번째 화살표가 아닌 가사 스크롤 대기가 표시되는 가사 
    /**
     * Doubles as a sentinel: while it or either selected index is -1, drawASS re-seeds all indices
     * from the playback time.
     */
    private int            mLyricsDrawLineIndex                = -1;                //전체 가사기준 그리는 부분의 시작부분 
    
    private float          mDownY                              = 0;                 //가사 영역을 눌렀을때 Y 위치 
    private float          mMoveY                              = 0;                 //가사 영역을 움직였을때 누적 Y 위치  
    
    /**
     * Absolute index committed on ACTION_UP; drag offsets during ACTION_MOVE are added to it
     * rather than to the live index.
     */
    private int            mLyricsDrawCircle1Index             = 0;                 //가사 위에화살표 위치    
    /**
     * Lower-handle counterpart, also committed on ACTION_UP and used as the base for drag offsets.
     */
    private int            mLyricsDrawCircle2Index             = 0;                 //가사 아래화살표 위치
    
    private int            mScreenSelectedAboveIndex           = 0;                 //위에 화살표 선택되었을때 상대적으로 보여지는 index
    private int            mScreenSelectedUnderIndex           = 0;                 //아래 화살표 선택되었을때 상대적으로 보여지는 index

    private int            mLyricsIngAboveIndex                = -1;                //위에 화살표 선택되었을때 진짜 index
    private int            mLyricsIngUnderIndex                = -1;                //아래 화살표 선택되었을때 진짜 index
    
    /**
     * Selected indices saved at the end of each drawASS; sendAnalytics reports how far the handles
     * moved from them.
     */
    private int            mInitLyricsIngAboveIndex            = -1;
    private int            mInitLyricsIngUnderIndex            = -1;
    
    /**
     * The seek bar listener pauses playback once progress reaches this value.
     */
    private int            mDuration                           = 0;                 //선택된 구간의 duration
    
    private float          mPreY                               = 0;                 //이전 터치 이벤트의 Y 위치
    
    /**
     * Set in drawASS; the upper handle is kept in 0..mTotalMaxLine-1 and the lower one in
     * 1..mTotalMaxLine.
     */
    private int            mTotalMaxLine                       = 0;                 //가사의 전체 라인 수    
    
    private boolean        mIsDownScrolling                    = false;             //아래화살표 adb에 의한 down으로 인하여 스크롤링이 필요한지 알려주는 플래그
    private boolean        mIsUpScrolling                      = false;             //위화살표 adb에 의한 down으로 인하여 스크롤링이 필요한지 알려주는 플래그 
    
    /**
     * Non-null only while one auto-scroll step is posted, which keeps pending steps to at most
     * one.
     */
    private Runnable       mScrollingRunnable                  = null;              //adb에 의해서 down이 진행 되었을시 화면을 스크롤하기 위한 ruannable 클래스
    /**
     * Refreshed in drawASS and used to clip the section to the song's length.
     */
    private int            mSongDuration                       = 0;                 //곡의 전체 duration

    private int            mTouchPadding                       = 0;                 //화살표 터치 영역 여유값

    
    /**
     * Builds the punch drawer before anything else because it supplies the lyric top and line
     * height. It then sizes the bar and touch boxes in pixels from the screen width, loads the
     * arrow bitmaps, prepares both paints and attaches the play, seek bar and progress listeners.
     */
    public CMMedia_ASSView_Punch(Context pContext, MediaLyricsController pMediaLyricsController, MediaController pMediaController,  SingingMixstudioAudioController pSingingMixstudioAudioController) {
        super(pContext, pMediaLyricsController);
        
        mMediaController = pMediaController;                                        //mMediaController 구성
        mAudioController = pSingingMixstudioAudioController;                        //mAudioController 구성
        mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Punch(this, pMediaController);
        mDrawer_LyricLines.init(1.0f);  
        
        // Provisional lower-handle Y one line plus 8dp below the lyric top; drawASS overwrites it
        // from the selected row.
        mCircle2DrawY = mDrawer_LyricLines.getTopYofLyrics() + mDrawer_LyricLines.getLineHeight() 
                      + (int) getResources().getDimension(R.dimen.w360_8dp);
        
        DisplayMetrics lDM = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(lDM);
        int lScreenWidth = lDM.widthPixels;                                         // 해상도별 관련 수치는 pixel 단위로 계산 
        
        mScrollBarTouchLeftMargin  = (int) getResources().getDimension(R.dimen.w360_7dp);
        mScrollBarTouchWidth       = (int) getResources().getDimension(R.dimen.w360_33dp);
        // Bar spans 75% of the screen width, centred: for a 1080-pixel width it is 810 wide with a
        // left margin of 540 - 405 = 135, so the right arrows start at x 945.
        mScrollBarWidth            = Math.round(lScreenWidth * 75 / 100);
        mScrollBarLeftMargin       = Math.round(lScreenWidth / 2 - mScrollBarWidth / 2);                                 //바가 화면 가운데에 오도록 하는 왼쪽 마진
        mScrollStroke              = (int) getResources().getDimension(R.dimen.w360_1dp);
        
        mScrollUpLeft              = BitmapFactory.decodeResource(getResources(), R.drawable.sel_area_btn_up);
        mScrollUpRight             = BitmapFactory.decodeResource(getResources(), R.drawable.sel_area_btn_up);
        mScrollDownLeft            = BitmapFactory.decodeResource(getResources(), R.drawable.sel_area_btn_down);
        mScrollDownRight           = BitmapFactory.decodeResource(getResources(), R.drawable.sel_area_btn_down);

        

        // Right arrows start where the bar ends and left arrows end where it begins, so each arrow
        // sits just outside the bar.
        mScrollCircleHalfHeight = mScrollDownRight.getWidth() / 2;                                     //위, 아래 버튼의 반지름
        mScrollCircleRightLeftMargin = mScrollBarLeftMargin + mScrollBarWidth;
        mScrollCircleLeftMargin = Math.round(mScrollBarLeftMargin - mScrollDownRight.getWidth());
        // Touch boxes are widened by twice the arrow width on each side, both horizontally and
        // vertically.
        mTouchPadding = mScrollDownRight.getWidth() * 2;
        
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mScrollStroke);                                                          //그려줄 선의 굵기
        mPaint.setColor(Tool_App.getColor(getContext(), R.color.punch_in_out_scrollbar));              //그려줄 선의 색상
        
        mSection = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSection.setStyle(Paint.Style.FILL);
        mSection.setColor(Tool_App.getColor(getContext(), R.color.punch_in_out_select_rect_background));
        
        // Clearing mIsTouchCircle1 also makes the progress listener report real offsets instead of
        // 0 while paused.
        mAudioController.setOnPlayPauseClickListener(new View.OnClickListener() {                                //플레이버튼 클릭시 음악을 플레이/일시정지

            @Override
            public void onClick(View v) {
                mIsTouchCircle1 = false;
                
                if (mMediaController.isPlaying()) {
                    mMediaController.pause();
                } else {
                    // The punch point is set to the first selected line's start before every
                    // start.
                    mMediaController.setPunchMsec((int)mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex));
                    // Example: section 30000 to 45000 ms, position 45200 seeks back to 30000 and
                    // plays; position 38000 resumes at 38000.
                    if (mDrawer_LyricLines.getLineEndMsec(mLyricsIngUnderIndex) <= mMediaController.getCurrentPositionMsec()) {
                        mMediaController.seekTo((int)mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex));
                        mMediaController.start();
                    }else{
                        mMediaController.start();
                    }
                }
            }
            
        });
        
        // Seek bar progress is an offset in milliseconds from the section start, so a user drag to
        // 2500 on a section starting at 30000 seeks to 32500.
        mAudioController.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            public void onStopTrackingTouch(SeekBar pSeekBar) {
            }
            
            public void onStartTrackingTouch(SeekBar pSeekBar) {
                
            }
            
            public void onProgressChanged(SeekBar pSeekBar, int i, boolean fromUser) {
                mMediaController.setPunchMsec((int)mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex));

                // Only user drags seek; the end check below runs for every progress change, user
                // or not.
                if (fromUser) {             
                    mMediaController.seekTo((int)mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex) + i);
                }
                
                // 선택 구간의 끝에 도달하면 일시정지
                if (i >= mDuration) {

                    mMediaController.pause();
                }

            }
        });
        
        
        mMediaController.addMediaProgressChangeListener(this.new MediaProgressChangeListener());                              //현재 이 클래스에서 필요한건 이벤트 처리
        
    }
    
    /**
     * Forwards playback progress as an offset from the section start, e.g. position 31500 with a
     * start of 30000 gives 1500; while not playing and the upper-handle flag is set it reports 0.
     */
    class MediaProgressChangeListener implements IMediaProgressChangeListener {

        @Override
        public void onProgressChange(float progress, float pPositionMsec) {
            if (mMediaController.getState() == MediaController.MediaControllerState.Playing) {
                mAudioController.updateProgress(((int)pPositionMsec - (int)mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex)));

            } else if (mIsTouchCircle1) {
                // 위 화살표 선택시에는 progress가 움직이지 않음.
                mAudioController.updateProgress(0);
            } else {
                mAudioController.updateProgress(((int)pPositionMsec - (int)mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex)));
            }
        }

    }
    
    /**
     * Registers a fresh progress listener on the new media controller and points the punch drawer
     * at it, so the drawer and this view read the same player.
     */
    public void setControllers(MediaController pMediaController, MediaLyricsController pMediaLyricsController) {
        this.mMediaController = pMediaController;
        this.mMediaLyricsController   = pMediaLyricsController;

        // 컨트롤러들 갱신시, 이벤트 리스너 다시 붙임
        this.mMediaController.addMediaProgressChangeListener(this.new MediaProgressChangeListener());
        
        if (mDrawer_LyricLines != null) {
            ((CMMedia_ASSView_Drawer_LyricLines_Punch) mDrawer_LyricLines).setMediaController(this.mMediaController);
        }
    }
    
    /* (non-Javadoc)
     * @see com.sm1.EverySing.GNB00_Singing.view.lyrics.CMMedia_ASSView_Parent#drawASS(int)
     */
    @Override
    public void drawASS(int pNewMilliSec) {
        // After the parent draws, works out the usable line count and seeds the selection on the
        // first call. On every call it then refreshes the section duration, the handle Y
        // positions, the analytics baseline and the punch point.
        super.drawASS(pNewMilliSec);
        
        
        /*
         * 마지막에 빈 가사를 불러야 되어서 화면에 보여질 가사 정보 만을 읽어 드리기 위해서 사용 Line의 정보를 읽어 오기 위한 min chooise
         */
        
        mTotalMaxLine = mDrawer_LyricLines.getLineIndex(mMediaController.getDurationMsec());
        
        mSongDuration = mMediaController.getDurationMsec();
        
        if (mTotalMaxLine >= mDrawer_LyricLines.getVectorLines().size()) {
            for (int i = mDrawer_LyricLines.getVectorLines().size()-1; i >= 0; i--) {
                if (((SNLyricsLine) mDrawer_LyricLines.getVectorLines().get(i)).mText != null && ((SNLyricsLine) mDrawer_LyricLines.getVectorLines().get(i)).mText.trim().length() > 0) {
                    mTotalMaxLine = i + 1;
                    break;
                }
            }
        }
        
        // Rows shown at once, never more than the usable lines.
        int lScreenLineCount = Math.min(mDrawer_LyricLines.getStaticLineCount(),mTotalMaxLine );
        
        // Debug logging runs only when the developer-mode preference is on.
        if(Manager_Pref.CZZ_EasterEgg_DeVMode.get()){
        Log.i("PunchDebug","======================================================================");
        Log.i("PunchDebug","pNewMilliSec : " + pNewMilliSec);
        Log.i("PunchDebug","mTotalMaxLine : " + mTotalMaxLine);
        Log.i("PunchDebug","mDrawer_LyricLines.getVectorLines() : " + mDrawer_LyricLines.getVectorLines());
        Log.i("PunchDebug","lScreenLineCount : " + lScreenLineCount);

        Log.i("PunchDebug","- mLyricsDrawLineIndex : " + mLyricsDrawLineIndex);
        Log.i("PunchDebug","- mLyricsIngAboveIndex : " + mLyricsIngAboveIndex);
        Log.i("PunchDebug","- mLyricsIngUnderIndex : " + mLyricsIngUnderIndex);
        }
        // Seeding: the line at pNewMilliSec, clamped to the last usable line, becomes the upper
        // handle and the next line the lower handle. Where possible the list is scrolled so that
        // line shows as row 2.
        if (mLyricsDrawLineIndex == -1 || (mLyricsIngAboveIndex == -1 || mLyricsIngUnderIndex == -1) ) {
            int lTempIndex =  0;
            lTempIndex =  mDrawer_LyricLines.getSettingLineIndex(pNewMilliSec);
            lTempIndex  = (lTempIndex > mTotalMaxLine - 1) ? mTotalMaxLine - 1 : lTempIndex;
            if(lTempIndex < 3 ){
                mLyricsFirstLineIndex = 0;
                mScreenSelectedAboveIndex = lTempIndex;
                mScreenSelectedUnderIndex = mScreenSelectedAboveIndex + 1;
            }else if(mTotalMaxLine - lScreenLineCount < lTempIndex ){
                mLyricsFirstLineIndex = mTotalMaxLine - lScreenLineCount;
                mScreenSelectedAboveIndex = lTempIndex - mLyricsFirstLineIndex ;
                mScreenSelectedUnderIndex = lTempIndex - mLyricsFirstLineIndex  + 1;
            }else{
                mLyricsFirstLineIndex = lTempIndex -2 ;
                mScreenSelectedAboveIndex = lTempIndex - mLyricsFirstLineIndex ;
                mScreenSelectedUnderIndex = lTempIndex - mLyricsFirstLineIndex + 1;
            }
            // Committed handle indices, the scroll top and the selected indices all start from the
            // same seeded absolute lines.
            mLyricsDrawCircle1Index = mScreenSelectedAboveIndex + mLyricsFirstLineIndex;
            mLyricsDrawCircle2Index = mScreenSelectedUnderIndex + mLyricsFirstLineIndex;
            
            mLyricsDrawLineIndex = mLyricsFirstLineIndex;
            mLyricsIngAboveIndex = mScreenSelectedAboveIndex + mLyricsFirstLineIndex;
            mLyricsIngUnderIndex = mScreenSelectedUnderIndex + mLyricsFirstLineIndex;
        }
        
        if(Manager_Pref.CZZ_EasterEgg_DeVMode.get()){
        Log.i("PunchDebug","mLyricsFirstLineIndex : " + mLyricsFirstLineIndex);
        Log.i("PunchDebug","mScreenSelectedAboveIndex : " + mScreenSelectedAboveIndex);
        Log.i("PunchDebug","mScreenSelectedUnderIndex : " + mScreenSelectedUnderIndex);
        
        Log.i("PunchDebug","+ mLyricsDrawLineIndex : " + mLyricsDrawLineIndex);
        Log.i("PunchDebug","+ mLyricsIngAboveIndex : " + mLyricsIngAboveIndex);
        Log.i("PunchDebug","+ mLyricsIngUnderIndex : " + mLyricsIngUnderIndex);
        
        Log.i("PunchDebug","mLyricsDrawCircle1Index : " + mLyricsDrawCircle1Index);
        Log.i("PunchDebug","mLyricsDrawCircle2Index : " + mLyricsDrawCircle2Index);
        }
        // Runs on every call: getLyricDuration also sets the punch point, and the Y positions
        // follow the current rows.
        mDuration = getLyricDuration();
        mCircle1DrawY = getScreenDrawCirclePosition(mScreenSelectedAboveIndex);  
        mCircle2DrawY = getScreenDrawCirclePosition(mScreenSelectedUnderIndex);
        
        if(Manager_Pref.CZZ_EasterEgg_DeVMode.get()){
        
      Log.i("PunchDebug","mDuration : " + mDuration);
      Log.i("PunchDebug","mCircle1DrawY : " + mCircle1DrawY);
      Log.i("PunchDebug","mCircle2DrawY : " + mCircle2DrawY);
        }
        // The baseline is reset on each call, so sendAnalytics measures movement since the latest
        // drawASS.
        mInitLyricsIngAboveIndex = mLyricsIngAboveIndex;
        mInitLyricsIngUnderIndex = mLyricsIngUnderIndex;
        mMediaController.setPunchMsec((int)mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex));
    }
    
    /**
     * Paints only when the canvas has a size. It draws the band, four arrow bitmaps centred on the
     * two handle lines and the two lines, then the lyrics from mLyricsDrawLineIndex with the
     * selected range passed to the drawer.
     */
    @Override
    protected void onDraw(Canvas pCanvas) {
        super.onDraw(pCanvas);
        
        if ((pCanvas.getWidth() > 0) && (pCanvas.getHeight() > 0)) {
            pCanvas.drawColor(Color.TRANSPARENT);
            
            mASSCanvas.setCanvas(pCanvas);
            
            // 선택 표시줄(Bar)의 출력
            
            if (mIsTouchCircle1) {

                // After an upper-handle touch, each redraw re-applies the section: pause, push the
                // duration, seek to the start.
                pCanvas.drawRect(mScrollBarLeftMargin, mCircle1DrawY, mScrollBarLeftMargin + mScrollBarWidth,  mCircle2DrawY, mSection);
                
                pCanvas.drawBitmap(mScrollUpLeft, mScrollCircleLeftMargin, (mCircle1DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawBitmap(mScrollUpRight, mScrollCircleRightLeftMargin, (mCircle1DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawLine(mScrollBarLeftMargin, mCircle1DrawY, mScrollBarLeftMargin + mScrollBarWidth, mCircle1DrawY, mPaint); // 선을 그려랴 동그라미 사이                

                pCanvas.drawBitmap(mScrollDownLeft, mScrollCircleLeftMargin, (mCircle2DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawBitmap(mScrollDownRight, mScrollCircleRightLeftMargin, (mCircle2DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawLine(mScrollBarLeftMargin, mCircle2DrawY, mScrollBarLeftMargin + mScrollBarWidth, mCircle2DrawY, mPaint); // 선을 그려랴 동그라미 사이  

                setMediaSelectedDuration();
                
            } else if (mIsTouchCircle2) {
                
                // The three branches paint the same shapes; they differ only in when
                // setMediaSelectedDuration runs.
                pCanvas.drawRect(mScrollBarLeftMargin, mCircle1DrawY, mScrollBarLeftMargin + mScrollBarWidth,  mCircle2DrawY, mSection);

                pCanvas.drawBitmap(mScrollUpLeft, mScrollCircleLeftMargin, (mCircle1DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawBitmap(mScrollUpRight, mScrollCircleRightLeftMargin, (mCircle1DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawLine(mScrollBarLeftMargin, mCircle1DrawY, mScrollBarLeftMargin + mScrollBarWidth, mCircle1DrawY, mPaint); // 선을 그려랴 동그라미 사이                

                pCanvas.drawBitmap(mScrollDownLeft, mScrollCircleLeftMargin, (mCircle2DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawBitmap(mScrollDownRight, mScrollCircleRightLeftMargin, (mCircle2DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawLine(mScrollBarLeftMargin, mCircle2DrawY, mScrollBarLeftMargin + mScrollBarWidth, mCircle2DrawY, mPaint); // 선을 그려랴 동그라미 사이   

                setMediaSelectedDuration();
            } else {

                pCanvas.drawRect(mScrollBarLeftMargin, mCircle1DrawY, mScrollBarLeftMargin + mScrollBarWidth,  mCircle2DrawY, mSection);
                pCanvas.drawBitmap(mScrollUpLeft, mScrollCircleLeftMargin, (mCircle1DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawBitmap(mScrollUpRight, mScrollCircleRightLeftMargin, (mCircle1DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawLine(mScrollBarLeftMargin, mCircle1DrawY, mScrollBarLeftMargin + mScrollBarWidth, mCircle1DrawY, mPaint); // 선을 그려랴 동그라미 사이                
                                   
                pCanvas.drawBitmap(mScrollDownLeft, mScrollCircleLeftMargin, (mCircle2DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawBitmap(mScrollDownRight, mScrollCircleRightLeftMargin, (mCircle2DrawY - mScrollCircleHalfHeight), null);// 동그라미 그리기
                pCanvas.drawLine(mScrollBarLeftMargin, mCircle2DrawY, mScrollBarLeftMargin + mScrollBarWidth, mCircle2DrawY, mPaint); // 선을 그려랴 동그라미 사이
                
                // While the list is being scrolled the player is left alone, unless the parent's
                // start time has reached the song's duration.
                if(!mIsScrollView || mStartMilliSec >= mMediaController.getDurationMsec()) {
                    setMediaSelectedDuration();
                }

            }
            
            // The drawer's return value is kept for isDrawedASS.
            mIsDrawedASS = mDrawer_LyricLines.draw(mLyricsDrawLineIndex, mLyricsIngAboveIndex, mLyricsIngUnderIndex, true);    //가사출력
            
        }
        
    }
    
    /**
     * Pauses, clips the section to the song length and, if the result is non-negative, pushes it
     * to the audio controller and seeks to the section start.
     */
    private void setMediaSelectedDuration() {
        mMediaController.pause();
        // A negative lyric span falls back to the time left in the song from the first line's
        // start.
        if (getLyricDuration() < 0) {
            mDuration = (int) (mSongDuration - mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex));   //없는 라인을 참조했을때 현재 라인부터 곡 끝까지의 duration
        } else if ((mSongDuration - mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex)) < 0) {        //계산한 값이 - 가되면 비디오 사이즈를 넘어 섰을때 
            mDuration = getLyricDuration();
        } else {
            // Otherwise the shorter wins: start 60000, lyric end 75000, song 70000 gives
            // min(15000, 10000) = 10000.
            mDuration = (int) Math.min(getLyricDuration(), mSongDuration - mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex));
        }
        if (mDuration >= 0) {
            mAudioController.setDurationTime(mDuration);
            mMediaController.seekTo((int)mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex));
        }
    }
    
    /**
     * Every event is consumed and followed by invalidate. ACTION_DOWN picks the mode and
     * ACTION_MOVE updates mMoveY. The chosen mode then recomputes indices and handle positions for
     * the same action, which is how ACTION_UP commits them through the helpers.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int lAction  = event.getAction();
        switch (lAction) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mMoveY = mDownY;
                mPreY = mDownY;
                // Hit boxes are tested in order: the upper line's left box, its right box, then
                // the lower line's two boxes, so the upper line wins where boxes overlap. The left
                // box starts at a fixed 7dp margin and the right one at the right arrows' x, both
                // 33dp wide before padding, and each spans the line Y plus or minus half an arrow
                // width plus padding.
                if ((mScrollBarTouchLeftMargin < (event.getX() + mTouchPadding)) && (event.getX() < (mScrollBarTouchLeftMargin + mScrollBarTouchWidth + mTouchPadding)) && (((mCircle1DrawY - mScrollCircleHalfHeight) - mTouchPadding) < event.getY()) && (event.getY() < ((mCircle1DrawY + mScrollCircleHalfHeight) + mTouchPadding))) {
                    mIsTouchCircle1 = true;
                    mIsTouchCircle2 = false;
                    mIsScrollView = false;
                } else if ((mScrollCircleRightLeftMargin < (event.getX() + mTouchPadding)) && (event.getX() < (mScrollCircleRightLeftMargin + mScrollBarTouchWidth + mTouchPadding)) && (((mCircle1DrawY - mScrollCircleHalfHeight) - mTouchPadding) < event.getY()) && (event.getY() < ((mCircle1DrawY + mScrollCircleHalfHeight) + mTouchPadding))) {
                    mIsTouchCircle1 = true;
                    mIsTouchCircle2 = false;
                    mIsScrollView = false;
                } else if ((mScrollBarTouchLeftMargin < (event.getX() + mTouchPadding)) && (event.getX() < (mScrollBarTouchLeftMargin + mScrollBarTouchWidth + mTouchPadding)) && (((mCircle2DrawY - mScrollCircleHalfHeight) - mTouchPadding) < event.getY()) && (event.getY() < ((mCircle2DrawY + mScrollCircleHalfHeight) + mTouchPadding))) {
                    mIsTouchCircle2 = true;
                    mIsTouchCircle1 = false;
                    mIsScrollView = false;
                } else if ((mScrollCircleRightLeftMargin < (event.getX() + mTouchPadding)) && (event.getX() < (mScrollCircleRightLeftMargin + mScrollBarTouchWidth + mTouchPadding)) && (((mCircle2DrawY - mScrollCircleHalfHeight) - mTouchPadding) < event.getY()) && (event.getY() < ((mCircle2DrawY + mScrollCircleHalfHeight) + mTouchPadding))) {
                    mIsTouchCircle2 = true;
                    mIsTouchCircle1 = false;
                    mIsScrollView = false;
                } else {
                    mIsTouchCircle1 = false;
                    mIsTouchCircle2 = false;
                    mIsScrollView = true;
                }                
                break;
                
            case MotionEvent.ACTION_MOVE: 
                // mMoveY adds each step's delta instead of copying the finger Y, so offsets added
                // by the auto-scroll runnable stay in it and carry the drag one line further.
                mMoveY = mMoveY + event.getY() - mPreY; 
                mPreY = event.getY();
                break;
                
            case MotionEvent.ACTION_UP: 
                break;                
        }
        
        if (mIsScrollView) {                                                        // 가사 글자 클릭시 가사 선택 이동 시작 기준 화살표 선택 

            // List scroll: the handles keep their committed absolute lines, and only their rows
            // and Y positions change as the top line moves.
            mLyricsDrawLineIndex =  getLyricsDrawLyricsMsec(lAction, false, false);
            mScreenSelectedAboveIndex = mLyricsDrawCircle1Index - mLyricsDrawLineIndex;
            mScreenSelectedUnderIndex = mLyricsDrawCircle2Index - mLyricsDrawLineIndex;

            mCircle1DrawY = getScreenDrawCirclePosition(mScreenSelectedAboveIndex);
            mCircle2DrawY = getScreenDrawCirclePosition(mScreenSelectedUnderIndex);
            
        } else {

            // The flags are copied so this event uses any step set by the runnable, then cleared
            // below so each posted step is used only once.
            boolean lIsUpSctolling = mIsUpScrolling;
            boolean lIsDownSctolling = mIsDownScrolling;
            if (mIsTouchCircle1) {                                                  //선택한 쪽이 위(mCircle1DrawY) 라면                      
                // The finger Y is shown only until the indices are snapped back to rows below.
                mCircle1DrawY = event.getY();
                mLyricsIngAboveIndex = getLyricsDrawCirCle1Index(lAction, mLyricsIngAboveIndex, lIsUpSctolling, lIsDownSctolling);
                mLyricsIngUnderIndex = getLyricsDrawCirCle2Index(lAction, mLyricsIngUnderIndex, lIsUpSctolling, lIsDownSctolling);
                
                // Keeps the lower handle at least one line below the upper one; at the end of the
                // lyrics both are pushed back, so lower = mTotalMaxLine and upper is one less.
                if (mLyricsIngUnderIndex <= mLyricsIngAboveIndex) {
                    mLyricsIngUnderIndex = mLyricsIngAboveIndex + 1;
                    if (mTotalMaxLine < mLyricsIngUnderIndex) {
                        mLyricsIngUnderIndex = mTotalMaxLine;
                        mLyricsIngAboveIndex = mLyricsIngUnderIndex - 1;
                    }
                }
                
                mLyricsDrawLineIndex = getLyricsDrawLyricsMsec(lAction, lIsUpSctolling, lIsDownSctolling);
                
                mScreenSelectedAboveIndex = mLyricsIngAboveIndex - mLyricsDrawLineIndex; 
                mCircle1DrawY = getScreenDrawCirclePosition(mScreenSelectedAboveIndex);
                mScreenSelectedUnderIndex = mLyricsIngUnderIndex - mLyricsDrawLineIndex; 
                mCircle2DrawY = getScreenDrawCirclePosition(mScreenSelectedUnderIndex);
            } else if (mIsTouchCircle2) {                                           //아래원이 눌린상태일때
                mCircle2DrawY = event.getY();
                mLyricsIngUnderIndex = getLyricsDrawCirCle2Index(lAction, mLyricsIngUnderIndex, lIsUpSctolling, lIsDownSctolling);                     //현재 선택된 자식 라인 index을 가져옴.
                mLyricsIngAboveIndex = getLyricsDrawCirCle1Index(lAction, mLyricsIngAboveIndex, lIsUpSctolling, lIsDownSctolling);                     //현재 선택된 자식 라인 index을 가져옴.
                mLyricsDrawLineIndex = getLyricsDrawLyricsMsec(lAction, lIsUpSctolling, lIsDownSctolling);
                // Mirror rule for the lower handle: the upper one goes one line above it, floored
                // at 0, with the lower one then at 1.
                if (mLyricsIngUnderIndex <= mLyricsIngAboveIndex) {
                    mLyricsIngAboveIndex = mLyricsIngUnderIndex - 1;
                    if (mLyricsIngAboveIndex < 0) {
                        mLyricsIngAboveIndex = 0;
                        mLyricsIngUnderIndex = mLyricsIngAboveIndex + 1;
                        
                    }
                }
                mScreenSelectedUnderIndex = mLyricsIngUnderIndex - mLyricsDrawLineIndex;
                mCircle2DrawY = getScreenDrawCirclePosition(mScreenSelectedUnderIndex);
                mScreenSelectedAboveIndex = mLyricsIngAboveIndex - mLyricsDrawLineIndex;
                mCircle1DrawY = getScreenDrawCirclePosition(mScreenSelectedAboveIndex);
            }
            
            // 화살표가 화면 끝에 닿으면 일정 시간 후 한 줄씩 자동 스크롤
            if (lIsUpSctolling) {
                mIsUpScrolling = false;
            }
            
            if (lIsDownSctolling) {
                mIsDownScrolling = false;
            }
            
            // Posts at most one step. After SCROLLING_TIMER ms it moves mMoveY by one line pitch
            // and sets the matching flag, which the next touch event reads to move the list top
            // and the held handle by one line. The runnable itself does not redraw.
            if ((isDownScrolling() == true || isUpScrolling() == true) && mScrollingRunnable == null) {
                mScrollingRunnable = new Runnable() {
                    
                    @Override
                    public void run() {
                        if(isDownScrolling()) {
                            // A down step adds one line height plus one top margin to mMoveY,
                            // while an up step subtracts one height plus one margin.
                            mMoveY += mDrawer_LyricLines.getLineHeight() + mDrawer_LyricLines.getLineTopMargin();
                            mIsDownScrolling = true;
                            mIsUpScrolling = false;
                        }
                        else if(isUpScrolling()) {
                            mMoveY -= (mDrawer_LyricLines.getLineHeight() + mDrawer_LyricLines.getLineTopMargin());
                            mIsUpScrolling = true;
                            mIsDownScrolling = false;
                        }
                        
                        mScrollingRunnable = null;
                    }
                };
                
                Tool_App.postDelayed(mScrollingRunnable, SCROLLING_TIMER);
            }      
        }
        
        this.invalidate();
        
        return true;
    }        
    
    /**
     * Gives the upper handle's absolute line for one action. ACTION_DOWN returns the committed
     * index and ACTION_UP commits the passed index. ACTION_MOVE derives the line from the drag
     * distance when the upper handle is held, clamped to 0..mTotalMaxLine-1.
     */
    private int getLyricsDrawCirCle1Index(int pAction, int pLyricsIngUnderIndex, boolean isUpScrolling, boolean isDownScrolling) {
        
        switch (pAction) {
            case MotionEvent.ACTION_DOWN: {
                
                return mLyricsDrawCircle1Index;
            }
            case MotionEvent.ACTION_UP: {
                mLyricsDrawCircle1Index = pLyricsIngUnderIndex;
                
                return mLyricsDrawCircle1Index;
            }
            
            case MotionEvent.ACTION_MOVE: {
                int lReValue = pLyricsIngUnderIndex;
                
                // A passed index not above the lower handle is stepped one line up, floored at 0.
                if (pLyricsIngUnderIndex >= mLyricsIngUnderIndex) {
                    return (pLyricsIngUnderIndex>0)?pLyricsIngUnderIndex-1:0;
                }
                
                // Unless the upper handle is held or an up step is pending, the current upper
                // index is returned unchanged.
                if (mIsTouchCircle1 || isUpScrolling) {
                    
                } else {
                    return mLyricsIngAboveIndex;
                }
                
                // While the lower handle is held, an up step keeps the passed index.
                if (mIsTouchCircle2) {
                    
                } else {
                    // Drag distance, truncated to whole pixels, over the line pitch is added to
                    // the committed index: committed 5, drag -120 px, pitch 60 gives 3. The
                    // half-line round-up below can only apply to downward drags, since a negative
                    // quotient never has a fractional part above 0.5.
                    float lLyricsDrawLyricsMsec = (((long)(mMoveY - mDownY))/(mDrawer_LyricLines.getLineHeight() + mDrawer_LyricLines.getLineTopMargin())) ;
                    
                    pLyricsIngUnderIndex = (int)lLyricsDrawLyricsMsec;
                    pLyricsIngUnderIndex = mLyricsDrawCircle1Index + pLyricsIngUnderIndex;
                    
                    if(lLyricsDrawLyricsMsec - (int)lLyricsDrawLyricsMsec > 0.5f) {
                        pLyricsIngUnderIndex++;
                    }
                    lReValue = pLyricsIngUnderIndex;
                }
                
                // Clamp to 0..mTotalMaxLine-1, e.g. 45 with 40 usable lines becomes 39.
                if(lReValue <= 0) {
                    lReValue = 0;
                } else if(lReValue+1 >= mTotalMaxLine) { //음원의 최대 라인
                    
                    lReValue = mTotalMaxLine-1;
                }

                return lReValue;
                
            }
            
            default:
                return mLyricsDrawCircle1Index;
        }    
    }
    
    /**
     * Counterpart for the lower handle with the range 1..mTotalMaxLine; DOWN and UP behave the
     * same way against mLyricsDrawCircle2Index.
     */
    private int getLyricsDrawCirCle2Index(int pAction, int pLyricsIngAboveIndex, boolean isUpScrolling, boolean isDownScrolling) {
        
        switch (pAction) {
            case MotionEvent.ACTION_DOWN: {
                
                return mLyricsDrawCircle2Index;
            }
            case MotionEvent.ACTION_UP: {
                mLyricsDrawCircle2Index = pLyricsIngAboveIndex;
                
                return mLyricsDrawCircle2Index;
            }
            
            case MotionEvent.ACTION_MOVE: {
                int lReValue = pLyricsIngAboveIndex;
                
                // A passed index at or before the upper handle's line is moved one line below it,
                // capped at mTotalMaxLine.
                if (pLyricsIngAboveIndex <= mLyricsIngAboveIndex) {
                    return (pLyricsIngAboveIndex<mTotalMaxLine)?pLyricsIngAboveIndex+1:mTotalMaxLine;
                }
                
                // Unless the lower handle is held or a down step is pending, the current lower
                // index is kept.
                if (mIsTouchCircle2 || isDownScrolling) {
                    
                } else {
                    return mLyricsIngUnderIndex;
                }
                
                // While the upper handle is held, a down step keeps the passed index.
                if (mIsTouchCircle1) {
                    
                } else {
                    // Same line-pitch offset as for the upper handle, added to the committed lower
                    // index.
                    float lLyricsDrawLyricsMsec = ((long)(mMoveY - mDownY))/(mDrawer_LyricLines.getLineHeight() + mDrawer_LyricLines.getLineTopMargin()) ;
                    
                    pLyricsIngAboveIndex = (int)lLyricsDrawLyricsMsec;
                    pLyricsIngAboveIndex = mLyricsDrawCircle2Index + pLyricsIngAboveIndex;
                    
                    if(lLyricsDrawLyricsMsec - (int)lLyricsDrawLyricsMsec > 0.5f) {
                        pLyricsIngAboveIndex++;
                    }
                    lReValue = pLyricsIngAboveIndex;
                }
                
                //음원 최대 라인을 넘지 않게
                if(lReValue > mTotalMaxLine) {
                    lReValue = mTotalMaxLine;
                }
                
                if((lReValue-1) <= 0) {
                    lReValue = 1;
                }
                return lReValue;
                
            }
            
            default:
                return mLyricsDrawCircle2Index;
        }    
    }
    
    /**
     * Sets the punch point to the section start as a side effect, then returns the last line's end
     * minus the first line's start: start 30000, end 45500 gives 15500. setMediaSelectedDuration
     * treats a negative result separately.
     */
    public int getLyricDuration() {
        mMediaController.setPunchMsec((int)mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex));
        return (int) (mDrawer_LyricLines.getLineEndMsec(mLyricsIngUnderIndex) - mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex));    //선택된 라인 구간의 duration 을 리턴해줌.
    }
    
    private float getScreenDrawCirclePosition(int pScreenLineCount) {          //화면에 보여질 화살표 위치를 리턴.
        // Lyric top plus row times pitch, lifted 2dp when ruby text exists and 8dp otherwise: top
        // 100, pitch 60, row 3 gives 280 before the lift.
        float lValue = mDrawer_LyricLines.getTopYofLyrics() + (pScreenLineCount * (mDrawer_LyricLines.getLineHeight() + mDrawer_LyricLines.getLineTopMargin()));
        
        if (isRubyExist()) {        //발음이 있는지 체크하여 원의 위치를 이동.
            lValue = lValue - getResources().getDimension(R.dimen.w360_2dp); 
        } else {
            lValue = lValue - getResources().getDimension(R.dimen.w360_8dp);  
        }
        
        return lValue;
    }
    
    /**
     * Gives the absolute index of the top drawn line for an action. ACTION_DOWN and unlisted
     * actions return the committed top, and ACTION_UP commits the current drawn top.
     */
    private int getLyricsDrawLyricsMsec(int pAction, boolean isUpScrolling, boolean isDownScrolling) {
        
        switch (pAction) {
            case MotionEvent.ACTION_DOWN:
                return mLyricsFirstLineIndex;
                
            case MotionEvent.ACTION_MOVE:
                if (mIsScrollView) {
                    // A finger moved above its down point gives a positive count and shows later
                    // lines.
                    int lReValue = (int) (((long)(mDownY - mMoveY)) / (mDrawer_LyricLines.getLineHeight() + mDrawer_LyricLines.getLineTopMargin()));  //스크롤되어진 화면의 라인 수
                    
                    if ((mLyricsFirstLineIndex + lReValue) < 0) { //음원최소 라인
                        return 0;
                    }
                    
                    // Highest top for this path: 40 lines and a line count of 7 give 34, so tops
                    // up to 33 are accepted here.
                    int lTotalLines = mTotalMaxLine - (mDrawer_LyricLines.getLineCount() - 1);  //음원라인 화면 사이즈를 뺀 라인수 
                    if(lTotalLines >= 0 && mLyricsFirstLineIndex + lReValue < lTotalLines) { //음원라인 화면 사이즈를 뺀 라인수 넘지않게
                        return (mLyricsFirstLineIndex + lReValue);
                    }
                    // Out of range, the last drawn index is kept and the base index is left as
                    // it is until the drag ends.
                    return mLyricsDrawLineIndex;
                } else if(isDownScrolling) {
                    // A down step moves the top one line, at most to mTotalMaxLine minus (line
                    // count - 1).
                    int lScreenLineCount = mTotalMaxLine - (mDrawer_LyricLines.getLineCount() - 1);  //전체 라인수 빼기 화면에 보여질 라인수.
                    if (mLyricsDrawLineIndex < lScreenLineCount ) {
                        return mLyricsDrawLineIndex + 1;
                    } else {
                        return lScreenLineCount; 
                    }
                } else if(isUpScrolling) { // 화살표 선택시 스크롤
                    // An up step moves the top one line, floored at 0.
                    if( mLyricsDrawLineIndex > 0) {        //0보다 작아 지지않게
                        return mLyricsDrawLineIndex - 1;
                    } else {
                        return 0;
                    }
                } else {
                    return mLyricsDrawLineIndex; // 스크롤하지 않을 때는 현재 위치 유지
                }
                
            // The scrolled top is committed so the next drag starts from it.
            case MotionEvent.ACTION_UP:
                mLyricsFirstLineIndex = mLyricsDrawLineIndex;
                return mLyricsFirstLineIndex;
                
        }
        return mLyricsFirstLineIndex;
    }

    /**
     * Returns the drawer result stored by the last onDraw.
     */
    @Override
    public boolean isDrawedASS() {
        return mIsDrawedASS;
    }
    
    /**
     * Alignment is handed to the drawer.
     */
    @Override
    public void setAlignment(Paint.Align pAlign) {
        mDrawer_LyricLines.setAlign(pAlign);
    }
    
    @Override
    public ASSCanvas getCanvas() {
        return mASSCanvas;
    }

    /**
     * Start time of the first selected line in milliseconds, cast to int.
     */
    public int getLyricStartMsec() {
        
        return (int) mDrawer_LyricLines.getLineStartMsec(mLyricsIngAboveIndex);
    }

    /**
     * Absolute index of the upper handle's line; getSecondLyricIndex gives the lower one.
     */
    public int getFirstLyricIndex() {
        
        return mLyricsIngAboveIndex;
    }

    public int getSecondLyricIndex() {
        
        return mLyricsIngUnderIndex;
    }

    /**
     * End time of the last selected line in milliseconds, cast to int.
     */
    public int getLyricEndMsec() {

        return (int) mDrawer_LyricLines.getLineEndMsec(mLyricsIngUnderIndex);
    }
    
    /**
     * Usable line count from drawASS; 0 before the first drawASS.
     */
    public int getMaxLine() {
        
        return mTotalMaxLine;
    }
    
    /**
     * Sends each handle's signed line change from the baseline saved in drawASS, e.g. an upper
     * handle moved from 4 to 6 sends 2.
     */
    public void sendAnalytics() {
        Manager_Analytics.sendEvent("sing", "punch_in_out_edit", "up_line_edit", (long) (mLyricsIngAboveIndex - mInitLyricsIngAboveIndex));
        Manager_Analytics.sendEvent("sing", "punch_in_out_edit", "down_line_edit", (long) (mLyricsIngUnderIndex - mInitLyricsIngUnderIndex));
    }
    
    /**
     * True when a held handle has reached the bottom of the visible lines: with top 10 and a line
     * count of 7, the lower handle at 17 or beyond, or the upper handle at 16 or beyond.
     */
    private boolean isDownScrolling() {
      int lLastIndex = mDrawer_LyricLines.getLineCount();
      if((mLyricsDrawLineIndex + lLastIndex) <= mLyricsIngUnderIndex && mIsTouchCircle2) {
          return true;
      }
      else if((mLyricsDrawLineIndex + lLastIndex-1) <= mLyricsIngAboveIndex && mIsTouchCircle1) {
          return true;

        }
      return false;
    }
    
    /**
     * True when a held handle has reached the top: the upper handle at or above the top line, or
     * the lower handle at or above the second visible line.
     */
    private boolean isUpScrolling() {
      if(mLyricsDrawLineIndex>=mLyricsIngAboveIndex && mIsTouchCircle1) {
          return true;
      }
      else if((mLyricsDrawLineIndex+1) >= mLyricsIngUnderIndex && mIsTouchCircle2) {
          return true;
        }

      return false;
    }
}
