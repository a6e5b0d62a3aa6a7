/*
 * Shows three terms documents as tabs under a title bar whose text comes from the static field
 * mString. Selecting a tab empties the content area mLL_Main and adds a newly built Clause web
 * view that loads that tab's page with language and country query parameters. The label of the
 * third tab depends on the user's country. Resume and pause start and end an IgawCommon session
 * when the CZZ_IGAWork_Enable preference is set.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLWebView_ForHybridApp;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.structure.LSA;

public class C4Settings_08Clause extends MLContent {
    private Clause mClause;
    private VS_Tab mVS_Tab;
    /**
     * Being static, the title set by the one-argument constructor is kept for later instances made
     * with the no-argument constructor, which leaves it unchanged.
     */
    public static String mString;
    private MLLinearLayout mLL_Main = null;

    public C4Settings_08Clause() {
    }

    public C4Settings_08Clause(String pString) {
        mString = pString;
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(Tool_App.getContext());
        }
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }
    }

    @Override
    public void on0Create() {
        super.on0Create();

        CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
        lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));


        getRoot().setBackgroundColor(Color.WHITE);
        lTitleBar.setTitle(mString);
        lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

        if (Tool_App.isAbleToChromecast()) {
            lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
        }

        getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // In China the third tab shows the iQIYI terms instead of the YouTube terms.
        String s;
        if (Tool_App.getCountry() == JMCountry.China) {
            s = LSA.Settings.IQIYITerms.get();
        } else {
            s = LSA.Settings.YouTubeTerms.get();
        }

        String[] lTabButtons = new String[]{LSA.Settings.MemberTermsAndConditions.get(),
                LSA.Settings.CollectionAndUseOfPersonalInformation.get(), s};

        // A tap both highlights the tab and loads its page; at startup onSelected is called
        // directly.
        mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080, 185, 68) {
            @Override
            public void onItemClicked(int pPosition) {
                mVS_Tab.setSelected(pPosition);
                mVS_Tab.onSelected(pPosition);
            }

            @Override
            public void onSelected(int pPosition) {
                super.onSelected(pPosition);

                // Removing before adding keeps only one document in the content area; every
                // selection builds a new web view, so even the same tab reloads its page.
                mLL_Main.removeAllViews();
                switch(pPosition)
                {
                    case 0:
                        mClause = new Clause(getMLContent(),"https://board.service.example/user/member_agree.html?lang="+Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO());
                        break;
                    case 1:
                        mClause = new Clause(getMLContent(),"https://board.service.example/user/privacy_agree.html?lang="+Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO());
                        break;
                    case 2:
                        mClause = new Clause(getMLContent(),"https://board.service.example/user/member_youtube_agree.html?lang="+Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO());
                        break;
                    default:
                        break;
                }
                mLL_Main.addView(mClause.getView(), MLLinearLayout.MLLinearLayout_LayoutType.AllMatch);
            }

        };

        // Text size is 23% of the tab's scaled height; for example, a scaled height of 100 px
        // gives 23 px text.
        mVS_Tab.setTextSize(mVS_Tab.getScaleHeight() * .23f);
        mVS_Tab.setTextColor(Color.rgb(114, 114, 114), Color.WHITE, Color.WHITE);
        mVS_Tab.setDrawableColor(Color.rgb(114, 114, 114), 0, Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(85, 85, 85));
        getRoot().addView(mVS_Tab.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mVS_Tab.getView().setBackgroundColor(Color.rgb(237, 237, 237));



        // mLL_Main must exist before the first onSelected call, since that callback removes from
        // and adds to it.
        mLL_Main = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
        getRoot().addView(mLL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // Loads the first document and highlights its tab, so the screen opens on the member terms
        // instead of an empty area.
        mVS_Tab.onSelected(0);
        mVS_Tab.setSelected(0);
    }

    /**
     * Web view for one terms page that turns off the built-in zoom controls and zoom support, so
     * the document is shown at a fixed scale.
     */
    public static class Clause extends MLWebView_ForHybridApp {

       public Clause(MLContent pContent,String pUrl)
        {
            super(pContent);
            // Zoom settings are applied before loadUrl so the page is shown with them from the
            // start.
            getView().getSettings().setBuiltInZoomControls(false);
            getView().getSettings().setSupportZoom(false);
            getView().loadUrl(pUrl);
        }

    }
}
