/*
 * Shows a gift popup whose centre image and sprite background are picked and animated from a
 * donation tambourine count. The view starts transparent; setViews builds the centred background
 * sprite and item image, and calls onReady on the listener once both are loaded. startAnimation
 * then plays a show animation on the item, runs the background sprite for a resource-defined
 * delay, and plays a hide animation. That animation stops and hides the sprite, then hides the
 * whole view and calls onFinish.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sm1.EverySing.Common.view.CommonSpriteView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class GiftPopupAnimationView extends RelativeLayout{
    private static final boolean USE_BG = true;
    /**
     * Each threshold is the inclusive upper bound of one item-image tier in
     * getDonationEffectDrawableID; counts above SEVENTH_EFFECT_END_VALUE all fall into the last
     * tier.
     */
    private final int FIRST_EFFECT_END_VALUE = 9;
    private final int SECOND_EFFECT_END_VALUE = 29;
    private final int THIRD_EFFECT_END_VALUE = 49;
    private final int FOURTH_EFFECT_END_VALUE = 99;
    private final int FIFTH_EFFECT_END_VALUE = 299;
    private final int SIXTH_EFFECT_END_VALUE = 499;
    private final int SEVENTH_EFFECT_END_VALUE = 799;
    private final int EIGHTH_EFFECT_END_VALUE = 10000;

    /**
     * Read only in initItemView, so changing it after setViews does not change the displayed item
     * image.
     */
    public int aDonationTambourineCount;

    private ImageView mItemImageView = null;
    private CommonSpriteView mImageBgView = null;

    /**
     * Both flags must be true before onReady is delivered; each load sets its own flag and then
     * checks the other.
     */
    private boolean mIsLoadedBg = false;
    private boolean mIsLoadedImage = false;

    private GiftPopupListener mListener = null;

    int mImageBgSize;
    int mImageSize;

    /**
     * Sizes come from dimension resources in pixels; alpha 0 keeps the whole popup invisible until
     * the show animation starts.
     */
    public GiftPopupAnimationView(Context context, int tambourineCount) {
        super(context);
        mImageBgSize = (int) getContext().getResources().getDimension(R.dimen.posting_gift_popup_layout_width_height);
        mImageSize = (int) getContext().getResources().getDimension(R.dimen.posting_gift_popup_item_image_width_height);
        aDonationTambourineCount = tambourineCount;
        setGravity(Gravity.CENTER);
        setAlpha(0);
    }

    /**
     * Assumes layout params already exist, from being added to a parent or set earlier, otherwise
     * getLayoutParams returns null and this throws.
     */
    public void resizeHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    public void setListener(GiftPopupListener listener) {
        mListener = listener;
    }

    /**
     * Must run before startAnimation, which dereferences both child views and would throw on null
     * otherwise; the background is added first, so the item image is drawn above it.
     */
    public void setViews() {
        initBgView();
        initItemView();
    }

    private void initBgView() {
        mImageBgView = new CommonSpriteView(getContext());
        // The Glide load is handed to Tool_App.post instead of being started inline, so its
        // callback can arrive after initItemView has already run.
        Tool_App.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getContext())
                        .load(R.drawable.bg_sprite_v2)
                        .asBitmap()
                        .override(3600, 200)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (mImageBgView != null) {
                                    // The sprite arguments are passed exactly as the drawable
                                    // override above expects; change them together with the
                                    // 3600x200 size.
                                    mImageBgView.setSpriteBitmap(resource, 18, 200, 200, 300);
                                }
                                mIsLoadedBg = true;
                                // onReady comes from whichever load finishes second; a listener
                                // set after that point never receives it.
                                if (mIsLoadedImage && mListener != null)
                                    mListener.onReady();
                            }
                        });
            }
        });
        // The background stays transparent even after the sprite bitmap arrives, until the show
        // animation ends.
        mImageBgView.setAlpha(0f);
        int w_h = mImageBgSize;
        RelativeLayout.LayoutParams lpBg = new RelativeLayout.LayoutParams(w_h, w_h);
        addView(mImageBgView, lpBg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageBgView.getLayoutParams();
        // This centers the view in the popup.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mImageBgView.setLayoutParams(params);
    }

    private void initItemView() {
        mItemImageView = new ImageView(getContext());
        mItemImageView.setBackgroundResource(getDonationEffectDrawableID());
        // The item drawable is set synchronously, so this flag is already true when setViews
        // returns.
        mIsLoadedImage = true;
        if (mIsLoadedBg && mListener != null) {
            mListener.onReady();
        }
        int w_h = mImageSize;
        RelativeLayout.LayoutParams lpItem = new RelativeLayout.LayoutParams(w_h, w_h);
        addView(mItemImageView, lpItem);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mItemImageView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mItemImageView.setLayoutParams(params);
    }

    /**
     * Picks the first tier whose bound is at least the count, e.g. 30 fails 9 and 29 and passes
     * 49, giving item_tambourine_03; 0 or negative counts give the first tier, 800 and above the
     * last.
     */
    private int getDonationEffectDrawableID() {
        if(aDonationTambourineCount <= FIRST_EFFECT_END_VALUE) {
            return R.drawable.item_tambourine_01;
        } else if(aDonationTambourineCount <= SECOND_EFFECT_END_VALUE) {
            return R.drawable.item_tambourine_02;
        } else if(aDonationTambourineCount <= THIRD_EFFECT_END_VALUE) {
            return R.drawable.item_tambourine_03;
        } else if(aDonationTambourineCount <= FOURTH_EFFECT_END_VALUE) {
            return R.drawable.item_tambourine_04;
        } else if(aDonationTambourineCount <= FIFTH_EFFECT_END_VALUE) {
            return R.drawable.item_tambourine_05;
        } else if(aDonationTambourineCount <= SIXTH_EFFECT_END_VALUE) {
            return R.drawable.item_tambourine_06;
        } else if(aDonationTambourineCount <= SEVENTH_EFFECT_END_VALUE) {
            return R.drawable.item_tambourine_07;
        } else {
            return R.drawable.item_tambourine_08;
        }
    }

    /**
     * Only the item image runs the view animations; the background sprite is started and stopped
     * from their listeners.
     */
    public void startAnimation() {
        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.gift_show_anim);
        final Animation lHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.gift_hide_anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Makes the whole popup visible at the moment the show animation begins, undoing
                // the constructor's alpha 0.
                setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mImageBgView.setAlpha(1f);
                mImageBgView.startAnimation();
                // Detaches the finished show animation from the item before the delayed hide
                // animation is started on it.
                mItemImageView.setAnimation(null);
                // The delay comes from the integer resource gift_popup_bg_duration and sets how
                // long the sprite plays before the item hides.
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mItemImageView.startAnimation(lHideAnimation);
                    }
                }, getContext().getResources().getInteger(R.integer.gift_popup_bg_duration));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        lHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The sprite is stopped and removed as soon as hiding begins, so only the item is
                // seen fading out.
                mImageBgView.stopAnimation();
                mImageBgView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is gone before onFinish runs, so the listener can remove or reuse it.
                setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mItemImageView.startAnimation(anim);
        // onStart fires right after the show animation is handed to the item, not from its
        // onAnimationStart callback.
        if (mListener != null) {
            mListener.onStart();
        }
    }

    public interface GiftPopupListener {
        void onStart();

        void onFinish();

        void onReady();
    }
}
