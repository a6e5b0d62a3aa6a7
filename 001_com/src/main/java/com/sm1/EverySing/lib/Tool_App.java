/*
 * Static helpers shared across the app, placed on a subclass of JMProject_AndroidApp so they can
 * reach the inherited application, context, handler and attached-activity list. An outgoing JMM
 * message first gets its common fields stamped by fillCommonParams, then goes to a main, join or
 * login host and port picked from its Server_Domain value and the ports in AppInitialValues.
 * Country and language codes come from a preference override, a value stored for one day,
 * telephony and the device locale, and they feed URL parameters, date formats, localized names and
 * the upload host. Static caches for country, language, device id and display width are shared by
 * every caller; the rest are formatters, keyboard and view helpers, file uploads, refresh
 * broadcasts and many alias names.
 */
package com.sm1.EverySing.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.messanger.JMMSender;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.MLTab;
import com.cyrelix.lib.android.ml.MLTabContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.Common.view.ColorTranslateTextView;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPartDisplayType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;
import com.cyrerio.everysing.server.message.JMM____Common;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.core.AppInitialValues;
import app.shared.common.core.UploadRequest;
import app.core.duet.SingPart;
import app.analytics.SignUpException;
import dialog.edit.EditMarker;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic3;
import com.sm1.EverySing.Common.view.CommonGettedBadgeLayout;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.message.JMM_Badge_Get_Image;
import app.core.BadgeImageTarget;

/**
 * Every member is static; calls such as getContext(), getApplication(), getHandler() and
 * getAttachedActivity() resolve to the inherited JMProject_AndroidApp methods, so these helpers
 * only work once that application object is set up.
 */
public class Tool_App extends JMProject_AndroidApp {
    /**
     * Milliseconds; 60000 is one minute, used as the sender timeout in createJMMSender and as the
     * read timeout in sendDefaultJMM.
     */
    public static final int DefaultTimeOut = 60000;
    /**
     * Retry count given to every JMMSender built by createJMMSender; the send helpers below pass
     * the literal 2, which equals it.
     */
    public static final int DefaultRetryCount = 2;

    /**
     * Stamps the shared request fields on a message just before it is sent: app version, country
     * and language codes, platform 0, device id and the QA flag, with the test-DB flag always
     * cleared. Country and language are recomputed here, so a send may query telephony and write
     * preferences through getCountryIso.
     */
    public static void fillCommonParams(JMM____Common jmm____common) {
        jmm____common.Call_ZZ_AppVersion = JMProject_AndroidApp.getAppVersionCode();
        jmm____common.Call_ZZ_CountryISO = getCountryIso();
        jmm____common.Call_ZZ_LanguageISO = getLanguageIso();
        jmm____common.Call_ZZ_Platform = 0;

        log("getUserUUID initJMM=" + jmm____common.Call_ZZ_UserUUID);
        // Only a zero user UUID is replaced with the logged-in user's UUID, so a caller that set a
        // UUID on purpose keeps it.
        if (jmm____common.Call_ZZ_UserUUID == 0) {
            jmm____common.Call_ZZ_UserUUID = Manager_User.getUserUUID();
        }

        jmm____common.Call_ZZ_DeviceID = Tool_App.getDeviceId();
        jmm____common.Call_ZZ_IsQA = Manager_Pref.CZZ_EasterEgg_IsQA.get();
        jmm____common.Call_ZZ_IsTestDB = false;
    }

    /**
     * Builds a sender rather than sending: fields are filled, then the sender gets the one-minute
     * timeout, two retries, the main host as both primary and backup, and port 1 from
     * AppInitialValues. Server_Domain on the message is not consulted here, unlike
     * sendJMMToServer.
     */
    public static <T extends JMM____Common> JMMSender<T> createJMMSender(T jmm____common) {
        Tool_App.fillCommonParams(jmm____common);
        return new JMMSender<>(jmm____common, true).setTimeOut(Tool_App.DefaultTimeOut).setRetryCount(Tool_App.DefaultRetryCount).setServer(Tool_App.SERVER_Domain, Tool_App.SERVER_Domain, AppInitialValues.getRandomPort1());
    }

    /**
     * Blocking send. Host and port are rewritten by Server_Domain when the matching random port is
     * positive; e.g. Server_Domain 1 with getRandomPort2() returning 5017 sends to the join host
     * on 5017, while if that port is 0 the caller's server1 and nPort are used. On failure the
     * reply code is set to -1 with a generic message and false is returned.
     */
    public static boolean sendJMMToServer(JMM____Common jmm____common, String server1, String server2, int nPort, int nReadTimeOutMS, int nRetryCount) {
        Tool_App.fillCommonParams(jmm____common);

        log("sendJMM " + nPort);
        String nextServer1 = Tool_App.resolveServerDomain(jmm____common, server1);
        // The backup host follows the same three rules as resolveServerDomain, written inline; a
        // Server_Domain outside 0–2 leaves the caller's server2.
        server2 = jmm____common.Server_Domain == 0 && AppInitialValues.getRandomPort1() > 0 ? Tool_App.SERVER_Domain : server2;
        server2 = jmm____common.Server_Domain == 1 && AppInitialValues.getRandomPort2() > 0 ? Tool_App.SERVER_Domain_Join : server2;
        server2 = jmm____common.Server_Domain == 2 && AppInitialValues.getRandomPort3() > 0 ? Tool_App.SERVER_Domain_Login : server2;

        int nextPort = Tool_App.resolveServerPort(jmm____common, nPort);

        // On success the reply fields are left exactly as the application send filled them.
        if (JMProject_AndroidApp.getApplication().sendJMM(jmm____common, nextServer1, server2, nextPort, nReadTimeOutMS, nRetryCount)) {
            return true;
        }

        // Reply fields are overwritten on failure so callers can read a code and message without
        // checking the boolean.
        jmm____common.Reply_ZZ_ResultCode = -1;
        jmm____common.Reply_ZZ_ResultMessage = LSA.Error.FailedByUnknownReason.get();
        return false;
    }

    /**
     * Main host for both slots, port 1 from AppInitialValues, one-minute read timeout and two
     * retries; Server_Domain can still redirect inside sendJMMToServer.
     */
    public static boolean sendDefaultJMM(JMM____Common jmm____common) {
        return sendJMMToServer(jmm____common, Tool_App.SERVER_Domain, Tool_App.SERVER_Domain, AppInitialValues.getRandomPort1(), DefaultTimeOut, 2);
    }

    /**
     * The given timeout goes into the read-timeout slot of sendJMMToServer; everything else
     * matches sendDefaultJMM.
     */
    public static boolean sendJMMWithTimeout(JMM____Common jmm____common, int nConnectionTimeout) {
        return sendJMMToServer(jmm____common, Tool_App.SERVER_Domain, Tool_App.SERVER_Domain, AppInitialValues.getRandomPort1(), nConnectionTimeout, 2);
    }

    /**
     * Three chained ternaries each look at one Server_Domain value (0 main, 1 join, 2 login);
     * since the field holds one value, at most one of them can replace the input, and only when
     * its random port is positive.
     */
    public static String resolveServerDomain(JMM jmm, String domain) {
        String nextServer1 = domain;
        nextServer1 = jmm.Server_Domain == 0 && AppInitialValues.getRandomPort1() > 0 ? Tool_App.SERVER_Domain : nextServer1;
        nextServer1 = jmm.Server_Domain == 1 && AppInitialValues.getRandomPort2() > 0 ? Tool_App.SERVER_Domain_Join : nextServer1;
        nextServer1 = jmm.Server_Domain == 2 && AppInitialValues.getRandomPort3() > 0 ? Tool_App.SERVER_Domain_Login : nextServer1;
        return nextServer1;
    }
    /**
     * Mirror of resolveServerDomain for the port: the random port that decided the host is also
     * the one returned, so host and port always change together.
     */
    public static int resolveServerPort(JMM jmm, int port) {
        int nextPort = port;
        nextPort = jmm.Server_Domain == 0 && AppInitialValues.getRandomPort1() > 0 ? AppInitialValues.getRandomPort1() : nextPort;
        nextPort = jmm.Server_Domain == 1 && AppInitialValues.getRandomPort2() > 0 ? AppInitialValues.getRandomPort2() : nextPort;
        nextPort = jmm.Server_Domain == 2 && AppInitialValues.getRandomPort3() > 0 ? AppInitialValues.getRandomPort3() : nextPort;
        return nextPort;
    }

    /**
     * With -Deverysing.server=HOST set (127.0.0.1 for the stand-in server in stubs/: JMM on the
     * usual ports, the https API on port 5443), a server address is HOST put into the given form;
     * unset, the address stays as given.
     */
    public static String serverAddress(String address, String formOnSetting) {
        String host = System.getProperty("everysing.server");
        return host == null || host.isEmpty() ? address : String.format(formOnSetting, host);
    }

    /**
     * These finals are computed once when the class loads, so the everysing.server property must
     * be set before Tool_App is first touched; later changes to it are not seen.
     */
    public static final transient String SERVER_Domain = serverAddress("appserver1.karaoke-service.example", "%s");
    /**
     * The _DEBUG, SG, CN and event-dialog addresses are plain literals and do not pass through
     * serverAddress, so the property never affects them.
     */
    public static final transient String SERVER_Domain_DEBUG = "appserver1-test.karaoke-service.example";

