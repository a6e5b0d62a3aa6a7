/*
 * Asks a leaving user why they are leaving and sends that answer in a JMM_User_SignLeave request.
 * Five radio buttons map by index to leave-reason enum values, and a free-text field adds detail.
 * Send submits the chosen reason and the detail. Skip submits NoReason with empty detail, and Back
 * dismisses without sending. Both Send and Skip report to onResult, which logs the user out and
 * resets the app on success and always toasts the server's message.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.util.TypedValue;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.dbstr_enum.E_LeaveReasonType;
import com.cyrerio.everysing.server.message.JMM_User_SignLeave;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_CUser_Modify_Leave extends Dialog_Basic implements OnJMMResultListener<JMM_User_SignLeave>
{
	protected void log(String pLog) {JMLog.e("Dialog_CUser_Modify_Leave] " + pLog);}

	/**
	 * Parallel arrays where label i describes reason type i. The label strings are fetched once,
	 * when the class initializes.
	 */
	private static final String[] mRB_Labels = {LSA.Settings.UnableToUse.get(), LSA.Settings.ServiceUnsatisfied.get(), LSA.Settings.NotEnoughSongs.get(), LSA.Settings.ToSignUpAgain.get(), LSA.Settings.Miscellaneous.get()};
	private static final E_LeaveReasonType[] mRB_Type = {E_LeaveReasonType.UnableToUse, E_LeaveReasonType.ServiceUnsatisfied, E_LeaveReasonType.NotEnoughSongs, E_LeaveReasonType.ToSignUpAgain, E_LeaveReasonType.Etc};
	
	/**
	 * The loops run to mRBs.length and index both static arrays, so all three must keep the same
	 * length or indexing fails.
	 */
	private MLRadioButton mRBs[] = new MLRadioButton[5]; 
	private MLEditText mET_Detailed;
	private MLLinearLayout mView;
	
	private MLLinearLayout getView() {return mView;}
	
    public DialogS_CUser_Modify_Leave()
    {
    	setWidth(300);
    	
    	mView = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
    	
    	// mView is handed to init as the content view before it is filled. Children added
    	// afterwards still appear because the same view object is used.
    	init(LSA.Settings.LeaveReaseon.get(), mView.getView(), MLDialog_Basic_Style.SubmitAndCancel);
    	
    	{    	
	    	MLTextView lTV_Label = new MLTextView(getMLContent());
	    	lTV_Label.setText(LSA.Settings.WhyDoYouLeave.get());
	    	lTV_Label.setTextSize(16);
	    	lTV_Label.setTextColor(Color.rgb(180, 180, 180));
	    	getView().addView(lTV_Label.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 10, 10, 10, 10);
    	}
    	
    	for(int i=0; i<mRBs.length; i++)
    	{
			mRBs[i] = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, mRB_Labels[i]);
			// Each button receives the same array object, so buttons stored in later iterations
			// are reachable through it as well.
			mRBs[i].setRadioGroup(mRBs);
			mRBs[i].getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			getView().addView(mRBs[i].getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 12, 2, 12, 2);
    	}
    	
    	mET_Detailed = new MLEditText(getMLContent());
    	mET_Detailed.setMaxTextLength(1500);
    	mET_Detailed.getView().setLines(2);
    	mET_Detailed.setTextSize(15);
    	getView().addView(mET_Detailed.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 12, 4, 12, 4);
    	
    	setSubmitText(LSA.Basic.Send.get());
    	setCancelText(LSA.Basic.Skip.get());
    	
    	// The first selected button wins because of the break. If none is selected, the loop
    	// leaves Call_LeaveReasonType as the request object had it.
    	setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
		{
			@Override public void onDialogResult(Dialog_Basic pDialog)
			{
				JMM_User_SignLeave jmm = new JMM_User_SignLeave();
				
				for(int i=0; i<mRBs.length; i++)
				{
					if(mRBs[i].isSelected())
					{
						jmm.Call_LeaveReasonType = mRB_Type[i];
						break;
					}
				}
				jmm.Call_Detail = mET_Detailed.getText().trim();
				
				log("이유 " + jmm.Call_LeaveReasonType + ", " + jmm.Call_Detail);
				
				Tool_App.createSender(jmm).setResultListener(DialogS_CUser_Modify_Leave.this).start();
			}
		});
    	
    	// Skip still sends the leave request, only with NoReason and an empty detail string.
    	setOnCancelListener(new OnDialogResultListener<Dialog_Basic>()
		{
			@Override public void onDialogResult(Dialog_Basic pDialog)
			{
				JMM_User_SignLeave jmm = new JMM_User_SignLeave();
				
				jmm.Call_LeaveReasonType = E_LeaveReasonType.NoReason;
				jmm.Call_Detail = "";
				
				Tool_App.createSender(jmm).setResultListener(DialogS_CUser_Modify_Leave.this).start();
			}
		});
    }

	/**
	 * Dismisses without sending any request and returns true to mark the press as handled.
	 */
	@Override public boolean onPressed_Back()
	{
		log("onPressed_Back");
		dismiss();
		return true;
	}
	@Override public void onResult(JMM_User_SignLeave pSender)
	{
		log("onResult");
		
		if(pSender.isSuccess())
		{
			log("탈퇴됨");
			
			// On success the user is logged out, the dialog closes, every activity except the root
			// finishes, and the root switches to tab 0.
			Manager_Login.logout();
			dismiss();
			Tool_App.finishAllActivitiesWithoutRoot();
			C00Root.setTab(0);
		}

		// Runs whether or not the request succeeded, so the user sees the server's message either
		// way.
		Tool_App.toastL(pSender.Reply_ZZ_ResultMessage);
	}
}
