/*
 * Rating dialog for a recorded song. The constructors copy the song, singer, thumbnail and user
 * data and the caller's listeners into fields, and onCreate builds the views from them. setRating
 * stores the chosen score and displays it. The confirm and cancel listeners are attached only
 * through wrappers that log analytics events after running them, and those wrappers read rating
 * and gradeTag from this dialog when clicked. No view field is set until onCreate has run.
 */
package app.singing.eval;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUser;

public class InstEvalDialog extends Dialog {
    /**
     * Written only by setRating. GradeLoggingClickListener reads it when the right button is
     * clicked.
     */
    public double rating;
    public android.widget.RatingBar.OnRatingBarChangeListener ratingChangeListener;
    public TextView innerTitle;
    public TextView title, singer;
    public ImageView profileImage;
    public ImageView premiumBadge;
    public TextView nicknameView;
    public RatingBar ratingBar;
    public TextView scoreText;
    public ImageView thumbnailImage;
    public CommonType1Btn1TextView rightButton;
    public CommonType2Btn2TextView leftButton;
    public Context context;
    public String songTitle, singerName, thumbnailUrl, nickname;
    /**
     * Starts empty, so onCreate skips the profile image load when there is no user or the user has
     * no image key.
     */
    public String profileImageUrl = "";
    /**
     * Stays empty when the constructor without a gradeTag is used, and is passed unchanged to the
     * grade event.
     */
    public String gradeTag = "";
    public View.OnClickListener confirmListener, cancelListener;
    public ImageView ugcImage;
    public boolean premium = false;

