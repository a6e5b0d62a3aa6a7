/*
 * Shows the list of SNUserFollow entries as rows with a photo, VIP badge, nickname and follow
 * button. Tapping the photo or badge reports the liker to the optional LikerClickListener and
 * opens that user's channel. Tapping follow goes through Manager_Login.requireLogin with a
 * FollowLoginCallback, which flips the follow state for the row's SNUser.
 */
package app.donator.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.text.StringUtils;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserFollow;

public class LikersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's vector and the item
     * count follows its size.
     */
    public JMVector<SNUserFollow> users = new JMVector<SNUserFollow>();

    public DonatorLikeDrawer.LikerClickListener listener = null;
    public JMM_User_Follow followRequest = null;
    public MLActivity activity = null;

    public class LikerViewHolder extends RecyclerView.ViewHolder {
        public CommonUserCircleImageView userImage;
        public View vipBadge;
        public ImageView followButton;
        public TextView nicknameText;

        public LikerViewHolder(View itemView) {
            super(itemView);
            userImage = (CommonUserCircleImageView) itemView.findViewById(R.id.posting_liker_photo);

            vipBadge = itemView.findViewById(R.id.posting_liker_vip_badge);

            followButton = (ImageView) itemView.findViewById(R.id.posting_liker_follow_button);

            nicknameText = (TextView) itemView.findViewById(R.id.posting_liker_nickname);

        }
    }

    public LikersAdapter(MLActivity activity, JMVector<SNUserFollow> users) {
        super();
        this.activity = activity;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        LikerViewHolder holder = (LikerViewHolder) vh;

        // The row shows the nested mUser, while the follow highlight below reads the entry's own
        // mIsFollow.
        SNUser user = users.get(position).mUser;

        holder.userImage.setUserProfileImage(user);
        if (Manager_User.isVipUser(user)) {
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.GONE);
        }
        // user profile image // vip 표시

        View.OnClickListener onClickListener = (view)->{
            if(listener != null) {
                listener.onLikerClick(user.mUserUUID, position);
            }
            UserChannelParent.openUserChannel(user.mUserUUID, true);
        };
        holder.userImage.setOnClickListener(onClickListener);
        holder.vipBadge.setOnClickListener(onClickListener);

        holder.nicknameText.setText(user.mNickName);

        // The signed-in user sees no follow button on their own row; the comparison is by user
        // UUID.
        if (Manager_User.getUserUUID() == user.mUserUUID){
            holder.followButton.setVisibility(View.GONE);
        }else{
            holder.followButton.setVisibility(View.VISIBLE);
        }
        if (users.get(position).mIsFollow) {
            holder.followButton.setSelected(true);
        } else {
            holder.followButton.setSelected(false);
        }

        // The follow action runs only once requireLogin calls the callback's onLoginUpdated. The
        // callback gets this adapter, the row's SNUser and the holder so it can update the button
        // directly.
        holder.followButton.setOnClickListener((v) -> {
            FollowLoginCallback loginCallback = new FollowLoginCallback(
                    this,
                    user,
                    holder
            );
            Manager_Login.requireLogin(loginCallback);
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses posting_likers_item, so onBindViewHolder can cast any holder to
        // LikerViewHolder.
        View view = StringUtils.inflateView(parent, R.layout.posting_likers_item, parent, false);
        return new LikerViewHolder(view);
    }

}
