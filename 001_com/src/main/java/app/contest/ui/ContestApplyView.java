/*
 * Builds the contest entry detail screen. The constructor inflates contest_apply_layout, binds its
 * views and hands clicks, tag selection, the video popup and the confirm button to small listener
 * classes. It then creates a ContestApplyPresenter with this view as its callback, gives it the
 * recording to enter, and sends a JMM_Contest_Get_Total request for the contest read from the
 * intent. contestUuid, set during construction, is the parameter of the contest analytics events
 * and of the verification request. updateVoiceTypeTag mirrors voice type choices as "#name" chips,
 * and showParentsVerification submits through the presenter when verification returns OK.
 */
package app.contest.ui;

import app.core.ContentStack;

import com.sm1.EverySing.GNB05_My.ItemShop;

import com.sm1.EverySing.Common.dialog.DialogBasic;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioController;
import com.sm1.EverySing.GNB05_My.ProtectorVerification;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestTotalResultListener;
import com.sm1.EverySing.GNB06_Contest.view.ContestListActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Contest_Get_Total;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.SNVoiceType;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.analytics.AnalyticsEvents;
import com.cyrerio.everysing.server.structure.SNContest;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import app.contest.callback.ContestApplyPresenterCallback;
import app.contest.callback.ContestApplyViewCallback;

import java.util.HashMap;

public class ContestApplyView implements ContestApplyViewCallback {
    public VoiceTypeSelectAdapter typeAdapter = null;
    public int collapsedTypeCount = 8;
    public LinearLayout typeSelection = null;
    /**
     * Zero until the constructor reads the SNContest from the intent; after that it is the
     * analytics parameter and the contestUUID sent to ProtectorVerification.
     */
    public long contestUuid = 0;
    /**
     * Application context, used here only to get the layout inflater; the chips built in
     * updateVoiceTypeTag use activity instead.
     */
    public Context context = null;
    /**
     * Replaced in the constructor by a ContestApplyPresenter; showParentsVerification and
     * TermsResultListener cast it back to that class.
     */
    public ContestApplyPresenterCallback presenter = null;
    public boolean showAllTypes = false;
    public View root = null;
    /**
     * May be null, in which case setLoading does nothing.
     */
    public MLContent_Loading loading = null;
    public int entranceFee = 0;
    public ImageView thumbnail = null, audioThumbnail = null;
    public View audioThumbnailLayout = null;
    public TextView titleText = null, singerText = null, changeThumbnailText = null, memoTitle = null, typeTitle = null, typeMoreText = null, confirmText = null;
    public EditText memoContent = null;
    public TagFlowLayout typeList = null;
    public boolean selectionChanged = false;
    public ConstraintLayout videoPopup = null;
    public RelativeLayout typeMoreLayout = null;

    public MLActivity activity = null;
    public MLContent content = null;


    /**
     * Shared by the root, title, singer, memo title and type title, so a click on any of them only
     * schedules the delayed HideKeyboardRunnable.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContestApplyView.scheduleClick(ContestApplyView.this);
        }
    };

    /**
     * Order matters: every view field must be bound before the presenter block at the end, because
     * that block reads root, videoPopup and activity through the presenter's callback.
     */
    public ContestApplyView(MLActivity activity, MLContent_Loading loading, MLContent content) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.loading = loading;
        this.content = content;

        AnalyticsEvents.logScreenView("contest_apply_step2_info");

