/*
 * Loads a user's tambourine history, charged or used, into a MyTambourineView and shows the
 * donatable tambourine count. Both load methods use the single historyRequest object: they set its
 * history type, send it, and fill the matching adapter from the result. The first reply creates
 * and attaches the adapter, and later replies append a page or, on refresh, replace the contents,
 * while chargedCount or usedCount follows the number of rows. Each reply then shows or hides one
 * empty-data layout shared by both histories, with the text for the history just loaded. The view
 * given to the constructor is cast to MyTambourineView in every callback, so it has to be one.
 */
package com.sm1.EverySing.GNB05_My;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayout;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_History_Get_List;
import com.cyrerio.everysing.server.structure.E_TambourineHistoryType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNTambourineHistory;

import app.my.listener.CoinHistoryAdapter;
import app.my.listener.LoadingStateMarker;
import app.my.listener.ResultStateMarker;
import app.my.listener.TambourineHistoryAdapter;
import android.view.View;
import android.widget.TextView;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2.Common;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Get;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;

public class MyTambourinePresenter implements LoadingStateMarker {

    /**
     * The screen that receives the results; each callback casts it to MyTambourineView.
     */
    public ResultStateMarker view = null;
    /**
     * One request object for both histories; it is replaced only on the first call or on refresh,
     * and otherwise sent again as is with only its type changed.
     */
    public JMM_User_Tambourine_History_Get_List historyRequest = null;

    public MyTambourinePresenter(ResultStateMarker view) {
        this.view = view;
    }

