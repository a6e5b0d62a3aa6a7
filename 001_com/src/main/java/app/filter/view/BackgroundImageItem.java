/*
 * Holds one chosen background image: a grid thumbnail view with select and delete overlays, plus a
 * full-width zoomable view of the same bitmap. The constructor reads the sizes, builds both views
 * and starts an asynchronous load whose target is built around this item. setBitmap installs the
 * EXIF-rotated bitmap into both views and records its size and center. cropBitmap cuts the region
 * shown in the large view out of the bitmap at zoomScale and returns it resized to a fixed size.
 * release clears the views and recycles the bitmaps held in the fields.
 */
package app.filter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import app.analytics.BitmapUtil;

public class BackgroundImageItem {

    public Context context                   = null;
    public LayoutInflater inflater           = null;
    public String imagePath                  = null;

    public View itemView                     = null;
    public uk.co.senab.photoview.PhotoView photoView               = null;
    public ImageView photoImageView          = null;
    public ImageView deleteImageView         = null;
    public ImageView selectImageView         = null;
    public boolean selected                  = false;

    /**
     * Matrix taken from the thumbnail view in setBitmap and used to fit the bitmap into that view.
     */
    public Matrix imageMatrix                = null;

    /**
     * Size of the large view in pixels: full display width by a dimension-resource height.
     * cropBitmap also uses it as the largest window it takes on each axis.
     */
    public float viewWidth                   = 0;
    public float viewHeight                  = 0;

    /**
     * Size of the grid thumbnail view in pixels, read from dimension resources.
     */
    public float itemWidth                   = 0;
    public float itemHeight                  = 0;

    /**
     * Thumbnail scale, itemWidth / viewWidth, set by setBitmap.
     */
    public float scale                       = 1;
    public RectF cropRect                    = null;
    public float extraScale                  = 1;
    public PointF center                     = null;

    public float bitmapWidth  = 0;
    public float bitmapHeight = 0;

    public Bitmap bitmap                     = null;
    public Bitmap croppedBitmap              = null;

    /**
     * Factor by which cropBitmap enlarges the bitmap before cutting the view-sized window; 1 means
     * no enlargement.
     */
    public float zoomScale = 1;

    public int position = 0;

