package com.sm1.EverySing.ui.view.listview.listitem;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Report;
import com.cyrerio.everysing.server.structure.LSA;

/**
 * Report dialog: one radio button per reason, and the chosen reason's label text is sent as the
 * report for the feed item's posting.
 */
class CMListItem_UserPosting_Feed$14$1$1PostingReport extends Dialog_Basic {
    MLRadioButton[] mRBs;
    private MLLinearLayout mView;
    final CMListItem_UserPosting_Feed$14$1 mClickListener;
    final String[] mRB_Labels;

    public CMListItem_UserPosting_Feed$14$1$1PostingReport(CMListItem_UserPosting_Feed$14$1 pClickListener) {
        // Five slots, one per entry of mRB_Labels; index i of mRBs pairs with index i of
        // mRB_Labels.
        this.mRBs = new MLRadioButton[5];
        this.mRB_Labels = new String[]{LSA.Posting.Report_Violent.get(), LSA.Posting.Report_Spam.get(), LSA.Posting.Report_Porn.get(), LSA.Posting.Report_Child.get(), LSA.Posting.Report_Etc.get()};
        this.mClickListener = pClickListener;
        setWidth(300.0f);
        // mView must exist before init, because init is handed getView().getView().
        this.mView = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
        init(LSA.Posting.ReportPosting.get(), getView().getView(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
        MLTextView lTV_Label = new MLTextView(getMLContent());
        lTV_Label.setText(LSA.Posting.WhatIsTheIssue.get());
        lTV_Label.setTextSize(16.0f);
        lTV_Label.setTextColor(-1);
        lTV_Label.setGravity(1);
        getView().addView(lTV_Label.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 10.0f, 10.0f, 10.0f, 10.0f);
        for (int i = 0; i < this.mRBs.length; i++) {
            this.mRBs[i] = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, this.mRB_Labels[i]);
            // Every button gets the same array as its radio group.
            this.mRBs[i].setRadioGroup(this.mRBs);
            this.mRBs[i].getTextView().setTextSize(1, 15.0f);
            getView().addView(this.mRBs[i].getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 40.0f, 2.0f, 12.0f, 2.0f);
        }
        setSubmitText(LSA.Basic.Send.get());
        setCancelText(LSA.Basic.Cancel.get());
        setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
            public void onDialogResult(Dialog_Basic dialog) {
                int i = 0;
                JMM_UserPosting_Report jmm = new JMM_UserPosting_Report();
                // lCount reaches the number of buttons only when no reason is selected
                int lCount = 0;
                while (i < CMListItem_UserPosting_Feed$14$1$1PostingReport.this.mRBs.length) {
                    if (CMListItem_UserPosting_Feed$14$1$1PostingReport.this.mRBs[i].isSelected()) {
                        // The localized label itself is the report text, so it follows the current
                        // language.
                        jmm.Call_ReportComment = CMListItem_UserPosting_Feed$14$1$1PostingReport.this.mRB_Labels[i];
                        jmm.Call_UserPostingUUID = ((CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed) CMListItem_UserPosting_Feed$14$1$1PostingReport.this.mClickListener.mParent.mFeed.getData()).mUserPosting.mUserPostingUUID.getUUID();
                        break;
                    }
                    lCount++;
                    i++;
                }
                // No button selected: ask again with a toast and send nothing.
                if (lCount == CMListItem_UserPosting_Feed$14$1$1PostingReport.this.mRBs.length) {
                    Tool_App.toastL(LSA.Posting.WhatIsTheIssue.get());
                } else {
                    Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Report>() {
                        public void onResult(JMM_UserPosting_Report jmm) {
                            // The dialog closes only on success; on failure it stays open so the
                            // user can retry. The server message is toasted either way.
                            if (jmm.isSuccess()) {
                                CMListItem_UserPosting_Feed$14$1$1PostingReport.this.dismiss();
                            }
                            Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                        }
                    }).start();
                }
            }
        });
        // Cancel only closes the dialog; nothing is sent.
        setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
            public void onDialogResult(Dialog_Basic dialog) {
            }
        });
    }

    private MLLinearLayout getView() {
        return this.mView;
    }
}
