/*
 * Prompt row for writing a new club talk. It inflates the write layout, sets a localized label on
 * its text and sends taps on that text to ClubTalkWriteClickListener. That listener reads the
 * presenter kept here when it opens the writer.
 */
package app.town.feed;

import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;

public class ClubTalkWriteLayout extends FrameLayout
{
    public Context context = null;
    public TextView writeText = null;
    /**
     * Read by ClubTalkWriteClickListener at the moment it opens the writer.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;

    public ClubTalkWriteLayout(Context context, ClubInfoPresenter aClubInfoPresenter)
    {
        super(context);
        this.context = context;
        this.aClubInfoPresenter = aClubInfoPresenter;
        // Inflated without attaching and then added as the only child of this FrameLayout.
        View convertView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.club_talk_write_layout, this, false);
        addView(convertView);
        this.writeText = (TextView) convertView.findViewById(R.id.club_talk_write_layout_write_textview);
        this.writeText.setText(LSA2.Town.Club44.get());
        // Only the text view is clickable, not the whole row.
        this.writeText.setOnClickListener(new ClubTalkWriteClickListener(this));
    }
}
