/*
 * A Glide target that sets a loaded drawable as the background of a CategoryThemeDetailView's root
 * view, which that view's constructor assigns.
 */
package app.sing.mykaraoke;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ThemeBackgroundTarget extends SimpleTarget<GlideDrawable> {

    public final CategoryThemeDetailView detailView;

    public ThemeBackgroundTarget(CategoryThemeDetailView categoryThemeDetailView) {
        detailView = categoryThemeDetailView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation glideTransition) {
        detailView.rootView.setBackground(resource);
    }
}
