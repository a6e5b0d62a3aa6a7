package app.singing.eval;

import android.widget.ImageView;

import com.sm1.EverySing.GNB00_Singing.dialog.SingPausedMain;
import com.sm1.EverySing.GNB00_Singing.dialog.SingPausedMain$9;

import d.c.a.o.k.e.b;
import d.c.a.s.f.c;
import d.c.a.s.g.g_2;

public class PausedBackgroundTarget extends g_2<b> {
    public final SingPausedMain pausedMain;
    public final ImageView imageView;

    public PausedBackgroundTarget(SingPausedMain pausedMain, ImageView imageView) {
        this.pausedMain = pausedMain;
        this.imageView = imageView;
    }

    /**
     * Skips everything if the share view or the target view is gone.
     */
    @Override
    public void onResourceReady(b resource, c animation) {
        if(pausedMain.shareView==null || imageView ==null){
            return;
        }
        // The image is set before the drawing cache is built, so the cache includes it.
        imageView.setImageDrawable(resource);
        pausedMain.shareView.buildDrawingCache();
        new SingPausedMain$9(pausedMain, pausedMain.getMLContent()).executeAsyncTask();
    }
}
