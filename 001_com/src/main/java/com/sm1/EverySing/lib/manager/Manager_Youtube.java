/*
 * Opens Activity_YouTube with the video ID under the "VideoID" extra, and does nothing when the
 * context is null.
 */
package com.sm1.EverySing.lib.manager;

import android.content.Context;
import android.content.Intent;

import com.sm1.EverySing.lib.Activity_YouTube;

public class Manager_Youtube {

    public static void openYouTube(Context context, String videoID) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, Activity_YouTube.class);
        intent.putExtra("VideoID", videoID);
        context.startActivity(intent);
    }
}
