/*
 * Manages one background image for an upload post: a grid item with a thumbnail, a select mark and
 * a delete button, plus a full-width PhotoView where the same bitmap can be panned and zoomed.
 * Glide loads the image asynchronously. When it arrives, the bitmap is rotated by EXIF, widened to
 * at least the photo view's width, and shown in both views, with the thumbnail fitted and
 * centered. While the item is selected, each PhotoView matrix change is mirrored onto the
 * thumbnail, and deselecting stores a snapshot of the current view state. getBitMapImage later
 * crops the visible region and resizes it to a fixed output size.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SingUploadPostingBackgroundItem {

	/**
	 * Fixed output size of getBitMapImage; every cropped region is resized to this size whatever
	 * its aspect ratio.
	 */
	private static int FIX_WIDTH = 1062;
	private static int FIX_HEIGHT = 690;
	
	private Context mContext = null;
	private LayoutInflater mInflater = null;
	private String mImageUri = null;
	
	private View mView = null;
	
	private PhotoView mPhotoView = null;
	private ImageView mThumbnailView = null;
	private ImageView mDeleteImageView = null;
	private ImageView mSelectImageView = null;

	private boolean mIsSelect = false;
	private boolean mIsAttatched = false;
	
	private Matrix mTumbnailMatrix = null;
	private Matrix mPhotoMatrix = null;
	
	private float mPhotoViewWidth = 0;
	private float mPhotoViewHeight = 0;
	
	private float mThumbnailViewWidth = 0;
	private float mThumbnailViewHeight = 0;
	
	private float mBaseScale = 1.0f;

	/**
	 * Last rect of the drawable as shown in the PhotoView, copied on each matrix change and read
	 * by getBitMapImage for the crop offset.
	 */
	private RectF mMatrixRect = null;

	private float mScale = 1.0f;
	private PointF mFocus = null;

	private RectF mSaveMatrixRect = null;

	private float mSaveScale = 1.0f;
	private PointF mSaveFocus = null;

	private float mBitmapWidth = 0;
	private float mBitmapHeight = 0;

	private Bitmap mBitmap = null;
	private Bitmap mResultBitmap = null;

	/**
	 * PhotoView zoom relative to the loaded bitmap, set from the displayed width divided by the
	 * bitmap width.
	 */
	private float		mBitmapScale	= 1.0f;
	private int 		mIndex			= 0;
	
	public SingUploadPostingBackgroundItem(Context context , String imageUri , int index) {
		mContext = context;
		mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mImageUri = imageUri;
		createView(mImageUri);

		mIndex = index;
	}

	/**
	 * Sizes are read before the Glide target is built, because its callback uses them to scale the
	 * bitmap and the thumbnail matrix.
	 */
	private void createView(String url) {		
		
		
		mPhotoViewWidth = Tool_App.getDisplayWidth();		
		mPhotoViewHeight = mContext.getResources().getDimension(R.dimen.singing_upload_posting_setting_background_layout_photoview_height);	
		
		mThumbnailViewWidth = mContext.getResources().getDimension(R.dimen.singing_upload_posting_setting_background_grid_item_layout_photoview_width);
		mThumbnailViewHeight = mContext.getResources().getDimension(R.dimen.singing_upload_posting_setting_background_grid_item_layout_photoview_height);
		
		mView = mInflater.inflate(R.layout.singing_upload_posting_setting_background_grid_item_layout, null);
		
		mThumbnailView = (ImageView)mView.findViewById(R.id.singing_upload_posting_setting_background_grid_item_layout_photoview);
		
		mPhotoView = new PhotoView(mContext);
		mPhotoView.setLayoutParams(new ViewGroup.LayoutParams((int)mPhotoViewWidth , (int)mPhotoViewHeight));

		mPhotoView.setScaleType(ImageView.ScaleType.CENTER);
        mPhotoView.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
            	
            	// Callbacks that arrive after destroy have cleared mPhotoView are ignored.
            	if(mPhotoView == null){
            		return;
            	}
            	
            	mMatrixRect = new RectF(rect);	
            	
            	// The thumbnail only follows the photo view while this item is selected.
            	if(mIsSelect){
            		setMatrixChanged(rect);	
            	}
            }
        });
		
        SimpleTarget<GlideBitmapDrawable> target = new SimpleTarget<GlideBitmapDrawable>()
    	{
			@Override
			public void onResourceReady(GlideBitmapDrawable resource, GlideAnimation<? super GlideBitmapDrawable> glideAnimation)
			{
				Bitmap 	bitmap 	= resource.getBitmap();						
				
				bitmap = Manager_Bitmap.rotateByEXIF(bitmap , mImageUri);
				
				// Narrow images are upscaled to the photo view width, keeping aspect: a 540x400
				// bitmap in a 1080-wide view gives scale 0.5 and a 1080x800 result.
				if( bitmap.getWidth() < mPhotoViewWidth )
				{
					float	scale	= (float)bitmap.getWidth() / mPhotoViewWidth;
					mBitmap = Bitmap.createScaledBitmap(bitmap, (int)mPhotoViewWidth, (int)( bitmap.getHeight() / scale), true);

					bitmap.recycle();
				}
				else{
					mBitmap = bitmap;
				}	
				
				// Thumbnail-to-photo ratio, e.g. 270 / 1080 = 0.25, so the thumbnail shows a
				// full-width image at the same relative size as the photo view.
				mBaseScale = mThumbnailViewWidth / mPhotoViewWidth;
				
				// Centering offsets: with a 1080x800 bitmap, scale 0.25 and a 270x180 thumbnail,
				// mbx = (270 - 270) / 2 = 0 and mby = (180 - 200) / 2 = -10.
				float	mbx		= ( mThumbnailViewWidth 	- (mBitmap.getWidth() 	* mBaseScale )) / 2.0f;
				float	mby		= ( mThumbnailViewHeight 	- (mBitmap.getHeight() 	* mBaseScale )) / 2.0f;
			
				mBitmapWidth 	= mBitmap.getWidth();	
				mBitmapHeight 	= mBitmap.getHeight();
				mFocus			= new PointF( mBitmapWidth / 2.0f , mBitmapHeight / 2.0f);
			
				// Assigning this matrix is what later allows setMatrixChanged to proceed, since
				// that method returns while it is null.
				mTumbnailMatrix = mThumbnailView.getImageMatrix();
				mTumbnailMatrix.postScale(mBaseScale , mBaseScale);	
				mTumbnailMatrix.postTranslate(mbx, mby);
				
				mThumbnailView.setImageMatrix(mTumbnailMatrix);
				
				mThumbnailView.setImageBitmap(mBitmap);
				mPhotoView.setImageBitmap(mBitmap);
			}
    	};
				
    	mSelectImageView = (ImageView)mView.findViewById(R.id.singing_upload_posting_setting_background_grid_item_layout_select_imageview);
    	mSelectImageView.setVisibility(View.GONE);
		
		Manager_Glide.getInstance().setImageWithoutCache(target, url, true, new Transformation[0]);
		
		mDeleteImageView = (ImageView)mView.findViewById(R.id.singing_upload_posting_setting_background_grid_item_layout_delete_imageview);

	}	
	
	public void setOnImageClickListener(android.view.View.OnClickListener listener){
		mThumbnailView.setOnClickListener(listener);
	}
	
	public void setOnDeleteClickListener(android.view.View.OnClickListener listener){
		mDeleteImageView.setOnClickListener(listener);
	}
	
	/**
	 * Converts the PhotoView's displayed rect into a zoom and fractional offsets. For example, a
	 * rect with left -200 and width 2160 over a 1080-wide bitmap gives sx = 2 and bx = -200 /
	 * 2160. Height uses the same sx because the zoom is uniform.
	 */
	public void setMatrixChanged(RectF rect) 
	{
		float		width	= rect.right - rect.left;
		float		height	= rect.bottom - rect.top;
		
		float 		sx		= width / mBitmapWidth;
		
		float		bx		= rect.left / ( mBitmapWidth * sx );
		float		by		= rect.top / ( mBitmapHeight * sx );		
		
		mBitmapScale		= sx;
		mFocus				= new PointF(rect.left + width / 2.0f , rect.top + height / 2.0f);
		
		setMatrixChanged(sx, bx, by);	
	}
	
	/**
	 * Rebuilds the thumbnail matrix from the zoom and fractional offsets. Multiplying back gives
	 * rect offsets scaled by mBaseScale: in the example above, the scale is 0.25 * 2 = 0.5 and the
	 * translation is 1080 * 0.5 * (-200 / 2160) = -50, which equals -200 * 0.25.
	 */
	public void setMatrixChanged(float scale , float bx , float by) {
		
		// An infinite scale arises when mBitmapWidth is still 0 before the image loads, and no
		// matrix is applied then.
		if(scale == Float.POSITIVE_INFINITY || bx == Float.NaN || by == Float.NaN){
			return;
		}
		
		if (mTumbnailMatrix == null) {
			return;
		}
		
		float origValues[] = new float[9];	
		mTumbnailMatrix.getValues(origValues);
		// The matrix is rebuilt from scratch rather than appended to, so repeated changes do not
		// compound.
		mTumbnailMatrix.reset();
		
		scale = mBaseScale * scale;
		
		bx 	= (mBitmapWidth 	* scale) * bx;
		by 	= (mBitmapHeight 	* scale) * by;
		
		mScale = scale;
		
		mTumbnailMatrix.setScale(scale , scale );			
		mTumbnailMatrix.postTranslate(bx, by);		
		mThumbnailView.setImageMatrix(mTumbnailMatrix);
	}
    
	/**
	 * Snapshots the current rect, focus and scale into separate copies, so that later PhotoView
	 * changes do not alter them.
	 */
	private void saveInfo() {
		mSaveMatrixRect = new RectF(mMatrixRect);
		
		if(mFocus != null){
			mSaveFocus = new PointF(mFocus.x , mFocus.y);
		}
		
		mSaveScale	= mScale;
	}
		
	public View getItemView() {
		return mView;
	}
	
	public PhotoView getPhotoView(){
		return mPhotoView;
	}
	
	/**
	 * Both views drop their bitmap before it is recycled, so neither view draws a recycled bitmap.
	 * After this call the view fields are null.
	 */
	public void destroy(){

		mPhotoView.setImageBitmap(null);
		mPhotoView = null;
		
		mThumbnailView.setImageBitmap(null);
		mThumbnailView = null;
		
		if(mBitmap != null){
			if(!mBitmap.isRecycled()){
				mBitmap.recycle();
			}
		}
		
		mBitmap = null;
		
		if(mResultBitmap != null){
			if(!mResultBitmap.isRecycled()){
				mResultBitmap.recycle();
			}
		}

		mResultBitmap = null;
	}
	
	/**
	 * Crops the part of the zoomed bitmap that fits the photo view and scales it to FIX_WIDTH x
	 * FIX_HEIGHT. Example: with zoom 2, a 1080x800 bitmap becomes 2160x1600; in a 1080x600 view
	 * with a rect at (-200, -300), it crops 1080x600 from (200, 300) and resizes that to 1062x690.
	 * It returns null when no bitmap has loaded.
	 */
	public Bitmap getBitMapImage() throws Exception
	{	
		Bitmap	originScaleBitmap	= null;
		Bitmap	orignCornerBitmap	= null;
		
		if( mBitmap != null )
		{
			// The displayed rect's left and top are negative when the image is panned, so their
			// absolute values give the crop origin within the scaled bitmap.
			int			mx						= Math.abs((int)mMatrixRect.left);
			int			my						= Math.abs((int)mMatrixRect.top);
			
			try
			{
				originScaleBitmap = Bitmap.createScaledBitmap(mBitmap, (int)(mBitmap.getWidth() 	* mBitmapScale) , (int)(mBitmap.getHeight() 	* mBitmapScale) , true);
				
				int formX = (int)Math.min(originScaleBitmap.getWidth(), mPhotoViewWidth);
				int formY = (int)Math.min(originScaleBitmap.getHeight(), mPhotoViewHeight);

				// When the scaled bitmap is no wider (or taller) than the view, the whole
				// dimension is used from 0.
				int x = (originScaleBitmap.getWidth() == formX) ? 0 : mx;
				int y = (originScaleBitmap.getHeight() == formY) ? 0 : my;
				
				int fixX = formX;
				int fixY = formY;
				
				int pX = 0;
				int pY = 0;
				
				if(FIX_WIDTH < formX){			
					pX = (formX - FIX_WIDTH) / 2;
				}
				
				if(FIX_HEIGHT == formY){
					pY = (formY - FIX_HEIGHT) / 2;
				}
				
				orignCornerBitmap = Bitmap.createBitmap(originScaleBitmap, x, y , fixX, fixY);
				
				// The result is kept in a field so that destroy recycles it; callers receive this
				// same object.
				mResultBitmap = Bitmap.createScaledBitmap(orignCornerBitmap, FIX_WIDTH , FIX_HEIGHT , true);
				
				return mResultBitmap;
			}
			catch (Throwable e)
			{
				// Any failure, including OutOfMemoryError, surfaces as an Exception that keeps
				// the original cause.
				throw new Exception(e);
			}
			finally{
				
				// Intermediate bitmaps are released even on failure; isRecycled guards the case
				// where both names refer to one bitmap, and the displayed mBitmap is never released here.
				if(originScaleBitmap != null && originScaleBitmap != mBitmap && !originScaleBitmap.isRecycled()){
					originScaleBitmap.recycle();
				}
				
				if(orignCornerBitmap != null && orignCornerBitmap != mBitmap && !orignCornerBitmap.isRecycled()){
					orignCornerBitmap.recycle();
				}
			}
		}
		
		return null;
	}
	
	public int getIndex() {
		return mIndex;
	}

	public void setIndex(int index) {
		this.mIndex = index;
	}
	
	public boolean isSelect() {
		return mIsSelect;
	}

	/**
	 * Selecting shows the mark and lets matrix changes drive the thumbnail. Deselecting hides the
	 * mark and snapshots the view state via saveInfo.
	 */
	public void setSelect(boolean isSelect) {
		mIsAttatched = true;
		
		this.mIsSelect = isSelect;	
		
		if(isSelect){
			mSelectImageView.setVisibility(View.VISIBLE);
		}
		else{
			mSelectImageView.setVisibility(View.GONE);
			saveInfo();
		}
	}
}
