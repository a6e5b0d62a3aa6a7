/*
 * Glide target that, once the badge image loads, fills the badge layout with the owner's next
 * badge name and the drawable, adds the layout to the dialog's content area and shows the dialog.
 */
package app.core;

import com.sm1.EverySing.Common.dialog.DialogBasic3;
import com.sm1.EverySing.Common.view.CommonGettedBadgeLayout;
import com.sm1.EverySing.lib.Tool_App;

public class BadgeImageTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    public final Tool_App.BadgeDialogRunnable owner;
    public final CommonGettedBadgeLayout layout;
    public final DialogBasic3 dialog;

    public BadgeImageTarget(Tool_App.BadgeDialogRunnable owner, CommonGettedBadgeLayout layout, DialogBasic3 dialog) {
        this.owner = owner;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
        // With a null layout or dialog the loaded image is dropped and nothing is shown.
        if (layout != null && dialog != null) {
            layout.setData(owner.nextBadgeName, resource);
            dialog.contentLayout.addView(layout);
            dialog.show();
        }
    }

}
