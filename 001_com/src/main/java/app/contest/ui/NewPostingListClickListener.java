/*
 * Click listener for the new-posting list that pops the current content off ContentStack.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.view.ContestNewPostingListView;

import app.core.ContentStack;

public class NewPostingListClickListener implements View.OnClickListener {

    public final ContestNewPostingListView view;

    public NewPostingListClickListener(ContestNewPostingListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ContentStack.popContent();
    }
}
