/*
 * Builds the screen where a finished recording is described and posted, and starts the upload when
 * the user confirms. on0Create lays out a scroll view holding a header frame, the inherited audio
 * controller and an inflated content layout. It then binds the song info, thumbnail, memo, privacy
 * and partner views, and settles the privacy field from promotion, default and duet rules. The
 * title bar's text button checks the memo for banned words and then shows a confirm dialog. In a
 * duet, when the CZZ_Test_Mr preference is on, that dialog may route through a rating dialog
 * first. Every path through the dialogs ends in the subclass's startUpload. The listeners share
 * the privacy, rating, confirmDialog, ratingDialog and prohibitedWordFound fields, and the back
 * key and close button both lead to the same cancel dialog.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogPrivateSetting;
import com.sm1.EverySing.Common.view.CommonCheckboxType1;
import com.sm1.EverySing.Common.view.CommonRecordSongInfoLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingChangeThumbnailView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_SongUpload_Rating_Insert;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import com.sm1.EverySing.lib.manager.Manager_Partner;
import app.text.filter.ProhibitedWords;
import app.text.filter.BanWordFilter;
import app.filter.view.ChangeThumbnailClickListener;
import app.singing.eval.InstEvalDialog;
import app.analytics.AnalyticsEvents;
import app.core.audio.PlayerListener;
import app.core.duet.PostPrivacy;

import java.io.IOException;

/**
 * Abstract base for the upload posting screen. Subclasses supply the duet save info, the default
 * privacy, whether the record is temporary, and how the upload starts.
 */
public abstract class SingUploadPostingParent extends SingResultsPlayParent implements PlayerListener {

    /**
     * Created and installed in on0Create; the close action and the submit text button both hang
     * off it.
     */
    public TitleBarLayout titleBar = null;
    public LinearLayout contentLayout = null;

    /**
     * Filled once in on0Create from the recorded song, its duet mode and its part, with its "more"
     * control hidden.
     */
    public CommonRecordSongInfoLayout songInfoLayout = null;

    public TextView privateTextView = null;
    public LinearLayout privateLayout = null;
    public TextView privateSettingTextView = null;
    public TextView privateSubTextView = null;
    /**
     * Marked selected while the privacy dialog is open and cleared again by that dialog's dismiss
     * listener.
     */
    public ImageView privateSettingImageView = null;

    public SingingChangeThumbnailView thumbnailView = null;

    public EditText memoEditText = null;

    /**
     * A new dialog is built on every tap of the privacy row; its selectedPrivacy is copied into
     * privacy when the user submits.
     */
    public DialogPrivateSetting privateSettingDialog = null;
    /**
     * Seeded from the stored preference when the object is constructed. Every branch of on0Create
     * overwrites it, so this value only matters before that runs.
     */
    public PostPrivacy privacy = PostPrivacy.fromPrivacy(Manager_Pref.CSendToMyChannel_PrivacySetting.get());

    public FrameLayout headerFrame = null;
    /**
     * The partner views are bound only when the song is not promoted, so all five stay null on a
     * promoted song.
     */
    public LinearLayout partnerApplyLayout = null;
    public TextView partnerTextView = null;
    public TextView partnerWarnTextView = null;
    public CommonCheckboxType1 partnerCheckBox = null;
    public ImageView partnerUnderLine = null;

    /**
     * A fresh dialog is assigned each time showRatingDialog opens one; the three rating listeners
     * below dismiss it through this field.
     */
    public InstEvalDialog ratingDialog = null;
    /**
     * Starts at 3.0, is updated by ratingChangeListener with a floor of 1.0, and is sent as
     * Call_Rating by submitRating.
     */
    public Double rating = 3.0;
    /**
     * Assigned only by the duet confirm dialog; the rating paths close it through this field after
     * starting the upload.
     */
    public DialogBasic confirmDialog = null;
    /**
     * Set to the cancel dialog each time showCancelDialog runs.
     */
    public DialogBasic activeDialog = null;

    /**
     * Set when a submit attempt marks banned words in the memo. The memo's watcher uses it to
     * strip those marks on the next edit, then resets it.
     */
    public Boolean prohibitedWordFound = false;


    /**
     * Gives the close button the same behaviour as the back key: it opens the cancel confirmation
     * instead of leaving at once.
     */
    public static void onCloseClicked(final SingUploadPostingParent parent) {
        parent.showCancelDialog();
    }



