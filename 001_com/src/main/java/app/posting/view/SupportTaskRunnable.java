/*
 * Packages one step on a posting screen as a Runnable and holds the screen until it is executed.
 */
package app.posting.view;

import com.sm1.EverySing.GNB00_Posting.PostingParent;

public class SupportTaskRunnable implements Runnable {

    private final PostingParent parent;

    public SupportTaskRunnable(PostingParent parent){
        this.parent = parent;
    }

    @Override
    public void run(){
        // Opens the donation view again when run.
        this.parent.donationMain.donationView.animateTo(1);
    }
}
