package app.sing.listener2;

import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;
import d.c.a.o.k.e.b;
import d.c.a.s.f.c;
import d.c.a.s.g.g_2;

public class SingMRBackgroundTarget extends g_2<b> {

    public final ListViewItemSingMR listItem;

    public SingMRBackgroundTarget(ListViewItemSingMR listItem) {
        super();
        this.listItem = listItem;
    }

    @Override
    public void onResourceReady(b resource, c transition) {
        // Replaces themeLinear's background with the delivered resource each time a load
        // completes.
        listItem.themeLinear.setBackground(resource);
    }
}
