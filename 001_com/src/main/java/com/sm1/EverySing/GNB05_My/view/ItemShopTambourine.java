/*
 * Shows the tambourine store: a header with the user's balance and a pull-to-refresh list of
 * purchasable packs. The constructors only build an empty LinearLayout. initView must be called
 * once before anything else, since it inflates the layout, creates the presenter and the list, and
 * starts the first load. Each load clears the list and asks the presenter for data; the callback
 * then reads the pack list and balance back from the presenter and rebuilds the rows. Pulling down
 * triggers the same load.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopTambourinePresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemShopTambourineItem;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;

import java.text.DecimalFormat;

/**
 * 아이템 샵의 탬버린 화면 뷰
 */
public class ItemShopTambourine extends LinearLayout{

    /**
     * The host screen and the per-row click listener are both given to initView and passed on to
     * the presenter and to each row.
     */
    MLContent_Loading mMLActivity;
    ListViewItemShopTambourineItem.ItemClickListener mListener;
    private MLPullListView mMLPullListView = null;

    private TextView mTvMyTambourine;
    private ImageView mIvTambourineIcon;
    private TextView mTvMyTambourineCount;

    private ItemShopTambourinePresenter mItemShopTambourinePresenter = null;
    /**
     * Replaced wholesale by the presenter's list after each load.
     */
    private JMVector<SNTambourineItemInfo> mSNTambourineItemInfos = new JMVector<>();

    public ItemShopTambourine(Context context) {
        this(context, null);
    }

    public ItemShopTambourine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemShopTambourine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(MLContent_Loading _MLActivity, ListViewItemShopTambourineItem.ItemClickListener _Listener) {
        mMLActivity = _MLActivity;
        mListener = _Listener;
        // Inflated straight into this layout, so rootView is this view and the lookups find the
        // inflated children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_item_layout, this);

        mTvMyTambourine = (TextView) rootView.findViewById(R.id.item_shop_item_name_tv);
        mTvMyTambourineCount = (TextView) rootView.findViewById(R.id.item_shop_item_count_tv);
        mIvTambourineIcon = (ImageView) rootView.findViewById(R.id.item_show_item_icon_iv);
        LinearLayout mItemsContainer = (LinearLayout) rootView.findViewById(R.id.item_shop_items_container_ll);

        mItemShopTambourinePresenter = new ItemShopTambourinePresenter(mMLActivity);

        // The list view is created in code and placed into the container from the layout, filling
        // it.
        mMLPullListView = new MLPullListView(mMLActivity, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        mMLPullListView.addCMListItem(new ListViewItemShopTambourineItem());
        mItemsContainer.addView(mMLPullListView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMLPullListView.setFastScrollEnabled(false);
        // Only pull-down reloads; pull-up has no action.
        mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        mTvMyTambourine.setText(LSA2.Contest.MyWallet8.get() + " : ");
        mIvTambourineIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_tambourine_19_x_19));

        // Loads right away so the screen has data without waiting for a pull.
        refreshListView();
    }

    /**
     * Clearing before the request leaves the list empty until the callback adds the rows again.
     */
    public void refreshListView() {
        clearListItem(true);
        setListData(true);
    }

    private void clearListItem(boolean isRefresh) {
        if (isRefresh) {
            mMLPullListView.clear();
        }
    }

    private void setListData(boolean isRefresh) {
        // The callback fills the balance and rows even when success is false, using whatever the
        // presenter holds, and then marks the list as having no more data.
        mItemShopTambourinePresenter.requestTambourineItemList(isRefresh, new OnConnectCompleteListener() {
            @Override
            public void onComplete(boolean success, MLContent_Loading mlContent_loading) {
                mSNTambourineItemInfos = mItemShopTambourinePresenter.getmTambourineItemInfo();
                refreshMyTambourine(mItemShopTambourinePresenter.getReplyTambourineInfo());

                addToflexibleItemToListView();
                if (!success) {
                    mMLPullListView.setNoMoreData();
                }
            }
        });
    }

    private void refreshMyTambourine(SNTambourineInfo replyTambourineInfo) {
        if (replyTambourineInfo == null) { // 혹시나 null pointer exception 날까 막아놓음
            return;
        }
        // Grouping pattern: for example, a balance of 1234567 becomes 1,234,567, using the default
        // locale's separator.
        String tambourineCount = new DecimalFormat("###,###").format(replyTambourineInfo.mTambourine_Donatable);
        SpannableStringBuilder ssb = new SpannableStringBuilder(tambourineCount);
        // A string's indexOf of itself is 0, so the span covers the whole text.
        int from = tambourineCount.indexOf(tambourineCount);
        int to = from + tambourineCount.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMyTambourineCount.setText(ssb);
    }

    private void addToflexibleItemToListView() {
        // Row additions are bracketed by gettingStart and gettingEnd.
        mMLPullListView.gettingStart();
        // With an empty list, lastPos is -1 and no row is added. With three items, only index 2
        // gets isLast true, so that row alone shows the footer text.
        int lastPos = mSNTambourineItemInfos.size() - 1;
        for (int i = 0; i <= lastPos; i++) {
            boolean isLast = ((i == lastPos) ? true : false);
            mMLPullListView.addItem(new ListViewItemShopTambourineItem.ListViewItem_Data(mSNTambourineItemInfos.get(i), isLast, mListener));
        }
        mMLPullListView.gettingEnd();
    }
}
