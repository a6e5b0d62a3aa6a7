/*
 * Defines the contract between the tambourine history screen and its presenter: the presenter
 * fetches the balance and the paged charging and using histories and pushes each result to the
 * view with a flag telling whether more pages remain.
 */
package com.sm1.EverySing.GNB05_My;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNTambourineHistory;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;

public interface MyTambourine {

    interface MyTambourineView {
        void checkMyTambourine(SNTambourineInfo snTambourineInfo);

        void setChargingData(JMVector<SNTambourineHistory> mTambourineVector,boolean bHasMore);

        void setUsingData(JMVector<SNTambourineHistory> mTambourineVector,boolean bHasMore);

        MLActivity getMLActivity();
    }

    interface MyTambourinePresenter{

        void start();

        void getMyTambourine();

        void getChargingData(boolean bIsRefresh);

        void getUsingData(boolean bIsRefresh);
    }
}
