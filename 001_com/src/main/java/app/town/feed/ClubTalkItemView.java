/*
 * A club talk row. It inflates the talk item layout into itself, looks up its image and text
 * views, and keeps them in public fields for other code to fill. Tapping the row opens the talk's
 * detail with the stored talk and club presenter. The "more" link expands the comment through
 * ExpandCommentClickListener. The menu code reads mMLContent to host its dialogs, and that field
 * stays null until setMLContent is called.
 */
package app.town.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.GNB04_Town.ClubTalkDetail;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNClubTalk;
import app.core.ContentStack;

public class ClubTalkItemView extends FrameLayout implements View.OnClickListener
{
    /**
     * Host for the dialogs the menu opens; the delete action checks it for null before building
     * its dialog.
     */
    public MLContent mMLContent = null;
    /**
     * Not set by the constructor; onClick passes whatever talk is stored at the time.
     */
    public SNClubTalk talk = null;
    public Context context = null;
    public ImageView leaderImage = null;
    public CommonUserCircleImageView profileImage = null;
    public ImageView vipBadgeImage = null;
    public TextView nicknameText = null;
    public TextView timeText = null;
    public TextView commentText = null;
    public TextView moreText = null;
    public TextView guestCommentCountText = null;
    public OpacityImageView guestCommentImage;
    public ImageView moreImage = null;
    /**
     * Shared club presenter; the menu actions, editor and detail screens all receive this same
     * instance.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;
    public String label = null;

    public ClubTalkItemView(Context context, ClubInfoPresenter aClubInfoPresenter)
    {
        super(context);
        this.context = context;
        this.aClubInfoPresenter = aClubInfoPresenter;
        // Inflated with attachToRoot false and then added by hand, so the layout's root is the
        // single child of this FrameLayout.
        View convertView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.club_talk_item_layout, this, false);
        addView(convertView);
        this.leaderImage = (ImageView) convertView.findViewById(R.id.club_talk_item_layout_leader_imageview);
        this.profileImage = (CommonUserCircleImageView) convertView.findViewById(R.id.club_talk_item_layout_profile_imageview);
        this.vipBadgeImage = (ImageView) convertView.findViewById(R.id.club_talk_item_layout_vip_badge_imageview);
        this.nicknameText = (TextView) convertView.findViewById(R.id.club_talk_item_layout_nickname_textview);
        this.timeText = (TextView) convertView.findViewById(R.id.club_talk_item_layout_time_textview);
        this.commentText = (TextView) convertView.findViewById(R.id.club_talk_item_layout_comment_textview);
        this.moreText = (TextView) convertView.findViewById(R.id.club_talk_item_layout_more_textview);
        // The "more" link gets its own listener; the row click itself is handled by onClick below.
        this.moreText.setOnClickListener(new ExpandCommentClickListener(this));
        this.guestCommentImage = (OpacityImageView) convertView.findViewById(R.id.club_talk_item_layout_guest_comment_imageview);
        this.guestCommentCountText = (TextView) convertView.findViewById(R.id.club_talk_item_layout_guest_comment_count_textview);
        this.moreImage = (ImageView) convertView.findViewById(R.id.club_talk_item_layout_more_imageview);
        // Each new row overwrites the presenter's viewHolder, so the presenter only refers to the
        // most recently built row.
        this.aClubInfoPresenter.viewHolder = new ExpandableCommentListener(this);
    }

    public void setMLContent(MLContent content)
    {
        this.mMLContent = content;
    }

    @Override
    public void onClick(View v)
    {
        // Opens the detail screen for the stored talk with the same presenter the row was built
        // with.
        ContentStack.openContent(new ClubTalkDetail(this.talk, this.aClubInfoPresenter));
    }
}
