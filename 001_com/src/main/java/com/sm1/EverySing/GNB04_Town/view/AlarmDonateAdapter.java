/*
 * Shows donation messages in a RecyclerView: a circle-cropped sender avatar, a title, an optional
 * message and amount, a time text and a read-state background. Tapping the avatar opens the
 * sender's channel, and tapping the content asks the presenter for the detail. The adapter fills
 * its own vector from the caller's in the constructor and in changeList, and addItems appends to
 * it. Posting-donation titles are shortened after layout by a posted check, and nicknames are
 * trimmed by checkNickName.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.contract.AlarmContract;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.dbstr_enum.E_DonationMessageType;
import com.cyrerio.everysing.server.dbstr_enum.E_Donation_Type;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AlarmDonateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext = null;
    private JMVector<SNDonationMessage> mItemList;
    private AlarmContract.AlarmPresenter mPresenter = null;

    /**
     * Copies the items into a vector of its own, so later changes to the caller's vector do not
     * show here.
     */
    public AlarmDonateAdapter(Context context, AlarmContract.AlarmPresenter presenter, JMVector<SNDonationMessage> vector){
        mContext = context;
        mPresenter = presenter;
        mItemList = new JMVector<>();
        mItemList.add(vector);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_alarm_donate, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pPosition) {
        final SNDonationMessage msg = mItemList.get(pPosition);
        ViewHolder viewHolder = (ViewHolder)holder;

        Glide.with(mContext)
                .load(msg.mSendUser.mS3Key_Image.mCloudFrontUrl)
                .placeholder(R.drawable.thumb_default_proflie_01)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(viewHolder.mImg);

        // Listeners are set again on every bind so a recycled view acts on the message at its
        // current position.
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserChannelParent.openUserChannel(msg.mSendUser.mUserUUID, true);
            }
        });

        viewHolder.mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getDonateDetail(msg);
            }
        });

        // For Donate messages, posting donations get a title that includes the song name and is
        // shortened to fit; other donation types use the nickname-only title. Every other message
        // type gets a single title, and the message and amount views are hidden.
        if(msg.mDonationMessageType == E_DonationMessageType.Donate) {
            if(msg.mDonation_Type ==  E_Donation_Type.UserPosting){
                setPostingNameEllipsis(viewHolder.mTitle, msg);
            }else{
                viewHolder.mTitle.setText(LSA2.Contest.Notification12_1.get(checkNickName(msg.mSendUser.mNickName)));
            }

            viewHolder.mMsg.setVisibility(View.VISIBLE);
            // A null or empty message falls back to a quoted default text.
            if(msg.mContents == null || msg.mContents.equals("")){
                viewHolder.mMsg.setText(String.format("\"%s\"", LSA2.Contest.Donate4.get()));
            }else{
                viewHolder.mMsg.setText(msg.mContents);
            }
            viewHolder.mAmount.setVisibility(View.VISIBLE);
            viewHolder.mAmount.setText(String.format(LSA2.Contest.Donate14_1.get(), msg.mAmount));

        }else {
            viewHolder.mTitle.setText(LSA2.Contest.Notification8_2.get(checkNickName(msg.mSendUser.mNickName)));
            viewHolder.mMsg.setVisibility(View.GONE);
            viewHolder.mAmount.setVisibility(View.GONE);
        }

        JMDate date = msg.mDateTime_Send;

        // Same seven-day cutoff (604,800,000 ms) as the activity list: older items show a date,
        // newer ones a relative time.
        if(date.getTime()<JMDate.getCurrentTime() - (1000 * 60 * 60 * 24 * 7)){
            viewHolder.mTime.setText(date.toStringForDate());
        }else{
            viewHolder.mTime.setText(date.formatBefore());
        }

        // Read messages get pale grey and unread ones white; both branches are set because views
        // are recycled.
        if(msg.mIsRead){
            viewHolder.mWrapper.setBackgroundColor(mContext.getResources().getColor(R.color.pale_grey));
        }else{
            viewHolder.mWrapper.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Builds a new vector each time, so the old one handed out by getItem callers is not changed.
     */
    public void changeList(JMVector<SNDonationMessage> vector){
        mItemList = new JMVector<>();
        mItemList.add(vector);
        notifyDataSetChanged();
    }

    public void addItems(JMVector<SNDonationMessage> vector){
        mItemList.add(vector);
        // With 8 rows held and 4 added, the new size is 12, so positions 8 to 11 are reported as
        // inserted.
        notifyItemRangeInserted(mItemList.size()-vector.size(), vector.size());
    }

    public SNDonationMessage getItem(int position){
        return mItemList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private View mWrapper;
        private ImageView mImg;
        private View mContentLayout;
        private TextView mTitle;
        private TextView mMsg;
        private TextView mAmount;
        private TextView mTime;

        public ViewHolder(View inflate) {
            super(inflate);
            mWrapper = inflate.findViewById(R.id.listview_item_alarm_donate_wrapper);
            mImg = (ImageView)inflate.findViewById(R.id.listview_item_alarm_donate_img);
            mContentLayout = inflate.findViewById(R.id.listview_item_alarm_donate_content_layout);
            mTitle= (TextView)inflate.findViewById(R.id.listview_item_alarm_donate_title);
            mMsg= (TextView)inflate.findViewById(R.id.listview_item_alarm_donate_msg);
            mAmount= (TextView)inflate.findViewById(R.id.listview_item_alarm_donate_amount);
            mTime= (TextView)inflate.findViewById(R.id.listview_item_alarm_donate_time);
        }
    }

    /**
     * This writes the shortened nickname and song name back into the stored item, so later binds
     * of this item begin from the shortened text. Running checkNickName again on its own
     * output returns the same string.
     */
    private void setPostingNameEllipsis(final TextView tv, final SNDonationMessage item) {
        item.mSendUser.mNickName = checkNickName(item.mSendUser.mNickName);
        tv.setText(LSA2.Contest.Notification12.get(item.mSendUser.mNickName, item.mSong.mSongName));
        final CharSequence shownText = tv.getText();
        // The line count is only known after layout, so the check is posted to run afterwards.
        // Each pass cuts 3 characters and adds "…", a net loss of 2. It repeats until the title
        // fits in two lines or the song name is 3 characters or fewer. A view bound to another
        // row by then shows other text and is left alone.
        tv.post(new Runnable() {
            @Override
            public void run() {
                // Shorten the song name until the title fits in two lines
                if (tv.getText() == shownText && tv.getLineCount() > 2 && item.mSong.mSongName.length() > 3) {
                    // A 10-character song name becomes its first 7 characters plus "…", 8
                    // characters in all.
                    item.mSong.mSongName = item.mSong.mSongName.substring(0,item.mSong.mSongName.length() - 3) + "…";
                    setPostingNameEllipsis(tv, item);
                }
            }
        });
    }

    /**
     * Weighs each char below 128 as 1 and any other as 2, and keeps chars while the running weight
     * stays at 14 or less. Names under 7 chars weigh at most 12 and are returned unchanged. Ten
     * non-ASCII chars reach 14 at index 6 and 16 at index 7, so the first 7 are kept plus "…".
     * Twenty ASCII chars keep 14 plus "…".
     */
    private String checkNickName(String name){
        if(name.length()<7)
            return name;

        int length = 0;
        int checkIndex = 0;

        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) < 128) {
                length = length + 1;
            } else {
                length = length + 2;
            }
            if (length <= 14) {
                checkIndex = i;
            } else {
                break;
            }
        }

        // checkIndex + 1 equal to the length means the whole name fit within 14, so it is returned
        // unchanged.
        if(checkIndex == 0 || checkIndex + 1 == name.length()) {
            return name;
        }
        return name.substring(0, checkIndex + 1) + "…";
    }
}
