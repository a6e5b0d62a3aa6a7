/*
 * A Glide target that sets a loaded drawable as the background of a FavoriteFolderView's
 * background layout.
 */
package app.sing.mykaraoke;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class FavoriteFolderTarget extends SimpleTarget<GlideDrawable> {
    public final FavoriteFolderView folderView;

    public FavoriteFolderTarget(FavoriteFolderView view){
        folderView = view;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation glideTransition) {
        this.folderView.backgroundLayout.setBackground(resource);
    }
}
