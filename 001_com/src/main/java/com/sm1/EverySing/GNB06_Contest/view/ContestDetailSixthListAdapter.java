/*
 * Shows contest top supporters as rows of up to three donor slots, one ListItem per row. setItems
 * stores the rows and refreshes the list. Each new holder sizes its three slots from the screen
 * width. onBindViewHolder passes the row and its position to setData, which sets the row margins,
 * hides the second and third slot, then fills one slot per donation with a rank derived from the
 * row position. Tapping a filled slot logs an analytics event and opens the donor's channel.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserDonation;

import java.util.List;

public class ContestDetailSixthListAdapter extends RecyclerView.Adapter<ContestDetailSixthListAdapter.SixthListViewHolder> {
    private List<ListItem> mItems;

    /**
     * Slot view IDs inside each row layout, in display order; slot i shows the i-th donation of a
     * ListItem.
     */
    private int[] mItemResourceID = {
            R.id.item_first, R.id.item_second, R.id.item_third
    };

    /**
     * Slot height as a fraction of slot width, applied in calculateItemSize.
     */
    private float mItemSizeRatio = 0.18072289f;

    public ContestDetailSixthListAdapter() {
    }

    @Override
    public SixthListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contest_detail_top_support, parent, false);
        return new SixthListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SixthListViewHolder holder, int position) {
        holder.setData(mItems.get(position), position);
        // The tag records the adapter position this view was last bound to.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems call, yields no rows.
        return mItems == null ? 0 : mItems.size();
    }

    public void setItems(List<ListItem> items) {
        // The list is kept by reference and every row is rebound, so later edits to the same list
        // need another setItems or notify call to show.
        this.mItems = items;
        notifyDataSetChanged();
    }

    /***********************************************************************************************
     * <public>
     *
     * ListItem
     *
     **********************************************************************************************/
    public static class ListItem {

        /**
         * Donations for one row; setData fills one slot per entry, so it must hold at most
         * mMaxCount entries or the indexing goes past the three holder arrays.
         */
        private List<SNUserDonation> mDataList;
        public long mContestUUID;

        /**
         * Slots per row; it sizes the holder arrays and is the rank step between consecutive rows.
         */
        public static int mMaxCount = 3;

        public ListItem(List<SNUserDonation> dataList, long contestUUID) {
            mDataList = dataList;
            mContestUUID = contestUUID;
        }

        public int size() {
            return mDataList.size();
        }

    }

    /***********************************************************************************************
     * <public>
     *
     * SixthListViewHolder
     *
     **********************************************************************************************/
    public class SixthListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-slot view arrays, indexed like mItemResourceID and filled once in the constructor so
         * every later bind reuses them.
         */
        public CommonUserCircleImageView[] mProfiles = new CommonUserCircleImageView[ListItem.mMaxCount];
        public TextView[] mRankNumb = new TextView[ListItem.mMaxCount];
        public TextView[] mUserNickNames = new TextView[ListItem.mMaxCount];

        public SixthListViewHolder(View view) {
            super(view);
            //itemView사이즈를 맞춰줍니다.
            for (int i = 0; i < mItemResourceID.length; i++) {
                View itemVIew = view.findViewById(mItemResourceID[i]);
                // Every slot gets the same size, and the profile image becomes a square whose side
                // is the slot height.
                Point size = calculateItemSize();
                itemVIew.getLayoutParams().width = size.x;
                itemVIew.getLayoutParams().height = size.y;
                mProfiles[i] = (CommonUserCircleImageView) itemVIew.findViewById(R.id.image_user_profile);
                mProfiles[i].getLayoutParams().width = size.y;
                mProfiles[i].getLayoutParams().height = size.y;
                mRankNumb[i] = (TextView) itemVIew.findViewById(R.id.text_rank_number);
                mUserNickNames[i] = (TextView) itemVIew.findViewById(R.id.text_user_nick_name);
            }

            if (view instanceof ViewGroup) {
                Tool_App.setTypeFace((ViewGroup) view, Tool_App.getTypeface(Tool_App.getContext(), "NotoSansKR-Regular.otf"));
            }
        }

        public void setData(ListItem item, final int itemPosition) {
            //첫번째 아이템이면 좌우 여백을, 그 외에는 오른쪽 여백을 설정해줍니다.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Both margins are set on every bind because a recycled holder may last have been
            // bound at position 0; only row 0 gets the 14dp left inset, and each row keeps a 7dp
            // right gap.
            if (itemPosition == 0) {
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Tool_App.getDisplayMetrics());
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Tool_App.getDisplayMetrics());
            } else {
                params.leftMargin = 0;
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Tool_App.getDisplayMetrics());
            }
            itemView.setLayoutParams(params);

            //우선 첫번째를 제외한 아이템을 안보이게 해줍니다.
            for (int i = 1; i < ListItem.mMaxCount; i++) {
                itemView.findViewById(mItemResourceID[i]).setVisibility(View.GONE);
            }

            //아이템에 데이터를 넣고 보여줍니다.
            for (int i = 0; i < item.mDataList.size(); i++) {
                // Rank is row position times mMaxCount plus slot index plus one, e.g. row 1 slot 2
                // gives 6, shown as "06", while row 3 slot 0 gives 10, shown without padding;
                // realPos holds the same number for the analytics call.
                int realPos = itemPosition * ListItem.mMaxCount + i + 1;
                final SNUserDonation data = item.mDataList.get(i);
                mProfiles[i].setUserProfileImage(data.mUser);
                int rank = itemPosition * ListItem.mMaxCount + i + 1;
                mRankNumb[i].setText(rank < 10 ? "0" + rank : rank + "");
                mUserNickNames[i].setText(data.mUser.mNickName);
                View itemFrame = itemView.findViewById(mItemResourceID[i]);
                final SNUser u = data.mUser;
                itemFrame.setVisibility(View.VISIBLE);
                itemFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A user UUID of 0 makes the tap do nothing: no event is sent and no
                        // channel is opened.
                        if (u.mUserUUID != 0) {
                            Manager_FAnalytics.sendEvent("contest_detail_topsponsor_item", "" + item.mContestUUID, realPos, "" + u.mUserUUID);
                            UserChannelParent.openUserChannel(u.mUserUUID, true);
                        }
                    }
                });
            }
        }

        private Point calculateItemSize() {
            // Width is display width less 14dp on each side, and height is width times
            // mItemSizeRatio; e.g. a 1080px display at density 3 gives 1080 - 84 = 996 wide and
            // 180 high.
            float itemWidth = ((float) Tool_App.getDisplayWidth() - (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Tool_App.getDisplayMetrics()) * 2f));
            float itemHeight = mItemSizeRatio * itemWidth;
            return new Point(Math.round(itemWidth), Math.round(itemHeight));
        }
    }

}
