/*
 * RecyclerView adapter for donation messages. Each row shows the sender's circular profile image
 * and a title chosen by message and donation type. It also shows a message and amount for
 * donations, a send time, and a background colour that marks whether the message was read. Tapping
 * the image opens the sender's channel. Tapping the content fetches the message by UUID when
 * online and hands the result to a DonationMessageListener built on the presenter. Nicknames are
 * cut to a width budget, and for posting donations the song name is trimmed until the title fits
 * in two lines.
 */
package app.town.feed;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.club.ui.presenter.AlarmScreenContract;
import app.util.text.StringUtils;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.presenter.AlarmActivityPresenter;
import com.sm1.EverySing.GNB04_Town.presenter.DonationMessageListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DonationMessageType;
import com.cyrerio.everysing.server.dbstr_enum.E_Donation_Type;
import com.cyrerio.everysing.server.message.JMM_Donation_Message_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

public class DonationMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context = null;

    public AlarmScreenContract presenter = null;

    public JMVector<SNDonationMessage> items;

    public DonationMessageAdapter(Context context, AlarmScreenContract presenter, JMVector<SNDonationMessage> donationMessages) {
        this.context = context;
        this.presenter = presenter;
        this.items = new JMVector<>();

        items.add(donationMessages);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout is used for every row, so the view type argument is ignored.
        View itemView = StringUtils.inflateView(viewGroup, R.layout.listview_item_alarm_donate, viewGroup, false);

        return new DonationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final SNDonationMessage item = items.get(position);
        DonationViewHolder viewHolder = (DonationViewHolder) holder;

        // The sender's image URL is loaded with a default profile placeholder while it loads and a
        // circle crop.
        DrawableTypeRequest<String> glideRequest = Glide.with(context).load(item.mSendUser.mS3Key_Image.mCloudFrontUrl);
        glideRequest.placeholder(R.drawable.thumb_default_proflie_01);
        glideRequest.bitmapTransform(new CropCircleTransformation(context));
        glideRequest.into(viewHolder.image);

        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserChannelParent.openUserChannel(item.mSendUser.mUserUUID, true);
            }
        });

        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlarmActivityPresenter presenter = (AlarmActivityPresenter) DonationMessageAdapter.this.presenter;
                final SNDonationMessage currentMessage = item;

                // When offline, a toast is shown and no request is sent.
                if(! JMProject_AndroidApp.isNetworkAvailable()) {
                    JMProject_AndroidApp.toast(com.sm1.EverySing.Common.LSA2.Common.Loading2.get());
                    return;
                }

                // Requests the message by its UUID. The result listener is built from the
                // presenter cast to AlarmActivityPresenter, so the presenter given to this adapter must
                // be one.
                JMM_Donation_Message_Get jmmDonationMessageGet = new JMM_Donation_Message_Get();
                jmmDonationMessageGet.Call_MessageUUID = currentMessage.mMessageUUID;
                Tool_App.createJMMSender(jmmDonationMessageGet).setResultListener(new DonationMessageListener(presenter)).start();
            }
        });

        // Donate messages show title, message and amount; any other message type shows only a
        // title and hides the other two views.
        if(item.mDonationMessageType == E_DonationMessageType.Donate) {
            if(item.mDonation_Type == E_Donation_Type.UserPosting) {
                // Posting donations use a title with both nickname and song name, which
                // ellipsizeSongName fits to two lines; other donations show only the shortened
                // nickname.
                ellipsizeSongName(viewHolder.title, item);
            } else {
                viewHolder.title.setText(LSA2.Contest.Notification12_1.get(shortenNickname(item.mSendUser.mNickName)));
            }

            viewHolder.message.setVisibility(View.VISIBLE);
            // A null or empty message is replaced by a default localized text wrapped in double
            // quotes.
            if(item.mContents == null || item.mContents.equals("")) {
                viewHolder.message.setText(String.format("\"%s\"", LSA2.Contest.Donate4.get()));
            } else {
                viewHolder.message.setText(item.mContents);
            }

            viewHolder.amount.setVisibility(View.VISIBLE);
            viewHolder.amount.setText(String.format(LSA2.Contest.Donate14_1.get(), item.mAmount));
        } else {
            viewHolder.title.setText(LSA2.Contest.Notification8_2.get(shortenNickname(item.mSendUser.mNickName)));
            viewHolder.message.setVisibility(View.GONE);
            viewHolder.amount.setVisibility(View.GONE);
        }

        JMDate date = item.mDateTime_Send;
        // 1000 × 86,400 × 7 = 604,800,000 ms, one week, which fits in an int. Messages older than
        // that show a date, and newer ones show a relative time.
        if(date.getTime() < JMDate.getCurrentTime() - (1000 * (60 * 60 * 24) * 7)) {
            viewHolder.time.setText(date.toStringForDate());
        } else {
            viewHolder.time.setText(date.formatBefore());
        }

        // Read messages get a pale grey background and unread ones white. Both branches set the
        // colour, so a recycled view never keeps the previous row's colour.
        if (item.mIsRead) {
            viewHolder.wrapper.setBackgroundColor(context.getResources().getColor(R.color.pale_grey));
        } else {
            viewHolder.wrapper.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DonationViewHolder extends RecyclerView.ViewHolder {

        public View wrapper;

        public ImageView image;

        public View contentLayout;

        public TextView title;

        public TextView message;

        public TextView amount;

        public TextView time;

        public DonationViewHolder(View itemView) {
            super(itemView);
            this.wrapper = itemView.findViewById(R.id.listview_item_alarm_donate_wrapper);
            this.image = itemView.findViewById(R.id.listview_item_alarm_donate_img);
            this.contentLayout = itemView.findViewById(R.id.listview_item_alarm_donate_content_layout);
            this.title = itemView.findViewById(R.id.listview_item_alarm_donate_title);
            this.message = itemView.findViewById(R.id.listview_item_alarm_donate_msg);
            this.amount = itemView.findViewById(R.id.listview_item_alarm_donate_amount);
            this.time = itemView.findViewById(R.id.listview_item_alarm_donate_time);
        }
    }

    // Cuts the nickname after 14 width units (non-ASCII characters count double)
    public final String shortenNickname(String nickname) {
        // Names shorter than seven characters are returned without counting, since even at two
        // units each they reach at most 12 units.
        if(nickname.length() < 7) {
            return nickname;
        }

        int byteCount = 0;
        int k = 0;
        // k ends as the index of the last character that fits in 14 units. Example: 16 ASCII
        // letters reach 15 units at index 14 and the loop breaks with k = 13, so the first 14
        // letters plus an ellipsis are returned.
        for (int i = 0; i < nickname.length(); i++) {
            char c = nickname.charAt(i);
            if (c < 128) {
                byteCount++;
            } else {
                byteCount += 2;
            }
            if (byteCount > 14) {
                break;
            }
            k = i;
        }

        String shorten = nickname;
        // k + 1 equal to the length means every character fit, so no ellipsis is added. Example:
        // seven non-ASCII characters total exactly 14 units and come back unchanged, while eight
        // are cut to seven plus an ellipsis.
        if( k != 0 && (k + 1) != nickname.length() ) {
            shorten = nickname.substring(0, k + 1) + "…";
        }

        return shorten;
    }

    public SNDonationMessage getMessage(int position) {
        SNDonationMessage item = items.get(position);
        return item;
    }

    public final void ellipsizeSongName(final TextView view, final SNDonationMessage message) {
        // The shortened nickname is written back into the message's sender, so it stays shortened
        // on later binds of the same item.
        message.mSendUser.mNickName = shortenNickname(message.mSendUser.mNickName);

        view.setText(LSA2.Contest.Notification12.get(message.mSendUser.mNickName,
                message.mSong.mSongName));
        // The text set now is kept so the posted check can tell whether the view was given other
        // text in the meantime.
        final CharSequence shownText = view.getText();
        // Posted to the view's queue so getLineCount is read after the new text has been laid out.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Reference comparison: if the view now holds different text, for example after
                // being rebound to another row, the trim stops.
                if(view.getText() != shownText) {
                    return;
                }
                // Each round drops three characters, appends an ellipsis, writes the result into
                // the message and waits for layout again. Example: a 10-character name becomes 7
                // plus an ellipsis (8), then 5 plus one, then 3 plus one, then 1 plus one, and
                // stops there because the length is below 3.
                if(view.getLineCount() > 2 && message.mSong.mSongName.length() >= 3) { // shorten

                    message.mSong.mSongName = message.mSong.mSongName.substring(0, message.mSong.mSongName.length() - 3) + "…";

                    ellipsizeSongName(view, message);
                }
            }
        });
    }
}
