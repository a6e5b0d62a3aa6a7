package app.contest.ui;

import com.sm1.EverySing.R;

import d.c.a.o.k.e.b;
import d.c.a.s.c;
import d.c.a.s.g.a;

public class ContestImageRequestListener implements c<String, b> {

    public final ContestApplyView applyPage;

    public ContestImageRequestListener(ContestApplyView applyPage) {
        this.applyPage = applyPage;
    }

    @Override
    public boolean a(Exception e, String model, a<b> target, boolean isFirstResource) {
        // Always puts the default profile drawable on audioThumbnail, whatever the exception.
        applyPage.audioThumbnail.setImageResource(R.drawable.thumb_default_proflie_01);
        // Returns false.
        return false;
    }

    @Override
    public boolean b(b resource, String model, a<b> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Does nothing and returns false.
        return false;
    }
}
