/*
 * Sends three server requests: a user identity verification update that can include guardian
 * details, a guardian verification tied to a contest, and a guardian verification tied to a
 * payment. Each instance method first checks the network, then fills a JMM message and sends it
 * with Tool_App.createSender. The outcome goes to an OnConnectCompleteListener together with the
 * content given to the constructor. The nested static listeners handle the same three replies in
 * the same way, but report to a LoadingCallback using a ProtectorVerificationHolder's loading
 * content. The payment reply's history id is stored in mProtectorHistoryUUID, or in the holder's
 * field of the same name.
 */
package com.sm1.EverySing.GNB05_My;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Protector_Verification_Contest_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Protector_Verification_Pay_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Modify;
import com.cyrerio.everysing.server.structure.LSA2;

import app.my.listener.ProtectorVerificationHolder;
import app.network.callback.LoadingCallback;

public class VerificationPresenter
{
	/**
	 * Each request message is held in a field and replaced by a new one on every call to its
	 * method.
	 */
	private JMM_User_Verification_Modify mJMM_User_Verification_Modify = null;
	private JMM_User_Protector_Verification_Contest_Insert mJMM_User_Protector_Verification_Contest_Insert = null;
	private JMM_User_Protector_Verification_Pay_Insert mJMM_User_Protector_Verification_Pay_Insert = null;

	/**
	 * Stays -1 until a payment guardian verification succeeds. It then holds Reply_HistoryUUID
	 * from the reply.
	 */
	public long mProtectorHistoryUUID = -1;

	/**
	 * The content handed back on every onComplete and onFailed call, so the listener knows which
	 * screen's loading state to end.
	 */
	private MLContent_Loading mContent = null;

	public VerificationPresenter(MLContent_Loading pContent)
	{
		mContent = pContent;
	}

	/**
	 * When there is no network, it fails at once with NETWORK_DISABLE and sends nothing. Otherwise
	 * it sends the user's name, birthday, gender and verified id. Call_IsProtector is final
	 * because the anonymous result listener reads it to choose the success toast.
	 */
	public void reqUserVerificationModify(String Call_Name, String Call_BirthDay, String Call_Gender, String Call_UserVerifiedID,
										  final boolean Call_IsProtector, String Call_ProtectorName, String Call_ProtectorEmail, String Call_ProtectorVerifiedID,
										  final OnConnectCompleteListener pCommunicationComplete)
	{
		if (Tool_App.isNetworkAvailable() == false)
		{
			pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
			return;
		}

		mJMM_User_Verification_Modify = new JMM_User_Verification_Modify();
		mJMM_User_Verification_Modify.Call_Name = Call_Name;
		mJMM_User_Verification_Modify.Call_BirthDay = Call_BirthDay;
		mJMM_User_Verification_Modify.Call_Gender = Call_Gender;
		mJMM_User_Verification_Modify.Call_UserVerifiedID = Call_UserVerifiedID;
		mJMM_User_Verification_Modify.Call_IsProtector = Call_IsProtector;
		// The three guardian arguments are copied only for a guardian verification. When
		// Call_IsProtector is false they are ignored, and the message keeps its own defaults for
		// those fields.
		if (Call_IsProtector == true)
		{
			mJMM_User_Verification_Modify.Call_ProtectorName = Call_ProtectorName;
			mJMM_User_Verification_Modify.Call_ProtectorEmail = Call_ProtectorEmail;
			mJMM_User_Verification_Modify.Call_ProtectorVerifiedID = Call_ProtectorVerifiedID;
		}
		Tool_App.createSender(mJMM_User_Verification_Modify).setResultListener(new OnJMMResultListener<JMM_User_Verification_Modify>()
		{
			@Override
			public void onResult(JMM_User_Verification_Modify pJMM)
			{
				if (pJMM.isSuccess() == true)
				{
					// A guardian verification toasts Join31, and the user's own verification
					// toasts Join30. Both then report completion without cancel.
					if (Call_IsProtector == true)
					{
						Tool_App.toast(LSA2.Contest.Join31.get());
					}
					else
					{
						Tool_App.toast(LSA2.Contest.Join30.get());
					}
					pCommunicationComplete.onComplete(false, mContent);
				}
				else
				{
					// A null or empty server message shows no toast. Every server-side failure is
					// reported as NO_DATA, whatever the cause.
					String errorMsg = pJMM.Reply_ZZ_ResultMessage;
					if(errorMsg != null && !errorMsg.isEmpty())
					{
						Tool_App.toast(errorMsg);
					}
					pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
				}
			}
		}).start();
	}

