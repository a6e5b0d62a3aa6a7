/*
 * Shows notification history rows in a RecyclerView; each row binds an image, an HTML message, a
 * time text and a background that marks clicked items. The adapter holds the caller's vector
 * itself, not a copy. changeList swaps that reference, and addItems appends to it and reports only
 * the inserted range.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.E_NotificationHistoryType;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

public class AlarmActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext = null;
    private JMVector<SNNotificationHistory> mItemList = new JMVector<>();

    public AlarmActivityAdapter(Context context, JMVector<SNNotificationHistory> vector){
        this.mContext = context;
        mItemList = vector;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_alarm_activity, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SNNotificationHistory history = mItemList.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;

        // Lucky draw rows show a bundled drawable; every other type loads its image URL
        // center-cropped through Manager_Glide.
        if(history.mNotificationHistoryType == E_NotificationHistoryType.Luckydraw){
            viewHolder.mImg.setImageResource(R.drawable.lucky_draw);
        }else{
            Manager_Glide.getInstance().setCenterCropImage(viewHolder.mImg, history.mS3Key_Image.mCloudFrontUrl);
        }
        viewHolder.mTitle.setText(Html.fromHtml(history.mMessage));
        JMDate date = history.mDateTime_Notification;

        // 1000*60*60*24*7 = 604,800,000 ms, seven days, which still fits in an int; older items
        // show a date, newer ones a relative time.
        if(date.getTime()< JMDate.getCurrentTime() - (1000 * 60 * 60 * 24 * 7)){
            viewHolder.mTime.setText(date.toStringForDate());
        }else{
            viewHolder.mTime.setText(date.formatBefore());
        }

        // Both branches set a color because a recycled view keeps the background from the row it
        // showed before.
        if(history.mIsClicked){
            viewHolder.mWrapper.setBackgroundColor(mContext.getResources().getColor(R.color.pale_grey));
        }else{
            viewHolder.mWrapper.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public void changeList(JMVector<SNNotificationHistory> vector){
        this.mItemList = vector;
        notifyDataSetChanged();
    }

    public void addItems(JMVector<SNNotificationHistory> vector){
        // The inserted range starts at the new size minus the added count; with 10 rows held and 5
        // added, it notifies positions 10 to 14.
        mItemList.add(vector);
        notifyItemRangeInserted(mItemList.size()-vector.size(), vector.size());
    }

    public SNNotificationHistory getItem(int position){
        return mItemList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private View mWrapper;
        private ImageView mImg;
        private TextView mTitle;
        private TextView mMsg;
        private TextView mTime;

        public ViewHolder(View inflate) {
            super(inflate);
            mWrapper = inflate.findViewById(R.id.listview_item_alarm_activity_wrapper);
            mImg = (ImageView)inflate.findViewById(R.id.listview_item_alarm_activity_img);
            mTitle= (TextView)inflate.findViewById(R.id.listview_item_alarm_activity_title);
            mMsg= (TextView)inflate.findViewById(R.id.listview_item_alarm_activity_msg);
            mTime= (TextView)inflate.findViewById(R.id.listview_item_alarm_activity_time);
        }
    }
}
