/*
 * Routes in-app purchases through either SamsungIapHelper or IabHelper, chosen by the
 * Manager_Pref.CZZ_ENABLE_SAMSUNG_IN_APP_PURCHASE flag, and reports each completed purchase to the
 * server. The shared instance from getInstance must get initPurchaseModules before any purchase,
 * since it stores the activity used for activity results and retry dialogs and creates the helper.
 * On the IabHelper side, control runs from launchPurchaseFlow to mPurchaseFinishedListener, then
 * consumeAsync, then mConsumeFinishedListener, then insertPurchaseInfo, which sends a
 * purchase-insert or coin-buy message and notifies the OnItemPurchaseListener. Every server send
 * shows a loading dialog, and a failed send offers a retry popup that repeats the same send.
 */
package com.sm1.EverySing.lib.manager;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.billing.util.IabHelper;
import com.android.billing.util.IabResult;
import com.android.billing.util.Inventory;
import com.android.billing.util.Purchase;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.samsung.android.sdk.iap.lib.helper.SamsungIapHelper;
import com.samsung.android.sdk.iap.lib.listener.OnGetInboxListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetItemListener;
import com.samsung.android.sdk.iap.lib.listener.OnInitIapListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.InboxVo;
import com.samsung.android.sdk.iap.lib.vo.ItemVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_HistoryReqType;
import com.cyrerio.everysing.server.dbstr_enum.E_HistoryStoreType;
import com.cyrerio.everysing.server.dbstr_enum.E_StoreType;
import com.cyrerio.everysing.server.message.JMM_Purchase_History_Store_Insert;
import com.cyrerio.everysing.server.message.JMM_Purchase_Insert;
import com.cyrerio.everysing.server.message.JMM_Purchase_Insert_V2;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Buy;
import com.cyrerio.everysing.server.structure.LSA2;

import java.util.ArrayList;

/**
 * All state lives in the one instance from getInstance, so ItemUUID, mPurchaseListener and both
 * helpers are shared by every caller and every callback below.
 */
public class Manager_Inapp
{
	/**
	 * Callback pair for requestRetryPopup: doRetry is wired to the dialog's cancel button and
	 * doExit to its submit button.
	 */
	interface IOnReqRetryPopupListener
	{
		void doRetry();
		void doExit();
	}

	/**
	 * Server-side item ids kept as decimal strings; insertPurchaseInfo parses them with
	 * Long.parseLong when it reports a purchase, and each one pairs with one store SKU there.
	 */
	public static final String ItemUUID_500COIN_NEW = "100000000000000018";
	public static final String ItemUUID_1000COIN_NEW = "100000000000000019";
	public static final String ItemUUID_3000COIN_NEW = "100000000000000020";
	public static final String ItemUUID_5000COIN_NEW = "100000000000000021";

	public static final String ItemUUID_2500COIN = "100000000000000015";
	public static final String ItemUUID_1200COIN = "100000000000000014";
	public static final String ItemUUID_300COIN_NEW = "100000000000000017";
	public static final String ItemUUID_100COIN_NEW = "100000000000000016";
	public static final String ItemUUID_30DAY_NEW = "300000000000000001";
	public static final String ItemUUID_60DAY_NEW = "300000000000000002";
	public static final String ItemUUID_90DAY_NEW = "300000000000000003";
	public static final String ItemUUID_7DAY = "200000000000000001";

	// All In-App SKU
	public static final String SKU_1000COIN_NEW = "coin_1000";
	/**
	 * Product ids used on the IabHelper path; checkItem, mPurchaseFinishedListener and
	 * insertPurchaseInfo(Purchase) compare store SKUs against these exact strings.
	 */
	public static final String SKU_3000COIN_NEW = "coin_3000";
	public static final String SKU_5000COIN_NEW = "coin_5000";
	public static final String SKU_500COIN_NEW = "coin_500";
	public static final String SKU_2500COIN = "coin_2500";
	public static final String SKU_1200COIN = "coin_1200";
	public static final String SKU_300COIN_NEW = "coin_300";
	public static final String SKU_100COIN_NEW = "coin_100";
	public static final String SKU_30DAY_NEW = "vip_30";
	public static final String SKU_60DAY_NEW = "vip_60";
	public static final String SKU_90DAY_NEW = "vip_90";
	public static final String SKU_7DAY = "vip_07";

