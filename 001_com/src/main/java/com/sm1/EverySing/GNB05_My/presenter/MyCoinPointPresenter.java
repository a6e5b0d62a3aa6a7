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

/**
 * Holds coin and point state for one screen. Each history list has a plain and an Alt variant with
 * its own more-pages flag, and separate result listeners fill them.
 */
public class MyCoinPointPresenter
{
    public MLContent_Loading                            loading                 = null ;

    public JMM_User_Coin_Get                            coinInfoRequest         = null ;
    public JMM_User_Coin_History_Get_List               coinHistoryRequest      = null ;
    public JMM_User_Coin_History_Get_List               coinHistoryRequestAlt   = null ;
    public JMM_User_Coin_Item_Get_List                  coinItemRequest         = null ;

    public SNCoinInfo                         coinInfo                = null ;
    public JMVector<SNCoinHistory>            coinHistoryList         = new JMVector<>() ;
    public JMVector<SNCoinHistory>            coinHistoryListAlt      = new JMVector<>() ;
    public JMVector<SNCoinItemInfo>           coinItemList            = new JMVector<>() ;
    public JMVector<SNPointHistory>           pointHistoryList        = new JMVector<>() ;
    public JMVector<SNPointHistory>           pointHistoryListAlt     = new JMVector<>() ;

    /**
     * These start true so that the first page is requested before any reply has arrived.
     */
    public boolean                            hasMoreCoinHistory      = true ;
    public boolean                            hasMoreCoinHistoryAlt   = true ;
    public boolean                            hasMorePointHistory     = true ;
    public boolean                            hasMorePointHistoryAlt  = true ;

    /**
     * Every history listener writes this one field, so it holds the size of whichever page arrived
     * last.
     */
    public int                          lastPageSize            = 0 ;

    public SNPointInfo                  pointInfo ;

    public MyCoinPointPresenter(MLContent_Loading aLoading)
    {
        loading = aLoading ;
    }


    /**
     * Fetches coin info. When offline, the callback gets NETWORK_DISABLE and nothing is sent.
     */
    public void loadCoinInfo(boolean fromStart, LoadingCallback callback)
    {
        if (JMProject_AndroidApp.isNetworkAvailable() == false)
        {
            callback.onFailed( LoadingCallback.ErrorType.NETWORK_DISABLE, loading );
            return ;
        }

        // The request is kept between calls so its list position carries over when fromStart is
        // false. fromStart replaces it with a new request.
        if ( coinInfoRequest ==null || fromStart )
        {
            coinInfoRequest = new JMM_User_Coin_Get() ;
        }
        // This also runs on a request that was just created, rewinding its list position.
        if (fromStart) coinInfoRequest.initValueForList() ;


        Tool_App.createJMMSender( coinInfoRequest ).setResultListener( new OnJMMResultListener()
        {
            @Override
            public void onResult(JMM aJMM)
            {
                final JMM_User_Coin_Get message = (JMM_User_Coin_Get)aJMM ;
                if( message.isSuccess() )
                {
                    coinInfo   = message.Reply_CoinInfo ;

                    // The first argument to onComplete says whether more pages remain, which is
                    // the inverse of isNoMoreList.
                    if ( message.isNoMoreList() ) {
                        callback.onComplete( false, loading ) ;
                    }
                    else {
                        callback.onComplete( true, loading ) ;
                    }
                }
                else
                {
                    // Any unsuccessful reply is reported as NO_DATA, and coinInfo keeps its
                    // previous value.
                    callback.onFailed( LoadingCallback.ErrorType.NO_DATA , loading ) ;
                }

            }
        } ).start() ;




    }
}
