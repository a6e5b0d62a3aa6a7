/*
 * Glide request listener for the lucky-draw image. On success it switches the image view to
 * CENTER_CROP, sets its width to MATCH_PARENT and its height to the drawable's height scaled by
 * the ratio of view width to image width. It then asks Manager_Glide to load the guide's URL into
 * the same view. Both callbacks return false, so Glide still applies its default handling.
 */
package app.contest.ui;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNLuckydrawGuide;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class LuckydrawImageListener implements RequestListener {
    public final LuckydrawView view;
    public final SNLuckydrawGuide guide;

    public LuckydrawImageListener(LuckydrawView view, SNLuckydrawGuide guide) {
        this.view = view;
        this.guide = guide;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        String url = ((String) model);

        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        Drawable drawable = (GlideDrawable) resource;
        String url = ((String) model);

        view.luckydrawImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        float imageWidth = drawable.getIntrinsicWidth();

        // Example: a view 1080 px wide and a 540x300 drawable give scale 2.0 and height 600, which
        // keeps the image's aspect ratio at full width.
        float scale = view.luckydrawImage.getWidth() / imageWidth;
        ViewGroup.LayoutParams params = view.luckydrawImage.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (drawable.getIntrinsicHeight() * scale);
        view.luckydrawImage.setLayoutParams(params);

        Manager_Glide.getInstance().loadUrl(view.luckydrawImage, guide.mS3Key_Luckydraw.mCloudFrontUrl);

        return false;
    }
}
