/*
 * Posted task that first moves legacy recordings. Then, only if the splash frame is still visible,
 * it hides the frame, removes it from the root container and drops both splash references, so
 * later null checks skip them.
 */
package app.root;

import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.GNB00_Root.C00Root_View;

public class RootFrameRemover implements Runnable {
    public final C00Root_View rootView;

    public RootFrameRemover(C00Root_View c00Root_View) {
        rootView = c00Root_View;
    }

    @Override
    public void run() {
        C00Root_View.moveLegacyRecordings(rootView);
        FrameLayout frameLayout = rootView.splashLayout;
        if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
            rootView.splashLayout.setVisibility(View.GONE);
            rootView.getRootContainer().removeView(rootView.splashLayout);
            rootView.splashLayout = null;
            rootView.notServiceCountryText = null;
        }
    }
}
