/*
 * Guest side of a video duet: it places a TextureVideoView showing the host's recording in a lower
 * corner of playerContainer and puts the local user and the host into the duet thumbnails.
 * startPlaybackUi creates that view and its base size, so it must run through the subclass's super
 * call before anything reads videoView. Afterwards onPartSelected, called from the lyrics part
 * listener in SingRecordVideoDuetParent, switches the view between its base size and 1.2 times it.
 * Subclasses supply the host user and decide how the host video is played into videoView.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_VideoPartDisplay;
import com.cyrerio.everysing.server.structure.SNUser;

import app.core.duet.PartnerType;
import app.core.duet.SingPart;

public abstract class SingRecordVideoDuetGuestParent extends SingRecordVideoDuetParent {
    /**
     * Created in startPlaybackUi and null until then, so onPartSelected can run only after the
     * playback UI is set up.
     */
    public TextureVideoView videoView = null;

    /**
     * Base size in pixels, set in startPlaybackUi; onPartSelected always scales from these values,
     * not from the current layout, so repeated selections never compound the 1.2 factor.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;

    /**
     * The host whose recording is being joined; it always fills the part slot that the local user
     * does not take.
     */
    public abstract SNUser getHostUser();

    // 파트선택에 따라, 사이즈 변경
    @Override
    public void onPartSelected(PartnerType aPartnerType) {
        // Partner or Together enlarges the host video to 1.2 times the base size, and every other
        // part type, including My, restores the base size. Example: a 310 by 350 base becomes 372
        // by 420, truncated by the int cast.
        if (aPartnerType == PartnerType.Partner || aPartnerType == PartnerType.Together) {
            int increaseWidth = (int) (videoWidth * 1.2f);
            int increaseHeight = (int) (videoHeight * 1.2f);
            // Existing params keep the gravity chosen in startPlaybackUi, so only width and height
            // change; the fallback branch rebuilds the margins but sets no gravity.
            if (videoView.getLayoutParams() != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                params.width = increaseWidth;
                params.height = increaseHeight;
                videoView.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(increaseWidth, increaseHeight);
                params.leftMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_left_right_margin);
                params.rightMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_left_right_margin);
                params.bottomMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_bottom_margin);
                videoView.setLayoutParams(params);
            }
        } else {
            if (videoView.getLayoutParams() != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                params.width = videoWidth;
                params.height = videoHeight;
                videoView.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoWidth, videoHeight);
                params.leftMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_left_right_margin);
                params.rightMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_left_right_margin);
                params.bottomMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_bottom_margin);
                videoView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public void startPlaybackUi() {
        super.startPlaybackUi();

        // Both sides come from one dimension, with 10 added to the width and 50 to the height; a
        // 300 pixel dimension gives 310 by 350.
        videoWidth = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_width_height) + 10;
        videoHeight = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_width_height) + 50;

        videoView = new TextureVideoView(getMLActivity());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoWidth, videoHeight);
        params.leftMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_left_right_margin);
        params.rightMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_left_right_margin);
        params.bottomMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_bottom_margin);
        // addView with params attaches them to the view, so the lookup below takes its first
        // branch and edits this same params object.
        playerContainer.addView(videoView, params);

        // The host posting's display setting picks the corner: ordinal 1 pins the host video
        // bottom-right, and any other value pins it bottom-left.
        E_VideoPartDisplay mVideoPartDisplay = getHostUserPosting().mVideoPartDisplay;

        FrameLayout.LayoutParams layoutParams;
        if (videoView.getLayoutParams() != null) {
            layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        } else {
            layoutParams = new FrameLayout.LayoutParams(videoWidth, videoHeight);
            layoutParams.leftMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_left_right_margin);
            layoutParams.rightMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_left_right_margin);
            layoutParams.bottomMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_video_record_duet_host_video_textureview_bottom_margin);
        }

        // 호스트 영상 위치 : 좌하단 / 우하단
        if (mVideoPartDisplay.ordinal() != 1) {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            videoView.setLayoutParams(layoutParams);
        } else {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            videoView.setLayoutParams(layoutParams);
        }

        // Forces a new layout pass so the changed gravity takes effect on the view that is already
        // attached.
        videoView.requestLayout();


        // duetControl already exists because super.startPlaybackUi created it. The local user
        // takes the part stored in the duet and the host takes the other one; for a part that is
        // neither A nor B, the user goes to B, the host to A, and both calls pass true.
        if (getDuet().mPart == SingPart.A.code) {
            duetControl.setPartAUser(Manager_User.userData.mUser, false);
            duetControl.setPartBUser(getHostUser(), false);
        } else if (getDuet().mPart == SingPart.B.code) {
            duetControl.setPartBUser(Manager_User.userData.mUser, false);
            duetControl.setPartAUser(getHostUser(), false);
        } else {
            duetControl.setPartBUser(Manager_User.userData.mUser, true);
            duetControl.setPartAUser(getHostUser(), true);
        }
    }

    @Override
    public E_DuetType getDuetType() {
        // Guests report Duet, while SingRecordVideoDuetHost reports Part; onFaceReady copies this
        // value into the save info.
        return E_DuetType.Duet;
    }

    @Override
    public String getSongKey() {
        // Returns one fixed key for Japan and another for every other country.
        return Tool_App.getCurrentCountry() != JMCountry.Japan ? "N_AOS_IN_SING_03_DGV_320x50_AdX"
                : "YOUR_ADMOB_DUET_GUEST_AD_UNIT_ID";
    }

}
