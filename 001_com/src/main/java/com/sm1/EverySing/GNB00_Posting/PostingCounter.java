/*
 * Counts a posting view after a delay and reports it once. scheduleCountMessage posts message 1 to
 * a shared Handler with a delay taken from preferences. When that message fires, the handler sends
 * a view-count increase request for the current posting and logs a "posting_view_cms" analytics
 * event describing it. The single instance holds the posting, the contest and a sent flag; reset
 * clears them and cancels any pending message so that the next posting starts a fresh count.
 * posting must be set before the delayed message fires.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.analytics.AnalyticsEvents;
import app.core.duet.PostPrivacy;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_UserPosting_ViewCount_Increase;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class PostingCounter {
    /**
     * All access goes through one lazily created instance. The Handler is built along with it, so
     * the Handler is tied to the Looper of the thread that first calls this method.
     */
    public static PostingCounter getInstance() {
        synchronized( PostingCounter.class ) {
            if( instance == null ) {
                synchronized( PostingCounter.class ) {
                    if( instance == null ) {
                        instance = new PostingCounter();
                    }
                }
            }
            return instance;
        }
    }
    public static PostingCounter instance;

    public SNUserPosting posting = null;
    public SNContest contest = null;
    public Message message = null;
    /**
     * Prevents a second count from being sent until reset clears it.
     */
    public boolean countSent = false;

    public void reset() {
        this.posting = null;
        this.contest = null;
        this.countSent = false;
        this.message = null;
        this.handler.removeCallbacksAndMessages(null);
    }

    // Sends the view count once per posting and logs the view event.
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Clearing the queue first drops any other pending messages, so only the message being
            // handled takes effect.
            PostingCounter.this.handler.removeCallbacksAndMessages(null);

            switch (msg.what) {

                case 1:
                    if (!countSent) {
                        countSent = true;

                        // The reply is received but not used, and the analytics event below is
                        // logged without waiting for it.
                        JMM_UserPosting_ViewCount_Increase msg2 = new JMM_UserPosting_ViewCount_Increase();
                        msg2.Call_UserPostingUUID = posting.mUserPostingUUID.mUUID;
                        Tool_App.createJMMSender(msg2).setResultListener(new OnJMMResultListener() {
                            @Override
                            public void onResult(JMM socketMessage) {
                                JMM_UserPosting_ViewCount_Increase realMsg = (JMM_UserPosting_ViewCount_Increase) socketMessage;
                                onIncreaseDone();

                            }

                            public void onIncreaseDone() {
                            }
                        }).start();


                        Bundle bundle = new Bundle();

                        // type combines the record mode with the duet role: Duet maps to guest,
                        // Part to host and Solo to solo. For example, a video Part posting logs
                        // "video_host". Any other record mode or duet type adds no type.
                        if (posting.mUserRecorded.mRecordMode == E_RecordMode.Audio) {
                            if (posting.mDuetType == E_DuetType.Duet) {
                                bundle.putString("type", "audio_guest");
                            } else if (posting.mDuetType == E_DuetType.Solo) {
                                bundle.putString("type", "audio_solo");
                            } else if (posting.mDuetType == E_DuetType.Part) {
                                bundle.putString("type", "audio_host");
                            }
                        } else if (posting.mUserRecorded.mRecordMode == E_RecordMode.Video) {
                            if (posting.mDuetType == E_DuetType.Duet) {
                                bundle.putString("type", "video_guest");
                            } else if (posting.mDuetType == E_DuetType.Solo) {
                                bundle.putString("type", "video_solo");
                            } else if (posting.mDuetType == E_DuetType.Part) {
                                bundle.putString("type", "video_host");
                            }
                        }

                        // Privacy maps to public, unlisted (SHARE) or club; every other value is
                        // logged as private.
                        if (PostPrivacy.fromPrivacy(posting.mUserPosting_PrivacySetting) == PostPrivacy.PUBLIC) {
                            bundle.putString("setting", "public");
                        } else if (PostPrivacy.fromPrivacy(posting.mUserPosting_PrivacySetting) == PostPrivacy.SHARE) {
                            bundle.putString("setting", "unlisted");
                        } else if (PostPrivacy.fromPrivacy(posting.mUserPosting_PrivacySetting) == PostPrivacy.CLUB) {
                            bundle.putString("setting", "club");
                        } else {
                            bundle.putString("setting", "private");
                        }

                        bundle.putString("posting_id", String.valueOf(posting.mUserPostingUUID.mUUID));

                        // contest is 1 only when a contest is set and mIsIng is true.
                        if (contest != null && contest.mIsIng) {
                            bundle.putInt("contest", 1);
                        } else {
                            bundle.putInt("contest", 0);
                        }

                        AnalyticsEvents.logEventWithBundle("posting_view_cms", bundle);
                    }

                    break;

            }

            return false;
        }
    });

    /**
     * Each call builds a new message and replaces the stored one; a message queued earlier is not
     * cancelled here.
     */
    public final void scheduleCountMessage() {
        message = new Message();
        message.what = 1;

        // The preference value is multiplied by 1000 to give the delay in milliseconds, so a value
        // of 5 fires after 5000 ms. The message is read through the static instance.
        handler.sendMessageDelayed(instance.message, Manager_Pref.CZZ_PostingCountInterval.get() * 1000);

    }
}
