/*
 * Shows a posting's supporter, like and view counts in one inflated layout. The constructor looks
 * up the child views once and attaches relay listeners that read donatorClickListener and
 * likeClickListener at tap time. Callers may therefore set or swap those listeners with
 * setOnClickDonator and setOnClickLike at any point after construction. setDonationLayout and
 * setDonators both write the visibility of hasDonationLayout, so whichever runs last decides it.
 * All count texts go through Tool_App.formatCountShort.
 */
package app.posting.view2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserDonation;

public class PostingCountingView extends RelativeLayout {

    public RelativeLayout donationLayout;
    public RelativeLayout hasDonationLayout;
    public FrameLayout supporterPhotoLayout;
    public CommonUserCircleImageView supporterPhoto1;
    public CommonUserCircleImageView supporterPhoto2;
    public CommonUserCircleImageView supporterPhoto3;
    public LinearLayout supporterCountingLayout;

    public RelativeLayout noDonationLayout;
    public TextView noDonationText;

    public LinearLayout likeCountingLayout;
    public LinearLayout viewsCountingLayout;
    public TextView donateCountText;
    public TextView likeCountText;
    public TextView viewCountText;

    /**
     * Null until set. While null, taps on the supporter photos, the supporter count or the like
     * count are ignored by the relays.
     */
    public OnClickListener donatorClickListener = null;
    public OnClickListener likeClickListener = null;

    public PostingCountingView(Context context) {
        super(context);

        // Inflated with attachToRoot false and then added, so the layout's own root becomes this
        // view's single child.
        View view = ((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.posting_counting_layout, this, false);
        addView(view);

        donationLayout = (RelativeLayout) view.findViewById(R.id.posting_counting_donation_layout);
        hasDonationLayout = (RelativeLayout) view.findViewById(R.id.posting_counting_has_donation_layout);
        supporterPhotoLayout = view.findViewById(R.id.fl_supporter_photo);
        supporterPhoto1 = view.findViewById(R.id.fl_supporter_photo_1);
        supporterPhoto2 = view.findViewById(R.id.fl_supporter_photo_2);
        supporterPhoto3 = view.findViewById(R.id.fl_supporter_photo_3);
        supporterCountingLayout = view.findViewById(R.id.fl_supporter_counting);


        noDonationLayout = (RelativeLayout) view.findViewById(R.id.posting_counting_no_donation_layout);
        noDonationText = view.findViewById(R.id.posting_counting_no_donation_txt);

        likeCountingLayout = (LinearLayout) view.findViewById(R.id.fl_like_counting);
        viewsCountingLayout = (LinearLayout) view.findViewById(R.id.fl_views_counting);
        donateCountText = view.findViewById(R.id.donate_counting_textview);
        likeCountText = view.findViewById(R.id.like_counting_textview);
        viewCountText = view.findViewById(R.id.views_counting_textview);

        // Supporter Click
        supporterPhotoLayout.setOnClickListener(new DonatorClickRelay(this));
        // The photo stack and the count share donatorClickListener through separate relay objects,
        // so one setter call covers both areas.
        supporterCountingLayout.setOnClickListener(new DonatorCountClickRelay(this));
        // Like Click
        likeCountingLayout.setOnClickListener(new LikeClickRelay(this));

        TextView likeTextView = view.findViewById(R.id.text_like);
        // The like and view labels are set once here, and none of the setters below change them.
        likeTextView.setText(LSA2.Contest.Posting3.get());
        TextView viewTextView = view.findViewById(R.id.text_viewing);
        viewTextView.setText(LSA2.Contest.Posting7.get());
    }

    public void setDonationLayout(boolean isDonated) {
        // 탬버린 국가일 때만 후원 영역 표시
        if(Manager_Pref.CZZ_Is_Tambourine_Country.getBoolean()){
            donationLayout.setVisibility(View.VISIBLE);
            if(isDonated) hasDonationLayout.setVisibility(View.GONE);
            else hasDonationLayout.setVisibility(View.VISIBLE);
        } else donationLayout.setVisibility(View.GONE);
    }

    public void setDonators(int donators, JMVector<SNUserDonation> userDonationList) {
        // 후원이 없으면 No Donation Text 보여주기
        // 후원이 있으면 후원인 이미지 최대 3명 보여주기
        if(donators != 0 && userDonationList != null && !userDonationList.isEmpty()) {
            hasDonationLayout.setVisibility(View.VISIBLE);
            noDonationLayout.setVisibility(View.GONE);

            // The template's %d becomes %s because the count is passed already formatted as text
            // rather than as an integer.
            String donateCountReplace = LSA2.Contest.Posting5.get().replaceAll("%d", "%s");
            donateCountText.setText(String.format(donateCountReplace, Tool_App.formatCountShort(donators)));

            // Photos are filled in list order. A list of 7 donations shows entries 0 to 2 and
            // ignores the rest, and unused photo slots are set GONE.
            if(userDonationList.size() >= 3) {
                supporterPhoto1.setVisibility(View.VISIBLE);
                supporterPhoto2.setVisibility(View.VISIBLE);
                supporterPhoto3.setVisibility(View.VISIBLE);

                supporterPhoto1.setUserProfileImage(userDonationList.get(0).mUser);
                supporterPhoto2.setUserProfileImage(userDonationList.get(1).mUser);
                supporterPhoto3.setUserProfileImage(userDonationList.get(2).mUser);

            } else if(userDonationList.size() == 2) {
                supporterPhoto1.setVisibility(View.VISIBLE);
                supporterPhoto2.setVisibility(View.VISIBLE);
                supporterPhoto3.setVisibility(View.GONE);

                supporterPhoto1.setUserProfileImage(userDonationList.get(0).mUser);
                supporterPhoto2.setUserProfileImage(userDonationList.get(1).mUser);

            } else if(userDonationList.size() == 1) {
                supporterPhoto1.setVisibility(View.VISIBLE);
                supporterPhoto2.setVisibility(View.GONE);
                supporterPhoto3.setVisibility(View.GONE);

                supporterPhoto1.setUserProfileImage(userDonationList.get(0).mUser);
            } else {
                supporterPhoto1.setVisibility(View.GONE);
                supporterPhoto2.setVisibility(View.GONE);
                supporterPhoto3.setVisibility(View.GONE);
            }

        } else {
            hasDonationLayout.setVisibility(View.GONE);
            noDonationLayout.setVisibility(View.VISIBLE);
            noDonationText.setText(LSA2.Contest.Posting6.get());
        }
    }

    /**
     * The view and like counts use the same short formatter as the donator count, so all three
     * numbers render alike.
     */
    public void setViewCount(int viewCount){
        viewCountText.setText(Tool_App.formatCountShort(viewCount));
    }

    public void setLikeCount(int LikeCount){
        likeCountText.setText(Tool_App.formatCountShort(LikeCount));
    }

    public void setOnClickDonator(OnClickListener listener) {
        donatorClickListener = listener;
    }
    
    public void setOnClickLike(OnClickListener listener) {
        likeClickListener = listener;
    }
}
