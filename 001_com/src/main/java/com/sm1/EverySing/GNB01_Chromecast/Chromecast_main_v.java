/*
 * Shows the Chromecast screen. On creation it registers itself as view and uiCallback on the
 * ChromecastManager singleton's message handler. It then adds a title bar, the inflated
 * chromecast_main_layout, a hidden ChromecastControllerView and a booked-song list. Refresh code
 * -100 rebuilds the list from the manager's JSON song list and switches from the empty-state
 * layout to the content layout. showSongPlayer and startPlayerTimer reveal the player and drive
 * its seekbar timer. on9Destroy clears only those registrations that still point at this instance,
 * and stops the timer.
 */
package com.sm1.EverySing.GNB01_Chromecast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.GNB01_Chromecast.view.listview_item.ListViewItemChromecastBookedSong;
import com.sm1.EverySing.GNB03_Sing.Sing_main_v;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.chromecast.listener.ChromecastStateListener;
import app.chromecast.listener.ChromecastEventListener;
import app.chromecast.controller.ChromecastControllerView;
import app.analytics.ChromecastManager;
import app.cast.sender.ChromecastMessageHandler;
import app.cast.sender.callback.CastSession;
import app.core.ContentStack;
import app.util.text.StringUtils;

import java.util.Timer;

import org.json.JSONException;

public class Chromecast_main_v extends MLContent_Loading implements ChromecastEventListener, ChromecastStateListener {

    public MLActivity activity = null;
    public MLContent content = null;
    /**
     * Removed from the cast player's listeners on destroy when non-null; nothing in this class
     * assigns it.
     */
    public ChromecastManager.ChromecastListener listener = null;

    public View mainLayout = null;
    public View noBookedSongsLayout = null;
    public TextView bookedSongsEmptyText = null;    //예약 곡 없음
    public CommonType1Btn1TextView bookingButton = null;
    public LinearLayout contentLayout = null;
    public ChromecastControllerView songPlayer = null;
    public MLListView bookedSongList = null;

    @Override public void on0Create() {
        super.on0Create();
        // Both registrations read the same handler field and are skipped when the manager has no
        // handler yet.
        ChromecastMessageHandler t = ChromecastManager.getInstance().messageHandler;
        if(t != null){
            t.view = this;
        }

        ChromecastMessageHandler handler = ChromecastManager.getInstance().messageHandler;
        if(handler != null){
            handler.uiCallback = this;
        }

        this.activity = getMLActivity();
        this.content = getMLContent();

        TitleBarLayout2 titleLayout = new TitleBarLayout2(activity);
        titleLayout.setTitleType(TitleBarLayout2.TITLE_TYPE.MAIN)
                .setTitleText(LSA2.Home.Main1.get())
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.CHROMECAST);
        getRoot().addView(titleLayout);

