/*
 * Logs which app a posting was shared to. For each extra other than "uuid", the value is read as a
 * ComponentName and its package name is matched by prefix to a channel label. A "posting_share"
 * analytics event is then logged with the posting's uuid and that label.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsEvents;

public class BroadcastPostingShare extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every extra except "uuid" is treated as a chosen component, so an intent with two such
        // extras logs two events. getExtras() must be non-null here.
        for (String key : intent.getExtras().keySet()) {
            if (!key.equals("uuid")) {
                String packageName =
                        ((ComponentName) intent.getExtras().get(key)).getPackageName();
                // A missing "uuid" extra is logged as "0".
                long uuid = intent.getLongExtra("uuid", 0);
                // Prefixes are tried in order and the first match wins; a package that matches
                // none is logged as "common".
                if (packageName.startsWith("com.kakao.talk")) {
                    AnalyticsEvents.logEventWithTwoParams("posting_share", String.valueOf(uuid), "kakaotalk");
                } else if (packageName.startsWith("com.android.mms")) {
                    AnalyticsEvents.logEventWithTwoParams("posting_share", String.valueOf(uuid), "message");
                } else if (packageName.startsWith("com.google.android.gm")) {
                    AnalyticsEvents.logEventWithTwoParams("posting_share", String.valueOf(uuid), "email");
                } else if (packageName.startsWith("com.google.android.apps.docs")) {
                    AnalyticsEvents.logEventWithTwoParams("posting_share", String.valueOf(uuid), "url");
                } else if (packageName.startsWith("com.facebook")) {
                    AnalyticsEvents.logEventWithTwoParams("posting_share", String.valueOf(uuid), "facebook");
                } else {
                    AnalyticsEvents.logEventWithTwoParams("posting_share", String.valueOf(uuid), "common");
                }
            }
        }

    }
}
