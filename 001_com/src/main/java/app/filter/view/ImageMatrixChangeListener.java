/*
 * Keeps a BackgroundImageItem's crop state in step with PhotoView zooming and panning. Each matrix
 * change stores the displayed rectangle. For the selected item, it also turns that rectangle into
 * a zoom factor, a centre and offset ratios, and uses them to rebuild owner.imageMatrix on
 * photoImageView.
 */
package app.filter.view;

import android.graphics.PointF;
import android.graphics.RectF;

public class ImageMatrixChangeListener implements uk.co.senab.photoview.PhotoViewAttacher.OnMatrixChangedListener
{
    private final BackgroundImageItem owner;

    public ImageMatrixChangeListener(BackgroundImageItem owner)
    {
        this.owner = owner;
    }

    @Override
    public void onMatrixChanged(RectF rect)
    {
        if (owner.photoView == null)
        {
            return;
        }
        // Copied for every item, selected or not.
        owner.cropRect = new RectF(rect);
        if (owner.selected)
        {

            float width = rect.right - rect.left;
            float height = rect.bottom - rect.top;
            // Example: bitmapWidth 1000 and a rect from -200 to 1800 give width 2000, zoom 2 and
            // offsetXRatio -200/2000 = -0.1. With scale 0.5, newScale is 1 and the x translation
            // is 1*1000*-0.1 = -100.
            float zoom = width / owner.bitmapWidth;
            float offsetXRatio = rect.left / (owner.bitmapWidth * zoom);
            float offsetYRatio = rect.top / (zoom * owner.bitmapHeight);
            float halfWidth = width / 2.0f;
            owner.zoomScale = zoom;
            owner.center = new PointF(rect.left + halfWidth, rect.top + (height / 2.0f));
            // A zero bitmap size or a zero-width rect makes zoom infinite or the ratios NaN or
            // infinite, and the matrix is then left unchanged.
            if (zoom != Float.POSITIVE_INFINITY && !Float.isNaN(offsetXRatio) && !Float.isInfinite(offsetXRatio) && !Float.isNaN(offsetYRatio) && !Float.isInfinite(offsetYRatio) && owner.imageMatrix != null)
            {
                float[] values = new float[9];
                owner.imageMatrix.getValues(values);
                owner.imageMatrix.reset();
                float newScale = owner.scale * zoom;
                owner.extraScale = newScale;
                owner.imageMatrix.setScale(newScale, newScale);
                owner.imageMatrix.postTranslate(newScale * owner.bitmapWidth * offsetXRatio, newScale * owner.bitmapHeight * offsetYRatio);
                owner.photoImageView.setImageMatrix(owner.imageMatrix);
            }
        }
    }
}
