package app.sing.mykaraoke;

import d.c.a.o.k.e.b;
import d.c.a.s.f.c;
import d.c.a.s.g.g_2;

public class FavoriteFolderTarget extends g_2<b> {
    public final FavoriteFolderView folderView;

    public FavoriteFolderTarget(FavoriteFolderView view){
        folderView = view;
    }

    /**
     * Sets the loaded resource as the folder background; the transition argument is unused.
     */
    @Override
    public void onResourceReady(Object o, c glideTransition) {
        b resource = (b)o;
        this.folderView.backgroundLayout.setBackground(resource);
    }
}
