/*
 * A content list item for a user channel that fills in the hooks of its parent layout. It hands
 * out tab names, listeners, and posting and song lists, all read from a shared UserInfoPresenter,
 * and it runs that presenter's loads. Each request method asks the presenter for one list. On
 * completion it clears the shown items when resetting, tells the listener stored by
 * onStateChanged, appends the presenter's list, and stops the matching sub-tab spinner. Spinners
 * are found as listViews[aCurrentMainIndex][subIndex], read when the reply arrives, not when the
 * request was sent.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelContentLayoutParent;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Encoding_Retry;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Upload_Cancel;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserChannel;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;

/**
 * Nearly every getter and action dereferences aMyInfoPresenter, so with the no-argument
 * constructor that field must be set before use or these calls throw NullPointerException.
 */
public class ListViewItemMyChannelContentLayout extends ListViewItemUserChannelContentLayoutParent {

    public int aTabCount = 0;
    public String[] aScrollTabStrings = null;
    public PositionListener aTabSelectedListener = null;
    /**
     * The first index into listViews for every spinner stop below, and the value getTabType
     * returns.
     */
    public int aCurrentMainIndex = 0;
    /**
     * Returned by getTabEnableListener, not by getTabSelectedListener.
     */
    public PositionListener aSubTabSeletedListener = null;

    /**
     * Set through onStateChanged and may stay null, so every completion checks it first. Only
     * completions are forwarded to it; failures never reach it.
     */
    public LoadingCallback outerCompleteListener = null;

    @Override
    public void onStateChanged(LoadingCallback listener) {
        outerCompleteListener = listener;
    }

    public UserInfoPresenter aMyInfoPresenter = null;

    public ListViewItemMyChannelContentLayout() {}

    /**
     * The subCount argument is stored as the starting main tab index, not as a count of sub-tabs.
     */
    public ListViewItemMyChannelContentLayout(UserInfoPresenter itemPresenter, int tabCount, int subCount,
                                              String[] categoryName, PositionListener selectedListener,
                                              PositionListener subTabListener){
        this.aTabCount = tabCount;
        this.aCurrentMainIndex = subCount;
        this.aScrollTabStrings = categoryName;
        this.aTabSelectedListener = selectedListener;
        this.aSubTabSeletedListener = subTabListener;
        this.aMyInfoPresenter = itemPresenter;
    }

    @Override
    public void setCurrentIndex(int mCurrentIndex){

        // This moves every later spinner stop to another row of listViews, including stops from
        // requests already in flight.
        aCurrentMainIndex = mCurrentIndex;

    }

    @Override
    public int getTabType(){
        return aCurrentMainIndex;
    }

    @Override
    public void createView() {
        super.createView();
    }

    @Override
    public Class<ListViewItemUserChannelContentLayoutParent.ListViewItem_MyChannelContent_Data> getDataClass() {
        return ListViewItemUserChannelContentLayoutParent.ListViewItem_MyChannelContent_Data.class;
    }

    @Override
    public SNUserChannel getUserChannel() {

        return aMyInfoPresenter.userChannel;
    }

    @Override
    public String[] getTabNames() {

        return aScrollTabStrings;
    }


    @Override
    public PositionListener getTabEnableListener() {

        // The enable listener handed to the parent is the sub-tab listener given to the
        // constructor.
        return aSubTabSeletedListener;
    }

    @Override
    public PositionListener getTabSelectedListener() {

        return aTabSelectedListener;
    }


    @Override
    public JMVector<SNUserPosting> getSubTabBPostings() {

        // Sub-tab B shows the presenter's duet postings; the First variant below returns the
        // popular list.
        return aMyInfoPresenter.duetPostings;
    }

    @Override
    public JMVector<SNUserPosting> getSubTabBFirstPostings() {

        return aMyInfoPresenter.popularDuetPostings;
    }


    @Override
    public JMVector<SNSong> getSubTabCSongs() {

        // Sub-tab C shows songs rather than postings, so its loads use addSongPostings.
        return aMyInfoPresenter.songs;
    }

    @Override
    public JMVector<SNSong> getSubTabCFirstSongs() {

        return aMyInfoPresenter.popularSongs;
    }


