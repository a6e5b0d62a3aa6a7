package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Like;

/**
 * The reply is not inspected. onLiked runs for any result.
 */
public  class PostingPresenter$15 implements OnJMMResultListener {
    public PostingPresenter$15(PostingPresenter presenter) {
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_UserPostingComment_Like request = (JMM_UserPostingComment_Like) jmm;
        onLiked();
    }

    /**
     * Does nothing here, so any reaction to the result must come from an override.
     */
    public void onLiked() {
    }
}
