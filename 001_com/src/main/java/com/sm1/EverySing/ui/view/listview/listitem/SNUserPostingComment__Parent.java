/*
 * Comment data that also holds the posting it belongs to. The no-argument constructor starts with
 * an empty posting. The two-argument one passes the comment to the parent constructor and keeps
 * the given posting.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

public abstract class SNUserPostingComment__Parent extends SNUserPostingComment {
    public SNUserPosting mUserPosting = new SNUserPosting();

    public SNUserPostingComment__Parent() {
    }

    public SNUserPostingComment__Parent(SNUserPosting pUserPosting, SNUserPostingComment pUserPostingComment) {
        super(pUserPostingComment);
        this.mUserPosting = pUserPosting;
    }
}
