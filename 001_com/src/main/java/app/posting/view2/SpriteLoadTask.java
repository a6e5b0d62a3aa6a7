/*
 * Loads the bg_sprite_v2 drawable as a Bitmap with Glide, sized to 3600 by 200, and hands it to
 * the popup's sprite view. It then marks the sprite ready and sends onReady if the popup's child
 * views already exist.
 */
package app.posting.view2;

import android.graphics.Bitmap;

import com.sm1.EverySing.R;

public class SpriteLoadTask implements Runnable {
    public final GiftPopupLayout popup;

    public SpriteLoadTask(GiftPopupLayout popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        com.bumptech.glide.BitmapRequestBuilder<Integer, Bitmap> futureBuilder = com.bumptech.glide.Glide.with(popup.getContext())
                .load(R.drawable.bg_sprite_v2).asBitmap();
        futureBuilder.override(3600, 200);
        futureBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                if (popup.spriteView != null) {
                    popup.spriteView.setSpriteBitmap(bitmap, 18,
                            200, 200, 300);
                }
                // This flag is set even when spriteView is null. A failed load never reaches this
                // point, so onReady is not sent.
                popup.spriteReady = true;
                if (popup.viewAttached && popup.listener != null)
                    popup.listener.onReady();
            }
        });
    }
}
