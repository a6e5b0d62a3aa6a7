/*
 * Drives the step that follows the gift popup's show animation. On start it makes the popup
 * visible. On end it reveals and starts the sprite, then posts GiftPopupHideTask after
 * gift_popup_bg_duration to play the hide animation.
 */
package app.posting.view2;

import android.view.animation.Animation;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;

public class GiftPopupAnimationListener implements Animation.AnimationListener {
    public final GiftPopupLayout layout;
    public final Animation hideAnimation;

    public GiftPopupAnimationListener(GiftPopupLayout layout, Animation hideAnimation) {
        this.layout = layout;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.spriteView.setAlpha(1.0f);
        layout.spriteView.startAnimation();
        // Clears the finished show animation from effectImage before the delayed hide starts.
        layout.effectImage.setAnimation(null);

        JMProject_AndroidApp.postDelayed(new GiftPopupHideTask(this),
                layout.getContext().getResources().getInteger(R.integer.gift_popup_bg_duration));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        layout.setAlpha(1.0f);
    }
}