    public static final transient String SERVER_Domain_Join = serverAddress("appserver-join.karaoke-service.example", "%s");
    public static final transient String SERVER_Domain_Join_DEBUG = "appserver-join-test.karaoke-service.example";

    public static final transient String SERVER_Domain_Login = serverAddress("appserver-login.karaoke-service.example", "%s");
    public static final transient String SERVER_Domain_Login_DEBUG = "appserver-login-test.karaoke-service.example";

    public static final transient String SERVER_Domain_SG = "appserver-sg.karaoke-service.example";

    public static final transient String SERVER_Domain_CN = "appserver-cn.karaoke-service.example:8000";
    public static final transient String SERVER_Domain_Storage = serverAddress("storage.karaoke-service.example", "%s:5443");

    /**
     * Unlike the JMM hosts, the API address carries its scheme and, with the property set, the
     * 5443 port.
     */
    public static final transient String SERVER_API_Domain = serverAddress("https://appserver-ssl.karaoke-service.example", "https://%s:5443");
    public static final transient String SERVER_API_Domain_DEBUG = "https://appserver-ssltest.karaoke-service.example";
    public static final transient String SERVER_API_EVENT_DIALOG = "https://www.karaoke-service.example";
    public static final transient String SERVER_API_EVENT_DIALOG_DEBUG = "https://test.karaoke-service.example";
    public static final transient int SERVER_PORT_START = 5015;
    public static final transient int SERVER_PORT_RANGE = 5;

    public static final transient int SERVER_PORT_START_JOIN = 5015;
    public static final transient int SERVER_PORT_RANGE_JOIN = 5;

    public static final transient int SERVER_PORT_START_LOGIN = 5015;
    public static final transient int SERVER_PORT_RANGE_LOGIN = 5;

    /**
     * Event codes handed to postRefreshContents; receivers get only this int plus the arguments,
     * and every value listed here is distinct, so a new code should not reuse one.
     */
    public static final int RefreshContents_ChromeCast = 1000;

    public static final int RefreshContents_ClubStateChanged = 2000;
    public static final int RefreshContents_ClubJoinOptionChanged = 2001;

    public static final int RefreshContents_ClubTalkChanged = 3000;
    public static final int RefreshContents_MyInfoChanged = 4000;
    public static final int RefreshContents_ArtistFanChanged = 5000;
    public static final int RefreshContents_FavoriteFolderChanged = 6000;
    public static final int RefreshContents_MyCoinChanged = 7000;
    public static final int RefreshContents_FavoriteFileChanged = 8000;


    public static final int RefreshContents_MoveFromAlarm = 728;
    public static final int RefreshContents_OnVIPStateChanged = 726;
    public static final int RefreshContents_YouTubeChanged = 154;
    public static final int RefreshContents_My_VIP = 213;
    public static final int RefreshContents_My_AuditionApplyFinish = 207;
    public static final int RefreshContents_My_Record_Modify = 206;
    public static final int RefreshContents_PostingTimelineChanged = 205;
    public static final int RefreshContents_My_Record_Delete = 204;
    public static final int RefreshContents_My_FavoriteLocalStorage_Updated = 203;
    public static final int RefreshContents_My_UserPosting_Upload = 201;
    public static final int RefreshContents_My_UserPosting_Delete = 202;
    public static final int RefreshContents_show_ad = 727;
    public static final int RefreshContents_PostingStartCount = 159;
    public static final int RefreshContents_MyMain = 153;
    public static final int RefreshContents_SettingConnectkakao = 155;
    public static final int RefreshContents_PunchInOutAllFinish = 158;
    public static final int RefreshContents_PunchInOutFinishSelect = 157;
    public static final int RefreshContents_PunchInOut = 156;

    public static final String INSTAGRAM_PACKAGE_NAME = "com.instagram.android";
    public static final String KAKAOTALK_PACKAGE_NAME = "com.kakao.talk";

