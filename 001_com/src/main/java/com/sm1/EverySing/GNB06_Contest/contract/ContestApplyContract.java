/*
 * Declares, as two nested interfaces, the methods exchanged by a screen for entering a recorded
 * performance into a contest and the object that drives it. ContestApplyView takes data to
 * display: the SNUserRecorded and SNContest, two terms flags, voice types, tambourine info and a
 * thumbnail File. It also hands back its Context, View, MLActivity and the user's voice-type
 * choice and memo. ContestApplyPresenter holds the fetch, apply, thumbnail, video-popup and
 * lifecycle calls. Every view method returns void except the six getters.
 */
package com.sm1.EverySing.GNB06_Contest.contract;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LocalJSON;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Available;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.SNVoiceType;

import java.io.File;

public interface ContestApplyContract {
    interface ContestApplyView {
        void setData(SNUserRecorded userRecorded, SNContest snContest);
        void setContestTerms(boolean contestSearch, boolean videoMatch);
        void setProgressBarVisibility(boolean isVisibility);
        void checkContestParticipationAvailable(JMM_Contest_Participation_Available message);
        void setVoiceTypeView(JMVector<SNVoiceType> voiceType);
        void setUserVerificationRepresentative(boolean isRepresentative);
        void setMyTambourine(SNTambourineInfo tambourineInfo);
        void setSelectedThumbnail(File selectedFile);
        void setVideoViewSize();
        void onResume();
        void onPause();
        void onDestroy();
        void hideVideoPopup();
        void historyContentBack();
        void showVideoPopup();
        Context getContext();
        View getView();
        MLActivity getMLActivity();
        /**
         * The voice-type choice is exposed twice: as a JMVector of SNUUID here, and as a single
         * String from getSelectedVoiceType below.
         */
        JMVector<SNUUID> getSelectedVoiceTypeList();
        String getContestMemo();
        String getSelectedVoiceType();
    }

    interface ContestApplyPresenter {
        void getParticipationAvailable(long contestUUID);
        void setVoiceTypeView();
        void getMyTambourine();
        /**
         * Unlike the other presenter methods, which all return void, this one returns a value, a
         * LocalJSON.
         */
        LocalJSON getRecordLocalData();
        void applyContest();
        void getisContestTermsApplied();
        void getUserVerificationRepresentative();
        void sendSelectThumbnailPage();
        void start();
        void resume();
        void pause();
        void destroy();
        void popupVideo(ConstraintLayout adView);
    }
}
