/*
 * Builds Google Analytics screen-view and event hits and sends them through one shared Tracker
 * that is created on first use. Every hit is tagged the same way: user kind, gender, age band,
 * last login method and network type go into custom dimensions 1 to 5, and logged-in hits also
 * carry the user id. sendView only forwards to sendScreen, and sendEvent_SongSing forwards to
 * sendEvent. sendEvent_SongSing also reports the sing to the server through a message sender, then
 * turns the sing options into an action and a label string before sending the analytics event.
 */
package com.sm1.EverySing.lib.manager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.view.camera.CameraViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.message.JMM_User_Song_Sing;
import com.cyrerio.everysing.server.structure.SNSong;

public class Manager_Analytics {
    private static Tracker sTracker;
    /**
     * Creates the tracker lazily and stores it in sTracker, so it is built once. The sample rate
     * comes from the preference only at creation, so later changes to that preference do not reach
     * this tracker.
     */
    private static Tracker getTracker() {
        if (sTracker == null) {
            sTracker = GoogleAnalytics.getInstance(Tool_App.getContext()).newTracker("UA-XXXXXXXX-X");
            sTracker.enableAutoActivityTracking(false); // 자동 이벤트 전송 중지
            sTracker.enableExceptionReporting(true);
            sTracker.enableAdvertisingIdCollection(true);
            sTracker.setSampleRate(Manager_Pref.CZZ_Analytics_SampleRate.get());
        }
        return sTracker;
    }

    public static void sendView(String strScreen) {sendScreen(strScreen);}

    public static void sendScreen(String strScreen) {
        JMDate now = new JMDate();

        // Dimension 1 is "Guest" when not logged in; otherwise it is "VIP" or "Login", depending
        // on Manager_User.isVIP.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

        // 유저 종류
        builder.setCustomDimension(1, (Manager_Login.isLogined() == false ? "Guest" : (Manager_User.isVIP() == true ? "VIP" : "Login")));


        // Logged-in users get real profile values. Guests get custom metric 1 set to -1, "Unknown"
        // for dimensions 2 to 4, and the user id cleared with null.
        if(Manager_Login.isLogined() == true) {
            // compareTo matches only the exact strings "M" and "F". Any other value, such as "m",
            // falls through to "Unknown".
            if(Manager_User.getUser().mGender.compareTo("M") == 0) {
                builder.setCustomDimension(2, "Male");
            } else if(Manager_User.getUser().mGender.compareTo("F") == 0) {
                builder.setCustomDimension(2, "Female");
            } else {
                builder.setCustomDimension(2, "Unknown");
            }

            if(Manager_User.getUser().isBirthDayValid() == true) {
                // Uses only the difference of the two years and floors it to a decade. A
                // difference of 27 gives 27 / 10 * 10 = 20, and 75 gives 70, which the clamp below
                // lowers to 60.
                int nAge = (now.getYear() - Manager_User.getUser().mBirthDay.getYear()) / 10 * 10;
                nAge = Math.max(0, nAge);
                nAge = Math.min(60, nAge);
                builder.setCustomDimension(3, "" + nAge);
            } else {
                builder.setCustomDimension(3, "Unknown");
            }

            builder.setCustomDimension(4, Manager_Pref.CUser_LastLoginMethod.get());
            // The user's numeric UUID is sent as a decimal string in the "&uid" field.
            builder.set("&uid", Long.toString(Manager_User.getUser().mUserUUID));

        } else {
            // 모름
            builder.setCustomMetric(1, -1);
            builder.setCustomDimension(2, "Unknown");
            builder.setCustomDimension(3, "Unknown");
            builder.setCustomDimension(4, "Unknown");
            builder.set("&uid", null);
        }

        // Dimension 5 is left unset when no network is available. Any connected network other than
        // Wi-Fi is reported as "3G".
        if(Tool_App.isNetworkAvailable() == true) {
            builder.setCustomDimension(5, (Tool_App.isWifiAvailable() == true ? "Wi-Fi" : "3G"));
        }

        Tracker tracker = getTracker();

        // substring(1) drops the first character of the name, so "xMain" becomes "Main". An empty
        // string throws StringIndexOutOfBoundsException. The screen name stays set on the shared
        // tracker for later hits as well.
        tracker.setScreenName(strScreen.substring(1));
        tracker.send(builder.build());
    }