    /**
     * Three checks in order, the first positive one wins: the build tags contain a string
     * resource, any path listed in a string-array resource exists, or running the command from
     * another string-array resource prints at least one line. Any failure while running the
     * command returns false.
     */
    public static boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains(getContext().getString(R.string.method_1))) {
            return true;
        }
        String[] paths = getContext().getResources().getStringArray(R.array.method_2);
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(getContext().getResources().getStringArray(R.array.method_3));
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first output line is read; any output at all counts as positive, and an
            // empty stream gives false.
            if (in.readLine() != null) return true;
            return false;
        } catch (Throwable t) {
            return false;
        } finally {
            // The finally block destroys the started process on every path, including the early
            // returns inside the try.
            if (process != null) process.destroy();
        }
    }

    /**
     * Maps badge types to the first drawable set; null or any type not listed returns 0, which is
     * not a drawable id, so callers must check for it.
     */
    public static int getBadgeDrawable(E_UserPosting_BadgeType eBadgeType) {
        if (eBadgeType == E_UserPosting_BadgeType.Weekly) {
            return R.drawable.badge_weekly_01;
        } else if (eBadgeType == E_UserPosting_BadgeType.Monthly) {
            return R.drawable.badge_monthly_01;
        } else if (eBadgeType == E_UserPosting_BadgeType.King) {
            return R.drawable.badge_king_01;
        } else if (eBadgeType == E_UserPosting_BadgeType.Audition) {
            return R.drawable.badge_a_01;
        } else if (eBadgeType == E_UserPosting_BadgeType.EditorPick) {
            return R.drawable.badge_e_01;
        }
        return 0;
    }

    /**
     * Same mapping as getBadgeDrawable but to the second drawable set; 0 for null or unlisted
     * types.
     */
    public static int getBadgeDrawableAlt(E_UserPosting_BadgeType eBadgeType) {
        if (eBadgeType == E_UserPosting_BadgeType.Weekly) {
            return R.drawable.badge_weekly_02;
        } else if (eBadgeType == E_UserPosting_BadgeType.Monthly) {
            return R.drawable.badge_monthly_02;
        } else if (eBadgeType == E_UserPosting_BadgeType.King) {
            return R.drawable.badge_king_02;
        } else if (eBadgeType == E_UserPosting_BadgeType.Audition) {
            return R.drawable.badge_a_02;
        } else if (eBadgeType == E_UserPosting_BadgeType.EditorPick) {
            return R.drawable.badge_e_02;
        }
        return 0;
    }

    /**
     * On M and above ContextCompat is used; older versions fall back to Resources.getDrawable
     * without a theme.
     */
    public static Drawable getCompatDrawable(Context _context, int _resId) {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable = ContextCompat.getDrawable(_context, _resId);
        } else {
            drawable = _context.getResources().getDrawable(_resId);
        }
        return drawable;
    }

    /**
     * ContextCompat on M and above, the deprecated Resources.getColor below; both return a packed
     * ARGB int.
     */
    public static int getCompatColor(Context _context, int _resId) {
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = ContextCompat.getColor(_context, _resId);
        } else {
            color = _context.getResources().getColor(_resId);
        }

        return color;
    }

    /**
     * Same version split as getCompatColor, for colour state lists.
     */
    public static ColorStateList getCompatColorStateList(Context _context, int _resId) {
        ColorStateList color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = ContextCompat.getColorStateList(_context, _resId);
        } else {
            color = _context.getResources().getColorStateList(_resId);
        }
        return color;
    }

    public static Uri getFileUri(Context _context, Intent _intent, File _file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            _intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri = FileProvider.getUriForFile(_context, "com.sm1.EverySing.fileprovider", _file);
        } else {
            uri = Uri.fromFile(_file);
        }

        return uri;
    }

    public static Uri getRandomDefaultImageUri() {
        // Math.random() is below 1, so the index stays in range: with six ids, 0.99 * 6 = 5.94
        // casts to 5. The array must hold at least one id.
        int lImageId = Tool_App.postDefaultImageIds[(int) (Math.random() * Tool_App.postDefaultImageIds.length)];
        return Uri.parse(new StringBuilder()
                .append("android.resource://")
                .append(JMProject_AndroidApp.getContext().getResources().getResourcePackageName(lImageId)).append('/')
                .append(JMProject_AndroidApp.getContext().getResources().getResourceTypeName(lImageId)).append('/')
                .append(JMProject_AndroidApp.getContext().getResources().getResourceEntryName(lImageId))
                .toString());
    }

    /**
     * Does nothing for a null context or a missing file. When a package name is given and
     * installed the share is pinned to that app, otherwise the chooser lists every app that takes
     * video.
     */
    public static void shareVideoFile(Context _context, String path, String packageName) {
        if (_context != null) {
            File shareFile = new File(path);
            if (!shareFile.exists()) {
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            // getFileUri adds the grant flags to share itself, before createChooser wraps it.
            share.putExtra(Intent.EXTRA_STREAM, getFileUri(_context, share, shareFile));
            try {
                if (packageName != null && isPackageInstalled(_context, packageName)) {
                    share.setPackage(packageName);
                }
                // A failure to start the activity is printed and swallowed; the caller gets no
                // signal.
                _context.startActivity(Intent.createChooser(share, LSA.Posting.Share.get()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any lookup failure other than NameNotFoundException propagates; a null context returns
     * false.
     */
    public static boolean isPackageInstalled(Context _context, String _pkgName) {
        if (_context == null) {
            return false;
        }
        PackageManager pm = _context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(_pkgName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Length limits in characters; passwords have an older minimum of 6 and a current one of 10,
     * with at least two kinds of characters required.
     */
    public static final int STANDARD_PASSWORD_LENGTH_MAX = 13;
    public static final int STANDARD_PASSWORD_LENGTH_MIN_OLD = 6;
    public static final int STANDARD_PASSWORD_LENGTH_MIN = 10;
    public static final int STANDARD_PASSWORD_COMBINATION_MIN = 2;
    public static final int STANDARD_NICKNAME_LENGTH_MAX = 20;
    public static final int STANDARD_USERNAME_LENGTH_MAX = 100;
    public static final int STANDARD_EMAIL_LENGTH_MAX = 320;
    public static final int STANDARD_PHONENUMBER_LENGTH_MAX = 20;
    public static final int STANDARD_TEXT_LENGTH_MAX = 80;
    public static final int STANDARD_INQUIRY_LENGTH_MAX = 500;
    public static final int STANDARD_CLUBNAME_LENGTH_MAX = 12;
    public static final int STANDARD_CLUBINFO_LENGTH_MAX = 2000;

    public static final int FANTASTIC_SHORT_MAX = 20;
    public static final int FANTASTIC_LONG_MAX = 1000;

    /**
     * FILTERFORMAT_ID needs a lowercase first letter followed only by lowercase letters and
     * digits, so "a1b" matches and "1ab" or "Ab" do not.
     */
    public static final String FILTERFORMAT_ID = "^[a-z][a-z0-9]*$";
    /**
     * Whole-string match: a letter first, then letters and digits only.
     */
    public static final String FILTERFORMAT_EMail = "^[a-zA-Z][a-zA-Z0-9]*$";
    /**
     * Matched against the whole inserted text by lFilterPassWord; the class is written out
     * character by character, so edit it with care about which characters act as ranges.
     */
    public static final String FILTERFORMAT_Password = "^[a-zA-Z0-9~`!@#$%^&*()-_+='['']'{}|'';:',<.>/?]+$";
    // 영문, 숫자, 한글 및 일부 기호 허용
    public static final String FILTERFORMAT_Nickname = "^[a-zA-Z0-9\uac00-\ud7a3\u3131-\u314e\u314f-\u3163\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$";
    /**
     * The star allows the empty string; only digits, hyphen and plus are accepted.
     */
    public static final String FILTERFORMAT_Number = "^[0-9\\-\\+]*$";
    public static final String PASSWORD_SPECIAL_SYMBOL = "~`!@#$%^&*()-_+='['']'{}|'';:',<.>/?";

    public static boolean IS_APP_START = true;

    public static String Reply_Title_RecommendedSong = "";

    /**
     * Source for getRandomDefaultImageUri; any id added here must be a drawable in this package.
     */
    public static int[] postDefaultImageIds = new int[]{
            R.drawable.img_post_default_01,
            R.drawable.img_post_default_02,
            R.drawable.img_post_default_03,
            R.drawable.img_post_default_04,
            R.drawable.img_post_default_05,
            R.drawable.img_post_default_06,
    };

    /**
     * countryIsoCache and languageIsoCache are rewritten on every getCountryIso and getLanguageIso
     * call rather than read back, while deviceIdCache is filled once and then reused.
     */
    public static String countryIsoCache = "";
    public static String languageIsoCache = "";
    public static String deviceIdCache = null;

    // 로그 디버그용
    public static void log(String _string) {
        // Logged at error level with a "Tool_App] " prefix, so these messages show up in release
        // logs as well.
        JMLog.e("Tool_App] " + _string);
    }

    public static boolean isSingPunched = false;
    public static boolean isSingOnBluetooth = false;

    /**
     * Unknown or unsupported codes resolve to English.
     */
    public static JMLanguage getCurrentLanguage() {
        String langIso = getLanguageIso();
        JMLanguage language = JMLanguage.getValue(langIso, JMLanguage.English);
        return language;
    }

    public static String getLanguageIso() {
        // A preference value that maps to a real language overrides the device; ZZ means no
        // override.
        JMLanguage forceLanguage = JMLanguage.getValue(Manager_Pref.CZZ_EasterEgg_Setting_LanguageISO.get(), JMLanguage.ZZ);

        if (forceLanguage != JMLanguage.ZZ) {
            return Tool_App.languageIsoCache = forceLanguage.getISOCode();
        }

        // Read fresh from the current configuration each call, so a locale change is seen the next
        // time.
        Tool_App.languageIsoCache = getApplication().getAppContext().getResources().getConfiguration().locale.getLanguage();

        // A missing or one-letter code falls back to English; e.g. an empty locale language yields
        // the English ISO code.
        if (Tool_App.languageIsoCache == null || Tool_App.languageIsoCache.length() < 2) {
            Tool_App.languageIsoCache = JMLanguage.English.getISOCode();
        }

        return languageIsoCache;
    }

    // 현재 국가(ordinal)에 맞는 기본 언어 코드 반환
    public static String getCountryDefaultLanguageIso() {
        // Switches on the enum ordinal, so the mapping depends on the order of JMCountry
        // constants: positions 1–5 give Korean, Simplified Chinese, Taiwan Chinese, Japanese and
        // Thai, and every other position gives English. Reordering the enum changes the result
        // silently.
        switch (getCurrentCountry().ordinal()) {
            case 1:
                return JMLanguage.Korean.getISOCode();
            case 2:
                return JMLanguage.Chinese_Simplified.getISOCode();
            case 3:
                return JMLanguage.Chinese_Taiwan.getISOCode();
            case 4:
                return JMLanguage.Japanese.getISOCode();
            case 5:
                return JMLanguage.Thai.getISOCode();
            default:
                return JMLanguage.English.getISOCode();
        }
    }

    /**
     * return current country.
     */
    public static JMCountry getCurrentCountry() {
        // Codes that JMCountry doesn't know become ZZ.
        String countryIso = Tool_App.getCountryIso();
        JMCountry country = JMCountry.getValue(countryIso, JMCountry.ZZ);
        return country;
    }

    /**
     * 국가 구분코드.
     *
     * @return 국가 ISO 코드
     */
    public static String getCountryIso() {
        // Lookup chain, first usable answer wins: preference override, a stored value younger than
        // one day, SIM country, network country, the current language, then ZZ. Each step only
        // runs while the value is null or shorter than two letters. Example: a SIM reporting "kr"
        // yields "KR", which is saved with the current time, so calls within the next day return
        // "KR" from preferences without touching TelephonyManager.
        String forceCountry = Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get();
        JMCountry forceCountryEnum = JMCountry.getValue(forceCountry, JMCountry.ZZ);

        // Cleared first so the null checks of the later steps start from nothing rather than from
        // a previous call's result.
        Tool_App.countryIsoCache = null;
        switch (forceCountryEnum) {
            case ZZ:
                break;

            default:
                Tool_App.countryIsoCache = forceCountryEnum.getISOCode();
                return Tool_App.countryIsoCache;
        }

        // 1. check Last stored value.
        if (Manager_Pref.CZZZ_CountryISO__LastCheck.get().equalsIgnoreCase(JMCountry.ZZ.getISOCode()) == false) {
            if (JMDate.isNotInInterval(Manager_Pref.CZZZ_CountryISO_LastCheckDateTime.get(), 1000L * 60 * 60 * 24) == false) {
                Tool_App.countryIsoCache = Manager_Pref.CZZZ_CountryISO__LastCheck.get();
                return Tool_App.countryIsoCache;
            }
        }

        // 2. check SIM Card
        boolean bNeedSave = false;
        if (Tool_App.countryIsoCache == null || Tool_App.countryIsoCache.length() < 2) {
            try {
                TelephonyManager manager = (TelephonyManager) getApplication().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                // An empty SIM code becomes "" and, being shorter than two letters, passes on to
                // the network step; a missing TelephonyManager throws inside the try and resets
                // the value to null.
                Tool_App.countryIsoCache = manager.getSimCountryIso().toUpperCase();
                // Set as soon as a telephony read returns without throwing, even when the code is
                // empty, so the value later found by the language step is the one that gets saved.
                bNeedSave = true;
            } catch (Throwable t) {
                Tool_App.countryIsoCache = null;
            }
        }

        // 3. check Network
        if (Tool_App.countryIsoCache == null || Tool_App.countryIsoCache.length() < 2) {
            try {
                TelephonyManager manager = (TelephonyManager) getApplication().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                Tool_App.countryIsoCache = manager.getNetworkCountryIso().toUpperCase();
                bNeedSave = true;
            } catch (Throwable t) {
                Tool_App.countryIsoCache = null;
            }
        }

        // 4. check Default Language
        if (Tool_App.countryIsoCache == null || Tool_App.countryIsoCache.length() < 2) {
            // Language to country: Korean to Korea, any Chinese variant to China, Japanese to
            // Japan, Thai to Thailand, English and everything else to USA.
            switch (Tool_App.getCurrentLanguage()) {
                case Korean:
                    Tool_App.countryIsoCache = JMCountry.Korea.getISOCode();
                    break;

                case Chinese:
                case Chinese_Simplified:
                case Chinese_Taiwan:
                    Tool_App.countryIsoCache = JMCountry.China.getISOCode();
                    break;

                case Japanese:
                    Tool_App.countryIsoCache = JMCountry.Japan.getISOCode();
                    break;

                case English:
                    Tool_App.countryIsoCache = JMCountry.USA.getISOCode();
                    break;

                case Thai:
                    Tool_App.countryIsoCache = JMCountry.Thailand.getISOCode();
                    break;

                default:
                    Tool_App.countryIsoCache = JMCountry.USA.getISOCode();
            }
        }

        // 5. Default Setting
        if (Tool_App.countryIsoCache == null || Tool_App.countryIsoCache.length() < 2) {
            Tool_App.countryIsoCache = JMCountry.ZZ.getISOCode();
        }

        // Save
        if (bNeedSave) {
            Manager_Pref.CZZZ_CountryISO__LastCheck.set(Tool_App.countryIsoCache);
            Manager_Pref.CZZZ_CountryISO_LastCheckDateTime.set(JMDate.getCurrentTime());
        }

        return Tool_App.countryIsoCache;
    }

    // url 에 lang, country, os (QA 모드면 qa) 파라미터가 없으면 덧붙임
    public static String appendCommonUrlParams(String url) {
        // Each check is a plain substring test, so "lang=" anywhere in the URL counts as present.
        // Example: a URL without a query gets "?lang=en&country=US&os=android" for an English, US
        // device. The qa=1 parameter is added whenever the QA preference is on, with no check for
        // an existing one. A null URL throws.
        if (!url.contains("lang=")) {
            url = url + (url.contains("?") ? "&" : "?") + "lang=" + getLanguageIso();
        }
        if (!url.contains("country=")) {
            url = url + (url.contains("?") ? "&" : "?") + "country=" + getCountryIso();
        }
        if (!url.contains("os=")) {
            url = url + (url.contains("?") ? "&" : "?") + "os=android";
        }
        if (Manager_Pref.CZZ_EasterEgg_IsQA.get()) {
            return url + (url.contains("?") ? "&" : "?") + "qa=1";
        }
        return url;
    }

    /**
     * Min is inclusive and max exclusive: (3, 7) gives 3 to 6. Equal bounds return min without
     * drawing, and max below min makes nextInt throw IllegalArgumentException.
     */
    public static int randomInRange(int min, int max) {
        if (min == max) {
            return min;
        }
        return new Random().nextInt(max - min) + min;
    }

    /**
     * The result is truncated, not rounded: 10.3 dp at density 1.5 is 15.45 px and returns 15.
     */
    public static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return (int) px;
    }

    /**
     * Height over the cached portrait width; at or below 4:3 counts as narrow. 1024 / 768 = 1.333
     * is narrow, while 1920 / 1080 = 1.78 is not.
     */
    public static boolean isNarrowScreen() {
        float dispatio = (float) JMProject_AndroidApp.getDisplayHeight() / Tool_App.getDisplayWidth();

        if (dispatio <= 4.0f / 3) {
            return true;
        }
        return false;
    }

    /**
     * Exact, case-sensitive match on the build brand.
     */
    public static boolean isVegaDevice() {
        return Build.BRAND.equals("VEGA");
    }

    /**
     * Width of the activity's display in its current orientation, unlike getDisplayWidth, which
     * always reports the portrait width.
     */
    public static int getActivityDisplayWidth(Activity _activity) {
        Display display = _activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        return width;
    }

    public static int getContextDisplayWidth(Context _context) {
        WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        return width;
    }

    /**
     * -1 means not measured yet; once set it is never refreshed, so rotations after the first call
     * don't change it.
     */
    public static int cachedDisplayWidth = -1;

    /**
     * Returns the portrait width: in landscape the display's height is taken instead, e.g. a 1920
     * by 1080 landscape display caches 1080.
     */
    public static int getDisplayWidth() {
        if (cachedDisplayWidth > 0) {
            return cachedDisplayWidth;
        }

        WindowManager wm = (WindowManager) JMProject_AndroidApp.getApplication().getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        final boolean isLandscape = JMProject_AndroidApp.getApplication()
                .getAppContext().getResources()
                .getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;

        if (isLandscape) {
            cachedDisplayWidth = display.getHeight();
        } else {
            cachedDisplayWidth = display.getWidth();
        }

        return cachedDisplayWidth;
    }

    /**
     * Finds the content the user sees: the content stack top of the last attached MLActivity, then
     * the last child repeatedly, or for a tab container the top of the selected tab's stack, until
     * a content with no children is reached. If the last activity isn't an MLActivity, its stack
     * is empty or anything throws, the error is logged and a new empty MLContent is returned,
     * never null.
     */
    public static MLContent getCurrentMLContent() {
        try {
            if (JMProject_AndroidApp.getAttachedActivity().size() > 0) {
                Activity lActivity = JMProject_AndroidApp.getAttachedActivity().lastElement();
                if (lActivity instanceof MLActivity) {
                    MLActivity lMLActivity = (MLActivity) lActivity;
                    if (lMLActivity.getContentStack().size() > 0) {
                        MLContent lContent = lMLActivity.getContentStack().lastElement();

                        while (lContent.getChildContents().size() > 0) {
                            // MLTabContent인 경우, 현재 선택된 Tab의 Content목록 사용
                            if (lContent instanceof MLTabContent) {
                                MLTabContent lTabContent = (MLTabContent) lContent;
                                // The loop condition checks the tab container's child list, but
                                // the next step goes through the selected tab's own content stack.
                                MLTab lTab = (MLTab) lTabContent.getTabs().get(lTabContent.getCurrentTabIndex());
                                lContent = lTab.getContentStack().lastElement();
                            } else {
                                lContent = lContent.getChildContents().lastElement();
                            }
                        }

                        log("getCurrentMLContent Content:" + lContent + ", Activity:" + lContent.getMLActivity());
                        return lContent;
                    }
                }
            }
        } catch (Throwable te) {
            JMLog.ex(te);
        }
        // Reaching this line is reported as an unexpected state; the message says execution should
        // never get here.
        JMLog.uex(new IllegalStateException("여기로 들어오면 안되는데!!!"));
        return new MLContent();
    }

    public static MLContent getMainContent() {
        return C00Root_View.sMainInstance;
    }

    // AB:CD 형식으로 반환 (90초일 경우 01:30으로 반환)
    public static String formatClock(int _second) {
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        int min = (_second) / 60;
        int sec = (_second) % 60;
        return String.format("%02d:%02d", min, sec);
    }

    // AB:CD 형식으로 반환 (90초일 경우 01:30으로 반환) (1시간이 넘어가면 분이 00부터 다시 시작, 01:00:00 -> 00:00)
    public static String formatClockWrapped(int _second) {
        // Whole hours are dropped: 3725 % 3600 = 125, giving "02:05".
        int min = (_second % 3600) / 60;
        int sec = (_second) % 60;
        return String.format("%02d:%02d", min, sec);
    }

    // 5,000원 같은 형식 반환
    public static String formatNumberWithCommas(long number) {
        // DecimalFormat built from a pattern uses the default locale's grouping symbol, so 5000
        // shows as "5,000" with English settings and may differ elsewhere.
        DecimalFormat nFormat = new DecimalFormat("###,###");
        return nFormat.format(number);
    }

    // 90000000 -> 90m 형식으로 반환
    public static String formatCountShort(long number) {
        // Short count text built from the float's string form; digits are cut, not rounded.
        // Examples: 999 gives "999", 2000 gives "2k" because the tenths digit of "2.0" is zero,
        // 9950 gives "9.9k", 12345 gives "12.3k", 123456 gives "123k", 1234567 gives "1.2m",
        // 45600000 gives "45m". Values above 100,000,000 match no branch and return the empty
        // string.
        String strNumber = "";
        if (number <= 10000) {

            if (number == 10000) {
                strNumber = number / 1000 + "k";
            } else if (number >= 1000) {
                // For 1000–9999 the float text has one digit before the point, so index 2 is the
                // tenths digit and substring(0, 3) keeps "d.d".
                String temp = "" + number / 1000.0f;
                if (temp.substring(2, 3).compareTo("0") == 0) {
                    strNumber = temp.substring(0, 1) + "k";
                } else {
                    strNumber = temp.substring(0, 3) + "k";
                }
            } else {
                strNumber = "" + number;
            }

        } else if (number <= 100000) {

            if (number == 100000) {
                strNumber = (number / 1000) + "k";
            } else {
                // For 10001–99999 there are two digits before the point, so the tenths digit is at
                // index 3 and substring(0, 4) keeps "dd.d".
                String temp = "" + number / 1000.0f;
                if (temp.substring(3, 4).compareTo("0") == 0) {
                    strNumber = temp.substring(0, 2) + "k";
                } else {
                    strNumber = temp.substring(0, 4) + "k";
                }
            }

        } else if (number <= 1000000) {

            if (number == 1000000) {
                strNumber = (number / 1000000) + "m";
            } else {
                // Between 100,001 and 999,999 the thousands are shown whole, with no decimal.
                strNumber = ((int) (number / 1000)) + "k";
            }

        } else if (number <= 10000000) {

            if (number == 10000000) {
                strNumber = (number / 1000000) + "m";
            } else {
                // Same tenths logic as the thousands branch but in millions: 1234567 / 1000000.0f
                // prints as "1.234567", index 2 is "2", giving "1.2m".
                String temp = "" + number / 1000000.0f;
                String s1 = temp.substring(2, 3);
                log("s1: " + s1);
                if (s1.compareTo("0") == 0) {
                    strNumber = temp.substring(0, 1) + "m";
                } else {
                    strNumber = temp.substring(0, 3) + "m";
                }
            }

        } else if (number <= 100000000) {

            if (number == 100000000) {
                strNumber = (number / 1000000) + "m";
            } else {
                // From 10,000,001 to 99,999,999 whole millions only: 45,600,000 gives "45m".
                strNumber = ((int) (number / 1000000)) + "m";
            }

        }

        return strNumber;
    }

    // 1,234,567
    public static String formatWithThousandsSeparators(int _num) {
        // Splits off three digits at a time from the right and always uses a comma regardless of
        // locale: 1234567 gives "1,234,567". Meant for non-negative input.
        String numStr = String.valueOf(_num);
        String commaStr = "";
        while (3 < numStr.length()) {
            commaStr = "," + numStr.substring(numStr.length() - 3, numStr.length()) + commaStr;
            numStr = numStr.substring(0, numStr.length() - 3);
        }
        numStr = numStr + commaStr;
        return numStr;
    }

    /**
     * Month and day are zero-padded, the year is printed as stored: month 3 and day 7 become "03"
     * and "07".
     */
    public static String formatYearMonthDay(JMDate _date) {
        String strFormat = _date.getYear() + "/" + String.format("%02d", _date.getMonth()) + "/" + String.format("%02d", _date.getDayOfMonth());
        return strFormat;
    }

    // 언어별 날짜 (시간 포함 여부 선택) 형식 반환
    public static String formatDate(JMDate _date, boolean _withTime) {
        // Korean builds its own 12-hour AM/PM text from getHour(); Thai shows 24-hour time; the
        // other languages use the 'a' pattern letter.
        String strDate;
        // getCurrentLanguage is evaluated again for each branch test, and every time variant puts
        // two spaces between the date and the time.
        if (getCurrentLanguage() == JMLanguage.Korean) {
            if (!_withTime) {
                strDate = _date.format("yyyy.MM.dd");
            } else {
                String datePart = _date.format("yyyy.MM.dd  ");
                // Hours 0–11 take the morning marker and 12–23 the afternoon one; the time itself
                // uses the 12-hour "h" letter, so hour 15, minute 5 prints "3:05".
                strDate = (_date.getHour() < 12 ? datePart + "오전 " : datePart + "오후 ") + _date.format("h:mm");
            }
        } else if (getCurrentLanguage() == JMLanguage.Chinese
                || getCurrentLanguage() == JMLanguage.Chinese_Simplified
                || getCurrentLanguage() == JMLanguage.Chinese_Taiwan) {
            strDate = !_withTime ? _date.format("yyyy.MM.dd") : _date.format("yyyy.MM.dd  a hh:mm");
        } else if (getCurrentLanguage() == JMLanguage.Thai) {
            strDate = !_withTime ? _date.format("dd/MM/yyyy") : _date.format("dd/MM/yyyy  HH:mm");
        } else {
            strDate = !_withTime ? _date.format("MMM/dd/yyyy") : _date.format("MMM/dd/yyyy  hh:mm (a)");
        }
        return strDate;
    }

    /**
     * Free space on the primary external storage in whole MiB; e.g. 4096-byte blocks with 262144
     * available give 1 GiB, returned as 1024. The long-typed StatFs getters need API 18, hence the
     * lint suppression.
     */
    @SuppressLint("NewApi")
    public static long getAvailableSdCardMB() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        long megAvailable = bytesAvailable / (1024 * 1024);
        log("getAvailableStorageOnSDCardInMB : " + megAvailable);
        return megAvailable;
    }

    /**
     * Reads the platform's secure android_id once and caches it; a failure while reading stores
     * "UnknownDeviceID" instead. The cached value is trimmed on every return.
     */
    public static String getDeviceId() {
        if (Tool_App.deviceIdCache == null) {
            try {
                Tool_App.deviceIdCache = Settings.Secure.getString(JMProject_AndroidApp.getContext().getContentResolver(), "android_id");
            } catch (Exception e) {
                JMLog.ex(e);
                Tool_App.deviceIdCache = "UnknownDeviceID";
            }
        }

        return Tool_App.deviceIdCache.trim();
    }

    /**
     * Lists TrueType fonts in the system font folder by name without extension; the ".ttf" test is
     * case-sensitive, other extensions are skipped, and order follows listFiles, which is
     * unspecified.
     */
    public static List<String> getSystemFontNames() {
        String path = "/system/fonts/";
        List<String> myFontList = new ArrayList<>();
        File targetDirectory = new File(path);
        // listFiles gives null where the folder is missing (a host other than a device): no fonts are listed then.
        File[] files = targetDirectory.listFiles();
        for (File file : files == null ? new File[0] : files) {
            String fileName = file.getName();
            if (fileName.endsWith(".ttf")) {
                myFontList.add(fileName.subSequence(0, fileName.lastIndexOf(".ttf")).toString());
            }
        }
        return myFontList;
    }

    /**
     * InputFilter contract: returning null keeps the inserted text and returning "" drops it. The
     * whole inserted chunk is matched against the password pattern, so one bad character rejects
     * the entire paste; a deletion has start == end, skips the loop and is accepted.
     */
    public static InputFilter lFilterPassWord = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                log("filtertest source=" + source);
                Matcher m = Pattern.compile(Tool_App.FILTERFORMAT_Password).matcher(source);
                if (m.matches() == false) {
                    log("filtertest not match source=" + source);
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Letters and digits pass; on the first other character the whole inserted chunk must match
     * the nickname pattern, otherwise all of it is dropped. E.g. pasting "a b" fails because a
     * space isn't in the pattern, so nothing is inserted.
     */
    public static InputFilter lFilterForEnKorNum_NicknameCheck = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.isLetterOrDigit(source.charAt(i)) == false) {
                    Matcher m = Pattern.compile(Tool_App.FILTERFORMAT_Nickname).matcher(source);
                    if (m.matches() == false) {
                        return "";
                    }
                }
            }
            return null;
        }
    };

    /**
     * Uses the first lyrics part whose number equals the requested part, copying its three names
     * into a temporary SNDuet so getDuetPartName can pick the language. With no match the text
     * view is left unchanged.
     */
    public static void setDuetPartText(TextView _textView, SNSong _song, int _part) {
        SNDuet duet = new SNDuet();

        for (int n = 0; n < _song.mList_LyricsPart.size(); n++) {
            SNLyricsPart lyricsPart = _song.mList_LyricsPart.get(n);

            if (_part == lyricsPart.mPart) {
                duet.mPart = _part;
                duet.mPartName = lyricsPart.mName;
                duet.mPartName_en = lyricsPart.mName_en;
                duet.mPartName_ja = lyricsPart.mName_ja;

                _textView.setText(getDuetPartName(duet));
                break;
            }
        }
    }

    // TODO : 부적합할 경우 알아낼 수 없는 구조아닌가... 이러면 이 함수를 호출하면 안되는 Posting을 넘겨주면...
    public static String getPostingPartName(SNUserPosting _posting) {
        // Only the first duet is read: null when there is none, a generic label when its name is
        // null or empty, otherwise the localized name.
        if (_posting.mList_Duets == null || _posting.mList_Duets.size() <= 0 || _posting.mList_Duets.get(0) == null) {
            return null;
        } else if (_posting.mList_Duets.get(0).mPartName == null || _posting.mList_Duets.get(0).mPartName.isEmpty()) {
            return LSA2.My.Record5_1.get();
        } else {
            return getDuetPartName(_posting.mList_Duets.get(0));
        }
    }

    /**
     * @param _duet
     * @param _songPartDisplayType
     * @return NotDisplay일 경우 null 을 반환
     */
    public static String getDuetPartLabel(SNDuet _duet, E_SongPartDisplayType _songPartDisplayType) {
        // Part 1 is labelled A and part 2 B, or, in Gender mode, with the two gender words from
        // LSA2.Sign; NotDisplay, a null type or any other part number returns null.
        int part = _duet.mPart;

        if (part == 1) {
            if (_songPartDisplayType == E_SongPartDisplayType.Part) {
                return LSA2.Detail.Posting21_1.get("A");
            } else if (_songPartDisplayType == E_SongPartDisplayType.Gender) {
                return LSA2.Detail.Posting21.get(LSA2.Sign.Join25.get());
            } else if (_songPartDisplayType == E_SongPartDisplayType.NotDisplay) {
                return null;
            }
        } else if (part == 2) {
            if (_songPartDisplayType == E_SongPartDisplayType.Part) {
                return LSA2.Detail.Posting21_1.get("B");
            } else if (_songPartDisplayType == E_SongPartDisplayType.Gender) {
                return LSA2.Detail.Posting21.get(LSA2.Sign.Join26.get());
            } else if (_songPartDisplayType == E_SongPartDisplayType.NotDisplay) {
                return null;
            }
        }

        return null;
    }

    // 곡 이미지 URL 갖고 오는거
    public static String getSongImageUrl(SNSong song) {
        // Japan uses the affiliate image URL, every other country the URL stored on the song's
        // image key object, so that object must be present outside Japan.
        String imgUrl = "";

        if (getCurrentCountry() != JMCountry.Japan) {
            imgUrl = song.mS3Key_SongImage.mCloudFrontUrl;
        } else {
            imgUrl = song.mAffiliate_ImageURL;
        }

        return imgUrl;
    }

    /**
     * Picks by country, unlike getDuetPartName, which picks by language: Korea uses the plain
     * name, Japan the _ja name, all others the _en name.
     */
    public static String getLyricsPartName(SNLyricsPart _lyricsPart) {
        String partName;

        if (getCurrentCountry() == JMCountry.Korea) {
            partName = _lyricsPart.mName;
        } else if (getCurrentCountry() == JMCountry.Japan) {
            partName = _lyricsPart.mName_ja;
        } else {
            partName = _lyricsPart.mName_en;
        }

        return partName;
    }

    // 이름 고르는거
    public static String getDuetPartName(SNDuet _duet) {
        // Parts other than SingPart A and B get the generic label; for A and B the name follows
        // the current language, Korean plain, Japanese _ja, all others _en.
        String partName;

        int part = _duet.mPart;
        if (part != SingPart.A.code && part != SingPart.B.code) {
            partName = LSA2.My.Record5_1.get();
        } else {
            if (getCurrentLanguage() == JMLanguage.Korean) {
                partName = _duet.mPartName;
            } else if (getCurrentLanguage() == JMLanguage.Japanese) {
                partName = _duet.mPartName_ja;
            } else {
                partName = _duet.mPartName_en;
            }
        }

        return partName;
    }

    // 이름 고르는거
    public static String getArtistDisplayName(SNArtist _artist) {
        // Korea shows the plain artist name, all other countries the _En one.
        String artistName;
        if (getCurrentCountry() == JMCountry.Korea) {
            artistName = _artist.mArtistName;
        } else {
            artistName = _artist.mArtistName_En;
        }

        return artistName;
    }

    // 색깔 고르는거
    public static int getPartColor(SNSong song, SingPart _singPart, boolean isOverlap) {
        // FreeStyle always gets the default lyrics colour resource. For other parts the first
        // lyrics part with the same code supplies its overlap or lyrics hex colour; with no match
        // 0 is returned, which as a colour int is fully transparent.
        JMVector<SNLyricsPart> lyricsPartList = song.mList_LyricsPart;

        if (_singPart != SingPart.FreeStyle) {
            for (int n = 0; n < lyricsPartList.size(); n++) {
                SNLyricsPart lyricsPart = lyricsPartList.get(n);

                if (_singPart.code == lyricsPart.mPart) {
                    if (isOverlap == true) {
                        return Tool_App.parseHexColor(lyricsPart.mColor_Overlap);
                    } else {
                        return Tool_App.parseHexColor(lyricsPart.mColor_Lyrics);
                    }
                }
            }
            return 0;
        }

        return getCompatColor(JMProject_AndroidApp.getContext(), R.color.common_lyrics_def_base_color);
    }

    /**
     * Reads the first six characters as RRGGBB and always sets alpha to FF: "FF8800" gives
     * 0xFFFF8800. Null or empty gives opaque black. A leading '#' or fewer than six characters
     * makes the parse throw.
     */
    public static int parseHexColor(String _hexColor) {
        if (_hexColor == null || _hexColor.isEmpty()) {
            return Color.argb(0xFF, 0x00, 0x00, 0x00);
        }

        int r = Integer.parseInt(_hexColor.substring(0, 2), 16);
        int g = Integer.parseInt(_hexColor.substring(2, 4), 16);
        int b = Integer.parseInt(_hexColor.substring(4, 6), 16);

        return Color.argb(0xFF, r, g, b);
    }

    /**
     * Each piece after a "<found>" marker that has text before its "</found>" is passed to the
     * view. For "a <found>x</found> b <found>y</found>" the pieces are "a ", "x</found> b " and
     * "y</found>"; the first has no closing marker and is skipped, so "x" then "y" are set.
     */
    public static void setTranslateHighlights(ColorTranslateTextView _colorTranslateTextView, String _found) {
        if (_found != null && !_found.isEmpty()) {
            String[] foundList = _found.split("<found>");

            for (int n = 0; n < foundList.length; n++) {
                String found = foundList[n];
                int position = 0;

                // position must be above 0, so an empty marked span such as "<found></found>" is
                // skipped.
                if (found != null && !found.isEmpty() && (position = found.indexOf("</found>")) > 0 && position <= found.length()) {
                    _colorTranslateTextView.setTranslateText(found.substring(0, position));
                }
            }
        }
    }

    /**
     * Posts to the application handler rather than running now, so receivers see the event on the
     * handler's thread after the current call returns; the argument array is held by reference
     * until then.
     */
    public static void postRefreshContents(int refreshCode, Object... refreshArgs) {
        JMProject_AndroidApp.getHandler().post(new RefreshContentsRunnable(refreshCode, refreshArgs));
    }

    /**
     * Carries one refresh event to every attached MLActivity and every open dialog.
     */
    public static class RefreshContentsRunnable implements Runnable {
        public int refreshCode;
        public Object[] refreshArgs;

        public RefreshContentsRunnable(int refreshCode, Object... refreshArgs) {
            this.refreshCode = refreshCode;
            this.refreshArgs = refreshArgs;
        }

        @Override
        public void run() {
            // Activities are notified first, then dialogs, each in the order of their collections.
            for (Activity activity : JMProject_AndroidApp.getAttachedActivity()) {
                if (activity instanceof MLActivity) {
                    ((MLActivity) activity).onRefreshContents(refreshCode, refreshArgs);
                }
            }
            for (Dialog__Progenitor dialog : Dialog__Progenitor.OpenedDialogs) {
                dialog.onRefreshContents(refreshCode, refreshArgs);
            }
        }
    }

    /**
     * Returns quietly when there is no content, activity, focused view or window token;
     * HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly on screen.
     */
    public static void hideKeyboardForContent(MLContent _content) {
        if (_content == null ||
                _content.getMLActivity() == null ||
                _content.getMLActivity().getCurrentFocus() == null ||
                _content.getMLActivity().getCurrentFocus().getWindowToken() == null) {
            return;
        }

        View currentFocus = _content.getMLActivity().getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) JMProject_AndroidApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * SHOW_IMPLICIT is a weak request; the platform only shows the keyboard when the view can take
     * input, normally once it has focus.
     */
    public static void showKeyboardFor(EditText _editText) {
        InputMethodManager imm = (InputMethodManager) JMProject_AndroidApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(_editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses whatever view has focus; with none, null is passed on to showSoftInput.
     */
    public static void showKeyboardForActivity(Activity _activity) {
        InputMethodManager imm = (InputMethodManager) JMProject_AndroidApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(_activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard for the focused window, then calls showSoftInputFromInputMethod with the
     * same token; any exception is swallowed and nothing is reported.
     */
    public static void resetSoftInput(final Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null && activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    public static boolean isValidEmail(String email) {
        return Pattern.compile("^([\\.0-9a-zA-Z_-]+)@([0-9a-zA-Z_-]+)(\\.[0-9a-zA-Z_-]+){1,2}$", Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }

    /**
     * Shows the notice only once the current time has passed the stored availability time;
     * otherwise the listener runs at once. On submit the dialog closes, a ticked box pushes the
     * next showing 30 days out, and then the listener runs.
     */
    public static void showRecordingWarningDialog(MLContent _content, final OnConfirmListener listener) {
        long currentTime = System.currentTimeMillis();
        boolean canShowDialog = Manager_Pref.CZZ_ContentPostAlertAvailableTime.get() < currentTime;

        if (canShowDialog) {
            String titleStr = getContext().getString(R.string.illegal_recording_prevention_notice);
            String confirmStr = getContext().getString(R.string.illegal_recording_distribution_prevention_guide);
            // The day count comes from postAlertHideDays, so the text matches the period only
            // while it agrees with postAlertHideMillis.
            String checkStr = String.format(getContext().getString(R.string.do_not_show_for_days), postAlertHideDays);

            final DialogBasic dialog = new DialogBasic(_content);
            // Back and outside taps can't dismiss it, so the listener is reached through submit
            // when the dialog is shown.
            dialog.getDialog().setCancelable(false);
            dialog.titleView.setText(titleStr);
            dialog.setContentHtml(confirmStr);

            if (checkStr == null || checkStr.isEmpty()) {
                dialog.checkboxLayout.setVisibility(View.GONE);
            } else {
                dialog.checkboxLayout.setVisibility(View.VISIBLE);
                dialog.checkboxText.setText(checkStr);
                dialog.checkboxLayout.setOnClickListener(dialog::toggleCheckbox);
            }

            dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            dialog.setOnSubmitListener(resultDialog -> {
                resultDialog.dismiss();

                if (resultDialog.checkboxLayout.isSelected()) {
                    hidePostAlertForDays();
                }

                if (listener != null) {
                    listener.onFinished();
                }
            }).show();
        } else if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Called once the warning step is done, whether the dialog was shown or skipped.
     */
    public interface OnConfirmListener {
        void onFinished();
    }

    static {
        new Hashtable<>();
    }

    /**
     * The day count for the text and the millisecond span for the stored time are separate fields
     * and must be changed together. 30 * 24 * 60 * 60 * 1000 = 2,592,000,000, beyond the int
     * range, so the L suffix keeps the product in long.
     */
    public static int postAlertHideDays = 30;
    public static long postAlertHideMillis = 30 * 24 * 60 * 60 * 1000L;

    /**
     * Stores now plus the span as the first time the warning may show again.
     */
    public static void hidePostAlertForDays() {
        long startTime = System.currentTimeMillis();
        long endTime = startTime + postAlertHideMillis;
        Manager_Pref.CZZ_ContentPostAlertAvailableTime.set(endTime);
    }

    /**
     * Blocking multipart upload of one file to the storage host, or the China host with its port
     * 8000. Files of 1,000,000 bytes or more are streamed in 819,200-byte chunks (1024 * 800).
     * After the file part, an s3key field is written and the save path is handed over through the
     * request's key callback, then the request is sent. Write errors become UploadException; a
     * failed send shows a toast and throws SignUpException.
     */
    public static void uploadFileToS3(String _serverSavePath, File pFile, final EditMarker __progressMarker, final int startPer, final int endPer) throws Throwable {
        log("uploadFileToS3 pFile:" + pFile.getPath() + " S3Key:" + _serverSavePath);

        String domain;
        switch (Tool_App.getCurrentCountry()) {
            case China:
                domain = Tool_App.SERVER_Domain_CN;
                break;

            default:
                domain = Tool_App.SERVER_Domain_Storage;
                break;
        }

        final UploadRequest request = UploadRequest.create("https://" + domain + "/upload_s3.sm");
        log("pFile.length() : " + pFile.length());

        // 1MB 이상의 파일들은 chunked streaming mode 로 전송
        if (pFile.length() >= 1000000) {
            request.getConnection().setChunkedStreamingMode(1024 * 800);
        }

        request.progressListener = new UploadRequest.ProgressListener() {
            @Override
            public void onProgress(long doneSize, long totalSize) {
                if (__progressMarker != null) {
                    // Maps progress into the caller's window: with startPer 30 and endPer 90, 50
                    // of 100 bytes done gives 30 + 50 * 60 / 100 = 60. A total size of 0 divides
                    // by zero in long arithmetic and throws. The marker must be a DialogProgress
                    // or the cast fails.
                    int percent = startPer + (int) ((doneSize * (endPer - startPer)) / totalSize);
                    ((DialogProgress) __progressMarker).setProgressValue(percent);
                }
            }
        };

        request.addFile("upFile", pFile.getName(), pFile);

        try {
            request.finishWriting();
            request.writeFieldHeader("s3key", null, null);
            request.s3KeyCallback.onS3Key(_serverSavePath);
        } catch (IOException e) {
            throw new UploadRequest.UploadException(e);
        }

        if (request.send() == false) {
            JMProject_AndroidApp.toast(LSA2.Contest.Apply42_1.get());
            throw new SignUpException();
        }
    }

    /**
     * Same host choice and chunking as uploadFileToS3, but to the temporary endpoint with no s3key
     * field; the trimmed response body, produced by the server, is returned. A failed send throws
     * IOException.
     */
    public static String uploadTempFileToS3(File pFile, final AsyncTaskProgressDialog __progressDialog) throws Throwable {
        log("uploadFileToS3Temp pFile:" + pFile.getPath());

        String domain;
        switch (Tool_App.getCurrentCountry()) {
            case China:
                domain = Tool_App.SERVER_Domain_CN;
                break;

            default:
                domain = Tool_App.SERVER_Domain_Storage;
                break;
        }

        final UploadRequest request = UploadRequest.create("https://" + domain + "/upload_s3_temp.sm");

        // 1MB 이상의 파일들은 chunked streaming mode 로 전송
        if (pFile.length() >= 1000000) {
            request.getConnection().setChunkedStreamingMode(1024 * 800);
        }

        request.progressListener = new UploadRequest.ProgressListener() {
            @Override
            public void onProgress(long doneSize, long totalSize) {
                if (__progressDialog != null) {
                    // Float division gives 0–100: 512 of 2048 bytes is 25. A zero total yields
                    // NaN, which casts to 0.
                    int percent = (int) (((float) doneSize / (float) totalSize) * 100);
                    __progressDialog.task3_InProgressUpdate(percent);
                }
            }
        };

        request.addFile("upFile", pFile.getName(), pFile);

        if (request.send() == false) {
            throw new IOException("전송 실패");
        }

        String ret = request.getResponseText().trim();
        log("uploadFileToS3Temp Status was updated ret:" + ret);
        return ret;
    }

    public static Bundle firebasebundle;

    /**
     * Asks the main host for a new id and parses the trimmed response body as a long; a failed
     * send throws IOException, and a body that isn't a number throws NumberFormatException.
     */
    public static long fetchNewUuid() throws IOException {
        log("getNewUUID start");
        final UploadRequest request = UploadRequest.create("https://" + Tool_App.SERVER_Domain + "/newuuid.sm");

        if (request.send() == false) {
            throw new IOException("전송 실패");
        }

        long ret = Long.parseLong(request.getResponseText().trim());
        log("getNewUUID Status was updated ret:" + ret);
        return ret;
    }

    // Names the rest of the app calls these helpers by.
    public static int dp(float dp) {return dpToPx(getContext(), dp);}
    public static int getPixels(Context context, float dp) {return dpToPx(context, dp);}
    public static JMLanguage getLanguage() {return getCurrentLanguage();}
    public static String getLanguageISO() {return getLanguageIso();}
    public static String getLanguageCode() {return getLanguageIso();}
    public static String getBoardLang() {return getLanguageIso();}
    public static String getLanguageIsoForCountry() {return getCountryDefaultLanguageIso();}
    public static JMCountry getCountry() {return getCurrentCountry();}
    public static String getCountryISO() {return getCountryIso();}
    public static String getCountryCode() {return getCountryIso();}
    // Japan shows no album jackets; China has neither Google's cast and offerwall services nor VIP yet.
    public static boolean isCountry_NoJacket() {return getCurrentCountry() == JMCountry.Japan;}
    public static boolean isChinaVIPComming() {return getCurrentCountry() == JMCountry.China;}
    public static boolean isAbleToChromecast() {return getCurrentCountry() != JMCountry.China;}
    public static boolean isAbleToTabjoy() {return getCurrentCountry() != JMCountry.China;}
    public static boolean isCountryAbleToVIPStorage() {return !isChinaVIPComming();}
    public static boolean isWideDisplay() {return !isNarrowScreen();}
    public static boolean isVEGAModel() {return isVegaDevice();}
    public static String getDeviceID() {return getDeviceId();}
    /**
     * Any failure, such as a missing telephony service, yields the empty string.
     */
    public static String getNetworkOperator() {
        try {return ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();} catch (Throwable t) {return "";}
    }
    public static int getColor(Context context, int resId) {return getCompatColor(context, resId);}
    public static Drawable getDrawable(Context context, int resId) {return getCompatDrawable(context, resId);}
    public static ColorStateList getColorStateListe(Context context, int resId) {return getCompatColorStateList(context, resId);}
    public static int getARGBtoColor(String hexColor) {return parseHexColor(hexColor);}
    public static void doRefreshContents(int refreshCode, Object... refreshArgs) {postRefreshContents(refreshCode, refreshArgs);}
    public static MLContent getCurrentContent() {return getCurrentMLContent();}
    public static MLContent getTopContent() {return getCurrentMLContent();}
    public static MLActivity getCurrentActivity() {return getCurrentMLContent().getMLActivity();}
    public static String appendCommonQueryParams(String url) {return appendCommonUrlParams(url);}
    public static String getUrlAddOptions(String url) {return appendCommonUrlParams(url);}
    public static String countConvertToString(long count) {return formatCountShort(count);}
    /**
     * The int argument widens to long for formatCountShort.
     */
    public static String getCountString(int count) {return formatCountShort(count);}
    public static String formatCount(int count) {return formatCountShort(count);}
    public static String getThousandString(int number) {return formatWithThousandsSeparators(number);}
    public static String formatNumber(int number) {return formatNumberWithCommas(number);}
    public static String formatAmount(long number) {return formatNumberWithCommas(number);}
    public static String formatScore(long number) {return formatNumberWithCommas(number);}
    public static String getFormattedDateTime(JMDate date, boolean withTime) {return formatDate(date, withTime);}
    public static String formatDateTime(JMDate date, boolean withTime) {return formatDate(date, withTime);}
    public static String getJMDateSlashFormat(JMDate date) {return formatYearMonthDay(date);}
    public static String second2Time(int second) {return formatClock(second);}
    public static String formatDuration(int second) {return formatClock(second);}
    public static String getPostingDuration(int second) {return formatClock(second);}
    public static String getAlbumImage(SNSong song) {return getSongImageUrl(song);}
    public static String getSongThumbnailURL(SNSong song) {return getSongImageUrl(song);}
    public static String getThumbnailUrl(SNSong song) {return getSongImageUrl(song);}
    public static String getThumbnailURL(SNSong song) {return getSongImageUrl(song);}
    public static void setBackGroundDrawable(View view, Drawable drawable) {view.setBackground(drawable);}
    public static String getPartName(SNLyricsPart lyricsPart) {return getLyricsPartName(lyricsPart);}
    public static String getArtistName(SNArtist artist) {return getArtistDisplayName(artist);}
    public static void setPartName(TextView textView, SNDuet duet) {textView.setText(getDuetPartName(duet));}
    /**
     * MLTextView wraps a TextView; the text is set on the view it returns.
     */
    public static void setPartName(com.sm1.EverySing.ui.view.MLTextView textView, SNDuet duet) {textView.getView().setText(getDuetPartName(duet));}
    public static void setPartName(TextView textView, SNSong song, int part) {setDuetPartText(textView, song, part);}
    public static void setHighlightTexts(ColorTranslateTextView textView, String found) {setTranslateHighlights(textView, found);}
    public static boolean isEmailValid(String email) {return isValidEmail(email);}
    public static void keyboard_Hide(MLContent content) {hideKeyboardForContent(content);}
    /**
     * No-op when there is no activity or no focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
    public static void showKeyboard(EditText editText) {showKeyboardFor(editText);}
    public static long getAvailableStorageOnSDCardInMB() {return getAvailableSdCardMB();}
    public static boolean checkExistSDCard() {return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());}
    public static boolean isRooted() {return isDeviceRooted();}
    public static int getRandomInt(int min, int max) {return randomInRange(min, max);}
    public static List<String> readAllFonts() {return getSystemFontNames();}
    /**
     * Same filter instance as lFilterForEnKorNum_NicknameCheck; it keeps no state, so sharing it
     * between fields is harmless.
     */
    public static InputFilter lFilterForEnKorNum = lFilterForEnKorNum_NicknameCheck;
    /**
     * Only IOException is caught and turned into 0, so 0 means the request failed; a non-numeric
     * reply still throws.
     */
    public static long getNewUUID() {
        try {return fetchNewUuid();}
        catch (IOException e) {JMLog.ex(e); return 0;}
    }
    // Keeps only the typed characters that match the pattern, plus any further filters.
    public static void setFilter(EditText editText, final String pattern, InputFilter... moreFilters) {
        // Each inserted character is matched on its own against the pattern, so the pattern should
        // describe one character. With "[0-9]", pasting "12a3" keeps "123". Returning null when
        // nothing was removed lets the framework keep the original text with its spans; otherwise
        // a plain String of kept characters replaces it. setFilters replaces any filters already
        // on the field, with this one first and the extra filters after it in order.
        InputFilter[] filters = new InputFilter[moreFilters.length + 1];
        filters[0] = new InputFilter() {
            @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (Pattern.matches(pattern, String.valueOf(source.charAt(i)))) kept.append(source.charAt(i));
                }
                return kept.length() == end - start ? null : kept.toString();
            }
        };
        System.arraycopy(moreFilters, 0, filters, 1, moreFilters.length);
        editText.setFilters(filters);
    }
    /**
     * Loads from the app's assets under "fonts/"; a missing file or any other failure returns the
     * default typeface.
     */
    public static android.graphics.Typeface getTypeface(Context context, String fontFileName) {
        try {return android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFileName);}
        catch (Throwable t) {return android.graphics.Typeface.DEFAULT;}
    }
    /** Sets the typeface on every TextView inside the group, nested groups included. */
    public static void setTypeFace(android.view.ViewGroup group, android.graphics.Typeface typeface) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Subclasses of TextView such as buttons and edit fields count as text views, and a
            // text view is not searched further as a group.
            if (child instanceof TextView) ((TextView) child).setTypeface(typeface);
            else if (child instanceof android.view.ViewGroup) setTypeFace((android.view.ViewGroup) child, typeface);
        }
    }
    /**
     * Always the default family; only the style switches between bold and normal.
     */
    public static void setTypeFaceCYRERIO(TextView textView, boolean bold) {textView.setTypeface(android.graphics.Typeface.DEFAULT, bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);}
    public static android.view.animation.Animation animationScale(long duration, float from, float to) {return animationScale(duration, from, to, 0);}
    /**
     * Scales both axes from one factor around the view's centre (0.5 of its own size); fillAfter
     * keeps the final scale when the animation ends.
     */
    public static android.view.animation.Animation animationScale(long duration, float from, float to, long startOffset) {
        android.view.animation.ScaleAnimation a = new android.view.animation.ScaleAnimation(from, to, from, to, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(duration); a.setStartOffset(startOffset); a.setFillAfter(true);
        return a;
    }
    /**
     * This constructor takes absolute pixel offsets from the view's layout position; the end
     * position is kept after it ends.
     */
    public static android.view.animation.Animation animationTranslate(long duration, float fromX, float toX, float fromY, float toY, long startOffset) {
        android.view.animation.TranslateAnimation a = new android.view.animation.TranslateAnimation(fromX, toX, fromY, toY);
        a.setDuration(duration); a.setStartOffset(startOffset); a.setFillAfter(true);
        return a;
    }
    public static android.view.animation.Animation animationFadeIn(long duration) {return animationAlpha(0f, 1f, duration, 0);}
    public static android.view.animation.Animation animationFadeOut(long duration) {return animationAlpha(1f, 0f, duration, 0);}
    public static android.view.animation.Animation animationFadeOut(long duration, long startOffset) {return animationAlpha(1f, 0f, duration, startOffset);}
    /**
     * Shared by the fade helpers; the final alpha is kept after the animation ends.
     */
    private static android.view.animation.Animation animationAlpha(float from, float to, long duration, long startOffset) {
        android.view.animation.AlphaAnimation a = new android.view.animation.AlphaAnimation(from, to);
        a.setDuration(duration); a.setStartOffset(startOffset); a.setFillAfter(true);
        return a;
    }
    /**
     * Each of these names builds the same sender through createJMMSender, with common fields
     * filled.
     */
    public static <T extends JMM____Common> JMMSender<T> createSender(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> createRequest(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> newRequest(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> createMessageTask(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> createMessageSender(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> newJMMTask(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> createServerTask(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> createTask(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> createJMMTask(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> createCall(T jmm) {return createJMMSender(jmm);}
    public static <T extends JMM____Common> JMMSender<T> createNetworkTask(T jmm) {return createJMMSender(jmm);}
    /**
     * Overload of sendJMM by arity: one argument uses the default route, six arguments the
     * explicit one.
     */
    public static boolean sendJMM(JMM____Common jmm) {return sendDefaultJMM(jmm);}
    public static String uploadFileToS3Temp(File file, AsyncTaskProgressDialog progressDialog) throws Throwable {return uploadTempFileToS3(file, progressDialog);}
    public static String uploadProFileImageToS3Temp(File file, AsyncTaskProgressDialog progressDialog, int startPercent, int endPercent) throws Throwable {return uploadTempFileToS3(file, progressDialog);}
    public static boolean sendJMM(JMM____Common jmm, String server1, String server2, int port, int readTimeoutMS, int retryCount) {return sendJMMToServer(jmm, server1, server2, port, readTimeoutMS, retryCount);}
    public static Uri getFileUriForExternal(Context context, Intent intent, File file) {return getFileUri(context, intent, file);}
    /**
     * Uses the view's window token; a null view is ignored.
     */
    public static void hideKeyboard(View view) {
        if (view != null) ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    // Shows the badge-earned dialog over the current screen.
    public static void showGettedBadgeDialog(boolean isUserBadge, String badgeName, String badgeInfo) {
        // The arguments are passed in the constructor's order, info before name, which differs
        // from this method's order. The runnable goes to the UI thread of the activity that owns
        // the current content.
        getCurrentMLContent().getMLActivity().runOnUiThread(new BadgeDialogRunnable(isUserBadge, badgeInfo, badgeName));
    }
    // Leaves the app: every attached activity is finished.
    public static void exit() {
        // From the top of the stack down to index 0.
        JMVector<Activity> activities = getAttachedActivity();
        for (int i = activities.size() - 1; i >= 0; i--) activities.get(i).finish();
    }
    // Finishes every attached activity but the first one, the root.
    public static void finishAllActivitiesWithoutRoot() {
        // Stops above index 0, so the first attached activity stays open.
        JMVector<Activity> activities = getAttachedActivity();
        for (int i = activities.size() - 1; i > 0; i--) {
            activities.get(i).finish();
        }
    }

	/**
	 * Runs on the UI thread: builds the badge dialog and layout, asks the server for the badge
	 * image, and on a zero reply code loads it through Manager_Glide. The image target receives
	 * this runnable, so it can read the badge name and info kept in these fields.
	 */
	public static class BadgeDialogRunnable implements Runnable {
	    public final boolean isUserBadge;
	    public final String nextBadgeInfo;
	    public final String nextBadgeName;

	    public BadgeDialogRunnable(boolean isUserBadge, String nextBadgeInfo, String nextBadgeName) {
	        this.isUserBadge = isUserBadge;
	        this.nextBadgeInfo = nextBadgeInfo;
	        this.nextBadgeName = nextBadgeName;
	    }

	    @Override
	    public void run() {
	        DialogBasic3 lDialog = new DialogBasic3(Tool_App.getCurrentMLContent());
	        CommonGettedBadgeLayout lCommonGettedBadgeLayout = new CommonGettedBadgeLayout(JMProject_AndroidApp.getContext(), this.isUserBadge);
	        JMM_Badge_Get_Image jmm = new JMM_Badge_Get_Image();
	        // The same info string goes to the user-badge field or the posting-badge field,
	        // depending on the flag, and the other stays unset.
	        if (this.isUserBadge) {
	            jmm.Call_User_BadgeInfo = this.nextBadgeInfo;
	        } else {
	            jmm.Call_UserPosting_BadgeInfo = this.nextBadgeInfo;
	        }
	        Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener() {
	            @Override
	            public void onResult(JMM jmm) {
	                JMM_Badge_Get_Image lJMM = (JMM_Badge_Get_Image) jmm;
	                // The image loads only when the reply code is 0; other replies are dropped without
	                // feedback. BadgeImageTarget gets the badge's layout and dialog built above.
	                if (lJMM.Reply_ZZ_ResultCode == 0) {
	                    Manager_Glide.getInstance().loadTarget(new BadgeImageTarget(BadgeDialogRunnable.this, lCommonGettedBadgeLayout, lDialog), lJMM.Reply_BadgeImage.mCloudFrontUrl);
	                }
	            }
	        }).start();
	    }
	}
}
