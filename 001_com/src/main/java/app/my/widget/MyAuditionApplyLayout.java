/*
 * Shows an audition's apply panel: title, date, image and info text, plus two terms checkboxes and
 * an apply button when agreement is enabled. The constructor inflates the layout and hands this
 * layout to the terms, YoutubeAgreementListener and apply listeners. AuditionApplyClickListener
 * later reads auditionId, applyTermsCheckBox and applyClickListener from it. Callers fill the
 * texts with the setters and supply the real apply action with setOnApplyButtonClickListener.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonCheckBoxType3;
import com.sm1.EverySing.Common.view.CommonType1Btn3TextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import app.util.text.StringUtils;

public class MyAuditionApplyLayout extends FrameLayout {

    public boolean agreeEnabled = true; // 심사신청 관련하여 약관 동의창을 보여줄지
    public TextView titleText = null;
    public TextView dateText = null;
    public ImageView imageView = null;
    public LinearLayout applyTermsLayout = null;
    public TextView applyTermsText = null;
    public CommonCheckBoxType3 applyTermsCheckBox = null;
    public LinearLayout youtubeTermsLayout = null;
    public TextView youtubeTermsText = null;
    public CommonCheckBoxType3 youtubeCheckBox = null;
    public CommonType1Btn3TextView applyButton = null;
    public TextView infoText = null;
    /**
     * Null until setOnApplyButtonClickListener is called; until then, apply clicks are logged and
     * otherwise ignored.
     */
    public OnClickListener applyClickListener = null;
    /**
     * Sent as text with the my_audition_enter analytics event.
     */
    public long auditionId = 0;


    public MyAuditionApplyLayout(Context context, boolean isAgree, long auditionId) {
        super(context);

        agreeEnabled = isAgree;
        this.auditionId = auditionId;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.my_audition_apply_layout, this, false);
        addView(rootView);

        titleText = (TextView)rootView.findViewById(R.id.my_audition_apply_layout_title_textview);
        dateText = (TextView)rootView.findViewById(R.id.my_audition_apply_layout_date_textview);
        imageView = (ImageView)rootView.findViewById(R.id.my_audition_apply_layout_imageview);
        infoText = (TextView)rootView.findViewById(R.id.my_audition_apply_layout_info_textview);

        // With agreement off, only the agree block is hidden and nothing below is looked up, so
        // the terms fields, both checkboxes and applyButton stay null.
        if(!agreeEnabled){
            View findView = rootView.findViewById(R.id.my_audition_apply_layout_agree_layout);
            findView.setVisibility(GONE);
        }else{
            applyTermsLayout = (LinearLayout)rootView.findViewById(R.id.my_audition_apply_layout_apply_terms);
            applyTermsLayout.setOnClickListener(new AuditionTermsListener(this));

            applyTermsText = (TextView)rootView.findViewById(R.id.my_audition_apply_layout_apply_terms_textview);

            // The returned view is cast to the checkbox, so the given id has to resolve to a
            // CommonCheckBoxType3 or the cast throws.
            applyTermsCheckBox = (CommonCheckBoxType3)StringUtils.setTextAndFindView(LSA2.My.Audition8, applyTermsText, rootView, R.id.my_audition_apply_layout_apply_terms_agree_checkbox);
            applyTermsCheckBox.setCheckBoxText(LSA2.My.Audition9.get());

            youtubeTermsLayout = (LinearLayout)rootView.findViewById(R.id.my_audition_apply_layout_youtube_terms);
            youtubeTermsLayout.setOnClickListener(new YoutubeAgreementListener(this));

            youtubeTermsText = (TextView)rootView.findViewById(R.id.my_audition_apply_layout_youtube_terms_textview);
            youtubeCheckBox = (CommonCheckBoxType3)StringUtils.setTextAndFindView(LSA2.My.Audition10, youtubeTermsText, rootView, R.id.my_audition_apply_layout_youtube_terms_agree_checkbox);

            // The notice listener is attached only while the CZZ_DelYoutube preference is false.
            if(!Manager_Pref.CZZ_DelYoutube.getBoolean()){
                youtubeCheckBox.setCheckListener(new YoutubeCheckNoticeListener(this));
            }
            youtubeCheckBox.setCheckBoxText(LSA2.My.Audition11.get());

            applyButton = (CommonType1Btn3TextView)rootView.findViewById(R.id.my_audition_apply_layout_apply_btn);
            applyButton.setText(LSA2.My.Audition13.get());
            // This listener checks the terms box before it calls applyClickListener, so the
            // caller's listener runs only after agreement.
            applyButton.setOnClickListener(new AuditionApplyClickListener(this));
        }
    }
    public void setDateText(String dateString){
        dateText.setText(dateString);
    }

    public void setImageView(String imgUrl){
        Manager_Glide.getInstance().loadUrl(imageView, imgUrl);
    }

    /**
     * A null argument keeps the previous info text; the date and title setters pass their value
     * straight through.
     */
    public void setInfoText(String infoString){
        if(infoString != null){
            infoText.setText(infoString);
        }
    }

    public void setOnApplyButtonClickListener(OnClickListener listener){
        applyClickListener = listener;
    }

    public void setTitleText(String titleString){
        titleText.setText(titleString);
    }

}
