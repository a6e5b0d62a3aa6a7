package app.posting.comment.report;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsEvents;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemSoloAndDuetPostingHeader;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.cyrerio.everysing.server.structure.LSA2;

public class SoloDuetSingClickListener implements View.OnClickListener {
    public final ListViewItemSoloAndDuetPostingHeader header;

    public SoloDuetSingClickListener(ListViewItemSoloAndDuetPostingHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        if (Manager_Pref.CZZ_Test_Mr.getValue()) {
            if (header.aPostingPresenter.posting.mSong.mIsCopyrightReported == false) {
                // For Analytics
                Bundle params = new Bundle();
                // Event parameters are the posting id, the contest state, the privacy setting and
                // the song UUID converted to a string.
                params.putString("posting_id", header.postingId);
                params.putInt("contest", header.contestState);
                params.putString("setting", header.privacySetting);
                params.putString("song_id", String.valueOf(header.aPostingPresenter.song.mSongUUID.mUUID));
                AnalyticsEvents.logEventWithBundle("posting_sing", params);

                // Duets get a choice instead of opening sing options at once.
                if (header.aIsDuet == true) {
                    final DialogList dialog = new DialogList(header.content);
                    dialog.addItem(LSA2.Detail.Posting18.get(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This item opens sing options from Tool_App.getMainContent(), whereas
                            // the solo path uses header.content.
                            Manager_Singing.openSingOption(Tool_App.getMainContent(), header.aPostingPresenter.song, null);
                            dialog.dismiss();
                        }
                    }, true);
                    dialog.addItem(LSA2.Detail.Posting20.get(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The menu is dismissed first. The parent then shows loading, and the
                            // presenter loads the original posting with the header passed in.
                            dialog.dismiss();
                            header.aParentContent.startLoading();
                            header.aPostingPresenter.loadOriginalPosting(header);
                        }
                    }, false);
                    dialog.show();
                } else {
                    // Solo postings open sing options straight from the header's content.
                    Manager_Singing.openSingOption(header.content, header.aPostingPresenter.song, null);
                }
            } else {
                JMProject_AndroidApp.toast(LSA2.My.Channel11_2.get());
            }
        } else {
            if (header.aIsDuet == true) {
                final DialogList dialog = new DialogList(header.content);
                dialog.addItem(LSA2.Detail.Posting18.get(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Manager_Singing.openSingOption(Tool_App.getMainContent(), header.aPostingPresenter.song, null);
                        dialog.dismiss();
                    }
                }, true);
                dialog.addItem(LSA2.Detail.Posting20.get(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        header.aParentContent.startLoading();
                        header.aPostingPresenter.loadOriginalPosting(header);
                    }
                }, false);
                dialog.show();
            } else {
                // On this path the event is logged after sing options open, and only for non-duet
                // postings.
                Manager_Singing.openSingOption(header.content, header.aPostingPresenter.song, null);
                // For Analytics
                Bundle params = new Bundle();
                params.putString("posting_id", header.postingId);
                params.putInt("contest", header.contestState);
                params.putString("setting", header.privacySetting);
                params.putString("song_id", String.valueOf(header.aPostingPresenter.song.mSongUUID.mUUID));
                AnalyticsEvents.logEventWithBundle("posting_sing", params);
            }
        }
    }
}
