/*
 * Sends app analytics events to Firebase Analytics, with each method building a parameter Bundle
 * and passing it to one shared FirebaseAnalytics instance that getAnalytics creates on first use.
 * Most methods choose the parameter keys by switching on the event name, and an unmatched name is
 * still logged with an empty bundle, so its arguments are dropped. The static sBefore holds the
 * last screen name given to logScreenView, and the screen-aware methods copy it into a
 * "screen_view" parameter. Call logScreenView before those events if they should report a real
 * screen instead of the "undefined" fallback.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyrelix.lib.android.JMProject_AndroidApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use the class directly and all of them share the cached
 * instance and the sBefore screen name.
 */
public class AnalyticsEvents {
    /**
     * Stays null until the first getAnalytics call fills it, and every logging method reads it
     * only through getAnalytics. Because it is public and mutable, assigning it from outside
     * changes the instance that all later events go to.
     */
    public static FirebaseAnalytics analytics = null;

    /**
     * Lazy accessor: the first call gets the instance from FirebaseAnalytics.getInstance using the
     * application context from JMProject_AndroidApp.getContext(), and later calls return the
     * cached field. That context must therefore be available by the time the first event is
     * logged.
     */
    public static FirebaseAnalytics getAnalytics() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(JMProject_AndroidApp.getContext());
        }

        return analytics;
    }

    // 직전에 기록된 화면 이름
    public static String sBefore = null;

    // 0 이하의 값이면 빈 사용자 ID를 설정
    public static void setUserId(long l) {
        FirebaseAnalytics analytics = getAnalytics();
        // Positive ids are sent as their decimal string, e.g. 12345 becomes "12345". Both branches
        // set the id, and only the id string differs.
        if (l > 0) {
            analytics.setUserId(String.valueOf(l));
        }else {
            analytics.setUserId("");
        }
    }

    /**
     * Splits a long text into pieces of at most 95 characters and logs each piece as its own
     * "android_debug" event, numbered from 1 so the pieces can be put back in order.
     */
    public static void logDebugMessage(String msg) {
        // A null or empty message returns before the instance is touched, so nothing is logged.
        if ((msg == null) || (msg.isEmpty())) {
            return;
        }

        // The piece length is used both for the list's capacity and as the loop step, so changing
        // it here changes both.
        int max_len = 95;

        // 메시지를 max_len 단위로 나누어 순서대로 별도 저장
        List<String> list = new ArrayList<>((msg.length() + max_len - 1) / max_len);
        // The capacity above is a ceiling division, and the Math.min bound makes the last piece
        // shorter. For example, a 200-character message gives (200 + 94) / 95 = 3 pieces of 95, 95
        // and 10 characters, starting at 0, 95 and 190.
        for (int i = 0; i < msg.length(); i += max_len) {
            list.add(msg.substring(i, Math.min(msg.length(), i + max_len)));
        }

        for (int i=0; i<list.size(); i++) {
            FirebaseAnalytics analytics = getAnalytics();
            Bundle bundle = new Bundle();
            // Each value is prefixed with its 1-based index and " : ". For the 200-character
            // example, the three events carry "1 : ...", "2 : ..." and "3 : ..." under the single
            // key "debug".
            bundle.putString("debug", String.valueOf(i + 1) + " : " + list.get(i));
            analytics.logEvent("android_debug", bundle);
        }
    }

    /**
     * Logs the event with an empty bundle, so it carries no custom parameters.
     */
    public static void logEvent(String event) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = new Bundle();
        analytics.logEvent(event, bundle);
    }

    /**
     * Attaches the int under "value" only for "upload_bg_complete" and under "from" only for
     * "intro_update_end". Any other event name is logged with no parameters, and the value is
     * ignored.
     */
    public static void logEventWithValue(String event, int value) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = new Bundle();
        // The event must not be null, because a switch on a null String throws
        // NullPointerException before anything is logged. This holds for every switch-based method
        // below.
        switch (event) {
            case "upload_bg_complete":
                bundle.putInt("value", value);
                break;
            case "intro_update_end":
                bundle.putInt("from", value);
                break;
        }

        analytics.logEvent(event, bundle);
    }

    /**
     * Forwards the caller's bundle unchanged and adds no screen information. Use
     * logEventWithScreenAndBundle when the current screen is needed.
     */
    public static void logEventWithBundle(String event, Bundle bundle) {
        FirebaseAnalytics analytics = getAnalytics();
        analytics.logEvent(event, bundle);
    }

    /**
     * Attaches the last logged screen as "screen_view". It falls back to "undefined" when sBefore
     * is null or empty, which is the case before the first logScreenView call.
     */
    public static void logEventWithScreen(String event) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = new Bundle();
        if (sBefore != null && !sBefore.isEmpty()) {
            bundle.putString("screen_view", sBefore);
        }else {
            bundle.putString("screen_view", "undefined");
        }
        analytics.logEvent(event, bundle);
    }

    /**
     * Writes "screen_view" into the caller's own bundle before logging. The caller's object keeps
     * that key afterwards, and any value it already had under "screen_view" is replaced.
     */
    public static void logEventWithScreenAndBundle(String event, Bundle bundle) {
        FirebaseAnalytics analytics = getAnalytics();
        if (sBefore != null && !sBefore.isEmpty()) {
            bundle.putString("screen_view", sBefore);
        }else {
            bundle.putString("screen_view", "undefined");
        }
        analytics.logEvent(event, bundle);
    }

    /**
     * Maps each known event name to the key its single parameter is stored under. A group of
     * events (theme, artist, album, genre and favorite song) also gets the screen_view/"undefined"
     * value used by logEventWithScreen. Unknown names are logged with an empty bundle, and the
     * parameter is lost.
     */
    public static void logEventWithParam(String event, String param) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = new Bundle();
        switch (event) {
            case "contact":
                bundle.putString("contact_id", param);
                break;
            case "view_theme":
                bundle.putString("theme_id", param);
                // Only these screen-aware cases repeat the sBefore check, so any new event that
                // needs the screen must copy this block into its own case.
                if (sBefore != null && !sBefore.isEmpty()) {
                    bundle.putString("screen_view", sBefore);
                }else {
                    bundle.putString("screen_view", "undefined");
                }
                break;
            // Stacked case labels fall through to one body, so both event names store the
            // parameter under the same key, "artist_id".
            case "fan_artist_add":
            case "fan_artist_delete":
                bundle.putString("artist_id", param);
                if (sBefore != null && !sBefore.isEmpty()) {
                    bundle.putString("screen_view", sBefore);
                }else {
                    bundle.putString("screen_view", "undefined");
                }
                break;
            case "view_album":
                bundle.putString("album_id", param);
                if (sBefore != null && !sBefore.isEmpty()) {
                    bundle.putString("screen_view", sBefore);
                }else {
                    bundle.putString("screen_view", "undefined");
                }
                break;
            case "view_genre":
                bundle.putString("genre", param);
                if (sBefore != null && !sBefore.isEmpty()) {
                    bundle.putString("screen_view", sBefore);
                }else {
                    bundle.putString("screen_view", "undefined");
                }
                break;
            // In this method "posting_share" records only the channel. logEventWithTwoParams has
            // its own "posting_share" case that also records "posting_id", so which method is
            // called decides which parameters reach Firebase.
            case "posting_share":
                bundle.putString("channel", param);
                break;
            case "posting_view":
            case "posting_like":
            case "posting_unlike":
                // The key "type" is shared by several events here, including "deeplink" and
                // "setting_support_question", so readers of the data must tell them apart by event
                // name.
                bundle.putString("type", param);
                break;
            case "posting_cmt":
                bundle.putString("posting_id", param);
                break;
            case "favorite_song_add":
            case "favorite_song_delete":
                bundle.putString("song_id", param);
                if (sBefore != null && !sBefore.isEmpty()) {
                    bundle.putString("screen_view", sBefore);
                }else {
                    bundle.putString("screen_view", "undefined");
                }
                break;
            case "sing_inquire":
            case "sing_key":
            case "sing_skip_prelude":
            case "sing_skip_bridge":
            case "sing_option_mv":
            case "sing_option_exit":
            case "sing_option_top20_list":
                bundle.putString("song_id", param);
                break;
            case "sing_mixing_echo_select":
                bundle.putString("echo", param);
                break;
            case "search_recommended":
            case "search_popular":
            case "search_history":
            case "search_related":
                bundle.putString("keyword", param);
                break;
            case "signin":
                bundle.putString("signin_from", param);
                break;
            case "signup":
            case "signup_enter_sso":
                bundle.putString("signup_from", param);
                break;
            case "channel_club_btn_ranking":
            case "channel_club_btn_member":
            case "channel_club_btn_leader":
            case "channel_club_btn_level":
            case "channel_club_apply":
                bundle.putString("club_id", param);
                break;
            case "channel_user_follow":
            case "channel_user_unfollow":
            case "channel_user_block":
            case "channel_user_unblock":
            case "channel_user_support":
            case "channel_user_support_purchase":
                bundle.putString("user_id", param);
                break;
            case "channel_my_cover":
            case "channel_my_cover_select":
            case "channel_my_cover_delete":
                bundle.putString("user_id", param);
                break;
            case "popup_click_noshow":
                bundle.putString("popup_id", param);
                break;
            case "home_banner_top":
                bundle.putString("event", param);
                break;
            case "deeplink":
                bundle.putString("type", param);
                break;
            case "audition_apply":
            case "my_audition_detail":
            case "my_audition_enter":
            case "my_audition_enter_select":
            case "my_audition_enter_complete":
            case "my_audition_history_detail":
                bundle.putString("audition_id", param);
                break;
            case "search_keyword":
                bundle.putString("keyword", param);
                break;
            // These two events ignore param and store sBefore under "click_screen" directly,
            // without the "undefined" fallback. The value is whatever sBefore holds at that
            // moment, including null before any screen has been logged.
            case "top_btn_setting":
            case "top_btn_store":
                bundle.putString("click_screen", sBefore);
                break;
            case "face_filter_category":
            case "face_sticker_category":
                bundle.putString("category", param);
                break;
            case "face_filter_select":
            case "face_sticker_select":
                bundle.putString("item", param);
                break;
            case "intro_introduce_end":
                bundle.putString("from", param);
                break;
            case "sing_accompaniment_chart_custom":
                bundle.putString("setting", param);
                break;
            case "setting_support_question":
                bundle.putString("type", param);
                break;
            case "upload_open_setting":
                bundle.putString("setting", param);
                break;
            case "sing_theme_detail":
                bundle.putString("theme_id", param);
                break;
            // Each contest case below stores the parameter under "contest_id", and any contest
            // event missing from this list is logged with no id.
            case "contest_detail":
                bundle.putString("contest_id", param);
                break;
            case "contest_detail_btn_exit":
                bundle.putString("contest_id", param);
                break;
            case "contest_detail_btn_ranking_on":
                bundle.putString("contest_id", param);
                break;
            case "contest_detail_btn_enter":
                bundle.putString("contest_id", param);
                break;
            case "contest_detail_btn_enter_sing":
                bundle.putString("contest_id", param);
                break;
            case "contest_detail_btn_enter_recorded":
                bundle.putString("contest_id", param);
                break;
            case "contest_detail_btn_enter_cancel":
                bundle.putString("contest_id", param);
                break;
            case "contest_detail_recent":
                bundle.putString("contest_id", param);
                break;
            case "contest_detail_dailyranking":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_select_recorded":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_select_exit":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_detail_preview":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_detail_thumbnail":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_detail_thumbnail_camera":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_detail_thumbnail_upload":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_detail_thumbnail_select":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_detail_apply":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_detail_purchase":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_detail_purchase_next":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_detail_purchase_cancel":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_terms_exit":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_terms_next":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_terms_parents_exit":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_terms_parents_next":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_upload_cancel":
                bundle.putString("contest_id", param);
                break;
            case "contest_enter_complete":
                bundle.putString("contest_id", param);
                break;
            case "sing_joinduet_section":
                bundle.putString("section", param);
                break;
            // Both "search_enter" and "sing_option_enter" store their parameter under the key
            // "contest" rather than an id key.
            case "search_enter":
                bundle.putString("contest", param);
                break;
            case "sing_mysong_section":
                bundle.putString("section", param);
                break;
            case "sing_option_enter":
                bundle.putString("contest", param);
                break;
            case "sing_accompaniment_section":
                bundle.putString("section", param);
                break;
            case "search_result_song_section":
                bundle.putString("section", param);
                break;
            case "search_result_posting_section":
                bundle.putString("section", param);
                break;
            case "search_result_userclub_section":
                bundle.putString("section", param);
                break;
            case "store_score_item":
                bundle.putString("item_id", param);
                break;
            case "store_score_item_detail_preview":
                bundle.putString("item_id", param);
                break;
            case "store_score_history_setting_use":
                bundle.putString("item_id", param);
                break;
            // The setting toggles record their state under the single key "toggle", and the event
            // name tells which setting changed.
            case "setting_toggle_intro_guide":
                bundle.putString("toggle", param);
                break;
            case "setting_toggle_push_promotion":
                bundle.putString("toggle", param);
                break;
            case "setting_toggle_push_newsong":
                bundle.putString("toggle", param);
                break;
            case "setting_toggle_push_badge":
                bundle.putString("toggle", param);
                break;
            case "setting_toggle_push_activity":
                bundle.putString("toggle", param);
                break;
            case "setting_toggle_score":
                bundle.putString("toggle", param);
                break;
            case "setting_guide_detail":
                bundle.putString("content", param);
                break;
            case "setting_toggle_push_club":
                bundle.putString("toggle", param);
                break;
        }

        // The event is logged whether or not a case matched, so a misspelled event name still
        // reaches Firebase, only without parameters.
        analytics.logEvent(event, bundle);
    }

    /**
     * The meaning of param1 and param2 depends on the event. For example, "ugcsong_grade" stores
     * param1 as "grade" and param2 as "song_id", while "sing_option_start" stores param1 as
     * "song_id" and param2 as "highlight". Unknown names are logged with no parameters.
     */
    public static void logEventWithTwoParams(String event, String param1, String param2) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = new Bundle();
        switch (event) {
            case "ugcsong_grade":
                bundle.putString("grade", param1);
                bundle.putString("song_id", param2);
                break;
            case "sing_option_start":
                bundle.putString("song_id", param1);
                bundle.putString("highlight", param2);
                break;
            case "posting_share":
                bundle.putString("posting_id", param1);
                bundle.putString("channel", param2);
                break;
            case "posting_report":
                bundle.putString("posting_id", param1);
                bundle.putString("type", param2);
                break;
            case "posting_cmt_report":
                bundle.putString("posting_id", param1);
                bundle.putString("type", param2);
                break;
            case "contest_enter_detail_select_type":
                bundle.putString("contest_id", param1);
                bundle.putString("type", param2);
                break;
            case "sing_joinduet_section_item":
                bundle.putString("section", param1);
                bundle.putString("order", param2);
                break;
            case "sing_joinduet_section_user":
                bundle.putString("section", param1);
                bundle.putString("order", param2);
                break;
            case "search_result_song_section_item":
                bundle.putString("section", param1);
                bundle.putString("order", param2);
                break;
            case "sing_mysong_section_item":
                bundle.putString("section", param1);
                bundle.putString("order", param2);
                break;
            case "sing_accompaniment_section_item":
                bundle.putString("section", param1);
                bundle.putString("order", param2);
                break;
            case "sing_accompaniment_banner_rolling":
                bundle.putString("event", param1);
                bundle.putString("order", param2);
                break;
            case "search_result_posting_section_item":
                bundle.putString("section", param1);
                bundle.putString("order", param2);
                break;
            case "search_result_userclub_section_item":
                bundle.putString("section", param1);
                bundle.putString("order", param2);
                break;
            // "deeplink" appears both here and in logEventWithParam. Here it records "from" and
            // "type"; there it records only "type".
            case "push":
            case "deeplink":
            case "weblink":
                bundle.putString("from", param1);
                bundle.putString("type", param2);
                break;
            case "use_item_score":
                bundle.putString("item_id", param1);
                bundle.putString("period", param2);
                break;
            case "channel_user_support_complete":
                bundle.putString("value", param1);
                bundle.putString("receiver", param2);
                break;
            case "posting_myfans_close":
                bundle.putString("posting_id", param1);
                bundle.putString("contest", param2);
                break;
        }

        analytics.logEvent(event, bundle);
    }

    /**
     * Only the four listed item events get parameters, and they carry "order" as an int rather
     * than a string. Any other event name is logged empty, and its three arguments are ignored.
     */
    public static void logContestItemEvent(String event, String contest_id, int order, String posting_id) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = new Bundle();
        switch (event) {
            case "contest_detail_topsponsor_item":
            case "contest_detail_recommended_item":
            case "contest_detail_dailyranking_item":
            case "contest_detail_risingstar_item":
                bundle.putString("contest_id", contest_id);
                bundle.putInt("order", order);
                bundle.putString("posting_id", posting_id);
                break;
        }

        analytics.logEvent(event, bundle);
    }

    /**
     * Parameters are attached only for the two top-20 events, and each one gets all three values
     * under "song_id", "posting_id" and "uploader".
     */
    public static void logTop20ItemEvent(String event, String song_id, String posting_id, String uploader) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = new Bundle();
        switch (event) {
            case "sing_option_top20_list_item":
            case "sing_option_top20_item":
                bundle.putString("song_id", song_id);
                bundle.putString("posting_id", posting_id);
                bundle.putString("uploader", uploader);
                break;
        }

        analytics.logEvent(event, bundle);
    }

    /**
     * The user id is stored under "supporter" or "like" depending on the event, while
     * "posting_id", "order" and "contest" are stored the same way in both cases.
     */
    public static void logPostingMyfansEvent(String event, String posting_id, String user_id, int order, int contest) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = new Bundle();
        switch (event) {
            case "posting_myfans_supporter_user":
                bundle.putString("posting_id", posting_id);
                bundle.putString("supporter", user_id);
                bundle.putInt("order", order);
                bundle.putInt("contest", contest);
                break;
            case "posting_myfans_like_user":
                bundle.putString("posting_id", posting_id);
                bundle.putString("like", user_id);
                bundle.putInt("order", order);
                bundle.putInt("contest", contest);
                break;
        }

        analytics.logEvent(event, bundle);
    }

    /**
     * The int goes under "rank" for the two ranking events and under "order" for
     * "contest_detail_recent_item". For the three posting events, the contest_id argument is
     * stored as "posting_id" and the int as "contest".
     */
    public static void logContestEvent(String event, String contest_id, int order) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = new Bundle();
        switch (event) {
            case "contest_detail_ranking_contest_user":
            case "contest_detail_ranking_sponsor_user":
                bundle.putString("contest_id", contest_id);
                bundle.putInt("rank", order);
                break;
            case "contest_detail_recent_item":
                bundle.putString("contest_id", contest_id);
                bundle.putInt("order", order);
                break;
            case "posting_support":
            case "posting_support_purchase":
            case "posting_myfans":
                bundle.putString("posting_id", contest_id);
                bundle.putInt("contest", order);
                break;
        }

        analytics.logEvent(event, bundle);
    }

    /**
     * Forwards the name and value directly to setUserProperty on the shared instance.
     */
    public static void setUserProperty(String name, String value) {
        FirebaseAnalytics analytics = getAnalytics();
        analytics.setUserProperty(name, value);
    }

    /**
     * Logs a "screen_name" event with the new screen and the previous one, then remembers the new
     * one. For example, calling it with "home" and then "search" sends before="home" with the
     * second event.
     */
    public static void logScreenView(String screenName) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle params = new Bundle();
        params.putString("screen_view", screenName);

        // Only null is checked here, so the first call sends no "before" key, while an empty
        // previous name is still sent as an empty "before". This differs from the "undefined"
        // fallback used by the screen-aware methods.
        if (sBefore != null) {
            params.putString("before", sBefore);
        }

        analytics.logEvent("screen_name", params);
        // sBefore is updated only after the event is logged, so the "before" value above still
        // holds the previous screen. From here on, every screen-aware event reports this screen
        // until the next logScreenView call.
        sBefore = screenName;
    }
}
