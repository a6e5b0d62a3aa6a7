/*
 * Touch listener that AlbumItemLayout sets on its lineup image.
 */
package app.sing.mykaraoke;

import android.view.MotionEvent;
import android.view.View;

/**
 * R.id.listview_item_album_layout_lineup_imageview 의 touchlistener
 */
public class ItemTouchListener implements View.OnTouchListener {

    public final AlbumItemLayout itemLayout;

    public ItemTouchListener(AlbumItemLayout albumItemLayout) {
        this.itemLayout = albumItemLayout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
