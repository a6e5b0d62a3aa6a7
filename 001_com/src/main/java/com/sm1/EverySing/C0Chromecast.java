/*
 * Drives the phone-side remote screen for a Cast session. It shows either a waiting panel or a
 * now-playing panel with progress, key, skip and stop controls, followed by a list holding the
 * game-mode row and either the reserved songs or a challenge placeholder. State arrives on two
 * paths: the cast manager's consumer callbacks call updateMetadata, which reads song, owner and
 * key data from the remote media metadata and switches panels by player state, and custom JSON
 * messages routed into onMessageReceived update the wait flag, skip intervals, reserved list and
 * game modes held in Manager_ChromeCast. A one-second Timer posts onto a Handler to poll position
 * and duration into updateSeekbar, which feeds the progress view and SL_Mid. When the media's user
 * UUID matches the logged-in user the drag-to-seek bar, key setting and skipping are live;
 * otherwise the progress bar is hidden and the key and skip buttons are greyed and answer with a
 * toast.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Activity_LockScreen;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.EverySingCastManager;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast.ChallengeMode;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast.EverySingCastConsumerImpl;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast.LyricsHiddenMode;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Basic.MLDialog_Basic_Style;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.dialog.specific.DialogS_ChromeCast_ChallengeMode;
import com.sm1.EverySing.ui.dialog.specific.DialogS_ChromeCast_KeySetting;
import com.sm1.EverySing.ui.dialog.specific.DialogS_ChromeCast_Loading;
import com.sm1.EverySing.ui.dialog.specific.DialogS_ChromeCast_LyricsHiddenMode;
import com.sm1.EverySing.ui.dialog.specific.DialogS_VIPGuide_NonVIP;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundRect_AD_Image;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundedRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Blank;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong.SNSong_Expandable;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.message.JMM_Ad_Get;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen content driven by the MLContent lifecycle from on0Create to on9Destroy. The nested
 * layouts are built once in on0Create and are afterwards only shown, hidden, repositioned or
 * refilled. The fields below carry the state shared between cast callbacks, the poll timer and
 * touch handlers; timer ticks are posted through mHandler rather than touching views from the
 * Timer thread.
 */
public class C0Chromecast extends MLContent_Default {

    /**
     * The three stacked panels: SL_Default is shown while waiting, SL_Top and SL_Mid while a song
     * is loaded; displayWait and displayController switch between the two sets.
     */
    private SL_Default mSL_Default = null;
    private SL_Top mSL_Top = null;
    private SL_Mid mSL_Mid = null;

    /**
     * Polling timer for the playback position; replaced by restartTrickplayTimer and cancelled and
     * cleared in on9Destroy.
     */
    private Timer mSeekbarTimer;

    /**
     * Last reservedSongs array from a reservedList message; null until the first one arrives, in
     * which case refresh adds no song rows after the game-mode row.
     */
    private JSONArray mJsonArray;
    private MLPullListView mListView = null;
    /**
     * Image inside the frame that the list uses as its empty view.
     */
    private MLImageView mIV_ListEmptyView;

    /**
     * Position and duration in milliseconds from the latest poll, -1 until the first
     * updateSeekbar. The progress view reads mDurationTime directly through its C0Chromecast
     * reference, and the IDLE branch of updateMetadata only reports analytics once mCurrentTime
     * has moved past -1.
     */
    private double mCurrentTime = -1;
    private double mDurationTime = -1;

    private CMTitleBar mTitleBar;
    private MLLinearLayout mLL_Root;

    /**
     * Static so the static nested classes can reach them: sSong is the song decoded from the last
     * metadata and is handed to the key-setting dialog, and mUserUUID is the owner of the casting
     * media, compared with the logged-in user to decide which controls are active. Both keep their
     * values across instances of this screen.
     */
    private static SNSong sSong = null;
    private static long mUserUUID;

    /**
     * True while the title shows the casting-to text; lets updateMetadata set that title once per
     * casting period and displayWait restore the ready-to-cast title once.
     */
    private boolean mIsSelectedDeviceName = false;
    /**
     * Loading dialog for the user's own requested song; cleared on dismiss, on PLAYING and in
     * displayWait so a later displayLoading builds a new one.
     */
    private DialogS_ChromeCast_Loading mLoading_Dialog;

    /**
     * Created by a field initializer, so it is bound to the looper of the thread that constructs
     * this content; UpdateSeekbarTask posts every tick through it.
     */
    private final Handler mHandler = new Handler();

    /**
     * Cast consumer registered in on0Create; kept in a field so on9Destroy removes the very same
     * instance.
     */
    private EverySingCastConsumerImpl castConsumerImpl;

    /**
     * Prefixes each message with the class tag before handing it to JMLog.d.
     */
    static void log(String pLog) {
        JMLog.d("C0Chromecast] " + pLog);
    }

    /**
     * Builds the view tree top to bottom (title bar, white column with the three panels, then the
     * pull list weighted to fill the rest), registers the cast consumer, starts polling and fills
     * the list. The views must exist before updateMetadata and restartTrickplayTimer run, because
     * both write into mSL_Top and mSL_Mid.
     */
    @Override
    public void on0Create() {
        super.on0Create();

        {
            mTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Pink);
            {
                mTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_controller_n, R.drawable.zt_top_btn_title_controller_n));

                // Starts with the ready-to-cast title for the selected device; updateMetadata
                // replaces it with the casting-to title once media is known.
                mTitleBar.setTitle(LSA.ChromeCast.ReadyToCast_IdleState.get(Manager_ChromeCast.getInstance().getSelectedDeviceFriendlyName()));
                mTitleBar.setTitleMarquee();
                mTitleBar.setTextSize(16);

                mTitleBar.addRHSView_Search();