    /**
     * Fills the same dimensions as sendScreen. EventBuilder.setValue takes a primitive long, so
     * the boxed nValue must not be null.
     */
    public static void sendEvent(String strCategory, String strAction, String strLabel, Long nValue) {
        JMDate now = new JMDate();

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        // 유저 종류
        builder.setCustomDimension(1, (Manager_Login.isLogined() == false ? "Guest" : (Manager_User.isVIP() == true ? "VIP" : "Login")));


        if(Manager_Login.isLogined() == true) {
            if(Manager_User.getUser().mGender.compareTo("M") == 0) {
                builder.setCustomDimension(2, "Male");
            } else if(Manager_User.getUser().mGender.compareTo("F") == 0) {
                builder.setCustomDimension(2, "Female");
            } else {
                builder.setCustomDimension(2, "Unknown");
            }

            if(Manager_User.getUser().isBirthDayValid() == true) {
                int nAge = (now.getYear() - Manager_User.getUser().mBirthDay.getYear()) / 10 * 10;
                nAge = Math.max(0, nAge);
                nAge = Math.min(60, nAge);
                builder.setCustomDimension(3, "" + nAge);
            } else {
                builder.setCustomDimension(3, "Unknown");
            }

            builder.setCustomDimension(4, Manager_Pref.CUser_LastLoginMethod.get());
            builder.set("&uid", Long.toString(Manager_User.getUser().mUserUUID));
        } else {
            // 모름
            builder.setCustomMetric(1, -1);
            builder.setCustomDimension(2, "Unknown");
            builder.setCustomDimension(3, "Unknown");
            builder.setCustomDimension(4, "Unknown");
            builder.set("&uid", null);
        }

        if(Tool_App.isNetworkAvailable() == true) {
            builder.setCustomDimension(5, (Tool_App.isWifiAvailable() == true ? "Wi-Fi" : "3G"));
        }

        getTracker().send(builder.setCategory(strCategory).setAction(strAction).setLabel(strLabel).setValue(nValue).build());
    }

    public static void sendEvent_SongSing(SNSong song, E_RecordMode recordMode, boolean bIsHeadset, int nProgessSongType, int nRecordTimeInSec, CameraViewParent.CameraType cameraType, E_DuetType singType, E_SingUserType otherUserType) {
        // Sings shorter than 2 seconds produce neither the server message nor the analytics event.
        if(nRecordTimeInSec < 2) {
            return;
        }

        JMM_User_Song_Sing message = new JMM_User_Song_Sing();
        message.Call_SongUUID = song.mSongUUID.mUUID;
        message.Call_RecordMode = recordMode;
        message.Call_ProductSongType = nProgessSongType;
        message.Call_DurationInSec = nRecordTimeInSec;
        // After the check above, only values over 600 can reach this branch. A 700-second sing is
        // then reported as 50 seconds, both to the server and as the event value.
        if(message.Call_DurationInSec < 0 || message.Call_DurationInSec > 600) {
            message.Call_DurationInSec = 50;		// default 50초
        }
        Tool_App.createSender(message).start();

        // Solo maps to "SingSolo" and Duet to "SingDuet". Any other value, including null, maps to
        // "SingDuetJoin".
        String strAction = "";
        if(singType == E_DuetType.Solo) {
            strAction = "SingSolo";
        } else if(singType == E_DuetType.Duet) {
            strAction = "SingDuet";
        } else {
            strAction = "SingDuetJoin";
        }

        // The label has four parts joined by underscores: record mode, audio output, camera and
        // partner type. For example, Audio with a headset in a duet with a Star becomes
        // "Rec_Headset_None_Star".
        String strLabel = "";
        {
            // Any record mode other than None or Audio is labelled "Cam_".
            if(recordMode == E_RecordMode.None) {
                strLabel += "Off_";
            } else if(recordMode == E_RecordMode.Audio) {
                strLabel += "Rec_";
            } else {
                strLabel += "Cam_";
            }

            if(bIsHeadset == true) {
                strLabel += "Headset_";
            } else {
                strLabel += "Speaker_";
            }

            // The camera part is filled only for Video recordings. A null camera gives "None_",
            // and any camera other than Front gives "Back_".
            if(recordMode == E_RecordMode.Video) {
                if(cameraType == null) {
                    strLabel += "None_";
                } else if(cameraType == CameraViewParent.CameraType.Front) {
                    strLabel += "Front_";
                } else {
                    strLabel += "Back_";
                }
            } else {
                strLabel += "None_";
            }

            // Solo always ends in "None", whatever otherUserType is. For other types, an unmatched
            // or null otherUserType gives "User".
            if(singType == E_DuetType.Solo) {
                strLabel += "None";
            } else if(otherUserType == E_SingUserType.Star) {
                strLabel += "Star";
            } else if(otherUserType == E_SingUserType.FantasticDuo) {
                strLabel += "Fandu";
            } else {
                strLabel += "User";
            }
        }

        // The event value is the corrected duration from the message, not the raw
        // nRecordTimeInSec.
        sendEvent("SingOption", strAction, strLabel, (long)message.Call_DurationInSec);
    }
}
