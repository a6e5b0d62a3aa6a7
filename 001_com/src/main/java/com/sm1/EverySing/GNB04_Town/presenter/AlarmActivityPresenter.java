/*
 * Loads the two lists of the alarm screen from the server and passes the results to the view.
 * Notification history goes through onListDataLoaded, while donation messages go straight into the
 * activity's adapter and pull-to-refresh view. Both loads first check the network; when offline
 * they show a toast and the activity's no-network layout and send nothing. Notifications page by a
 * last-call time kept in this object and saved to preferences, and donations page by reusing one
 * request object across calls. The view passed in must be an AlarmActivity, since every result
 * path casts it to one.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.sm1.EverySing.Common.LSA2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Notification_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_DonationBox_Get_List;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

import app.town.feed.DonationMessageAdapter;
import app.club.ui.presenter.AlarmScreenContract;
import app.club.ui.presenter.PresenterListener;

public class AlarmActivityPresenter implements AlarmScreenContract {

    public PresenterListener view = null;
    /**
     * Time the notification list was last read. It is read from preferences on construction and
     * overwritten from each successful reply, so paging resumes where it stopped even with a new
     * presenter.
     */
    public long lastCallTime = 0;
    /**
     * Kept between calls so a non-refresh load resends the same request object; it is replaced on
     * the first load and on every refresh.
     */
    public JMM_User_DonationBox_Get_List donationBoxList;

    public AlarmActivityPresenter(PresenterListener view) {
        this.view = view;
        lastCallTime = Manager_Pref.CZZ_Notification_Last_Call_Time.getValue();
    }

    /**
     * Shows the loading state before sending and stops it in the result handler whatever the
     * result code.
     */
    public void loadNotifications(boolean isRefresh) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
            ((AlarmActivity) view).showNetrokdisableLayout();
            return;
        }
        JMM_Notification_History_Get_List get = new JMM_Notification_History_Get_List();
        // A refresh loads from the start instead of continuing after the last call time
        if (!isRefresh)
            get.Call_LastTime = lastCallTime;
        ((AlarmActivity) view).startLoading();
        Tool_App.createJMMSender(get)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(final JMM jmm) {
                        final JMM_Notification_History_Get_List get = (JMM_Notification_History_Get_List) jmm;
                        ((AlarmActivity) view).stopLoading();
                        // On a failed reply the view gets a null list with the same isRefresh
                        // flag, and lastCallTime stays unchanged so the same page is asked for
                        // again next time.
                        if (get.Reply_ZZ_ResultCode != 0) {
                            ((AlarmActivity) view).onListDataLoaded(null, isRefresh);
                            return;
                        }else{
                            ((AlarmActivity) view).onListDataLoaded(get.Reply_List_Notification_History, isRefresh);
                            // The cursor only advances after the view has taken the list; saving
                            // it to preferences keeps it for the next presenter created.
                            lastCallTime = get.Reply_LastTime;
                            Manager_Pref.CZZ_Notification_Last_Call_Time.setValue(lastCallTime);
                        }
                    }
                }).start();

    }

    public void loadDonations(final boolean isRefresh) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
            ((AlarmActivity) view).showNetrokdisableLayout();
            return;
        }

        // The first load and every refresh start with a new request; a plain next-page load
        // resends the existing one.
        if(donationBoxList == null || isRefresh){
            donationBoxList = new JMM_User_DonationBox_Get_List();
        }
        // On refresh, initValueForList is also called on the fresh request before it is sent.
        if(isRefresh)
            donationBoxList.initValueForList();

        Tool_App.createJMMSender(donationBoxList)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM jmm) {
                        JMM_User_DonationBox_Get_List get = (JMM_User_DonationBox_Get_List) jmm;
                        if(get.Reply_ZZ_ResultCode == 0){
                            JMVector<SNDonationMessage> list = get.Reply_List_Donation_Message;
                            AlarmActivity activity = (AlarmActivity) view;
                            // Reselects the activity's current tab before updating the content.
                            activity.selectTab(activity.tabIndex);
                            // The empty view is shown only for a refresh that returned no items;
                            // an empty next page leaves the existing list visible.
                            if (isRefresh && (list == null || list.isEmpty())) {
                                activity.updateEmptyView(true);
                            } else {
                                activity.updateEmptyView(false);
                            }
                            DonationMessageAdapter adapter = activity.donateAdapter;
                            // First successful load: the adapter is created with this page and set
                            // on the list, then the refresh spinner is stopped.
                            if (adapter == null) {
                                activity.donateAdapter = new DonationMessageAdapter(activity.context, activity.presenter, list);
                                activity.refreshView.getRefreshableView().setAdapter(activity.donateAdapter);
                                PullToRefreshBase refreshView = activity.refreshView;
                                if (refreshView != null) {
                                    refreshView.onRefreshComplete();
                                }
                            } else {
                                if (!isRefresh) {
                                    // Append the next page and notify only the inserted range
                                    adapter.items.add(list);
                                    // start is the index of the first new item: with 20 items
                                    // already shown and a page of 10, items holds 30 after the
                                    // add, so start is 20 and size is 10.
                                    int start = adapter.items.size() - list.size();
                                    int size = list.size();
                                    adapter.notifyItemRangeInserted(start, size);
                                } else {
                                    // A refresh replaces the item vector with only the new page
                                    // and redraws the whole list.
                                    adapter.items = new JMVector<>();
                                    adapter.items.add(list);
                                    adapter.notifyDataSetChanged();
                                }
                                PullToRefreshBase refreshView = activity.refreshView;
                                if (refreshView != null) {
                                    refreshView.onRefreshComplete();
                                    activity.refreshView.invalidate();
                                }
                            }
                        }else {
                            // On a failed reply the spinner is still stopped so the
                            // pull-to-refresh view does not stay busy, and the server message is
                            // toasted when present.
                            PullToRefreshBase refreshView = ((AlarmActivity) view).refreshView;
                            if (refreshView != null) {
                                refreshView.onRefreshComplete();
                            }
                            if(get.Reply_ZZ_ResultMessage != null && !get.Reply_ZZ_ResultMessage.isEmpty())
                                JMProject_AndroidApp.toast(get.Reply_ZZ_ResultMessage);
                        }
                    }
                })
                .start();
    }
}