	/**
	 * Sends guardian details for the given contest. The network check and the failure handling
	 * match reqUserVerificationModify, and success shows the same Join31 toast used for guardian
	 * verification.
	 */
	public void reqUserProtectorVerificationContestInsert(long Call_ContestUUID, String Call_ProtectorName, String Call_ProtectorEmail, String Call_ProtectorVerifiedID,
										  final OnConnectCompleteListener pCommunicationComplete)
	{
		if (Tool_App.isNetworkAvailable() == false)
		{
			pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
			return;
		}

		mJMM_User_Protector_Verification_Contest_Insert = new JMM_User_Protector_Verification_Contest_Insert();
		mJMM_User_Protector_Verification_Contest_Insert.Call_ContestUUID = Call_ContestUUID;
		mJMM_User_Protector_Verification_Contest_Insert.Call_ProtectorName = Call_ProtectorName;
		mJMM_User_Protector_Verification_Contest_Insert.Call_ProtectorEmail = Call_ProtectorEmail;
		mJMM_User_Protector_Verification_Contest_Insert.Call_ProtectorVerifiedID = Call_ProtectorVerifiedID;

		Tool_App.createSender(mJMM_User_Protector_Verification_Contest_Insert).setResultListener(new OnJMMResultListener<JMM_User_Protector_Verification_Contest_Insert>()
		{
			@Override
			public void onResult(JMM_User_Protector_Verification_Contest_Insert pJMM)
			{
				if (pJMM.isSuccess() == true)
				{
					Tool_App.toast(LSA2.Contest.Join31.get());
					pCommunicationComplete.onComplete(false, mContent);
				}
				else
				{
					String errorMsg = pJMM.Reply_ZZ_ResultMessage;
					if(errorMsg != null && !errorMsg.isEmpty())
					{
						Tool_App.toast(errorMsg);
					}
					pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
				}
			}
		}).start();
	}

	/**
	 * Sends guardian details for a payment. Unlike the other two requests, a success shows no
	 * toast. Instead, the returned history id is kept for the caller.
	 */
	public void reqUserProtectorVerificationPayInsert(String Call_ProtectorName, String Call_ProtectorEmail, String Call_ProtectorVerifiedID,
									final OnConnectCompleteListener pCommunicationComplete)
	{
		if (Tool_App.isNetworkAvailable() == false)
		{
			pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
			return;
		}

		mJMM_User_Protector_Verification_Pay_Insert = new JMM_User_Protector_Verification_Pay_Insert();
		mJMM_User_Protector_Verification_Pay_Insert.Call_ProtectorName = Call_ProtectorName;
		mJMM_User_Protector_Verification_Pay_Insert.Call_ProtectorEmail = Call_ProtectorEmail;
		mJMM_User_Protector_Verification_Pay_Insert.Call_ProtectorVerifiedID = Call_ProtectorVerifiedID;

		Tool_App.createSender(mJMM_User_Protector_Verification_Pay_Insert).setResultListener(new OnJMMResultListener<JMM_User_Protector_Verification_Pay_Insert>()
		{
			@Override
			public void onResult(JMM_User_Protector_Verification_Pay_Insert pJMM)
			{
				if (pJMM.isSuccess() == true)
				{
					// The id is stored before onComplete runs, so the listener can already read
					// mProtectorHistoryUUID when it is called back.
					mProtectorHistoryUUID = pJMM.Reply_HistoryUUID;
					pCommunicationComplete.onComplete(false, mContent);
				}
				else
				{
					String errorMsg = pJMM.Reply_ZZ_ResultMessage;
					if(errorMsg != null && !errorMsg.isEmpty())
					{
						Tool_App.toast(errorMsg);
					}
					pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
				}
			}
		}).start();
	}