        // Inflated with no parent and attachToRoot false, so root is not in any hierarchy yet and
        // has to be added by whoever holds this view.
        this.root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.contest_apply_layout, null, false);
        this.root.setOnClickListener(this.clickListener);
        this.thumbnail = (ImageView) this.root.findViewById(R.id.contest_apply_info_thumbnail);
        this.audioThumbnailLayout = this.root.findViewById(R.id.contest_apply_audio_thumbnail_layout);
        this.audioThumbnail = (ImageView) this.root.findViewById(R.id.contest_apply_audio_thumbnail);
        this.titleText = (TextView) this.root.findViewById(R.id.contest_apply_info_title);
        this.singerText = (TextView) this.root.findViewById(R.id.contest_apply_info_singer);
        this.titleText.setOnClickListener(this.clickListener);
        this.singerText.setOnClickListener(this.clickListener);
        this.changeThumbnailText = (TextView) this.root.findViewById(R.id.contest_apply_info_change_thumbnail);
        this.memoTitle = (TextView) this.root.findViewById(R.id.contest_apply_memo_title);
        this.memoTitle.setText(LSA2.Contest.Apply29.get());
        this.memoTitle.setOnClickListener(this.clickListener);
        this.memoContent = (EditText) this.root.findViewById(R.id.contest_apply_memo_content);
        this.memoContent.setHint(LSA2.Song.Dialog_Save2.get());
        // Focus changes on the memo field go to HideKeyboardOnFocusLoss, which is given this view.
        this.memoContent.setOnFocusChangeListener(new HideKeyboardOnFocusLoss(this));
        this.typeTitle = (TextView) this.root.findViewById(R.id.contest_apply_type_title);
        this.typeTitle.setText(LSA2.Contest.Apply30.get());
        this.typeTitle.setOnClickListener(this.clickListener);
        this.typeList = (TagFlowLayout) this.root.findViewById(R.id.contest_apply_type_list);
        this.typeList.setOnSelectListener(new TagSelectListener(this));
        this.typeList.setOnTagClickListener(new TagChangeListener(this));
        this.typeMoreLayout = (RelativeLayout) this.root.findViewById(R.id.contest_apply_type_more_layout);
        this.typeMoreText = (TextView) this.root.findViewById(R.id.contest_apply_type_more_txt);
        this.typeMoreText.setText(LSA2.Contest.Detail4.get());
        this.typeMoreText.setOnClickListener(new ApplyToggleListener(this));
        this.videoPopup = (ConstraintLayout) this.root.findViewById(R.id.frame_contest_apply_video_popup);
        this.videoPopup.setOnClickListener(new ApplyButtonClickListener(this));
        ((TextureVideoView) this.videoPopup.findViewById(R.id.textureview_contest_video)).setOnSurfaceReadyListener(new VideoReadyListener(this));
        this.videoPopup.findViewById(R.id.textureview_contest_video).setOnClickListener(new ButtonClickListener(this));
        this.videoPopup.findViewById(R.id.controller_contest_video).setOnClickListener(new ItemClickListener(this));
        this.confirmText = (TextView) this.root.findViewById(R.id.contest_apply_confirm);
        this.confirmText.setText(LSA2.Contest.Main6.get());
        this.root.findViewById(R.id.button_contest_apply_confirm).setOnClickListener(new ContestApplyClickListener(this));
        this.typeSelection = (LinearLayout) this.root.findViewById(R.id.contest_apply_type_selection);
        // presenter is still null at this point on every construction, so this block always runs
        // and creates the one presenter this view uses.
        if (this.presenter == null) {
            ContestApplyPresenter applyPresenter = new ContestApplyPresenter(this, this.loading);
            this.presenter = applyPresenter;
            // Casting callback back to ContestApplyView requires the presenter to keep the view it
            // was built with; the controller is looked up from root.
            applyPresenter.mixstudioController = (SingingMixstudioAudioController) ((ContestApplyView) applyPresenter.callback).root
                    .findViewById(R.id.controller_contest_video);
            ContestApplyView applyView = (ContestApplyView) applyPresenter.callback;
            // Square video area sized to the shorter screen side
            Point point = new Point();
            applyView.activity.getWindowManager().getDefaultDisplay().getSize(point);
            // For a 1080 x 1920 display min is 1080, so the texture view gets 1080 x 1080 layout
            // params.
            int min = Math.min(point.x, point.y);
            applyView.videoPopup.findViewById(R.id.textureview_contest_video).setLayoutParams(new ConstraintLayout.LayoutParams(min, min));
            ((ContestApplyView) applyPresenter.callback).setLoading(true);
            // With no recording in the intent, the presenter loads one from the stored file named
            // by Manager_Pref.CZZ_Json_Filename_For_Contest; if that throws, the error is only
            // logged and userRecorded is not assigned here.
            if (((ContestApplyView) applyPresenter.callback).activity.getIntent().getSerializableExtra(ContestListActivity.EXTRA_SNUSERRECORDED_DATA)
                    == null) {
                try {
                    applyPresenter.userRecorded = Manager_MyRecord.loadRecorded(Manager_Pref.CZZ_Json_Filename_For_Contest.get());
                } catch (Exception e) {
                    Log.d("\ud14c\uc2a4\ud2b8", "eeeeeeeeeeeee");
                    e.printStackTrace();
                }
            } else {
                applyPresenter.userRecorded = (SNUserRecorded) ((ContestApplyView) applyPresenter.callback).activity.getIntent()
                        .getSerializableExtra(ContestListActivity.EXTRA_SNUSERRECORDED_DATA);
            }
            // The contest being entered comes in the intent, as for the other contest screens.
            this.contestUuid = ((SNContest) applyView.activity.getIntent().getSerializableExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA)).mContestUUID.mUUID;
            (applyPresenter.contestRequest = new JMM_Contest_Get_Total()).Call_ContestUUID = this.contestUuid;
            // Requires the SNContest extra, since reading mContestUUID from a missing one throws
            // NullPointerException. The same UUID goes into contestUuid and Call_ContestUUID, and
            // ContestTotalResultListener receives the presenter to handle the response.
            Tool_App.createRequest(applyPresenter.contestRequest).setResultListener(new ContestTotalResultListener(applyPresenter)).start();
        }
    }

    /**
     * Posts the runnable 100 ms later on a new Handler bound to the calling thread's looper, so it
     * runs after the current click has been handled.
     */
    public static void scheduleClick(ContestApplyView contestApplyView) {
        new Handler().postDelayed(new HideKeyboardRunnable(contestApplyView), 100);
    }

    /**
     * Starts or stops the shared loading indicator; a null loading is ignored.
     */
    public void setLoading(boolean flag) {
        if (this.loading != null) {
            if (flag) {
                this.loading.startLoading();
            } else {
                this.loading.stopLoading();
            }
        }
    }

    /**
     * Opens ProtectorVerification with mode 1 and the contest UUID under request code 8002, then
     * registers a one-shot listener to answer that request.
     */
    public void showParentsVerification() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mode", 1);
        hashMap.put("contestUUID", this.contestUuid);
        this.activity.startActivityForResult(new ProtectorVerification(hashMap), 8002);
        this.activity.addOnActivityResultListener(new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int rCode, int state, Intent data) {
                // Removed on the first result it receives, whatever the request code, so a result
                // for another request also detaches it.
                ContestApplyView.this.activity.removeOnActivityResultListener(this);
                // Only request 8002 is logged, and only an OK result for it submits.
                if (state != Activity.RESULT_OK) {
                    // Other non-OK codes, or a cancel for another request, do nothing.
                    if (state == Activity.RESULT_CANCELED && rCode == 8002) {
                        AnalyticsEvents.logEventWithParam("contest_enter_terms_parents_exit", Long.toString(ContestApplyView.this.contestUuid));                    }
                } else if (rCode == 8002) {
                    AnalyticsEvents.logEventWithParam("contest_enter_terms_parents_next", Long.toString(ContestApplyView.this.contestUuid));
                    ((ContestApplyPresenter) ContestApplyView.this.presenter).submitApplication();
                }
                // Returns false for every result.
                return false;
            }
        });
    }

    /**
     * add creates a "#name" TextView and a 5 dp spacer, both tagged with mVoiceTypeUUID; remove
     * deletes every view carrying that tag.
     */
    public static void updateVoiceTypeTag(ContestApplyView contestApplyView, boolean add, SNVoiceType type) {
        if (!add) {
            // Each added type owns two views with the same tag, and findViewWithTag returns one
            // match at a time, so this loop removes views until none is left and then hides the
            // container once it has no children.
            while (true) {
                View taggedView = contestApplyView.typeSelection.findViewWithTag(type.mVoiceTypeUUID);
                if (taggedView != null) {
                    contestApplyView.typeSelection.removeView(taggedView);
                } else {
                    if (contestApplyView.typeSelection.getChildCount() <= 0) {
                        contestApplyView.typeSelection.setVisibility(View.GONE);
                    }
                    return;
                }
            }
        } else {
            // GONE is set when the last chip was removed.
            if (contestApplyView.typeSelection.getVisibility() == View.GONE) {
                contestApplyView.typeSelection.setVisibility(View.VISIBLE);
            }
            // This check keeps a type from being added twice, so a repeated add neither duplicates
            // the chip nor logs the selection again.
            if (contestApplyView.typeSelection.findViewWithTag(type.mVoiceTypeUUID) == null) {
                AnalyticsEvents.logEventWithTwoParams("contest_enter_detail_select_type", Long.toString(contestApplyView.contestUuid), type.mName);
                contestApplyView.typeSelection.setVisibility(View.VISIBLE);
                TextView textView = new TextView(contestApplyView.activity);
                textView.setTextColor(contestApplyView.activity.getResources().getColor(R.color.lighter_purple));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                // A type named Alto gets the chip text "#Alto".
                textView.setText(String.format("#%s", type.mName));
                textView.setTag(type.mVoiceTypeUUID);
                contestApplyView.typeSelection.addView(textView);
                View view = new View(contestApplyView.activity);
                // The spacer is 5 dp wide: at a display density of 2.0 that is 10 px after the int
                // cast.
                view.setLayoutParams(new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, contestApplyView.activity.getResources().getDisplayMetrics()), LinearLayout.LayoutParams.WRAP_CONTENT));
                view.setTag(type.mVoiceTypeUUID);
                contestApplyView.typeSelection.addView(view);
            }
        }
    }

    /**
     * Shop dialog shown when the balance is below the entry fee: confirming opens the item shop.
     */
    public static class ShopDialogConfirmListener implements OnDialogResultListener<DialogBasic> {
        /**
         * Held only to read contestUuid for the analytics parameter.
         */
        public final ContestApplyView view;

        public ShopDialogConfirmListener(ContestApplyView view) {
            this.view = view;
        }

        @Override
        public void onDialogResult(DialogBasic dialog) {
            // Logs the purchase screen and event, then opens the item shop through ContentStack,
            // and only then dismisses the dialog.
            AnalyticsEvents.logScreenView("contest_apply_step2_info_purchase");
            AnalyticsEvents.logEventWithParam("contest_enter_detail_purchase_next", Long.toString(view.contestUuid));
            ContentStack.openContent(new ItemShop(false, 0, true, true));
            dialog.dismiss();
        }
    }

    /**
     * Cancelling the shop dialog only closes it.
     */
    public static class ShopDialogCancelListener implements OnDialogResultListener<DialogBasic> {
        public final ContestApplyView view;

        public ShopDialogCancelListener(ContestApplyView view) {
            this.view = view;
        }

        @Override
        public void onDialogResult(DialogBasic dialog) {
            // Here the dialog is dismissed before the cancel event is logged.
            dialog.dismiss();
            AnalyticsEvents.logEventWithParam("contest_enter_detail_purchase_cancel", Long.toString(view.contestUuid));
        }
    }
}
