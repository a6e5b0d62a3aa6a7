/*
 * Builds a comment-report dialog where the user picks one reason from a dropdown and types text
 * before the caller's submit listener is told. The constructor fills the suggest view's dropdown
 * with seven reason items. Picking one closes the dropdown through hideDropdown, which sets the
 * suggest view's flag, and shows the reason in the header. A wrapper listener registered on the
 * base class then gates submission: a missing pick or empty text gives a toast, and otherwise the
 * listener stored by the overridden setOnSubmitListener is called.
 */
package com.sm1.EverySing.Common.dialog;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;

public class DialogReportComment extends DialogSuggest {
    /**
     * Text of the last picked reason; null until an item is clicked, and replaced on each later
     * click.
     */
    public String selectedReport = null;
    public OnDialogResultListener<DialogBasic> submitListener = null;

    @Override
    public DialogBasic setOnSubmitListener(OnDialogResultListener onSubmitListener) {
        submitListener = onSubmitListener;
        return this;
    }

    public DialogReportComment(MLContent mainManageListenerContent) {
        super(mainManageListenerContent);

        suggestView.setSuggestText(LSA2.Common.Comment_Report2.get());

        // Every item handler repeats the same three steps with its own reason text: close the
        // dropdown, which marks a reason as chosen, show the text in the header, and remember it
        // in selectedReport.
        addItem(LSA2.Common.Comment_Report3.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDropdown();
                String text = LSA2.Common.Comment_Report3.get();
                suggestView.setSuggestText(text);
                selectedReport = text;
            }
        }).addItem(LSA2.Common.Comment_Report4.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDropdown();
                String text = LSA2.Common.Comment_Report4.get();
                suggestView.setSuggestText(text);
                selectedReport = text;
            }
        }).addItem(LSA2.Common.Comment_Report5.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDropdown();
                String text = LSA2.Common.Comment_Report5.get();
                suggestView.setSuggestText(text);
                selectedReport = text;
            }
        }).addItem(LSA2.Common.Comment_Report6.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDropdown();
                String text = LSA2.Common.Comment_Report6.get();
                suggestView.setSuggestText(text);
                selectedReport = text;
            }
        }).addItem(LSA2.Common.Comment_Report7.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDropdown();
                String text = LSA2.Common.Comment_Report7.get();
                suggestView.setSuggestText(text);
                selectedReport = text;
            }
        }).addItem(LSA2.Common.Comment_Report8.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDropdown();
                String text = LSA2.Common.Comment_Report8.get();
                suggestView.setSuggestText(text);
                selectedReport = text;
            }
        }).addItem(LSA2.Common.Comment_Report9.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDropdown();
                String text = LSA2.Common.Comment_Report9.get();
                suggestView.setSuggestText(text);
                selectedReport = text;
            }
        });

        titleView.setText(LSA2.Common.Comment_Report1.get());
        submitButton.setText(LSA2.Common.Comment_Report11.get());

        // Goes through super so it bypasses the override above and becomes the base class's actual
        // submit listener.
        super.setOnSubmitListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog) {
                DialogBasic moreProfileManageDialog = (DialogBasic) dialog;
                // flag is set only by hideDropdown, so false means no reason item has been clicked
                // yet.
                if (suggestView.flag == false) {
                    JMProject_AndroidApp.toast(LSA2.Common.Comment_Report12.get());
                    return;
                }

                // Null or empty typed text shows a toast and leaves the dialog open; on success
                // the dialog is not dismissed here either, so closing is left to submitListener.
                if (getEditText() != null && !getEditText().isEmpty()) {
                    // With both checks passed but no listener stored, the click does nothing.
                    if (submitListener != null) {
                        submitListener.onDialogResult(moreProfileManageDialog);
                    }
                } else {
                    JMProject_AndroidApp.toast(LSA2.Common.Comment_Report13.get());
                }

            }
        });
    }
}
