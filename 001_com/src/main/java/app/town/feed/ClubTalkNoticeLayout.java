/*
 * Shows a club notice talk, limited to two lines, with a "more" link. The link expands it through
 * NoticeExpandClickListener, and a tap on the body opens the detail through
 * NoticeDetailClickListener. setContent sets the text and posts a check that decides, after
 * layout, whether the limit and link are needed. Both listeners read talk and the views from this
 * layout.
 */
package app.town.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNClubTalk;

public class ClubTalkNoticeLayout extends FrameLayout
{
    public TextView contentText = null;
    public TextView moreText = null;
    /**
     * Current notice; the detail click does nothing while this is null.
     */
    public SNClubTalk talk = null;
    public ClubInfoPresenter aClubInfoPresenter = null;

    public ClubTalkNoticeLayout(Context context, ClubInfoPresenter aClubInfoPresenter)
    {
        super(context);
        this.aClubInfoPresenter = aClubInfoPresenter;
        View convertView = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.club_talk_notice_layout, this, false);
        this.contentText = (TextView) convertView.findViewById(R.id.club_talk_notice_content_textview);
        this.moreText = (TextView) convertView.findViewById(R.id.club_talk_notice_content_more_textview);
        // Added after the views are found; the click listeners are attached to the inflated root
        // and the "more" link.
        addView(convertView);
        this.moreText.setOnClickListener(new NoticeExpandClickListener(this));
        convertView.setOnClickListener(new NoticeDetailClickListener(this));
    }

    public void setContent(SNClubTalk talk)
    {
        if (talk != null)
        {
            // The limit is lifted before the new text is set so the posted check measures the
            // whole notice rather than a copy already cut to two lines.
            this.contentText.setMaxLines(Integer.MAX_VALUE);
            this.contentText.setText(talk.mContent);
        }
        // Posted so the line count is read after layout. For example, five lines limit the text to
        // two and show the link, while two lines or fewer hide it.
        this.contentText.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (ClubTalkNoticeLayout.this.contentText.getLineCount() > 2)
                {
                    ClubTalkNoticeLayout.this.contentText.setMaxLines(2);
                    ClubTalkNoticeLayout.this.moreText.setVisibility(View.VISIBLE);
                }
                else
                {
                    ClubTalkNoticeLayout.this.moreText.setVisibility(View.GONE);
                }
            }
        });
        // Assigned even when null, which clears the notice so the detail click becomes a no-op.
        this.talk = talk;
    }
}
