/*
 * Header view for a club main screen. The constructor inflates the header layout, looks up each
 * display view into a public field, and sets up the title bar with an empty title, BACK type,
 * TRANSLATE style and a background drawable. It also gives the rank label its localized text.
 * Callers fill every other view directly through the fields, because the class keeps no club data
 * of its own. The remaining methods only attach click listeners to the public, rank, level and
 * member areas, or replace the title bar's buttons with a single text button.
 */
package app.town.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEmblemCircleImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticImageView;
import com.sm1.EverySing.R;

public class ClubMainHeaderLayout extends FrameLayout {
    public TitleBarLayout titleBar = null;
    public TextView nameText = null;
    public ListViewItemElasticImageView backgroundImage = null;
    public CommonEmblemCircleImageView emblemImage = null;
    public ImageView publicImage = null;
    public ImageView rankImage = null;
    public TextView rankLabel = null;
    public RelativeLayout rankLayout = null;
    public TextView rankNumber = null;
    public RelativeLayout levelLayout = null;
    public ImageView levelImage = null;
    public TextView levelText = null;
    public TextView commentText = null;
    public TextView nicknameText = null;
    public TextView dateText = null;
    public RelativeLayout memberLayout = null;
    public TextView memberText = null;

    public ClubMainHeaderLayout(Context context) {
        super(context);

        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the views are looked up from v first and v is added to this
        // layout with addView further down.
        View v = vi.inflate(R.layout.club_main_header_layout, this, false);

        this.titleBar = (TitleBarLayout) v.findViewById(R.id.club_main_titleBar);
        this.titleBar
                .setTitleText("")
                .setTitleType(TitleBarLayout.TITLE_TYPE.BACK)
                .setTitleStyle(TitleBarLayout.TITLE_STYLE.TRANSLATE);
        // The background is set after the style chain, so this drawable is what shows behind the
        // title bar.
        this.titleBar.setBackgroundResource(R.drawable.bg_star_title);

        this.backgroundImage = (ListViewItemElasticImageView) v.findViewById(R.id.club_main_header_layout_background_imageview);
        this.publicImage = (ImageView) v.findViewById(R.id.club_main_public_imageview);
        this.nameText = (TextView) v.findViewById(R.id.club_main_header_layout_club_name_textview);
        this.emblemImage = (CommonEmblemCircleImageView) v.findViewById(R.id.club_main_header_layout_emblem_imageview);
        this.rankImage = (ImageView) v.findViewById(R.id.club_main_header_layout_rank_imageview);
        this.rankLabel = (TextView) v.findViewById(R.id.club_main_header_layout_rank_textview);
        this.rankLayout = (RelativeLayout) v.findViewById(R.id.club_main_header_layout_rank_relative);
        this.rankNumber = (TextView) v.findViewById(R.id.club_main_header_layout_rank_number_textview);
        this.levelLayout = (RelativeLayout) v.findViewById(R.id.club_main_header_layout_level_relative);
        this.levelImage = (ImageView) v.findViewById(R.id.club_main_header_layout_level_imageview);
        this.levelText = (TextView) v.findViewById(R.id.club_main_header_layout_level_textview);
        this.memberLayout = (RelativeLayout) v.findViewById(R.id.club_main_header_layout_member_layout);
        this.memberText = (TextView) v.findViewById(R.id.club_main_header_layout_member_textview);
        this.commentText = (TextView) v.findViewById(R.id.club_main_header_layout_comment_textview);
        this.dateText = (TextView) v.findViewById(R.id.club_main_header_layout_date_textview);
        this.nicknameText = (TextView) v.findViewById(R.id.club_main_header_layout_nickname_textview);

        addView(v);

        // Only the rank label gets text at construction; the other text views keep the layout's
        // defaults until a caller sets them.
        this.rankLabel.setText(LSA2.Home.Club4.get());
    }

    public void setPublickClickListener(View.OnClickListener clickListener) {
        // A null listener is ignored, so the public image keeps whatever listener it had. The
        // rank, level and member setters pass null straight through to setOnClickListener.
        if (clickListener != null) {
            this.publicImage.setOnClickListener(clickListener);
        }
    }

    public void setRankLayoutClickListener(View.OnClickListener clickListener) {
        this.rankLayout.setOnClickListener(clickListener);
    }

    public void setLevelLayoutClickListener(View.OnClickListener clickListener) {
        this.levelLayout.setOnClickListener(clickListener);
    }

    public void setMemberLayoutClickListener(View.OnClickListener clickListener) {
        this.memberLayout.setOnClickListener(clickListener);
    }

    public void addTitleButton(String text, View.OnClickListener clickListener) {
        // Existing buttons are removed first, so repeated calls leave only the latest text button
        // instead of stacking them.
        this.titleBar.removeButtons();
        this.titleBar.addTextButton(text, clickListener);
    }
}
