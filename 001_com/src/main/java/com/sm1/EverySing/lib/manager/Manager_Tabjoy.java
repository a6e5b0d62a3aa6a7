/*
 * Connects the Tapjoy offer SDK for the logged-in user and keeps two placements, an offerwall and
 * a video unit, in static fields. startupTabjoy must run first: it stores the context that every
 * later call uses, builds the user ID flag, picks an SDK key by country and connects. On success,
 * onTabjoyConnectSuccess requests both placements and registers listeners that recheck VIP status
 * and ask for the currency balance when a view closes or a video completes. callShowOffers shows
 * the offerwall if it is loaded and requests fresh content either way. As an Activity, the class
 * also reports its own start and stop to Tapjoy and, when the preference is on, its resume and
 * pause to IGAWorks sessions.
 */
package com.sm1.EverySing.lib.manager;

import android.app.Activity;
import android.content.Context;

import com.igaworks.IgawCommon;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJViewListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class Manager_Tabjoy extends Activity {
    /**
     * Chosen in startupTabjoy from Tool_App.isCountry_NoJacket().
     */
    private static String mTapjoySDKKey;
    /**
     * Set true by the earned-currency listener and never cleared within this class.
     */
    public static boolean earnedCurrency = false;
    public static TJPlacement offerwallPlacement;
    public static TJPlacement directPlayPlacement;
    /**
     * Held statically after startupTabjoy; later casts to TJGetCurrencyBalanceListener and
     * TJPlacementListener require the passed context to implement both, or they throw
     * ClassCastException.
     */
    private static Context sContext = null;

    //==============================================================================================
    static void log(String pLog) {
        JMLog.e("Manager_Tabjoy] " + pLog);
    }

    //==============================================================================================
    public static void startupTabjoy(final Context context) {
        log("startupTabjoy");
        sContext = context;

        Hashtable<String, Object> lConnectFlags = new Hashtable<String, Object>();
        // The user ID sent to Tapjoy has three comma-joined parts: the user's encoded UUID, a
        // second UUID encoded from a fixed number, and the country ISO code.
        String USER_IDAndItem_ID = SNUUID.encodeToUKey(Manager_Login.getUserUUID()) + "," + SNUUID.encodeToUKey(100000000000000001L) + "," + Tool_App.getCountryISO();
        log("startupTabjoy UUID=" + Manager_Login.getUserUUID());
        log("startupTabjoy USER_IDAndItem_ID=" + USER_IDAndItem_ID);
        lConnectFlags.put("TJC_OPTION_USER_ID", USER_IDAndItem_ID);
        if (Tool_App.isCountry_NoJacket()) {
            log("startupTabjoy isCountry_NoJacket true");
            mTapjoySDKKey = "YOUR_TAPJOY_SDK_KEY_NO_JACKET";
        } else {
            log("startupTabjoy isCountry_NoJacket false");
            mTapjoySDKKey = "YOUR_TAPJOY_SDK_KEY";
        }
        Tapjoy.connect(sContext, mTapjoySDKKey, lConnectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                log("startupTabjoy onConnectSuccess");
                onTabjoyConnectSuccess();
            }

            @Override
            public void onConnectFailure() {
                log("startupTabjoy onConnectFailure");
                onTabjoyConnectFail();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only when this class is itself started as an Activity; the static setup methods do
        // not depend on these callbacks.
        Tapjoy.onActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session start and end are both gated by the same preference.
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }
    }

    @Override
    protected void onStop() {
        Tapjoy.onActivityStop(this);
        super.onStop();
    }

    public static void requestPlacement() {
        log("onPlacementRequest");
        // Replaces any earlier offerwall placement; the dismiss listener uses the static field, so
        // it reloads whichever placement is newest.
        offerwallPlacement = new TJPlacement(sContext, "offerwall_unit", new TJPlacementListener() {

            @Override
            public void onRequestSuccess(TJPlacement placement) {
                if (!placement.isContentAvailable()) {
                    log("No Offerwall content available");
                }
                log("onRequestSuccess");
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                log("onRequestFailure");
            }

            @Override
            public void onContentReady(TJPlacement placement) {
                log("onContentReady");
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                log("onContentShow");
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                log("onContentDismiss");
                // After the offerwall closes, the balance is fetched again and the next offerwall
                // is preloaded, so a later callShowOffers can find content ready.
                Tapjoy.getCurrencyBalance((TJGetCurrencyBalanceListener) sContext);
                offerwallPlacement.requestContent();
            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
                log("onPurchaseRequest");
            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
                log("onRewardRequest");
            }
        });
        offerwallPlacement.requestContent();
    }

    public static void onTabjoyConnectSuccess() {
        log("onTabjoyConnectSuccess");
        requestPlacement();
        // The context itself receives this video placement's callbacks, which is why it must
        // implement TJPlacementListener.
        directPlayPlacement = new TJPlacement(sContext, "video_unit", (TJPlacementListener) sContext);
        directPlayPlacement.requestContent();
        Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
            @Override
            public void onEarnedCurrency(String currencyName, int amount) {
                earnedCurrency = true;
            }
        });
        Tapjoy.setTapjoyViewListener(new TJViewListener() {

            @Override
            public void onViewWillOpen(int viewType) {
                log("onViewWillOpen");
            }

            @Override
            public void onViewWillClose(int viewType) {
                log("onViewWillClose");
            }

            @Override
            public void onViewDidOpen(int viewType) {
                log("onViewDidOpen");
            }

            @Override
            public void onViewDidClose(int viewType) {
                log("tabjoy onViewDidClose");
                // Closing any Tapjoy view rechecks VIP status and asks for the balance, the same
                // steps a completed video takes below.
                Manager_Login.isVIP();
                Tapjoy.getCurrencyBalance((TJGetCurrencyBalanceListener) sContext);
            }
        });
        Tapjoy.setVideoListener(new TJVideoListener() {

            @Override
            public void onVideoStart() {
                log("onVideoStart");
            }

            @Override
            public void onVideoError(int statusCode) {
                log("onVideoError");
            }

            @Override
            public void onVideoComplete() {
                log("onVideoComplete");
                Manager_Login.isVIP();
                // A completed video also sets the CZZ_IsTabJoyBack preference, which the
                // view-close path does not.
                Manager_Pref.CZZ_IsTabJoyBack.set(true);
                Tapjoy.getCurrencyBalance((TJGetCurrencyBalanceListener) sContext);
            }
        });
    }

    public static void onTabjoyConnectFail() {
    }

    /**
     * Show Offerwall function
     */
    public static void callShowOffers() {
        log("callShowOffers offerwallPlacement="+offerwallPlacement);
        // The field stays null until a successful connect has run requestPlacement, so the user
        // gets a generic error toast.
        if(offerwallPlacement == null){
            Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
        }else {
            // Content is shown only when it is both available and ready; the request after it runs
            // whether or not anything was shown, reloading for the next call.
            if (offerwallPlacement.isContentAvailable() && offerwallPlacement.isContentReady()) {
                offerwallPlacement.showContent();
            }
            offerwallPlacement.requestContent();
        }
    }
}
