/*
 * Delayed step posted by GiftPopupAnimationListener; it starts the listener's hide animation on
 * the popup's effect image.
 */
package app.posting.view2;

public class GiftPopupHideTask implements Runnable {
    public final GiftPopupAnimationListener animationListener;

    public GiftPopupHideTask(GiftPopupAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.layout.effectImage.startAnimation(animationListener.hideAnimation);
    }
}
