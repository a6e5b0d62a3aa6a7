/*
 * Shows the score-effect part of the item shop: a banner, the user's coin count, a button that
 * opens score history and a three-column grid of score items. init inflates the layout once,
 * builds the grid and starts the first load. A pull-down refresh calls refresh, which clears the
 * grid and loads again. setListData sends two separate server requests, one for the score item
 * list and one for the wallet. Each request answers through a LoadingCallback that reads the
 * results the presenter has stored. The static isDetailMode flag is shared by every instance and
 * passed to each row.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemScoreEffect;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemCategory;
import com.cyrerio.everysing.server.message.JMM_Item_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_MyWallet_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNItem;

import app.network.callback.LoadingCallback;
import app.my.listener.ItemShopScoreEffectCallback;

import java.text.DecimalFormat;

public class ItemShopScoreEffect extends LinearLayout
{
    public interface OnItemShopScoreEffectListener {}

    /**
     * Static, so each init call overwrites it for every instance; the value current at load time
     * is passed to each row.
     */
    public static		boolean						isDetailMode;
    /**
     * Set through setIOnItemShopScoreEffectListener; while it is null the history button does
     * nothing.
     */
    public OnItemShopScoreEffectListener listener;

	public View					rootView							= null;
	public MLContent_Loading 		loadingContent 						= null;
    public TextView                topBannerText                       = null;
	public TextView 				itemCountText 						= null;
    public LinearLayout            historyButtonLayout                 = null;
    public TextView                itemHistoryText                     = null;
    public TextView                hotItemTitleText                    = null;
	public MLGridListView itemListView = null;

	public ItemShopPresenter		presenter						=null;

	public ItemShopScoreEffect(Context context)
	{
		super(context);
	}

	/**
	 * Stores the arguments, then builds the views only on the first call, which the null check on
	 * rootView guards. Later calls only update presenter, loadingContent and isDetailMode.
	 */
	public void init(ItemShopPresenter presenter, MLContent_Loading loadingContent, boolean isDetailMode)
	{
        setOrientation(VERTICAL);
		this.presenter							= presenter;
		this.loadingContent						= loadingContent;
        ItemShopScoreEffect.isDetailMode                = isDetailMode;

        if ( rootView == null )
        {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false and then added by addView below, so the layout
            // params of the inflated root come from this LinearLayout.
            rootView                            = inflater.inflate(R.layout.item_shop_score_effect_layout, this, false);
            topBannerText                       = (TextView)rootView.findViewById(R.id.item_shop_score_effect_layout_top_banner_textview);
            itemCountText                       = (TextView)rootView.findViewById(R.id.item_shop_item_count_tv);
            historyButtonLayout                 = (LinearLayout)rootView.findViewById(R.id.item_history_btn_ll);
            itemHistoryText                     = (TextView)rootView.findViewById(R.id.item_shop_item_history_tv);
            hotItemTitleText                    = (TextView)rootView.findViewById(R.id.item_shop_score_effect_layout_hot_item_title);
            LinearLayout hotItemListLayout      = (LinearLayout)rootView.findViewById(R.id.ll_item_shop_score_effect_list_ll);

            addView(rootView);

            topBannerText.setText(LSA2.My.Item_Shop5_1.get());
            historyButtonLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Precondition: the listener must be an ItemShopScoreEffectCallback. Any other
                    // OnItemShopScoreEffectListener makes this cast throw ClassCastException.
                    if(listener != null) ItemShop.openScoreHistory(((ItemShopScoreEffectCallback) listener).shop);
                }
            });
            itemHistoryText.setText(LSA2.My.Item_Shop27.get());
            hotItemTitleText.setText(LSA2.My.Item_Shop8.get());

            // Outer margin of each grid cell: left and right use the common side padding, and top
            // and bottom use the vertical padding dimension.
            RectF itemMargin=new RectF();
            int normalMargin= (int) getContext().getResources().getDimension(R.dimen.common_left_right_padding);
            int topBottomMargin = (int)getContext().getResources().getDimension(R.dimen.sing_artist_main_top_bottom_padding);
            itemMargin.left=normalMargin;
            itemMargin.top=topBottomMargin;
            itemMargin.right=normalMargin;
            itemMargin.bottom=topBottomMargin;
            int horizontalSpace = (int)getContext().getResources().getDimension(R.dimen.listview_item_everysing_choice_small_layout_right_padding);
            // Builds a grid with 3 columns and horizontalSpace between cells. The grid fills the
            // list container.
            hotItemListLayout
                    .addView(
                            (itemListView = new MLGridListView(
                            loadingContent,
                            E_ListviewType.NORMAL,
                            E_ListviewRefreshStyle.DEFAULT,
                            3, horizontalSpace,
                                    itemMargin)).getView(),
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    );
            itemListView.addCMListItem(new ListViewItemScoreEffect(isDetailMode));
            // Only pulling down reloads the list; pulling up has no action.
            itemListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refresh(ItemShopScoreEffect.this);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                }
            });

            // Replaces the presenter passed to init with a new one bound to loadingContent, so
            // setListData and its callbacks use this new instance.
            this.presenter = new ItemShopPresenter(loadingContent);

            // Clears the grid before the first load, the same steps that refresh runs.
            itemListView.clear();
            setListData(true);
		}
	}

    public void setIOnItemShopScoreEffectListener(OnItemShopScoreEffectListener onItemShopScoreEffectListener) {
        listener = onItemShopScoreEffectListener;
    }


    /**
     * Static entry point used by the pull-down listener; the view must already be initialised,
     * because itemListView is read directly.
     */
    public static void refresh(final ItemShopScoreEffect view)
    {
        view.itemListView.clear();
        view.setListData(true);
    }

    /**
     * With isRefresh true, shows a page loading dialog and forces a new item list request object;
     * with false, reuses the presenter's existing request if there is one. The wallet is requested
     * anew on every call.
     */
    private void setListData(final boolean isRefresh)
    {
        if (isRefresh) {
            new DialogPageLoading(loadingContent, "");
        }

        ItemShopPresenter itemPresenter = presenter;
        LoadingCallback itemCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
                // Reads the list that the presenter's result listener stored; this runs whether or
                // not isSuccess is set.
                JMVector<SNItem> items = presenter.items;

                itemListView.gettingStart();

                // Each row gets its position i and the detail flag; for example, the third item is
                // added with index 2.
                int i, size = items.size();
                for(i=0;i<size;i++){
                    itemListView.addItem(new ListViewItemScoreEffect.ListViewItem_ScoreEffectItem_Data(items.get(i), i, isDetailMode));
                }

                itemListView.gettingEnd();
            }
        };
        // Request the score effect items
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // Without a network no request is sent; the callback's failure path runs at once with
            // the presenter's loading content.
            itemCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, itemPresenter.loading);
        } else {
            if (isRefresh || itemPresenter.itemListRequest == null) {
                itemPresenter.itemListRequest = new JMM_Item_Get_List();
            }
            JMM_Item_Get_List itemListRequest = itemPresenter.itemListRequest;
            // The category is set on every call, also when an older request object is reused.
            itemListRequest.Call_ItemCategory = E_ItemCategory.Score;
            Tool_App.createServerTask(itemListRequest).setResultListener(new ItemShopPresenter.ItemListResultListener(itemPresenter, itemCallback)).start();
        }

        ItemShopPresenter walletPresenter = presenter;
        LoadingCallback walletCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
                // If the request fails or the coin info is missing, the count text keeps whatever
                // it showed before.
                if(isSuccess && presenter.coinInfo != null) {
                    // Groups digits by thousands with the default locale's separator; for example,
                    // 1234567 becomes 1,234,567 in an English locale.
                    DecimalFormat df = new DecimalFormat("###,###");
                    String itemCountStr = df.format(presenter.coinInfo.mCoin);
                    SpannableStringBuilder spannableItemCountStr = new SpannableStringBuilder(itemCountStr);
                    // Makes the whole string bold, from index 0 to its length.
                    spannableItemCountStr.setSpan(new StyleSpan(Typeface.BOLD), 0, itemCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemCountText.setText(spannableItemCountStr);
                }
            }
        };
        // Request the user's wallet
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            walletCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, walletPresenter.loading);
        } else {
            // A new wallet request is created on each call and stored on the presenter before the
            // task starts.
            Tool_App.createServerTask(walletPresenter.walletRequest = new JMM_User_MyWallet_Get()).setResultListener(new ItemShopPresenter.WalletResultListener(walletPresenter, walletCallback)).start();
        }
    }
}
