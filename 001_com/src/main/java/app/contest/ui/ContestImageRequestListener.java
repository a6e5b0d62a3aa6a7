/*
 * Glide request listener for the apply page's audio thumbnail. On a load failure it sets the
 * default profile drawable on the thumbnail. Both callbacks return false, meaning the event is not
 * consumed, so Glide still goes on to notify the target.
 */
package app.contest.ui;

import com.sm1.EverySing.R;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ContestImageRequestListener implements RequestListener<String, GlideDrawable> {

    public final ContestApplyView applyPage;

    public ContestImageRequestListener(ContestApplyView applyPage) {
        this.applyPage = applyPage;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        applyPage.audioThumbnail.setImageResource(R.drawable.thumb_default_proflie_01);
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
