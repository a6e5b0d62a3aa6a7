/*
 * Shows an animated sprite preview over one cell of an item grid that this frame overlays.
 * initPreview stores the grid geometry, and selectItem must come after it: it turns an item index
 * into a cell position, places a new sprite view there, and asks Glide for the sprite sheet at a
 * reduced size. When the image arrives, the sheet is split into frames, the animation starts, and
 * a full-size image view is layered on top. mSpriteView and mMaskView hold the views now shown;
 * selectItem replaces the sprite, and destroy removes both.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sm1.EverySing.Common.view.CommonSpriteView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;

/**
 * 아아템 프리뷰 레이아웃
 */
public class ItemPreviewLayout extends FrameLayout {

    private CommonSpriteView mSpriteView = null;
    private ImageView mMaskView = null;
    private RectF mItemLayoutPadding = null;
    private int mItemCountInRow = 0;
    private int mRowPadding = 0;
    private int mColumnPadding = 0;
    private int mItemWidth = 0;
    private int mItemHeight = 0;
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;

    public ItemPreviewLayout(Context context) {
        super(context);

        setBackgroundColor(Tool_App.getColor(getContext(), R.color.item_pewview_layout_bg));
    }

    /**
     * Stores the grid geometry in pixels as given, and every later selectItem call reads it.
     * itemCountInRow must not be zero, because selectItem divides by it.
     */
    public void initPreview(RectF itemLayoutPadding, int itemCountInRow, int rowPadding, int columnPadding, int itemWidth, int itemHeight, int previewWidth, int previewHeight) {
        mItemLayoutPadding = itemLayoutPadding;
        mItemCountInRow = itemCountInRow;
        mRowPadding = rowPadding;
        mColumnPadding = columnPadding;
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
    }

    /**
     * @param index                미리보기 아이템 위치 인덱스
     * @param imgUrl               이미지 url
     * @param frameWidth           가로크기
     * @param frameHeight          높이
     * @param frameCount           프레임 갯수
     * @param imgColumnNum         이미지 가로 프레임 갯수
     * @param imgRowNum            이미지 세로 프레임 갯수
     */
    public void selectItem(int index, String imgUrl, int frameWidth, int frameHeight, final int frameCount, final int imgColumnNum, final int imgRowNum) {
        // A missing URL or a zero frame size returns before anything changes, so the current
        // preview stays on screen.
        if (imgUrl == null || imgUrl.isEmpty()) {
            return;
        }

        if (frameWidth == 0 || frameHeight == 0) {
            return;
        }

        // Only one sprite is shown at a time, so the old one is stopped before it is detached.
        if (mSpriteView != null) {
            mSpriteView.stopAnimation();
            removeView(mSpriteView);
            mSpriteView = null;
        }

        mSpriteView = new CommonSpriteView(getContext());
        mSpriteView.setBackgroundColor(Color.TRANSPARENT);

        // Worked example: index 5 in rows of 4 gives column 1, row 1. With left padding 10, item
        // width 100, column padding 8 and preview width 80, leftMargin is 10 + 100 + 8 + 10 = 128,
        // which centres the preview in its cell. The top margin follows the same pattern using
        // rows.
        int colNum = index % mItemCountInRow;
        int rowNum = index / mItemCountInRow;
        int leftMargin = (int) mItemLayoutPadding.left + colNum * mItemWidth + (colNum * mColumnPadding) + ((mItemWidth - mPreviewWidth) / 2);
        int topMargin = (int) mItemLayoutPadding.top + (rowNum * mItemHeight) + (rowNum * mRowPadding) + ((mItemHeight - mPreviewHeight) / 2);

        LayoutParams lp = new LayoutParams(mPreviewWidth, mPreviewHeight);
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;
        addView(mSpriteView, lp);
        // Captured so the load callback can tell whether this sprite is still the current one.
        final CommonSpriteView spriteView = mSpriteView;

        Display d = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        // The load target is the frame size times density / 8, rounded down to a multiple of the
        // column and row counts so each frame cell is whole. For example, density 3 gives 0.375,
        // and frame width 400 with 4 columns gives (int)37.5 = 37, times 4 = 148.
        float scale = metrics.density / 8.0f;

        Manager_Glide.getInstance().loadTargetSized(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable loaded, GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                GlideBitmapDrawable resource = (GlideBitmapDrawable) loaded;
                // The load can finish after destroy() cleared the view or a newer item replaced it;
                // the check drops that result.
                if (mSpriteView != null && mSpriteView == spriteView) {
                    // Frame size comes from the loaded bitmap rather than the requested size: its
                    // width divided by the column count and its height divided by the row count.
                    mSpriteView.setSpriteBitmap(resource.getBitmap(), frameCount, resource.getBitmap().getWidth() / imgColumnNum, resource.getBitmap().getHeight() / imgRowNum, 250);
                    mSpriteView.startAnimation();

                    // Any earlier overlay is removed so only one stays stacked above the sprite.
                    if (mMaskView != null) {
                        removeView(mMaskView);
                    }
                    ImageView ivMask = new ImageView(getContext());
                    ivMask.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    addView(ivMask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    mMaskView = ivMask;
                }
            }
        }, imgUrl, (int) (frameWidth * scale / (float) imgColumnNum) * imgColumnNum, (int) (frameHeight * scale / (float) imgRowNum) * imgRowNum);
    }

    /**
     * Can be called more than once, since fields that are already null are skipped. Setting
     * mSpriteView to null also makes any load still in flight drop its result.
     */
    public void destroy() {
        if (mMaskView != null) {
            removeView(mMaskView);
            mMaskView = null;
        }
        if (mSpriteView != null) {
            mSpriteView.stopAnimation();
            removeView(mSpriteView);
            mSpriteView = null;
        }
    }
}