	// All in-app purcahse of SAMSUNG
	public static final String SAMSUNG_1200COIN = "coin_1200s";
	/**
	 * Purchase ids used on the SamsungIapHelper path; onBuyInappItem maps SKU_1200COIN and
	 * SKU_2500COIN to the matching ids here, and insertPurchaseInfo(PurchaseVo) maps them back to
	 * server item ids.
	 */
	public static final String SAMSUNG_2500COIN = "coin_2500s";
	public static final String SAMSUNG_300COIN = "coin_300s";
	public static final String SAMSUNG_500COIN = "coin_500s";
	public static final String SAMSUNG_100COIN = "coin_100s";
	public static final String SAMSUNG_30DAY = "vip_30s";
	public static final String SAMSUNG_60DAY = "vip_60s";
	public static final String SAMSUNG_90DAY = "vip_90s";

	public static final String SAMSUNG_ITEM_GROUPID = "YOUR_ITEM_GROUP_ID";

	//Flag for in-app purchase item.
	boolean mIs7DAY = false;
	/**
	 * Ownership flags: checkItem sets the *_NEW ones and mIs7DAY, mIs1200COIN and mIs2500COIN from
	 * the IabHelper inventory, and mOnGetInboxListener sets the others (and mIs7DAY) to true from
	 * the Samsung inbox.
	 */
	boolean mIs30DAY = false;
	boolean mIs60DAY = false;
	boolean mIs90DAY = false;
	boolean mIs100COIN = false;
	boolean mIs300COIN = false;
	boolean mIs500COIN = false;
	boolean mIs1200COIN = false;
	boolean mIs2500COIN = false;
	boolean mIs30DAY_NEW = false;
	boolean mIs60DAY_NEW = false;
	boolean mIs90DAY_NEW = false;
	boolean mIs100COIN_NEW = false;
	boolean mIs300COIN_NEW = false;
	boolean mIs500COIN_NEW = false;
	boolean mIs1000COIN_NEW = false;
	boolean mIs3000COIN_NEW = false;
	boolean mIs5000COIN_NEW = false;
	/**
	 * Server item id of the purchase started by the latest onBuyInappItem; while it is 0, each
	 * call site skips sendStoreHistoryToServer.
	 */
	private long ItemUUID = 0L;
	/**
	 * Set through setItemPurchaseListener; may be null, and each notification below checks for
	 * null first.
	 */
	private OnItemPurchaseListener mPurchaseListener = null;
	/**
	 * Stored by initPurchaseModules; onBuyInappItem registers the activity-result listener on it
	 * and requestRetryPopup builds its dialog from it, so both need initPurchaseModules to have
	 * run.
	 */
	private MLActivity mMLActivity = null;

	private static Manager_Inapp sInstance = null;

	private static final int IAP_MODE = 0;

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static Manager_Inapp getInstance()
	{
		if(sInstance == null)
			sInstance = new Manager_Inapp();

		return sInstance;
	}

	/**
	 * Created only when the Samsung flag is off and set to null by onDestroy; each IabHelper
	 * callback returns early when it is null, so callbacks arriving after disposal do nothing.
	 */
	public IabHelper mHelper;

	void loadData()
	{
	}

