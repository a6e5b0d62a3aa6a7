package app.core;

import com.sm1.EverySing.Common.dialog.DialogBasic3;
import com.sm1.EverySing.Common.view.CommonGettedBadgeLayout;
import com.sm1.EverySing.lib.Tool_App.Inner5$1;

/**
 * Once the badge image loads, fills the badge layout with it and shows the dialog.
 */
public class BadgeImageTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    public final Tool_App.Inner5$1 owner;

    public BadgeImageTarget(Tool_App.Inner5$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
        CommonGettedBadgeLayout layout = owner.val$a;
        // If either the layout or the dialog is missing, the loaded image is dropped.
        if (layout != null && owner.val$b != null) {
            layout.setData(owner.this$0.badge, resource);
            DialogBasic3 dialog = owner.val$b;
            // The layout must not already have a parent, or addView throws.
            dialog.contentLayout.addView(owner.val$a);
            owner.val$b.show();
        }
    }

}
