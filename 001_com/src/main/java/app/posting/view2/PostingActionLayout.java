/*
 * Action bar for a posting, inflated from posting_action_layout, with two rows, btn3Layout and
 * layout2Btn. After either visibility method runs, exactly one of the two rows is VISIBLE. Each
 * clickable area gets a small forwarding listener that reads the matching public listener field at
 * click time, so the setOnClick methods can be called in any order after construction. Both like
 * areas share likeClickListener, and both share areas share shareClickListener. The like, donation
 * animation and tooltip methods then act on whichever row is showing.
 */
package app.posting.view2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;

public class PostingActionLayout extends RelativeLayout {

    /**
     * This is the same object passed to super, so getContext() returns it too.
     */
    public Activity activity = null;

    public ConstraintLayout btn3Layout = null;
    public ConstraintLayout duetLayout;

    public ConstraintLayout donationLayout;

    public ImageView donationButton;

    public ConstraintLayout likeLayout;

    public ConstraintLayout openChatLayout;

    public ConstraintLayout shareLayout;

    public ConstraintLayout layout2Btn = null;

    public ConstraintLayout layout2BtnLike = null;

    public ImageView layout2LikeImg = null;

    public TextView layout2LikeTxt = null;

    public ConstraintLayout layout2ShareBtn = null;

    public TextView layout2ShareTxt = null;

    /**
     * These are the targets of the forwarding listeners, and null means the matching clicks are
     * ignored; the setOnClick methods only assign these fields.
     */
    public OnClickListener duetClickListener = null;
    public OnClickListener donationClickListener = null;
    public OnClickListener likeClickListener = null;
    public OnClickListener openChatClickListener = null;
    public OnClickListener shareClickListener = null;

    public ImageView likeButton = null;

