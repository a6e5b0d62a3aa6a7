/*
 * Shared base for the host and guest video duet screens, which serves as its own DuetProvider.
 * onFaceReady builds the duet save info and writes to preferences the part type and the lyric
 * colours for this user and the partner. startPlaybackUi creates the duet thumbnail view and the
 * part banner, and the subclasses then fill them. The lyrics part listener switches the thumbnail
 * display mode and then passes the choice on to the subclass's onPartSelected.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.View;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.core.duet.PartnerType;
import app.core.duet.SingPart;
import app.sing.callback.DuetProvider;
import app.filter.view.DuetThumbnailView;
import app.filter.view.PartInfoLayout;
import app.lyrics.render.LyricsViewBase;

public abstract class SingRecordVideoDuetParent extends SingRecordVideoParent implements DuetProvider {
    abstract public E_DuetType getDuetType();

    abstract public SNUserPosting getHostUserPosting();

    abstract public void onPartSelected(PartnerType aPartnerType);

    @Override
    public DuetProvider getDuetInfo() {
        // The screen itself supplies the duet data, through the abstract getters.
        return SingRecordVideoDuetParent.this;
    }

    /**
     * Null until onFaceReady builds it.
     */
    public SNDuetSaveInfo saveInfo = null;

    @Override
    public SNDuetSaveInfo getDuetSaveInfo() {
        return saveInfo;
    }

    @Override
    public LyricsViewBase.OnPartChangedListener getLyricsPartListener() {
        return new LyricsViewBase.OnPartChangedListener() {
            // 파트 선택되면, 여기로 and 초기화.
            @Override
            public void onPartChanged(PartnerType aPartnerType) {
                // My, Partner and Together set the thumbnail display mode, and any other value
                // resets its layout; the subclass is notified in both cases.
                if (aPartnerType == PartnerType.My || aPartnerType == PartnerType.Partner || aPartnerType == PartnerType.Together) {
                    duetControl.setDisplayMode(aPartnerType);
                } else {
                    duetControl.resetLayout();
                }

                SingRecordVideoDuetParent.this.onPartSelected(aPartnerType);
            }
        };
    }

    @Override
    public void onFaceReady() {
        // Turns duet mode on in preferences before the lyrics parts are read.
        Manager_Pref.CZZ_IS_Duet_Mode.set(true);

        saveInfo = new SNDuetSaveInfo();
        // With no duet, the save info stays empty and player.duetMode is not set.
        if (getDuet() != null) {
            saveInfo.mDuetMode = E_DuetMode.Duet;
            saveInfo.mDuet = getDuet();
            saveInfo.mDuetType = getDuetType();
            saveInfo.mUserPosting = getHostUserPosting();
            player.duetMode = true;
        }

        JMVector<SNLyricsPart> mList_LyricsPart = getSong().mList_LyricsPart;
        // A lyrics part that matches the duet's part gives its names to the duet. When the part is
        // not FreeStyle, the matching part's colours go to My and the colours of every other part
        // go to Other, so if there is more than one non-matching part, the last one wins.
        for (int i = 0; i < mList_LyricsPart.size(); i++) {
            SNLyricsPart mLyricsPart = mList_LyricsPart.get(i);

            // 각 파트별 이름 부여
            if (getDuet().mPart == mLyricsPart.mPart) {
                getDuet().mPartName = mLyricsPart.mName;
                getDuet().mPartName_en = mLyricsPart.mName_en;
                getDuet().mPartName_ja = mLyricsPart.mName_ja;
            }

            // Written on every iteration, always with the same value.
            Manager_Pref.CZZ_Duet_Part_Type.set(getDuet().mPart);
            // FreeStyle 아닐 경우 파트별 추가 / (색상 : 베이스, 오버랩)
            if (SingPart.fromCode(getDuet().mPart) != SingPart.FreeStyle) {
                // My & Partner
                if (getDuet().mPart == mLyricsPart.mPart) {// my part
                    Manager_Pref.CZZ_Duet_MyColor_Base.set(mLyricsPart.mColor_Lyrics);
                    Manager_Pref.CZZ_Duet_MyColor_Overlap.set(mLyricsPart.mColor_Overlap);
                } else {// partner part
                    Manager_Pref.CZZ_Duet_OtherColor_Base.set(mLyricsPart.mColor_Lyrics);
                    Manager_Pref.CZZ_Duet_OtherColor_Overlap.set(mLyricsPart.mColor_Overlap);
                }
            }
        }
    }


    // 파트별 유저를 표시해줄 View
    public DuetThumbnailView duetControl = null;

    /**
     * Banner that shows the duet's part; the field is replaced on each addPartView call.
     */
    public PartInfoLayout partView = null;

    // 전체 Layout에서 Part 표시 View 추가
    public final void addPartView(int aIndex) {
        // 프리스타일 파트인경우는 등장하면 안된다.
        if (getDuet().mPart != SingPart.FreeStyle.code) {
            // For any part other than FreeStyle, a new PartInfoLayout is built for the duet's part
            // and inserted at aIndex in controlContainer.
            if (partView != null) {
                partView = null;
            }
            partView = new PartInfoLayout(getMLActivity(), getSong());
            partView.setPart(getDuet().mPart);
            controlContainer.addView(partView, aIndex);
            controlContainer.requestLayout();
        }
    }


    @Override
    public void setupTitleBar() {
        super.setupTitleBar();

        // 여기서 호출 후 Parts Layout 표시
        addPartView(1);
    }

    @Override
    public void startPlaybackUi() {
        super.startPlaybackUi();

        // Created after super.startPlaybackUi and before any subclass code runs, so subclasses can
        // set the part users right after their own super call.
        duetControl = new DuetThumbnailView(getMLActivity(), getSong());

        addPartView(1);// 파트 View 표시

        // 이어폰 연결 시 볼륨 컨트롤 표시 / 아닐 경우 View 제거
        if (isWiredHeadsetOn2())
            volumeControl.setVisibility(View.VISIBLE);
        else {
            // Without a wired headset, the volume control is hidden and also removed from
            // seekBarContainer, and the playback control drops its bottom margin.
            playbackControl.hideBottomMargin();
            volumeControl.setVisibility(View.GONE);
            seekBarContainer.removeView(volumeControl);
        }
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }
}
