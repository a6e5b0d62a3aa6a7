/*
 * Report form for another user's posting, with a question label, five radio buttons of localized
 * reasons, and Send and Cancel buttons. On Send it finds the selected reason and fills a
 * JMM_UserPosting_Report with that label's text and the posting's UUID, which it reaches through
 * the ReportItemClickListener and PostingClickListener chain. It then sends the report. The dialog
 * dismisses itself only when the reply reports success, and every reply's message is shown as a
 * toast.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Report;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserPosting;

class PostingReportDialog extends Dialog_Basic {
	final ReportItemClickListener mItemListener;
	/**
	 * Its length must equal that of mRB_Labels, because the constructor and the submit handler
	 * index both arrays with the same i.
	 */
	MLRadioButton[] mRBs = new MLRadioButton[5];
	final String[] mRB_Labels = new String[]{
			LSA.Posting.Report_Violent.get(),
			LSA.Posting.Report_Spam.get(),
			LSA.Posting.Report_Porn.get(),
			LSA.Posting.Report_Child.get(),
			LSA.Posting.Report_Etc.get()
	};

	private MLLinearLayout getView(){
		return mView;
	}
	private MLLinearLayout mView;
	public PostingReportDialog(ReportItemClickListener itemListener) {
		super();
		mItemListener = itemListener;
		setWidth(300.0f);

		mView = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
		init(LSA.Posting.ReportPosting.get(), getView().getView(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);

		MLTextView lTV_Label = new MLTextView(getMLContent());
		lTV_Label.setText(LSA.Posting.WhatIsTheIssue.get());
		lTV_Label.setTextSize(16.0f);
		lTV_Label.setTextColor(Color.WHITE);
		lTV_Label.setGravity(Gravity.CENTER_HORIZONTAL);
		getView().addView(lTV_Label.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 10.0f, 10.0f, 10.0f, 10.0f);

		for (int i = 0; i < mRBs.length; i++) {
			mRBs[i] = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, mRB_Labels[i]);
			// All five buttons share this one array. Entries after i are still null at this point
			// and are filled by later passes of the loop.
			mRBs[i].setRadioGroup(mRBs);
			mRBs[i].getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
			getView().addView(mRBs[i].getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 40.0f, 2.0f, 12.0f, 2.0f);
		}

		setSubmitText(LSA.Basic.Send.get());
		setCancelText(LSA.Basic.Cancel.get());

		setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
			@Override
			public void onDialogResult(Dialog_Basic pDialog) {
				// i ends at mRBs.length when no reason is selected
				int i = 0;
				JMM_UserPosting_Report jmm = new JMM_UserPosting_Report();
				// The loop stops at the first selected button. For example, if the third is
				// selected, i stays 2 and Call_ReportComment becomes the Report_Porn label text.
				for (; i < mRBs.length; i++) {
					if(mRBs[i].isSelected()){
						jmm.Call_ReportComment = mRB_Labels[i];
						jmm.Call_UserPostingUUID = ((SNUserPosting) mItemListener.mListener.mPosting.getData()).mUserPostingUUID.getUUID();
						break;
					}
				}
				// With no selection nothing is sent and the dialog stays open, repeating the
				// question as a toast.
				if(i == mRBs.length) Tool_App.toastL(LSA.Posting.WhatIsTheIssue.get());
				else Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Report>() {
					@Override
					public void onResult(JMM_UserPosting_Report jmm) {
						// On failure the dialog stays open so the user can send again. The reply
						// message is toasted in both cases.
						if(jmm.isSuccess()){
							dismiss();
						}
						Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
					}
				}).start();
			}
		});

		setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
			@Override
			public void onDialogResult(Dialog_Basic pDialog) {

			}
		});
	}
}
