/*
 * FrameLayout page for the lucky-draw tab that uses the loader's activity as its context. rootView
 * and luckydrawImage stay null until ContestFinishedView fills them.
 */
package app.contest.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.lib.MLContent_Loading;

public class LuckydrawView extends FrameLayout {
    // Necessaries
    public MLContent_Loading loader = null;

    public View rootView = null;
    public ImageView luckydrawImage = null;

    public LuckydrawView(MLContent_Loading loader) {
        super(loader.getMLActivity());

        this.loader = loader;
    }

}
