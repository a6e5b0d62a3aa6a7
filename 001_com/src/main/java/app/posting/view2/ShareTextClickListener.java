/*
 * Forwards a click on layout2ShareBtn to the same shareClickListener the share area uses, read at
 * click time; ignored when null.
 */
package app.posting.view2;

import android.view.View;

public class ShareTextClickListener implements View.OnClickListener {
    public final PostingActionLayout layout;

    public ShareTextClickListener(PostingActionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.shareClickListener != null)
            layout.shareClickListener.onClick(v);
    }
}
