/*
 * Sends app analytics to Firebase Analytics through static helpers that share one lazily created
 * FirebaseAnalytics instance. Screen calls log a "screen_name" event with the new screen and the
 * one before it, then store the new screen in the public static sBefore. Click-style events later
 * read sBefore to tag the screen they came from, and fall back to "undefined" when it is null or
 * empty, so a screen call should come first for that tag to mean anything. The sendEvent overloads
 * map each event name to the keys its arguments are stored under. Names they don't recognise are
 * still logged, with whatever bundle that overload built.
 */
package com.sm1.EverySing.lib.manager;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sm1.EverySing.lib.Tool_App;

public class Manager_FAnalytics
{

	/**
	 * Cached tracker shared by every method here; it stays null until the first call that needs
	 * it.
	 */
	private static FirebaseAnalytics mFBAnalytics;

	/**
	 * Creates the tracker on first use from the application context that Tool_App.getContext()
	 * returns, then returns the same instance on every later call.
	 */
	private static FirebaseAnalytics _getTracker()
	{
		if (mFBAnalytics == null) {
			mFBAnalytics = FirebaseAnalytics.getInstance(Tool_App.getContext());
		}
		return mFBAnalytics;
	}

	public static void setUserId(long userId) {
		FirebaseAnalytics tracker = _getTracker();
		// Only a positive id is sent as its decimal string, so 42 becomes "42". Zero or a negative
		// id sets an empty user id instead.
		if (userId > 0){
			tracker.setUserId(String.valueOf(userId));
		}
		else {
			tracker.setUserId("");
		}
	}

	public static void setUserProperty(String key, String value){
		FirebaseAnalytics tracker = _getTracker();
		// Passes the key and value to Firebase as they are, with no checks or mapping.
		tracker.setUserProperty(key, value);
	}

	public static void sendScreen(String sScreenName)
	{
		// event
		// tag -> screen_name
		FirebaseAnalytics tracker = _getTracker();

		Bundle bundle = new Bundle();
		bundle.putString("screen_view", sScreenName);
		// On the first screen call sBefore is still null, so that event has no "before" key.
		if (sBefore != null)
			bundle.putString("before", sBefore);
		tracker.logEvent("screen_name", bundle);

		// The update comes after logging so the event just sent carries the previous screen. For
		// example, sendScreen("home") then sendScreen("search") logs screen_view=search with
		// before=home.
		sBefore = sScreenName;
	}

	/**
	 * Does the same work as sendScreen: same event name, same keys and the same update of sBefore.
	 */
	public static void sendEventScreen(String sScreenName)
	{
		// event
		// tag -> screen_name
		FirebaseAnalytics tracker = _getTracker();

		Bundle bundle = new Bundle();
		bundle.putString("screen_view", sScreenName);
		if (sBefore != null)
			bundle.putString("before", sBefore);
		tracker.logEvent("screen_name", bundle);

		sBefore = sScreenName;
	}

	public static void sendEventClickScreen(String sEventName)
	{
		// event with the last recorded screen
		FirebaseAnalytics tracker = _getTracker();

		Bundle bundle = new Bundle();

		// A null or empty sBefore both give "undefined". After sendScreen("search"),
		// sendEventClickScreen("btn") logs "btn" with screen_view=search.
		if (sBefore != null && !sBefore.isEmpty())
		{
			bundle.putString("screen_view", sBefore);
		}
		else
		{
			bundle.putString("screen_view", "undefined");
		}
		tracker.logEvent(sEventName, bundle);
	}

	/**
	 * The caller's bundle, including a null one, goes to Firebase as it is.
	 */
	public static void sendEvent(String sEventName, Bundle bundle)
	{
		// event
		// several value
		FirebaseAnalytics tracker = _getTracker();
		tracker.logEvent(sEventName, bundle);
	}

	public static void sendEventWithClickScreen(String sEventName, Bundle bundle)
	{
		// event
		// several value
		FirebaseAnalytics tracker = _getTracker();

		// Writes into the caller's bundle, so the bundle must not be null. Any "screen_view" the
		// caller already put there is overwritten with the last screen or "undefined".
		if (sBefore != null && !sBefore.isEmpty())
		{
			bundle.putString("screen_view", sBefore);
		}
		else
		{
			bundle.putString("screen_view", "undefined");
		}
		tracker.logEvent(sEventName, bundle);
	}

