/*
 * RecyclerView adapter that shows postings in the solo/duet row layout. Each holder hides the
 * owner's profile slots and duet markers, so every posting's user appears in the guest slots
 * instead. Each bind loads a circular profile image or falls back to the default one, toggles the
 * badge and club, and fills the thumbnail, duration, counts and title. It also wires taps: profile
 * parts open the user's channel, and the row opens the posting when it is available.
 */
package app.contest.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.ColorTranslateTextView;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.util.text.StringUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

/*
    Lists postings with the duet guest's profile shown in place of the owner's.
 */
public class UserPostingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide requests and the circle-crop transformation.
     */
    public Context context=null;
    public JMVector<SNUserPosting> postings=new JMVector<>();

    public UserPostingAdapter(final Context context, final JMVector<SNUserPosting> postings, long call_UserUUID) {
        this.context=context;

        // The field starts as a fresh empty vector and receives the passed postings through add.
        this.postings.clear();
        this.postings.add(postings);
    }

    @Override
    public int getItemCount() {
        return postings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final SNUserPosting userPosting = postings.get(position);
        // A null entry returns early, so a recycled holder keeps its previous contents.
        if (userPosting == null) return;
        final PostingViewHolder viewHolder = (PostingViewHolder)holder;

        // All four checks must pass to load a remote image. For example, a user with a URL but
        // mIsDefaultProfileImg set still gets the default drawable.
        if (userPosting.mUser != null
                && userPosting.mUser.mS3Key_Image != null
                && userPosting.mUser.mS3Key_Image.mCloudFrontUrl != null
                && !userPosting.mUser.mIsDefaultProfileImg){

            DrawableTypeRequest<String> request = Glide.with(context).load(userPosting.mUser.mS3Key_Image.mCloudFrontUrl);
            // The placeholder shows until the load finishes, and the result is cropped to a
            // circle.
            request.placeholder(R.drawable.thumb_default_proflie_01);
            request.bitmapTransform(new CropCircleTransformation(context));
            request.into(viewHolder.guestProfileImage);
        }else {
            // Clearing cancels any earlier load into this recycled view, so it cannot later
            // overwrite the default image.
            Glide.clear(viewHolder.guestProfileImage);
            viewHolder.guestProfileImage.setImageResource(R.drawable.thumb_default_proflie_01);
        }

        // The badge is set in both branches so a recycled row never keeps another user's badge.
        if (Manager_User.isVipUser(userPosting.mUser)){
            viewHolder.guestPremiumBadge.setVisibility(View.VISIBLE);
        }else {
            viewHolder.guestPremiumBadge.setVisibility(View.GONE);
        }

        Manager_Glide.getInstance().loadUrl(viewHolder.thumbnailImage, userPosting.mS3Key_VideoThumbnail.mCloudFrontUrl);
        // Duration comes from seconds through Tool_App; likes and plays use the short count
        // format.
        viewHolder.timeText.setText(Tool_App.formatClockWrapped(userPosting.mUserRecorded.mDurationInSec));
        viewHolder.likeText.setText(Tool_App.formatCountShort(userPosting.mCount_Like));
        viewHolder.playText.setText(Tool_App.formatCountShort(userPosting.mCount_View));
        // A null nickname clears the text so a recycled row shows no previous nickname.
        if (userPosting.mUser.mNickName != null) {
            viewHolder.guestNickname.setText(userPosting.mUser.mNickName);
        } else {
            viewHolder.guestNickname.setText("");
        }
        // The club is shown only for a non-null, non-empty name; an empty string hides it like
        // null does.
        if (userPosting.mUser.mClub.mClubName != null && userPosting.mUser.mClub.mClubName.length() > 0) {
            viewHolder.guestClub.setVisibility(View.VISIBLE);
            viewHolder.guestClub.setText(userPosting.mUser.mClub.mClubName);
        } else {
            viewHolder.guestClub.setVisibility(View.GONE);
        }
        viewHolder.titleText.setText(userPosting.mSong.mSongName);

        // One listener serves the image, badge and nickname. It reads the user id at click time
        // and opens no channel when the id is 0.
        View.OnClickListener clickListener = view -> {
            long userUUID = userPosting.mUser.mUserUUID;
            if(userUUID != 0){
                UserChannelParent.openUserChannel(userUUID, true);
            }
        };
        viewHolder.guestProfileImage.setOnClickListener(clickListener);
        viewHolder.guestPremiumBadge.setOnClickListener(clickListener);
        viewHolder.guestNickname.setOnClickListener(clickListener);

        // A tap on the whole row opens the posting only when isAvailable is true; otherwise
        // nothing happens.
        viewHolder.wrapperLayout.setOnClickListener(view -> {
            if(userPosting.isAvailable()){
                long call_UserUUID = userPosting.mUser.mUserUUID;
                PostingParent.openPosting(userPosting.mUserPostingUUID, userPosting.mSong.mSongUUID, call_UserUUID, true);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row uses this layout.
        return new PostingViewHolder(StringUtils.inflateView(parent, R.layout.listview_item_posting_total_solo_duet_layout, parent,false));
    }

    public class PostingViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailImage, guestProfileImage;
        public TextView timeText, likeText, playText, guestClub, titleText;
        public ColorTranslateTextView guestNickname;
        public FrameLayout wrapperLayout;

        public View guestPremiumBadge=null;

        public PostingViewHolder(View itemView) {
            super(itemView);
            thumbnailImage =(ImageView) itemView.findViewById(R.id.listview_item_posting_layout_thumbnail_imageview);
            timeText =(TextView)itemView.findViewById(R.id.listview_item_posting_layout_time_textview);
            likeText =(TextView)itemView.findViewById(R.id.listview_item_posting_reaction_layout_like_textview);
            playText =(TextView)itemView.findViewById(R.id.listview_item_posting_reaction_layout_play_textview);

            // The owner's profile slots are hidden here once, so only the guest slots carry user
            // data.
            itemView.findViewById(R.id.listview_item_posting_layout_profile_imageview).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_layout_profile_premium_badge).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_layout_nickname_textview).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_layout_club_textview).setVisibility(View.GONE);

            guestProfileImage =(ImageView) itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_imageview);
            guestPremiumBadge=itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_premium_badge);
            guestNickname =(ColorTranslateTextView) itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_nickname_textview);
            guestClub =(TextView)itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_club_textview);

            // The duet marker is hidden because no duet count is shown in this list.
            itemView.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview).setVisibility(View.GONE);

            // The title is cast to ColorTranslateTextView but stored as a plain TextView.
            titleText =(ColorTranslateTextView)itemView.findViewById(R.id.listview_item_posting_text_layout_title_textview);
            wrapperLayout =(FrameLayout) itemView.findViewById(R.id.listview_item_posting_layout_wrapper);

        }
    }

}
