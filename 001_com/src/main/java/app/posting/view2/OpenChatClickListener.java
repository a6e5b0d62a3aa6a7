/*
 * Forwards an open-chat-area click to the layout's openChatClickListener as read at click time;
 * ignored when none is set.
 */
package app.posting.view2;

import android.view.View;

public class OpenChatClickListener implements View.OnClickListener {
    public final PostingActionLayout layout;

    public OpenChatClickListener(PostingActionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.openChatClickListener != null)
            layout.openChatClickListener.onClick(v);
    }
}