    @Override
    public JMVector<SNUserPosting> getSubTabAPostings() {

        // Sub-tab A shows the presenter's plain postings.
        return aMyInfoPresenter.postings;
    }

    @Override
    public JMVector<SNUserPosting> getSubTabAFirstPostings() {
        return aMyInfoPresenter.popularPostings;
    }



    /**
     * Sends an encoding retry, not a delete, for the posting whose UUID is postingId. On success
     * sub-tab A's spinner stops and the whole tab reloads.
     */
    @Override
    public void deletePosting(long postingId) {


        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading call) {

                // Sub-tab A's spinner is stopped under the current main index, then the whole tab
                // reloads with both flags true.
                listViews[aCurrentMainIndex][subIndexA].stopLoading();
                reloadTab(true, true);
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading call) {
                // On failure nothing reloads; only the spinner stops.
                super.onFailed(errorType, null);

                listViews[aCurrentMainIndex][subIndexA].stopLoading();
            }
        };

        // Asks the server to encode the posting again; offline it fails right away
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // Runs onFailed directly on the calling thread, so the spinner stops before this
            // method returns.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
        } else {
            JMM_UserPosting_Encoding_Retry retry = new JMM_UserPosting_Encoding_Retry();
            retry.Call_UserPostingUUID = postingId;
            // The presenter-aware result listener gets the callback and decides whether onComplete
            // or onFailed runs.
            Tool_App.createMessageTask(retry).setResultListener(new UserInfoPresenter.EncodingRetryResultListener(aMyInfoPresenter, callback)).start();
        }

    }

    /**
     * Cancels the upload of the posting whose UUID is postingId. isContest only picks which of two toasts
     * shows on success. Failure and no network both just stop sub-tab A's spinner.
     */
    @Override
    public void loadMore(long postingId, boolean isContest) {

        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading call) {

                // The spinner stops before the toast and the reload, as in deletePosting.
                listViews[aCurrentMainIndex][subIndexA].stopLoading();

                if(isContest){
                    JMProject_AndroidApp.toast(LSA2.Contest.Apply51.get());
                } else{
                    JMProject_AndroidApp.toast(LSA2.Contest.Apply54.get());
                }

                // After a successful cancel the tab reloads, the same as after an encoding retry.
                reloadTab(true, true);


            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading call) {
                super.onFailed(errorType, null);
                listViews[aCurrentMainIndex][subIndexA].stopLoading();
            }
        };

        // Cancels the posting's upload on the server; offline it fails right away
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
        } else {
            JMM_UserPosting_Upload_Cancel cancel = new JMM_UserPosting_Upload_Cancel();
            cancel.Call_UserPostingUUID = postingId;
            Tool_App.createMessageTask(cancel).setResultListener(new UserInfoPresenter.UploadCancelResultListener(aMyInfoPresenter, callback)).start();
        }
    }


    @Override
    public void requestSubTabB(boolean isReset, final boolean showCompleteToast) {
        // isReset is captured by the anonymous callback and read only when the reply arrives.
        aMyInfoPresenter.loadDuetPostings(isReset, new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading call) {
                // Clearing waits for the reply, so the old items stay on screen while the load
                // runs.
                if (isReset) {
                    clearPostings(true);
                }
                // The outer listener hears of completion before the new items are added.
                if(outerCompleteListener != null) {
                    outerCompleteListener.onComplete(result, null);
                }
                // The whole presenter list is passed along with the presenter's lastReplySize from
                // this load.
                addPostings(showCompleteToast, aMyInfoPresenter.duetPostings, aMyInfoPresenter.lastReplySize);

                // With both flags false, as for a plain page load, the spinner is not stopped
                // here. With isReset true and showCompleteToast false it is.
                if (isReset || showCompleteToast) {
                    listViews[aCurrentMainIndex][subIndexB].stopLoading();
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading call) {
                // A failure clears and adds nothing and does not tell the outer listener.
                super.onFailed(errorType, null);
                listViews[aCurrentMainIndex][subIndexB].stopLoading();
            }
        });
    }

    @Override
    public void requestFirstSubTabB(boolean isReset, final boolean showCompleteToast) {
        // Same flow as requestSubTabB, but it loads and shows the popular duet list.
        aMyInfoPresenter.loadPopularDuetPostings(isReset, new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading call) {
                if (isReset) {
                    clearPostings(true);
                }
                if(outerCompleteListener != null) {
                    outerCompleteListener.onComplete(result, null);
                }
                addPostings(showCompleteToast, aMyInfoPresenter.popularDuetPostings, aMyInfoPresenter.lastReplySize);
                if (isReset || showCompleteToast) {
                    listViews[aCurrentMainIndex][subIndexB].stopLoading();
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading call) {
                super.onFailed(errorType, null);
                listViews[aCurrentMainIndex][subIndexB].stopLoading();
            }
        });
    }

    @Override
    public void requestSubTabC(boolean isReset, final boolean showCompleteToast) {
        // Same flow as sub-tab B, but it loads songs and stops sub-tab C's spinner.
        aMyInfoPresenter.loadSongUploads(isReset, new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading call) {
                if (isReset) {
                    clearPostings(true);
                }
                if(outerCompleteListener != null) {
                    outerCompleteListener.onComplete(result, null);
                }
                addSongPostings(showCompleteToast, aMyInfoPresenter.songs, aMyInfoPresenter.lastReplySize);
                if (isReset || showCompleteToast) {
                    listViews[aCurrentMainIndex][subIndexC].stopLoading();
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading call) {
                super.onFailed(errorType, null);
                listViews[aCurrentMainIndex][subIndexC].stopLoading();
            }
        });
    }

    @Override
    public void requestFirstSubTabC(boolean isReset, final boolean showCompleteToast) {
        // Same flow as requestSubTabC, using the popular song list.
        aMyInfoPresenter.loadPopularSongUploads(isReset, new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading call) {
                if (isReset) {
                    clearPostings(true);
                }
                if(outerCompleteListener != null) {
                    outerCompleteListener.onComplete(result, null);
                }
                addSongPostings(showCompleteToast, aMyInfoPresenter.popularSongs, aMyInfoPresenter.lastReplySize);
                if (isReset || showCompleteToast) {
                    // The view may be null at this point, and then stopLoading is skipped.
                    if (listViews[aCurrentMainIndex][subIndexC] != null) {
                        listViews[aCurrentMainIndex][subIndexC].stopLoading();
                    }
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading call) {
                super.onFailed(errorType, null);
                listViews[aCurrentMainIndex][subIndexC].stopLoading();
            }
        });
    }


    @Override
    public void requestSubTabA(boolean isReset, final boolean showCompleteToast) {
        // Same flow as sub-tab B, but it loads the plain postings into sub-tab A.
        aMyInfoPresenter.loadPostings(isReset, new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading call) {
                if (isReset) {
                    clearPostings(true);
                }
                if(outerCompleteListener != null) {
                    outerCompleteListener.onComplete(result, null);
                }
                addPostings(showCompleteToast, aMyInfoPresenter.postings, aMyInfoPresenter.lastReplySize);
                if (isReset || showCompleteToast) {
                    // A missing sub-tab A view only skips the spinner stop; the items are already
                    // added above.
                    if (listViews[aCurrentMainIndex][subIndexA] != null) {
                        listViews[aCurrentMainIndex][subIndexA].stopLoading();
                    }
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading call) {
                super.onFailed(errorType, null);
                listViews[aCurrentMainIndex][subIndexA].stopLoading();
            }
        });
    }

    @Override
    public void requestFirstSubTabA(boolean isReset, final boolean showCompleteToast) {
        // Same flow as requestSubTabA, using the popular postings list.
        aMyInfoPresenter.loadPopularPostings(isReset, new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading call) {
                if (isReset) {
                    clearPostings(true);
                }
                if(outerCompleteListener != null) {
                    outerCompleteListener.onComplete(result, null);
                }
                addPostings(showCompleteToast, aMyInfoPresenter.popularPostings, aMyInfoPresenter.lastReplySize);
                if (isReset || showCompleteToast) {
                    if (listViews[aCurrentMainIndex][subIndexA] != null) {
                        listViews[aCurrentMainIndex][subIndexA].stopLoading();
                    }
                }
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading call) {
                super.onFailed(errorType, null);
                listViews[aCurrentMainIndex][subIndexA].stopLoading();
            }
        });
    }
}
