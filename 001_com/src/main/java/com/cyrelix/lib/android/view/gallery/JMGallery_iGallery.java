/*
 * Shows a row of cached bitmaps as a horizontal carousel: the middle item lies flat at full size,
 * and items beside it are shifted, shrunk and turned about the Y axis. Touch events go to a
 * GestureDetector. Scrolls set moveX directly, taps and flings choose a new mCenterViewIDX, and on
 * release a centering thread animates moveX toward that index. Each moveX change runs recalculate
 * on a worker thread, which finds the center item, sets each item's position, size and rotation,
 * then posts a redraw. The two thread fields double as busy flags that gate new work.
 */
package com.cyrelix.lib.android.view.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMTable;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class JMGallery_iGallery extends View {

	/** 쓰레드 풀 큐 */
	public ArrayBlockingQueue<Runnable> mBlockingQueue = null;
	/** 이미지 로드 쓰레드 */
	public ThreadPoolExecutor mThreadPool_BitmapLoad = null;
	/** 현재 중앙 이미지 너비 px */
	public int mCenterImageWidth = 250;
	/** 현재 중앙 이미지 높이 px */
	public int mCenterImageHeight = 250;
	/** 현재 중앙에 있는 이미지의 배열 인덱스 */
	public int mCenterViewIDX = 0;
	/** 갤러리에 표시할 비트맵 배열 */
	public JMGalleryBitmap_Cache[] mBitmapArray = new JMGalleryBitmap_Cache[0];
	/* 이미지 로딩시 표시할 아이콘 비트맵 */
	public Bitmap mJMView_IGallery_Loading = null;

	/* 좌표값 계산 쓰레드 */
	public Thread mCalculatingThread = null;
	/* 좌표값 계산 액션용 세마포어 */
	public Semaphore mCalculatingSemaphore = new Semaphore(1);
	/* 클릭 제스쳐 */
	public GestureDetector mGestureDetector;
	
	/** 터치 시작 시점의 X 이동값 */
	public float mTouchMoveX = 0f;
	/** 터치 시작 X 좌표값 */
	public float mTouchStartX = 0f;
	/** X 이동값 */
	public float moveX;
	
	//==================================================================================================================================
	// 생성자
	//==================================================================================================================================
	public JMGallery_iGallery(Context context) {
		super(context);
		this.init();
	}

	public JMGallery_iGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}
	
	//==================================================================================================================================
	// 초기화
	//==================================================================================================================================
	/** 초기화 */
	public void init() {
		JMLog.lib("init: "+(getContext() instanceof Activity));
		// 스레드 풀 초기화
		mBlockingQueue	= new ArrayBlockingQueue<Runnable>(100, false);
		// Two core threads and up to five in all, with extra threads ending after 20 idle seconds.
		// With a bounded queue of 100, threads beyond the core two are only created once that
		// queue is full.
		mThreadPool_BitmapLoad = new ThreadPoolExecutor(2, 5, 20, TimeUnit.SECONDS, mBlockingQueue);
		
		// 클릭 제스쳐
		mGestureDetector = new GestureDetector(getContext(), new GalleryGestureDetector());
		
		// The system info icon is decoded once as the loading placeholder handed out by
		// getLoadingBitmap.
		mJMView_IGallery_Loading = BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_dialog_info);
	}

	//==================================================================================================================================
	// 내부 콜백
	//==================================================================================================================================
	/** 윈도우가 해제될 때 */
	@Override
	public void onDetachedFromWindow() {
		JMLog.lib("onDetachedFromWindow");
		mJMView_IGallery_Loading.recycle();
		recycleBitmaps();
		super.onDetachedFromWindow();
	}
	/** 그리기  */
	@Override
	public void onDraw(Canvas canvas) {
		int i = 0;
		
		// Items left of center are painted in ascending order, then the rest from the last index
		// down to the center, so the center item is painted last and lies on top.
		for (i = 0;i < mCenterViewIDX;i++) {
			mBitmapArray[i].draw(canvas);
		}
		for (i = mBitmapArray.length-1;i >= mCenterViewIDX;i--) {
			mBitmapArray[i].draw(canvas);
		}
		
		super.onDraw(canvas);
	}
	/** 레이아웃 변화시 재계산 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		// Positions are rebuilt after every layout pass.
		recalculate();
	}
	/** 터치 처리 이벤트 제스쳐 처리 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// The detector sees each event first, so a tap or fling has already changed mCenterViewIDX
		// before ACTION_UP below starts the centering animation.
		mGestureDetector.onTouchEvent(event);
		
		
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				// A touch stops the running centering animation before the drag starts.
				if (mCenteringThread != null) {
					mCenteringThread.interrupt();
					mCenteringThread = null;
				}
				// Saves the offset at drag start; onScroll adds the total finger travel since the
				// down event to it, instead of accumulating per-event deltas.
				mTouchMoveX = moveX;
				
				break;
			case MotionEvent.ACTION_UP:
				
				startGravity();
				
				break;
		}
		
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

/*=======================================================================================================================================================================================================================================================================================
	 인터페이스
 =======================================================================================================================================================================================================================================================================================*/
	/** bitmap 리소스 설정 */
	public void setBitmaps(String galleryName, JMTable<String, String> nameTbl) {
		JMLog.lib("setBitmap : "+galleryName+", "+nameTbl.size());
		
		recycleBitmaps(); //리사이클링
		// The array gets one slot per entry in nameTbl; galleryName is only logged.
		mBitmapArray = new JMGalleryBitmap_Cache[nameTbl.size()]; // 크기 재설정
	}
	/** 로딩 이미지 비트맵 확인 */
	public Bitmap getLoadingBitmap() {
		return mJMView_IGallery_Loading;
	}

	/** 모든 비트맵을 리사이클화 한다 */
	private void recycleBitmaps() {
		// After recycling, an empty array replaces the old one, so the loops in onDraw and
		// recalculate do nothing until a new array is set.
		for (int i = 0;i < mBitmapArray.length; i++) {
			mBitmapArray[i].recycle();
		}
		mBitmapArray = new JMGalleryBitmap_Cache[0];
	}
	
	/** 계산 쓰레드 동작 */
	public void recalculate() {
		
		// A running pass drops new requests instead of queuing them; setMoveX checks the same
		// field, so moveX is not changed in the middle of a pass.
		if(mCalculatingThread != null)
			return;
			
		mCalculatingThread = new Thread(new Runnable() {
			@Override
			public void run() {
				int i = 0;
				float val = 0;
				
				// 가운데에 있는 이미지를 찾는다
				for (i = 0;i < mBitmapArray.length;i++) {
					// val is the item's offset from center in center-widths, with items half a
					// width apart. With width 250 and moveX -500, item 4 gives 0 and item 3 gives
					// -0.5. The first item inside ±0.2 wins; if none is, the previous center is
					// kept.
					val = (moveX + i*0.5f*mCenterImageWidth) / mCenterImageWidth;
					if (val > -0.2f && val < 0.2f) {
						mCenterViewIDX = i;
						break;
					}
				}
				
				// 화면에 표시할 비트맵 설정
				for (i = 0;i < mBitmapArray.length;i++) {
					
					// 위치 계산
					if (i > mCenterViewIDX-5 && i < mCenterViewIDX+5) {
						
						mBitmapArray[i].setDrawMode(JMGalleryBitmap_Cache.DrawMode.Draw);
						
						val = (moveX + i*0.5f*mCenterImageWidth) / mCenterImageWidth;
						// There are three bands: inside 0.2 the item is flat and full size; beyond
						// 0.4 it has a fixed 60° tilt and 80% size; in between the two are
						// blended.
						if (val > -POSITION_INNER && val < POSITION_INNER) {
							// 가운데 위치 계산
							mBitmapArray[i].setPosition(val*mCenterImageWidth, 0);
							mBitmapArray[i].setDegreeByCenterY(0);
							mBitmapArray[i].setSize(mCenterImageWidth, mCenterImageHeight);
							
						} else if (val < -POSITION_OUTER || val > POSITION_OUTER) {
							// 바깥쪽 위치 계산
							if (val > 0) {
								// Distance past the outer edge is scaled by 0.35, so far items
								// bunch up. With width 250 and val 1.0 this gives 100 +
								// 0.6*250*0.35 = 152.5.
								mBitmapArray[i].setPosition(POSITION_OUTER*mCenterImageWidth + (val-POSITION_OUTER)*mCenterImageWidth*POSITION_DIFFERENCE_FOR_OUTER, 0);
								mBitmapArray[i].setDegreeByCenterY(-60);
							} else {
								mBitmapArray[i].setPosition(-POSITION_OUTER*mCenterImageWidth + (val+POSITION_OUTER)*mCenterImageWidth*POSITION_DIFFERENCE_FOR_OUTER, 0);
								mBitmapArray[i].setDegreeByCenterY(60);
							}
							mBitmapArray[i].setSize(mCenterImageWidth*0.8f, mCenterImageHeight * 0.8f);
							
						} else {
							// 중앙->바깥쪽 변화시 위치와 사이즈 계산 (코사인 곡선)
							double angle = Math.abs(val) - POSITION_INNER;
							// angle runs from 0 to 0.2, so the cosine argument runs from 0.3 to
							// about 2.5 and curve falls from about 0.978 to 0.100. perspective
							// then goes from about -0.04 to -0.99: the scale from 0.99 to 0.80 and
							// the tilt from about 2.6° to 59.4°, which meets the outer band's 80%
							// and 60°.
							float curve = ((float)Math.cos((float)(angle * Math.PI / (POSITION_OUTER - POSITION_INNER)) * 0.7f + 0.3f) - 1.0f) / 2.0f + 1.0f;
							
							//perspective값 (크기, 회전에 사용)
							float perspective = curve * curve - 1.0f;
							
							// 위치 설정
							mBitmapArray[i].setPosition(mCenterImageWidth*val, 0);
							float scale = (perspective+5)/5;
							mBitmapArray[i].setSize(mCenterImageWidth*scale, mCenterImageHeight*scale);
							
							// 회전값 계산
							if (val > 0) {
								mBitmapArray[i].setDegreeByCenterY(perspective*60);
							} else {
								mBitmapArray[i].setDegreeByCenterY(perspective*-60);
							}
						}
					}
					
					//좌표값이 설정된 비트맵은 draw하도록 설정함
					mBitmapArray[i].calculateDraw();
				}
				
				//각 비트맵을 무효화한다
				for (i = 0;i < mBitmapArray.length;i++) {
					mBitmapArray[i].invalidate();
				}
				// The flag is cleared before the redraw so that the next move can start a pass;
				// postInvalidate is the View call meant for use off the UI thread.
				mCalculatingThread = null;
				
				//화면을 다시 그리도록 postInvalidate실행
				postInvalidate();
			}
		});
		mCalculatingThread.start();
	}
	
	/** 세팅된 이동좌표대로 이동한다 */
	public void setMoveX(float moveX) {
		//좌표를 아직 설정하지 못한경우 넘어간다
		if(mCalculatingThread != null)
			return;
		
		this.moveX = moveX;
		recalculate();
	}

	/** 이동값이 설정된 좌표대로 이동하도록 하는 쓰레드 */
	public Thread mCenteringThread = null;
	/** 중앙 이동 애니메이션 프레임 수 */
	public int mGravity_Count = 25;
	/**
	 * Frame counter and the start and end offsets of the current centering animation.
	 */
	public int mGravity_Index = 0;
	public float mGravity_StartX = 0f;
	public float mGravity_DestX = 0f;
	/** 끌어당기듯 인덱스를 가운데로 가져다 놓는 쓰레드 생성 */
	private void startGravity() {
		if (mCenteringThread != null) {
			mCenteringThread.interrupt();
			mCenteringThread = null;
		}

		mGravity_Index = 0;
		mGravity_StartX = moveX;
		// Offset that puts the chosen index at val 0; for index 4 and width 250 it is -500.
		mGravity_DestX = -(mCenterViewIDX * (0.5f * mCenterImageWidth)); // 고정값 (0.5 * Width)
		
		mCenteringThread = new Thread(new Runnable() {

			@Override
			public void run() {
				
				do {
					// The index is incremented first, so t runs from (count-2)/count down to
					// -1/count. ret = dest + (start-dest)*t³, which eases out. With count 25 the
					// first frame has t = 0.92 and covers about 22% of the distance.
					float t = ((float)mGravity_Count - (float)(++mGravity_Index) -1.0f);
					float b = mGravity_DestX;
					float c = mGravity_StartX - mGravity_DestX;
					float d = mGravity_Count;
					
					t /= d;
					float ret = c*(t*t*t) + b; // 3차 감속 곡선
					setMoveX(ret);
					
					try {
						// One frame every 30 ms, so the default 25 frames take about 750 ms plus
						// calculation time.
						Thread.sleep(30);
						if (mGravity_Index >= mGravity_Count) {
							// The field is cleared only if it still refers to this thread, so a
							// newer animation started by startGravity is not wiped.
							if (mCenteringThread == Thread.currentThread()) mCenteringThread = null;
							break;
						}
						// Catches an interrupt that arrives outside sleep; an interrupt during
						// sleep is caught below.
						if (Thread.interrupted()) {
							if (mCenteringThread == Thread.currentThread()) mCenteringThread = null; // 스레드 초기화
							break;
						}
					} catch (InterruptedException e) {
						if (mCenteringThread == Thread.currentThread()) mCenteringThread = null; // 스레드 초기화
						break;
					}
				} while (true);
			}
		});
		mCenteringThread.start();
	}
	
	public class GalleryGestureDetector extends GestureDetector.SimpleOnGestureListener {
		
		/** 탭 했을 때 */
		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			
			int offset = 0;
			// loc is the tap's distance from the view's center in center-widths. Taps within 0.5
			// keep the current index; farther taps step by the compressed outer spacing. For view
			// width 1000, width 250 and a tap at x 700: loc 0.8, then 0.3/0.5/0.35 = 1.71, giving
			// an offset of 2.
			float loc = (event.getX()-(getWidth()/2))/mCenterImageWidth;
			if (Math.abs(loc) > 0.5) {
				offset = (int)((Math.abs(loc) - 0.5f) / 0.5f / POSITION_DIFFERENCE_FOR_OUTER)+1;
				if (loc > 0) {
					mCenterViewIDX += offset;
				} else {
					mCenterViewIDX -= offset;
				}
			}
			
			//범위 이상으로 이동을 금지
			if (mCenterViewIDX < 0) {
				mCenterViewIDX = 0;
			} else {
				if (mCenterViewIDX > mBitmapArray.length-1) {
					mCenterViewIDX = mBitmapArray.length-1;
				}
			}
			
			// A tap restores the default animation length that a fling may have raised.
			mGravity_Count = Gravity_DefaultCount;
			
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent init, MotionEvent now, float distanceX, float distanceY) {
			
			// Sets an absolute offset: the drag's start offset plus the total travel from the down
			// point.
			setMoveX(mTouchMoveX + now.getX()-init.getX());
			mGravity_Count = Gravity_DefaultCount;
			return true;
		}

		@Override
		public boolean onFling(MotionEvent init, MotionEvent now, float velocityX, float velocityY) {
			
			JMLog.lib("a "+Math.abs(velocityX/300));
			// Each 300 px/s of velocity moves one index, opposite to the finger's direction; -900
			// px/s gives +3. The animation also gets longer, 25 + 9 = 34 frames here.
			mCenterViewIDX += (int)(-velocityX/300f);
			mGravity_Count = (int)(Gravity_DefaultCount+Math.abs(velocityX/100f));
			
			// The index is clamped to the array bounds, as in onSingleTapUp.
			if (mCenterViewIDX < 0) {
				mCenterViewIDX = 0;
			} else {
				if (mCenterViewIDX > mBitmapArray.length-1) {
					mCenterViewIDX = mBitmapArray.length-1;
				}
			}
			
			return true;
		}
	}

	//====================================================================================================================================
	//정적 멤버 상수
	//====================================================================================================================================
	/** 중앙, 중간 좌표 */
	public static final float POSITION_INNER = 0.2f;
	public static final float POSITION_OUTER = 0.4f;
	/** 중간 -> 끝쪽 가중치 */
	public static final float POSITION_DIFFERENCE_FOR_OUTER = 0.35f;
	public static final int Gravity_DefaultCount = 25;

}
