/*
 * Builds a full-screen camera preview dialog that is shown before a singing recording starts,
 * where the user can switch cameras and then launch the recording. The constructor builds a title
 * bar, a preview area sized from the display width and a bottom button, and applies the camera
 * type saved in preferences last. Pressing the button saves the chosen camera type for video
 * recordings, releases the camera, asks the recording content to start its activity and closes the
 * dialog. The listeners and dismiss share the recorder view, and dismiss releases it only while
 * the field is still non-null.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout.LayoutParams;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;
import com.sm1.EverySing.Common.view.CommonCameraView;
import com.sm1.EverySing.Common.view.CommonRecorderView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB00_Posting.view.PostingDuetJoinLayout;
import com.sm1.EverySing.GNB00_Singing.SingRecordParent;
import com.sm1.EverySing.GNB00_Singing.SingRecordVideoParent;
import com.sm1.EverySing.GNB00_Singing.view.SingingPartInfo;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_StarStatus;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class SingVideoSettingMain extends DialogBlankWithLoading {
    private final int VIEW_ID = 32131;
    /**
     * Multiplies the display width to give the preview height.
     */
    private final float VIDEO_WIDTH_HEIGHT_RATIO = 1.125f;
    private MLContent mMLContent = null;
    protected FrameLayout mInnerLayout = null;
    private CommonRecorderView mRecordView = null;
    private SNSong mSong = null;

    public SingVideoSettingMain(MLContent pContent, SingRecordParent pStartRecordContent) {
        super(pContent);

        // DATA SETTING
        this.mMLContent = pContent;
        // The song is kept for the part-info overlay that setPartInfo builds.
        this.mSong = pStartRecordContent.getSong();
        Manager_Analytics.sendScreen("/sing_video_settings");
        Manager_FAnalytics.sendScreen("sing_video_settings");

        // TITLEBAR SETTING
        getRoot().setBackgroundColor(Tool_App.getColor(getMLActivity(), R.color.common_controller_dark_gray));
        TitleBarLayout aTitleBar = new TitleBarLayout(pContent.getMLActivity());
        aTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingVideoSettingMain.this.dismiss();
            }
        }).setTitleStyle(TitleBarLayout.TITLE_STYLE.DARKGRAY).setTitleText(LSA2.Song.Setting12.get()).removeButtons()
                .addImageButton(R.drawable.ac_cameraswitch, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts on the live recorder view, which the record button later releases
                        // and clears.
                        mRecordView.switchCameraType();
                    }
                });
        setTitleBar(aTitleBar);

        // WHOLE LAYOUT
        mInnerLayout = new FrameLayout(getMLActivity());
        mInnerLayout.setBackgroundColor(Color.TRANSPARENT);
        // The weight of 1 lets this container stretch over the root's spare space, while the
        // button bar added later keeps its fixed height.
        getRoot().addView(mInnerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

        // CAMERA VIEW
        float aWidth = Tool_App.getDisplayWidth();
        mRecordView = new CommonRecorderView(getMLContent());
        // Stays invisible while the rest of the layout is built, and is made visible only right
        // before the camera type is applied at the end of the constructor.
        mRecordView.setVisibility(View.INVISIBLE);
        // With a display 1080 pixels wide, the preview is 1080 × 1215 (1080 × 1.125).
        mInnerLayout.addView(mRecordView, new FrameLayout.LayoutParams((int) aWidth, (int) (aWidth * VIDEO_WIDTH_HEIGHT_RATIO)));

        // BUTTON LAYOUT
        FrameLayout aButtonLayout = new FrameLayout(getMLActivity());
        aButtonLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_setting_layout_bottom_layout_height)));
        aButtonLayout.setBackgroundColor(Color.TRANSPARENT);

        // REC BUTTON
        PostingDuetJoinLayout aDuetLayout = new PostingDuetJoinLayout(getMLActivity());
        aDuetLayout.setLineVisibility(View.GONE);
        aDuetLayout.setBtnText(LSA2.Song.Filter7.get());
        aDuetLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        aDuetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera type is read before the camera is destroyed, because the view is
                // dropped right after.
                CommonCameraView.CameraType aType = mRecordView.getCameraType();
                mRecordView.destroyCamera();
                // Clearing the field makes the dismiss call below skip destroy() on a view whose
                // camera is already released.
                mRecordView = null;
                // Only video recordings save the camera, so the next settings dialog reopens with
                // it at the end of the constructor.
                if (pStartRecordContent instanceof SingRecordVideoParent)
                    Manager_Pref.CZZ_Video_Last_CameraType.set(aType);
                // Starts recording from the parent content rather than from this dialog, which
                // closes right after.
                pStartRecordContent.createAndStartActivity(getParentMLContent());
                SingVideoSettingMain.this.dismiss();

            }
        });
        aButtonLayout.addView(aDuetLayout);
        getRoot().addView(aButtonLayout);

        // START VIDEO
        mRecordView.setVisibility(View.VISIBLE);
        // Restores the last camera that was saved before a video recording.
        mRecordView.setCameraType(Manager_Pref.CZZ_Video_Last_CameraType.get());
    }

    // With a posting given, the artist comment dialog may be shown on top of the settings.
    public SingVideoSettingMain(MLContent pContent, SingRecordParent pStartRecordContent, SNUserPosting pUserPosting) {
        // Builds the whole settings screen first, so the artist comment dialog appears on top of
        // it.
        this(pContent, pStartRecordContent);
        showArtistCommentDialog(pUserPosting, pStartRecordContent.getSong());
    }

    /**
     * Overlays a centered part-info panel for the given part number on the preview. Each call adds
     * another panel on top of any earlier ones.
     */
    public void setPartInfo(int pPart) {
        FrameLayout aInfoLayout = new FrameLayout(getMLActivity());
        aInfoLayout.setLayoutParams(new FrameLayout.LayoutParams((int) getMLActivity().getResources().getDimension(R.dimen.singing_video_setting_layout_part_info_layout_width),
                (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_setting_layout_part_info_layout_height), Gravity.CENTER));
        aInfoLayout.setBackgroundResource(R.drawable.bg_part_02);

        SingingPartInfo aPartInfo = new SingingPartInfo(getMLActivity(), mSong);
        aPartInfo.setBackgroundColor(Color.TRANSPARENT);
        aPartInfo.setPart(pPart);

        aInfoLayout.addView(aPartInfo, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mInnerLayout.addView(aInfoLayout);
    }

    @Override
    public void dismiss() {
        // The null check covers the record button path, which has already released the camera and
        // cleared the field.
        if (mRecordView != null) {
            mRecordView.destroy();
            mRecordView = null;
        }
        super.dismiss();
    }

    @Override
    public boolean onPressed_Back() {
        // Stops the loading indicator before the default back handling decides whether the dialog
        // closes.
        stopLoading();
        return super.onPressed_Back();
    }

    // Shows the artist comment dialog only when the posting is applying for star status.
    private void showArtistCommentDialog(SNUserPosting pUserPosting, SNSong pSNSong) {
        if (pUserPosting==null||pUserPosting.mUserPosting_StarStatus==null||pUserPosting.mUserPosting_StarStatus != E_UserPosting_StarStatus.ApplyNow)
            return;
        // The dialog shows the song's comment image URL and comment text. Touching outside does
        // not close it, so the user has to dismiss it explicitly.
        new DialogFanduArtist(getMLContent(), pSNSong.mS3Key_SongCommentImage.mCloudFrontUrl, pSNSong.mSongComment).show().getDialog().setCanceledOnTouchOutside(false);
    }
}
