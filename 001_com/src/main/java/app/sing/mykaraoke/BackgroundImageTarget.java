/*
 * Glide target that, when an image load completes, puts the loaded drawable on the owning
 * MyKaraokeView's recommended album layout as its background.
 */
package app.sing.mykaraoke;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Recommended View의 백그라운드 이미지 설정할 Target 클래스.
 */
public class BackgroundImageTarget extends SimpleTarget<GlideDrawable> {
    public final MyKaraokeView owner;

    public BackgroundImageTarget(MyKaraokeView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation transition) {
        // A background drawable is drawn to the view's bounds, so the layout keeps its own size
        // and children while the image fills behind them.
        this.owner.recommendedAlbumLayout.setBackground(resource);
    }
}
