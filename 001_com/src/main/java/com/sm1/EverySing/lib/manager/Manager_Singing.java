/*
 * Starts singing a song, in one of two ways depending on whether cast mode is on. The song and
 * posting passed in are first stored in static fields, which the later login callback reads back.
 * In cast mode no dialog opens: a posting only gets a notice, and a plain song is sent to the
 * receiver as a "reserve" JSON message, with a toast for the outcome. Otherwise a "view_song"
 * analytics event is logged and the sing-option dialog opens. A logged-out user is first offered
 * login, and the dialog opens after the login activity returns OK. singOptionDialog holds the open
 * dialog and is cleared when it is dismissed.
 */
package com.sm1.EverySing.lib.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import com.sm1.EverySing.lib.Tool_App;
import app.analytics.AnalyticsEvents;
import app.analytics.ChromecastManager;
import app.cast.sender.CastSongSender;

import org.json.JSONObject;

public class Manager_Singing
{
    /**
     * Last song passed to openSingOption; each call overwrites it, and the post-login callback
     * reads it rather than the argument.
     */
    public static SNSong song;
    public static SNUserPosting userPosting;
    public static SingOptionMain singOptionDialog;
    public static boolean reserveAfterLogin;
    public static boolean isReserving;
    /** Ask before leaving the recording screen. */
    public static boolean confirmOnExit = true;

