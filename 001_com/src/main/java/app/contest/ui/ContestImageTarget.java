/*
 * Glide target that puts a loaded drawable into the apply page's audio thumbnail.
 */
package app.contest.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ContestImageTarget extends SimpleTarget<GlideDrawable> {

    public final ContestApplyView applyPage;

    public ContestImageTarget(ContestApplyView applyPage) {
        this.applyPage = applyPage;
    }

    @Override
    public void onResourceReady(@NonNull GlideDrawable resource, @Nullable GlideAnimation<? super GlideDrawable> glideAnimation) {
        // A null resource leaves whatever image the thumbnail already shows.
        if (resource != null) {
            applyPage.audioThumbnail.setImageDrawable(resource);
        }
    }

}