    /**
     * With a null user, nickname stays null, profileImageUrl stays empty and premium stays false.
     * onCreate then shows a blank nickname, loads no profile image and hides the badge.
     */
    public InstEvalDialog(Context context, String thumbnailUrl, String songTitle, String singerName, SNUser user, View.OnClickListener confirmListener, View.OnClickListener cancelListener, RatingBar.OnRatingBarChangeListener ratingChangeListener) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);

        this.context = context;
        this.songTitle = songTitle;
        this.singerName = singerName;
        this.thumbnailUrl = thumbnailUrl;
        if (user != null) {
            this.nickname = user.mNickName;
            this.profileImageUrl = user.mS3Key_Image != null ? user.mS3Key_Image.mCloudFrontUrl : "";
            this.premium = Manager_User.isVipUser(user);
        }
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.ratingChangeListener = ratingChangeListener;
    }

    /**
     * Same as the first constructor, plus the gradeTag that the grade event logs as its second
     * parameter.
     */
    public InstEvalDialog(Context context, String thumbnailUrl, String songTitle, String singerName, SNUser user, String gradeTag, View.OnClickListener confirmListener, View.OnClickListener cancelListener, RatingBar.OnRatingBarChangeListener ratingChangeListener) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);

        this.context = context;
        this.songTitle = songTitle;
        this.singerName = singerName;
        this.thumbnailUrl = thumbnailUrl;
        if (user != null) {
            this.nickname = user.mNickName;
            this.profileImageUrl = user.mS3Key_Image != null ? user.mS3Key_Image.mCloudFrontUrl : "";
            this.premium = Manager_User.isVipUser(user);
        }
        this.gradeTag = gradeTag;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.ratingChangeListener = ratingChangeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new LayoutParams object is applied, so the window takes default attributes except for
        // the dim-behind flag and a dim amount of 0.8.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        if(getWindow() != null) {
            getWindow().setAttributes(lpWindow);
        }
        // setContentView must come before the findViewById calls below, which return null
        // otherwise.
        setContentView(R.layout.dialog_inst_eval_layout);
        innerTitle = (TextView) findViewById(R.id.listview_item_posting_profile_inst_eval_inner_title_textview);
        title = (TextView) findViewById(R.id.posting_profile_inst_eval_inner_title);
        singer = (TextView) findViewById(R.id.posting_profile_inst_eval_inner_singer);
        profileImage = (ImageView) findViewById(R.id.posting_profile_inst_eval_inner_profile_imageview);
        premiumBadge = findViewById(R.id.posting_profile_inst_eval_inner_profile_premium_badge);
        nicknameView = (TextView) findViewById(R.id.posting_profile_inst_eval_inner_nickname_textview);
        ratingBar = (RatingBar) findViewById(R.id.ratingbar);
        scoreText = (TextView) findViewById(R.id.rating_score);
        leftButton = (CommonType2Btn2TextView) findViewById(R.id.bt_left);
        rightButton = (CommonType1Btn1TextView) findViewById(R.id.bt_right);
        thumbnailImage = (ImageView) findViewById(R.id.listview_item_posting_Inst_layout_thumbnail_imageview);
        ugcImage = (ImageView) findViewById(R.id.listview_item_posting_Inst_layout_ugc);

        innerTitle.setText(LSA2.Song.Recorded12.get());
        scoreText.setText(LSA2.Song.Recorded13.get());
        leftButton.setText(LSA2.Song.Recorded14.get());
        rightButton.setText(LSA2.Song.Recorded15.get());

        leftButton.setClickable(true);
        rightButton.setClickable(true);

        // Tints only the first layer of the bar's progress drawable with rating_bar_normal.
        // SRC_ATOP keeps that layer's shape and changes only its colour.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(0).setColorFilter(android.support.v4.content.ContextCompat.getColor(context, R.color.rating_bar_normal), PorterDuff.Mode.SRC_ATOP);

        title.setText(songTitle);
        singer.setText(singerName);
        if(nickname != null && !nickname.equalsIgnoreCase("")) {
            nicknameView.setText(nickname);
        } else {
            nicknameView.setText("");
        }


        // thumbnailUrl must not be null here. An empty URL shows the bundled default image;
        // otherwise the image is loaded at the song_eval thumbnail dimensions, truncated to whole
        // pixels by the int casts.
        if(!thumbnailUrl.equalsIgnoreCase("")) {
            int width = (int) getContext().getResources().getDimension(R.dimen.song_eval_thumbnail_image_width);
            int height = (int) getContext().getResources().getDimension(R.dimen.song_eval_thumbnail_image_height);
            Manager_Glide.getInstance().loadUrlSized(thumbnailImage, thumbnailUrl, width, height);
        } else {
            thumbnailImage.setImageResource(R.drawable.thumb_default_proflie_01);
        }

        // With both listeners, the left button runs confirm and logs a cancel event, and the right
        // button runs cancel and logs a grade event. With only confirm, the left button gets the
        // fallback wrapper and the right button gets nothing. With no confirm, neither button gets
        // a listener.
        View.OnClickListener confirm = this.confirmListener;
        View.OnClickListener cancel = this.cancelListener;
        if (confirm != null && cancel != null) {
            leftButton.setOnClickListener(new CancelLoggingClickListener(this, confirm));
            rightButton.setOnClickListener(new GradeLoggingClickListener(this, cancel));
        } else if (confirm != null && cancel == null) {
            leftButton.setOnClickListener(new CancelLoggingFallbackClickListener(this, confirm));
        }
        // The caller's rating listener is set directly, with no logging wrapper.
        ratingBar.setOnRatingBarChangeListener(ratingChangeListener);

        // load 프로필이미지
        if (profileImageUrl != null && !profileImageUrl.isEmpty()) {
            // The image is cropped to a circle. When profileImageUrl is empty, the view keeps
            // whatever image its layout gives it.
            Manager_Glide.getInstance().loadUrlWithTransforms(profileImage, profileImageUrl, new jp.wasabeef.glide.transformations.CropCircleTransformation(getContext()));
        }
        // The ugc image is shown or hidden by the CZZ_Test_Mr preference as it stands each time
        // onCreate runs.
        if (Manager_Pref.CZZ_Test_Mr.getBoolean()) {
            ugcImage.setVisibility(View.VISIBLE);
        } else {
            ugcImage.setVisibility(View.GONE);
        }

        if (premium)
            premiumBadge.setVisibility(View.VISIBLE);
        else
            premiumBadge.setVisibility(View.GONE);
    }

    /**
     * Must be called after onCreate, because scoreText is null before then. The score is shown as
     * Java's double text, so 4 is shown as "4.0" and 3.5 as "3.5".
     */
    public void setRating(double rating) {
        this.rating = rating;
        scoreText.setText(String.valueOf(rating).toString());
    }
}
