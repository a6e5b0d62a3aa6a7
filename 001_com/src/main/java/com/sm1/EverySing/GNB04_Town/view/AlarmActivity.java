/*
 * Shows the notification screen with two tabs, activity history (tabIndex 0) and donation messages
 * (tabIndex 1), on a pull-to-refresh RecyclerView. Tab clicks, pulls and reloadPage ask
 * AlarmActivityPresenter to load a tab's data, and onListDataLoaded turns loaded histories into
 * adapter contents and the empty view. tabIndex is shared state: it decides which load runs on a
 * pull, which empty text shows and which adapter a tap is matched against. An item touch listener
 * detects single taps and marks the tapped item read with a grey background. On the activity tab
 * it also sends a click request for that history.
 */
package com.sm1.EverySing.GNB04_Town.view;

import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayout;
import com.sm1.EverySing.Common.view.PullToRefreshRecyclerViewCustom;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB04_Town.dialog.DialogDonateMsg;
import com.sm1.EverySing.GNB04_Town.presenter.AlarmActivityPresenter;
import com.sm1.EverySing.GNB04_Town.presenter.NotificationClickListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Notification_History_Click;
import com.cyrerio.everysing.server.structure.SNDonationMessage;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

import app.club.ui.presenter.AlarmScreenContract;
import app.club.ui.presenter.PresenterListener;
import app.town.feed.DonationMessageAdapter;
import app.town.feed.NotificationHistoryAdapter;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class AlarmActivity extends MLContent_Loading implements PresenterListener {
    /**
     * Declared as the contract type, but every call site casts it to AlarmActivityPresenter, so it
     * must hold that class; it stays null until the end of on0Create, which is why reloadPage
     * checks it.
     */
    public AlarmScreenContract presenter = null;
    /**
     * Application context rather than the activity; it is used for the layout manager, the gesture
     * detector and the history adapter.
     */
    public Context context = null;
    /**
     * Reports true only for a completed single tap, because onSingleTapUp returns true; the item
     * touch listener uses it to tell taps from scrolls.
     */
    public GestureDetector gestureDetector = null;
    /** 탭 */
    public RelativeLayout tabActivityLayout = null;
    public TextView tabActivityText = null;
    public RelativeLayout tabDonateLayout = null;
    public TextView tabDonateText = null;

    public PullToRefreshRecyclerViewCustom refreshView = null;
    public NotificationHistoryAdapter historyAdapter = null;
    public DonationMessageAdapter donateAdapter = null;

    /**
     * 0 selects the activity history tab and 1 the donation tab; any other value matches no
     * branch, so pulls and taps would then do nothing.
     */
    public int tabIndex = 0;
    public DialogDonateMsg donateMsgDialog = null;
    public CommonEmptyDataLayout emptyLayout;

    /**
     * Builds the title bar, tabs, list and touch handling, and creates the presenter last, so
     * every view field is set before the first notification load starts.
     */
    @Override
    public void on0Create() {
        super.on0Create();
        // The bottom navigation is hidden here and in on3Resume and shown again in on7Pause, so it
        // is absent only while this screen is in front.
        C00Root_View.sMainInstance.setGnbVisible(false);
        setContentView(R.layout.activity_alarm);
        AnalyticsEvents.logScreenView("notification");
        context = getMLActivity().getApplicationContext();

        setTitleBar(new TitleBarLayout2(getMLActivity())
                .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContentStack.popContent();
                    }
                })
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM)
                .setTitleText(LSA2.Town.Feed13.get()));

        tabActivityLayout = getRootContainer().findViewById(R.id.activity_alarm_tab_activity);
        tabActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 0;
                // Dropping the donation adapter makes the tap handler ignore donation rows until
                // the tab switch is complete.
                donateAdapter = null;
                ((AlarmActivityPresenter) presenter).loadNotifications(true);
            }
        });
        tabActivityText = getRootContainer().findViewById(R.id.activity_alarm_tab_activity_txt);
        tabActivityText.setText(LSA2.Contest.Notification1.get());

        tabDonateLayout = getRootContainer().findViewById(R.id.activity_alarm_tab_donate);
        tabDonateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 1;
                // Dropping the history adapter keeps taps from being matched to history items
                // while the donation tab is active.
                historyAdapter = null;
                ((AlarmActivityPresenter) presenter).loadDonations(true);
            }
        });
        tabDonateText = getRootContainer().findViewById(R.id.activity_alarm_tab_donate_txt);
        tabDonateText.setText(LSA2.Contest.Notification2.get());


        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        // Runs before refreshView is looked up; it only needs the two tab text views found above.
        selectTab(tabIndex);

        refreshView = getRootContainer().findViewById(R.id.activity_alarm_refresh_view);
        refreshView.getRefreshableView().setLayoutManager(new LinearLayoutManager(context));
        refreshView.getRefreshableView().setPadding(0, 0, 0, 0);
        refreshView.getRefreshableView().setClipToPadding(false);
        // Pulling down restarts the current tab's list (true); pulling up asks for the next page
        // (false).
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (tabIndex == 0) {
                    ((AlarmActivityPresenter) presenter).loadNotifications(true);
                } else if (tabIndex == 1) {
                    ((AlarmActivityPresenter) presenter).loadDonations(true);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (tabIndex == 0) {
                    ((AlarmActivityPresenter) presenter).loadNotifications(false);
                } else if (tabIndex == 1) {
                    ((AlarmActivityPresenter) presenter).loadDonations(false);
                }
            }
        });

        RecyclerView tempListView = refreshView.getRefreshableView();
        // Taps are handled inside onInterceptTouchEvent, which always returns false, so the list
        // still receives every touch and keeps scrolling.
        tempListView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                final float x = e.getX();
                final float y = e.getY();

                // 터치 좌표 아래에 있는 자식 뷰를 위에서부터 찾음
                View child = null;
                // Children are walked from last to first because later children draw on top.
                // Bounds are shifted by translation so that items being animated are hit where
                // they are drawn.
                for (int i = rv.getChildCount() - 1; i >= 0; i--) {
                    final View view = rv.getChildAt(i);
                    final float translationX = view.getTranslationX();
                    final float translationY = view.getTranslationY();
                    if (x >= view.getLeft() + translationX &&
                            x <= view.getRight() + translationX &&
                            y >= view.getTop() + translationY &&
                            y <= view.getBottom() + translationY) {
                        child = view;
                        break;
                    }
                }
                // The check runs on every event but passes only on the up event of a single tap,
                // so scrolling across an item does not mark it.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    View itemView = rv.findContainingItemView(child);
                    if (itemView == null) Log.i("xxxx", "item view is null");
                    else {
                        if(tabIndex == 0 && historyAdapter != null){
                            RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(itemView);
                            // The adapter position is -1 while the list is being laid out again; a
                            // tap then, or one past the end of items, is ignored.
                            int position = viewHolder != null ? viewHolder.getAdapterPosition() : -1;
                            if (position < 0 || position >= historyAdapter.items.size()) return false;
                            SNNotificationHistory history = historyAdapter.items.get(position);
                            // Marking the item clicked and repainting its wrapper at once gives
                            // feedback without waiting for the server or rebinding the row.
                            if (!history.mIsClicked) {
                                history.mIsClicked = true;
                                rv.getChildViewHolder(child).itemView.findViewById(R.id.listview_item_alarm_activity_wrapper).setBackgroundColor(getMLActivity().getResources().getColor(R.color.pale_grey));
                            }
                            AnalyticsEvents.logEvent("notification_activity_item");
                            AlarmActivityPresenter alarmPresenter = (AlarmActivityPresenter) presenter;
                            // When offline only a toast is shown, and the item stays marked as
                            // clicked locally.
                            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                                JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
                            } else {
                                JMM_Notification_History_Click click = new JMM_Notification_History_Click();
                                click.Call_HistoryUUID = history.mHistoryUUID;
                                click.Call_NotificationHistoryType = history.mNotificationHistoryType;
                                // The result goes to NotificationClickListener together with the tapped
                                // history item.
                                Tool_App.newRequest(click).setResultListener(new NotificationClickListener(alarmPresenter, history)).start();
                            }
                        }else if(tabIndex == 1 && donateAdapter != null){
                            RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(itemView);
                            int position = viewHolder != null ? viewHolder.getAdapterPosition() : -1;
                            // A tap during re-layout, which gives position -1, is ignored.
                            if (position < 0) return false;
                            SNDonationMessage message = donateAdapter.getMessage(position);
                            // Read state is set and the row repainted locally; for donation
                            // messages no request is sent, only an analytics event.
                            if (!message.mIsRead) {
                                message.mIsRead = true;
                                rv.getChildViewHolder(child).itemView.findViewById(R.id.listview_item_alarm_donate_wrapper).setBackgroundColor(getMLActivity().getResources().getColor(R.color.pale_grey));
                            }
                            AnalyticsEvents.logEvent("notification_sponsor_item");
                        }
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        emptyLayout=(CommonEmptyDataLayout)getRootContainer().findViewById(R.id.empty_layout);

        // The tab bar and separator show only when this preference is true; otherwise the user
        // stays on the activity tab, since only the tab clicks change tabIndex.
        if (Manager_Pref.CZZ_Is_Tambourine_Country.get()) {
            getRootContainer().findViewById(R.id.activity_alarm_tab_layout).setVisibility(View.VISIBLE);
            getRootContainer().findViewById(R.id.activity_alarm_sep).setVisibility(View.VISIBLE);
        } else {
            getRootContainer().findViewById(R.id.activity_alarm_tab_layout).setVisibility(View.GONE);
            getRootContainer().findViewById(R.id.activity_alarm_sep).setVisibility(View.GONE);
        }

        // The first load asks for notifications from the start.
        presenter = new AlarmActivityPresenter(this);
        ((AlarmActivityPresenter) presenter).loadNotifications(true);
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        C00Root_View.sMainInstance.setGnbVisible(false);
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
        C00Root_View.sMainInstance.setGnbVisible(true);
    }

    @Override
    public void on8Stop() {
        super.on8Stop();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public boolean onPressed_Back() {
        return super.onPressed_Back();
    }

    /**
     * Always reloads the activity history, whatever tabIndex holds.
     */
    @Override
    public void reloadPage() {
        super.reloadPage();
        if (presenter != null) {
            ((AlarmActivityPresenter) presenter).loadNotifications(true);
        }
    }

    /**
     * Shows the empty view with the text for the current tab, or hides it; the text is left as it
     * was when tabIndex is neither 0 nor 1.
     */
    public void updateEmptyView(boolean visible){
        if(visible){
            if(tabIndex==0){
                emptyLayout.setEmptyText(LSA2.Contest.Notification9.get());
            }else if(tabIndex==1){
                emptyLayout.setEmptyText(LSA2.Contest.Notification10.get());
            }
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a page of notification histories. A reload with no data empties the list and shows
     * the empty view. Otherwise the first data creates the adapter, a later reload replaces its
     * items and a load-more appends them. Each branch calls onRefreshComplete when refreshView is
     * set, and selectTab re-syncs the tab highlight.
     */
    public void onListDataLoaded(JMVector<SNNotificationHistory> data, boolean isReload) {
        selectTab(tabIndex);

        if(isReload&&(data==null||data.isEmpty())){
            if(historyAdapter!=null) {
                historyAdapter.items = new JMVector<>();
                historyAdapter.notifyDataSetChanged();
                if (refreshView != null) {
                    refreshView.onRefreshComplete();
                    refreshView.invalidate();
                }
            }else {
                // An empty adapter is created on a first empty load so that later loads have an
                // adapter to fill.
                historyAdapter = new NotificationHistoryAdapter(context, new JMVector<SNNotificationHistory>());
                refreshView.getRefreshableView().setAdapter(historyAdapter);
                if (refreshView != null) {
                    refreshView.onRefreshComplete();
                }
            }
            updateEmptyView(true);
        }else{
            // A load-more that returns nothing also lands here, keeping the existing rows and
            // hiding the empty view.
            updateEmptyView(false);
            if (data!=null&&!data.isEmpty()) {
                if (historyAdapter == null) {
                    historyAdapter = new NotificationHistoryAdapter(context, data);
                    refreshView.getRefreshableView().setAdapter(historyAdapter);
                    if (refreshView != null) {
                        refreshView.onRefreshComplete();
                    }
                } else {
                    if (!isReload) {
                        historyAdapter.items.add(data);
                        // The new rows are the last data.size() positions; for example, with 20
                        // rows and 10 loaded the size becomes 30, start is 20 and 10 items are
                        // announced as inserted.
                        int start = historyAdapter.items.size() - data.size();
                        int end = historyAdapter.items.size();
                        historyAdapter.notifyItemRangeInserted(start, end - start);
                    } else {
                        // A reload swaps in the new list and redraws every row.
                        historyAdapter.items = data;
                        historyAdapter.notifyDataSetChanged();
                    }
                    if (refreshView != null) {
                        refreshView.onRefreshComplete();
                        refreshView.invalidate();
                    }
                }
            } else if (refreshView != null) {
                refreshView.onRefreshComplete();
            }
        }
    }

    /**
     * Only updates which tab text is highlighted and logs a screen view; indices other than 0 and
     * 1 change nothing. Loading is started separately by the callers.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0:
                tabActivityText.setSelected(true);
                tabDonateText.setSelected(false);
                AnalyticsEvents.logScreenView("notification_activity");
                break;
            case 1:
                tabActivityText.setSelected(false);
                tabDonateText.setSelected(true);
                AnalyticsEvents.logScreenView("notification_sponsor");
                break;
        }
    }
}
