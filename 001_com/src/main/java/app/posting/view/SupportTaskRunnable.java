package app.posting.view;

import com.sm1.EverySing.GNB00_Posting.PostingParent;

public class SupportTaskRunnable implements Runnable {

    private final PostingParent parent;

    public SupportTaskRunnable(PostingParent parent){
        this.parent = parent;
    }

    @Override
    public void run(){
        // Selects the item at index 1 of the support view when run.
        this.parent.donationMain.supportView.selectItem(1);
    }
}
