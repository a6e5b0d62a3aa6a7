/*
 * Loads a user's coin balance, point balance and paged coin and point histories from the server,
 * and keeps the results in public fields for the screen to read. Each load method first checks the
 * network. It then builds or reuses a request object and sends it through Tool_App's sender with a
 * result listener. That listener writes into this presenter and reports to a LoadingCallback,
 * passing a has-more flag taken from the reply's isNoMoreList. The point methods take an
 * OnConnectCompleteListener and adapt it through ConnectCallback. Request objects, lists and flags
 * persist between calls, so later pages build on earlier ones until fromStart or a clear method
 * resets them.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Get;
import com.cyrerio.everysing.server.message.JMM_User_Coin_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Item_Get_List;
import com.cyrerio.everysing.server.structure.SNCoinHistory;
import com.cyrerio.everysing.server.structure.SNCoinInfo;
import com.cyrerio.everysing.server.structure.SNCoinItemInfo;
import com.cyrerio.everysing.server.structure.SNPointHistory;
import com.cyrerio.everysing.server.structure.SNPointInfo;

import app.network.callback.LoadingCallback;
import com.cyrerio.everysing.server.message.JMM_User_Point_Get;
import com.cyrerio.everysing.server.message.JMM_User_Point_History_Get_List;
import com.cyrerio.everysing.server.dbstr_enum.E_PointHistoryType;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;

public class MyCoinPointPresenter
{
    /**
     * Handed to every onComplete and onFailed call; the presenter only passes it on and never
     * reads it.
     */
    public MLContent_Loading                            loading                 = null ;

    /**
     * Kept between calls: a null field or fromStart makes loadCoinInfo build a new request,
     * otherwise the same object is sent again.
     */
    public JMM_User_Coin_Get                            coinInfoRequest         = null ;
    public JMM_User_Coin_History_Get_List               coinHistoryRequest      = null ;
    public JMM_User_Coin_History_Get_List               coinHistoryRequestAlt   = null ;
    public JMM_User_Coin_Item_Get_List                  coinItemRequest         = null ;

    public SNCoinInfo                         coinInfo                = null ;
    /**
     * Coin history pages are added here by CoinHistoryResultListener, and to coinHistoryListAlt by
     * CoinHistoryMoreResultListener; no method shown here empties either coin list.
     */
    public JMVector<SNCoinHistory>            coinHistoryList         = new JMVector<>() ;
    public JMVector<SNCoinHistory>            coinHistoryListAlt      = new JMVector<>() ;
    public JMVector<SNCoinItemInfo>           coinItemList            = new JMVector<>() ;
    /**
     * Used-point pages go to pointHistoryList and earned-point pages to pointHistoryListAlt;
     * clearUsedPointHistory and clearSavedPointHistory empty them.
     */
    public JMVector<SNPointHistory>           pointHistoryList        = new JMVector<>() ;
    public JMVector<SNPointHistory>           pointHistoryListAlt     = new JMVector<>() ;

    /**
     * These flags start true, so a first page can be requested. Each history listener sets its
     * flag to the negation of isNoMoreList, and the point clear methods set it back to true.
     */
    public boolean                            hasMoreCoinHistory      = true ;
    public boolean                            hasMoreCoinHistoryAlt   = true ;
    public boolean                            hasMorePointHistory     = true ;
    public boolean                            hasMorePointHistoryAlt  = true ;

    /**
     * Holds the row count of whichever history page arrived last, and all four history listeners
     * share it. Example: a 20-row used-points page followed by a 7-row earned-points page leaves
     * 7.
     */
    public int                          lastPageSize            = 0 ;

    /**
     * Stays null until PointResultListener stores a successful reply.
     */
    public SNPointInfo                  pointInfo ;

    public MyCoinPointPresenter(MLContent_Loading aLoading)
    {
        loading = aLoading ;
    }


    /**
     * With fromStart, this builds a fresh request and calls initValueForList on it; otherwise the
     * stored request is resent. Offline, the callback gets NETWORK_DISABLE and nothing is sent.
     */
    public void loadCoinInfo(boolean fromStart, LoadingCallback callback)
    {
        if (JMProject_AndroidApp.isNetworkAvailable() == false)
        {
            callback.onFailed( LoadingCallback.ErrorType.NETWORK_DISABLE, loading );
            return ;
        }

        if ( coinInfoRequest ==null || fromStart )
        {
            coinInfoRequest = new JMM_User_Coin_Get() ;
        }
        // initValueForList runs only on the fromStart path, so a request created because the field
        // was null skips it.
        if (fromStart) coinInfoRequest.initValueForList() ;


        Tool_App.createJMMSender( coinInfoRequest ).setResultListener( new OnJMMResultListener()
        {
            @Override
            public void onResult(JMM aJMM)
            {
                final JMM_User_Coin_Get message = (JMM_User_Coin_Get)aJMM ;
                if( message.isSuccess() )
                {
                    // On success the balance is replaced, and the callback learns whether more
                    // rows exist: isNoMoreList true gives onComplete(false).
                    coinInfo   = message.Reply_CoinInfo ;

                    if ( message.isNoMoreList() ) {
                        callback.onComplete( false, loading ) ;
                    }
                    else {
                        callback.onComplete( true, loading ) ;
                    }
                }
                else
                {
                    // Any unsuccessful reply is reported as NO_DATA, whatever the server's reason,
                    // and coinInfo keeps its old value.
                    callback.onFailed( LoadingCallback.ErrorType.NO_DATA , loading ) ;
                }

            }
        } ).start() ;




    }

    /**
     * These follow the same keep-and-resend rule as coinInfoRequest; the clear methods null the
     * two history requests so the next load builds a new one.
     */
    public JMM_User_Point_Get pointInfoRequest = null;
    public JMM_User_Point_History_Get_List pointUsedRequest = null;
    public JMM_User_Point_History_Get_List pointSavedRequest = null;

    public SNPointInfo getSNPointInfo() { return pointInfo; }
    public JMVector<SNPointHistory> getPointUsedHistories() { return pointHistoryList; }
    public JMVector<SNPointHistory> getPointSavedHistories() { return pointHistoryListAlt; }
    /** Rows in the last history page received. */
    public int getGetedCurrentItemCount() { return lastPageSize; }

    /**
     * Resets used-points paging: it empties the list and drops the request, so the next
     * loadUsedHistoryMyPoint starts over even without fromStart. It also marks more rows as
     * available.
     */
    public void clearUsedPointHistory() {
        pointHistoryList.clear();
        pointUsedRequest = null;
        hasMorePointHistory = true;
    }

    /**
     * Same reset for the earned-points list, request and flag.
     */
    public void clearSavedPointHistory() {
        pointHistoryListAlt.clear();
        pointSavedRequest = null;
        hasMorePointHistoryAlt = true;
    }

    /** Fetches the point balance; offline, the listener gets NETWORK_DISABLE and nothing is sent. */
    public void requestCheckMyPoint(boolean fromStart, OnConnectCompleteListener listener) {
        // The wrapper is built before the network check, so the offline failure also reaches the
        // listener.
        LoadingCallback callback = new ConnectCallback(listener);
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }
        // Unlike loadCoinInfo, nothing here calls initValueForList, even when fromStart is set.
        if (pointInfoRequest == null || fromStart) pointInfoRequest = new JMM_User_Point_Get();
        Tool_App.createJMMSender(pointInfoRequest).setResultListener(new PointResultListener(this, callback)).start();
    }

    /** Loads the next page of points used (the first page when fromStart). */
    public void loadUsedHistoryMyPoint(boolean fromStart, OnConnectCompleteListener listener) {
        LoadingCallback callback = new ConnectCallback(listener);
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }
        // A new request is tagged Use once, at creation; a resent request keeps that type.
        if (pointUsedRequest == null || fromStart) {
            pointUsedRequest = new JMM_User_Point_History_Get_List();
            pointUsedRequest.Call_PointHistoryType = E_PointHistoryType.Use;
        }
        // Replies go to PointHistoryResultListener, which fills pointHistoryList, the list
        // getPointUsedHistories returns.
        Tool_App.createJMMSender(pointUsedRequest).setResultListener(new PointHistoryResultListener(this, callback)).start();
    }

    /** Loads the next page of points earned (the first page when fromStart). */
    public void loadSavedHistoryMyPoint(boolean fromStart, OnConnectCompleteListener listener) {
        LoadingCallback callback = new ConnectCallback(listener);
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }
        if (pointSavedRequest == null || fromStart) {
            pointSavedRequest = new JMM_User_Point_History_Get_List();
            pointSavedRequest.Call_PointHistoryType = E_PointHistoryType.Save;
        }
        // Earned-points replies go to PointHistoryMoreResultListener, which fills
        // pointHistoryListAlt, the list getPointSavedHistories returns.
        Tool_App.createJMMSender(pointSavedRequest).setResultListener(new PointHistoryMoreResultListener(this, callback)).start();
    }

    /** Passes the point results on to an OnConnectCompleteListener (same error names). */
    static class ConnectCallback extends LoadingCallback {
        final OnConnectCompleteListener listener;

        ConnectCallback(OnConnectCompleteListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(boolean hasMore, MLContent_Loading l) {
            listener.onComplete(hasMore, l);
        }

        @Override
        public void onFailed(ErrorType error, MLContent_Loading l) {
            // Enum valueOf throws IllegalArgumentException when E_ErrorCode has no constant with
            // the same name as the ErrorType, so both enums must keep matching names.
            listener.onFailed(OnConnectCompleteListener.E_ErrorCode.valueOf(error.name()), l);
        }
    }

    /**
     * Handles a coin history page. On result code 0 it adds the page to coinHistoryList, updates
     * hasMoreCoinHistory and lastPageSize, then reports the new flag. Any other code becomes
     * NO_DATA and leaves the list untouched.
     */
    public static class CoinHistoryResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;
        public final MyCoinPointPresenter presenter;

        public CoinHistoryResultListener(MyCoinPointPresenter presenter, final LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM aJMM) {
            JMM_User_Coin_History_Get_List message = (JMM_User_Coin_History_Get_List) aJMM;
            if (message.Reply_ZZ_ResultCode == 0) {
                presenter.coinHistoryList.add(message.Reply_List_CoinHistory);
                presenter.hasMoreCoinHistory = !message.isNoMoreList();
                presenter.lastPageSize = message.Reply_List_CoinHistory.size();
                this.callback.onComplete(presenter.hasMoreCoinHistory, presenter.loading);
                return;
            }
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }

    /**
     * Same as CoinHistoryResultListener, but writes coinHistoryListAlt and hasMoreCoinHistoryAlt.
     */
    public static class CoinHistoryMoreResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;
        public final MyCoinPointPresenter presenter;

        public CoinHistoryMoreResultListener(MyCoinPointPresenter presenter, final LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM aJMM) {
            JMM_User_Coin_History_Get_List message = (JMM_User_Coin_History_Get_List) aJMM;
            if (message.Reply_ZZ_ResultCode == 0) {
                presenter.coinHistoryListAlt.add(message.Reply_List_CoinHistory);
                presenter.hasMoreCoinHistoryAlt = !message.isNoMoreList();
                presenter.lastPageSize = message.Reply_List_CoinHistory.size();
                this.callback.onComplete(presenter.hasMoreCoinHistoryAlt, presenter.loading);
                return;
            }
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }

    /**
     * Replaces coinItemList with the reply's list instead of adding to it, so the field holds only
     * the latest successful reply's items; success is judged by isSuccess rather than the result
     * code.
     */
    public static class CoinItemListResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;

        public final MyCoinPointPresenter presenter;

        public CoinItemListResultListener(MyCoinPointPresenter presenter, final LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM aJMM) {
            JMM_User_Coin_Item_Get_List message = (JMM_User_Coin_Item_Get_List) aJMM;
            if (message.isSuccess()) {
                presenter.coinItemList = message.Reply_List_CoinItem;
                if (message.isNoMoreList()) {
                    this.callback.onComplete(false, presenter.loading);
                } else {
                    this.callback.onComplete(true, presenter.loading);
                }
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    /**
     * Stores the point balance on success and reports has-more from isNoMoreList; a failure leaves
     * the previous pointInfo in place.
     */
    public static class PointResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;

        public final MyCoinPointPresenter presenter;

        public PointResultListener(MyCoinPointPresenter presenter, final LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM aJMM) {
            JMM_User_Point_Get message = (JMM_User_Point_Get) aJMM;
            if (message.isSuccess()) {
                presenter.pointInfo = message.Reply_PointInfo;
                if (message.isNoMoreList()) {
                    this.callback.onComplete(false, presenter.loading);
                } else {
                    this.callback.onComplete(true, presenter.loading);
                }
            } else {
                this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    /**
     * Handles a used-points page. On result code 0 it adds the page to pointHistoryList, records
     * its size in lastPageSize and reports the negation of isNoMoreList; any other code gives
     * NO_DATA.
     */
    public static class PointHistoryResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;
        public final MyCoinPointPresenter presenter;

        public PointHistoryResultListener(MyCoinPointPresenter presenter, final LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM aJMM) {
            JMM_User_Point_History_Get_List message = (JMM_User_Point_History_Get_List) aJMM;
            if (message.Reply_ZZ_ResultCode == 0) {
                presenter.pointHistoryList.add(message.Reply_List_PointHistory);
                // A zero-row page still counts as success and sets lastPageSize to 0.
                presenter.lastPageSize = message.Reply_List_PointHistory.size();
                presenter.hasMorePointHistory = !message.isNoMoreList();
                this.callback.onComplete(presenter.hasMorePointHistory, presenter.loading);
                return;
            }
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }

    /**
     * Earned-points counterpart of PointHistoryResultListener, writing pointHistoryListAlt and
     * hasMorePointHistoryAlt instead.
     */
    public static class PointHistoryMoreResultListener implements OnJMMResultListener {
        public final LoadingCallback callback;

        public final MyCoinPointPresenter presenter;

        public PointHistoryMoreResultListener(MyCoinPointPresenter presenter, final LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM aJMM) {
            JMM_User_Point_History_Get_List message = (JMM_User_Point_History_Get_List) aJMM;
            if (message.Reply_ZZ_ResultCode == 0) {
                presenter.pointHistoryListAlt.add(message.Reply_List_PointHistory);
                presenter.lastPageSize = message.Reply_List_PointHistory.size();
                presenter.hasMorePointHistoryAlt = !message.isNoMoreList();
                this.callback.onComplete(presenter.hasMorePointHistoryAlt, presenter.loading);
                return;
            }
            this.callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
