package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.sm1.EverySing.Common.view.CommonSettingMoreLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class SettingInfoTerms extends MLContent_Loading
{
	/**
	 * Root of the inflated layout. Each row field below is found inside it and stays null until
	 * on0Create runs.
	 */
	public View termsLayout = null;
	
	public CommonSettingMoreLayout memberLayout = null;
	public CommonSettingMoreLayout personalInfoLayout = null;
	public CommonSettingMoreLayout youtubeLayout = null;
	public CommonSettingMoreLayout operationalPolicyLayout = null;

	// copyright
	public CommonSettingMoreLayout copyrightLayout = null;
	public View copyrightUnderbarView = null;
	

	@Override
	public void on0Create()
	{
		super.on0Create();

		AnalyticsEvents.logScreenView("setting_policy");

		TitleBarLayout2 titleBarLayout2 = new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB).setTitleText(LSA2.My.Setting79.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);

		{
			setTitleBar(titleBarLayout2);
			{
				// The layout is inflated without attaching and then added straight away, before
				// any row is looked up or configured.
				termsLayout = ((LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.setting_info_terms_layout, getRoot(), false);
				getRoot().addView(termsLayout);
				
				memberLayout = termsLayout.findViewById(R.id.setting_info_terms_layout_member_layout);

				personalInfoLayout = termsLayout.findViewById(R.id.setting_info_terms_layout_personal_info_get_layout);

				youtubeLayout = termsLayout.findViewById(R.id.setting_info_terms_layout_youtube_layout);

				copyrightLayout = termsLayout.findViewById(R.id.setting_info_terms_layout_copyright_layout);
				copyrightUnderbarView = termsLayout.findViewById(R.id.setting_info_terms_layout_copyright_underbar_layout);

				operationalPolicyLayout = termsLayout.findViewById(R.id.setting_info_terms_layout_operational_policy_layout);

				// The same localized string labels the row and titles the detail screen it opens,
				// so the two always match.
				memberLayout.setData(LSA2.My.Setting80.get(), new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						AnalyticsEvents.logScreenView("setting_policy_terms");
						String url = "https://board.app-portal.example/user/member_agree.html";
						// The QA preference is read when the row is clicked, not when the screen
						// is built. Changing it therefore switches later clicks to the test
						// address without recreating this screen.
						if(Manager_Pref.CZZ_EasterEgg_IsQA.getValue())
						{
							url = "https://webview-test.app-portal.example/user/member_agree.html";
						}
						ContentStack.openContent(new SettingTermsDetail(LSA2.My.Setting80.get(), Tool_App.appendCommonQueryParams(url),true));
					}
				});
				personalInfoLayout.setData(LSA2.My.Setting81.get(), new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						AnalyticsEvents.logScreenView("setting_policy_privacy");
						String url = "https://board.app-portal.example/user/privacy_agree.html";
						if(Manager_Pref.CZZ_EasterEgg_IsQA.getValue())
						{
							url = "https://webview-test.app-portal.example/user/privacy_agree.html";
						}
						ContentStack.openContent(new SettingTermsDetail(LSA2.My.Setting81.get(), Tool_App.appendCommonQueryParams(url),true));
					}
				});

				// When this flag is true the row is set to GONE, so it takes no space and never
				// receives a label or listener.
				if(Manager_Pref.CZZ_DelYoutube.getValue())
				{
					youtubeLayout.setVisibility(View.GONE);
				}
				else
				{
					// Visibility is set explicitly in both branches, so the row's state here
					// depends only on the flag and not on the layout file.
					youtubeLayout.setVisibility(View.VISIBLE);

					youtubeLayout.setData(LSA2.My.Setting82.get(), new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							AnalyticsEvents.logScreenView("youtube_Terms");
							String url = "https://board.app-portal.example/user/member_youtube_agree.html";
							if(Manager_Pref.CZZ_EasterEgg_IsQA.getValue())
							{
								url = "https://webview-test.app-portal.example/user/member_youtube_agree.html";
							}
							ContentStack.openContent(new SettingTermsDetail(LSA2.My.Setting82.get(), Tool_App.appendCommonQueryParams(url),true));
						}
					});
				}

				if(Manager_Pref.CZZ_Test_Mr.getValue())
				{
					// Copyright
					copyrightLayout.setVisibility(View.VISIBLE);
					copyrightUnderbarView.setVisibility(View.VISIBLE);

					copyrightLayout.setData(LSA2.My.Setting82_1.get(), new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							AnalyticsEvents.logScreenView("setting_policy_copyright");
							String url = "https://board.app-portal.example/user/copyright_agree.html";
							if(Manager_Pref.CZZ_EasterEgg_IsQA.getValue())
							{
								url = "https://webview-test.app-portal.example/user/copyright_agree.html";
							}
							ContentStack.openContent(new SettingTermsDetail(LSA2.My.Setting82_1.get(),Tool_App.appendCommonQueryParams(url),true));
						}
					});
				}
				
				// The operational policy row is configured unconditionally and follows the same
				// log, pick-address, append-parameters and open pattern as the other rows.
				operationalPolicyLayout.setData(LSA2.My.Setting21_1.get(), new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						AnalyticsEvents.logScreenView("setting_policy_operate");
                        String url = "https://board.app-portal.example/user/manage_policy.html";
                        if(Manager_Pref.CZZ_EasterEgg_IsQA.getValue())
                        {
                            url = "https://webview-test.app-portal.example/user/manage_policy.html";
                        }
						ContentStack.openContent(new SettingTermsDetail(LSA2.My.Setting21_1.get(), Tool_App.appendCommonQueryParams(url),true));
					}
				});
				
			}
		}
	}
}
