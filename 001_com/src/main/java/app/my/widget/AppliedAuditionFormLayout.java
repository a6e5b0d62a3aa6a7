/*
 * Builds a read-only view of a submitted audition application from one inflated layout. The
 * constructor looks up the picture, info and user-field views once, adds a padded guide text to
 * the info area, and fills the static titles, leaving the public views for the owning screen to
 * fill. Only the profile picture is loaded here: setPictureImage fetches it through Manager_Glide
 * at a fixed square size. Every field is assigned in the constructor, so none is usable before it
 * returns.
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
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import app.util.text.StringUtils;

public class AppliedAuditionFormLayout extends FrameLayout
{
	/**
	 * Public view handles shared with the owner. Each is assigned in the constructor from the
	 * inflated layout, so one is null afterwards only if its id is missing from that layout.
	 */
	public FrameLayout        bannerLayout;
    public FrameLayout        infoLayout                   = null;
    public ImageView          pictureImage                 = null;
    
    public TextView           fieldTextView                = null;
    public TextView           songTextView                 = null;
    public TextView			  dateTextView                 = null;
    
    public TextView           nameTextView                 = null;
    public TextView           nationPickTextView           = null;
    public LinearLayout       nationFieldLinear            = null;
    public ImageView		  nationLine 				   = null;
    public TextView           cityPickTextView             = null;
    public LinearLayout       cityFieldLinear              = null;
    public ImageView		  cityLine 					   = null;
    public TextView			  birthdayTextView             = null;
    public TextView			  phoneNumberTextView          = null;
    public TextView			  emailTextView                = null;
    
    public AppliedAuditionFormLayout(final Context context)
    {
        super(context);
        
        LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as parent but attachToRoot false gives the root its layout params
        // and returns the inflated view itself. With true, inflate would return this, and the
        // addView below would then try to add the view to itself.
        View localView = vi.inflate(R.layout.my_aplied_audition_form_layout, this, false);
        addView(localView);
        
        this.bannerLayout = (FrameLayout)localView.findViewById(R.id.my_applied_audition_form_layout_banner_layout);
        this.infoLayout = (FrameLayout)localView.findViewById(R.id.my_applied_audition_form_layout_info_layout);
        
        {
        	// Built in code rather than in the layout. The padding comes from a dimension resource
        	// and is truncated from float pixels to int. The TextView is then appended to
        	// infoLayout at full width and wrapped height.
        	TextView textView = new TextView(this.getContext());
        	int padding = (int)this.getResources().getDimension(R.dimen.my_audition_record_guide_textview_padding);
        	textView.setPadding(padding, padding, padding, padding);
        	textView.setText(LSA2.My.Audition43.get());

        	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.infoLayout.addView(textView, params);
        }
        this.pictureImage = (ImageView)localView.findViewById(R.id.my_applied_audition_form_layout_picture_imageview);
        
        this.fieldTextView = (TextView)localView.findViewById(R.id.my_applied_audition_form_layout_field_textview);
        this.songTextView = (TextView)localView.findViewById(R.id.my_applied_audition_form_layout_song_textview);
        this.dateTextView = (TextView)localView.findViewById(R.id.my_applied_audition_form_layout_date_textview);
        
        this.nameTextView = (TextView)localView.findViewById(R.id.my_applied_audition_form_layout_name_textview);
        this.emailTextView = (TextView)localView.findViewById(R.id.my_applied_audition_form_layout_email_textview);
        this.phoneNumberTextView = (TextView)localView.findViewById(R.id.my_applied_audition_form_layout_phonenumber_textview);
        this.birthdayTextView = (TextView)localView.findViewById(R.id.my_applied_audition_form_layout_birthday_textview);
        // These nation and city views use ids with the my_audition_apply_form_layout prefix,
        // unlike the fields above. They are still searched in this inflated layout, so it has to
        // carry those ids.
        this.nationPickTextView = (TextView)localView.findViewById(R.id.my_audition_apply_form_layout_apply_nation_pick_textview);
        this.nationFieldLinear = (LinearLayout)localView.findViewById(R.id.my_audition_apply_form_layout_apply_nation_field_linear);
        this.nationLine = (ImageView)localView.findViewById(R.id.my_audition_apply_form_layout_apply_nation_line);
        this.cityPickTextView = (TextView)localView.findViewById(R.id.my_audition_apply_form_layout_apply_city_pick_textview);
        this.cityFieldLinear = (LinearLayout)localView.findViewById(R.id.my_audition_apply_form_layout_apply_city_field_linear);
        this.cityLine = (ImageView)localView.findViewById(R.id.my_audition_apply_form_layout_apply_city_line);
        
        // Each call sets the text of the given title view and returns the next view found in localView
        TextView pictureTitleTextView = (TextView)localView.findViewById(R.id.my_applied_audition_form_layout_picture_title_textview);
        // With the behaviour noted above, each label lands on the view returned by the previous
        // line, not on the id named in the same call. Here Audition24 is set on
        // pictureTitleTextView, and the infoTitleTextView found here gets Audition44 on the next
        // line. Each line needs the previous result, so reordering lines shifts every label onto
        // the wrong view.
        TextView infoTitleTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition24, pictureTitleTextView, localView, R.id.my_audition_apply_form_layout_apply_info_title_textview);
        TextView fieldTitleTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition44, infoTitleTextView, localView, R.id.my_applied_audition_form_layout_field_title_textview);
        TextView songTitleTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition30, fieldTitleTextView, localView, R.id.my_applied_audition_form_layout_song_title_textview);
        TextView dateTitleTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition33, songTitleTextView, localView, R.id.my_applied_audition_form_layout_date_title_textview);
        TextView userInfoTitleTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition45, dateTitleTextView, localView, R.id.my_applied_audition_form_layout_user_info_title_textview);
        TextView nameTitleTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition46, userInfoTitleTextView, localView, R.id.my_applied_audition_form_layout_name_title_textview);
        TextView emailTitleTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition35, nameTitleTextView, localView, R.id.my_applied_audition_form_layout_email_title_textview);
        TextView phoneNumberTitleTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition36, emailTitleTextView, localView, R.id.my_applied_audition_form_layout_phonenumber_title_textview);
        TextView birthdayTitleTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition37, phoneNumberTitleTextView, localView, R.id.my_applied_audition_form_layout_birthday_title_textview);
        TextView nationFieldTextView = (TextView)StringUtils.setTextAndFindView(LSA2.My.Audition50, birthdayTitleTextView, localView, R.id.my_audition_apply_form_layout_apply_nation_field_textview);
        ((TextView)StringUtils.setTextAndFindView(LSA2.My.Audition37_1, nationFieldTextView, localView, R.id.my_audition_apply_form_layout_apply_city_field_textview)).setText(LSA2.My.Audition37_2.get());
    }
    
    public void setPictureImage(String url)
    {
    	// Width and height both come from this one dimension, so the image is requested as a
    	// square. The float pixel size is truncated to int.
    	int imageSize = (int)this.getContext().getResources().getDimension(R.dimen.my_audition_apply_form_layout_picture_imageview_width_height);
    	int placeholder = com.sm1.EverySing.R.drawable.thumb_default_proflie_01;
    	// Passes the view, url, square size and default profile drawable to the shared
    	// Manager_Glide instance, which performs the load.
    	Manager_Glide.getInstance().loadUrlWithPlaceholder(this.pictureImage, url, imageSize, imageSize, placeholder);
    }
}
