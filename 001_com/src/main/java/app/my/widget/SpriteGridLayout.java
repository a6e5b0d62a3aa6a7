/*
 * Frame layout that places one animated sprite in a cell of a grid. Callers set gridBounds,
 * columns, margins, spacing and cell size before calling showSprite, which positions a
 * CommonSpriteView for the given index and loads the sheet through Glide at a size divisible by
 * the clip grid. When the image arrives the sprite starts animating and a full-size ImageView is
 * added over it; clearSprite removes both.
 */
package app.my.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.CommonSpriteView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class SpriteGridLayout extends FrameLayout {
    //  Instance
    public CommonSpriteView spriteView = null;
    private ImageView blurView = null;
    /**
     * Must be non-null, and columns non-zero, before showSprite, or the position math throws.
     */
    public RectF gridBounds = null;
    public int columns = 0;
    public int spacingY = 0;
    public int spacingX = 0;
    /**
     * marginX and marginY act as the slot size each cell is centered in; spacingX and spacingY add
     * gaps between slots.
     */
    public int marginX = 0;
    public int marginY = 0;
    public int cellWidth = 0;
    public int cellHeight = 0;

    public SpriteGridLayout(Context context) {
        super(context);
        setBackgroundColor(Tool_App.getCompatColor(getContext(), R.color.item_pewview_layout_bg));
    }

    public void clearSprite() {
        if (spriteView != null) {
            spriteView.stopAnimation();
            removeView(spriteView);
            spriteView = null;
        }
        if (blurView != null) {
            removeView(blurView);
            blurView = null;
        }
    }
    public void showSprite(final int characterIdx, String url, int regionWidth, int regionHeight, final int frame, final int clipColumns, final int clipRows) {
        // An empty URL or a zero region size returns without touching the current sprite.
        if (url == null || url.isEmpty() == true) {
            return;
        }
        if (regionHeight == 0 || regionWidth == 0) {
            return;
        }
        if (spriteView != null) {
            spriteView.stopAnimation();
            removeView(spriteView);
            spriteView = null;
        }

        spriteView = new CommonSpriteView(getContext());
        spriteView.setBackgroundColor(Color.TRANSPARENT);

        // With 3 columns, index 5 maps to column 2, row 1.
        int column = characterIdx % columns;
        int row = characterIdx / columns;
        // Center the sprite cell inside its grid slot
        int left = (marginX - cellWidth) / 2 + ((int) gridBounds.left + (marginX * column) + (column * spacingX));
        int top = (marginY - cellHeight) / 2 + ((int) gridBounds.top + (marginY * row) + (row * spacingY));
        LayoutParams layoutParams = new LayoutParams(cellWidth, cellHeight);
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        addView(spriteView, layoutParams);
        
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final float density = metrics.density / 8f;
        // Captures the view made by this call so the image callback can tell whether it is still
        // current.
        final CommonSpriteView target = spriteView;
        // Size example: density 2 gives 0.25; regionWidth 810 and clipColumns 4 give 202.5 / 4 =
        // 50.6, cut to 50, times 4 = 200, so the requested width divides evenly by clipColumns.
        Manager_Glide.getInstance().loadTargetSized(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable loaded, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                android.graphics.Bitmap sprite = ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) loaded).getBitmap();
                // The sprite may be cleared or replaced before the image arrives. clipColumns and clipRows
                // must be non-zero.
                if (spriteView != null && spriteView == target) {
                    spriteView.setSpriteBitmap(sprite, frame, sprite.getWidth() / clipColumns, sprite.getHeight() / clipRows, 250);
                    spriteView.startAnimation();
                    // Only one overlay is kept; an earlier one is removed before a new one fills
                    // the layout.
                    if (blurView != null) {
                        removeView(blurView);
                    }
                    blurView = new ImageView(getContext());
                    blurView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    addView(blurView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }
        }, url, ((int) ((density * regionWidth) / clipColumns)) * clipColumns, ((int) ((density * regionHeight) / clipRows)) * clipRows);
    }
}