    /**
     * Returns null in cast mode. Otherwise it returns the new dialog when logged in, or null when
     * a login offer is shown because the field was cleared first. When where or song is null it
     * returns whatever singOptionDialog already held.
     */
    public static SingOptionMain openSingOption(final MLContent where, SNSong song, SNUserPosting userPosting)
    {
        Manager_Singing.song = song;
        Manager_Singing.userPosting = userPosting;
        // This branch is taken even when where is null; only the posting notice below needs it.
        if (ChromecastManager.getInstance().isChromecastModeOn() == true)
        {
            // Postings are never reserved on the receiver; a one-button notice is shown instead.
            if (Manager_Singing.userPosting != null)
            {
                DialogBasic dialog = new DialogBasic(where);
                dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
                dialog.setContentHtml(LSA2.Chromecast.Sing3.get());
                dialog.setOnSubmitListener(new OnDialogResultListener()
                {
                    @Override
                    public void onDialogResult(Dialog__Progenitor dialog)
                    {
                    	((DialogBasic) dialog).dismiss();
                    }
                });

                dialog.show();
            }
            else
            {
                ChromecastManager manager = ChromecastManager.getInstance();
                SNSong reserveSong = Manager_Singing.song;
                // User uploads are refused with a toast and nothing is sent.
                if (reserveSong.mIsUserUpload)
                {
                    JMProject_AndroidApp.toast(LSA2.Contest.Posting17.get());
                }
                else
                {
                    // With no sender there is no message and no toast, so the call ends silently.
                    CastSongSender sender = manager.castSongSender;
                    if (sender != null)
                    {
                        try
                        {
                            // Trace: a null host enters this block and then fails the check below,
                            // giving the CannotReserve toast. A host whose challenge mode is not
                            // off skips the whole block with no feedback.
                            if (sender.host == null || sender.host.mChallengeMode == ChromecastManager.ChallengeMode.off)
                            {
                                if (sender.host != null && !sender.host.isReconnecting)
                                {
                                    // The message is the sender's user-info JSON plus the reserve
                                    // fields. The key is always fixed at "Original" with variation
                                    // "0", so no key choice is passed from here.
                                    JSONObject message = sender.toUserInfoJson();
                                    message.put("type", "reserve");
                                    message.put("mSongKeyInfo", "Original");
                                    message.put("mSongKeyVariation", "0");
                                    message.put("mSong", reserveSong.toJSON());
                                    sender.sendMessage(message.toString());
                                    // With an empty queue and no current song an event is posted
                                    // instead of the "booked" toast; the reserve message above is
                                    // sent in both cases.
                                    if (sender.host.getSongList() != null && sender.host.getSongList().length() == 0 && sender.host.mSongData == null)
                                    {
                                        Tool_App.postRefreshContents(0, null);
                                    }
                                    else
                                    {
                                        JMProject_AndroidApp.toast(reserveSong.mSongName + " "
                                                + LSA.ChromeCast.ThisSongBooked.get());
                                    }
                                }
                                else
                                {
                                    // Reached when the host is null or still reconnecting.
                                    JMProject_AndroidApp.toast(LSA.ChromeCast.CannotReserve.get());
                                }
                            }
                        }
                        catch (Throwable e)
                        {
                            // Any failure while building or sending the message is logged and
                            // the user is told the song could not be reserved.
                            JMLog.ex(e);
                            JMProject_AndroidApp.toast(LSA.ChromeCast.CannotReserve.get());
                        }
                    }
                }
            }
            // Cast mode never touches singOptionDialog; it returns null so callers get no dialog.
            return null;
        }
        else if (where != null && Manager_Singing.song != null)
        {
            if (singOptionDialog != null)
            {
                singOptionDialog = null;
            }

            // Song, artist and collection UUIDs are each dereferenced here, so the song must carry
            // an artist and a collection. ugc is "1" for user uploads and "0" otherwise.
            Bundle params = new Bundle();
            params.putString("song_id", String.valueOf(Manager_Singing.song.mSongUUID.mUUID));
            params.putString("artist_id", String.valueOf(Manager_Singing.song.mArtist.mArtistUUID.mUUID));
            params.putString("album_id", String.valueOf(Manager_Singing.song.mCollection.mCollectionUUID.mUUID));
            params.putString("ugc", Manager_Singing.song.mIsUserUpload ? "1" : "0");
            AnalyticsEvents.logEventWithBundle("view_song", params);

            if (Manager_Login.isLoggedIn() == true)
            {
                singOptionDialog = new SingOptionMain(where, Manager_Singing.song, Manager_Singing.userPosting);
                // Clearing the field on dismiss lets the next call see that no dialog is open.
                singOptionDialog.setOnDismissListener(new OnDialogResultListener()
                {
                    @Override
                    public void onDialogResult(Dialog__Progenitor dialog)
                    {
                        singOptionDialog = null;
                    }
                });
                singOptionDialog.show();
            }
            else
            {
                final DialogBasic dialog = new DialogBasic(where);
                // Outside taps cannot close the offer; only its single submit button acts.
                dialog.getDialog().setCanceledOnTouchOutside(false);
                dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
                dialog.setContentType(DialogBasic.ContentType.TEXT);
                dialog.titleView.setText(LSA.Settings.Login.get());
                dialog.setContentHtml(where.getMLActivity().getResources().getString(R.string.login_offer_info_text));
                dialog.setOnSubmitListener(new OnDialogResultListener()
                {
                    @Override
                    public void onDialogResult(Dialog__Progenitor dialog)
                    {
                        startLogin();
                    }

                    public void startLogin()
                    {
                        // The offer is dismissed before the login activity starts, so it does not
                        // remain behind it.
                        dialog.dismiss();
                        where.addOnActivityResultListener(new PreferenceManager.OnActivityResultListener()
                        {
                            @Override
                            public boolean onActivityResult(int requestCode, int resultCode, Intent intent)
                            {
                                where.removeOnActivityResultListener(this);
                                if (resultCode == Activity.RESULT_OK)
                                {
                                    switch (requestCode)
                                    {
                                        // 100 matches the request code passed to
                                        // startActivityForResult below; other codes and non-OK
                                        // results leave the dialog closed.
                                        case 100:
                                        {
                                            // Reads the static song and posting, which a later
                                            // openSingOption call may have replaced by the time
                                            // login returns.
                                            singOptionDialog = new SingOptionMain(where, Manager_Singing.song, Manager_Singing.userPosting);
                                            singOptionDialog.setOnDismissListener(new OnDialogResultListener()
                                            {
                                                @Override
                                                public void onDialogResult(Dialog__Progenitor dialog)
                                                {
                                                    singOptionDialog = null;
                                                }
                                            });
                                            singOptionDialog.show();
                                        }
                                        break;
                                    }
                                }

                                // Returning false reports the result as not consumed.
                                return false;
                            }
                        });

                        where.startActivityForResult(new LoginMain(false), 100);
                    }
                });
                dialog.show();
            }

        }

        return singOptionDialog;
    }
}
