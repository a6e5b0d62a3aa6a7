/*
 * A Glide target that paints a loaded drawable as the background of a FavoriteFolderView's
 * background layout rather than placing it in an ImageView.
 */
package app.sing.mykaraoke;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class FavoriteFolderImageTarget extends SimpleTarget<GlideDrawable> {

    public final FavoriteFolderView folderView;

    public FavoriteFolderImageTarget(FavoriteFolderView view) {
        folderView = view;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation glideTransition) {
        this.folderView.backgroundLayout.setBackground(resource);
    }
}