	public static void sendEvent(String sEventName)
	{
		// event without parameters
		FirebaseAnalytics tracker = _getTracker();
		// An empty bundle logs the event with no custom parameters.
		Bundle bundle = new Bundle();
		tracker.logEvent(sEventName, bundle);
	}


	public static void sendEvent(String eName, String value)
	{
		// event with a single parameter chosen by event name
		FirebaseAnalytics tracker = _getTracker();
		Bundle bundle = new Bundle();
		// The event name picks the single key that value is stored under. Switching on a String
		// throws NullPointerException if eName is null.
		switch (eName)
		{
			case "top_btn_setting":
			case "top_btn_store":
                // For these two events value is ignored, and click_screen holds the last recorded
                // screen, which may be null.
                bundle.putString("click_screen", sBefore);
                break;
			case "search_popular":
			case "search_recommended":
			case "search_history":
			case "search_related":
				bundle.putString("keyword", value);
				break;
			case "posting_like":
			case "posting_unlike":
			case "posting_view":
				bundle.putString("type", value);
				break;
			case "audition_apply":
			case "my_audition_detail":
			case "my_audition_enter":
            case "my_audition_enter_select":
            case "my_audition_enter_complete":
            case "my_audition_history_detail":
				bundle.putString("audition_id", value);
				break;
			case "posting_share":
                bundle.putString("channel", value);
                break;
			case "sing_theme_detail":
				bundle.putString("theme_id", value);
				break;
			case "fan_artist_add":
			case "fan_artist_delete":
				bundle.putString("artist_id", value);
				// Artist follow events also carry the screen they came from, using the same
				// "undefined" fallback as the click helpers.
				if (sBefore != null && !sBefore.isEmpty())
					bundle.putString("screen_view", sBefore);
				else
					bundle.putString("screen_view", "undefined");
				break;
			case "contest_enter_detail_preview":
			case "contest_enter_detail_thumbnail":
			case "contest_enter_detail_thumbnail_camera":
			case "contest_enter_detail_thumbnail_upload":
			case "contest_enter_detail_thumbnail_select":
			case "contest_enter_detail_apply":
			case "contest_enter_detail_purchase":
			case "contest_enter_detail_purchase_next":
			case "contest_enter_detail_purchase_cancel":
			case "contest_enter_terms_exit":
			case "contest_enter_terms_next":
			case "contest_enter_terms_parents_exit":
			case "contest_enter_terms_parents_next":
			case "contest_enter_upload_cancel":
			case "contest_enter_complete":
			case "contest_detail":
			case "contest_detail_btn_exit":
			case "contest_detail_btn_ranking_on":
			case "contest_detail_btn_enter":
			case "contest_detail_btn_enter_sing":
			case "contest_detail_btn_enter_recorded":
			case "contest_detail_btn_enter_cancel":
			case "contest_detail_recent":
			case "contest_detail_dailyranking":
			case "contest_enter_select_recorded":
			case "contest_enter_select_exit":
				bundle.putString("contest_id", value);
				break;
			case "store_score_history_setting_use":
			case "store_score_item":
			case "store_score_item_detail_preview":
				bundle.putString("item_id", value);
				break;

			case "channel_my_cover":
			case "channel_my_cover_delete":
			case "channel_my_cover_select":
			case "channel_user_block":
			case "channel_user_unblock":
			case "channel_user_support":
			case "channel_user_support_purchase":
			case "channel_user_follow":
			case "channel_user_unfollow":
				bundle.putString("user_id", value);
				break;
			case "posting_cmt":
				bundle.putString("posting_id", value);
			break;
			case "sing_option_exit":
			case "sing_option_mv":
				bundle.putString("song_id", value);
				break;
			case "sing_option_enter":
			case "search_enter":
				bundle.putString("contest", value);
				break;
			case "signup":
			case "signup_enter_sso":
				bundle.putString("signup_from", value);
				break;
			case "signin":
				bundle.putString("signin_from", value);
				break;
			case "intro_introduce_end":
				bundle.putString("from", value);
				break;
			case "setting_toggle_push_promotion":
			case "setting_toggle_push_newsong":
			case "setting_toggle_push_club":
			case "setting_toggle_push_badge":
			case "setting_toggle_push_activity":
			case "setting_toggle_score":
			case "setting_toggle_intro_guide":
				bundle.putString("toggle", value);
				break;
			case "setting_guide_detail":
				bundle.putString("content", value);
				break;
			case "setting_support_question":
			case "deeplink":
				bundle.putString("type", value);
				break;
			case "sing_accompaniment_section":
				bundle.putString("section", value);
				break;
			case "sing_mysong_section":
				bundle.putString("section", value);
				break;
			case "sing_joinduet_section":
				bundle.putString("section", value);
				break;
			case "favorite_song_add":
			case "favorite_song_delete":
				bundle.putString("song_id", value);
				// Favourite-song events record the song id together with the originating screen.
				if(sBefore != null && !sBefore.isEmpty())
				{
					bundle.putString("screen_view", sBefore);
				}
				else
				{
					bundle.putString("screen_view", "undefined");
				}
				break;
			case "channel_club_btn_member":
			case "channel_club_btn_level":
			case "channel_club_btn_ranking":
			case "channel_club_btn_leader":
			case "channel_club_apply":
				bundle.putString("club_id", value);
				break;
			case "sing_theme_banner":
				bundle.putString("theme_id", value);
				// Theme banner clicks record the theme id together with the screen they came from.
				if (sBefore != null && !sBefore.isEmpty())
					bundle.putString("screen_view", sBefore);
				else
					bundle.putString("screen_view", "undefined");
				break;
			case "sing_accompaniment_chart_custom":
				bundle.putString("setting", value);
				break;
			case "upload_open_setting":
				bundle.putString("setting", value);
				break;
			case "face_sticker_category":
			case "face_filter_category":
				bundle.putString("category", value);
				break;
			case "face_sticker_select":
			case "face_filter_select":
				bundle.putString("item", value);
				break;
			case "contact":
				bundle.putString("contact_id", value);
				break;
			case "home_banner_top":
				bundle.putString("event", value);
				break;
			case "popup_click_noshow":
				bundle.putString("popup_id", value);
				break;
		}

		// Names not matched by any case are still logged, with an empty bundle.
		tracker.logEvent(eName, bundle);
	}

