/*
 * Shows the details of an audition in an AuditionApplyExpireLayout. on0Create builds a back-style
 * title bar whose click closes the activity and adds the layout. Refresh action -100 then copies
 * the audition's start year, name, end date and description into the layout's text views.
 */
package com.sm1.EverySing.GNB05_My;

import android.view.View;

import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNAudition;

import app.my.widget.AuditionApplyExpireLayout;

public class MyAuditionApplyExpire extends MLContent_Loading
{
    public SNAudition aSNAudition = null;
    public AuditionApplyExpireLayout infoView = null;

    public MyAuditionApplyExpire(){}

    /**
     * on0Create and onRefreshContents read aSNAudition, which only this constructor sets.
     */
    public MyAuditionApplyExpire(SNAudition snAudition)
    {
        aSNAudition = snAudition;
    }

    @Override
    public void on0Create()
    {
        super.on0Create();
        TitleBarLayout titleBar = new TitleBarLayout(getMLActivity());
        titleBar.setTitleText(aSNAudition.mName)
                .setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE)
                .setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        getMLActivity().finish();
                    }
                });
        setTitleBar(titleBar);
        infoView = new AuditionApplyExpireLayout(getMLActivity());
        getRoot().addView(infoView);
    }

    @Override
    public void onRefreshContents(int iActionId, Object... params)
    {
        super.onRefreshContents(iActionId, params);
        switch (iActionId)
        {
            case -100:
                // Only the year of the start date is shown, while the end date is shown in full.
                infoView.yearTextView.setText(String.valueOf(aSNAudition.mDateTime_Start.getYear()));
                infoView.titleTextView.setText(aSNAudition.mName);
                infoView.endDateTextView.setText(aSNAudition.mDateTime_End.toStringForDate());
                infoView.smallTitleTextView.setText(aSNAudition.mName);
                infoView.contentTextView.setText(aSNAudition.mDescription);
                // Fixed text, not taken from the audition.
                infoView.contentMoreTextView.setText("자세한 내용은 ACME 홈페이지");
                break;
        }
    }
}
