/*
 * Builds a report dialog on top of DialogSuggest. It adds a list of report reasons (eight for
 * Korea, seven elsewhere), each of which fills the suggest text when tapped. The caller's submit
 * listener is stored rather than passed to the parent. The parent instead receives a wrapper that
 * checks suggestView.flag and a non-empty edit text, toasting and stopping on failure, and only
 * then forwards to the caller.
 */
package com.sm1.EverySing.GNB00_Posting.dialog;

import android.content.res.Resources;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogSuggest;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

import java.util.Arrays;
import java.util.List;

public class DialogReportPosting extends DialogSuggest
{
    /**
     * selectedReason holds the text of the last reason tapped and stays null until the user picks
     * one.
     */
    public String selectedReason = null;

    public OnDialogResultListener<DialogBasic> submitListener = null;

    /**
     * The caller's listener is captured here instead of reaching DialogSuggest, so the validating
     * wrapper installed in the constructor stays the parent's only submit listener.
     */
    @Override
    public DialogBasic setOnSubmitListener(final OnDialogResultListener<DialogBasic> onResult)
    {
        submitListener = onResult;
        return this;
    }

    public DialogReportPosting(final MLContent mlContent)
    {
        super(mlContent);

        suggestView.setSuggestText(LSA2.Common.Comment_Report2.get());
        List<String> reasons;
        // Korean users get a list mixing Android string resources with LSA2 texts; every other
        // country gets LSA2 texts only. Both lists share Comment_Report4, 5 and 9.
        if (Tool_App.getCurrentCountry() == JMCountry.Korea)
        {
            Resources res = getRoot().getContext().getResources();
            reasons = Arrays
                .asList(res.getString(R.string.report_violence_child_abuse)
                    , LSA2.Common.Comment_Report4.get()
                    , LSA2.Common.Comment_Report5.get()
                    , res.getString(R.string.report_sexual_illegal_filming)
                    , res.getString(R.string.report_false_videos)
                    , res.getString(R.string.report_exploitation_minors)
                    , res.getString(R.string.report_impersonation_spam_abuse)
                    , LSA2.Common.Comment_Report9.get()
                );
        } else
        {
            reasons = Arrays
                .asList(LSA2.Common.Comment_Report3.get()
                    , LSA2.Common.Comment_Report4.get()
                    , LSA2.Common.Comment_Report5.get()
                    , LSA2.Common.Comment_Report6.get()
                    , LSA2.Common.Comment_Report7.get()
                    , LSA2.Common.Comment_Report8.get()
                    , LSA2.Common.Comment_Report9.get()
                );
        }

        for (final String reason : reasons)
        {
            // Each listener captures its own reason string, so a tap selects exactly the text
            // shown on that item.
            addItem(reason, new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    selectReason(reason, v);
                }
            });
        }

        titleView.setText(LSA2.Common.Comment_Report1.get());

        submitButton.setText(LSA2.Common.Comment_Report11.get());

        // super is called explicitly to bypass the override above; otherwise the wrapper would
        // only be stored in submitListener and never run.
        super.setOnSubmitListener(new OnDialogResultListener<DialogBasic>()
        {
            @Override
            public void onDialogResult(final DialogBasic progenitor)
            {
                DialogBasic dialog_opened = progenitor;

                // If suggestView.flag is false, a toast is shown and submission stops before the
                // edit text is checked.
                if (suggestView.flag == false)
                {
                    JMProject_AndroidApp.toast(LSA2.Common.Comment_Report12.get());
                    return;
                }
                // A null or empty edit text blocks submission with its own toast.
                if (getEditText() == null || getEditText().isEmpty())
                {
                    JMProject_AndroidApp.toast(LSA2.Common.Comment_Report13.get());
                    return;
                }

                if (submitListener != null)
                {
                    submitListener.onDialogResult(dialog_opened);
                }
            }
        });
    }

    public void selectReason(final String reason, final View v)
    {
        // The dropdown is hidden first, then the chosen reason replaces the suggest text and is
        // stored.
        hideDropdown();

        suggestView.setSuggestText(reason);
        selectedReason = reason;
    }
}