    // Rating check
    public static void showRatingDialog (final SingUploadPostingParent parent, Boolean isUserUpload, Boolean isRated) {

        // The rating dialog opens only when the test flag is on, the song is a user upload not yet
        // rated, and the current song UUID differs from the last one rated. Every other path
        // starts the upload and closes confirmDialog, so confirmDialog must already be assigned;
        // only the duet confirm dialog assigns it. songUUID_Now must be non-null for the
        // comparison.
        String songUUID_Pre = Manager_Pref.Eval_Dialog_SongUUID_Pre.get();
        String songUUID_Now = Manager_Pref.Eval_Dialog_SongUUID_Now.get();

        // The only caller shown has already checked this preference, so from the duet confirm
        // dialog this branch is the one taken.
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            if (isUserUpload && !isRated) {
                // The comparison ignores case, so Now "abc" against Pre "ABC" counts as already
                // rated, and the upload starts without asking.
                if (!songUUID_Now.equalsIgnoreCase(songUUID_Pre)) {
                    // The dialog gets the song image URL, name, artist, uploader, UUID text and
                    // the three listeners below. Cancel and submit each end by starting the
                    // upload, so rating never blocks posting.
                    parent.ratingDialog =
                            new InstEvalDialog(parent.getMLActivity()
                                , parent.getSong().mS3Key_SongImage.mCloudFrontUrl
                                , parent.getSong().mSongName
                                , parent.getSong().mArtist.mArtistName
                                , parent.getSong().mUser_Upload
                                , String.valueOf(parent.getSong().mSongUUID)
                                , parent.ratingCancelListener
                                , parent.ratingSubmitListener
                                , parent.ratingChangeListener
                        );
                    parent.ratingDialog.show();
                }
                else {
                    parent.startUpload();
                    parent.confirmDialog.dismiss();
                }
            }
            else {
                parent.startUpload();
                parent.confirmDialog.dismiss();
            }
        }
        else {
            parent.startUpload();
            parent.confirmDialog.dismiss();
        }
    }

    /**
     * Called exactly once on each confirm path: directly, after the rating dialog is cancelled, or
     * after the rating reply arrives.
     */
    public abstract void startUpload();

    /**
     * Skipping the rating still posts. The rating dialog is closed, the upload started, and then
     * the duet confirm dialog is closed.
     */
    public View.OnClickListener ratingCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ratingDialog.dismiss();
            startUpload();
            confirmDialog.dismiss();
        }
    };

    /**
     * Hands this instance to the static submitRating, which reads rating and the song from it.
     */
    public View.OnClickListener ratingSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            submitRating(SingUploadPostingParent.this);
        }
    };

    /**
     * Clamps the value from below. A drag to 0.5 becomes 1.0 and the bar is reset to 1; 4.5 passes
     * through unchanged. The result is then mirrored into the dialog.
     */
    public RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            rating = (double) v;
            if (rating <= 1) {
                rating = 1.0;
                ratingBar.setRating(1);
            }
            ratingDialog.setRating(rating);
        }
    };


    /**
     * Sends the current rating asynchronously. Both result branches close both dialogs and start
     * the upload. Only result code 0 records the song UUID as rated and shows the success toast.
     */
    public static void submitRating (final SingUploadPostingParent parent) {
        // The request carries the song UUID, the clamped rating and the device id; nothing is sent
        // until start() below.
        final JMM_SongUpload_Rating_Insert rating = new JMM_SongUpload_Rating_Insert();

        rating.Call_SongUUID = parent.getSong().mSongUUID.mUUID;
        rating.Call_Rating = parent.rating;
        rating.Call_ZZ_DeviceID = Tool_App.getDeviceId();

        // The result listener runs when the reply comes back, and the upload waits for that reply
        // whatever its outcome.
        Tool_App.createJMMSender((rating)).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_SongUpload_Rating_Insert r = (JMM_SongUpload_Rating_Insert) jmm;

                // Copying Now into Pre makes the check in showRatingDialog treat this song as
                // rated, so the same song is not offered for rating again.
                if (r.Reply_ZZ_ResultCode == 0) {
                    Manager_Pref.Eval_Dialog_SongUUID_Pre.set(Manager_Pref.Eval_Dialog_SongUUID_Now.get());
                    JMProject_AndroidApp.toast(LSA2.Song.Recorded16.get());
                    parent.ratingDialog.dismiss();
                    parent.startUpload();
                    parent.confirmDialog.dismiss();
                }
                else {
                    // Pre is left unchanged here, so a later posting of the same song asks for a
                    // rating again. Here the confirm dialog is closed before the upload starts.
                    JMProject_AndroidApp.toast(LSA2.Song.Recorded17.get());
                    parent.ratingDialog.dismiss();
                    parent.confirmDialog.dismiss();
                    parent.startUpload();
                }
            }
        }).start();
    }


    /**
     * A non-null value switches the duet confirm text to Upload_Posting3_4 with the
     * Upload_Posting3_5 button. It also feeds the posting check passed to the privacy dialog.
     */
    public abstract SNDuetSaveInfo getDuetSaveInfo();
    /**
     * Used only when the song is not promoted. In a duet only CLUB survives the later override;
     * any other value becomes PUBLIC.
     */
    public abstract PostPrivacy getDefaultPrivacy();
    /**
     * True when the song's promotion field is within its available date. A promoted song is posted
     * PUBLIC with the privacy row locked.
     */
    public boolean isPromotion() {
        return Manager_Partner.isPromotionAvailableDate(getSong().mPromotion);
    }
    /**
     * When true, on9Destroy deletes the record file, so leaving the screen without posting
     * discards the recording.
     */
    public abstract boolean isTemporaryRecord();

    /**
     * Submitting logs the cancel event, closes the dialog and finishes the hosting activity, which
     * drops the post. Closing the dialog any other way keeps the user on the screen.
     */
    public final void showCancelDialog() {

        DialogBasic dialog = new DialogBasic(getMLContent());
        activeDialog = dialog;
        dialog.setContentType(DialogBasic.ContentType.TEXT);
        dialog.titleView.setText(LSA2.Song.Upload_Posting1.get());
        dialog.setContentHtml(LSA2.Song.Upload_Posting14.get());
        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        dialog.submitButton.setText(LSA2.Common.Dialog5.get());
        dialog.setOnSubmitListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog) {
                AnalyticsEvents.logEvent("upload_cancel");
                dialog.dismiss();
                getMLActivity().finish();
            }
        }).show();
    }

    @Override
    public void on0Create() {
        // The parent's creation runs first; audioController, which is added to the layout further
        // down, is not created in this file.
        super.on0Create();

        AnalyticsEvents.logScreenView("my_recorded_upload");
        // Duet recordings get the Upload_Description1 title and solo ones get Upload_Posting1. The
        // same duet test picks the memo hint later.
        setTitleBar(titleBar = new TitleBarLayout(getMLActivity()));
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCloseClicked(SingUploadPostingParent.this);
                    }
                })
                .setTitleText(getUserRecorded().mDuetMode == E_DuetMode.Duet ? LSA2.Song.Upload_Description1.get() : LSA2.Song.Upload_Posting1.get())
                .setTitleStyle(TitleBarLayout.TITLE_STYLE.DARKGRAY)
                .removeButtons()
                .addTextButton(LSA2.Song.Recorded9.get(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // markBanWords gets the word list loaded for this context, the error
                        // colour and the live memo text. A true result leaves the words marked in
                        // the memo, shows a toast and ends the tap without any dialog.
                        BanWordFilter filter = BanWordFilter.INSTANCE;

                        if (filter.markBanWords(ProhibitedWords.INSTANCE.loadWords(getRoot().getContext()), getMLActivity().getResources().getColor(R.color.error_field_text), memoEditText.getText())) {
                            prohibitedWordFound = true;
                            Toast.makeText(getMLActivity(), getMLActivity().getResources().getString(R.string.report_prohibited_words_msg), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (getUserRecorded().mDuetMode == E_DuetMode.Duet) {
                            // Maps the chosen privacy to one sentence: PUBLIC to Upload_Posting19,
                            // CLUB to 20, SHARE to 21, and any other value to 22. The solo branch
                            // repeats the same mapping.
                            String privateInfo = privacy == PostPrivacy.PUBLIC ? LSA2.Song.Upload_Posting19.get()
                                    : privacy == PostPrivacy.CLUB ? LSA2.Song.Upload_Posting20.get()
                                    : privacy == PostPrivacy.SHARE ? LSA2.Song.Upload_Posting21.get()
                                    : LSA2.Song.Upload_Posting22.get()
                                    ;
                            String content;
                            String submitText;
                            // With duet save info present, the text and button use the
                            // Upload_Posting3_4 and 3_5 strings. Otherwise they use 3_3 and
                            // Recorded9, the same label as the title-bar button.
                            if (getDuetSaveInfo() != null) {
                                content = privateInfo + "\r\n\r\n" + LSA2.Song.Upload_Posting3_4.get();
                                submitText = LSA2.Song.Upload_Posting3_5.get();
                            }
                            else {
                                content = privateInfo + "\r\n\r\n" + LSA2.Song.Upload_Posting3_3.get();
                                submitText = LSA2.Song.Recorded9.get();
                            }
                            String bottomText = null;
                            String bottomSubText = null;
                            // Only for Korea is a warning title and body placed at the bottom of
                            // the dialog; elsewhere both stay null and go to setBottomText as
                            // null.
                            if (Tool_App.getCurrentCountry() == JMCountry.Korea) {
                                bottomText = getMLActivity().getString(R.string.illegal_video_warning_popup_title);
                                bottomSubText = getMLActivity().getString(R.string.illegal_video_warnning_popup);
                            }

                            DialogBasic dialog = new DialogBasic(getMLContent());
                            dialog.setContentHtml(content);
                            dialog.submitButton.setText(LSA2.My.Record15.get());
                            // This second setText replaces the Record15 label, so the button shows
                            // submitText.
                            dialog.submitButton.setText(submitText);
                            dialog.setBottomText(bottomText, bottomSubText);
                            // The chained show() result is stored so that showRatingDialog,
                            // submitRating and the rating listeners can close this dialog later.
                            confirmDialog = dialog.setOnSubmitListener(new OnDialogResultListener() {
                                        @Override
                                        public void onDialogResult(Dialog__Progenitor dialog) {
                                            // With the preference on, the upload and dismissal are
                                            // left to showRatingDialog. Otherwise the upload
                                            // starts here and this dialog closes.
                                            if (Manager_Pref.CZZ_Test_Mr.get()) {
                                                showRatingDialog(SingUploadPostingParent.this, getSong().mIsUserUpload, getSong().mIsRated);
                                            }
                                            else {
                                                startUpload();
                                                dialog.dismiss();
                                            }
                                        }
                                    }).show();
                        }
                        else {
                            String privateInfo = privacy == PostPrivacy.PUBLIC ? LSA2.Song.Upload_Posting19.get()
                                    : privacy == PostPrivacy.CLUB ? LSA2.Song.Upload_Posting20.get()
                                    : privacy == PostPrivacy.SHARE ? LSA2.Song.Upload_Posting21.get()
                                    : LSA2.Song.Upload_Posting22.get()
                                    ;
                            String bottomText = null;
                            String bottomSubText = null;
                            if (Tool_App.getCurrentCountry() == JMCountry.Korea) {
                                bottomText = getMLActivity().getString(R.string.illegal_video_warning_popup_title);
                                bottomSubText = getMLActivity().getString(R.string.illegal_video_warnning_popup);
                            }

                            // The solo dialog has a title, and its submit closes it before
                            // starting the upload. It is not stored in confirmDialog, and no
                            // rating step is offered here.
                            DialogBasic dialog = new DialogBasic(getMLContent());
                            dialog.titleView.setText(LSA2.Song.Upload_Posting1.get());
                            dialog.setContentHtml(privateInfo);
                            dialog.submitButton.setText(LSA2.My.Record15.get());
                            dialog.setBottomText(bottomText, bottomSubText);
                            dialog.setOnSubmitListener(new OnDialogResultListener() {
                                        @Override
                                        public void onDialogResult(Dialog__Progenitor dialog) {
                                            dialog.dismiss();
                                            startUpload();
                                        }
                                    }).show();

                            // The box is null for promoted songs. Its state is saved as soon as
                            // the confirm dialog is shown, before the user presses submit.
                            if(partnerCheckBox != null ) {
                                Manager_Pref.CZZ_FujiTV_ApplyCheck.set(partnerCheckBox.isCheckBoxChecked());
                            }
                        }
                    }
                });

        // The view tree is root, then ScrollView, then a vertical LinearLayout holding the header
        // frame, the audio controller and the inflated content, in that order.
        ScrollView scrollLayout = new ScrollView(getMLActivity());
        getRoot().addView(scrollLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        LinearLayout scrollInnerLayout = new LinearLayout(getMLActivity());
        scrollInnerLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.addView(scrollInnerLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        headerFrame = new FrameLayout(getMLActivity());
        // Only a background is set on headerFrame here; nothing in this file adds children to it.
        headerFrame.setBackgroundResource(R.color.common_controller_dark_gray);
        scrollInnerLayout.addView(headerFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        scrollInnerLayout.addView(audioController);

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the parent with attachToRoot false lets the layout's XML size
        // attributes be resolved, and the next line attaches it explicitly.
        contentLayout = (LinearLayout) inflater.inflate(R.layout.singing_upload_posting_layout, scrollInnerLayout, false);
        scrollInnerLayout.addView(contentLayout);

        // 곡 정보 뷰
        songInfoLayout = (CommonRecordSongInfoLayout) contentLayout.findViewById(R.id.singing_upload_posting_layout_song_info_layout);

        // 비공개 설정
        privateTextView = (TextView) contentLayout.findViewById(R.id.singing_upload_posting_layout_private_textview);
        privateTextView.setText(LSA2.Song.Upload_Posting3.get());
        privateSubTextView = (TextView) contentLayout.findViewById(R.id.singing_upload_posting_layout_private_sub_textview);
        privateSettingTextView = (TextView) contentLayout.findViewById(R.id.singing_upload_posting_layout_private_setting_textview);
        privateSettingImageView = (ImageView) contentLayout.findViewById(R.id.singing_upload_posting_layout_private_setting_imageview);
        privateLayout = (LinearLayout) contentLayout.findViewById(R.id.singing_upload_posting_layout_private_layout);

        // 비디오 썸네일 교체 뷰
        this.thumbnailView = (SingingChangeThumbnailView) contentLayout.findViewById(R.id.singing_upload_posting_layout_change_thumbnail_view);
        // The thumbnail view gets the content and the record before any use. The change-thumbnail
        // click is wired only when the content is non-null.
        MLContent mlContent = getMLContent();
        SNUserRecorded userRecorded = getUserRecorded();
        this.thumbnailView.content = mlContent;
        this.thumbnailView.recorded = userRecorded;
        if (mlContent != null) {
            this.thumbnailView.moreImage.setOnClickListener(new ChangeThumbnailClickListener(this.thumbnailView));
        }
        this.thumbnailView.setTitleTextStyle(true);
        // Audio-only recordings have no video frame to pick, so the thumbnail picker and its
        // divider line are hidden.
        if (getUserRecorded().mRecordMode == E_RecordMode.Audio) {
            this.thumbnailView.setVisibility(View.GONE);
            contentLayout.findViewById(R.id.singing_upload_posting_layout_change_thumbnail_under_line).setVisibility(View.GONE);
        }

        // 게시물 메모
        memoEditText = (EditText)contentLayout.findViewById(R.id.singing_upload_posting_layout_memo_textview);
        memoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // On the first edit after a failed check, the marks left by markBanWords are
                // removed and the flag is reset. Other edits pass through untouched.
                if (prohibitedWordFound) {
                    Editable buffer = editable;
                    BanWordFilter.INSTANCE.removeBanWordSpans(buffer);
                    prohibitedWordFound = false;
                }
            }
        });

        // 데이터 매핑
        songInfoLayout.setData(getUserRecorded().mSong, getUserRecorded().mDuetMode, getUserRecorded().mPart);
        // The memo hint follows duet mode like the title. Setting the saved description fires
        // afterTextChanged, but the flag is false at that point.
        songInfoLayout.showMore(false);
        memoEditText.setHint(getUserRecorded().mDuetMode == E_DuetMode.Duet ? LSA2.Song.Upload_Description2.get() : LSA2.Song.Recorded5.get());
        memoEditText.setText(getUserRecorded().mDescription);

        // A promoted song is fixed to PUBLIC and its label dimmed to 30% opacity. A tap on the row
        // only shows a toast, and the partner views are never bound in this branch.
        if (isPromotion()) {
            this.privacy = PostPrivacy.PUBLIC;
            this.privateSettingTextView.setText(this.privacy.mMainString);
            this.privateSettingTextView.setAlpha(0.3f);
            this.privateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel27_1.get());
                }
            });
        }
        else {
            // Non-promoted songs start from the subclass default; a duet may override it a few
            // lines below.
            this.privacy = getDefaultPrivacy();
            this.privateSettingTextView.setText(this.privacy.mMainString);
            this.privateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.logEvent("upload_open");
                    privateSettingImageView.setSelected(true);
                    // && binds tighter than ||. This is true for any promoted song, or when duet
                    // save info exists and its posting is a FantasticDuo one still open to apply.
                    privateSettingDialog = new DialogPrivateSetting(getMLContent(), privacy
                            , Manager_Partner.isPromotionAvailableDate(getSong().mPromotion) || getDuetSaveInfo() != null && Manager_Partner.isFanduAvailableDate(getDuetSaveInfo().mUserPosting)
                            , false
                            , getUserRecorded().mDuetMode == E_DuetMode.Duet
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only the submit button copies the choice back. Closing the dialog
                            // any other way leaves privacy unchanged.
                            privacy = privateSettingDialog.selectedPrivacy;
                            privateSettingTextView.setText(privacy.mMainString);

                            // The event parameter is the lower-case enum name of the chosen
                            // privacy's mPrivateValue.
                            AnalyticsEvents.logEventWithParam("upload_open_setting", privacy.mPrivateValue.name().toLowerCase());

                            privateSettingDialog.dismiss();

                        }
                    }
                    );

                    // In a duet, and only when the user belongs to a club with a positive UUID,
                    // the dialog shows an extra subtitle line.
                    if (getUserRecorded().mDuetMode == E_DuetMode.Duet) {
                        SNClub mClub = Manager_User.userData.mUser.mClub;
                        if (mClub != null && mClub.mClubUUID > 0L) {
                            privateSettingDialog.subTitleText.setText(LSA2.Song.Upload_Posting4_1.get());
                            privateSettingDialog.subTitleText.setVisibility(View.VISIBLE);
                        }
                    }
                    privateSettingDialog.setOnDismissListener(new OnDialogResultListener() {
                        @Override
                        public void onDialogResult(Dialog__Progenitor dialog) {
                            onDismissed();
                        }

                        void onDismissed() {
                            privateSettingImageView.setSelected(false);
                            // Leaving PUBLIC unchecks the partner box, and checking the box forces
                            // PUBLIC below. Together these keep "checked" tied to a public post.
                            if (privacy != PostPrivacy.PUBLIC ) {
                                partnerCheckBox.setCheckBoxCheck(false);
                            }
                        }
                    });
                    privateSettingDialog.show();
                }
            });

            // Applied after the default: a duet posts CLUB only when the default is CLUB. For
            // example, a SHARE default becomes PUBLIC.
            if (getUserRecorded().mDuetMode == E_DuetMode.Duet) {
                this.privacy = PostPrivacy.PUBLIC;
                if (getDefaultPrivacy() == PostPrivacy.CLUB) {
                    this.privacy = PostPrivacy.CLUB;
                }
                this.privateSettingTextView.setText(this.privacy.mMainString);
            }
            // 파트너채널 적용 관련

            this.partnerApplyLayout = (LinearLayout)contentLayout.findViewById(R.id.singing_upload_posting_layout_fuji_apply_linear);
            this.partnerTextView = (TextView)contentLayout.findViewById(R.id.singing_upload_posting_layout_fuji_textview);
            this.partnerCheckBox = (CommonCheckboxType1)contentLayout.findViewById(R.id.singing_upload_posting_layout_fuji_checkbox);
            this.partnerWarnTextView = (TextView)contentLayout.findViewById(R.id.singing_upload_posting_layout_fuji_warn_textview);
            this.partnerUnderLine = (ImageView)contentLayout.findViewById(R.id.singing_upload_posting_layout_fuji_under_line);
            this.partnerTextView.setText(LSA2.Detail.PartnerChannel61.get());
            this.partnerWarnTextView.setText(LSA2.Detail.PartnerChannel63.get());

            // The box toggles by hand. Checking it also switches privacy to PUBLIC, updates the
            // label and shows a toast; unchecking it leaves privacy as it is.
            this.partnerCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partnerCheckBox.isCheckBoxChecked()) {
                        partnerCheckBox.setCheckBoxCheck(false);
                    } else {
                        partnerCheckBox.setCheckBoxCheck(true);
                        privacy = PostPrivacy.PUBLIC;
                        privateSettingTextView.setText(privacy.mMainString);
                        JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel64.get());
                    }
                }
            });
        }
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        // Runs after the parent's teardown. A temporary record's file is deleted by file name
        // whether or not the upload was started.
        if (this.isTemporaryRecord()) {
            Manager_MyRecord.deleteRecord(getUserRecorded().mRecordFileName, new Throwable());
        }
    }

    @Override
    public boolean onPressed_Back() {
        showCancelDialog();
        return true;
    }

    @Override
    public boolean shouldAutoPlay() {
        return false;
    }

    @Override
    public LocalJSON getLocalSetting () {
        // A missing settings file and a failed read both return null, so callers must accept a
        // null LocalJSON.
        if (Manager_MyRecord.getLocalJsonFile(getUserRecorded().mRecordFileName).exists()) {
            try {
                return Manager_MyRecord.loadLocalJson(getUserRecorded().mRecordFileName);
            }
            catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
