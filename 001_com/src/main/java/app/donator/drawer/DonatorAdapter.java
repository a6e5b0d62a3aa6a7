/*
 * Binds a list of donation records into ranked RecyclerView rows, one row per SNUserDonation. Each
 * row shows the donor's photo, VIP badge, nickname, two-digit rank and, when enabled, the donated
 * amount. onCreateViewHolder only ever creates DonatorViewHolder, which onBindViewHolder relies on
 * when it casts. A tap on the photo or the badge first notifies the optional likerListener and
 * then opens the donor's user channel.
 */
package app.donator.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserDonation;

import app.util.text.StringUtils;

public class DonatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MLActivity activity;
    /**
     * Chosen at construction; when false, every row hides its amount view instead of formatting
     * it.
     */
    public boolean showAmount;

    public JMVector<SNUserDonation> donators = new JMVector<>();

    // drawer 에서 아이템을 클릭했을때 특정 유저의 userId 와 position 값이 서버로 전송되어야 한다.
    public DonatorLikeDrawer.LikerClickListener likerListener = null;

    public DonatorAdapter(MLActivity activity, JMVector<SNUserDonation> items, boolean showAmount) {
        this.activity = activity;
        // The caller's vector replaces the initializer's empty one, so getItemCount reflects that
        // vector's size.
        this.donators = items;
        this.showAmount = showAmount;
    }

    @Override
    public int getItemCount() {
        return this.donators.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DonatorViewHolder donatorViewHolder = (DonatorViewHolder) holder;
        SNUserDonation item = this.donators.get(position);
        SNUser user = item.mUser;

        donatorViewHolder.photoView.setUserProfileImage(user);

        // Visibility is set in both branches because a recycled holder may still show the badge
        // from an earlier VIP row.
        if (Manager_User.isVipUser(user)) {
            donatorViewHolder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            donatorViewHolder.vipBadge.setVisibility(View.GONE);
        }

        // The lambda captures the user and position of this bind; rebinding the holder installs a
        // fresh listener with the new values.
        View.OnClickListener listener = v -> {
            if(DonatorAdapter.this.likerListener != null) {
                DonatorAdapter.this.likerListener.onLikerClick(user.mUserUUID, position);
            }
            UserChannelParent.openUserChannel(user.mUserUUID, true);
        };
        donatorViewHolder.photoView.setOnClickListener(listener);
        donatorViewHolder.vipBadge.setOnClickListener(listener);

        donatorViewHolder.nicknameView.setText(user.mNickName);
        // Rank is the 1-based position padded to two digits: position 0 shows 01, position 9 shows
        // 10, and position 99 shows 100, since %02d only sets a minimum width.
        donatorViewHolder.rankView.setText(String.format("%02d", position + 1));


        if(this.showAmount) {
            donatorViewHolder.amountView.setVisibility(View.VISIBLE);
            // Donate14_1 serves as the format pattern and is filled with the row's
            // mDonationAmount.
            donatorViewHolder.amountView.setText(String.format(LSA2.Contest.Donate14_1.get(), donators.get(position).mDonationAmount));
        } else {
            donatorViewHolder.amountView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = StringUtils.inflateView(parent, R.layout.posting_donators_item, parent, false);

        return new DonatorViewHolder(view);
    }

    public class DonatorViewHolder extends RecyclerView.ViewHolder {
        public CommonUserCircleImageView photoView;

        public View vipBadge;
        public TextView rankView;
        public TextView nicknameView;
        public TextView amountView;

        public DonatorViewHolder(View itemView) {
            super(itemView);

            this.photoView = itemView.findViewById(R.id.posting_liker_photo);
            this.vipBadge = itemView.findViewById(R.id.posting_liker_vip_badge);
            this.rankView = itemView.findViewById(R.id.tv_donator_ranking_num);
            this.nicknameView = itemView.findViewById(R.id.tv_donator_ranking_Nickname);
            this.amountView = itemView.findViewById(R.id.tv_donator_ranking_counting);
        }
    }
}
