package app.posting.view2;

import android.graphics.Bitmap;

import com.sm1.EverySing.R;

/**
 * Loads the sprite sheet and hands it to the popup. Whichever finishes second, this load or
 * addChildViews, fires onReady.
 */
public class SpriteLoadTask implements Runnable {
    public final GiftPopupLayout popup;

    public SpriteLoadTask(GiftPopupLayout popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        d.c.a.b<Integer> futureBuilder = d.c.a.g_2.i(popup.getContext())
                .c(R.drawable.bg_sprite_v2).m();
        futureBuilder.j(3600, 200);
        futureBuilder.e(new d.c.a.s.g.g_2<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, d.c.a.s.f.c animation) {
                if (popup.spriteView != null) {
                    popup.spriteView.setSpriteBitmap(bitmap, 18,
                            200, 200, 300);
                }
                // Set even when spriteView is still null, so addChildViews can still fire onReady
                // later.
                popup.spriteReady = true;
                if (popup.viewAttached && popup.listener != null)
                    popup.listener.onReady();
            }
        });
    }
}
