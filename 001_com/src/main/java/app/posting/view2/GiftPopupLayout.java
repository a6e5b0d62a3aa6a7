/*
 * Popup that shows a tambourine effect image, picked by count, over a sprite view, and reports its
 * stages to a GiftPopupListener. The needed order is setListener, addChildViews, then
 * startShowAnimation, since both child views are null until addChildViews. The show animation
 * hands off to GiftPopupAnimationListener, which starts the sprite and later the hide animation;
 * when the hide animation ends, the layout is hidden and onHidden is sent. onReady waits for two
 * flags, viewAttached set here and spriteReady set by SpriteLoadTask, and whichever is set second
 * sends it.
 */
package app.posting.view2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.CommonSpriteView;
import com.sm1.EverySing.R;

public class GiftPopupLayout
        extends RelativeLayout {
    public ImageView effectImage = null;
    public CommonSpriteView spriteView = null;
    public int aDonationTambourineCount;
    /**
     * Field initializers run after super(context), so getContext() is already available here.
     */
    public int popupSize = (int) (getContext().getResources().getDimension(R.dimen.posting_gift_popup_layout_width_height));
    public int itemSize = (int) (getContext().getResources().getDimension(R.dimen.posting_gift_popup_item_image_width_height));
    public boolean spriteReady = false;
    public boolean viewAttached = false;

    public GiftPopupListener listener = null;

    public interface GiftPopupListener {
        void onHidden();

        void onReady();

        void onStart();
    }

    public GiftPopupLayout(Context context, int aDonationTambourineCount) {
        super(context);

        this.aDonationTambourineCount = aDonationTambourineCount;

        setGravity(Gravity.CENTER);

        // The popup starts invisible; the start of the show animation sets alpha to 1.
        setAlpha(0.0f);

    }

    /**
     * Needs layout params to be set already, as they are once the view has been added to a parent;
     * otherwise getLayoutParams() returns null.
     */
    public void setPopupHeight(int aHeight) {
        ViewGroup.LayoutParams aParamsLayout = getLayoutParams();
        aParamsLayout.height = aHeight;
        setLayoutParams(aParamsLayout);
    }

    public void addChildViews() {
        spriteView = new CommonSpriteView(getContext());
        // The sprite bitmap loads through a posted SpriteLoadTask, and spriteView stays at alpha 0
        // until the show animation ends.
        JMProject_AndroidApp.post(new SpriteLoadTask(this));

        spriteView.setAlpha(0.0f);

        RelativeLayout.LayoutParams aParamsOver = new RelativeLayout.LayoutParams(popupSize, popupSize);
        addView(spriteView, aParamsOver);

        aParamsOver = (RelativeLayout.LayoutParams) spriteView.getLayoutParams();
        // The params were attached by addView.
        aParamsOver.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        spriteView.setLayoutParams(aParamsOver);

        effectImage = new ImageView(getContext());
        effectImage.setBackgroundResource(getDonationEffectDrawableID());
        viewAttached = true;
        // Sends onReady here only if the sprite finished loading first; otherwise SpriteLoadTask
        // sends it.
        if (spriteReady && listener != null) listener.onReady();

        aParamsOver = new RelativeLayout.LayoutParams(itemSize, itemSize);
        addView(effectImage, aParamsOver);

        aParamsOver = (RelativeLayout.LayoutParams) effectImage.getLayoutParams();
        aParamsOver.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        effectImage.setLayoutParams(aParamsOver);

    }

    public void startShowAnimation() {
        final Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.gift_show_anim);
        final Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.gift_hide_anim);

        //show_anim -> hide_anim -> hide
        showAnimation.setAnimationListener(new GiftPopupAnimationListener(this, hideAnimation));
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
                if (listener != null) listener.onHidden();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The sprite stops and disappears as soon as the hide animation begins.
                spriteView.stopAnimation();
                spriteView.setVisibility(GONE);
            }
        });
        effectImage.startAnimation(showAnimation);

        // onStart is sent right after the show animation is started, not when it ends.
        if (listener != null) listener.onStart();
    }


    /**
     * Maps the count to one of eight drawables using the upper bounds 9, 29, 49, 99, 299, 499 and
     * 799. For example, 120 gives item_tambourine_05, zero or a negative count gives _01, and 800
     * or more gives _08.
     */
    private int getDonationEffectDrawableID() {
        if (aDonationTambourineCount <= 9) {
            return R.drawable.item_tambourine_01;
        } else if (aDonationTambourineCount <= 29) {
            return R.drawable.item_tambourine_02;
        } else if (aDonationTambourineCount <= 49) {
            return R.drawable.item_tambourine_03;
        } else if (aDonationTambourineCount <= 99) {
            return R.drawable.item_tambourine_04;
        } else if (aDonationTambourineCount <= 299) {
            return R.drawable.item_tambourine_05;
        } else if (aDonationTambourineCount <= 499) {
            return R.drawable.item_tambourine_06;
        } else if (aDonationTambourineCount <= 799) {
            return R.drawable.item_tambourine_07;
        } else {
            return R.drawable.item_tambourine_08;
        }
    }

    public void setListener(GiftPopupListener listener) {
        this.listener = listener;
    }
}