	public static void sendEvent(String eName, String value, String value2)
	{
		FirebaseAnalytics tracker = _getTracker();
		Bundle bundle = new Bundle();
		// Two-string events store both values under keys chosen by name. "deeplink" and
		// "posting_share" here use different keys from the one-string overload.
		switch (eName)
		{
			case "deeplink":
			case "push":
			case "weblink":
				bundle.putString("from", value);
				bundle.putString("type", value2);
				break;

			case "sing_accompaniment_section_item":
			case "sing_mysong_section_item":
			case "sing_joinduet_section_item":
			case "sing_joinduet_section_user":
				bundle.putString("section", value);
				bundle.putString("order", value2);
				break;

			case "use_item_score":
				bundle.putString("item_id", value);
				bundle.putString("period", value2);
				break;

			case "channel_user_support_complete":
				bundle.putString("value", value);
				bundle.putString("receiver", value2);
				break;

			case "ugcsong_grade":
				bundle.putString("grade", value);
				bundle.putString("song_id", value2);
				break;

			case "sing_option_start":
				bundle.putString("song_id", value);
				bundle.putString("highlight", value2);
				break;

			case "contest_enter_detail_select_type":
				bundle.putString("contest_id", value);
				bundle.putString("type", value2);
				break;

			case "posting_myfans_close":
				bundle.putString("posting_id", value);
				bundle.putString("contest", value2);
				break;
			case "posting_cmt_report":
			case "posting_report":
				bundle.putString("posting_id", value);
				bundle.putString("type", value2);
				break;
			case "posting_share":
				bundle.putString("posting_id", value);
				bundle.putString("channel", value2);
				break;
			case "sing_accompaniment_banner_rolling":
				bundle.putString("event", value);
				bundle.putString("order", value2);
				break;
			default:
				break;
		}
		tracker.logEvent(eName, bundle);
	}

