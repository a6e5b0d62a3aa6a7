/*
 * Reads app settings sent by the server as two parallel lists, one of key strings and one of value
 * strings, and turns single entries into typed values. update starts a background thread that
 * sends a request to the main host and stores the first successful reply in
 * Manager_Pref.AppInitialValues. Every getter scans whatever that store holds at call time, so a
 * call made before a reply arrives sees the earlier contents or falls back to false, 0, -1 or
 * null. Some getters also copy the parsed value into their own Manager_Pref entry. The
 * server-address methods pick a host pair and a randomized port from the JMLog debugging flag, and
 * the updater uses them for its request.
 */
package com.sm1.EverySing.lib;

import android.util.Log;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_ZZ_AppInitialValues;

/**
 * All members are static, and the class keeps no state except sFastestUpdated; the reply itself
 * lives in Manager_Pref.
 */
public class AppInitalValues
{
    /**
     * Every trace line goes out through JMLog.e with a fixed prefix, so the getters' lookups are
     * logged at error level.
     */
    static void log(final String text)
    {
        JMLog.e("AppInitalValues] " + text);
    }


    // Returns the value of the first entry whose key equals the type's name, or null
    private static String getValue(final AppInitialKeyType type)
    {
        log("getValue " + type);
        String ret = null;
        try
        {
            // Key i pairs with value i. The loop is bounded by the key list, so if the value list
            // is shorter and a late key matches, the read throws; the catch then turns that into a
            // toast and a null result.
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                // compareTo returning 0 means the key equals the constant's name exactly, letter
                // case included. The first match wins, so a duplicate key later in the list is
                // never read.
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(type.name()) == 0)
                {
                    log("getValue ret set " + i);
                    ret = Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i);
                    break;
                }
            }
        }
        catch (Throwable e)
        {
            // Any failure here, including a null stored reply, is shown to the user as a toast as
            // well as logged. ret then stays null, so callers must handle null.
            Tool_App.toast("Get Initial Values : " + e.getMessage());
            JMLog.ex(e);
        }
        log("getValue ret: " + ret);
        return ret;
    }


    /**
     * Repeats getValue's scan inline rather than calling it and parses the first exact match with
     * Float.valueOf, so a stored "2.5" returns 2.5f. A missing key returns 0. A null or
     * non-numeric value throws, is logged without a toast, and also yields 0.
     */
    public static float getAdBannerWeight_Cauly()
    {
        log("AdBannerWeight_Cauly");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.AdBannerWeight_Cauly.name()) == 0)
                    return Float.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return 0;
    }

    /**
     * Same scan and fallbacks as the previous weight getter, with 0 for a missing or unparsable
     * value.
     */
    public static float getAdBannerWeight_DFP()
    {
        log("AdBannerWeight_DFP");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.AdBannerWeight_DFP.name()) == 0)
                    return Float.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return 0;
    }

    /**
     * Same scan and fallbacks as the other weight getters.
     */
    public static float getAdBannerWeight_GarriDor()
    {
        log("AdBannerWeight_GarriDor");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.AdBannerWeight_GarriDor.name()) == 0)
                    return Float.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return 0;
    }


    /**
     * Same pattern again: the first exact key match is parsed as a float, and 0 is the fallback.
     */
    public static float getAdBannerWeight_SyrubAd()
    {
        log("getAdBannerWeight_SyrubAd");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.AdBannerWeight_SyrupAd.name()) == 0)
                    return Float.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return 0;
    }


    /**
     * Only the key whose name ends in OnPublish is consulted; the two other similarly named
     * constants are not read here. Boolean.valueOf yields true only for the text true in any
     * letter case, so a value such as 1 or yes reads as false.
     */
    public static boolean isChromecastOn()
    {
        log("isChromecastOn");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.ChromecastOnPublish.name()) == 0)
                {
                    return Boolean.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                }
            }
        }
        catch (Throwable e)
        {
            Tool_App.toast("Get Chromecast Values : " + e.getMessage());
            JMLog.ex(e);
        }
        return false;
    }


    /**
     * Delegates to getValue, so a missing key arrives as null, and Boolean.valueOf(null) gives
     * false rather than throwing. This catch therefore only sees failures outside getValue's own
     * handler.
     */
    public static boolean isGeoLocationNoDataAtKorea()
    {
        log("isGeoLocationNoDataAtKorea");
        try
        {
            return Boolean.valueOf(getValue(AppInitialKeyType.GeoLocationNoDataAtKorea));
        }
        catch (Throwable e)
        {
            Tool_App.toast("At Korea : " + e.getMessage());
            JMLog.ex(e);
        }
        return false;
    }


    /**
     * Besides returning the flag, writes it into its CZZ_ pref when the key is found and read. If
     * the key is absent, that pref keeps its previous value while the method returns false.
     */
    public static boolean isDisplayFujiTV()
    {
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.FujiDisplay.name()) == 0)
                {
                    boolean displayFujiTV = Boolean.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                    Manager_Pref.CZZ_FujiTV_Display.set(displayFujiTV);
                    return displayFujiTV;
                }
            }
        }
        catch (Throwable e)
        {
            Tool_App.toast("FujiDisplay : " + e.getMessage());
            JMLog.ex(e);
        }
        return false;
    }


    /**
     * Scans the whole list without stopping, so if a start or end key appears more than once, the
     * last one wins. The result goes only into CZZ_IsPunchInOutFree, not into a return value.
     */
    public static void isPunchInOutFree()
    {
        JMDate startDate = null;
        JMDate endDate = null;

        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.PunchInOut_StartDate.name()) == 0)
                    startDate = new JMDate(String.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i)));
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.PunchInOut_EndDate.name()) == 0)
                    endDate = new JMDate(String.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i)));
            }

            // The pref becomes true only when the current time lies strictly between start and
            // end. With start 100 and end 200, a time of 150 gives true and 200 gives false. If
            // either key was missing, its date is still null, this line throws, and the pref is
            // left unchanged.
            if (startDate.getTime() < JMDate.getCurrentTime() && JMDate.getCurrentTime() < endDate.getTime())
                Manager_Pref.CZZ_IsPunchInOutFree.set(true);
            else
                Manager_Pref.CZZ_IsPunchInOutFree.set(false);

            // The two date lines are written only while the CZZ_EasterEgg_DeVMode pref is on, and
            // they go through android.util.Log rather than JMLog.
            if (Manager_Pref.CZZ_EasterEgg_DeVMode.get())
            {
                Log.d("KONG", "start : " + startDate.toStringForDateTime());
                Log.d("KONG", "end : " + endDate.toStringForDateTime());
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
    }


    /**
     * Like the display flag, writes the parsed value into its CZZ_ pref only on a match. It
     * returns false and leaves the pref alone otherwise.
     */
    public static boolean isAbleApplyFujiTV()
    {
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.FujiApply.name()) == 0)
                {
                    boolean ableApplyFujiTV = Boolean.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                    Manager_Pref.CZZ_FujiTV_Apply.set(ableApplyFujiTV);
                    return ableApplyFujiTV;
                }
            }
        }
        catch (Throwable e)
        {
            Tool_App.toast("FujiApply : " + e.getMessage());
            JMLog.ex(e);
        }
        return false;
    }

    /**
     * Same read-then-cache pattern: the first exact match is parsed as a boolean and stored in
     * CZZ_LiveStickNewBadge before being returned.
     */
    public static boolean getLiveStickerNewBadge()
    {
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.LiveStickerNewBadge.name()) == 0)
                {
                    boolean getLiveStickerNewBadge = Boolean.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                    Manager_Pref.CZZ_LiveStickNewBadge.set(getLiveStickerNewBadge);
                    return getLiveStickerNewBadge;
                }
            }
        }
        catch (Throwable e)
        {
            Tool_App.toast("LiveStickerNewBadge : " + e.getMessage());
            JMLog.ex(e);
        }
        return false;
    }

    /**
     * Integer.valueOf throws on a null or non-integer value, and the catch turns that into a toast
     * and 0. A stored "3" returns 3 and is copied into the season pref.
     */
    public static int getFujiSeason()
    {
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.FujiSeason.name()) == 0)
                {
                    int fujiSeason = Integer.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                    Manager_Pref.CZZ_FujiTV_Season.set(fujiSeason);
                    return fujiSeason;
                }
            }
        }
        catch (Throwable e)
        {
            Tool_App.toast("FujiApply : " + e.getMessage());
            JMLog.ex(e);
        }
        return 0;
    }


    /**
     * Parses the first exact match as an int and caches it in CZZ_ChannelVisitorInterval. A
     * missing or non-numeric value gives 0 with a toast.
     */
    public static int getChannelVisitorInterval()
    {
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.ChannelVisitorInterval.name()) == 0)
                {
                    int channelVisitorInterval = Integer.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                    Manager_Pref.CZZ_ChannelVisitorInterval.set(channelVisitorInterval);
                    return channelVisitorInterval;
                }
            }
        }
        catch (Throwable e)
        {
            Tool_App.toast("ChannelVisitorInterval : " + e.getMessage());
            JMLog.ex(e);
        }
        return 0;
    }

    /**
     * Same as the visitor interval but for its own key and pref. 0 signals missing or bad data.
     */
    public static int getPostingCountInterval()
    {
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.PostingCountInterval.name()) == 0)
                {
                    int postingCountInterval = Integer.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                    Manager_Pref.CZZ_PostingCountInterval.set(postingCountInterval);
                    return postingCountInterval;
                }
            }
        }
        catch (Throwable e)
        {
            Tool_App.toast("PostingCountInterval : " + e.getMessage());
            JMLog.ex(e);
        }
        return 0;
    }


    /**
     * Exact-match boolean read with no pref side effect and no toast. Failures are only logged and
     * return false.
     */
    public static boolean isKFCPromotionEXOAtChina()
    {
        log("isKFCPromotionEXOAtChina");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.KFCPromotionEXOAtChina.name()) == 0)
                    return Boolean.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return false;
    }


    /**
     * Same exact-match boolean read as above, for its own key.
     */
    public static boolean isRecommendPromotionAtJapan()
    {
        log("RecommendPromotionAtJapan");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).compareTo(AppInitialKeyType.RecommendPromotionAtJapan.name()) == 0)
                    return Boolean.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return false;
    }


    /**
     * Uses contains instead of an exact match, so every key whose text includes the constant's
     * name is checked and several entries can hold candidate ids. It returns true on the first
     * value equal to myUUID. A non-numeric value in any checked entry throws, which ends the scan
     * and returns false even if a later entry would have matched.
     */
    public static boolean isKFCPromotionEXOUUID(long myUUID)
    {
        log("KFCPromotionEXOUUID");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).contains(AppInitialKeyType.KFCPromotionEXOUUID.name()))
                {
                    if (Long.parseLong(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i)) == myUUID)
                        return true;
                }
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return false;
    }


    /**
     * Same contains-based scan as the id check above, comparing each matching value with uuid.
     */
    public static boolean isMcdonaldsPromotionUser(long uuid)
    {
        log("isMcdonaldsPromotionUser");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).contains(AppInitialKeyType.PromotionMcdonaldsUserUUID.name()))
                {
                    if (Long.parseLong(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i)) == uuid)
                        return true;
                }
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return false;
    }

    /**
     * Returns the first value whose key contains the constant's name, parsed as a long. 0 comes
     * back when nothing matches or parsing fails, so it cannot be told apart from a stored 0.
     */
    public static long getMcdonaldsPromotionUUID()
    {
        log("isMcdonaldsPromotion");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).contains(AppInitialKeyType.PromotionMcdonaldsUUID.name()))
                {
                    return Long.parseLong(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                }
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return 0;
    }


    /**
     * contains-based match read as a boolean. The first key that includes the name decides the
     * result.
     */
    public static boolean isShowSBSHopeBannaer()
    {
        log("isShowSBSHopeBannaer");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).contains(AppInitialKeyType.SBSHopeBannerDisplay.name()))
                    return Boolean.valueOf(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return false;
    }

    /**
     * contains-based match parsed as a long, with 0 for missing or unparsable data.
     */
    public static long getSBSHopeUserUUID()
    {
        log("getSBSHopeUserUUID");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).contains(AppInitialKeyType.SBSHopeUserUUID.name()))
                    return Long.parseLong(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return 0;
    }

    /**
     * contains-based match parsed as an int, with 0 for missing or unparsable data.
     */
    public static int getSBSHopeBannerIDX()
    {
        log("getSBSHopeUserUUID");
        try
        {
            for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
            {
                if (Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i).contains(AppInitialKeyType.SBSHopeBannerIDX.name()))
                    return Integer.parseInt(Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
            }
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return 0;
    }


    /**
     * Returns -1 rather than 0 when the key is missing or unparsable, because getValue's null
     * makes Integer.parseInt throw. A stored "30" returns 30.
     */
    public static int getAdView_Banner_ReloadInSecond()
    {
        try
        {
            return Integer.parseInt(getValue(AppInitialKeyType.AdView_Banner_ReloadInSecond));
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
        }
        return -1;
    }

    /**
     * Same as the banner reload getter, with -1 as the fallback for its own key.
     */
    public static int getAdView_MediumRectangle_ReloadInSecond()
    {
        try
        {
            return Integer.parseInt(getValue(AppInitialKeyType.AdView_MediumRectangle_ReloadInSecond));
        }

        catch (Throwable e)
        {
            JMLog.ex(e);

        }
        return -1;
    }


    /**
     * Lookups use each constant's name() as the key string. A constant's spelling must therefore
     * match the server's key exactly, and renaming one silently breaks its lookup. Declaration
     * order plays no part in the shown code.
     */
    public enum AppInitialKeyType
    {
        LiveStickerNewBadge, PunchInOut_StartDate, PunchInOut_EndDate, FujiDisplay, FujiApply, FujiSeason,
        AdBannerWeight_Cauly, AdBannerWeight_DFP, AdBannerWeight_GarriDor, AdBannerWeight_SyrupAd,
        ChromecastOn, ChromecastOnDebug, ChromecastOnPublish, GeoLocationNoDataAtKorea, KFCPromotionEXOAtChina, KFCPromotionEXOUUID, AdView_Banner_ReloadInSecond, AdView_MediumRectangle_ReloadInSecond, RecommendPromotionAtJapan, PromotionMcdonaldsUserUUID, PromotionMcdonaldsUUID,
        SBSHopeBannerDisplay, SBSHopeUserUUID, SBSHopeBannerIDX, ChannelVisitorInterval, PostingCountInterval, Copyright_ko, Copyright_en, Copyright_ja
    }


    /**
     * Chooses the test or release host pair by JMLog.isDebugging(), hands both strings to
     * Tool_App.serverAddress, and returns that result.
     */
    public static String getServer_Domain()
    {
        if (JMLog.isDebugging())
            return Tool_App.serverAddress("host-a-test.example", "%s");
        else
            return Tool_App.serverAddress("host-a.example", "%s");
    }


    // Picks one of five consecutive ports at random
    public static int getServer_Port()
    {
        int basePort = JMLog.isDebugging() ? 4800 : 5005;
        // Math.random() lies in [0, 1), so the cast gives 0 to 4. A draw of 0.73 becomes 3.65,
        // then 3, so the release port is 5008. Debugging gives 4800 to 4804 and release gives 5005
        // to 5009.
        return basePort + (int) (Math.random() * 5);
    }


    /**
     * Same flag-driven choice as getServer_Domain, with its own host pair.
     */
    public static String getServer_Domain_Join()
    {
        if (JMLog.isDebugging())
            return Tool_App.serverAddress("host-b-test.example", "%s");
        else
            return Tool_App.serverAddress("host-b.example", "%s");
    }


    /**
     * Same range and draw as getServer_Port. Each call draws afresh, so two calls can return
     * different ports.
     */
    public static int getServer_Port_Join()
    {
        int basePort = JMLog.isDebugging() ? 4800 : 5005;
        return basePort + (int) (Math.random() * 5);
    }


    /**
     * Same flag-driven choice, with a third host pair.
     */
    public static String getServer_Domain_Login()
    {
        if (JMLog.isDebugging())
            return Tool_App.serverAddress("host-c-test.example", "%s");
        else
            return Tool_App.serverAddress("host-c.example", "%s");
    }


    /**
     * Same port range as the other port getters, drawn anew on each call.
     */
    public static int getServer_Port_Login()
    {
        int basePort = JMLog.isDebugging() ? 4800 : 5005;
        return basePort + (int) (Math.random() * 5);
    }

    /**
     * Both branches pass identical arguments, so unlike the other domain getters, the result does
     * not depend on the debugging flag.
     */
    public static String getServer_API_Domain()
    {
        if (JMLog.isDebugging())
            return Tool_App.serverAddress("https://host-d.example", "https://%s:5443");
        else
            return Tool_App.serverAddress("https://host-d.example", "https://%s:5443");
    }

    public static String getCopyRight()
    {
        try
        {
            String copyRight = null;
            if (Tool_App.getCountry() == JMCountry.Japan)
                copyRight = getValue(AppInitialKeyType.Copyright_ja);
            else if (Tool_App.getCountry() == JMCountry.Korea)
                copyRight = getValue(AppInitialKeyType.Copyright_ko);
            else
                copyRight = getValue(AppInitialKeyType.Copyright_en);

            Manager_Pref.CZZ_Copyright.set(copyRight);
            return copyRight;
        }
        catch (Throwable e)
        {
            Tool_App.toast("LiveStickerNewBadge : " + e.getMessage());
            JMLog.ex(e);
        }
        return null;
    }

    /**
     * Returns at once. The stored reply changes later on the new thread, if at all, so getters
     * called right after still read the earlier contents.
     */
    public static void update()
    {
        new AppInitialValuesUpdater(getServer_Domain(), true).start();
    }

    // Set once the first successful reply has been stored; later replies are ignored
    private static boolean sFastestUpdated = false;

    /**
     * Each instance makes one request. mServerDomain fills both domain arguments of sendJMM, and
     * the port comes from a fresh getServer_Port draw.
     */
    private static class AppInitialValuesUpdater extends Thread
    {
        private final String mServerDomain;
        private final boolean mUpdateFastest;

        private AppInitialValuesUpdater(String serverDomain, boolean updateFastest)
        {
            mServerDomain = serverDomain;
            mUpdateFastest = updateFastest;
        }

        private static void log(String text)
        {
            JMLog.d("AppInitialValuesUpdater] " + text);
        }

        @Override
        public void run()
        {
            super.run();
            log("start mServerDomain:" + mServerDomain + " mUpdateFastest:" + mUpdateFastest + " sFastestUpdate:" + sFastestUpdated);
            // The timestamp lets the exit logs report how long this thread took.
            final long start = JMDate.getCurrentTime();

            JMM_ZZ_AppInitialValues jmm = new JMM_ZZ_AppInitialValues();
            // The reply fills the jmm object itself. Both the send result and jmm.isSuccess() must
            // be true before anything is stored.
            boolean jmmOK = Tool_App.sendJMM(jmm, mServerDomain, mServerDomain, AppInitalValues.getServer_Port(), 60 * 1000, 2);
            log("jmm " + jmmOK + " " + jmm.isSuccess());
            if (jmmOK && jmm.isSuccess())
            {
                // Test-and-set under the class lock, so when several updater threads succeed, only
                // one goes on to store and the rest log their elapsed time and exit. The store
                // itself happens after the lock is released.
                synchronized (AppInitalValues.class)
                {
                if (sFastestUpdated)
                {
                    log("sFastestUpdated return " + mServerDomain + " time:" + (JMDate.getCurrentTime() - start));
                    return;
                }

                sFastestUpdated = true;
                }
                for (int i = 0; i < jmm.Reply_AppInitialKeys.size(); i++)
                {
                    log("Reply_AppInitial " + i + "] " + jmm.Reply_AppInitialKeys.get(i) + " = " + jmm.Reply_AppInitialValues.get(i));
                }
                log("set update 뭐데냐1 " + jmm.Reply_AppInitialKeys.size());
                // Replaces the whole stored reply with jmm. The log loops before and after let a
                // trace compare the received lists with what Manager_Pref hands back.
                Manager_Pref.AppInitialValues.set(jmm);
                log("set update 뭐데냐2 " + Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size());
                for (int i = 0; i < Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.size(); i++)
                {
                    log("Reply_AppInitial " + i + "] " + Manager_Pref.AppInitialValues.get().Reply_AppInitialKeys.get(i) + " = " + Manager_Pref.AppInitialValues.get().Reply_AppInitialValues.get(i));
                }
            }
            else
            {
                // A failed send or unsuccessful reply leaves sFastestUpdated false, so a later
                // update() can still store a reply.
                log("failed return " + mServerDomain + " time:" + (JMDate.getCurrentTime() - start));
            }
        }
    }

}
