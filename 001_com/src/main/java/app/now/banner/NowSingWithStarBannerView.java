/*
 * Builds a wrap-content frame for the Now screen's sing-with-star banner. It inflates
 * now_singwithstar_banner_layout into itself and exposes the loading frame and image indicator
 * found in the inflated view for callers to fill.
 */
package app.now.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.view.CommonImageIndicatorLayout;
import com.sm1.EverySing.Common.view.CommonLoadingFrameLayout;
import com.sm1.EverySing.R;

public class NowSingWithStarBannerView extends FrameLayout {
    public MLActivity activity = null;
    public View view = null;
    public CommonImageIndicatorLayout indicatorLayout = null;
    public CommonLoadingFrameLayout loadingLayout = null;

    public NowSingWithStarBannerView(MLActivity a) {
        super(a);
        this.activity = a;
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this frame as parent but attachToRoot false gives the child this frame's
        // layout params; the addView below attaches it exactly once.
        view = inflater.inflate(R.layout.now_singwithstar_banner_layout, this, false);
        addView(view);

        // Both lookups search only the inflated view; an id not found there leaves its field null.
        loadingLayout = view.findViewById(R.id.now_singwithstar_banner_layout);
        indicatorLayout = view.findViewById(R.id.now_singwithstar_banner_layout_indicatorlayout);
    }
}