	public static void sendEvent(String eName, Long value, String value2)
	{
		FirebaseAnalytics tracker = _getTracker();
		Bundle bundle = new Bundle();
		// The Long is unboxed into a long, so value must not be null. Every event from this
		// overload carries "value", whatever its name.
		bundle.putLong("value", value);
		// Only the listed names add value2, each under its own key. Any other name sends just
		// "value".
		switch (eName)
		{
			case "purchase_item_score_coin":
			case "purchase_item_score_point":
				bundle.putString("item_id", value2);
				break;
 			case "purchase_vip_ticket_coin":
			case "purchase_vip_ticket_point":
				bundle.putString("vip_ticket", value2);
				break;
			case "upload":
				bundle.putString("type", value2);
				break;
			default:
				// none
				break;
		}
		tracker.logEvent(eName, bundle);
	}

	public static void sendEvent(String eName, Long value, String value2, String value3)
	{
		FirebaseAnalytics tracker = _getTracker();
		Bundle bundle = new Bundle();
		// The bundle holds one long under "value", and value must not be null because it is
		// unboxed.
		bundle.putLong("value", value);
		tracker.logEvent(eName, bundle);
	}

	public static void sendEvent(String eName, Long value, String value2, int value3)
	{
		FirebaseAnalytics tracker = _getTracker();
		Bundle bundle = new Bundle();
		// As with the other Long overloads, value is unboxed into "value", so it must not be null.
		bundle.putLong("value", value);
		tracker.logEvent(eName, bundle);
	}

	public static void sendEvent(String eName, int value)
	{
		FirebaseAnalytics tracker = _getTracker();
		Bundle bundle = new Bundle();
		// Only "upload_bg_complete" stores the int, under "value". Every other name is logged with
		// an empty bundle.
		switch (eName){
			case "upload_bg_complete":
				bundle.putInt("value", value);
				break;
			default:
				break;
		}
		tracker.logEvent(eName, bundle);
	}

	public static void sendEvent(String eName, String value1, int value2)
	{
		FirebaseAnalytics tracker = _getTracker();
		Bundle bundle = new Bundle();
		switch (eName){
			case "posting_support":
			case "posting_support_purchase":
			case "posting_myfans":
				bundle.putString("posting_id", value1);
				// The "contest" parameter is stored as an int here, while the two-string overload
				// stores "contest" as a string.
				bundle.putInt("contest", value2);
				break;
			case "contest_detail_recent_item":
				bundle.putString("contest_id", value1);
				bundle.putInt("order", value2);
				break;
			case "contest_detail_ranking_contest_user":
			case "contest_detail_ranking_sponsor_user":
				bundle.putString("contest_id", value1);
				bundle.putInt("rank", value2);
				break;
			default:
				// none
				break;
		}
		tracker.logEvent(eName, bundle);
	}

	public static void sendEvent(String eName, String value1, int value2, String value3)
	{
		FirebaseAnalytics tracker = _getTracker();
		Bundle bundle = new Bundle();
		// The listed contest item events record the contest id, the item's position and its
		// posting id. Other names log an empty bundle.
		switch (eName){
			case "contest_detail_dailyranking_item":
			case "contest_detail_recommended_item":
			case "contest_detail_risingstar_item":
			case "contest_detail_topsponsor_item":
				bundle.putString("contest_id", value1);
				bundle.putInt("order", value2);
				bundle.putString("posting_id", value3);
				break;
			default:
				// none
				break;
		}
		tracker.logEvent(eName, bundle);
	}

	public static void sendEvent(String eName, String value1, String value2, int value3, int value4)
	{
		FirebaseAnalytics tracker = _getTracker();
		Bundle bundle = new Bundle();
		// Supporter and like events differ only in the key that value2 is stored under,
		// "supporter" or "like". Both also record position and contest as ints.
		switch (eName){
			case "posting_myfans_supporter_user":
				bundle.putString("posting_id", value1);
				bundle.putString("supporter", value2);
				bundle.putInt("order", value3);
				bundle.putInt("contest", value4);
				break;
			case "posting_myfans_like_user":
				bundle.putString("posting_id", value1);
				bundle.putString("like", value2);
				bundle.putInt("order", value3);
				bundle.putInt("contest", value4);
				break;
			default:
				// none
				break;
		}
		tracker.logEvent(eName, bundle);
	}


	// 이전 스크린 기록 변수
	public static String sBefore;

}
