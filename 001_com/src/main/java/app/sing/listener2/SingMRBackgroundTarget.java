/*
 * Glide target that takes a drawable once it finishes loading and sets it as the background of the
 * list item's theme layout, instead of placing it in an ImageView.
 */
package app.sing.listener2;

import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class SingMRBackgroundTarget extends SimpleTarget<GlideDrawable> {

    public final ListViewItemSingMR listItem;

    public SingMRBackgroundTarget(ListViewItemSingMR listItem) {
        super();
        this.listItem = listItem;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation transition) {
        // The transition argument is ignored, so the background appears without animation.
        listItem.themeLinear.setBackground(resource);
    }
}
