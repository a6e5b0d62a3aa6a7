/*
 * Click handler bound to one contest card; it forwards the card's stored position to the adapter's
 * item click listener.
 */
package app.contest.ui;

import android.view.View;

public class ContestItemClickListener implements View.OnClickListener {
    public final ContestListAdapter adapter;
    public final int position;

    public ContestItemClickListener(ContestListAdapter host, int position) {
        this.adapter = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets the click, and a
        // null one drops it.
        if (adapter.listener != null) adapter.listener.onItemClick(position);
    }
}
