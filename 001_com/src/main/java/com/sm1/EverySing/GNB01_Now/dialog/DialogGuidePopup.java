/*
 * Guide popup offering two choices, singing or joining a contest, plus a checkbox to stop showing
 * it. The constructor inflates the layout into the dialog root, forces portrait, applies the bold
 * typeface and localized texts, and wires three click handlers. Sing only dismisses, contest
 * switches to the contest tab and then dismisses, and the checkbox toggles the
 * CZZ_Guide_Popup_enable preference. On a first entry the checkbox is hidden and the first-entry
 * preference is set to false.
 */
package com.sm1.EverySing.GNB01_Now.dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;
import com.sm1.EverySing.GNB00_Root.model.C00Root_Model;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;

public class DialogGuidePopup extends DialogBlankWithLoading
{
    /**
     * True when shown for the first entry; it decides whether the opt-out checkbox is offered.
     */
    private boolean mFirstEnter = false;
    private View mCheckBox;
    private TextView mSingTextView, mContestTextView;

    /**
     * pFirstEnter is a Boolean unboxed on assignment, so passing null throws a
     * NullPointerException.
     */
    public DialogGuidePopup(MLContent pMLContent, Boolean pFirstEnter)
    {
        super(pMLContent);

        mFirstEnter = pFirstEnter;
        // Lets the popup appear over the lock screen, dismiss the keyguard and keep the screen on
        // while it is showing.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Orientation is set on the hosting activity, so it applies to more than the dialog.
        getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflated with attachToRoot false so layout params come from the root, then added once
        // explicitly.
        View aRoot = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_guidepopup_layout, getRoot(), false);
        getRoot().addView(aRoot);

        mCheckBox = aRoot.findViewById(R.id.fl_guide_on_off);
        // Starts unselected, matching the popup being enabled; a selected box means the popup is
        // turned off.
        mCheckBox.setSelected(false);
        mContestTextView = (TextView) aRoot.findViewById(R.id.tv_contest);
        mSingTextView = (TextView) aRoot.findViewById(R.id.tv_sing);
        mContestTextView.setTypeface(Tool_App.getTypeface(JMProject_AndroidApp.getContext(),"CYRERIO-Bold.otf"));
        mSingTextView.setTypeface(Tool_App.getTypeface(JMProject_AndroidApp.getContext(),"CYRERIO-Bold.otf"));

        if(mFirstEnter)
        {
            aRoot.findViewById(R.id.fl_guide_on_off).setVisibility(View.GONE);
            // Stored false as soon as the first-entry version is built, before the user taps
            // anything.
            Manager_Pref.CZZ_Guide_Popup_First_Enter.set(false);
        }

        aRoot.findViewById(R.id.btn_sing_tap).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Manager_FAnalytics.sendEvent("intro_guide_sing");

                dismiss();
            }
        });

        aRoot.findViewById(R.id.btn_contest_tap).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Manager_FAnalytics.sendEvent("intro_guide_contest");

                // Switches to the contest tab by its TAB_ORDINARY ordinal, with no content pushed,
                // before closing.
                ContentStack.selectTabWithContent(C00Root_Model.TAB_ORDINARY.CONTEST.ordinal(), null);

                dismiss();
            }
        });

        mCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The selected state is the only record of the choice on screen; each tap flips it
                // and writes the opposite value to CZZ_Guide_Popup_enable, e.g. unchecking a
                // selected box writes true.
                if(mCheckBox.isSelected())
                {
                    Manager_FAnalytics.sendEvent("intro_guide_off_uncheck");

                    mCheckBox.setSelected(false);
                    Manager_Pref.CZZ_Guide_Popup_enable.set(true);
                }
                else
                {
                    Manager_FAnalytics.sendEvent("intro_guide_off_check");

                    mCheckBox.setSelected(true);
                    Manager_Pref.CZZ_Guide_Popup_enable.set(false);
                }
            }
        });

        TextView tvGuideJoinContest = (TextView)aRoot.findViewById(R.id.text_guide_join_contest);
        tvGuideJoinContest.setText(LSA2.Contest.First3.get());

        TextView tvGuideContestSummary = (TextView)aRoot.findViewById(R.id.text_guide_contest_summary);
        tvGuideContestSummary.setText(LSA2.Contest.First4.get());

        TextView tvGuideLetsSinging = (TextView)aRoot.findViewById(R.id.text_guide_lets_singing);
        tvGuideLetsSinging.setText(LSA2.Contest.First5.get());

        TextView tvGuideSingingSummary = (TextView)aRoot.findViewById(R.id.text_guide_singing_summary);
        tvGuideSingingSummary.setText(LSA2.Contest.First6.get());

        TextView tvHide = (TextView)aRoot.findViewById(R.id.text_guide_hide);
        tvHide.setText(LSA2.Contest.First7.get());

        TextView tvHideInfo = (TextView)aRoot.findViewById(R.id.text_guide_hide_info);
        tvHideInfo.setText(LSA2.Contest.First8.get());
    }

    private void exitApplication()
    {
        ActivityCompat.finishAffinity(getMLActivity());
        System.exit(0);
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    @Override
    public boolean onPressed_Back()
    {
        return true;
    }
}
