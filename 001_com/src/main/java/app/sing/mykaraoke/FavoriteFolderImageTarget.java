package app.sing.mykaraoke;

import d.c.a.o.k.e.b;
import d.c.a.s.f.c;
import d.c.a.s.g.g_2;

public class FavoriteFolderImageTarget extends g_2<b> {

    public final FavoriteFolderView folderView;

    public FavoriteFolderImageTarget(FavoriteFolderView view) {
        folderView = view;
    }

    /**
     * Fills the folder's background layout with the loaded resource; the transition argument is
     * ignored.
     */
    @Override
    public void onResourceReady(Object o, c glideTransition) {
        b resource = (b)o;
        this.folderView.backgroundLayout.setBackground(resource);
    }
}
