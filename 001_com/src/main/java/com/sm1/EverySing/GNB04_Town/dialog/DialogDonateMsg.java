/*
 * Shows one donation message in a popup: the sender's circular profile image, nickname and club,
 * the song name, the message text, the amount, the send time and a thanks line, plus a close
 * button and a reply button. All fields are filled from the SNDonationMessage in the constructor,
 * and the reply button is hidden when isReplySend is true. The three set...ClickListener methods
 * attach caller actions to the song name, the profile image and the reply button. updateSendButton
 * can be called again later to hide the reply button once a reply has gone out.
 */
package com.sm1.EverySing.GNB04_Town.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DialogDonateMsg extends Dialog__Parent<DialogDonateMsg> {
    public View rootView = null;
    public ImageView profileImage = null, closeButton = null;
    public TextView nameText = null, clubText = null, postingText = null, noteText = null, amountText = null, timeText = null, thanksText = null,sendButton =null;

    public DialogDonateMsg(MLContent mlContent,SNDonationMessage msg,boolean isReplySend) {
        super(mlContent, new MLContent());
        getRoot().setBackground(getMLActivity().getResources().getDrawable(R.drawable.popup_bg_white_6));

        LayoutInflater inflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popup_donate_msg, getRoot(), false);
        getRoot().addView(rootView);

        profileImage = rootView.findViewById(R.id.popup_donate_msg_profile_img);
        // The image URL is read through msg.mSendUser.mS3Key_Image, so the message needs a sender
        // with image data; the transformation crops the image to a circle.
        Manager_Glide.getInstance().loadUrlWithTransforms(profileImage,msg.mSendUser.mS3Key_Image.mCloudFrontUrl,new CropCircleTransformation(getMLActivity().getApplicationContext()));
        nameText = rootView.findViewById(R.id.popup_donate_msg_name_txt);
        nameText.setText(msg.mSendUser.mNickName);
        clubText = rootView.findViewById(R.id.popup_donate_msg_club_txt);
        clubText.setText(msg.mSendUser.mClub.mClubName);
        closeButton = rootView.findViewById(R.id.popup_donate_msg_close_btn);
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
        postingText = rootView.findViewById(R.id.popup_donate_msg_posting_txt);
        postingText.setText(msg.mSong.mSongName);
        noteText = rootView.findViewById(R.id.popup_donate_msg_note_txt);
        // A null or empty message text is replaced by a localized default, so the note line shows
        // that default instead.
        String note = msg.mContents;
        if(note == null || note.isEmpty())
            note = LSA2.Contest.Donate4.get();
        noteText.setText(note);
        amountText = rootView.findViewById(R.id.popup_donate_msg_amount_txt);
        // The amount is passed to the localized string as its argument rather than being printed
        // raw.
        amountText.setText(LSA2.Contest.Donate14_1.get(msg.mAmount));
        timeText = rootView.findViewById(R.id.popup_donate_msg_time_txt);
        // The send time is shown as year.month.day followed by 24-hour hours and minutes.
        timeText.setText(msg.mDateTime_Send.format("yyyy.MM.dd HH:mm"));
        thanksText = rootView.findViewById(R.id.popup_donate_msg_thanks_txt);
        // A fixed character is appended after the localized thanks text.
        thanksText.setText(String.format("%s%s",LSA2.Contest.Notification7.get(),"\uD83D\uDE0A"));
        sendButton = rootView.findViewById(R.id.popup_donate_msg_send_btn);
        updateSendButton(isReplySend);
    }

    /**
     * true means a reply was already sent, so the button is hidden; false shows it and sets its
     * localized label. The label is only set in the false branch, so the button keeps its old text
     * while hidden.
     */
    public void updateSendButton(boolean isReplySend){
        if(isReplySend)
            sendButton.setVisibility(View.GONE);
        else {
            sendButton.setVisibility(View.VISIBLE);
            sendButton.setText(LSA2.Contest.Notification8.get());
        }
    }

    /**
     * Each of these setters returns the dialog from the parent show() with the listener set on one
     * view, which is why DonationMessageListener can chain them before show().
     */
    public DialogDonateMsg setPostingClickListener(View.OnClickListener listener){
        DialogDonateMsg dialog = super.show();
        dialog.postingText.setOnClickListener(listener);
        return dialog;
    }
    public DialogDonateMsg setProfileClickListener(View.OnClickListener listener){
        DialogDonateMsg dialog = super.show();
        dialog.profileImage.setOnClickListener(listener);
        return dialog;
    }
    public DialogDonateMsg setSendClickListener(View.OnClickListener listener){
        DialogDonateMsg dialog = super.show();
        dialog.sendButton.setOnClickListener(listener);
        return dialog;
    }

    @Override
    public DialogDonateMsg show() {
        // Same post-show steps as the club info dialog: both roots are marked for relayout and
        // cancel on outside touch is turned off.
        DialogDonateMsg result = super.show();
        result.getRoot().requestLayout();
        result.getRoot().forceLayout();
        result.getDialogRoot().requestLayout();
        result.getDialogRoot().forceLayout();
        result.getDialog().setCanceledOnTouchOutside(false);
        return result;
    }
}