	/**
	 * Answer to the identity/guardian verification sent from the listeners: the same handling as
	 * reqUserVerificationModify, reported to a LoadingCallback with the holder's loading content.
	 */
	public static class ModifyResultListener implements OnJMMResultListener<JMM_User_Verification_Modify>
	{
		/**
		 * Supplies the loading content passed to the callback. For the payment listener, it also
		 * receives the history id.
		 */
		public final ProtectorVerificationHolder holder;
		/**
		 * Chooses the success toast: Join31 when true and Join30 when false, matching the
		 * Call_IsProtector branch of reqUserVerificationModify.
		 */
		public final boolean isProtector;
		public final LoadingCallback callback;

		public ModifyResultListener(ProtectorVerificationHolder holder, boolean isProtector, LoadingCallback callback)
		{
			this.holder = holder;
			this.isProtector = isProtector;
			this.callback = callback;
		}

		@Override
		public void onResult(JMM_User_Verification_Modify pJMM)
		{
			// These listeners only handle the reply. Any network check has to happen before the
			// message is sent.
			if (pJMM.isSuccess() == true)
			{
				Tool_App.toast(isProtector ? LSA2.Contest.Join31.get() : LSA2.Contest.Join30.get());
				callback.onComplete(false, holder.loading);
			}
			else
			{
				toastError(pJMM.Reply_ZZ_ResultMessage);
				// Failures use LoadingCallback's NO_DATA, the counterpart of the NO_DATA code used
				// by the instance methods.
				callback.onFailed(LoadingCallback.ErrorType.NO_DATA, holder.loading);
			}
		}
	}

	/** Answer to the guardian verification for a contest (see reqUserProtectorVerificationContestInsert). */
	public static class ContestInsertResultListener implements OnJMMResultListener<JMM_User_Protector_Verification_Contest_Insert>
	{
		public final ProtectorVerificationHolder holder;
		public final LoadingCallback callback;

		public ContestInsertResultListener(ProtectorVerificationHolder holder, LoadingCallback callback)
		{
			this.holder = holder;
			this.callback = callback;
		}

		@Override
		public void onResult(JMM_User_Protector_Verification_Contest_Insert pJMM)
		{
			if (pJMM.isSuccess() == true)
			{
				Tool_App.toast(LSA2.Contest.Join31.get());
				// Completion is reported with the holder's loading content rather than a content
				// passed to a constructor, because these static classes do not hold one.
				callback.onComplete(false, holder.loading);
			}
			else
			{
				toastError(pJMM.Reply_ZZ_ResultMessage);
				callback.onFailed(LoadingCallback.ErrorType.NO_DATA, holder.loading);
			}
		}
	}

	/** Answer to the guardian verification for a payment: keeps the history id (see reqUserProtectorVerificationPayInsert). */
	public static class PayInsertResultListener implements OnJMMResultListener<JMM_User_Protector_Verification_Pay_Insert>
	{
		public final ProtectorVerificationHolder holder;
		public final LoadingCallback callback;

		public PayInsertResultListener(ProtectorVerificationHolder holder, LoadingCallback callback)
		{
			this.holder = holder;
			this.callback = callback;
		}

		@Override
		public void onResult(JMM_User_Protector_Verification_Pay_Insert pJMM)
		{
			if (pJMM.isSuccess() == true)
			{
				// The history id goes into the holder, not into this presenter, and is set before
				// the callback runs so it is available to it.
				holder.mProtectorHistoryUUID = pJMM.Reply_HistoryUUID;
				callback.onComplete(false, holder.loading);
			}
			else
			{
				toastError(pJMM.Reply_ZZ_ResultMessage);
				// The server message, if any, is toasted first, and then the failure is reported.
				callback.onFailed(LoadingCallback.ErrorType.NO_DATA, holder.loading);
			}
		}
	}

	/** A null or empty server message gives no toast. */
	static void toastError(String errorMsg)
	{
		if (errorMsg != null && !errorMsg.isEmpty())
		{
			Tool_App.toast(errorMsg);
		}
	}
}