	/**
	 * Keeps the activity, then sets up exactly one store helper depending on the flag; the flag is
	 * read again in onBuyInappItem, and each branch there checks its own helper for null.
	 */
	public void initPurchaseModules(MLActivity pMLActivity)
	{
		mMLActivity = pMLActivity;

		if(Manager_Pref.CZZ_ENABLE_SAMSUNG_IN_APP_PURCHASE.get())
		{
			loadData();

			mSamsungIapHelper = SamsungIapHelper.getInstance(Tool_App.getContext(), IAP_MODE);
			mSamsungIapHelper.setOnInitIapListener(new OnInitIapListener()
			{

				@Override
				public void onSucceedInitIap()
				{
				}
			});	
		}
		else
		{
			loadData();

			mHelper = new IabHelper(Tool_App.getContext(), 
					"YOUR_BASE64_ENCODED_PUBLIC_KEY");

			mHelper.enableDebugLogging(false);

			// Setup is asynchronous; the inventory query starts only from this callback and only
			// when setup succeeded.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
			{
				public void onIabSetupFinished(IabResult result)
				{
					if (!result.isSuccess())
						return;

					// onDestroy may have disposed and cleared the helper before setup finished.
					if (mHelper == null)
						return;

					// IAB is fully set up. Now, let's get an inventory of stuff we own.
					try {
						// Starts the inventory pass handled by mGotInventoryListener; if another
						// async operation is running, the exception is only logged and the
						// inventory is not checked this time.
						mHelper.queryInventoryAsync(mGotInventoryListener);
					} catch (IabHelper.IabAsyncInProgressException e){
						e.printStackTrace();
					} catch (Exception e){
						e.printStackTrace();
					}

				}
			});
		}
	}

	/**
	 * Records whether the SKU is owned and, when it is, consumes it again. The consume result goes
	 * to mConsumeFinishedListener, which calls insertPurchaseInfo, so a purchase still owned at
	 * startup is reported to the server then. Example: the inventory holds "coin_300", so
	 * mIs300COIN_NEW becomes true, consumeAsync runs, and on success insertPurchaseInfo maps it to
	 * ItemUUID_300COIN_NEW and sends JMM_User_Coin_Buy.
	 */
	private void checkItem(Inventory inventory, final String SKU) throws IabHelper.IabAsyncInProgressException
	{
		Purchase purchase = inventory.getPurchase(SKU);

		boolean bIsBought = false;

		if(purchase != null && verifyDeveloperPayload(purchase))
			bIsBought = true;

		// An SKU without a case here changes no flag but is still consumed below if owned.
		switch(SKU)
		{
		case SKU_7DAY:
			mIs7DAY = bIsBought;
			break;
		case SKU_1200COIN:
			mIs1200COIN = bIsBought;
			break;
		case SKU_2500COIN:
			mIs2500COIN = bIsBought;
			break;
		case SKU_30DAY_NEW:
			mIs30DAY_NEW = bIsBought;
			break;
		case SKU_60DAY_NEW:
			mIs60DAY_NEW = bIsBought;
			break;
		case SKU_90DAY_NEW:
			mIs90DAY_NEW = bIsBought;
			break;
		case SKU_100COIN_NEW:
			mIs100COIN_NEW = bIsBought;
			break;
		case SKU_300COIN_NEW:
			mIs300COIN_NEW = bIsBought;
			break;
		case SKU_500COIN_NEW:
			mIs500COIN_NEW = bIsBought;
			break;
		case SKU_1000COIN_NEW:
			mIs1000COIN_NEW = bIsBought;
			break;
		case SKU_3000COIN_NEW:
			mIs3000COIN_NEW = bIsBought;
			break;
		case SKU_5000COIN_NEW:
			mIs5000COIN_NEW = bIsBought;
			break;
		}

		if(purchase != null && verifyDeveloperPayload(purchase))
		{
			mHelper.consumeAsync(inventory.getPurchase(SKU), mConsumeFinishedListener);

			// ItemUUID is nonzero only after onBuyInappItem has run in this process, so the
			// "reconsume_" history record is skipped on a pass that runs before any purchase was
			// started.
			if(ItemUUID != 0 && purchase != null)
				sendStoreHistoryToServer(ItemUUID, E_HistoryReqType.Send,  "reconsume_" + purchase.toString());
		}
	}
	/**
	 * Checks the twelve SKUs in a fixed order; the catch sits outside all the calls, so an
	 * exception from one checkItem skips every SKU after it.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
	{
		public void onQueryInventoryFinished(IabResult result, Inventory inventory)
		{
			if (mHelper == null)
				return;

			if (result.isFailure())
				return;

			try{
				checkItem(inventory, SKU_7DAY);
				checkItem(inventory, SKU_1200COIN);
				checkItem(inventory, SKU_2500COIN);
				checkItem(inventory, SKU_30DAY_NEW);
				checkItem(inventory, SKU_60DAY_NEW);
				checkItem(inventory, SKU_90DAY_NEW);
				checkItem(inventory, SKU_100COIN_NEW);
				checkItem(inventory, SKU_300COIN_NEW);
				checkItem(inventory, SKU_500COIN_NEW);
				checkItem(inventory, SKU_1000COIN_NEW);
				checkItem(inventory, SKU_3000COIN_NEW);
				checkItem(inventory, SKU_5000COIN_NEW);
			}  catch (IabHelper.IabAsyncInProgressException e) {
				e.printStackTrace();
			}
		}
	};

	public SamsungIapHelper mSamsungIapHelper = null;
	/**
	 * Request code passed to launchPurchaseFlow; handleActivityResult matches incoming results
	 * against it.
	 */
	public static final int RC_REQUEST = 10001;

	/**
	 * Registered just before launchPurchaseFlow and removed on the first result it sees, then
	 * hands the result to mHelper.handleActivityResult, which is what fires
	 * mPurchaseFinishedListener.
	 */
	PreferenceManager.OnActivityResultListener mOnActivityResultListener = new PreferenceManager.OnActivityResultListener(){
		@Override
		public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
			mMLActivity.removeOnActivityResultListener(mOnActivityResultListener);	
			mHelper.handleActivityResult(requestCode, resultCode, data);
			return false;
		}	
	};

	OnGetItemListener mOnGetItemListener = new OnGetItemListener()
	{

		@Override
		public void onGetItem(ErrorVo errorVo, ArrayList<ItemVo> itemList)
		{
			if(mSamsungIapHelper == null)
				return;
		}
	};

	OnGetInboxListener mOnGetInboxListener = new OnGetInboxListener()
	{

		@Override
		public void onGetItemInbox(ErrorVo errorVo, ArrayList<InboxVo> itemList)
		{
			if(mSamsungIapHelper == null)
				return;

			// A null errorVo counts as failure, and nothing is changed then; flags are only ever
			// set to true here, never cleared.
			if (null != errorVo && errorVo.getErrorCode()==0)
			{
				for(int i=0; i<itemList.size(); i++)
				{
					InboxVo inboxVo = itemList.get(i);

					if(inboxVo.getPurchaseId().equals(SKU_7DAY))
						mIs7DAY = true;
					else if(inboxVo.getPurchaseId().equals(SAMSUNG_30DAY))
						mIs30DAY = true;
					else if(inboxVo.getPurchaseId().equals(SAMSUNG_60DAY))
						mIs60DAY = true;
					else if(inboxVo.getPurchaseId().equals(SAMSUNG_90DAY))
						mIs90DAY = true;
					else if(inboxVo.getPurchaseId().equals(SAMSUNG_100COIN))
						mIs100COIN = true;
					else if(inboxVo.getPurchaseId().equals(SAMSUNG_300COIN))
						mIs300COIN = true;
					else if(inboxVo.getPurchaseId().equals(SAMSUNG_500COIN))
						mIs500COIN = true;
					else if(inboxVo.getPurchaseId().equals(SAMSUNG_1200COIN))
						mIs1200COIN = true;
					else if(inboxVo.getPurchaseId().equals(SAMSUNG_2500COIN))
						mIs2500COIN = true;
				}
			}
		}
	};

	/**
	 * Stores pItemUUID for history records before starting the purchase. On the Samsung path only
	 * two SKUs start a payment: pSKU "coin_1200" becomes startPayment(SAMSUNG_1200COIN, …) and
	 * "coin_2500" becomes SAMSUNG_2500COIN; any other SKU, and SKU_7DAY, starts nothing and gets
	 * no callback.
	 */
	public void onBuyInappItem(Activity pActivity, String pSKU, long pItemUUID)
	{	
		ItemUUID = pItemUUID;

		if(Manager_Pref.CZZ_ENABLE_SAMSUNG_IN_APP_PURCHASE.get())
		{
			// The 7-day item is not sold through the Samsung store
			if(mSamsungIapHelper != null && !pSKU.equals(SKU_7DAY))
			{
				if(pSKU.equals(SKU_1200COIN))
					mSamsungIapHelper.startPayment(SAMSUNG_1200COIN, true, mOnPaymentListener);
				else if(pSKU.equals(SKU_2500COIN))
					mSamsungIapHelper.startPayment(SAMSUNG_2500COIN, true, mOnPaymentListener);
			}
		}
		else
		{
			if (mHelper == null)
				return ;

			// Clears the helper's in-progress flag so an earlier async operation left unfinished
			// does not make launchPurchaseFlow throw IabAsyncInProgressException.
			mHelper.flagEndAsync();

			try{
				// The field is initialised at construction, so the listener is added on every
				// call; it must be in place before the flow starts so the result reaches
				// handleActivityResult.
				if(mOnActivityResultListener != null)
					mMLActivity.addOnActivityResultListener(mOnActivityResultListener);

				// The developer payload is passed as an empty string.
				mHelper.launchPurchaseFlow(pActivity, pSKU, RC_REQUEST, mPurchaseFinishedListener, "");
			}catch(IabHelper.IabAsyncInProgressException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts an IabHelper purchase flow like onBuyInappItem, but does not update ItemUUID and does
	 * not register mOnActivityResultListener.
	 */
	public void onBuySubItem(Activity pActivity, String pSKU)
	{
		if (mHelper == null)
			return ;

		mHelper.flagEndAsync();

		try{
			mHelper.launchPurchaseFlow(pActivity, pSKU, RC_REQUEST, mPurchaseFinishedListener, "");
		}catch(IabHelper.IabAsyncInProgressException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the payload and returns true; checkItem, mPurchaseFinishedListener and
	 * insertPurchaseInfo(Purchase) continue only when it returns true.
	 */
	boolean verifyDeveloperPayload(Purchase p){

		p.getDeveloperPayload();

		return true;
	}

	public OnPaymentListener mOnPaymentListener = new OnPaymentListener()
	{
		// callback method
		@Override
		public void onPayment(ErrorVo errorVo, PurchaseVo purchaseVo)
		{
			// Only a non-null errorVo with error code 0 leads to the server report; any other
			// result returns without calling mPurchaseListener.
			if (null != errorVo 
					&& (errorVo.getErrorCode() == 0)
					){
				insertPurchaseInfo(purchaseVo);
			}
		}
	};

	// Callback for when a purchase is finished
	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener(){
		// Writes the Receive history record before checking the result, so a failed purchase with
		// a non-null purchase is recorded too; results whose message contains "User canceled" are
		// not recorded. A successful, verified purchase is then consumed, and the consume result
		// drives the server insert.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase)
		{
			if (ItemUUID != 0 && result.getMessage().contains("User canceled") != true && purchase != null)
				sendStoreHistoryToServer(ItemUUID, E_HistoryReqType.Receive,  result.getMessage() + " / " + purchase.toString());

			if (mHelper == null)
				return;

			if (result.isFailure())
				return;

			if (!verifyDeveloperPayload(purchase))
				return;

			// Each of the twelve branches makes the same consumeAsync call; an SKU outside the
			// list is not consumed, so it never reaches insertPurchaseInfo, yet it still gets the
			// "consume_" Send record below.
			try {
				if(purchase.getSku().equals(SKU_7DAY))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_1200COIN))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_2500COIN))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_30DAY_NEW))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_60DAY_NEW))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_90DAY_NEW))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_100COIN_NEW))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_300COIN_NEW))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_500COIN_NEW))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_1000COIN_NEW))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_3000COIN_NEW))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
				else if(purchase.getSku().equals(SKU_5000COIN_NEW))
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}

				// Recorded as soon as consumption has been requested, before its result is known;
				// the matching Receive record comes from mConsumeFinishedListener.
				if (ItemUUID != 0 && purchase != null)
					sendStoreHistoryToServer(ItemUUID, E_HistoryReqType.Send,  "consume_" + purchase.toString());
			} catch (IabHelper.IabAsyncInProgressException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * On success it records a Receive history entry and reports the purchase to the server; on
	 * failure it only calls onFail, with no server report.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
	{
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) 
		{
			if (mHelper == null)
				return;

			if (result.isSuccess())
			{

				if (ItemUUID != 0 && purchase != null)
					sendStoreHistoryToServer(ItemUUID, E_HistoryReqType.Receive,  "consume_" + purchase.toString());

				insertPurchaseInfo(purchase);
			}
			else
			{
				if(mPurchaseListener != null)
					mPurchaseListener.onFail();
			}
		}
	};

	/**
	 * Reports a Samsung purchase. The purchase id picks the server item id and analytics label;
	 * only the two coin ids are mapped, and any other id keeps lIsVip true with item id 0. The VIP
	 * branch sends JMM_Purchase_Insert_V2 with the verify URL as token, and the coin branch sends
	 * JMM_User_Coin_Buy with the purchase JSON. Example: "coin_2500s" sets lItemUUID to
	 * ItemUUID_2500COIN and label "2500", then takes the coin branch.
	 */
	private void insertPurchaseInfo(PurchaseVo pPurchase)
	{
		boolean lIsVip = true;
		long lItemUUID = 0;
		String lItemLabel = "";

		if(pPurchase.getPurchaseId().equals(SAMSUNG_1200COIN))
		{
			lItemUUID = Long.parseLong(ItemUUID_1200COIN);
			lItemLabel = "1200";

			lIsVip = false;
		}
		else if(pPurchase.getPurchaseId().equals(SAMSUNG_2500COIN))
		{
			lItemUUID = Long.parseLong(ItemUUID_2500COIN);
			lItemLabel = "2500";

			lIsVip = false;
		}

		if(pPurchase == null)
			return ;

		// The dialog cannot be dismissed by touching outside it; each result path below dismisses
		// it first.
		final DialogPageLoading lDialogPage = new DialogPageLoading(Tool_App.getCurrentMLContent(), "");
		lDialogPage.show();
		lDialogPage.getDialog().setCanceledOnTouchOutside(false);

		if(lIsVip)
		{
			String lVerifyUrl = pPurchase.getVerifyUrl();

			JMM_Purchase_Insert_V2 lMessage = new JMM_Purchase_Insert_V2();
			lMessage.Call_ItemUUID = lItemUUID;
			lMessage.Call_StoreType = E_StoreType.Samsung;
			lMessage.Call_StoreToken = lVerifyUrl;
			lMessage.Call_Data = pPurchase.getPurchaseDate();
			// Copied into a final local so the anonymous result listener can use it for the
			// analytics label.
			final String pItemLabel = lItemLabel;

			Tool_App.createSender(lMessage).setResultListener(new OnJMMResultListener<JMM_Purchase_Insert_V2>()
			{
				@Override
				public void onResult(JMM_Purchase_Insert_V2 pMessage)
				{
					lDialogPage.dismiss();

					// onSuccess is called only for the two coin purchase ids, with the server item
					// id parsed from the matching constant.
					if(pMessage.isSuccess())
					{
						// 인앱 결재 성공시, 리스너 함수 호출
						if(mPurchaseListener != null)
						{
							if(pPurchase.getPurchaseId().equals(SAMSUNG_1200COIN))
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_1200COIN));
							}
							else if(pPurchase.getPurchaseId().equals(SAMSUNG_2500COIN))
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_2500COIN));
							}
						}

						Manager_Analytics.sendEvent("vip", 
								"purchase_inapp", 
								pItemLabel, 
								0L);
					}
					else
					{
						// A retry runs this whole method again with the same PurchaseVo, so it
						// builds a new message and shows a new loading dialog.
						requestRetryPopup(new IOnReqRetryPopupListener()
						{
							
							@Override
							public void doRetry() {
								insertPurchaseInfo(pPurchase);
							}
							
							@Override
							public void doExit() {
								if(mPurchaseListener != null)
									mPurchaseListener.onFail();
							}
						});
					}
				}
			}).start();
		}
		else		// coin
		{
			// Coin branch: the store's JSON string is sent as the purchase data along with the
			// coin item id.
			JMM_User_Coin_Buy lMessage = new JMM_User_Coin_Buy();
			lMessage.Call_CoinItemUUID = lItemUUID;
			lMessage.Call_Data = pPurchase.getJsonString();
			final String pItemLabel = lItemLabel;

			Tool_App.createSender(lMessage).setResultListener(new OnJMMResultListener<JMM_User_Coin_Buy>()
			{
				@Override
				public void onResult(JMM_User_Coin_Buy pMessage)
				{
					lDialogPage.dismiss();

					if(pMessage.isSuccess())
					{
						// 인앱 결재 성공시, 리스너 함수 호출
						if(mPurchaseListener != null)
						{
							if(pPurchase.getPurchaseId().equals(SAMSUNG_1200COIN))
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_1200COIN));
							}
							else if(pPurchase.getPurchaseId().equals(SAMSUNG_2500COIN))
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_2500COIN));
							}
					
						}
						
						Manager_Analytics.sendEvent("coin", 
								"charge_inapp", 
								pItemLabel, 
								0L);
					}
					else
					{
						requestRetryPopup(new IOnReqRetryPopupListener()
						{
							
							@Override
							public void doRetry() {
								insertPurchaseInfo(pPurchase);
							}
							
							@Override
							public void doExit() {
								if(mPurchaseListener != null)
									mPurchaseListener.onFail();
							}
						});
						
					}
				}
			}).start();
		}
	}

	/**
	 * Reports an IabHelper purchase after consumption. The SKU picks the server item id, the
	 * VIP-or-coin branch and the analytics label. Example: "vip_30" gives ItemUUID_30DAY_NEW, VIP
	 * and "30day", so JMM_Purchase_Insert is sent with the purchase token; "coin_500" gives
	 * ItemUUID_500COIN_NEW and "500", so JMM_User_Coin_Buy is sent with the original JSON.
	 */
	private void insertPurchaseInfo(Purchase pPurchaseInfo)
	{
		boolean lIsVip = false;
		long lItemUUID = 0;
		String lItemLabel = "";

		if(pPurchaseInfo.getSku().toString().compareTo(SKU_1200COIN) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_1200COIN);
			lItemLabel = "1200";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_2500COIN) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_2500COIN);
			lItemLabel = "2500";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_7DAY) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_7DAY);
			lIsVip = true;
			lItemLabel = "7day";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_30DAY_NEW) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_30DAY_NEW);
			lIsVip = true;
			lItemLabel = "30day";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_60DAY_NEW) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_60DAY_NEW);
			lIsVip = true;
			lItemLabel = "60day";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_90DAY_NEW) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_90DAY_NEW);
			lIsVip = true;
			lItemLabel = "90day";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_100COIN_NEW) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_100COIN_NEW);
			lItemLabel = "100";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_300COIN_NEW) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_300COIN_NEW);
			lItemLabel = "300";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_500COIN_NEW) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_500COIN_NEW);
			lItemLabel = "500";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_1000COIN_NEW) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_1000COIN_NEW);
			lItemLabel = "1000";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_3000COIN_NEW) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_3000COIN_NEW);
			lItemLabel = "3000";
		}
		else if(pPurchaseInfo.getSku().toString().compareTo(SKU_5000COIN_NEW) == 0)
		{
			lItemUUID = Long.parseLong(ItemUUID_5000COIN_NEW);
			lItemLabel = "5000";
		}
		else
		{
			// Unknown SKUs go through the purchase insert path
			lIsVip = true;
		}

		// A purchase rejected by verifyDeveloperPayload stops here, before any dialog is shown or
		// message is sent.
		if(pPurchaseInfo == null || verifyDeveloperPayload(pPurchaseInfo) != true)
			return ;

		final DialogPageLoading lDialogPage = new DialogPageLoading(Tool_App.getCurrentMLContent(), "");
		lDialogPage.show();
		lDialogPage.getDialog().setCanceledOnTouchOutside(false);

		if(lIsVip)
		{

			String lToken = pPurchaseInfo.getToken();

			JMM_Purchase_Insert lMessage = new JMM_Purchase_Insert();
			lMessage.Call_ItemUUID = lItemUUID;
			lMessage.Call_StoreType = E_StoreType.Google;
			lMessage.Call_StoreToken = lToken;
			// The full Purchase text goes along as data next to the token and the Google store
			// type.
			lMessage.Call_Data = pPurchaseInfo.toString();
			final Purchase lPurchase = pPurchaseInfo;
			final String pItemLabel = lItemLabel;

			Tool_App.createSender(lMessage).setResultListener(new OnJMMResultListener<JMM_Purchase_Insert>()
			{
				@Override
				public void onResult(JMM_Purchase_Insert pMessage)
				{
					lDialogPage.dismiss();

					// Maps the SKU back to its server item id for onSuccess; an SKU matching none
					// of these gets no onSuccess call, though the analytics event is still sent
					// with an empty label.
					if(pMessage.isSuccess())
					{
						// 인앱 결재 성공시, 리스너 함수 호출
						if(mPurchaseListener != null)
						{
							if(lPurchase.getSku().toString().compareTo(SKU_7DAY) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_7DAY));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_1200COIN) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_1200COIN));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_2500COIN) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_2500COIN));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_30DAY_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_30DAY_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_60DAY_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_60DAY_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_90DAY_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_90DAY_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_100COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_100COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_300COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_300COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_500COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_500COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_1000COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_1000COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_3000COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_3000COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_5000COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_5000COIN_NEW));
							}
						}
						Manager_Analytics.sendEvent("vip", 
                                "purchase_inapp", 
                                pItemLabel, 
                                0L);
					}
					else
					{
						requestRetryPopup(new IOnReqRetryPopupListener()
						{
							
							@Override
							public void doRetry() {
								// Retries with the same Purchase object, re-running the SKU
								// mapping and the send.
								insertPurchaseInfo(lPurchase);
							}
							
							@Override
							public void doExit() {
								if(mPurchaseListener != null)
									mPurchaseListener.onFail();
							}
						});
					}
				}
			}).start();
		}
		else		//coin
		{
			JMM_User_Coin_Buy lMessage = new JMM_User_Coin_Buy();
			lMessage.Call_CoinItemUUID = lItemUUID;
			// The store's original JSON receipt is sent as the coin purchase data.
			lMessage.Call_Data = pPurchaseInfo.getOriginalJson();
			final Purchase lPurchase = pPurchaseInfo;
			final String pItemLabel = lItemLabel;
			final JMM_User_Coin_Buy jmm = lMessage;

			Tool_App.createSender(lMessage).setResultListener(new OnJMMResultListener<JMM_User_Coin_Buy>()
			{
				@Override
				public void onResult(JMM_User_Coin_Buy pMessage)
				{
					lDialogPage.dismiss();

					if(jmm.isSuccess())
					{
						// 인앱 결재 성공시, 리스너 함수 호출
						if(mPurchaseListener != null)
						{
							if(lPurchase.getSku().toString().compareTo(SKU_7DAY) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_7DAY));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_1200COIN) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_1200COIN));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_2500COIN) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_2500COIN));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_30DAY_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_30DAY_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_60DAY_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_60DAY_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_90DAY_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_90DAY_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_100COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_100COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_300COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_300COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_500COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_500COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_1000COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_1000COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_3000COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_3000COIN_NEW));
							}
							else if(lPurchase.getSku().toString().compareTo(SKU_5000COIN_NEW) == 0)
							{
								mPurchaseListener.onSuccess(Long.parseLong(ItemUUID_5000COIN_NEW));
							}
						}	
						Manager_Analytics.sendEvent("coin", 
								"charge_inapp", 
								pItemLabel, 
								0L);
					}
					else
					{
						requestRetryPopup(new IOnReqRetryPopupListener()
						{
							
							@Override
							public void doRetry() {
								insertPurchaseInfo(lPurchase);
							}
							
							@Override
							public void doExit() {
								if(mPurchaseListener != null)
									mPurchaseListener.onFail();
							}
						});
					}
				}
			}).start();
		}
	}

	/**
	 * Disposes both helpers and sets them to null, which makes the null checks in the callbacks
	 * stop late results. After this, buying does nothing until initPurchaseModules runs again.
	 */
	void onDestroy()
	{
		if (mHelper != null){
			try {
				mHelper.dispose();
			} catch (IabHelper.IabAsyncInProgressException e) {
				e.printStackTrace();
			}
			mHelper = null;
		}

		if(mSamsungIapHelper != null)
		{
			mSamsungIapHelper.removeAllListener();
			mSamsungIapHelper.dispose();
			mSamsungIapHelper = null;
		}
	}

	/**
	 * onSuccess receives the server item id parsed from the matching ItemUUID constant; onFail
	 * comes from a failed consume or from the exit button of a retry popup.
	 */
	public interface OnItemPurchaseListener
	{
		// 인앱 결제 리스너
		public void onSuccess(long pItemUUID);
		public void onFail();

	}

	/**
	 * Single listener slot: a new call replaces the previous listener, and null stops
	 * notifications.
	 */
	public void setItemPurchaseListener(final OnItemPurchaseListener pPurchaseListener)
	{
		mPurchaseListener = pPurchaseListener;
	}

	/**
	 * Posts one purchase-history record tagged with the Google history store type, showing a
	 * loading dialog while the send is in flight. One purchase can trigger several calls (Receive,
	 * Send, consume Receive), each with its own dialog and, on failure, its own retry popup;
	 * choosing exit there drops the record.
	 */
	public void sendStoreHistoryToServer(final long pItemUUID,E_HistoryReqType pType, final String pData)
	{
		final DialogPageLoading lDialogPage = new DialogPageLoading(Tool_App.getCurrentMLContent(), "");

		lDialogPage.show();
		lDialogPage.getDialog().setCanceledOnTouchOutside(false);

		JMM_Purchase_History_Store_Insert lMessage = new JMM_Purchase_History_Store_Insert();
		lMessage.Call_ItemUUID = pItemUUID;
		lMessage.Call_HistoryStoreType = E_HistoryStoreType.Google;
		lMessage.Call_Data = pData;
		lMessage.Call_HistoryReqType = pType;
		// pType is not final, so a final copy is made for the anonymous retry listener to resend
		// with.
		final E_HistoryReqType pTypeUUID = pType;

		Tool_App.createSender(lMessage).setResultListener(new OnJMMResultListener<JMM_Purchase_History_Store_Insert>()
		{
			@Override
			public void onResult(JMM_Purchase_History_Store_Insert pMessage)
			{
				lDialogPage.dismiss();

				if(pMessage.isSuccess() == false)
				{
					requestRetryPopup(new IOnReqRetryPopupListener()
					{
						
						@Override
						public void doRetry() {
							// Resends with the same item id, type and data, which opens a new
							// loading dialog.
							sendStoreHistoryToServer(pItemUUID, pTypeUUID, pData);
						}
						
						@Override
						public void doExit() {
							
						}
					});
				}
			}
		}).start();
	}
	
	/**
	 * Builds and shows a retry dialog on the stored activity's content, so mMLActivity must
	 * already be set. The title, message and button texts come from LSA2 strings. The cancel
	 * button triggers doRetry and the submit button triggers doExit.
	 */
	private void requestRetryPopup(final IOnReqRetryPopupListener listener)
	{
		final DialogBasic dialogBasic = new DialogBasic(mMLActivity.getMLContent());
		dialogBasic.setTitleText(LSA2.My.Main17.get())
		.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
		dialogBasic.contentTextView.setText(LSA2.Contest.Store18_1.get());
		dialogBasic.cancelButton.setText(LSA2.Contest.Store18_3.get());
		dialogBasic.cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup is dismissed before the callback runs, so a retry that fails again
				// shows its new popup with this one already closed.
				dialogBasic.dismiss();
				if(listener != null) listener.doRetry();
			}
		});
		dialogBasic.submitButton.setText(LSA2.Contest.Store18_2.get());
		dialogBasic.submitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismissed first as well, so doExit's onFail runs with no retry dialog still
				// showing.
				dialogBasic.dismiss();
				if(listener != null) listener.doExit();
			}
		});
		dialogBasic.show();
	}
}
