package app.sing.mykaraoke;

import d.c.a.o.k.e.b;
import d.c.a.s.f.c;
import d.c.a.s.g.g_2;

public class ThemeBackgroundTarget extends g_2<b> {

    public final CategoryThemeDetailView detailView;

    public ThemeBackgroundTarget(CategoryThemeDetailView categoryThemeDetailView) {
        detailView = categoryThemeDetailView;
    }

    /**
     * Puts the loaded resource behind the whole detail view; the transition argument is ignored.
     */
    @Override
    public void onResourceReady(Object o, c glideTransition) {
        b resource = (b)o;
        detailView.rootView.setBackground(resource);
    }
}
