/*
 * Full-screen black crop view that loads an image file, shows it in a zoomable PhotoView inside a
 * band sized by the subclass, and converts the current zoom and pan into CropParams. Setup waits
 * for the first global layout, when the outer height is known. Only then do mPhotoView, the
 * recorded sizes and mOriginalImageScale exist, and only then does addViews run. Each matrix
 * change is stored in mTransMatrixRect, which getCropInfo maps back to bitmap pixels.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sm1.EverySing.lib.Tool_App;

import app.analytics.BitmapUtil;
import app.image.CropParams;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public abstract class CommonImageCropLayout extends FrameLayout 
{
	public Context mContext = null;
	public PhotoView mPhotoView = null;
	public RelativeLayout mInnerLayout = null;
	public String mImagePath = null;
	public int mOriginalImageWidth = 0;
	public int mOriginalImageHeight = 0;
	public int mViewHeight = 0;
	public int mViewWidth = 0;
	public float mOriginalImageScale = 0;
	public RectF mTransMatrixRect = null;
	public FrameLayout mLayout = null;
	
	public CommonImageCropLayout(Context context) 
	{
		super(context);
		mContext = context;
		initView();
	}
	public CommonImageCropLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) 
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
		initView();
	}
	public CommonImageCropLayout(Context context, AttributeSet attrs, int defStyleAttr) 
	{
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}
	public CommonImageCropLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		mContext = context;
		initView();
	}
	/**
	 * Only this constructor sets mImagePath before initView. The others leave it null, so initView
	 * returns at once and no image is shown.
	 */
	public CommonImageCropLayout(Context context, String path) 
	{
		super(context);
		mImagePath = path;
		mContext = context;
		initView();
	}
	private BitmapFactory.Options getBitmapSize(File file)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		return options;
	}
	
	private void initView()
	{
		// If the path is null, the file is missing or loading throws, the view is left empty and
		// mPhotoView stays null, so getCropInfo returns null.
		if (mImagePath == null)
		{
			return;
		}
		final File file = new File(mImagePath);
		Bitmap fBitmap = null;
		if (!file.exists())
		{
			return;
		}
		try
		{
			fBitmap = BitmapUtil.loadScaledBitmap(file, -1, -1);
			fBitmap = BitmapUtil.rotateByExif(fBitmap, file.getPath());
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			return;
		}
		final Bitmap finalBitmap = fBitmap;
		
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setBackgroundColor(Color.BLACK);
		
		mLayout = this;
		
		// The listener removes itself after its first run, so the band, the PhotoView and the
		// recorded sizes are created only once, even though global layout fires repeatedly.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{

			@Override
			public void onGlobalLayout() 
			{
				int viewWidth = Tool_App.getDisplayWidth();
				int outViewHeight = getHeight();
				int innerViewHeight = getViewHeight(viewWidth);
				// Centers the band vertically; for example, an outer height of 1600 and a band of
				// 1000 give a top margin of 300.
				int innerViewTopMargin = (outViewHeight - innerViewHeight) / 2;
				mInnerLayout = new RelativeLayout(mContext);
				
				FrameLayout.LayoutParams  innerLayoutParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, innerViewHeight);
				innerLayoutParam.topMargin = innerViewTopMargin;
				mInnerLayout.setLayoutParams(innerLayoutParam);
				mInnerLayout.setBackgroundColor(Color.BLACK);
				addView(mInnerLayout);

				mPhotoView = new PhotoView(mContext);
				mInnerLayout.addView(mPhotoView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				mPhotoView.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() 
				{
					
					@Override
					public void onMatrixChanged(RectF rect) 
					{
						mTransMatrixRect = rect;
					}
				});
				
				mPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mPhotoView.setImageBitmap(finalBitmap);
				mPhotoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				
				mOriginalImageWidth = finalBitmap.getWidth();
				mOriginalImageHeight = finalBitmap.getHeight();
				mViewWidth = viewWidth;
				mViewHeight = innerViewHeight;
				// mOriginalImageScale is the bitmap-to-screen scale at which the image just covers
				// the band. getCropInfo divides by it to get back to bitmap pixels.
				mOriginalImageScale = getOriginalImageScale(mOriginalImageWidth, mOriginalImageHeight, mViewWidth, mViewHeight);
				mLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				mPhotoView.setMinimumScale(getMinimumScale());
				// addViews runs after mInnerLayout has been added, so any views a subclass adds to
				// this frame draw above the image.
				addViews();
			}
		});
	}
	
	/**
	 * Every branch returns the larger of the two ratios, which is the cover scale that CENTER_CROP
	 * uses. For example, a 2000x1000 image in a 1000x1000 view gives a height ratio of 1.0 and a
	 * width ratio of 0.5, so 1.0 is returned.
	 */
	private float getOriginalImageScale(float originalWidth, float originalHeight, float displayWidth, float displayHeight)
	{
		float originalScaleForHeight = displayHeight/originalHeight;
		float originalScaleForWidth = displayWidth/originalWidth;
		if((originalScaleForHeight > 1) || (originalScaleForWidth > 1))// 사진 사이즈가 뷰 사이즈 보다 작은 경우(가로 또는 세로)
		{
			if(originalScaleForHeight > 1 && originalScaleForWidth > 1)
			{
				// 둘다 보다 작을 경우중 큰 것을 택한다 
				return originalScaleForHeight > originalScaleForWidth ? originalScaleForHeight : originalScaleForWidth;
			}
			// 하나만 작거나 둘중 하나만 큰 경우 큰것을 택한다 
			else if(originalScaleForHeight > 1)
				return originalScaleForHeight;
			else
				return originalScaleForWidth;
		}
		else // 사진 사이즈가 뷰 사이즈 크거나 같은 경우
		{
			return originalScaleForHeight > originalScaleForWidth ? originalScaleForHeight : originalScaleForWidth;
		}
	}
	
	public CropParams getCropInfo()
	{
		float marginY = getMargin().y;
		float marginX = getMargin().x;
		
		if(mPhotoView == null)
		{
			return null;
		}
		
		if(mTransMatrixRect == null)
		{
			// 매트릭스 변경 콜백이 아직 없었으면 이미지 영역으로 초기화한다
			mTransMatrixRect = new RectF(mPhotoView.getDrawable().getBounds());
		}
		
		// 풀스크린 뷰 사이즈
		float fullViewWidth = mPhotoView.getWidth();
		float fullViewHeight = mPhotoView.getHeight();
		
		// 화면에 보이는 이미지 사이즈
		float displayWidth = mTransMatrixRect.width();
		float displayHeight = mTransMatrixRect.height();
		

		// Ratio from the current zoom back to the cover fit. It is 1.0 when the image is not
		// zoomed; at 2x zoom, a 4000x2000 rectangle in a 1000x1000 view gives 0.5.
		float displayOriginalScale = getOriginalImageScale(displayWidth, displayHeight, fullViewWidth, fullViewHeight);
		
		
		// 풀스크린 보여지고 있는 전체 사이즈에서 보여지는 이미지 Top, Left까지 고려한 마진
		float displayMarginLeft = (mTransMatrixRect.left - marginX);
		float displayMarginTop = (mTransMatrixRect.top - marginY);
		
		// Dividing by mOriginalImageScale and multiplying by displayOriginalScale turns screen
		// pixels into bitmap pixels. Take zero margins, a scale of 1.0 and a 2000x1000 bitmap at
		// 2x zoom: a left edge of -1500 becomes -750, and the frame width of 1000 becomes 500.
		displayMarginLeft = displayMarginLeft/mOriginalImageScale*displayOriginalScale;
		displayMarginTop = displayMarginTop/mOriginalImageScale*displayOriginalScale;
		displayWidth = (fullViewWidth - marginX*2)/mOriginalImageScale*displayOriginalScale;
		displayHeight = (fullViewHeight - marginY*2)/mOriginalImageScale*displayOriginalScale;
		
		int resultImageWidth = getResultImageSize().x;
		int resultImageHeight = getResultImageSize().y;
		
		
		// The offsets are negated because an image that covers the frame has its edge at or before
		// the frame's edge, which makes them zero or negative. The 2x example gives 750, 250, 500
		// and 500.
		return new CropParams(-(int)displayMarginLeft, -(int)displayMarginTop, (int)displayWidth, (int)displayHeight, resultImageWidth, resultImageHeight);
	}
	
	public boolean isSetted()
	{
		if(mTransMatrixRect != null) return true;
		else return false;
	}

	public abstract PointF getMargin();//PointF X가 가로 좌, Y가 세로 위 margin을 의미함 
	/**
	 * The x and y of this point are passed unchanged to CropParams as the last two arguments.
	 */
	public abstract Point getResultImageSize();
	public abstract float getMinimumScale();
	public abstract void addViews();
	/**
	 * Given the display width, returns the height of the band that holds the PhotoView. That
	 * height also sets mViewHeight and the band's vertical centering.
	 */
	public abstract int getViewHeight(int viewWidth);
}