                // The media route button is only added where Tool_App reports Cast support.
                if (Tool_App.isAbleToChromecast())
                    mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
            }
            getRoot().addView(mTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        getRoot().setBackgroundColor(Clrs.Background.getARGB());


        mLL_Root = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
        {
            mLL_Root.getView().setBackgroundColor(Color.WHITE);
            mLL_Root.getView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        }
        getRoot().addView(mLL_Root.getView());

        // Panels are added in this order under mLL_Root; SL_Top and SL_Mid set themselves GONE in
        // their constructors, so only the waiting panel shows until updateMetadata calls
        // displayController.
        mSL_Default = new SL_Default(getMLContent());
        mLL_Root.addView(mSL_Default.getView(), MLLinearLayout_LayoutType.HorMatch);

        mSL_Top = new SL_Top(getMLContent());
        mLL_Root.addView(mSL_Top.getView(), MLLinearLayout_LayoutType.HorMatch);

        mSL_Mid = new SL_Mid(getMLContent());
        mLL_Root.addView(mSL_Mid.getView(), MLLinearLayout_LayoutType.HorMatch);


        mListView = new MLPullListView(getMLContent());
        {
            mListView.getView().getRefreshableView().setFadingEdgeLength(Tool_App.getPixelFromDP(30));
            mListView.getView().getRefreshableView().setVerticalFadingEdgeEnabled(true);
            mListView.getView().getRefreshableView().setHorizontalFadingEdgeEnabled(false);

            mListView.getView().setPadding(Tool_App.dp(9.5f), Tool_App.dp(0), Tool_App.dp(9.5f), Tool_App.dp(0));

            // Registers the row types that refresh later fills with VIP, blank, expandable-song
            // and challenge-list data; each row type declares its data class through getDataClass.
            mListView.addCMListItem(new CMListItem_VIP());
            mListView.addCMListItem(new CMListItem_Blank());
            mListView.addCMListItem(new CMListItem_ExpandableSong(
                    CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Chromecast_Home,
                    C0Chromecast.class.getSimpleName()));
            mListView.addCMListItem(new CMListItem_ChallengeModeList());

			mListView.setFastScrollEnabled(false);

            // The empty view is a frame holding the placeholder image with a 40-unit margin on
            // every side, centred.
            MLFrameLayout lFL_Empty = new MLFrameLayout(getMLContent());
            mIV_ListEmptyView = new MLImageView(getMLContent());
            {
                mIV_ListEmptyView.setImageDrawable(new RD_Resource(R.drawable.zl_list_no_contents_bg).setScaleType(ImageView.ScaleType.CENTER_INSIDE));
            }
            lFL_Empty.addView(mIV_ListEmptyView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER, 40, 40, 40, 40);
            mListView.setEmptyView(lFL_Empty.getView());
        }
        // Weight 1 lets the list take whatever height the title bar and panels leave.
        getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mListView.getView().setBackgroundColor(Clrs.Background_Header.getARGB());


        // Anything thrown here is logged. A failure in getInstance leaves no consumer registered,
        // while the usual failure, updateMetadata's IllegalStateException when no media is loaded
        // yet, happens after registration and simply leaves the waiting panel showing.
        try {
            EverySingCastManager mEverySingCastManger = EverySingCastManager.getInstance();
            mEverySingCastManger.getPlaybackStatus();

            // Status and metadata updates both rebuild the whole controller through
            // updateMetadata; each catches its own Throwable so a missing media item stays inside
            // the callback.
            castConsumerImpl = new EverySingCastConsumerImpl() {

                @Override
                public void onRemoteMediaPlayerStatusUpdated() {
                    log("onRemoteMediaPlayerStatusUpdated");
                    try {
                        updateMetadata();
                    } catch (Throwable e) {
                        JMLog.ex(e);
                    }
                }

                @Override
                public void onRemoteMediaPlayerMetadataUpdated() {
                    log("onRemoteMediaPlayerMetadataUpdated");
                    try {
                        updateMetadata();
                    } catch (Throwable e) {
                        JMLog.ex(e);
                    }
                }

                @Override
                public void onDataMessageReceived(String message) {
                    super.onDataMessageReceived(message);
                    // Data messages are forwarded with no device and the app namespace string;
                    // onMessageReceived ignores both arguments and only parses the message body.
                    C0Chromecast.this.onMessageReceived(null, "urn:x-cast:com.cyrerio.everysing.cast", message);
                }
            };

            // Registered before the first updateMetadata, so later status changes reach this
            // screen even if that first call throws.
            mEverySingCastManger.addVideoCastConsumer(castConsumerImpl);
            updateMetadata();
        } catch (Throwable e) {
            JMLog.ex(e);
        }

        // Polling starts whether or not media was found; ticks before any media exists still reach
        // updateSeekbar.
        restartTrickplayTimer();

        log("on0Create " + Integer.toHexString(this.hashCode()));
        refresh();
    }


	/**
	 * Each start asks the receiver for the reserved list; the reply comes back as a reservedList
	 * message and refills the list in onMessageReceived.
	 */
	@Override
	public void on2Start() {
		super.on2Start();
        log("on2Start " + Integer.toHexString(this.hashCode()));

        // The request is a JSON array naming the info types wanted; here only reservedList.
        JSONArray lJsonArray = new JSONArray();
        lJsonArray.put("reservedList");
        Manager_ChromeCast.getInstance().requestSongInfo(lJsonArray);

	}

    /**
     * The IGAW session and the page view are tied to resume; on7Pause checks the same
     * CZZ_IGAWork_Enable preference, so start and end stay paired as long as the preference does
     * not change in between.
     */
    @Override
    public void on3Resume() {
        super.on3Resume();

        if (Manager_Pref.CZZ_IGAWork_Enable.get())
            IgawCommon.startSession(Tool_App.getContext());

        {
            log("on3Resume " + Integer.toHexString(this.hashCode()));

            // Reports the casting screen view on every resume, not only on the first one.
            Manager_Analytics.sendView("/chromecast/casting");
        }
    }

    @Override
    public void on7Pause() {
        super.on7Pause();

        if (Manager_Pref.CZZ_IGAWork_Enable.get())
            IgawCommon.endSession();

        log("on7Pause " + Integer.toHexString(this.hashCode()));
    }

	@Override
	public void on8Stop() {
		super.on8Stop();
        log("on8Stop " + Integer.toHexString(this.hashCode()));
	}

    /**
     * Releases what on0Create acquired: the polling timer and the cast consumer. Without removing
     * the consumer the cast manager would keep calling back into the views of this destroyed
     * screen.
     */
    @Override
    public void on9Destroy() {
        super.on9Destroy();
        log("on9Destroy " + Integer.toHexString(this.hashCode()));
        // Cancelled and cleared so no further tick posts work for this screen.
        if (mSeekbarTimer != null) {
            mSeekbarTimer.cancel();
            mSeekbarTimer = null;
        }

        try {
            EverySingCastManager.getInstance().removeVideoCastConsumer(castConsumerImpl);
        } catch (Throwable e) {
            JMLog.ex(e);
        }
    }

    /**
     * Cancels the timer but keeps the reference; restartTrickplayTimer replaces it, since a
     * cancelled java.util.Timer cannot be scheduled again.
     */
    private void stopTrickplayTimer() {
        log("stopTrickplayTimer");
        if (mSeekbarTimer != null)
            mSeekbarTimer.cancel();
    }

    /**
     * Cancels any running timer first so only one polling timer exists, then schedules
     * UpdateSeekbarTask after 100 ms and every 1000 ms after that. Fixed-rate scheduling may run
     * late ticks back to back, which only means extra reads of the current position.
     */
    private void restartTrickplayTimer() {
        log("restartTrickplayTimer");
        stopTrickplayTimer();
        mSeekbarTimer = new Timer();
        mSeekbarTimer.scheduleAtFixedRate(new UpdateSeekbarTask(), 100, 1000);
    }

    /**
     * Called by each poll tick with position and duration. It stores both in the outer fields,
     * which updateProgress reads for the duration, then moves the current progress bar only while
     * the player is PLAYING or PAUSED and the user is not dragging it, so a drag in progress is
     * not overwritten by the next tick. The same position is then pushed into SL_Mid for the key
     * dialog and the skip button.
     */
    private void updateSeekbar(int position, int duration) {
        EverySingCastManager mEverySingCastManger = null;
        try {
            mEverySingCastManger = EverySingCastManager.getInstance();
        } catch (Throwable e) {
            JMLog.ex(e);
        }
        int lState = mEverySingCastManger.getPlaybackStatus();

        // Stored before updateProgress runs, because updateProgress takes its duration from
        // mDurationTime rather than from a parameter.
        mCurrentTime = position;
        mDurationTime = duration;

        // mProgressView_Cur is null until the first updateMetadata, which this guard covers.
        if (mSL_Top != null && mSL_Top.mProgressView_Cur != null
                && !mSL_Top.mProgressView_Cur.isTouching()) {
            if (lState == MediaStatus.PLAYER_STATE_PLAYING
                    || lState == MediaStatus.PLAYER_STATE_PAUSED)
                mSL_Top.mProgressView_Cur.updateProgress((int) mCurrentTime);
        }

        // SL_Mid keeps its own copy only in PLAYING or PAUSED (see setCurrentTime), then
        // re-evaluates which skip interval, if any, contains it.
        mSL_Mid.setCurrentTime((int) mCurrentTime);
        mSL_Mid.update_SkipBTN();
    }

    /**
     * Shows the now-playing panels and hides the waiting panel; the inverse of displayWait.
     */
    private void displayController() {
        log("displayController");

        mSL_Default.getView().setVisibility(View.GONE);
        mSL_Top.getView().setVisibility(View.VISIBLE);
        mSL_Mid.getView().setVisibility(View.VISIBLE);

    }

    /**
     * Returns to the waiting state: drops any loading dialog, restores the ready-to-cast title
     * only if updateMetadata had replaced it, and shows SL_Default in place of SL_Top and SL_Mid.
     */
    private void displayWait() {
        log("displayWait");

        if(mLoading_Dialog != null){
            mLoading_Dialog.dismiss();
            mLoading_Dialog = null;
        }

        // Resetting the flag lets the next updateMetadata switch the title back to casting-to.
        if (mIsSelectedDeviceName) {
            mTitleBar.setTitle(LSA.ChromeCast.ReadyToCast_IdleState.get(
                    Manager_ChromeCast.getInstance().getSelectedDeviceFriendlyName()));
            mIsSelectedDeviceName = false;
        }

        mSL_Default.getView().setVisibility(View.VISIBLE);
        mSL_Top.getView().setVisibility(View.GONE);
        mSL_Mid.getView().setVisibility(View.GONE);
    }

    /**
     * Reuses a dialog that is still open; otherwise builds one for the given song. The song
     * arguments only take effect when the dialog is first built, so a second call while it is open
     * shows the original song.
     */
    private void displayLoading(boolean pIsSongInfo, SNSong pSong) {
        if (mLoading_Dialog == null) {
            // The dismiss listener clears the field, so the next call creates a fresh dialog
            // instead of showing a dismissed one.
            mLoading_Dialog = new DialogS_ChromeCast_Loading(getMLContent(), pIsSongInfo, pSong);

            mLoading_Dialog.setOnDismissListener(new OnDialogResultListener<Dialog__Parent_Blank>() {
                @Override
                public void onDialogResult(Dialog__Parent_Blank pDialog) {
                    mLoading_Dialog = null;
                }
            });
        }

        if (mLoading_Dialog != null)
            mLoading_Dialog.show();
    }


    /**
     * Rebuilds the whole controller from the remote media and throws when there is no media
     * information; every caller catches that. Order matters: the song and owner UUID are decoded
     * into the static fields first, because setKeyControlButton, setSkipButton and setKeyControl
     * compare C0Chromecast.mUserUUID with the logged-in user. The owner or non-owner layout is
     * then chosen, and only after that does the player state decide timers, the play/pause icon
     * and whether to fall back to the waiting panel.
     */
    private void updateMetadata() throws Throwable {
        log("updateMetadata");

        final MediaInfo info = EverySingCastManager.getInstance().getRemoteMediaInformation();
        if (info == null) {
            throw new IllegalStateException("RemoteMediaInformation is null");
        }
        // Metadata keys read here: mSong (song JSON), mUserUUID (decimal string), mSongKeyInfo and
        // mSongKeyVariation.
        final MediaMetadata mm = info.getMetadata();

        sSong = new SNSong();
        sSong.fromJSON(mm.getString("mSong"));
        // Long.parseLong throws NumberFormatException on a missing or non-numeric value, which
        // aborts the rest of the update before the manager or any view is changed; sSong has
        // already been replaced at that point.
        mUserUUID = Long.parseLong(mm.getString("mUserUUID"));
        String lKeyGender = mm.getString("mSongKeyInfo");
        int lSongKeyVariation = mm.getInt("mSongKeyVariation");

        // Hands the decoded song to the manager before any view work.
        Manager_ChromeCast.getInstance().setSongInfo(sSong);

        // Countries flagged NoJacket hide the cover art, and the text below starts at x 80 instead
        // of 310 to use the freed space.
        if(Tool_App.isCountry_NoJacket()){
            ((ImageView)mSL_Top.mIV_Jacket.getView()).setVisibility(View.GONE);
        }else {
            ((ImageView)mSL_Top.mIV_Jacket.getView()).setVisibility(View.VISIBLE);
        }

        // Switched only once per casting period; displayWait resets the flag.
        if (!mIsSelectedDeviceName) {
            mTitleBar.setTitle(LSA.ChromeCast.CastingTo.get(Manager_ChromeCast.getInstance().getSelectedDeviceFriendlyName()));
            mIsSelectedDeviceName = true;
        }

        displayController();

        ((TextView)mSL_Top.mTV_SongName.getView()).setVisibility(View.VISIBLE);
        ((TextView)mSL_Top.mTV_Artist.getView()).setVisibility(View.VISIBLE);

        // Re-applied on each update because the owner may change between songs; both read the
        // static mUserUUID set just above.
        mSL_Mid.setKeyControlButton();
        mSL_Mid.setSkipButton();

        // Owner branch: the interactive progress view becomes current, the profile image is hidden
        // and the title and artist widen to 580 units (810 without jacket) at y 27 and 100.
        // Non-owner branch: both progress views are hidden, the owner's profile image is shown at
        // x 790, and the text narrows to 480 units (710) and moves down to y 79 and 152 beside it.
        if (mUserUUID == Manager_Login.getUserUUID()) {
           ((ScalableLayout)mSL_Top.mProgressView_My.getView()).setVisibility(View.VISIBLE);
            ((ScalableLayout)mSL_Top.mProgressView_Other.getView()).setVisibility(View.GONE);
            mSL_Top.mProgressView_Cur = mSL_Top.mProgressView_My;

            mSL_Top.mIV_Profile.setVisibility(View.GONE);
            if(Tool_App.isCountry_NoJacket()){
                mSL_Top.moveChildView(mSL_Top.mTV_SongName.getView(), 80.0f, 27.0f, 810.0f, 100.0f);
                mSL_Top.moveChildView(mSL_Top.mTV_Artist.getView(), 80.0f, 100.0f, 810.0f, 70.0f);
            }else{
                mSL_Top.moveChildView(mSL_Top.mTV_SongName.getView(), 310.0f, 27.0f, 580.0f, 100.0f);
                mSL_Top.moveChildView(mSL_Top.mTV_Artist.getView(), 310.0f, 100.0f, 580.0f, 70.0f);
            }
            mSL_Mid.getView().setVisibility(View.VISIBLE);

        } else {
            ((ScalableLayout)mSL_Top.mProgressView_My.getView()).setVisibility(View.GONE);
            ((ScalableLayout)mSL_Top.mProgressView_Other.getView()).setVisibility(View.GONE);
            // Still assigned so updateSeekbar and the state switch below have a non-null target,
            // even though this view stays hidden.
            mSL_Top.mProgressView_Cur = mSL_Top.mProgressView_Other;

            SNUser lUser = new SNUser();
            lUser.mUserUUID = mUserUUID;
            // A temporary SNUser carrying only the owner UUID is enough to load the profile image,
            // drawn with a white stroke circle.
            mSL_Top.mIV_Profile.setImageDrawable(new RD_S3_Direct(lUser)
                    .addOption(new RDOption_StrokeCircle(
                            Color.WHITE
                            , 0.04f))
            );
            mSL_Top.mIV_Profile.setVisibility(View.VISIBLE);

            if(Tool_App.isCountry_NoJacket()){
                mSL_Top.moveChildView(mSL_Top.mTV_SongName.getView(), 80.0f, 79.0f, 710.0f, 100.0f);
                mSL_Top.moveChildView(mSL_Top.mTV_Artist.getView(), 80.0f, 152.0f, 710.0f, 70.0f);
            }else {
                mSL_Top.moveChildView(mSL_Top.mTV_SongName.getView(), 310.0f, 79.0f, 480.0f, 100.0f);
                mSL_Top.moveChildView(mSL_Top.mTV_Artist.getView(), 310.0f, 152.0f, 480.0f, 70.0f);
            }
        }

        // The jacket image is loaded with a grey rounded-rect option; it is set even when the
        // jacket view is GONE.
        mSL_Top.mIV_Jacket.setImageDrawable(new RD_S3_CloudFront(sSong)
                .addOption(new RDOption_RoundedRect(Color.rgb(164, 164, 164)))
        );
        mSL_Top.mTV_SongName.setText(sSong.mSongName);
        mSL_Top.mTV_Artist.setText(sSong.mArtist.mArtistName);
        // Arguments in order: key info string, song gender, the song's own mMidiKeyVariation, then
        // the metadata's mSongKeyVariation; SL_Mid stores the last two as mKeyVariation and
        // mSongKey.
        mSL_Mid.setSongInfo(sSong.mSongUUID.mUUID);
        mSL_Mid.setKeyControl(lKeyGender, sSong.mSongGender_FMD, sSong.mMidiKeyVariation, lSongKeyVariation);

        // Player state decides the rest. PLAYING restarts polling, shows the pause icon, clears
        // the manager's wait flag and the loading dialog, and ends a key-setting session. PAUSED
        // and BUFFERING stop polling. IDLE stops polling and, for idle reasons 1 to 3, may report
        // analytics and return to the waiting panel. Any other state shows the waiting panel.
        int lState = EverySingCastManager.getInstance().getPlaybackStatus();
        switch (lState) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                log("PLAYER_STATE_PLAYING");
                // displayController is repeated inside the case although it already ran above, so
                // these cases behave the same whichever branch came before.
                restartTrickplayTimer();
                displayController();
                mSL_Top.mProgressView_Cur.setIsPlaying(true);
                Manager_ChromeCast.getInstance().mIsWait = false;
                // The song is actually playing, so a loading dialog left from a loading message is
                // closed here.
                if(mLoading_Dialog != null) {
                    mLoading_Dialog.dismiss();
                    mLoading_Dialog = null;
                }
                mSL_Mid.mIsKeySetting = false;
                break;
            case MediaStatus.PLAYER_STATE_PAUSED:
                log("PLAYER_STATE_PAUSED");
                // Stopping polling freezes the bar at the last position until playback resumes.
                stopTrickplayTimer();
                displayController();
                mSL_Top.mProgressView_Cur.setIsPlaying(false);
                break;
            case MediaStatus.PLAYER_STATE_IDLE:
                log("PLAYER_STATE_IDLE");
                stopTrickplayTimer();
                log("PLAYER_STATE_IDLE: " + EverySingCastManager.getInstance().getIdleReason());
                // The idle reason is read again for each comparison.
                if (EverySingCastManager.getInstance().getIdleReason() == 1
                        || EverySingCastManager.getInstance().getIdleReason() == 2
                        || EverySingCastManager.getInstance().getIdleReason() == 3) {
                    // Reported only for the owner and only after at least one poll; the value is
                    // seconds, e.g. mCurrentTime 183500 gives (long) 183500 / 1000 = 183.
                    if (Manager_Login.getUserUUID() == mUserUUID && mCurrentTime > -1) {
                        Manager_Analytics.sendEvent("SingOption", "Sing_with_chromecast", "", (long)mCurrentTime / 1000);
                    }

                    // The waiting panel is shown only if a wait message set mIsWait; otherwise the
                    // last song stays on screen while idle.
                    if(Manager_ChromeCast.getInstance().mIsWait){
                        log("PLAYER_STATE_IDLE mIsWait");
                        displayWait();
                    }
                }
                break;
            case MediaStatus.PLAYER_STATE_BUFFERING:
                log("PLAYER_STATE_BUFFERING");
                stopTrickplayTimer();
                break;
            default:
                displayWait();
                break;
        }

        // Both panels are re-laid out because moveChildView and the visibility changes above alter
        // their children.
        mSL_Top.getView().requestLayout();
        mSL_Mid.getView().requestLayout();

    }

    /**
     * Handles the app's JSON messages from the receiver, dispatched on the type field. Every type
     * may also carry mUserUUID, which is recorded in the manager as the current singer before
     * dispatch so the stop handler can use it. Parse errors, missing required keys and number
     * format errors are caught and logged at the end, leaving whatever was already applied in
     * place.
     */
    private void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        log("onMessageReceived: " + Integer.toHexString(this.hashCode()) + " " + message);
        try {
            JSONObject obj = new JSONObject(message);
            String type = obj.optString("type");

            // This local shadows the static mUserUUID field; it only updates the manager's singer
            // UUID, and an empty or missing value leaves the previous singer in place.
            String mUserUUID = obj.optString("mUserUUID");
            if (mUserUUID.length() > 0) {
                Manager_ChromeCast.getInstance().mSongPlayUserUUID = Long.parseLong(mUserUUID);
                log("mSongPlayUserUUID: " +  Manager_ChromeCast.getInstance().mSongPlayUserUUID);
            }

            if (type.compareTo("playerInfo") == 0) {
                String lStatus = obj.optString("status");
                // wait: show the waiting panel, remember the wait so a later IDLE also returns to
                // it, and close the lock-screen activity if one is open.
                if (lStatus.compareTo("wait") == 0) {
                    log("wait");
                    displayWait();
                    Manager_ChromeCast.getInstance().mIsWait = true;
                    if (Activity_LockScreen.getInstance() != null) {
                        Activity_LockScreen.getInstance().finish();
                    }
                }

                // wait and stop are checked independently, so a status matching neither does
                // nothing.
                if (lStatus.compareTo("stop") == 0) {
                    log("stop");

                    // stop in any challenge mode: only the device whose logged-in user is the
                    // current singer advances the queue, and only if the queue has a head.
                    if (Manager_ChromeCast.getInstance().mChallengeMode != Manager_ChromeCast.ChallengeMode.off) {
                        log("stop mSongPlayUserUUID: " + Manager_ChromeCast.getInstance().mSongPlayUserUUID);

                        if (Manager_Login.getUserUUID() == Manager_ChromeCast.getInstance().mSongPlayUserUUID) {
                            if (Manager_ChromeCast.getInstance().mQueueChallengeModeSongList != null && Manager_ChromeCast.getInstance().mQueueChallengeModeSongList.peek() != null) {

                                log("mQueueChallengeModeSongList.peek(): " + Manager_ChromeCast.getInstance().mQueueChallengeModeSongList.peek().mSongName);
                                // Rotates the queue and plays its head: the head is appended to
                                // the tail, played with the Original key info and zero values,
                                // then removed from the head. For [A, B, C] this plays A and
                                // leaves [B, C, A].
                                Manager_ChromeCast.getInstance().mQueueChallengeModeSongList.offer(Manager_ChromeCast.getInstance().mQueueChallengeModeSongList.peek());
                                Manager_ChromeCast.getInstance().playSong_MediaMetadata(Manager_ChromeCast.getInstance().mQueueChallengeModeSongList.peek(), "Original",0,0,0);
                                Manager_ChromeCast.getInstance().mQueueChallengeModeSongList.poll();

                            }
                        }
                    }
                }

            } else if (type.compareTo("skipTimes") == 0) {
                SNSong lSong = new SNSong();
                lSong.fromJSON(obj.optString("mSong"));
                // getJSONArray throws if mSkipTimes is absent, and Integer.parseInt throws on a
                // missing Start or End because optString then gives an empty string; either aborts
                // the message without touching the previous intervals.
                JSONArray lJsonArray = obj.getJSONArray("mSkipTimes");

                int[] lStart = new int[lJsonArray.length()];
                int[] lEnd = new int[lJsonArray.length()];
                // Start and End values are kept as parallel arrays in the order received;
                // update_SkipBTN relies on index i of both describing the same interval.
                for (int i = 0; i < lJsonArray.length(); i++) {
                    lStart[i] = Integer.parseInt((lJsonArray.getJSONObject(i).optString("Start")));
                    lEnd[i] = Integer.parseInt((lJsonArray.getJSONObject(i).optString("End")));
                }
                mSL_Mid.setTime_SkipBTN(lStart, lEnd);

            } else if (type.compareTo("reservedList") == 0) {
                log("reservedList");
                // The list is stored before refresh reads it, and the manager's size is set before
                // setStopButton reads it to choose between the End and Next labels.
                mJsonArray = obj.getJSONArray("reservedSongs");

                refresh();
                Manager_ChromeCast.getInstance().setReservedListSize(mJsonArray.length());

                mSL_Mid.setStopButton();


            } else if (type.compareTo("loading") == 0) {

                // mUserUUID is parsed only when isLoading is true, so a message with isLoading
                // false may omit it.
                boolean lIsLoading = Boolean.parseBoolean(obj.optString("isLoading"));

                long lUserUUID = 0;
                if(lIsLoading){
                    lUserUUID = Long.parseLong(obj.optString("mUserUUID"));
                }

                SNSong lSong = new SNSong();
                lSong.fromJSON(obj.optString("mSong"));

                // The loading dialog is shown only on the device whose logged-in user matches the
                // loading user; a false isLoading does not dismiss an open dialog here.
                if (lIsLoading && (Manager_Login.getUserUUID() == lUserUUID)) {
                    displayLoading(true, lSong);
                }


            }else if(type.compareTo("gameMode")==0){
                log("gameMode");

                // Mode strings are matched against the enums, lyrics by toString and challenge by
                // getMode; an unrecognised or missing value keeps the previous mode. refresh then
                // redraws the game buttons and switches the list between reserved songs and the
                // challenge placeholder.
                String lLyricsHiddenMode = obj.optString("lyricsHiddenMode");
                String lChallengeMode = obj.optString("challengeMode");
                boolean lIsVIP = obj.optBoolean("mIsVIP");

                log("lLyricsHiddenMode: " + lLyricsHiddenMode);
                log("lChallengeMode: " + lChallengeMode);
                log("mIsVIP: " + lIsVIP);

                if (lLyricsHiddenMode.compareTo(Manager_ChromeCast.LyricsHiddenMode.easy.toString()) == 0) {
                    Manager_ChromeCast.getInstance().mLyricsHiddenMode = LyricsHiddenMode.easy;
                } else if (lLyricsHiddenMode.compareTo(Manager_ChromeCast.LyricsHiddenMode.normal.toString()) == 0) {
                    Manager_ChromeCast.getInstance().mLyricsHiddenMode = LyricsHiddenMode.normal;
                } else if (lLyricsHiddenMode.compareTo(Manager_ChromeCast.LyricsHiddenMode.hard.toString()) == 0) {
                    Manager_ChromeCast.getInstance().mLyricsHiddenMode = LyricsHiddenMode.hard;
                } else if (lLyricsHiddenMode.compareTo(Manager_ChromeCast.LyricsHiddenMode.off.toString()) == 0) {
                    Manager_ChromeCast.getInstance().mLyricsHiddenMode = LyricsHiddenMode.off;
                }

                if (lChallengeMode.compareTo(Manager_ChromeCast.ChallengeMode.off.getMode()) == 0) {
                    Manager_ChromeCast.getInstance().mChallengeMode = Manager_ChromeCast.ChallengeMode.off;
                } else if (lChallengeMode.compareTo(Manager_ChromeCast.ChallengeMode.SingTop100.getMode()) == 0) {
                    Manager_ChromeCast.getInstance().mChallengeMode = Manager_ChromeCast.ChallengeMode.SingTop100;
                } else if (lChallengeMode.compareTo(Manager_ChromeCast.ChallengeMode.Teens.getMode()) == 0) {
                    Manager_ChromeCast.getInstance().mChallengeMode = Manager_ChromeCast.ChallengeMode.Teens;
                } else if (lChallengeMode.compareTo(Manager_ChromeCast.ChallengeMode.Twenties.getMode()) == 0) {
                    Manager_ChromeCast.getInstance().mChallengeMode = Manager_ChromeCast.ChallengeMode.Twenties;
                } else if (lChallengeMode.compareTo(Manager_ChromeCast.ChallengeMode.Thirties.getMode()) == 0) {
                    Manager_ChromeCast.getInstance().mChallengeMode = Manager_ChromeCast.ChallengeMode.Thirties;
                } else if (lChallengeMode.compareTo(Manager_ChromeCast.ChallengeMode.Forty.getMode()) == 0) {
                    Manager_ChromeCast.getInstance().mChallengeMode = Manager_ChromeCast.ChallengeMode.Forty;
                } else if (lChallengeMode.compareTo(Manager_ChromeCast.ChallengeMode.Fifty.getMode()) == 0) {
                    Manager_ChromeCast.getInstance().mChallengeMode = Manager_ChromeCast.ChallengeMode.Fifty;
                } else if (lChallengeMode.compareTo(Manager_ChromeCast.ChallengeMode.Sixties.getMode()) == 0) {
                    Manager_ChromeCast.getInstance().mChallengeMode = Manager_ChromeCast.ChallengeMode.Sixties;
                }
                // The VIP flag from the message is stored as given, replacing the manager's
                // previous value.
                Manager_ChromeCast.getInstance().mIsVIP = lIsVIP;

                refresh();
            }
        } catch (Throwable e) {
            JMLog.ex(e);
        }
    }


    /**
     * Rebuilds the list data from scratch unless a load is already in progress, in which case the
     * call is dropped rather than queued. The VIP/game row comes first. With no challenge mode the
     * reserved songs are wrapped in blank spacer rows, and nothing follows the VIP row if no
     * reservedList has arrived; in a challenge mode the songs are replaced by the challenge
     * placeholder between spacers.
     */
    public void refresh() {
        if (!mListView.isGetting()) {
            log("refresh");
            // gettingStart and gettingEnd bracket the rebuild, and isGetting above uses that
            // bracket to reject re-entrant calls.
            mListView.gettingStart();

            // Clears without notifying so the list is not redrawn half-built.
            mListView.clear_WithoutNotify();
            mListView.addItem(new CMListItem_VIP.CMListItemData_VIP());

            if (Manager_ChromeCast.getInstance().mChallengeMode == Manager_ChromeCast.ChallengeMode.off) {
                if (mJsonArray != null) {
                    mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        try {
                            // A row that fails to parse is logged and skipped; the rest still
                            // appear.
                            SNSong_Expandable song = new SNSong_Expandable(mJsonArray.getJSONObject(i));

                            // Song i is expanded when the list's drop-down position equals i + 1,
                            // so an expanded row stays expanded across rebuilds.
                            song.mIsExpanded = ((i + 1) == mListView.getDropDownedPosition());

                            mListView.addItem(song);

                        } catch (Throwable e) {
                            JMLog.ex(e);
                        }
                    }
                    mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());
                }
            } else {
                log("도전 100곡 모드");
                mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());
                mListView.addItem(new CMListItem_ChallengeModeList.CMListItemData_ChallengeModeList());
                mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());
            }
            // Marks the list as complete before the rebuild is closed.
            mListView.setNoMoreData();
            mListView.gettingEnd();
        }
    }

    /**
     * Reacts to app-wide refresh codes: -200 and -100 clear the list and rebuild it, -101 only
     * redraws the current rows; any other code only reaches the superclass.
     */
    @Override
    public void onRefreshContents(int pRefreshContent, Object... pVargs) {
        super.onRefreshContents(pRefreshContent, pVargs);

        switch (pRefreshContent) {
            case -200:
            case -100:
                mListView.clear();
                refresh();
                break;
            case -101:
                mListView.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Waiting panel on a 1080 × 465 scale grid: an icon and a grey empty-song message, with no
     * state of its own.
     */
    private static class SL_Default extends MLScalableLayout{

        private MLImageView mIV_Wait;
        private MLTextView mTV_Wait;

        public SL_Default(MLContent pMLContent) {
            super(pMLContent, 1080, 465);
            getView().setBackgroundColor(Color.WHITE);

            // Coordinates are in the 1080-wide scale grid passed to super, not pixels; the icon is
            // 171 × 135 units at (215, 140).
            mIV_Wait = addNewImageView(new RD_Resource(R.drawable.c0chromecast_wait_icon), 215, 140, 171, 135);
            mTV_Wait = addNewTextView(LSA.ChromeCast.SongEmpty.get(), 50, 426, 140, 600, 150);
            mTV_Wait.getView().setTextColor(Color.rgb(131, 131, 131));
        }
    }

    /**
     * Game-mode row on a 1080 × 295 grid holding two layers over the same rectangle: mVIP with the
     * lyrics-hiding and challenge buttons, and mDefult, a banner whose tap fetches an ad for the
     * VIP guide. CMListItem_VIP picks which layer is visible and styles the buttons from the
     * manager's modes.
     */
    private static class SL_VIP extends MLScalableLayout{

        /**
         * Field initializers run after the superclass constructor returns, so getMLContent already
         * has a value here.
         */
        private MLScalableLayout mVIP = new MLScalableLayout(getMLContent(), 1080, 295);

        private MLScalableLayout mSL_LyricsHiddenMode_BTN;
        private MLImageView mIV_LyricsGame_BTN_bg;
        private MLImageView mIV_LyricsGame;
        private MLTextView mTV_LyricsGame;
        private MLImageView mIV_LyricsHiddenMode_Balloon;
        private MLImageView mIV_LyricsGameArrow;

        private MLScalableLayout mSL_ChallengeMode_BTN;
        private MLImageView mIV_ChallengeMode_BTN_bg;
        private MLImageView mIV_ChallengeMode;
        private MLTextView mTV_ChallengeModee;
        private MLImageView mIV_ChallengeMode_Balloon;
        private MLImageView mIV_ChallengeModeArrow;

        private MLScalableLayout mDefult;



        public SL_VIP(MLContent pMLContent) {
            super(pMLContent, 1080, 295);

            // 광고 X
            {

                addView(mVIP.getView(), 0, 0, 1080, 295);
                // The button layer starts hidden; the banner added later starts visible.
                mVIP.setVisibility(View.GONE);

                mVIP.addNewImageView(new RD_Resource(R.drawable.c0chromecast_game_icon), 275f, 35f, 102.96f, 106.08f);

                MLTextView lTV_GameMode = mVIP.addNewTextView(LSA.u("everysing game"), 50, 407, 35, 728, 104);
                lTV_GameMode.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                lTV_GameMode.setTextBold();

                // 가사 버튼

                {
                    // Each button is its own 473.2 × 140.24 grid; the background starts at y 30,
                    // leaving the top strip for the balloon drawn at y 0.
                    mSL_LyricsHiddenMode_BTN = new MLScalableLayout(getMLContent(), 473.2f, 140.24f);
                    mVIP.addView(mSL_LyricsHiddenMode_BTN.getView(), 45, 144.76f, 473.2f, 140.24f);

                    mIV_LyricsGame_BTN_bg = mSL_LyricsHiddenMode_BTN.addNewImageView(new RD_Resource(R.drawable.c0chromecast_game_btn_bg_off_n),
                            0,
                            30,
                            473.2f,
                            110.24f
                    );

                    // Icon drawable is set further down and replaced again by displayGameButton.
                    mIV_LyricsGame = mSL_LyricsHiddenMode_BTN.addNewImageView((Drawable) null,
                            40,
                            49.12f,
                            58.24f,
                            64.48f
                    );

                    mTV_LyricsGame = mSL_LyricsHiddenMode_BTN.addNewTextView(LSA.ChromeCast.GameMode_LyricsTitle.get(), 43,
                            121, 30, 280, 110.24f
                    );
                    mTV_LyricsGame.setTextBold();
                    // Japanese labels get text size 35 instead of 43 to fit the 280-unit width.
                    if(Tool_App.getLanguage() == JMLanguage.Japanese){
                        mSL_LyricsHiddenMode_BTN.setScale_TextSize(mTV_LyricsGame.getView(), 35);
                    }else{
                        mSL_LyricsHiddenMode_BTN.setScale_TextSize(mTV_LyricsGame.getView(), 43);
                    }

                    // The balloon shows the chosen difficulty and stays hidden until
                    // displayGameButton finds a mode on.
                    mIV_LyricsHiddenMode_Balloon = mSL_LyricsHiddenMode_BTN.addNewImageView((Drawable) null,
                            339.8f,
                            0,
                            121.68f,
                            88.4f
                    );
                    mIV_LyricsHiddenMode_Balloon.getView().setVisibility(View.GONE);

                    mIV_LyricsGameArrow = mSL_LyricsHiddenMode_BTN.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c0chromecast_game_arrow_icon_n, R.drawable.c0chromecast_game_arrow_icon_p),
                            423.2f,
                            68.62f,
                            20.8f,
                            34.32f
                    );
                    mIV_LyricsGameArrow.getView().setVisibility(View.VISIBLE);

                    // 가사공개

                    mIV_LyricsGame.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_lyrics_icon_off_n, R.drawable.c0chromecast_lyrics_icon_off_p));
                    mTV_LyricsGame.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(156, 156, 156), Color.rgb(110, 110, 110)));

                    // VIP users open the mode picker. Non-VIP users can only turn an active lyrics
                    // mode off, after confirming; with the mode already off the tap does nothing.
                    mSL_LyricsHiddenMode_BTN.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (Manager_Login.isVIP()) {
                                new DialogS_ChromeCast_LyricsHiddenMode(getMLContent(), Manager_ChromeCast.getInstance().mLyricsHiddenMode);
                            } else {
                                if (Manager_ChromeCast.getInstance().mLyricsHiddenMode != LyricsHiddenMode.off) {
                                    Dialog_Basic lDB = new Dialog_Basic(LSA.ChromeCast.GameMode_LyricsTitle.get(), LSA.ChromeCast.GameMode_Lyrics_Exit_Text.get(), MLDialog_Basic_Style.SubmitAndCancel);
                                    lDB.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
                                        @Override
                                        public void onDialogResult(Dialog_Basic pDialog) {

                                        }
                                    });

                                    // Confirming sets the mode off locally, sends it to the
                                    // receiver together with the current challenge mode and false
                                    // as the last argument, closes the dialog and logs an
                                    // analytics event.
                                    lDB.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                                        @Override
                                        public void onDialogResult(Dialog_Basic pDialog) {
                                            // 가사 공개 숨기기 끔
                                            Manager_ChromeCast.getInstance().mLyricsHiddenMode = LyricsHiddenMode.off;
                                            Manager_ChromeCast.getInstance().sendInfo_GameMode(LyricsHiddenMode.off, Manager_ChromeCast.getInstance().mChallengeMode, false);
                                            lDB.dismiss();
                                            Manager_Analytics.sendEvent("Chromecast", "LyricGame", "lyric_game_exit", 1);
                                        }
                                    });

                                    lDB.setSubmitText(LSA.Basic.End.get());
                                    // Touches outside the dialog do not dismiss it, so leaving
                                    // needs Cancel or End.
                                    lDB.show().getDialog().setCanceledOnTouchOutside(false);

                                }
                            }
                        }
                    });
                }


                // 도전모드 버튼
                {
                    mSL_ChallengeMode_BTN = new MLScalableLayout(getMLContent(), 473.2f, 140.24f);
                    // Placed at x 565, to the right of the lyrics button at x 45, both 473.2 units
                    // wide.
                    mVIP.addView(mSL_ChallengeMode_BTN.getView(), 565, 144.76f, 473.2f, 140.24f);

                    mIV_ChallengeMode_BTN_bg = mSL_ChallengeMode_BTN.addNewImageView(new RD_Resource(R.drawable.c0chromecast_game_btn_bg_off_n),
                            0,
                            30,
                            473.2f,
                            110.24f
                    );

                    mIV_ChallengeMode = mSL_ChallengeMode_BTN.addNewImageView((Drawable) null,
                            40,
                            30,
                            61.36f,
                            82.16f
                    );

                    mTV_ChallengeModee = mSL_ChallengeMode_BTN.addNewTextView(LSA.ChromeCast.GameMode_ChallengeTitle.get(), 43,
                            121, 30, 250, 106
                    );
                    mTV_ChallengeModee.setTextBold();
                    mIV_ChallengeMode_Balloon = mSL_ChallengeMode_BTN.addNewImageView((Drawable) null,
                            339.8f,
                            0,
                            121.68f,
                            88.4f
                    );
                    mIV_ChallengeMode_Balloon.getView().setVisibility(View.GONE);

                    mIV_ChallengeModeArrow = mSL_ChallengeMode_BTN.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c0chromecast_game_arrow_icon_n, R.drawable.c0chromecast_game_arrow_icon_p),
                            423.2f,
                            68.62f,
                            20.8f,
                            34.32f
                    );
                    mIV_ChallengeModeArrow.getView().setVisibility(View.VISIBLE);

                    mIV_ChallengeMode.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_medal_icon_off_n, R.drawable.c0chromecast_medal_icon_off_p));
                    mTV_ChallengeModee.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(156, 156, 156), Color.rgb(110, 110, 110)));

                    if(Tool_App.getLanguage() == JMLanguage.Japanese){
                        mSL_ChallengeMode_BTN.setScale_TextSize(mTV_ChallengeModee.getView(), 35);
                    }else{
                        mSL_ChallengeMode_BTN.setScale_TextSize(mTV_ChallengeModee.getView(), 43);
                    }
                    // Same rules as the lyrics button, applied to the challenge mode; the exit
                    // sends the current lyrics mode with challenge off and true as the last
                    // argument, where the lyrics exit passes false.
                    mSL_ChallengeMode_BTN.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (Manager_Login.isVIP()) {
                                new DialogS_ChromeCast_ChallengeMode(getMLContent(), (Manager_ChromeCast.getInstance().mChallengeMode));
                            } else {
                                if (Manager_ChromeCast.getInstance().mChallengeMode != ChallengeMode.off) {
                                    Dialog_Basic lDB = new Dialog_Basic(LSA.ChromeCast.GameMode_ChallengeTitle.get(), LSA.ChromeCast.GameMode_Challenge_Exit_Text.get(), MLDialog_Basic_Style.SubmitAndCancel);
                                    lDB.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
                                        @Override
                                        public void onDialogResult(Dialog_Basic pDialog) {

                                        }
                                    });

                                    lDB.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                                        @Override
                                        public void onDialogResult(Dialog_Basic pDialog) {
                                            Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.off;
                                            Manager_ChromeCast.getInstance().sendInfo_GameMode(Manager_ChromeCast.getInstance().mLyricsHiddenMode, ChallengeMode.off, true);
                                            lDB.dismiss();

                                        }
                                    });
                                    lDB.setSubmitText(LSA.Basic.End.get());
                                    lDB.show().getDialog().setCanceledOnTouchOutside(false);
                                }
                            }

                        }
                    });
                }
            }

            {
                // Banner layer added after mVIP, so it is drawn above it; displayBanner and
                // displayGameButton toggle the two.
                mDefult = new MLScalableLayout(getMLContent(), 1080, 295);
                addView(mDefult.getView(), 0, 0, 1080, 295);
                mDefult.setVisibility(View.VISIBLE);


                mDefult.addNewImageView(new RD_Resource(R.drawable.c0chromecast_game_large_icon), 60f, 91f, 127f, 133f);
                MLTextView lTV_GameMode_Title = mDefult.addNewTextView(LSA.ChromeCast.GameMode_FreeBannelTitle.get(), 47, 230f, 65f, 650f, 100f);
                lTV_GameMode_Title.getView().setGravity(Gravity.TOP);
                lTV_GameMode_Title.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                lTV_GameMode_Title.setTextBold();

                MLTextView lTV_GameMode_SubTitle =  mDefult.addNewTextView("", 40, 230f, 140f, 650f, 150f);
                // The banner text is treated as HTML, so the localized string may carry markup.
                lTV_GameMode_SubTitle.getView().setText(Html.fromHtml(LSA.ChromeCast.GameMode_FreeBannelText.get()));
                lTV_GameMode_SubTitle.getView().setGravity(Gravity.TOP);
                lTV_GameMode_SubTitle.getView().setTextColor(Color.rgb(131,131,131));

                mDefult.addNewImageView(Tool_App.createButtonDrawable(
                        R.drawable.c0chromecast_game_arrow_large_icon_n,
                        R.drawable.c0chromecast_game_arrow_large_icon_p),
                        960f,
                        135f,
                        25f,
                        41f
                );

                mDefult.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fetches the ad on a background task behind a cancellable progress
                        // dialog.
                        new AsyncTask_IndeterminateDialog(getMLContent()) {

                            JMM_Ad_Get lJMMAdGet = null;
                            Drawable lAdImage = null;
                            @Override
                            public void task2_InBackground() throws Throwable {
                                lJMMAdGet = new JMM_Ad_Get();
                                // A failed send or an unsuccessful reply becomes an IOException so
                                // post-execute reports it as an error.
                                if (Tool_App.sendJMM(lJMMAdGet) && lJMMAdGet.isSuccess()) {

                                    // An ad UUID of 0 leaves lAdImage null; the guide dialog is
                                    // still shown, without an image.
                                    if (lJMMAdGet.Reply_Ad.mAdUUID != 0) {
                                        lAdImage = new RD_S3_Direct(lJMMAdGet.Reply_Ad)
                                                .setDefaultBitmapResource(R.drawable.aa_transparent)
                                                .addOption(new RDOption_RoundRect_AD_Image());
                                    }
                                } else {
                                    throw new IOException("JMM_Ad_Get failure");
                                }
                            }

                            @Override
                            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
                                super.task9_InPostExecute(pE, pIsCancelled);
                                log("task9_InPostExecute in lJMMAdGet=" + lJMMAdGet + " pIsCancelled=" + pIsCancelled + " pE=" + pE);

                                // Results are checked in order: cancelled, error, then the reply;
                                // the last branch runs only if the task neither failed nor
                                // produced a reply.
                                if (pIsCancelled) {
                                    Tool_App.toast(LSA.Basic.Cancel.get());
                                } else if (pE != null) {
                                    Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
                                    JMLog.uex(pE);
                                } else if (lJMMAdGet != null) {
                                    new DialogS_VIPGuide_NonVIP(lJMMAdGet, lAdImage)
                                            .setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
                                                @Override
                                                public void onDialogResult(Dialog_Basic pDialog) {

                                                }
                                            })
                                            .show().getDialog().setCanceledOnTouchOutside(false);
                                } else {
                                    Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
                                }
                            }
                        }.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();
                    }
                });
            }
        }
    }

    /**
     * Progress bar with elapsed and total time, a play/pause button and drag-to-seek. Its look and
     * geometry come from the style enum, which fills the child fields; each update reads the
     * duration from the owning C0Chromecast, and after a drag the final position is sent to
     * Manager_ChromeCast.
     */
    public static class Chromecast_ProgressView extends MLCommonView<ScalableLayout> {

        /**
         * Four layouts: Progress and Progress_JP are interactive with a 590- or 826-unit timeline,
         * while the _Other variants use muted drawables and hide the touch overlay and thumb, so
         * they only display. Each style both creates the children and positions them for a given
         * fraction.
         */
        public enum Chromecast_ProgressView_Style {
            Progress() {
                @Override
                public void style(Chromecast_ProgressView pView) {

                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_left), 60,
                            108, 50, 74);
                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_center), 100,
                            108, 590, 74);
                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_right), 680,
                            108, 50, 74);

                    // The played segment starts with width 0 and is resized by onProgressChanged.
                    pView.mSL_TimeLine_Played = new Played(pView.getMLContent(), 0, 74);
                    pView.getView().addView(pView.mSL_TimeLine_Played.getView(), 60, 108, 0, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_left,
                            R.drawable.cmplayerprogress_chromecast_bar_timeline_left), 0, 0, 50, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_center,
                            R.drawable.cmplayerprogress_bar_timeline_touch), 50, 0, 490, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_right,
                            R.drawable.cmplayerprogress_bar_timeline_touch), 540, 0, 50, 74);

                    // Duration sits at the right end of the bar and elapsed time at its left.
                    pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 52, 430, 110, 180, 74);
                    pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 38, 90, 108, 100, 74);

                    // Thumb icon and its time bubble above the bar; both start invisible and
                    // appear through setOnTouch.
                    pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(
                            R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), 44, 0, 112, 124);
                    pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, 50, 80, 100, 86);
                    // A transparent overlay on the timeline receives the touches handled in the
                    // constructor.
                    pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), 20, 108, 590, 74);
                    pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(
                            R.drawable.c0chromecast_play_btn_n, R.drawable.c0chromecast_play_btn_p), 595, 75.5f, 170, 135);
                }

                @Override
                public void onProgressChanged(Chromecast_ProgressView pView, float pCurrentPercentage) {
                    // Width and thumb follow the fraction over 590 units: at 0.5 the played bar is
                    // 295 wide, the thumb sits at 4 + 295 = 299 and its time label at 305.
                    pView.mSL_TimeLine_Played.setScaleWidth(590 * pCurrentPercentage);

                    pView.getView().moveChildView(pView.mSL_TimeLine_Played.getView(), 60, 108, 590 * pCurrentPercentage, 74);
                    pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, 4 + 590 * pCurrentPercentage, 0, 112, 124);
                    pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, 10 + 590 * pCurrentPercentage, 10, 100, 86);
                }
            },
            Progress_Other() {
                @Override
                public void style(Chromecast_ProgressView pView) {

                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_left), 60,
                            108, 50, 74);
                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_center), 100,
                            108, 590, 74);
                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_right), 680,
                            108, 50, 74);

                    pView.mSL_TimeLine_Played = new Played(pView.getMLContent(), 0, 74);
                    pView.getView().addView(pView.mSL_TimeLine_Played.getView(), 60, 108, 0, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_non_left,
                            R.drawable.cmplayerprogress_chromecast_bar_timeline_non_left), 0, 0, 50, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(
                            R.drawable.cmplayerprogress_chromecast_bar_timeline_non_center,
                            R.drawable.cmplayerprogress_chromecast_bar_timeline_non_center), 50, 0, 490, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_non_right,
                            R.drawable.cmplayerprogress_chromecast_bar_timeline_non_right), 540, 0, 50, 74);

                    pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 52, 430, 110, 180, 74);
                    pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 38, 90, 108, 100, 74);

                    pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(
                            R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), 44, 0, 112, 124);
                    pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, 50, 80, 100, 86);
                    // Hiding the thumb, its bubble and the touch overlay leaves nothing to drag,
                    // so this style cannot seek.
                    pView.mIV_TimeLine_OnTouch.setVisibility(View.GONE);
                    pView.mTV_TimeLine_Text_OnTouch.setVisibility(View.GONE);

                    pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), 20, 108, 590, 74);
                    pView.mIV_TimeLine_Touch.setVisibility(View.GONE);
                    pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(
                            R.drawable.c0chromecast_play_btn_non, R.drawable.c0chromecast_play_btn_non), 595, 75.5f, 170, 135);
                }

                @Override
                public void onProgressChanged(Chromecast_ProgressView pView, float pCurrentPercentage) {
                    pView.mSL_TimeLine_Played.setScaleWidth(590 * pCurrentPercentage);
                    pView.getView().moveChildView(pView.mSL_TimeLine_Played.getView(), 60, 108, 590 * pCurrentPercentage, 74);
                    pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, 4 + 590 * pCurrentPercentage, 0, 112, 124);
                    pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, 10 + 590 * pCurrentPercentage, 10, 100, 86);
                }
            },
            Progress_JP() {
                @Override
                public void style(Chromecast_ProgressView pView) {

                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_left), 40,
                            108, 50, 74);
                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_center), 80,
                            108, 820, 74);
                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_right), 890,
                            108, 50, 74);

                    pView.mSL_TimeLine_Played = new Played(pView.getMLContent(), 0, 74);
                    pView.getView().addView(pView.mSL_TimeLine_Played.getView(), 40, 108, 0, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_left,
                            R.drawable.cmplayerprogress_chromecast_bar_timeline_left), 0, 0, 50, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_center,
                            R.drawable.cmplayerprogress_bar_timeline_touch), 50, 0, 726, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_right,
                            R.drawable.cmplayerprogress_bar_timeline_touch), 776, 0, 50, 74);

                    pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 52, 656, 110, 180, 74);
                    pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 38, 70, 108, 100, 74);

                    pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(
                            R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), 44, 0, 112, 124);
                    pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, 50, 80, 100, 86);
                    pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), 20, 108, 820, 74);
                    pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(
                            R.drawable.c0chromecast_play_btn_n, R.drawable.c0chromecast_play_btn_p), 811, 75.5f, 170, 135);
                }

                @Override
                public void onProgressChanged(Chromecast_ProgressView pView, float pCurrentPercentage) {
                    // The Japanese variant spans 826 units: at 0.5 the bar is 413 wide and the
                    // thumb starts at -21 + 413 = 392.
                    pView.mSL_TimeLine_Played.setScaleWidth(826 * pCurrentPercentage);
                    pView.getView().moveChildView(pView.mSL_TimeLine_Played.getView(), 40, 108, 826 * pCurrentPercentage, 74);
                    pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, -21 + 826 * pCurrentPercentage, 0, 112, 124);
                    pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, -15 + 826 * pCurrentPercentage, 10, 100, 86);
                }
            },
            Progress_Other_JP() {
                @Override
                public void style(Chromecast_ProgressView pView) {

                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_left), 40,
                            108, 50, 74);
                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_center), 80,
                            108, 820, 74);
                    pView.getView().addNewImageView(new RD_Resource(R.drawable.cmplayerprogress_chromecast_bar_timeline_bg_right), 660,
                            108, 50, 74);

                    pView.mSL_TimeLine_Played = new Played(pView.getMLContent(), 0, 74);
                    pView.getView().addView(pView.mSL_TimeLine_Played.getView(), 40, 108, 0, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_non_left,
                            R.drawable.cmplayerprogress_chromecast_bar_timeline_non_left), 0, 0, 50, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_non_center,
                            R.drawable.cmplayerprogress_chromecast_bar_timeline_non_center), 50, 0, 726, 74);
                    pView.mSL_TimeLine_Played.addNewImageView(Tool_App.createCheckButtonDrawable(R.drawable.cmplayerprogress_chromecast_bar_timeline_non_right,
                            R.drawable.cmplayerprogress_chromecast_bar_timeline_non_right), 776, 0, 50, 74);

                    pView.mTV_TimeLine_Duration = pView.getView().addNewTextView("", 52, 656, 110, 180, 74);
                    pView.mTV_TimeLine_Text = pView.getView().addNewTextView("", 38, 70, 108, 100, 74);

                    pView.mIV_TimeLine_OnTouch = pView.getView().addNewImageView(new RD_Resource(
                            R.drawable.cmplayerprogress_bar_timeline_touch_timeicon), 44, 0, 112, 124);
                    pView.mTV_TimeLine_Text_OnTouch = pView.getView().addNewTextView("", 26, 50, 80, 100, 86);
                    pView.mIV_TimeLine_OnTouch.setVisibility(View.GONE);
                    pView.mTV_TimeLine_Text_OnTouch.setVisibility(View.GONE);

                    pView.mIV_TimeLine_Touch = pView.getView().addNewImageView(new ColorDrawable(Color.TRANSPARENT), 20, 108, 820, 74);
                    pView.mIV_TimeLine_Touch.setVisibility(View.GONE);
                    pView.mIV_Pause_Resume = pView.getView().addNewImageView(Tool_App.createButtonDrawable(
                            R.drawable.c0chromecast_play_btn_non, R.drawable.c0chromecast_play_btn_non), 811, 75.5f, 170, 135);
                }

                @Override
                public void onProgressChanged(Chromecast_ProgressView pView, float pCurrentPercentage) {
                    pView.mSL_TimeLine_Played.setScaleWidth(826 * pCurrentPercentage);
                    pView.getView().moveChildView(pView.mSL_TimeLine_Played.getView(), 40, 108, 826 * pCurrentPercentage, 74);
                    pView.getView().moveChildView(pView.mIV_TimeLine_OnTouch, -21 + 826 * pCurrentPercentage, 0, 112, 124);
                    pView.getView().moveChildView(pView.mTV_TimeLine_Text_OnTouch, -15 + 826 * pCurrentPercentage, 10, 100, 86);
                }
            };

            public abstract void style(Chromecast_ProgressView pView);

            public abstract void onProgressChanged(Chromecast_ProgressView pView, float pCurrentPercentage);
        }

        /**
         * Plain scalable layout used for the resizable played segment.
         */
        private static class Played extends MLScalableLayout {

            public Played(MLContent pMLContent, float pInitialWidth, float pInitialHeight) {
                super(pMLContent, pInitialWidth, pInitialHeight);
            }

        }

        private Played mSL_TimeLine_Played = null;

        private Chromecast_ProgressView_Style mStyle;
        private boolean mIsPlaying = false;
        private boolean mIsUsable = false;
        /**
         * -1 when no drag is in progress, otherwise the x where the drag began; ACTION_DOWN and
         * ACTION_MOVE use it to start a drag only once.
         */
        private float mStartX = -1;
        private boolean mOnTouch = false;
        private C0Chromecast mC0Chromecast = null;


        private TextView mTV_TimeLine_Text;
        private TextView mTV_TimeLine_Duration;
        private ImageView mIV_TimeLine_OnTouch;
        private TextView mTV_TimeLine_Text_OnTouch;
        private ImageView mIV_TimeLine_Touch;
        private ImageView mIV_Pause_Resume;

        private static final float Width = 30;
        private static final float Width_JP = 266;
        private static final float Left = 40;
        private static final float Left_JP = 20;
        private static final float Top = 70;
        private static final float Bar_Width = 490;
        private static final float Bar_Width_JP = 726;


        /**
         * The grid is 1001 units wide without jacket and 765 with one, 210 high. style must run
         * before the lines below, because it creates every child they configure and attach
         * listeners to.
         */
        public Chromecast_ProgressView(C0Chromecast pMLContent, Chromecast_ProgressView_Style pStyle,
                                       boolean pIsUsable) {
            super(pMLContent);
            mC0Chromecast = pMLContent;
            mStyle = pStyle;
            mIsUsable = pIsUsable;

            if(Tool_App.isCountry_NoJacket()){
                setView(new ScalableLayout(getMLActivity(), 1001, 210));
            }else{
                setView(new ScalableLayout(getMLActivity(), 765f, 210));
            }
            mStyle.style(this);

            // PlayPause
            {
                mIV_Pause_Resume.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // togglePlayback switches the receiver between play and pause; the
                            // icon changes later when the resulting status reaches setIsPlaying
                            // through updateMetadata.
                            if(EverySingCastManager.getInstance() != null)
                            EverySingCastManager.getInstance().togglePlayback();
                        } catch (Throwable e) {
                            JMLog.ex(e);
                        }
                    }
                });
            }

            // The duration uses the bundled avant_garde font; the thumb and its bubble start
            // invisible until setOnTouch animates them in.
            mTV_TimeLine_Duration.setTypeface(Typeface.createFromAsset(getMLActivity().getAssets(), "avant_garde.ttf"));
            mTV_TimeLine_Duration.setTextColor(Color.WHITE);
            mTV_TimeLine_Duration.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            mTV_TimeLine_Text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mTV_TimeLine_Text.setTextColor(Color.WHITE);
			mIV_TimeLine_OnTouch.setVisibility(View.INVISIBLE);
            mTV_TimeLine_Text_OnTouch.setGravity(Gravity.CENTER);
            mTV_TimeLine_Text_OnTouch.setTextColor(Color.WHITE);
            mTV_TimeLine_Text_OnTouch.setTypeface(Typeface.DEFAULT_BOLD);
			mTV_TimeLine_Text_OnTouch.setVisibility(View.INVISIBLE);

			mIV_TimeLine_Touch.setClickable(true);
			mIV_TimeLine_Touch.setOnTouchListener(new View.OnTouchListener() {
                // Per-gesture state: the position in milliseconds and the time when the drag
                // started, and whether the finger moved far enough to count as a slide.
                private int mStartInMilliSec = -1;
                private long mStartTime=-1;
                private boolean mSlided = false;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // Only the first DOWN of a drag records the start x, position and time.
                        case MotionEvent.ACTION_DOWN: {
                            mSlided = false;
                            if (mStartX < 0) {
                                mStartX = event.getX();
                                mStartInMilliSec = mCurInMilliSec;
                                mStartTime = JMDate.getCurrentTime();

                                setOnTouch(true);
                            }
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            // A MOVE without a recorded start, as when DOWN was not received,
                            // starts the drag here without a start time.
                            if (mStartX < 0) {
                                mStartX = event.getX();
                                mStartInMilliSec = mCurInMilliSec;

                                setOnTouch(true);
                            }
                            // With no known duration a move only starts the drag and does not
                            // seek.
                            if (mDurInMilliSec > 0) {
                                if(Math.abs(event.getX()-mStartX) > Tool_App.dp(5))
                                    mSlided = true;

                                // Seeking is relative: the x offset over the view width is scaled
                                // by the duration, e.g. 200000 ms, a 590-pixel view and a 59-pixel
                                // move give +20000 ms from the start position.
                                seekTo((int) (mDurInMilliSec * (event.getX() - mStartX) / v.getWidth()) + mStartInMilliSec);
                            }
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            // a short tap without sliding seeks to the touched position
                            if(
                                    !mSlided
                                    && mStartX - Tool_App.dp(10) < event.getX()
                                    && event.getX() < mStartX + Tool_App.dp(10)
                                    && JMDate.getCurrentTime() < mStartTime + 2000
                                    ) {
                                // Maps the start x to an absolute time: with 200000 ms and a
                                // 590-pixel view, a tap at x 295 seeks to 100000 ms. The tap must
                                // stay within 10 dp and end within 2000 ms of DOWN.
                                seekTo((int) (mDurInMilliSec * mStartX / v.getWidth()));
                            }
                            // The gesture ends by clearing the drag start and sending the current
                            // position to the receiver; the send happens on every UP, after a tap
                            // or a slide.
                            mStartX = -1;
                            setOnTouch(false);
                            Manager_ChromeCast.getInstance().seekSong_MediaMetadata(mCurInMilliSec);

                            break;
                        }
                        // Cancel ends the drag without sending a seek, so the bar shows the
                        // dragged position until the next poll replaces it.
                        case MotionEvent.ACTION_CANCEL: {
                            mStartX = -1;
                            setOnTouch(false);
                            break;
                        }
                    }

                    // Consuming every event keeps DOWN, MOVE and UP of one gesture coming to this
                    // overlay.
                    return true;
                }
            });

            updateProgress(0);
        }

        private int mDurInMilliSec = 0;
        private int mCount = 0;
        private int mCurInMilliSec = 0;
        private float mCurrentPercentage = 0;

        /**
         * Swaps the button image only when the state changes: playing shows a pause image and
         * paused a play image, with the muted drawables for the _Other styles.
         */
        private void setIsPlaying(boolean pIsPlaying) {
            if (pIsPlaying == false) {
                if (mIsPlaying == true) {
                    if (mStyle == Chromecast_ProgressView_Style.Progress_Other || mStyle == Chromecast_ProgressView_Style.Progress_Other_JP) {
                        mIV_Pause_Resume.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_play_btn_non, R.drawable.c0chromecast_play_btn_non));
                    } else if (mStyle == Chromecast_ProgressView_Style.Progress || mStyle == Chromecast_ProgressView_Style.Progress_JP) {
                        mIV_Pause_Resume.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_play_btn_n, R.drawable.c0chromecast_play_btn_p));
                    }
                }
            } else {
                if (mIsPlaying == false) {
                    if (mStyle == Chromecast_ProgressView_Style.Progress_Other || mStyle == Chromecast_ProgressView_Style.Progress_Other_JP) {
                        mIV_Pause_Resume.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_pause_btn_non, R.drawable.c0chromecast_pause_btn_non));
                    } else if (mStyle == Chromecast_ProgressView_Style.Progress || mStyle == Chromecast_ProgressView_Style.Progress_JP) {
                        mIV_Pause_Resume.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_pause_btn_n, R.drawable.c0chromecast_pause_btn_p));
                    }
                }
            }
            mIsPlaying = pIsPlaying;
        }

        public void setIsUsable(boolean pIsUsable) {
            mIsUsable = pIsUsable;
        }

        /**
         * Slides the time bubble up 70 pixels while fading it in, or down while fading it out,
         * over 300 ms and keeps the end state. mOnTouch is what updateSeekbar checks to skip poll
         * updates during a drag.
         */
        private void setOnTouch(boolean pOnTouch) {
            mOnTouch = pOnTouch;

            if (pOnTouch) {
                AnimationSet as = new AnimationSet(true);
                as.addAnimation(new AlphaAnimation(0, 1));
                as.addAnimation(new TranslateAnimation(0, 0, 70, 0));
                as.setDuration(300);
                as.setFillAfter(true);
                as.start();
                mIV_TimeLine_OnTouch.setAnimation(as);
                mTV_TimeLine_Text_OnTouch.setAnimation(as);
                // Marks the played segment selected while touching and clears it when the touch
                // ends.
                mSL_TimeLine_Played.getView().setSelected(true);
            } else {
                AnimationSet as = new AnimationSet(true);
                as.addAnimation(new AlphaAnimation(1, 0));
                as.addAnimation(new TranslateAnimation(0, 0, 0, 70));
                as.setDuration(300);
                as.setFillAfter(true);
                as.start();
                mIV_TimeLine_OnTouch.setAnimation(as);
                mTV_TimeLine_Text_OnTouch.setAnimation(as);
                mSL_TimeLine_Played.getView().setSelected(false);
            }
        }

        public boolean isTouching() {
            return mOnTouch;
        }

        public int getCurInSec() {
            return mCurInMilliSec / 1000;
        }

        /**
         * Recomputes the fraction from the given position and the owning screen's mDurationTime,
         * caps it at 1, writes both times as m:ss and lets the style reposition the bar. For 90000
         * of 200000 ms the fraction is 0.45, the duration reads 3:20 and the time 1:30.
         */
        public void updateProgress(int pCurInMilliSec) {
            mCurInMilliSec = pCurInMilliSec;
            mDurInMilliSec = (int) mC0Chromecast.mDurationTime;
            // Before the first poll the duration is -1, so position 0 gives a fraction of -0.0 and
            // both labels read 0:00; a position past the end gives more than 1 and is capped.
            mCurrentPercentage = (float) mCurInMilliSec / (float) mDurInMilliSec;
            if (mCurrentPercentage > 1)
                mCurrentPercentage = 1;

            if (mCount < 31)
                mTV_TimeLine_Duration.setText(String.format("%d:%02d", mDurInMilliSec / 1000 / 60,
                        mDurInMilliSec / 1000 % 60));
            String t = String.format("%d:%02d", getCurInSec() / 60, getCurInSec() % 60);
            mTV_TimeLine_Text.setText(t);
            mTV_TimeLine_Text_OnTouch.setText(t);
            // The style moves the played bar, thumb and bubble; requestLayout then applies the
            // moved child rectangles.
            mStyle.onProgressChanged(this, mCurrentPercentage);
            getView().requestLayout();
        }

        /**
         * Clamps below at 0 and at or above the duration to 5 ms before the end: with 200000 ms,
         * 210000 becomes 199995. Only the local bar moves; the receiver is told on ACTION_UP.
         */
        private void seekTo(int pMilliSec) {
            if (pMilliSec < 0)
                pMilliSec = 0;

            updateProgress(pMilliSec >= mDurInMilliSec ? (mDurInMilliSec - 5) : pMilliSec);
        }
    }

    /**
     * Now-playing header on a 1080 × 324 grid: jacket, title, artist, the owner's profile image
     * and two progress views. It is hidden until displayController, and updateMetadata decides
     * which progress view becomes mProgressView_Cur and moves the text to fit.
     */
    private static class SL_Top extends MLScalableLayout {

        private MLImageView mIV_Jacket;
        private MLTextView mTV_SongName;
        private MLTextView mTV_Artist;

        private ImageView mIV_Profile;

        /**
         * Points at mProgressView_My for the owner and mProgressView_Other otherwise; null until
         * the first updateMetadata, which updateSeekbar checks.
         */
        private Chromecast_ProgressView mProgressView_Cur = null;

        private Chromecast_ProgressView mProgressView_My = null;
        private Chromecast_ProgressView mProgressView_Other = null;

        public SL_Top(MLContent pMLContent) {
            super(pMLContent, 1080, 324);

            getView().setVisibility(View.GONE);
            getView().setBackgroundColor(Color.WHITE);
            // A plain ImageView rather than an MLImageView; updateMetadata sets its drawable and
            // visibility directly.
            mIV_Profile = new ImageView(getMLActivity());
            addView(mIV_Profile, 790,73,151,151);
            mIV_Profile.setVisibility(View.GONE);

            mIV_Jacket = new MLImageView(getMLContent());
            addView(mIV_Jacket.getView(), 65, 45, 207, 207);
            mIV_Jacket.setVisibility(View.GONE);

            // Title and artist are single-line and end-ellipsized; their starting x depends on
            // whether jacket art is shown, and updateMetadata moves them again per owner.
            if(Tool_App.isCountry_NoJacket()){
                mTV_SongName = addNewTextView("", 50, 80, 27, 810, 100);
                mTV_SongName.getView().setTextColor(Color.rgb(17, 17, 17));
                mTV_SongName.getView().setSingleLine();
                mTV_SongName.getView().setEllipsize(TextUtils.TruncateAt.END);

                mTV_Artist = addNewTextView("", 35, 80, 100, 810, 70);
                mTV_Artist.getView().setTextColor(Color.rgb(152, 152, 152));
                mTV_Artist.getView().setSingleLine();
                mTV_Artist.getView().setEllipsize(TextUtils.TruncateAt.END);


            }else {
                mTV_SongName = addNewTextView("", 50, 310, 27, 580, 100);
                mTV_SongName.getView().setTextColor(Color.rgb(17, 17, 17));
                mTV_SongName.getView().setSingleLine();
                mTV_SongName.getView().setEllipsize(TextUtils.TruncateAt.END);

                mTV_Artist = addNewTextView("", 35, 310, 100, 580, 70);
                mTV_Artist.getView().setTextColor(Color.rgb(152, 152, 152));
                mTV_Artist.getView().setSingleLine();
                mTV_Artist.getView().setEllipsize(TextUtils.TruncateAt.END);
            }



            // getMLContent is cast to C0Chromecast because the progress view reads mDurationTime
            // from it, so SL_Top works only inside this screen. The views are placed at y = 275 −
            // scale height + offset, which is 95 without jacket and 70 with it if the scale height
            // is the 210 set by the progress view.
            if(Tool_App.isCountry_NoJacket()) {
                mProgressView_My = new Chromecast_ProgressView((C0Chromecast) getMLContent(),
                        Chromecast_ProgressView.Chromecast_ProgressView_Style.Progress_JP, false);
                addView(mProgressView_My.getView(),
                        30,
                        (275 - mProgressView_My.getView().getScaleHeight()) + 30,
                        mProgressView_My.getView().getScaleWidth(), mProgressView_My.getView().getScaleHeight());
                mProgressView_My.setIsUsable(false);
                mProgressView_My.getView().setVisibility(View.GONE);
                mProgressView_Other = new Chromecast_ProgressView((C0Chromecast) getMLContent(),
                        Chromecast_ProgressView.Chromecast_ProgressView_Style.Progress_Other_JP, false);
                addView(mProgressView_Other.getView(),
                        30,
                        (275 - mProgressView_Other.getView().getScaleHeight()) + 30,
                        mProgressView_Other.getView().getScaleWidth(), mProgressView_Other.getView().getScaleHeight());
                mProgressView_Other.getView().setVisibility(View.GONE);
            }else{
                mProgressView_My = new Chromecast_ProgressView((C0Chromecast) getMLContent(),
                        Chromecast_ProgressView.Chromecast_ProgressView_Style.Progress, false);
                addView(mProgressView_My.getView(),
                        245,
                        (275 - mProgressView_My.getView().getScaleHeight()) + 5f,
                        mProgressView_My.getView().getScaleWidth(), mProgressView_My.getView().getScaleHeight());
                mProgressView_My.setIsUsable(false);
                mProgressView_My.getView().setVisibility(View.GONE);
                mProgressView_Other = new Chromecast_ProgressView((C0Chromecast) getMLContent(),
                        Chromecast_ProgressView.Chromecast_ProgressView_Style.Progress_Other, false);
                addView(mProgressView_Other.getView(),
                        245,
                        (275 - mProgressView_Other.getView().getScaleHeight()) + 5f,
                        mProgressView_Other.getView().getScaleWidth(), mProgressView_Other.getView().getScaleHeight());
                mProgressView_Other.getView().setVisibility(View.GONE);
            }

        }

    }

    /**
     * Control strip on a 1080 × 141 grid with three 358-wide buttons at x 0, 361 and 722: key
     * setting, skip, and stop or next. It keeps the song key data for the key dialog, the last
     * position for skipping, and the skip intervals; key and skip act only for the media owner and
     * otherwise show a toast.
     */
    private static class SL_Mid extends MLScalableLayout {

        private int mCurrentTime;
        private long mSongUUID = 0;
        private int mSongKey;
        private int mKeyVariation;
        private E_SongGender_FMD mSongGender;
        private String mKeyInfo;
        /**
         * Static, so the skip intervals survive a rebuilt screen and are shared by every instance;
         * replaced only by a skipTimes message.
         */
        private static int[] mStart;
        private static int[] mEnd;
        /**
         * End of the interval that contains the current time; the value the skip button seeks to.
         */
        private int mSkipTime;

        public SL_Mid(MLContent pMLContent) {
            super(pMLContent, 1080, 141);

            getView().setBackgroundColor(Clrs.Background_Header.getARGB());
            getView().setVisibility(View.GONE);

            // Each button gets a two-state background, white normally and the pressed colour when
            // touched; the 3-unit top offset shows the strip's header colour as a divider line.
            mSL_KeyControl = new MLScalableLayout(getMLContent(), 358.0f, 138.0f);
            mSL_KeyControl.setBackgroundDrawable(Tool_App.createButtonDrawable(
                    new ColorDrawable(Color.WHITE),
                    new ColorDrawable(Clrs.Background_Pressed.getARGB())));
            addView(mSL_KeyControl.getView(), 0.0f, 3.0f, 358.0f, 138.0f);

            {
                mIV_KeyControl = mSL_KeyControl.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_key_icon_n,
                        R.drawable.c0chromecast_btn_key_icon_p), 70.0f, 27.5f, 83.0f, 83.0f);
                mTV_KeyControl = mSL_KeyControl.addNewTextView("", 40, 173.0f, 0.0f, 150.0f, 138.0f);
                mTV_KeyControl.setTextColor(Color.rgb(102, 102, 102));
                mTV_KeyControl.setTextBold();
                mTV_KeyControl.setGravity(Gravity.START);
                mTV_KeyControl.setGravity(Gravity.CENTER_VERTICAL);

                mIV_Key = mSL_KeyControl.addNewImageView((Drawable) null, 173.0f, 42.5f, 52.0f, 53.0f);

                mTV_KeyValue = mSL_KeyControl.addNewTextView("", 35, 225.0f, 39.0f, 60.0f, 60.0f);
                mTV_KeyValue.setTextColor(Color.rgb(134, 134, 134));
                mTV_KeyValue.getView().setGravity(Gravity.CENTER);
                mTV_KeyValue.setTextBold();
            }

            mSL_SkipBTN = new MLScalableLayout(getMLContent(), 358.0f, 138.0f);
            mSL_SkipBTN.setBackgroundDrawable(Tool_App.createButtonDrawable(
                    new ColorDrawable(Color.WHITE),
                    new ColorDrawable(Clrs.Background_Pressed.getARGB())));
            addView(mSL_SkipBTN.getView(), 361.0f, 3.0f, 358.0f, 138.0f);

            {
                mIV_SkipBTN = mSL_SkipBTN.addNewImageView((Drawable) null, 70.0f, 27.5f, 83.0f, 83.0f);
                mTV_SkipBTN = mSL_SkipBTN.addNewTextView("", 40, 173.0f, 0.0f, 150.0f, 138.0f);
                mTV_SkipBTN.setTextColor(Color.rgb(102, 102, 102));
                mTV_SkipBTN.setTextBold();
                mTV_SkipBTN.setGravity(Gravity.START);
                mTV_SkipBTN.setGravity(Gravity.CENTER_VERTICAL);
                if(Tool_App.getLanguage() == JMLanguage.Japanese){
                    mSL_SkipBTN.setScale_TextSize(mTV_SkipBTN.getView(), 35);
                }else{
                    mSL_SkipBTN.setScale_TextSize(mTV_SkipBTN.getView(), 40);
                }
                // The initial look follows the static owner UUID from any earlier metadata and
                // mIsEnabled's default of true; setSkipButton and update_SkipBTN redo this once
                // real data arrives.
                if (C0Chromecast.mUserUUID == Manager_Login.getUserUUID()) {
                    if (mIsEnabled) {
                        mIV_SkipBTN.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_jump_icon_n, R.drawable.c0chromecast_btn_jump_icon_p));
                        mTV_SkipBTN.setTextColor(Color.rgb(102, 102, 102));
                    } else {
                        mIV_SkipBTN.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_jump_other_icon_n, R.drawable.c0chromecast_btn_jump_other_icon_p));
                        mTV_SkipBTN.setTextColor(Color.rgb(184, 184, 184));
                    }
                } else {
                    mIV_SkipBTN.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_jump_other_icon_n, R.drawable.c0chromecast_btn_jump_other_icon_p));
                    mTV_SkipBTN.setTextColor(Color.rgb(184, 184, 184));
                }
            }


            MLScalableLayout mSL_Stop = new MLScalableLayout(getMLContent(), 358.0f, 138.0f);
            mSL_Stop.setBackgroundDrawable(Tool_App.createButtonDrawable(
                    new ColorDrawable(Color.WHITE),
                    new ColorDrawable(Clrs.Background_Pressed.getARGB())));
            addView(mSL_Stop.getView(), 722.0f, 3.0f, 358.0f, 138.0f);

            {
                mIV_Stop = mSL_Stop.addNewImageView((Drawable) null, 70.0f, 27.5f, 83.0f, 83.0f);
                mTV_Stop = mSL_Stop.addNewTextView("", 40, 173.0f, 0.0f, 150.0f, 138.0f);

                mTV_Stop.setTextColor(Color.rgb(102, 102, 102));
                mTV_Stop.setTextBold();
                mTV_Stop.setGravity(Gravity.START);
                mTV_Stop.setGravity(Gravity.CENTER_VERTICAL);
                if(Tool_App.getLanguage() == JMLanguage.Japanese){
                    mSL_Stop.setScale_TextSize(mTV_Stop.getView(), 35);
                }else{
                    mSL_Stop.setScale_TextSize(mTV_Stop.getView(), 40);
                }
            }

            // Stop calls the cast manager's stop whatever label setStopButton chose.
            mSL_Stop.getView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        EverySingCastManager.getInstance().stop();
                    } catch (Throwable e) {
                        JMLog.ex(e);
                    }
                }
            });

            // Sets the initial End or Next label from the manager's current reserved list size and
            // challenge mode.
            setStopButton();

        }
        /**
         * Reset to false when the player reaches PLAYING.
         */
        private boolean mIsKeySetting = false;
        /**
         * Styles the key button for owner or non-owner and rebinds its click handler.
         */
        private void setKeyControlButton() {
            log("setKeyControlButton");

            if (C0Chromecast.mUserUUID == Manager_Login.getUserUUID()) {
                mIV_KeyControl.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_key_icon_n, R.drawable.c0chromecast_btn_key_icon_p));
                mTV_KeyControl.setTextColor(Color.rgb(102, 102, 102));
            } else {
                mIV_KeyControl.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_key_other_icon_n, R.drawable.c0chromecast_btn_key_other_icon_p));
                mTV_KeyControl.setTextColor(Color.rgb(184, 184, 184));
            }

            // The owner check is repeated at click time, so an owner change after this binding is
            // respected.
            mSL_KeyControl.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    if (C0Chromecast.mUserUUID == Manager_Login.getUserUUID()) {
                        // The dialog gets the song, gender, key info, both key values and the
                        // current time stored by setKeyControl and setCurrentTime.
                        new DialogS_ChromeCast_KeySetting(C0Chromecast.sSong, mSongGender, mKeyInfo, mSongKey, mKeyVariation, mCurrentTime).show();
                    } else {
                        Tool_App.toast(LSA.ChromeCast.ThisFunctionIsAvailableToYourReservation.get());
                    }
                }
            });

            getView().requestLayout();
        }

        private MLScalableLayout mSL_KeyControl;
        private MLImageView mIV_KeyControl;
        private MLTextView mTV_KeyControl;
        private MLImageView mIV_Key;
        private MLTextView mTV_KeyValue;

        private MLScalableLayout mSL_SkipBTN;
        private MLImageView mIV_SkipBTN;
        private MLTextView mTV_SkipBTN;

        private MLImageView mIV_Stop;
        private MLTextView mTV_Stop;

        /**
         * Same owner split for the skip button; the owner's click sends mSkipTime, the end of the
         * interval found by update_SkipBTN.
         */
        private void setSkipButton() {
            log("setSkipButton");

            if (C0Chromecast.mUserUUID == Manager_Login.getUserUUID()) {
                if (mIsEnabled) {
                    mIV_SkipBTN.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_jump_icon_n, R.drawable.c0chromecast_btn_jump_icon_p));
                    mTV_SkipBTN.setTextColor(Color.rgb(102, 102, 102));
                } else {
                    mIV_SkipBTN.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_jump_other_icon_n, R.drawable.c0chromecast_btn_jump_other_icon_p));
                    mTV_SkipBTN.setTextColor(Color.rgb(184, 184, 184));
                }
            } else {
                mIV_SkipBTN.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_jump_other_icon_n, R.drawable.c0chromecast_btn_jump_other_icon_p));
                mTV_SkipBTN.setTextColor(Color.rgb(184, 184, 184));
            }

            mSL_SkipBTN.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    if (C0Chromecast.mUserUUID == Manager_Login.getUserUUID()) {
                        Manager_ChromeCast.getInstance().skip_MediaMetadata(mSkipTime);
                    } else {
                        Tool_App.toast(LSA.ChromeCast.ThisFunctionIsAvailableToYourReservation.get());
                    }
                }
            });

            getView().requestLayout();
        }

        /**
         * Outside challenge mode the label reads End when the reserved list size is 0 or less and
         * Next otherwise; in any challenge mode it reads Next.
         */
        private void setStopButton() {
            log("setStopButton");
            if(Manager_ChromeCast.getInstance().mChallengeMode == Manager_ChromeCast.ChallengeMode.off) {

                if (Manager_ChromeCast.getInstance().mReservedListSize <= 0) {
                    mIV_Stop.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_btn_end_icon_n), new RD_Resource(R.drawable.c0chromecast_btn_end_icon_p)));

                    mTV_Stop.setText(LSA.ChromeCast.End.get());
                } else {
                    mIV_Stop.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_btn_nextsong_icon_n), new RD_Resource(R.drawable.c0chromecast_btn_nextsong_icon_p)));
                    mTV_Stop.setText(LSA.ChromeCast.Next.get());
                }
            }else{
                mIV_Stop.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_btn_nextsong_icon_n), new RD_Resource(R.drawable.c0chromecast_btn_nextsong_icon_p)));
                mTV_Stop.setText(LSA.ChromeCast.Next.get());
            }

            getView().requestLayout();
        }

        private void setSongInfo(long pSongUUID){
            mSongUUID = pSongUUID;

        }

        /**
         * Stores the key data for the dialog and shows it. Non-owners only see the key-setting
         * label.
         */
        private void setKeyControl(String pKeyInfo, E_SongGender_FMD pSongGender, int pKeyVariation, int pSongKey) {
            log("setKeyControl");

            mKeyInfo = pKeyInfo;
            mSongGender = pSongGender;
            mKeyVariation = pKeyVariation;
            mSongKey = pSongKey;

            if (C0Chromecast.mUserUUID == Manager_Login.getUserUUID()) {
                mTV_KeyControl.getView().setVisibility(View.GONE);
                    // A non-zero key is shown signed: 2 as +2 and -3 as -3; a key of 0 hides the
                    // value.
                    if (mSongKey == 0)
                        mTV_KeyValue.getView().setVisibility(View.GONE);
                    else
                        mTV_KeyValue.getView().setVisibility(View.VISIBLE);

                    if (mSongKey > 0)
                        mTV_KeyValue.getView().setText("+" + mSongKey);
                    else
                        mTV_KeyValue.getView().setText(mSongKey + "");

                    // Dual songs show no gender icon; for Female and Male songs a key info other
                    // than Original shows the opposite-gender icon, so a Female song gets the male
                    // icon. The key-setting label appears only when no icon is shown and the key
                    // is 0.
                    if (mSongGender == E_SongGender_FMD.Dual) {
                        mIV_Key.getView().setVisibility(View.GONE);
                        if (mSongKey == 0) {
                            mTV_KeyControl.getView().setText(LSA.ChromeCast.KeySetting.get());
                            mTV_KeyControl.getView().setVisibility(View.VISIBLE);
                        }
                    } else if (mSongGender == E_SongGender_FMD.Female) {
                        if (mKeyInfo.compareTo("Original") == 0) {
                            mIV_Key.getView().setVisibility(View.GONE);
                            if (mSongKey == 0) {
                                mTV_KeyControl.getView().setText(LSA.ChromeCast.KeySetting.get());
                                mTV_KeyControl.getView().setVisibility(View.VISIBLE);
                            }
                        } else {
                            mIV_Key.getView().setImageDrawable(new RD_Resource(R.drawable.c0chromecast_key_male_icon));
                            mIV_Key.getView().setVisibility(View.VISIBLE);
                        }
                    } else if (mSongGender == E_SongGender_FMD.Male) {
                        if (mKeyInfo.compareTo("Original") == 0) {
                            mIV_Key.getView().setVisibility(View.GONE);
                            if (mSongKey == 0) {
                                mTV_KeyControl.getView().setText(LSA.ChromeCast.KeySetting.get());
                                mTV_KeyControl.getView().setVisibility(View.VISIBLE);
                            }
                        } else {
                            mIV_Key.getView().setImageDrawable(new RD_Resource(R.drawable.c0chromecast_key_female_icon));
                            mIV_Key.getView().setVisibility(View.VISIBLE);
                        }
                    }
            } else {
                mIV_Key.getView().setVisibility(View.GONE);
                mTV_KeyValue.getView().setVisibility(View.GONE);
                mTV_KeyControl.getView().setVisibility(View.VISIBLE);
                mTV_KeyControl.getView().setText(LSA.ChromeCast.KeySetting.get());

            }

        }

        public void setCurrentTime(int pCurrentTime){

            try {
                // Keeps the last position only while PLAYING or PAUSED, so the key dialog and skip
                // check use the last real position during buffering or idle.
                int lState = EverySingCastManager.getInstance().getPlaybackStatus();
                if(lState == MediaStatus.PLAYER_STATE_PLAYING || lState == MediaStatus.PLAYER_STATE_PAUSED)
                mCurrentTime = pCurrentTime;
            } catch (Throwable e) {
                JMLog.ex(e);
            }

        }

        private boolean mIsEnabled = true;
        /**
         * Finds the first interval that strictly contains the current time and arms the skip
         * button with its end. With intervals [0, 15000] and [90000, 100000], time 95000 enables
         * it with the interlude label and mSkipTime 100000; time 5000 matches the first interval,
         * whose start 0 selects the intro label; time 15000 matches none and disables it.
         */
        private void update_SkipBTN(){
            log("update_SkipBTN");

            mIsEnabled = false;
            int lStart = 0;
            int lEnd = 0;
            String lText = LSA.ChromeCast.SkipInterlude.get();

            // Until a skipTimes message arrives there are no intervals and the button stays
            // disabled for the owner.
            if(mStart != null && mEnd != null) {
                for (int i = 0; i < mStart.length; i++) {
                    lStart = mStart[i];
                    lEnd = mEnd[i];

                    if (lStart < mCurrentTime && mCurrentTime < lEnd) {
                        mIsEnabled = true;

                        if(lStart == 0)
                        lText = LSA.ChromeCast.SkipIntro.get();

                        mSkipTime = lEnd;
                        break;
                    }
                }
            }
            // The label is set even when no interval matches, then reading the interlude text.
            mTV_SkipBTN.getView().setText(lText);

            if (C0Chromecast.mUserUUID == Manager_Login.getUserUUID()) {
                // The owner's button is enabled only when an interval matched.
                mSL_SkipBTN.setEnabled(mIsEnabled);
                if (mIsEnabled) {
                    mIV_SkipBTN.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_jump_icon_n, R.drawable.c0chromecast_btn_jump_icon_p));
                    mTV_SkipBTN.setTextColor(Color.rgb(102, 102, 102));
                } else {
                    mIV_SkipBTN.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_jump_other_icon_n, R.drawable.c0chromecast_btn_jump_other_icon_p));
                    mTV_SkipBTN.setTextColor(Color.rgb(184, 184, 184));
                }
            } else {
                // A non-owner's button stays enabled in its grey look so a tap reaches the click
                // handler and shows the toast.
                mSL_SkipBTN.setEnabled(true);
                mIV_SkipBTN.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_btn_jump_other_icon_n, R.drawable.c0chromecast_btn_jump_other_icon_p));
                mTV_SkipBTN.setTextColor(Color.rgb(184, 184, 184));
            }
            mSL_SkipBTN.getView().requestLayout();
        }

        /**
         * Stores the arrays as given; update_SkipBTN indexes mEnd with mStart's length, so both
         * must have the same length, as the skipTimes handler builds them.
         */
        private void setTime_SkipBTN(int[] pStart, int[] pEnd){
            mStart = pStart;
            mEnd = pEnd;
        }

    }

    /**
     * List row wrapping SL_VIP; setData ignores its empty data object and reads the modes and VIP
     * state from the managers each time it binds.
     */
    public static class CMListItem_VIP extends CMListItemViewParent<CMListItem_VIP.CMListItemData_VIP, LinearLayout> {
        private SL_VIP mSL_VIP = null;

        @Override
        public Class<CMListItemData_VIP> getDataClass() {
            return CMListItemData_VIP.class;
        }

        @Override
        public void createView() {
            {
                setView(new LinearLayout(getMLActivity()) {
                });

                mSL_VIP = new SL_VIP(getMLContent());
                mSL_VIP.getView().setBackgroundColor(Clrs.Background_Header.getARGB());
                getView().addView(mSL_VIP.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            }
        }

        @Override
        public void setData(CMListItemData_VIP pData) {
            {
                // Non-VIP users see the banner only while both modes are off; once either mode is
                // on they get the game buttons, where they can turn it off.
                if (Manager_ChromeCast.getInstance().mLyricsHiddenMode == LyricsHiddenMode.off && Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.off) {
                    if (Manager_Login.isVIP()) displayGameButton();
                    else displayBanner();
                } else {
                    displayGameButton();
                }
            }
        }

        /**
         * Shows the button layer and styles each button from the manager: a mode that is off shows
         * grey images and the arrow, a mode that is on shows highlighted images and a balloon for
         * the chosen difficulty or age group.
         */
        private void displayGameButton() {

            mSL_VIP.mDefult.setVisibility(View.GONE);
            mSL_VIP.mVIP.setVisibility(View.VISIBLE);

            // 가사게임 소요 작업

            if (Manager_ChromeCast.getInstance().mLyricsHiddenMode == LyricsHiddenMode.off) {

                mSL_VIP.mIV_LyricsGame_BTN_bg
                        .setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_game_btn_bg_off_n, R.drawable.c0chromecast_game_btn_bg_off_p));
                mSL_VIP.mIV_LyricsGame
                        .setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_lyrics_icon_off_n, R.drawable.c0chromecast_lyrics_icon_off_p));
                ((TextView) mSL_VIP.mTV_LyricsGame.getView()).setTextColor(Tool_App.createColorDrawable(Color.rgb(156, 156, 156), Color.rgb(110, 110, 110)));
                ((ImageView) mSL_VIP.mIV_LyricsGameArrow.getView()).setVisibility(View.VISIBLE);
                ((ImageView) mSL_VIP.mIV_LyricsHiddenMode_Balloon.getView()).setVisibility(View.GONE);

            } else {

                mSL_VIP.mIV_LyricsGame_BTN_bg.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_game_btn_bg_on_n, R.drawable.c0chromecast_game_btn_bg_on_p));
                mSL_VIP.mIV_LyricsGame.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_lyrics_icon_on_n, R.drawable.c0chromecast_lyrics_icon_on_p));
                ((TextView) mSL_VIP.mTV_LyricsGame.getView()).setTextColor(Tool_App.createColorDrawable(Color.WHITE, Color.rgb(179, 179, 179)));
                ((ImageView) mSL_VIP.mIV_LyricsGameArrow.getView()).setVisibility(View.GONE);
                ((ImageView) mSL_VIP.mIV_LyricsHiddenMode_Balloon.getView()).setVisibility(View.VISIBLE);

                // Only easy, normal and hard have balloon images; any other value keeps the
                // previous balloon drawable.
                switch (Manager_ChromeCast.getInstance().mLyricsHiddenMode) {
                    case easy:
                        mSL_VIP.mIV_LyricsHiddenMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_lyrics_balloon_easy));
                        break;
                    case normal:
                        mSL_VIP.mIV_LyricsHiddenMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_lyrics_balloon_normal));
                        break;
                    case hard:
                        mSL_VIP.mIV_LyricsHiddenMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_lyrics_balloon_hard));
                        break;
                    default:
                        break;
                }
            }

            // 도전모드 소요 작업

            if (Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.off) {

                mSL_VIP.mIV_ChallengeMode_BTN_bg
                        .setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_game_btn_bg_off_n, R.drawable.c0chromecast_game_btn_bg_off_p));
                mSL_VIP.mIV_ChallengeMode
                        .setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_medal_icon_off_n, R.drawable.c0chromecast_medal_icon_off_p));
                ((TextView) mSL_VIP.mTV_ChallengeModee.getView()).setTextColor(Tool_App.createColorDrawable(Color.rgb(156, 156, 156), Color.rgb(110, 110, 110)));
                ((ImageView) mSL_VIP.mIV_ChallengeModeArrow.getView()).setVisibility(View.VISIBLE);
                ((ImageView) mSL_VIP.mIV_ChallengeMode_Balloon.getView()).setVisibility(View.GONE);

            } else {

                mSL_VIP.mIV_ChallengeMode_BTN_bg.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_game_btn_bg_on_n, R.drawable.c0chromecast_game_btn_bg_on_p));
                mSL_VIP.mIV_ChallengeMode.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c0chromecast_medal_icon_on_n, R.drawable.c0chromecast_medal_icon_on_p));
                ((TextView) mSL_VIP.mTV_ChallengeModee.getView()).setTextColor(Tool_App.createColorDrawable(Color.WHITE, Color.rgb(179, 179, 179)));
                ((ImageView) mSL_VIP.mIV_ChallengeModeArrow.getView()).setVisibility(View.GONE);
                ((ImageView) mSL_VIP.mIV_ChallengeMode_Balloon.getView()).setVisibility(View.VISIBLE);

                // Each challenge mode other than off has its own balloon; unmatched values keep
                // the previous drawable.
                switch (Manager_ChromeCast.getInstance().mChallengeMode) {
                    case SingTop100:
                        mSL_VIP.mIV_ChallengeMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_challenge_balloon_top100));
                        break;
                    case Teens:
                        mSL_VIP.mIV_ChallengeMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_challenge_balloon_10s));
                        break;
                    case Twenties:
                        mSL_VIP.mIV_ChallengeMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_challenge_balloon_20s));
                        break;
                    case Thirties:
                        mSL_VIP.mIV_ChallengeMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_challenge_balloon_30s));
                        break;
                    case Forty:
                        mSL_VIP.mIV_ChallengeMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_challenge_balloon_40s));
                        break;
                    case Fifty:
                        mSL_VIP.mIV_ChallengeMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_challenge_balloon_50s));
                        break;
                    case Sixties:
                        mSL_VIP.mIV_ChallengeMode_Balloon.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_game_challenge_balloon_60s));
                        break;
                    default:
                        break;
                }

            }
        }

        /**
         * Shows the banner layer in place of the game buttons.
         */
        private void displayBanner() {
            mSL_VIP.mDefult.setVisibility(View.VISIBLE);
            mSL_VIP.mVIP.setVisibility(View.GONE);
        }

        public static class CMListItemData_VIP extends JMStructure {
        }
    }

    /**
     * Static placeholder row shown in place of the reserved songs while a challenge mode is on;
     * setData has nothing to bind.
     */
    public static class CMListItem_ChallengeModeList extends CMListItemViewParent<CMListItem_ChallengeModeList.CMListItemData_ChallengeModeList, LinearLayout> {
        @Override
        public Class<CMListItemData_ChallengeModeList> getDataClass() {
            return CMListItemData_ChallengeModeList.class;
        }

        @Override
        public void createView() {
            {
                setView(new LinearLayout(getMLActivity()) {
                });

                MLScalableLayout mSL_ChallengeModeListEmptyView = new MLScalableLayout(getMLContent(), 1080, 950);
                {
                    mSL_ChallengeModeListEmptyView.getView().setBackgroundColor(Color.rgb(251, 251, 251));

                    // Centres the 103-unit medal icon: (1080 − 103) / 2 = 488.5.
                    MLImageView lIV_ChallengeModeListEmptyView = mSL_ChallengeModeListEmptyView.addNewImageView(R.drawable.c0chromecast_list_medal_icon, (1080 - 103.0f) / 2, 200.0f, 103.0f, 137.0f);
                    {
                        lIV_ChallengeModeListEmptyView.getView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }

                    MLTextView lTV_ChallengeModeListEmptyView = mSL_ChallengeModeListEmptyView.addNewTextView(LSA.ChromeCast.GameMode_Challenge_Text.get(), 50, 0, 367.0f, 1080.0f, 100.0f);
                    {
                        lTV_ChallengeModeListEmptyView.setGravity(Gravity.CENTER_HORIZONTAL);
                        lTV_ChallengeModeListEmptyView.getView().setTextColor(Color.rgb(153, 153, 153));
                    }
                }
                getView().addView(mSL_ChallengeModeListEmptyView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            }
        }

        @Override
        public void setData(CMListItemData_ChallengeModeList pData) {

        }

        public static class CMListItemData_ChallengeModeList extends JMStructure {
        }
    }

    /**
     * Runs on the Timer's own thread and only posts to mHandler, so the cast reads and view
     * updates run on the handler's thread.
     */
    private class UpdateSeekbarTask extends TimerTask {

        @Override
        public void run() {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        // Position and duration are read from the cast manager on each tick; any
                        // error, including a missing manager, is logged and the next tick tries
                        // again.
                        int currentPos =
                                (int) EverySingCastManager.getInstance().getCurrentMediaPosition();
                        updateSeekbar(currentPos, (int) EverySingCastManager.getInstance().getMediaDuration());

                    } catch (Throwable e) {
                        JMLog.ex(e);
                    }
                }
            });
        }
    }
}
