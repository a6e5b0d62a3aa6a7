/*
 * Builds the contact screen: a sub-style title bar, then one inflated layout with four
 * title-and-link rows for a social account, a video channel, business contact and support contact.
 * Only the first row varies. When the current country is Japan it shows the Twitter icon, title
 * and link, otherwise the Facebook ones. Each link view gets a touch listener that logs a
 * "contact" analytics event with a row label and returns false. Because the touch is not consumed,
 * the view's own touch handling still runs. All views are built once in on0Create and added to the
 * root after the title bar.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.AnalyticsEvents;

public class SettingContactEverySing extends MLContent_Loading
{
	/**
	 * Holds the inflated contact layout; its child views are looked up into the fields below.
	 */
	public View contactView = null;
	/**
	 * Icon of the first row, whose image is picked by country in on0Create.
	 */
	public ImageView iconImageView = null;
	public TextView facebookTitleView = null;
	public TextView facebookUrlView = null;
	public TextView youtubeTitleView = null;
	public TextView youtubeUrlView = null;
	public TextView adTitleView = null;
	public TextView adUrlView = null;
	public TextView faqTitleView = null;
	public TextView faqUrlView = null;
	@Override
	public void on0Create()
	{
		// The base setup runs before anything is added to getRoot().
		super.on0Create();

		// Logged once per creation of this content, not per touch.
		AnalyticsEvents.logScreenView("setting_contact");
		
		{				
			TitleBarLayout2 titleBar = new TitleBarLayout2(getMLActivity());
			titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
			titleBar.setTitleText(LSA2.My.Setting84.get());
			titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
			// Added before the contact layout, so it comes first among the root's children.
			getRoot().addView(titleBar);
		}
		
		{
			// Inflated with attachToRoot false, so the root's layout params apply but the view is
			// only attached at the end, after every row is filled.
			contactView = ((LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.setting_everysing_contact_layout, getRoot(), false);
			
			iconImageView = (ImageView)contactView.findViewById(R.id.setting_contact_layout_facebook_icon_imageview);
			facebookTitleView = (TextView)contactView.findViewById(R.id.setting_contact_layout_facebook_title_textview);
			facebookUrlView = (TextView)contactView.findViewById(R.id.setting_contact_layout_facebook_url_textview);

			youtubeTitleView = (TextView)contactView.findViewById(R.id.setting_contact_layout_youtube_title_textview);
			youtubeUrlView = (TextView)contactView.findViewById(R.id.setting_contact_layout_youtube_url_textview);
			
			adTitleView = (TextView)contactView.findViewById(R.id.setting_contact_layout_ad_title_textview);
			adUrlView = (TextView)contactView.findViewById(R.id.setting_contact_layout_ad_url_textview);
			
			faqTitleView = (TextView)contactView.findViewById(R.id.setting_contact_layout_faq_title_textview);
			faqUrlView = (TextView)contactView.findViewById(R.id.setting_contact_layout_faq_url_textview);
			
			// The country decides what the facebook-named views show. For Japan they carry the
			// Twitter icon, title and link instead.
			if (Tool_App.getCurrentCountry() == JMCountry.Japan)
			{
				iconImageView.setImageResource(R.drawable.ic_twitter);
				
				facebookTitleView.setText(LSA2.Common.Dialog17_7.get());
				// Html.fromHtml on text without tags gives a Spanned with the same characters.
				facebookUrlView.setText(Html.fromHtml("https://twitter.com/example_social"));
			}
			else
			{
				iconImageView.setImageResource(R.drawable.ic_facebook);
				
				facebookTitleView.setText(LSA2.My.Setting85.get());
				facebookUrlView.setText(Html.fromHtml("https://www.facebook.com/100000000000001"));
			}
			
			// The country is read again on every touch rather than cached. The logged label
			// matches the row only while the country is the same as when the row was built.
			facebookUrlView.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{					
					if (Tool_App.getCurrentCountry() == JMCountry.Japan)
					{
						AnalyticsEvents.logEventWithParam("contact", "twitter");
					}
					else
					{
						AnalyticsEvents.logEventWithParam("contact", "facebook");
					}
					
					// Returning false leaves the touch unconsumed, so logging does not block the
					// view's normal handling.
					return false;
				}
			});

			youtubeTitleView.setText(LSA2.My.Setting86.get());
			youtubeUrlView.setText(Html.fromHtml("https://www.youtube.com/examplechannel"));
				

			youtubeUrlView.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{					
					AnalyticsEvents.logEventWithParam("contact", "youtube");
					
					return false;
				}
			});
			
			adTitleView.setText(LSA2.My.Setting87.get());
			adUrlView.setText(Html.fromHtml("biz@contact.example"));
			adUrlView.setOnTouchListener(new View.OnTouchListener() 
			{ 
				@Override 
				public boolean onTouch(View v, MotionEvent event) 
				{ 
					AnalyticsEvents.logEventWithParam("contact", "biz");
					return false;
				}
			});
			
			faqTitleView.setText(LSA2.My.Setting88.get());
			faqUrlView.setText(Html.fromHtml("support@contact.example"));
			faqUrlView.setOnTouchListener(new View.OnTouchListener() 
			{ 
				@Override 
				public boolean onTouch(View v, MotionEvent event) 
				{ 
					AnalyticsEvents.logEventWithParam("contact", "support");
					return false;
				}
			});
			
			// Attached only after all texts and listeners are set.
			getRoot().addView(contactView);
		}      	
	}
}