    public BackgroundImageItem(Context context, String imagePath, int position) {
        this.context = context;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imagePath = imagePath;
        viewWidth = Tool_App.getDisplayWidth();
        viewHeight = this.context.getResources().getDimension(R.dimen.singing_upload_posting_setting_background_layout_photoview_height);

        itemWidth = this.context.getResources().getDimension(R.dimen.singing_upload_posting_setting_background_grid_item_layout_photoview_width);
        itemHeight = this.context.getResources().getDimension(R.dimen.singing_upload_posting_setting_background_grid_item_layout_photoview_height);
        itemView = inflater.inflate(R.layout.singing_upload_posting_setting_background_grid_item_layout, null);
        photoImageView = (ImageView) itemView.findViewById(R.id.singing_upload_posting_setting_background_grid_item_layout_photoview);
        photoView = new uk.co.senab.photoview.PhotoView(context);
        photoView.setLayoutParams(new ViewGroup.LayoutParams((int)viewWidth, (int)viewHeight));
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        // Matrix changes in the large view are reported to a listener built around this item.
        photoView.setOnMatrixChangeListener(new ImageMatrixChangeListener(this));
        ImageBitmapTarget imageBitmapTarget = new ImageBitmapTarget(this);
        selectImageView = (ImageView) itemView.findViewById(R.id.singing_upload_posting_setting_background_grid_item_layout_select_imageview);
        // The selection overlay starts hidden; setSelected shows or hides it.
        selectImageView.setVisibility(View.GONE);


        // The load is asynchronous. The bitmap field stays null until setBitmap runs, and while it
        // is null cropBitmap returns null.
        Manager_Glide.getInstance().loadTargetInternal(imageBitmapTarget, imagePath, 0, 0, false, 0, true);

        deleteImageView = (ImageView) itemView.findViewById(R.id.singing_upload_posting_setting_background_grid_item_layout_delete_imageview);

        this.position = position;
    }
    /**
     * Image views are cleared before the bitmaps are recycled, so neither view draws a recycled
     * bitmap. After release both view fields are null, and setBitmap checks photoImageView to
     * ignore a load that arrives late. Call release at most once, because the views are
     * dereferenced without a null check.
     */
    public void release(){
        photoView.setImageBitmap(null);
        photoView = null;
        photoImageView.setImageBitmap(null);
        photoImageView = null;
        if(bitmap != null) {
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmap = null;

        if(croppedBitmap != null) {
            if(!croppedBitmap.isRecycled()) {
                croppedBitmap.recycle();
            }
        }
        croppedBitmap = null;

    }


    /**
     * Precondition: cropRect is non-null whenever bitmap is set. Scales by zoomScale, cuts a
     * window of at most viewWidth x viewHeight at |cropRect.left|, |cropRect.top|, then resizes it
     * to 1062x690. The returned bitmap is also kept in croppedBitmap and is recycled by release.
     * Any failure, including out-of-memory, is rethrown as an Exception carrying the original cause.
     */
    public Bitmap cropBitmap() throws Exception {
        if(bitmap != null) {
            int left = (int) cropRect.left;
            int top = (int) cropRect.top;
            // The crop rect's left and top offsets are used as positive distances from the
            // top-left corner of the enlarged bitmap.
            int startX = Math.abs(left);
            int startY = Math.abs(top);

            Bitmap scaledBitmap = null;
            Bitmap result = null;
            try {
                //전체 사이즈를 키운다.
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * zoomScale), (int) (bitmap.getHeight() * zoomScale), true);

                // The window is capped at the view size. For example, 1080x1600 at zoomScale 1.5
                // becomes 1620x2400, and with a 1080x700 view the window is 1080x700 at (|left|,
                // |top|).
                int width = (int) Math.min(scaledBitmap.getWidth(), viewWidth);
                int height = (int) Math.min(scaledBitmap.getHeight(), viewHeight);

                // When the whole enlarged width fits inside the view, the window already spans it,
                // so the horizontal offset must be 0 to stay in bounds; the height check below
                // does the same vertically.
                if (scaledBitmap.getWidth() == width) {
                    startX = 0;
                }

                if (scaledBitmap.getHeight() == height) {
                    startY = 0;
                }

                // createBitmap throws IllegalArgumentException if startX + width or startY +
                // height goes past the enlarged bitmap; that error reaches the caller as the
                // wrapped Exception.
                result = Bitmap.createBitmap(scaledBitmap, startX, startY, width, height);

                int rWidth = width;
                int rHeight = height;

                if (1062 < rWidth) {
                    startX = (rWidth - 1062) / 2;
                }
                if (690 == rHeight) {
                    startY = (rHeight - 690) / 2;
                }

                // The output size is fixed at 1062x690 whatever the window's aspect ratio, so a
                // window with a different ratio is stretched to fit.
                croppedBitmap = Bitmap.createScaledBitmap(result, 1062, 690, true);
                return croppedBitmap;
            } catch (Throwable e) {
                throw new Exception(e);
            } finally {
                // The intermediate bitmaps are recycled whether the crop succeeds or throws.
                if(scaledBitmap != null) {
                    if(!scaledBitmap.isRecycled()) {
                        scaledBitmap.recycle();

                    }
                }

                if(result != null) {
                    if(!result.isRecycled()) {
                        result.recycle();

                    }
                }
            }
        }
        // With no bitmap loaded there is nothing to crop, so null is returned.
        return null;
    }

    /**
     * Only shows or hides the selection overlay; selected holds the value from the last call.
     */
    public void setSelected(boolean isSelected) {
        selected = isSelected;
        if(selected == true) {
            selectImageView.setVisibility(View.VISIBLE);
        } else {
            selectImageView.setVisibility(View.GONE);
            new RectF(cropRect);
            if(center != null) {
                new PointF(center.x, center.y);
            }
        }
    }

    public void setBitmap(Bitmap bitmapArg) {
        Bitmap bitmap = bitmapArg;
        // Rotation follows the image file's EXIF orientation. A null result, or a released item
        // (photoImageView null), returns early and leaves the current bitmap untouched.
        Bitmap rotateBitmap = BitmapUtil.rotateByExif(bitmap, imagePath);
        if(rotateBitmap == null){
            return;
        }else if(photoImageView == null){
            return;
        }else{
            // A narrower image is enlarged to exactly viewWidth, keeping its aspect ratio: 540x800
            // with viewWidth 1080 gives scale 0.5 and a 1080x1600 bitmap. The rotated source is
            // then recycled, since only the copy is kept. This local scale is separate from the
            // field set below.
            if(rotateBitmap.getWidth() < viewWidth) {
                float scale = (float)rotateBitmap.getWidth() / viewWidth;
                this.bitmap = Bitmap.createScaledBitmap(rotateBitmap, (int)viewWidth, (int)(rotateBitmap.getHeight() / scale), true);
                rotateBitmap.recycle();
            } else {
                this.bitmap = rotateBitmap;
            }


            // Fits the bitmap to the thumbnail by the width ratio and centers it. For example,
            // itemWidth 270 and viewWidth 1080 give 0.25, so a 1080x1600 bitmap becomes 270x400;
            // with itemHeight 300, dy is -50, so 50 px overflow above and below.
            scale = itemWidth / viewWidth;
            float dx = (itemWidth - (float) this.bitmap.getWidth() * scale) / 2f;
            float dy = (itemHeight - (float) this.bitmap.getHeight() * scale) / 2f;
            bitmapWidth = this.bitmap.getWidth();
            bitmapHeight = this.bitmap.getHeight();
            // center is measured in bitmap pixels.
            center = new PointF(bitmapWidth / 2, bitmapHeight / 2);

            // postScale and postTranslate are applied on top of whatever the view's matrix already
            // holds.
            imageMatrix = photoImageView.getImageMatrix();
            imageMatrix.postScale(scale, scale);
            imageMatrix.postTranslate(dx, dy);
            photoImageView.setImageMatrix(imageMatrix);
            photoImageView.setImageBitmap(this.bitmap);
            if(photoView != null){
                photoView.setImageBitmap(this.bitmap);
            }
        }


    }
}
