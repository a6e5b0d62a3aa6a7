package app.contest.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.c.a.o.k.e.b;
import d.c.a.s.f.c;
import d.c.a.s.g.g_2;

public class ContestImageTarget extends g_2<b> {

    public final ContestApplyView applyPage;

    public ContestImageTarget(ContestApplyView applyPage) {
        this.applyPage = applyPage;
    }

    @Override
    public void onResourceReady(@NonNull b resource, @Nullable c<? super b> glideAnimation) {
        // A null resource leaves the current thumbnail untouched.
        if (resource != null) {
            applyPage.audioThumbnail.setImageDrawable(resource);
        }
    }

}