    /**
     * With refresh true a new request is made and the list contents and count are replaced; with
     * false the reply is appended to what is shown.
     */
    public void loadChargedHistory(final boolean refresh) {
        if (historyRequest == null ||refresh) {
            historyRequest = new JMM_User_Tambourine_History_Get_List();
        }
        // Set on every call because the same object may last have been sent for the used history.
        historyRequest.Call_TambourineHistoryType = E_TambourineHistoryType.Charged;
        Tool_App.createJMMSender(historyRequest)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM _tJMM) {
                        JMM_User_Tambourine_History_Get_List responseMessage = (JMM_User_Tambourine_History_Get_List) _tJMM;
                        if (responseMessage.Reply_ZZ_ResultCode == 0) {
                            ResultStateMarker marker = MyTambourinePresenter.this.view;
                            JMVector<SNTambourineHistory> histories = responseMessage.Reply_List_TambourineHistory;
                            MyTambourineView tambourineView = (MyTambourineView) marker;
                            // Loading stops as soon as a successful reply arrives, before the list
                            // is touched.
                            tambourineView.stopLoading();
                            CoinHistoryAdapter adapter = tambourineView.chargingList;
                            // First reply: the adapter is built from this page and attached to the
                            // pull-to-refresh list, and the count is set to the page size.
                            if (adapter == null) {
                                tambourineView.chargingList = new CoinHistoryAdapter(tambourineView.context, histories);
                                tambourineView.pullToRefresh.getRefreshableView().setAdapter(tambourineView.chargingList);
                                PullToRefreshBase listView = tambourineView.pullToRefresh;
                                if (listView != null) {
                                    listView.onRefreshComplete();
                                }
                                tambourineView.chargedCount = histories.size();
                            } else {
                                if (!refresh) {
                                    if (histories.size() > 0) {
                                        // An empty adapter is cleared, filled and fully redrawn;
                                        // otherwise only the new range is announced. For example,
                                        // if items holds 30 entries after adding a 10-entry page,
                                        // start is 20 and rows 20 to 29 are reported as inserted.
                                        if (adapter.items.size() <= 0) {
                                            adapter.items.clear();
                                            adapter.items.add(histories);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            adapter.items.add(histories);
                                            int start = adapter.items.size() - histories.size();
                                            int size = adapter.items.size();
                                            adapter.notifyItemRangeInserted(start, histories.size());
                                        }
                                    }
                                    // Grows by the page size, even when the page is empty.
                                    tambourineView.chargedCount += (long) histories.size();
                                } else {
                                    // Refresh drops the old rows, fills the adapter with this page
                                    // only, and resets the count to its size.
                                    adapter.items.clear();
                                    adapter.items.add(histories);
                                    adapter.notifyDataSetChanged();
                                    tambourineView.chargedCount = histories.size();
                                }
                                PullToRefreshBase listView = tambourineView.pullToRefresh;
                                if (listView != null) {
                                    listView.onRefreshComplete();
                                    tambourineView.pullToRefresh.invalidate();
                                }
                            }
                            // Reads as (empty page and refresh) or a total count of 0. A refresh
                            // that returns nothing shows the empty layout, and so does an appended
                            // empty page when nothing was loaded before. An empty appended page
                            // after 15 rows leaves it hidden.
                            if (histories.size() < 1 && refresh || tambourineView.chargedCount == 0L) {
                                // The layout is created once and shared with the used history, so
                                // its text is set again on every reply.
                                if (tambourineView.emptyDataLayout == null) {
                                    CommonEmptyDataLayout layout = tambourineView.emptyDataLayout = new CommonEmptyDataLayout(tambourineView.getMLActivity());
                                    tambourineView.emptyLayout.addView(layout);
                                }
                                tambourineView.emptyDataLayout.setEmptyText(LSA2.My.Star12.get());
                                tambourineView.emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                tambourineView.emptyLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // On a failing result code, loading and the pull-to-refresh state are
                            // ended and the server's message is shown as a toast; the list and
                            // count stay as they were.
                            MyTambourineView tambourineView = (MyTambourineView) MyTambourinePresenter.this.view;
                            tambourineView.stopLoading();
                            if (tambourineView.pullToRefresh != null) {
                                tambourineView.pullToRefresh.onRefreshComplete();
                            }
                            JMProject_AndroidApp.toast(responseMessage.Reply_ZZ_ResultMessage);
                        }
                    }
                }).start();
    }

    /**
     * Same flow as loadChargedHistory, with the used history type, the usingList adapter,
     * usedCount and the used-history empty text.
     */
    public void loadUsedHistory(final boolean refresh) {
        if (historyRequest == null ||refresh) {
            historyRequest = new JMM_User_Tambourine_History_Get_List();
        }
        // Overwrites the type a charged-history call may have left on the shared request.
        historyRequest.Call_TambourineHistoryType = E_TambourineHistoryType.Used;
        Tool_App.createJMMSender(historyRequest)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM _tJMM) {
                        JMM_User_Tambourine_History_Get_List responseMessage = (JMM_User_Tambourine_History_Get_List) _tJMM;
                        if (responseMessage.Reply_ZZ_ResultCode == 0) {
                            ResultStateMarker marker = MyTambourinePresenter.this.view;
                            JMVector<SNTambourineHistory> histories = responseMessage.Reply_List_TambourineHistory;
                            MyTambourineView tambourineView = (MyTambourineView) marker;
                            tambourineView.stopLoading();
                            TambourineHistoryAdapter adapter = tambourineView.usingList;
                            if (adapter == null) {
                                tambourineView.usingList = new TambourineHistoryAdapter(tambourineView.context, histories);
                                tambourineView.pullToRefresh.getRefreshableView().setAdapter(tambourineView.usingList);
                                PullToRefreshBase listView = tambourineView.pullToRefresh;
                                if (listView != null) {
                                    listView.onRefreshComplete();
                                }
                                tambourineView.usedCount = histories.size();
                            } else {
                                if (!refresh) {
                                    if (histories.size() > 0) {
                                        if (adapter.items.size() <= 0) {
                                            adapter.items.clear();
                                            adapter.items.add(histories);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            adapter.items.add(histories);
                                            int start = adapter.items.size() - histories.size();
                                            int size = adapter.items.size();
                                            adapter.notifyItemRangeInserted(start, histories.size());
                                        }
                                    }
                                    // The count grows by the page size, as for the charged
                                    // history.
                                    tambourineView.usedCount += (long) histories.size();
                                } else {
                                    adapter.items.clear();
                                    adapter.items.add(histories);
                                    adapter.notifyDataSetChanged();
                                    tambourineView.usedCount = histories.size();
                                }
                                PullToRefreshBase listView = tambourineView.pullToRefresh;
                                if (listView != null) {
                                    listView.onRefreshComplete();
                                    tambourineView.pullToRefresh.invalidate();
                                }
                            }
                            // Same empty test as for the charged history, applied to usedCount.
                            if (histories.size() < 1 && refresh || tambourineView.usedCount == 0L) {
                                if (tambourineView.emptyDataLayout == null) {
                                    CommonEmptyDataLayout layout = tambourineView.emptyDataLayout = new CommonEmptyDataLayout(tambourineView.getMLActivity());
                                    tambourineView.emptyLayout.addView(layout);
                                }
                                tambourineView.emptyDataLayout.setEmptyText(LSA2.My.Point10.get());
                                tambourineView.emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                tambourineView.emptyLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A failed used-history request stops loading and shows the server's
                            // message as a toast, as the charged history does.
                            MyTambourineView tambourineView = (MyTambourineView) MyTambourinePresenter.this.view;
                            tambourineView.stopLoading();
                            if (tambourineView.pullToRefresh != null) {
                                tambourineView.pullToRefresh.onRefreshComplete();
                            }
                            JMProject_AndroidApp.toast(responseMessage.Reply_ZZ_ResultMessage);
                        }
                    }
                }).start();
    }

    /**
     * Shows the donatable tambourine count once it has been fetched.
     */
    public static class TambourineResultListener implements OnJMMResultListener {
        /**
         * The presenter whose view receives the count.
         */
        public final MyTambourinePresenter presenter;

        public TambourineResultListener(MyTambourinePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResult(JMM _tJMM) {
            JMM_User_Tambourine_Get responseMessage = (JMM_User_Tambourine_Get) _tJMM;
            // On success the count is written only if the root container holds the tambourine text
            // view; otherwise the reply is dropped.
            if (responseMessage.isSuccess()) {
                ResultStateMarker marker = this.presenter.view;
                SNTambourineInfo info = responseMessage.Reply_TambourineInfo;
                MLContent content = (MyTambourineView) marker;
                if (content.getRootContainer().findViewById(R.id.my_coin_main_my_tambourine_textview) != null) {
                    ((TextView) content.getRootContainer().findViewById(R.id.my_coin_main_my_tambourine_textview))
                            .setText(Tool_App.formatNumber(info.mTambourine_Donatable));
                }
            } else {
                String message = responseMessage.Reply_ZZ_ResultMessage;
                // The server's message is shown when present; a null or empty message falls back
                // to the common Dialog18 text.
                JMProject_AndroidApp.toast(message == null || message.isEmpty() ? Common.Dialog18.get() : message);
            }
        }
    }
}
