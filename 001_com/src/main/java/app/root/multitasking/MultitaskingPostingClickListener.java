/*
 * Click handler that opens the posting shown on the multitasking bar, passing its posting, song
 * and user UUIDs with the flag set to true.
 */
package app.root.multitasking;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Root.view.MultitaskingBar;

public class MultitaskingPostingClickListener implements View.OnClickListener {

    public final MultitaskingBar multitaskingBar;

    public MultitaskingPostingClickListener(MultitaskingBar multitaskingBar) {
        this.multitaskingBar = multitaskingBar;
    }

    @Override
    public void onClick(View view) {
        // Opening needs both a content and a player attached; otherwise the click is ignored.
        if (!(this.multitaskingBar.mlContent == null || this.multitaskingBar.managerPlayer == null)) {
            PostingParent.openPosting(multitaskingBar.userPosting.mUserPostingUUID, multitaskingBar.userPosting.mSong.mSongUUID, multitaskingBar.userPosting.mUser.mUserUUID, true);
        }
    }
}
