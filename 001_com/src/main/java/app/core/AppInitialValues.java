/*
 * Fetches a server-supplied list of key/value settings on a background thread, stores it in
 * Manager_Pref.AppInitialValues, and answers lookups by enum key from that stored reply. Several
 * AppInitialValuesUpdater threads can run at once. The static sFastestUpdated flag is claimed
 * under a lock, so only the first successful reply is stored and each later success returns
 * without writing. getInitialValue reads whatever reply Manager_Pref currently holds.
 */
package app.core;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_ZZ_AppInitialValues;

import app.util.text.StringUtils;

public class AppInitialValues {
    /**
     * Set by the first updater whose request succeeds, and nothing in this class resets it, so
     * within one process updaters store at most one reply.
     */
    public static boolean sFastestUpdated;

    /**
     * Constants are matched against the reply's keys by name(), so a constant's spelling must
     * equal the server key exactly; renaming one changes which value it reads.
     */
    public enum AppInitialKey {
        LiveStickerNewBadge,
        PunchInOut_StartDate,
        PunchInOut_EndDate,
        FujiDisplay,
        FujiApply,
        FujiSeason,
        AdBannerWeight_Cauly,
        AdBannerWeight_DFP,
        AdBannerWeight_GarriDor,
        AdBannerWeight_SyrupAd,
        ChromecastOn,
        ChromecastOnDebug,
        ChromecastOnPublish,
        GeoLocationNoDataAtKorea,
        KFCPromotionEXOAtChina,
        KFCPromotionEXOUUID,
        AdView_Banner_ReloadInSecond,
        AdView_MediumRectangle_ReloadInSecond,
        RecommendPromotionAtJapan,
        PromotionMcdonaldsUserUUID,
        PromotionMcdonaldsUUID,
        SBSHopeBannerDisplay,
        SBSHopeUserUUID,
        SBSHopeBannerIDX,
        ChannelVisitorInterval,
        PostingCountInterval,
        Copyright_ko,
        Copyright_en,
        Copyright_ja
    }

    /**
     * Each instance sends one request when its thread runs; start it with start() so the network
     * call stays off the calling thread.
     */
    public static class AppInitialValuesUpdater extends Thread {
        public final String mServerDomain;
        public final boolean mUpdateFastest;

        public AppInitialValuesUpdater(String serverDomain, boolean updateFastest) {
            this.mServerDomain = serverDomain;
            this.mUpdateFastest = updateFastest;
        }

        @Override
        public void run() {
            super.run();
            logUpdater("start mServerDomain:" + this.mServerDomain + " mUpdateFastest:" + this.mUpdateFastest + " sFastestUpdate:" + sFastestUpdated);
            long time = JMDate.getCurrentTime();
            JMM_ZZ_AppInitialValues jmm = new JMM_ZZ_AppInitialValues();
            // The port is drawn again on each run from 5015 to 5019 by getRandomPort1.
            boolean jmm_send_ret = Tool_App.sendJMMToServer(jmm, this.mServerDomain, this.mServerDomain, AppInitialValues.getRandomPort1(), 60000, 2);
            logUpdater("jmm " + jmm_send_ret + " " + jmm.isSuccess());
            // A failed send or an unsuccessful reply leaves sFastestUpdated untouched, so a slower
            // updater that succeeds can still store its reply.
            if (!jmm_send_ret || !jmm.isSuccess()) {
                logUpdater("failed return " + this.mServerDomain + " time:" + (JMDate.getCurrentTime() - time));
            } else if (!claimFastest()) {
                // another updater already stored its result
                logUpdater("sFastestUpdated return " + this.mServerDomain + " time:" + (JMDate.getCurrentTime() - time));
            } else {
                // Keys and values are parallel lists read at the same index, so this logging
                // expects the values list to be at least as long as the keys list.
                int i = 0;
                while (i < jmm.Reply_AppInitialKeys.size()) {
                    logUpdater("Reply_AppInitial " + i + "] " + jmm.Reply_AppInitialKeys.get(i) + " = " + jmm.Reply_AppInitialValues.get(i));
                    i++;
                }
                logUpdater("set update 뭐데냐1 " + jmm.Reply_AppInitialKeys.size());
                // The whole reply object is stored; the reads below go back through Manager_Pref
                // to log what was actually saved.
                Manager_Pref.AppInitialValues.set(jmm);
                logUpdater("set update 뭐데냐2 " + Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size());
                for (i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++) {
                    logUpdater("Reply_AppInitial " + i + "] " + Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i) + " = " + Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                }
            }
        }

        public static void logUpdater(String msg) {
            JMLog.d("AppInitialValuesUpdater] " + msg);
        }

        /**
         * The check and the set happen inside one synchronized block on AppInitialValues.class, so
         * when two updaters finish together exactly one gets true.
         */
        private static boolean claimFastest() {
            synchronized (AppInitialValues.class) {
                if (sFastestUpdated) {
                    return false;
                }
                sFastestUpdated = true;
                return true;
            }
        }
    }

    /**
     * Scans the stored keys in order and returns the value at the first index whose key equals
     * key.name(), so with duplicate keys the earliest wins. Returns null when no key matches. Any
     * Throwable during the scan, such as a null stored reply or a null key entry, is passed to
     * toastAndLogException and also yields null.
     */
    public static String getInitialValue(AppInitialKey key) {
        logDebug("getValue " + key);
        String ret = null;
        try {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++) {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(key.name()) == 0) {
                    logDebug("getValue ret set " + i);
                    ret = Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i);
                    break;
                }
            }
        } catch (Throwable ex) {
            StringUtils.toastAndLogException(ex, new StringBuilder("Get Initial Values : "), ex);
        }
        logDebug("getValue ret: " + ret);
        return ret;
    }

    public static void logDebug(String msg) {
        JMLog.e("AppInitalValues] " + msg);
    }

    /**
     * Math.random() lies in [0, 1), so times 5 it lies in [0, 5), and the cast truncates to 0..4,
     * giving 5015..5019; for example 0.73 gives 3.65, then 3, then 5018.
     */
    public static int getRandomPort1() {
        return ((int) (Math.random() * 5.0d)) + 5015;
    }

    /**
     * Uses the same formula and the same 5015..5019 range as getRandomPort1.
     */
    public static int getRandomPort2() {
        return ((int) (Math.random() * 5.0d)) + 5015;
    }

    public static int getRandomPort3() {
        return ((int) (Math.random() * 5.0d)) + 5015;
    }
}
