/*
 * Callback for loaded comments: a batch with an append flag and last id, or none.
 */
package app.posting.callback;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

public interface CommentListener {
    void onCommentsLoaded(boolean isAppend, long lastId, JMVector<SNUserPostingComment> comments);

    void onCommentsEmpty();
}