    public PostingActionLayout(Activity activityContext) {
        super(activityContext);
        activity = activityContext;

        LayoutInflater aInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false and then calling addView keeps the layout params the
        // root gets from its XML.
        View aViewRoot = aInflater.inflate(R.layout.posting_action_layout, this, false);

        addView(aViewRoot);

        TextView thisTextView = aViewRoot.findViewById(R.id.posting_action_layout_duet_textview);
        thisTextView.setText(LSA2.Detail.Song2.get());
        thisTextView = aViewRoot.findViewById(R.id.posting_action_layout_donation_textview);
        thisTextView.setText(LSA2.Contest.Donate1.get());
        thisTextView = aViewRoot.findViewById(R.id.posting_action_layout_like_textview);
        thisTextView.setText(LSA2.Detail.Posting6.get());
        thisTextView = aViewRoot.findViewById(R.id.posting_action_layout_share_textview);
        thisTextView.setText(LSA2.Contest.Posting4.get());

        btn3Layout = aViewRoot.findViewById(R.id.posting_action_layout_3_btn);

        duetLayout = aViewRoot.findViewById(R.id.posting_action_layout_duet);

        donationLayout = aViewRoot.findViewById(R.id.posting_action_layout_donation);
        donationButton = aViewRoot.findViewById(R.id.posting_action_layout_donation_button);

        likeLayout = aViewRoot.findViewById(R.id.posting_action_layout_like);

        openChatLayout = aViewRoot.findViewById(R.id.posting_action_layout_openchat);

        shareLayout = aViewRoot.findViewById(R.id.posting_action_layout_share);
        likeButton = aViewRoot.findViewById(R.id.posting_action_layout_like_button);

        layout2Btn = aViewRoot.findViewById(R.id.posting_action_layout_2_btn);
        layout2BtnLike = aViewRoot.findViewById(R.id.posting_action_layout_2_btn_like);
        layout2LikeImg = aViewRoot.findViewById(R.id.posting_action_layout_2_btn_like_img);
        layout2LikeTxt = aViewRoot.findViewById(R.id.posting_action_layout_2_btn_like_txt);

        layout2LikeTxt.setText(LSA2.Detail.Posting6.get());
        layout2ShareBtn = aViewRoot.findViewById(R.id.posting_action_layout_2_btn_share);
        layout2ShareTxt = aViewRoot.findViewById(R.id.posting_action_layout_2_btn_share_txt);

        layout2ShareTxt.setText(LSA.Posting.Share.get());

        duetLayout.setOnClickListener(new DuetClickListener(this));
        donationLayout.setOnClickListener(new DonationClickListener(this));
        likeLayout.setOnClickListener(new LikeClickListener(this));
        openChatLayout.setOnClickListener(new OpenChatClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        layout2BtnLike.setOnClickListener(new LikeTextClickListener(this));
        layout2ShareBtn.setOnClickListener(new ShareTextClickListener(this));
    }

    /**
     * True only when both the row and the donation area are VISIBLE; an INVISIBLE or GONE row
     * makes it false even if the donation area is VISIBLE.
     */
    public boolean isDonationVisible() {
        return btn3Layout.getVisibility() == VISIBLE
                && donationLayout.getVisibility() == VISIBLE;
    }

    /**
     * When isMine is false, it shows btn3Layout and hides duet and layout2Btn. The donation area
     * is shown only when Manager_Pref.CZZ_Is_Tambourine_Country is true, and open chat and share
     * keep their visibility. When isMine is true, isState decides the rows through setHostLayout.
     */
    public void setVisibilityState(boolean isMine, boolean isState) {
        if (!isMine) {
            btn3Layout.setVisibility(View.VISIBLE);

            if (Manager_Pref.CZZ_Is_Tambourine_Country.get())
                donationLayout.setVisibility(View.VISIBLE);
            else donationLayout.setVisibility(View.GONE);

            duetLayout.setVisibility(View.GONE);
            layout2Btn.setVisibility(View.GONE);
        } else setHostLayout(isState);
    }

    /**
     * The cast requires the button's drawable to be an AnimationDrawable; nothing happens while
     * the row or the donation area is hidden, or while the drawable is null.
     */
    public void startDonationAnimation() {
        if (btn3Layout.getVisibility() == VISIBLE
                && donationLayout.getVisibility() == VISIBLE
                && donationButton.getDrawable() != null) {
            ((AnimationDrawable) donationButton.getDrawable()).start();
        }
    }

    public void stopDonationAnimation() {
        if (btn3Layout.getVisibility() == VISIBLE
                && donationLayout.getVisibility() == VISIBLE
                && donationButton.getDrawable() != null) {
            ((AnimationDrawable) donationButton.getDrawable()).stop();
            // Clearing to resource 0 first makes the next call load the animation resource afresh.
            // This replaces the stopped drawable instead of leaving it on the frame where it
            // stopped.
            donationButton.setImageResource(0);
            donationButton.setImageResource(R.drawable.ac_donation_animation);
        }
    }

    // 튬버린 아이콘의 화면좌표 기준 중앙 상단 위치를 반환함.
    public Point getDonationTooltipGlobalPointCenterTop() {
        // Any exception is printed and turned into a null result, which callers must check. The
        // point comes from the visible part of the button only, so a partly clipped button gives
        // the center of the clipped area.
        try {
            Rect aChildRect = new Rect();
            donationButton.getGlobalVisibleRect(aChildRect);
            Point aResultPoint = new Point(aChildRect.centerX(), aChildRect.top);
            return aResultPoint;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * true shows btn3Layout with duet and without donation; false shows layout2Btn instead and
     * leaves the btn3Layout children as they were.
     */
    public void setHostLayout(boolean isHost) {
        if (isHost) {
            btn3Layout.setVisibility(View.VISIBLE);
            donationLayout.setVisibility(View.GONE);
            duetLayout.setVisibility(View.VISIBLE);
            layout2Btn.setVisibility(View.GONE);
        } else {
            btn3Layout.setVisibility(View.GONE);
            layout2Btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the row by btn3Layout's current visibility, so call it after setVisibilityState; when
     * layout2Btn is shown, both its image and its text get the selected state.
     */
    public void setLikeButtonSelected(boolean isLike) {
        if (btn3Layout.getVisibility() == VISIBLE)
            likeButton.setSelected(isLike);
        else {
            layout2LikeImg.setSelected(isLike);
            layout2LikeTxt.setSelected(isLike);
        }
    }

    public void setOnClickDonation(OnClickListener selectClickListener) {
        donationClickListener = selectClickListener;
    }

    public void setOnClickDuet(OnClickListener clickListener) {
        duetClickListener = clickListener;
    }

    public void setOnClickLike(OnClickListener selectClickListener) {
        likeClickListener = selectClickListener;
    }

    public void setOnClickOpenChat(OnClickListener selectClickListener) {
        openChatClickListener = selectClickListener;
    }

    public void setOnClickShare(OnClickListener selectClickListener) {
        shareClickListener = selectClickListener;
    }
}
