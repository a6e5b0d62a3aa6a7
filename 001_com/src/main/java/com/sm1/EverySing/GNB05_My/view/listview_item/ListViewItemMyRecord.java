/*
 * Shows one of the user's recordings as a list row. On a tap it fetches fresh song options from
 * the server, then opens the matching detail screen or, in contest mode, the contest-entry screen.
 * The contest flag and UUID come from the constructor and must be set before createView, which
 * passes the flag into the MyRecordItemView it builds. setData fills the row from the
 * SNUserRecorded and, in contest mode, the SNContestRecorded, then installs the click handler that
 * sends the request and routes on its reply.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB05_My.MyRecordDetailAudioDuetHost;
import com.sm1.EverySing.GNB05_My.MyRecordDetailAudioSolo;
import com.sm1.EverySing.GNB05_My.MyRecordDetailVideoDuetHost;
import com.sm1.EverySing.GNB05_My.MyRecordDetailVideoSolo;
import com.sm1.EverySing.GNB06_Contest.Contest_apply_v;
import com.sm1.EverySing.GNB06_Contest.view.ContestListActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Option_V2;
import com.cyrerio.everysing.server.structure.SNContestRecorded;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.my.widget.MyRecordItemView;
import app.my.widget.MyRecordThumbnailCallback;
import app.my.listener2.ContestApplyCancelListener;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.analytics.FileImageLoader;

import java.io.File;

public class ListViewItemMyRecord                   extends CMListItemViewParent {

    /**
     * Row input: the recording, an extra listener run on every tap, a preview flag handed on to
     * the detail screens, and contest entry data that is read only in contest mode.
     */
    public static class ListViewItem_MyRecordItem_Data extends JMStructure {
        public View.OnClickListener aClickListener  = null;
        public SNUserRecorded       aSNUserRecorded = null;
        public boolean              aIsAuditionPreview = false;
        public SNContestRecorded aSnContestRecorded = null;

        public ListViewItem_MyRecordItem_Data() {
            super();
        }
        public ListViewItem_MyRecordItem_Data(SNUserRecorded aSNUserRecorded, View.OnClickListener aClickListener, boolean isAuditionPreview, SNContestRecorded SnContestRecorded) {
            super();
            this.aSNUserRecorded = aSNUserRecorded;
            this.aClickListener  = aClickListener;
            this.aIsAuditionPreview = isAuditionPreview;
            this.aSnContestRecorded = SnContestRecorded;
        }

        /**
         * Variant without an extra listener; the preview flag stays false.
         */
        public ListViewItem_MyRecordItem_Data(SNUserRecorded aSNUserRecorded, SNContestRecorded SnContestRecorded ) {
            super();
            this.aSNUserRecorded = aSNUserRecorded;
            this.aClickListener  = null;
            this.aIsAuditionPreview = false;
            this.aSnContestRecorded = SnContestRecorded;
        }
    }

    public MyRecordItemView    recordView    = null;
    /**
     * Used only as the parameter of the contest analytics events logged on a tap.
     */
    public long                 aContestUUID  = 0;
    /**
     * Contest mode changes how the dim overlay is chosen. It also makes solo records and video
     * duets open the contest apply screen instead of a detail screen.
     */
    public boolean             aIsFromContest = false;

    public ListViewItemMyRecord() {    }

    public ListViewItemMyRecord(boolean isFromContest,long aContestUUID) {
        this.aContestUUID = aContestUUID;
        this.aIsFromContest = isFromContest;
    }

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));

        this.recordView = new MyRecordItemView(this.getMLActivity(),aIsFromContest);

        ((FrameLayout) this.getView()).addView(this.recordView,new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public Class<ListViewItem_MyRecordItem_Data> getDataClass() {
        return ListViewItem_MyRecordItem_Data.class;
    }

    @Override
    public void setData(final Object _data) {
        final ListViewItem_MyRecordItem_Data data = (ListViewItem_MyRecordItem_Data) _data;
        // Rows with no data or no recording are left untouched and keep whatever the view showed
        // before.
        if ( data == null || data.aSNUserRecorded == null ) {
            return;
        }

        //Data Setting
        MyRecordItemView view = this.recordView;
        SNUserRecorded recorded = data.aSNUserRecorded;
        SNContestRecorded contestRecorded = data.aSnContestRecorded;

        // Both images are cleared first, so an image from earlier data does not stay visible while
        // the new one loads.
        view.thumbnailView.setImageDrawable(null);
        view.blurView.setImageDrawable(null);
        // Audio records show the song's image, loaded from its URL. Any other mode loads the image
        // from the local record file, found by the record's file name.
        if (recorded.mRecordMode == E_RecordMode.Audio) {
            view.typeView.setImageResource(R.drawable.overrides_list_contents_post_voice);
            Manager_Glide.getInstance().loadUrlWithCallback(view.thumbnailView, Tool_App.getSongImageUrl(recorded.mSong), new MyRecordThumbnailCallback(view, recorded));
        } else {
            view.typeView.setImageResource(R.drawable.overrides_list_contents_post_video);
            Manager_Glide glide = Manager_Glide.getInstance();
            File recordFile = Manager_MyRecord.getRecordFile(recorded.mRecordFileName);
            // the video thumbnail is loaded from the local record file without transformations
            JMProject_AndroidApp.post(new FileImageLoader(glide, recordFile, view.thumbnailView, new com.bumptech.glide.load.Transformation[0]));
        }

        View dimLayer = view.rootView.findViewById(R.id.listview_item_my_record_layout_dim_layer);
        // Outside contest mode the overlay is never shown. In contest mode a solo record is dimmed
        // only when its contest entry is hidden, and any non-solo record is always dimmed;
        // contestRecorded is read only in the contest solo case.
        if (!aIsFromContest) {
            dimLayer.setVisibility(View.INVISIBLE);
        } else if (recorded.mDuetMode == E_DuetMode.Solo) {
            if (contestRecorded.mIsContestHide) {
                dimLayer.setVisibility(View.VISIBLE);
            } else {
                dimLayer.setVisibility(View.INVISIBLE);
            }
        } else {
            dimLayer.setVisibility(View.VISIBLE);
        }

        view.titleView.setText(recorded.mSong.mSongName);
        view.artistView.setText(recorded.mSong.mArtist.mArtistName);
        if (recorded.mDuetMode == E_DuetMode.Solo) {
            view.duetTypeView.setText("");
        } else {
            // setDuetPartText writes the part name into duetStyleView, and the next line reads
            // that text back as the argument of the localized label, so the two calls must keep
            // this order.
            Tool_App.setDuetPartText(view.duetStyleView, recorded.mSong, recorded.mPart);
            view.duetTypeView.setText(LSA2.My.Record3.get(view.duetStyleView.getText()));
        }
        view.dateView.setText(Tool_App.formatDateTime(recorded.mDateTime_Recorded, true));
        view.durationView.setText(Tool_App.formatDuration(recorded.mDurationInSec));

        String description = recorded.mDescription;
        // A memo made only of whitespace counts as empty and hides the memo area.
        if (description != null && description.trim().length() != 0) {
            view.memoLayout.setVisibility(View.VISIBLE);
            view.memoView.setText(recorded.mDescription);
        } else {
            view.memoLayout.setVisibility(View.GONE);
        }

        // The listener captures this row's data, so a later setData on the same view replaces it
        // with one bound to the new data.
        this.recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    AnalyticsEvents.logEvent("my_recorded_select");
                }
                if (data != null && data.aSNUserRecorded != null) {

                    final JMM_Song_Get_Option_V2 jmmInspection = new JMM_Song_Get_Option_V2();
                    {
                        // The request names the song by its UUID and passes the high-quality MR
                        // setting read from preferences.
                        jmmInspection.Call_SongUUID = data.aSNUserRecorded.mSong.mSongUUID.getUUID();
                        jmmInspection.Call_ClientSupportHighQualityMR = Manager_Pref.CZZ_HighQualityMR.get();
                    }
                    // The loading indicator is started only when the hosting content supports it,
                    // and the result callback stops it the same way.
                    if (ListViewItemMyRecord.this.getMLContent() instanceof MLContent_Loading) {
                        ((MLContent_Loading) ListViewItemMyRecord.this.getMLContent()).startLoading();
                    }

                    Tool_App.createJMMSender(jmmInspection).setResultListener(new OnJMMResultListener() {
                        @Override
                        public void onResult(JMM _jmmResult) {
                            final JMM_Song_Get_Option_V2 jmmResult = (JMM_Song_Get_Option_V2) _jmmResult;
                            if (ListViewItemMyRecord.this.getMLContent() instanceof MLContent_Loading) {
                                ((MLContent_Loading) ListViewItemMyRecord.this.getMLContent()).stopLoading();
                            }
                            // Only result code 0 goes on; for any other code the indicator is
                            // stopped and nothing opens. The recording's song is replaced by the
                            // one in the reply before any screen is opened.
                            if (jmmResult.Reply_ZZ_ResultCode == 0) {

                                data.aSNUserRecorded.mSong = jmmResult.Reply_Song;
                                // Routing: an audio solo goes to contest apply in contest mode and
                                // to its detail screen otherwise. An audio duet always opens the
                                // duet-host detail, even in contest mode. Video solo and video
                                // duet go to contest apply in contest mode and to their detail
                                // screens otherwise. Each contest case first logs an event with
                                // the contest UUID.
                                if ( data.aSNUserRecorded.mRecordMode == E_RecordMode.Audio ) {
                                    if ( data.aSNUserRecorded.mDuetMode == E_DuetMode.Solo ) {
                                        if(aIsFromContest){
                                            {
                                                AnalyticsEvents.logEventWithParam("contest_enter_select_recorded",Long.toString(aContestUUID));
                                            }
                                            startContestApply(ListViewItemMyRecord.this, data.aSNUserRecorded);
                                        }else {
                                            new MyRecordDetailAudioSolo (data.aSNUserRecorded, data.aIsAuditionPreview).startContent(ListViewItemMyRecord.this.getMLContent());
                                        }
                                    }
                                    else {
                                        new MyRecordDetailAudioDuetHost(data.aSNUserRecorded, data.aIsAuditionPreview).startContent(ListViewItemMyRecord.this.getMLContent());
                                    }
                                } else {
                                    if ( data.aSNUserRecorded.mDuetMode == E_DuetMode.Solo ) {
                                        if(aIsFromContest){
                                            {
                                                AnalyticsEvents.logEventWithParam("contest_enter_select_recorded",Long.toString(aContestUUID));
                                            }
                                            startContestApply(ListViewItemMyRecord.this, data.aSNUserRecorded);
                                        }else {
                                            new MyRecordDetailVideoSolo (data.aSNUserRecorded,data.aIsAuditionPreview).startContent(ListViewItemMyRecord.this.getMLContent());
                                        }
                                    }
                                    else {
                                        if(aIsFromContest){
                                            {
                                                AnalyticsEvents.logEventWithParam("contest_enter_select_recorded",Long.toString(aContestUUID));
                                            }
                                            startContestApply(ListViewItemMyRecord.this, data.aSNUserRecorded);
                                        }else {
                                            new MyRecordDetailVideoDuetHost(data.aSNUserRecorded,data.aIsAuditionPreview).startContent(ListViewItemMyRecord.this.getMLContent());
                                        }
                                    }
                                }
                            }
                        }
                    }).start();

                }
                // Called on every tap after the request is started, whatever the reply turns out
                // to be.
                if (data.aClickListener != null) {
                    data.aClickListener.onClick(v);
                }

            }
        });
    }
    /**
     * Puts the chosen recording into the hosting activity's intent under ContestListActivity's
     * extra key, then opens Contest_apply_v on the content stack. The screen gets a cancel
     * listener bound to this row, and the extra is in place before the screen is opened.
     */
    public static void startContestApply(ListViewItemMyRecord listViewItemMyRecord,SNUserRecorded aRecorded) {
        listViewItemMyRecord.getMLActivity().getIntent().putExtra(ContestListActivity.EXTRA_SNUSERRECORDED_DATA, aRecorded);

        final Contest_apply_v applyV = new Contest_apply_v();
        applyV.aListener = new ContestApplyCancelListener(listViewItemMyRecord);
        ContentStack.openContent(applyV);
    }

}