        //load view mainLayout
        mainLayout = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chromecast_main_layout, getRoot(), false);
        // Inflated with attachToRoot false and then added explicitly after the title bar.
        getRoot().addView(mainLayout);

        noBookedSongsLayout = mainLayout.findViewById(R.id.chromecast_no_booked_songs_layout);
        bookedSongsEmptyText = noBookedSongsLayout.findViewById(R.id.chromecast_no_booked_songs_layout_textview);
        bookingButton = noBookedSongsLayout.findViewById(R.id.chromecast_no_booked_songs_layout_booking_button);
        bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no booked songs, the button switches to tab index 1 with a new Sing_main_v.
                ContentStack.selectTabWithContent(1, new Sing_main_v());
            }
        });

        contentLayout = mainLayout.findViewById(R.id.chromecast_content_layout);
        songPlayer = new ChromecastControllerView(activity);
        contentLayout.addView(songPlayer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The player stays hidden until showSongPlayer runs or a refresh finds mSongData set.
        songPlayer.setVisibility(View.GONE);

        bookedSongList = new MLListView(content);
        StringUtils.addViewWithLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, contentLayout, bookedSongList.getView());
        // The list gets a ListViewItemChromecastBookedSong, the item class whose BookedSongData
        // rows refreshBookedSongs adds.
        bookedSongList.addCMListItem(new ListViewItemChromecastBookedSong());
    }

    @Override public void on9Destroy() {
        super.on9Destroy();
        ChromecastManager.getInstance().dismissDialog();
        ChromecastManager manager = ChromecastManager.getInstance();
        ChromecastMessageHandler msgHandler = manager.messageHandler;
        if (msgHandler != null) {
            // Each field is cleared only if it still refers to this instance, leaving a
            // registration made by another instance untouched.
            if (msgHandler.view == this) msgHandler.view = null;
            if (msgHandler.uiCallback == this) msgHandler.uiCallback = null;
        }
        ChromecastManager.ChromecastListener castListener = listener;
        if (castListener != null) {
            CastSession sessionHandler = manager.getCastPlayer();
            if (sessionHandler != null) {
                sessionHandler.removeCastListener(castListener);
            }
        }
        // Once songPlayer is null, startPlayerTimer and refreshBookedSongs skip the player through
        // their null checks.
        if (songPlayer != null) {
            songPlayer.cancelTimer();
            songPlayer.progressTimer = null;
            songPlayer = null;
        }
    }

    @Override public void onRefreshContents(int aRefreshCode, Object... aArgs) {
        super.onRefreshContents(aRefreshCode, aArgs);
        switch (aRefreshCode) {
            // -100 is the only refresh code handled; any other code does only the superclass work.
            case -100:
                refreshBookedSongs();
                break;
        }
    }

    public void showSongPlayer() {
        // Without song data nothing changes; otherwise the dialog is dismissed and the empty
        // layout is swapped for the content layout and the visible player.
        if (ChromecastManager.getInstance().mSongData == null)
            return;
        ChromecastManager.getInstance().dismissDialog();
        noBookedSongsLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        songPlayer.setVisibility(View.VISIBLE);
        songPlayer.setSongData(ChromecastManager.getInstance().mSongData);
    }

    public void startPlayerTimer() {
        if (songPlayer != null) {
            ImageView playButton = songPlayer.playPauseView;
            if (playButton != null) {
                playButton.setSelected(true);
            }
            // Any running timer is cancelled first so only one task updates the seekbar; the new
            // one first runs after 100 ms and then every 1000 ms.
            songPlayer.cancelTimer();
            (songPlayer.progressTimer = new Timer()).scheduleAtFixedRate(songPlayer.new SeekbarUpdateTask(), 100L, 1000L);
        }
    }

    //Refresh
    public final void refreshBookedSongs() {
        // Set to true only when the manager's song list exists and holds at least one entry.
        boolean isNetConectionOn = false;

        // Rows are cleared before the check, so an empty or null song list leaves the list with no
        // rows.
        bookedSongList.clear();

        if (ChromecastManager.getInstance().getSongList() != null && ChromecastManager.getInstance().getSongList().length() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            noBookedSongsLayout.setVisibility(View.GONE);

            // Player visibility follows mSongData: shown when the manager has current song data,
            // hidden otherwise.
            if (ChromecastManager.getInstance().mSongData != null) {
                if (songPlayer != null)
                    songPlayer.setVisibility(View.VISIBLE);
            } else {
                if (songPlayer != null)
                    songPlayer.setVisibility(View.GONE);
            }
            isNetConectionOn = true;
        }

        if(isNetConectionOn){
            // Row additions are bracketed between gettingStart and gettingEnd.
            bookedSongList.gettingStart();

            for (int i = 0; i < ChromecastManager.getInstance().getSongList().length(); i++) {

                try {
                    // An entry that is not a JSON object is logged and skipped; with three entries
                    // and the second bad, two rows are added.
                    bookedSongList.addItem(new ListViewItemChromecastBookedSong.BookedSongData(ChromecastManager.getInstance().getSongList().getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            bookedSongList.gettingEnd();
            // The player's next button is enabled only when booked songs were found, and disabled
            // otherwise.
            if (songPlayer != null)
                songPlayer.setEnableNextBtn(true);
        }else{
            if (songPlayer != null)
                songPlayer.setEnableNextBtn(false);
        }
    }
}
