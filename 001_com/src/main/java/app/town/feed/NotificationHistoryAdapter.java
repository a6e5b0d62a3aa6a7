/*
 * RecyclerView adapter for notification history. Each row shows an image, the HTML message as its
 * title, a time, and a background colour that marks whether the entry was clicked. The image is a
 * fixed lucky-draw drawable for that notification type; otherwise it is a URL loaded through the
 * shared Glide manager. The message text view is hidden on every row.
 */
package app.town.feed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.text.StringUtils;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.E_NotificationHistoryType;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

public class NotificationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context = null;

    /**
     * The empty vector is replaced in the constructor by the list passed in, so the adapter reads
     * that same list object.
     */
    public JMVector<SNNotificationHistory> items = new JMVector<>();

    public NotificationHistoryAdapter(Context context, JMVector<SNNotificationHistory> historyList) {
        this.context = context;
        this.items = historyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout is used for every row, so the view type argument is ignored.
        View itemView = StringUtils.inflateView(viewGroup, R.layout.listview_item_alarm_activity, viewGroup, false);

        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SNNotificationHistory data = items.get(position);

        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;

        // Lucky-draw entries use a local drawable, so the S3 image key is read only for other
        // types.
        if(data.mNotificationHistoryType == E_NotificationHistoryType.Luckydraw) {
            viewHolder.image.setImageResource(R.drawable.lucky_draw);
        } else {
            Manager_Glide.getInstance().loadImage(viewHolder.image, data.mS3Key_Image.mCloudFrontUrl);
        }

        // The message is parsed as HTML, so its markup shows as formatting rather than as literal
        // tags.
        viewHolder.title.setText(Html.fromHtml(data.mMessage));
        viewHolder.message.setVisibility(View.GONE);

        JMDate date = data.mDateTime_Notification;
        // The same one-week threshold of 604,800,000 ms as the donation list: older entries show a
        // date, newer ones a relative time.
        if(date.getTime() < JMDate.getCurrentTime() - (1000 * (60 * 60 * 24) * 7)) {
            viewHolder.time.setText(date.toStringForDate());
        } else {
            viewHolder.time.setText(date.formatBefore());
        }

        // Clicked entries are pale grey and others white; setting both cases keeps recycled rows
        // from showing a stale colour.
        if (data.mIsClicked) {
            viewHolder.wrapper.setBackgroundColor(context.getResources().getColor(R.color.pale_grey));
        } else {
            viewHolder.wrapper.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public View wrapper;

        public ImageView image;

        public TextView title;

        public TextView message;

        public TextView time;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.wrapper = itemView.findViewById(R.id.listview_item_alarm_activity_wrapper);
            this.image = itemView.findViewById(R.id.listview_item_alarm_activity_img);
            this.title = itemView.findViewById(R.id.listview_item_alarm_activity_title);
            this.message = itemView.findViewById(R.id.listview_item_alarm_activity_msg);
            this.time = itemView.findViewById(R.id.listview_item_alarm_activity_time);
        }
    }
}
