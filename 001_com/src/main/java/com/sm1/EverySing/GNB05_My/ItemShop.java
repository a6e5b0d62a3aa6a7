/*
 * Runs the in-app store screen as a loading-capable content page with up to four tabs: VIP ticket,
 * coin, tambourine and score effect. on0Create first settles the starting tab from VIP status and
 * country preferences, or closes the screen when nothing can be sold. It then builds the title
 * bar, back handler and tab buttons, and stacks five panel views in one container. It creates
 * presenter and dataHelper, then calls selectTab and requestUserVerification. selectTab shows
 * exactly one panel and sets it up; both VIP indexes go through showVipTicketTab, which picks
 * between the purchase view and the ticket view. on3Resume hides the root GNB, and on9Destroy
 * restores the visibility captured at the end of on0Create.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopPresenter;
import com.sm1.EverySing.GNB05_My.view.ItemShopCoin;
import com.sm1.EverySing.GNB05_My.view.ItemShopScoreEffect;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemShopTambourineItem;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.CommonWebViewActivity;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserVipTicketInfo;

import app.network.callback.LoadingCallback;
import app.my.listener.ItemShopScoreEffectCallback;
import app.my.listener.ItemShopBuyResultListener;
import app.my.listener.TambourineItemListener;
import app.my.state.TambourineState;
import app.my.state.VipState;
import app.my.widget.ShopTambourineListView;
import app.my.widget.PremiumSubsView;
import app.my.widget.RestorePurchaseClickListener;
import app.my.widget.VipTicketView;
import app.analytics.AnalyticsEvents;
import app.analytics.BillingManager;
import app.core.ContentStack;

public class ItemShop extends MLContent_Loading
{
	/**
	 * Tab indexes held in aCurrentTab and passed to selectTab; TAB_VIP_TICKET and
	 * TAB_VIP_TICKET_NEW share the VIP tab button and showVipTicketTab, and differ only in how
	 * on0Create picks them and in the hidden-tab title.
	 */
	public static final int TAB_VIP_TICKET = 0;
    public static final int TAB_COIN = 1;
    public static final int TAB_TAMBOURINE = 2;
    public static final int TAB_SCORE_EFFECT = 3;
    public static final int TAB_VIP_TICKET_NEW = 4;

	/**
	 * When true, closing uses finish(), back returns false to the activity, and score history
	 * starts as a new activity; otherwise ContentStack push and pop are used.
	 */
	public boolean				aNewActivity = false;


	// IA --------------------------------
	public TitleBarLayout2 		titleBar;

	public View 				tabLayout				=null;
    public View vipTicketTab;
    public View coinTab;
	public View 				tambourineTab;
    public View scoreEffectTab;

	public LinearLayout 		containerLayout;

	public ShopTambourineListView 	tambourineView			=null;
	public ItemShopCoin 		coinView				= null;
	public PremiumSubsView 		vipTicketPurchaseView 	= null;
	public VipTicketView 		vipTicketView 			= null;
	public ItemShopScoreEffect	scoreEffectView 		= null;


	/**
	 * Constructor value may be rewritten by on0Create before the first selectTab; selectTab keeps
	 * it in sync with the shown panel so reloadPage can redraw the same tab.
	 */
	public int 					aCurrentTab = 0;
	/**
	 * When true, the tab strip is hidden and the title bar shows a per-tab title instead of the
	 * store title.
	 */
	public boolean 				aIsHideTab = false;
	public boolean 				aCloseAfterBuy = false;

	/**
	 * Together with aSong and aPosting, lets onPressed_Back reopen SingOptionMain for the same
	 * song and posting.
	 */
	public boolean				aFromSingOption = false;
	public SingOptionMain 		mSingOptionMain = null;

	public SNSong   			aSong;
	public SNUserPosting 		aPosting;
	public MLContent 			aMLContent;


	/**
	 * Default entry opens on the VIP ticket tab with the tab strip shown; on0Create may still
	 * switch it to TAB_VIP_TICKET_NEW or the tambourine tab.
	 */
	public ItemShop()
	{
		aNewActivity = false;

		aCurrentTab 	= TAB_VIP_TICKET;
		aIsHideTab = false;
		aCloseAfterBuy 	= false;
	}
	public ItemShop(boolean pNewActivity)
	{
		aNewActivity = pNewActivity;

		aCurrentTab 	= TAB_VIP_TICKET;
		aIsHideTab = false;
		aCloseAfterBuy 	= false;
	}
	public ItemShop(boolean pNewActivity, int pCurrentTab)
	{
		aNewActivity = pNewActivity;

		aCurrentTab 	= pCurrentTab;
		aIsHideTab		= false;
		aCloseAfterBuy 	= false;
	}
	/**
	 * Entry from the sing option dialog hides the tab strip and stores the song, posting and
	 * content that onPressed_Back reuses.
	 */
	public ItemShop(boolean pNewActivity, int pCurrentTab, boolean pFromSingOption, SNSong pSong, SNUserPosting pPosting, MLContent pMlContent)
	{
		aNewActivity	= pNewActivity;
		aCurrentTab 	= pCurrentTab;
		aIsHideTab		= true;
		aCloseAfterBuy 	= false;

		aFromSingOption	= pFromSingOption;
		aSong			= pSong;
		aPosting		= pPosting;
		aMLContent		= pMlContent;
	}
	/**
	 * Lets callers hide the tab strip while opening a given tab, for example TAB_COIN with
	 * pIsHideTab true shows only the coin panel, titled with the wallet text.
	 */
	public ItemShop(boolean pNewActivity, int pCurrentTab, boolean pIsHideTab, boolean pCloseAfterBuy)
	{
		aNewActivity = pNewActivity;

		aCurrentTab 	= pCurrentTab;
		aIsHideTab = pIsHideTab;
		aCloseAfterBuy = pCloseAfterBuy;
	}

	/**
	 * Static wrappers used by the tab click listeners and other callers; refreshVipTicketTab
	 * redraws the VIP panel without changing aCurrentTab or the button selection.
	 */
	public static void selectTabFromButton(ItemShop pItemShop, int pTabIndex) { pItemShop.selectTab(pTabIndex); }
	public static void refreshVipTicketTab(ItemShop pItemShop) { pItemShop.showVipTicketTab(); }

	// LA --------------------------------
    public PreferenceManager.OnActivityResultListener activityResultListener;

	/**
	 * Both are created in on0Create just before selectTab; the score effect panel takes presenter
	 * and the VIP panels take dataHelper, so neither may be used before on0Create reaches that
	 * point.
	 */
	public ItemShopPresenter presenter = null;
	public VipState dataHelper = null;

	/**
	 * Registers an ItemShopBuyResultListener on the activity, then opens a web view activity in
	 * mode 1 on the item's buy domain, passing the item UUID as a string, with request code 8000.
	 * The protector history UUID is attached only when positive, so 0 or negative leaves the web
	 * view field untouched.
	 */
	public static void startTambourinePurchase(ItemShop itemShop, SNTambourineItemInfo pTambourineItemInfo, long pProtectorHistoryUUID){
        itemShop.activityResultListener = new ItemShopBuyResultListener(itemShop);

        itemShop.getMLContent().getMLActivity().addOnActivityResultListener(itemShop.activityResultListener);
        CommonWebViewActivity cWebViewActivity = new CommonWebViewActivity();
        cWebViewActivity.aWebViewMode = 1;
        cWebViewActivity.aWebViewUrl = pTambourineItemInfo.mTambourineBuyDomain;
        cWebViewActivity.aTambourineUUID = String.valueOf(pTambourineItemInfo.mTambourineItemUUID);

        if (pProtectorHistoryUUID > 0) { cWebViewActivity.aProtectorHistoryUUID = pProtectorHistoryUUID; }

        AnalyticsEvents.logScreenView("store_tambourine_purchase_option");
        itemShop.getMLActivity().startActivityForResult(cWebViewActivity, 8000);
    }

	/**
	 * Holds the root GNB visibility read at the end of on0Create, which on9Destroy restores; keeps
	 * its default true if on0Create returns early.
	 */
	public boolean savedRootFlag = true;

    /**
     * Logs the history event, then opens ItemShopPurchaseHistory the same way the shop itself was
     * opened: as a new activity or pushed on ContentStack.
     */
    public static void openScoreHistory(ItemShop itemShop){
        AnalyticsEvents.logEvent("store_score_history");
        if (itemShop.aNewActivity) {
            itemShop.getMLActivity().startActivity(new ItemShopPurchaseHistory(true));
        }
        else { ContentStack.openContent(new ItemShopPurchaseHistory(false)); }
    }

	/**
	 * Asks the server only while presenter.mIsUserVerified is false, so presenter must already
	 * exist. tCallback, which stops the loading started here, is handed to ItemShopPresenter.VerificationResultListener
	 * with the result listener.
	 */
	public void requestUserVerification() {
		if(! presenter.mIsUserVerified) {
			startLoading();
			ItemShopPresenter tPresenter = presenter;
			LoadingCallback tCallback = new LoadingCallback() {
				@Override
				public void onComplete(boolean success, MLContent_Loading mlContentLoading) {
					stopLoading();
				}
			};
			// Loading was already started above and tCallback is never handed off on this path, so
			// loading must be stopped here before the network toast.
			if (!JMProject_AndroidApp.isNetworkAvailable()) {
				stopLoading();
				JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
			} else {
				Tool_App.createSender(new JMM_User_Verification_Get()).setResultListener(new ItemShopPresenter.VerificationResultListener(tPresenter, tCallback)).start();
			}
		}
	}

    /**
     * Clears the selection on all four tab buttons, then selects one and shows its panel. An index
     * outside 0 to 4 leaves every button unselected and panel visibility unchanged. All five
     * panels and tab views must exist, which on0Create ensures before its first call.
     */
    public final void selectTab(int pTabIndex)
	{
		aCurrentTab = pTabIndex;

		vipTicketTab.setSelected(false);
        coinTab.setSelected(false);
		tambourineTab.setSelected(false);
        scoreEffectTab.setSelected(false);
		if(pTabIndex == TAB_TAMBOURINE)
		{
    		tambourineTab.setSelected(true);

    		tambourineView.setVisibility(View.VISIBLE);
            coinView.setVisibility(View.GONE);
            vipTicketPurchaseView.setVisibility(View.GONE);
            vipTicketView.setVisibility(View.GONE);
            scoreEffectView.setVisibility(View.GONE);

            AnalyticsEvents.logScreenView("store_tambourine");

            // This block runs on every selection of the tab, reloadPage included; each pass
            // clears tambourineView, then attaches a fresh inflated item layout and a new
            // MLPullListView before loading items.
            ShopTambourineListView tTambourine = tambourineView;
            tTambourine.removeAllViews();
            TambourineItemListener tListener = new TambourineItemListener(this);
            tTambourine.loadingView = this;
            tTambourine.itemListener = tListener;
            View tItemLayout = LayoutInflater.from(tTambourine.getContext()).inflate(R.layout.item_shop_item_layout, tTambourine);
            tTambourine.donationText = (TextView) tItemLayout.findViewById(R.id.item_shop_item_name_tv);
            tTambourine.donatableText = (TextView) tItemLayout.findViewById(R.id.item_shop_item_count_tv);
            tTambourine.tambourineImage = (ImageView) tItemLayout.findViewById(R.id.item_show_item_icon_iv);
            LinearLayout tItemsContainer = (LinearLayout) tItemLayout.findViewById(R.id.item_shop_items_container_ll);
            tTambourine.presenter = new TambourineState(this);
            // Pull list refreshable from both ends; its refresh listener, set below, wraps this
            // same tambourine view.
            tTambourine.listView = new MLPullListView(this, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            tTambourine.listView.addCMListItem(new ListViewItemShopTambourineItem());
            tItemsContainer.addView(tTambourine.listView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tTambourine.listView.setEmptyText(LSA2.My.Item_Shop1_1.get());
            tTambourine.listView.setFastScrollEnabled(false);
            tTambourine.listView.setOnRefreshListener(new ShopTambourineListView.RefreshListener(tTambourine));
            tTambourine.donationText.setText(LSA2.Contest.MyWallet8.get() + " : ");
            tTambourine.tambourineImage.setImageDrawable(tTambourine.getResources().getDrawable(R.drawable.icon_tambourine_19_x_19));
            // Items load only after the list, presenter, listener and wallet label are wired,
            // since loading fills that list.
            tTambourine.loadItems();
		}
        else if(pTabIndex == TAB_COIN)
        {
        	coinTab.setSelected(true);

            tambourineView.setVisibility(View.GONE);
            coinView.setVisibility(View.VISIBLE);
            vipTicketPurchaseView.setVisibility(View.GONE);
            vipTicketView.setVisibility(View.GONE);
            scoreEffectView.setVisibility(View.GONE);

            AnalyticsEvents.logScreenView("store_coin");

            // setupView runs on every selection of the coin tab, so each switch back re-runs the
            // coin panel setup.
            coinView.setupView(this);
        }
        else if(pTabIndex == TAB_VIP_TICKET || pTabIndex == TAB_VIP_TICKET_NEW)
        {
            vipTicketTab.setSelected(true);

            showVipTicketTab();
        }
        else if(pTabIndex == TAB_SCORE_EFFECT)
        {
            scoreEffectTab.setSelected(true);

            tambourineView.setVisibility(View.GONE);
            coinView.setVisibility(View.GONE);
            vipTicketPurchaseView.setVisibility(View.GONE);
            vipTicketView.setVisibility(View.GONE);
            scoreEffectView.setVisibility(View.VISIBLE);

            AnalyticsEvents.logScreenView("store_score");

            // Re-initialised on every selection with the presenter created in on0Create, and given
            // a fresh ItemShopScoreEffectCallback each time.
            scoreEffectView.init(presenter, this, aNewActivity);

			scoreEffectView.setIOnItemShopScoreEffectListener(new ItemShopScoreEffectCallback(this));
        }
	}

	/**
	 * Shows the purchase panel when the user is VIP, or when aCurrentTab is TAB_TAMBOURINE, as
	 * when refreshVipTicketTab is called while on the tambourine tab; otherwise shows the ticket
	 * panel. Example: a non-VIP user on TAB_VIP_TICKET_NEW gets VipTicketView set up with
	 * dataHelper.
	 */
	public final void showVipTicketTab() {
		tambourineView.setVisibility(View.GONE);
		coinView.setVisibility(View.GONE);

		if(Manager_User.checkVip() || aCurrentTab == TAB_TAMBOURINE) {
			vipTicketPurchaseView.setVisibility(View.VISIBLE);
			vipTicketView.setVisibility(View.GONE);

			PremiumSubsView tView = vipTicketPurchaseView;
			tView.presenter = dataHelper;
			tView.loadingView = this;
			BillingManager.getInstance().initialize(tView.loadingView.getMLActivity(), tView.presenter);
			// The purchase layout is inflated and filled only on the first call; later calls reuse
			// rootView and keep the ticket text first written, while BillingManager.initialize above
			// runs every time.
			if (tView.rootView == null) {
				tView.loadingView.startLoading();
				tView.rootView = ((LayoutInflater) tView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.item_shop_vip_ticket_purchase_layout, tView, false);
				tView.contentLayout = (ConstraintLayout) tView.rootView.findViewById(R.id.item_shop_vip_ticket_now_use_layout);
				tView.titleView = (TextView) tView.rootView.findViewById(R.id.item_shop_vip_ticket_now_use_item_name_tv);
				tView.badgeView = (TextView) tView.rootView.findViewById(R.id.item_shop_vip_ticket_now_use_item_platform_tv);
				tView.priceView = (TextView) tView.rootView.findViewById(R.id.item_shop_vip_ticket_now_use_item_price_tv);
				tView.descView = (TextView) tView.rootView.findViewById(R.id.item_shop_vip_ticket_now_use_item_period_tv);
				tView.listLayout = (ConstraintLayout) tView.rootView.findViewById(R.id.item_shop_vip_ticket_now_use_restore_cl);
				tView.addView(tView.rootView);
				tView.listLayout.setOnClickListener(new RestorePurchaseClickListener(tView));
				tView.loadingView.stopLoading();
				// Ticket details are filled only when dataHelper exists and the user is VIP at the
				// time of the first inflation; otherwise the rows keep their layout defaults.
				if (tView.presenter != null && Manager_User.checkVip()) {
					SNUserVipTicketInfo tTicketInfo = Manager_User.userData.mUser.mUserVipTicketInfo;
					tView.titleView.setText(tTicketInfo.mTicketName);
					tView.badgeView.setText(tTicketInfo.mPaymentOS);
					// The price row and its divider are hidden only when the numeric price is 0.0
					// and the currency text is also empty; either one set shows the row.
					if (tTicketInfo.mPrice == 0.0 && tTicketInfo.mCurrencyPrice.equals("")) {
						tView.rootView.findViewById(R.id.item_shop_vip_ticket_now_use_item_divider_v).setVisibility(View.GONE);
						tView.priceView.setVisibility(View.GONE);
					} else {
						tView.rootView.findViewById(R.id.item_shop_vip_ticket_now_use_item_divider_v).setVisibility(View.VISIBLE);
						tView.priceView.setVisibility(View.VISIBLE);
						// "M" shows the month unit, "Y" the year unit, any other period the week unit
						int tUnitRes;
						switch (tTicketInfo.mPeriodType) {
							case "M":
								tUnitRes = R.string.My_Premium_Month_Unit;
								break;
							case "Y":
								tUnitRes = R.string.My_Premium_year_Unit;
								break;
							default:
								tUnitRes = R.string.My_Premium_Week_Unit;
								break;
						}
						// Example: period "M" with currency price "X" gives "X " followed by the
						// month unit string; the start and end dates below are joined as
						// yyyy-MM-dd~yyyy-MM-dd.
						tView.priceView.setText(tTicketInfo.mCurrencyPrice + " "
								+ tView.loadingView.getMLActivity().getResources().getString(tUnitRes));
					}
					tView.descView.setText(tTicketInfo.mDateTime_Start.format("yyyy-MM-dd") + "~"
							+ tTicketInfo.mDateTime_End.format("yyyy-MM-dd"));
				}
			}

			// A new listener with no overridden methods is set on every call.
			vipTicketPurchaseView.setIOnItemShopVipTicketListener(new PremiumSubsView.PremiumSubsListener() {});
		} else {
			vipTicketPurchaseView.setVisibility(View.GONE);
			vipTicketView.setVisibility(View.VISIBLE);
			vipTicketView.setup(dataHelper, this);
			vipTicketView.setIOnItemShopVipTicketListener(new VipTicketListener(this));
		}

		// Score effect is hidden on both branches because this method is also reached from
		// refreshVipTicketTab without going through selectTab.
		scoreEffectView.setVisibility(View.GONE);

		AnalyticsEvents.logScreenView("store_vip_ticket");
	}

    @Override
	public void on0Create() 
	{
		super.on0Create();
		AnalyticsEvents.logScreenView("store");

		// Any start tab other than coin or tambourine becomes a VIP index chosen by VIP status, so
		// TAB_SCORE_EFFECT can never be the first tab; for example 3 becomes 0 for a VIP and 4
		// otherwise.
		if(aCurrentTab != TAB_COIN && aCurrentTab != TAB_TAMBOURINE) {
			if(Manager_User.checkVip()) {
				aCurrentTab = TAB_VIP_TICKET;
			} else aCurrentTab = TAB_VIP_TICKET_NEW;
		}
		
		titleBar = new TitleBarLayout2(getMLActivity())
				.setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE, new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
                        AnalyticsEvents.logEvent("store_exit");
						if (aNewActivity) { getMLActivity().finish(); }
						else { ContentStack.popContent(); }
					}
				})
				.setTitleText(LSA2.Contest.Store1.get())
				.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
		setTitleBar(titleBar);

		((Activity_Default)getMLActivity()).mBackHandler = new Activity_Default.OnBackPressedListener()
		{
			@Override
			public boolean onBackPressed()
			{
                AnalyticsEvents.logEvent("store_exit");
				if(aNewActivity) { return false; }
				else {
					ContentStack.popContent();
					return true;
				}
			}
		};

		LayoutInflater tInflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View 		mMainLayout = tInflater.inflate(R.layout.item_shop_main_layout, getRoot(), false);

        tabLayout = mMainLayout.findViewById(R.id.ll_shop_main_tab_layout);
        vipTicketTab = tabLayout.findViewById(R.id.ll_shop_main_tab_vipticket);
        vipTicketTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabFromButton(ItemShop.this, TAB_VIP_TICKET);
            }
        });
        coinTab = tabLayout.findViewById(R.id.ll_shop_main_tab_coin);
        coinTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { selectTabFromButton(ItemShop.this, TAB_COIN); }
        });
		tambourineTab = tabLayout.findViewById(R.id.ll_shop_main_tab_tambourine);
        tambourineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { selectTabFromButton(ItemShop.this, TAB_TAMBOURINE); }
        });
        scoreEffectTab = tabLayout.findViewById(R.id.ll_shop_main_tab_scoreeffect);
        scoreEffectTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { selectTabFromButton(ItemShop.this, TAB_SCORE_EFFECT); }
        });

        // Outside tambourine countries the tambourine tab is hidden and a tambourine start falls
        // back to TAB_VIP_TICKET; this runs after the VIP remap above, so a non-VIP user can land
        // on 0 here.
        if(Manager_Pref.CZZ_Is_Tambourine_Country.isEnabled() == false)
		{
			tambourineTab.setVisibility(View.GONE);
			if(aCurrentTab == TAB_TAMBOURINE) {
				aCurrentTab = TAB_VIP_TICKET;
			}
		}

		// Passes when the country is sellable, or when the tab strip is hidden for a VIP user on
		// TAB_VIP_TICKET. Otherwise, with no tambourine either, the page toasts and closes; with
		// tambourine, only that tab remains and is forced.
		if(((aIsHideTab && Manager_User.checkVip() && aCurrentTab == TAB_VIP_TICKET)
				|| Manager_Pref.CZZ_Is_Sellable_Country.isEnabled()) == false) {
			if(Manager_Pref.CZZ_Is_Tambourine_Country.isEnabled() == false) {
				JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
				// The close is posted rather than run directly so it happens after on0Create
				// returns; the return below skips building the panels, presenter and dataHelper.
				new Handler().post(new Runnable()
				{
					@Override
					public void run() {
						if (aNewActivity) {
							getMLActivity().finish();
						} else {
							ContentStack.popContent();
						}
					}
				});
				return;
			} else {
				vipTicketTab.setVisibility(View.GONE);
				coinTab.setVisibility(View.GONE);
				scoreEffectTab.setVisibility(View.GONE);
				if(aCurrentTab != TAB_TAMBOURINE) {
					aCurrentTab = TAB_TAMBOURINE;
				}
			}
		}

		// All five panels share one container at full size; selectTab and showVipTicketTab switch
		// them by visibility rather than adding or removing them.
		containerLayout = (LinearLayout) mMainLayout.findViewById(R.id.ll_item_shop_container_layout);

		tambourineView = new ShopTambourineListView(getMLActivity());
		coinView = new ItemShopCoin(getMLActivity());
		scoreEffectView = new ItemShopScoreEffect(getMLActivity());
		vipTicketPurchaseView = new PremiumSubsView(getMLActivity());
		vipTicketView = new VipTicketView(getMLActivity());

		containerLayout.addView(tambourineView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		containerLayout.addView(coinView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		containerLayout.addView(scoreEffectView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		containerLayout.addView(vipTicketPurchaseView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		containerLayout.addView(vipTicketView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		getRoot().addView(mMainLayout);

		// Must precede selectTab, because the score effect panel and the VIP panels read presenter
		// and dataHelper during setup.
		presenter = new ItemShopPresenter(this);
		dataHelper = new VipState(this);

		if(! aIsHideTab) {
			tabLayout.setVisibility(View.VISIBLE);

			titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE);

			((TextView)vipTicketTab.findViewById(R.id.tv_shop_main_tab_vipticket_title)).setText(getMLActivity().getResources().getString(R.string.Store_Title_Ticket));
			((TextView)coinTab.findViewById(R.id.tv_shop_main_tab_coin_title)).setText(LSA2.Contest.Store24.get());
			((TextView)tambourineTab.findViewById(R.id.tv_shop_main_tab_tambourine_title)).setText(LSA2.Contest.Store5.get());
			((TextView)scoreEffectTab.findViewById(R.id.tv_shop_main_tab_scoreeffect_title)).setText(LSA2.My.Item_Shop3.get());
		} else {
			tabLayout.setVisibility(View.GONE);
			
			titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE);

			// With the tab strip hidden, the title names the single shown panel; a tab index
			// outside the five constants keeps the store title set above.
			if(aCurrentTab == TAB_TAMBOURINE) {
				titleBar.setTitleText(LSA2.Contest.Donate10.get());
			} else if(aCurrentTab == TAB_COIN) {
				titleBar.setTitleText(LSA2.Contest.MyWallet14.get());
			} else if(aCurrentTab == TAB_VIP_TICKET) {
				titleBar.setTitleText(LSA2.My.Item_Shop4.get());
			} else if(aCurrentTab == TAB_SCORE_EFFECT) {
				titleBar.setTitleText(LSA2.Contest.Store1.get());
			} else if(aCurrentTab == TAB_VIP_TICKET_NEW) {
				titleBar.setTitleText(getMLActivity().getResources().getString(R.string.store_premium_purchase_membership_title));
			}
		}

		// The first tab is drawn before verification starts, so the panel is in place while the
		// loading from requestUserVerification runs.
		selectTab(aCurrentTab);
		requestUserVerification();

		// Read after this content is built; on3Resume then hides the GNB on every resume until
		// on9Destroy restores this value.
		savedRootFlag = C00Root_View.sMainInstance.isGnbVisible;
	}

	@Override
	public void on3Resume() {
    	super.on3Resume();
		C00Root_View.sMainInstance.setGnbVisible(false);
	}

	@Override
	public void on9Destroy() 
	{
		C00Root_View.sMainInstance.setGnbVisible(savedRootFlag);
		((Activity_Default)getMLActivity()).mBackHandler = null;
		super.on9Destroy();
	}

	@Override
	public void onRefreshContents(int pWhy, Object... pArrayList)
	{
		super.onRefreshContents(pWhy, pArrayList);
	}

	@Override
	public boolean onPressed_Back()
	{
		// When opened from the sing option dialog, back first re-shows that dialog, which clears
		// mSingOptionMain on dismiss, and then still defers to the base back handling.
		if(aFromSingOption) {
			mSingOptionMain = new SingOptionMain(getMLActivity().getMLContent(), aSong, aPosting, true);
			mSingOptionMain.setOnDismissListener(new OnDialogResultListener() {
				@Override
				public void onDialogResult(Dialog__Progenitor pDialog) { mSingOptionMain = null; }
			});
			mSingOptionMain.show();
		}
		return super.onPressed_Back();
	}

	@Override
	public void reloadPage() {
    	super.reloadPage();

    	selectTab(aCurrentTab);
	}

	/**
	 * Listener handed to VipTicketView in showVipTicketTab; it only keeps a reference to the
	 * owning shop.
	 */
	public static class VipTicketListener implements VipTicketView.VipTicketListener {
		public final ItemShop shop;

		public VipTicketListener(ItemShop shop) {
			this.shop = shop;
		}
	}
}
