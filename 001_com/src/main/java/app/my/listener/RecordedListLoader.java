/*
 * Permission action that, once granted, shows the loading indicator on a MyAuditionChoiceRecorded
 * screen and fills its list with a page of recordings. Loading goes through the screen's
 * RecordedState: without network the callback's failure path runs, a reload clears the state and
 * starts MyRecordPresenter.RecordListTask, and otherwise the next page is cut from the full list
 * already held. The shared callback rebuilds the list view from the displayed page, giving each
 * row a RecordedSelectListener and the recording's local JSON data.
 */
package app.my.listener;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB05_My.MyAuditionChoiceRecorded;
import com.sm1.EverySing.GNB05_My.presenter.MyRecordPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyRecord;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.my.state.RecordedState;
import app.network.callback.LoadingCallback;

import app.permission.ConfirmAction;

import java.util.ArrayList;

public class RecordedListLoader implements ConfirmAction
{
    public final MyAuditionChoiceRecorded recorded;
    public final boolean reload;
    
    public RecordedListLoader(MyAuditionChoiceRecorded recorded, boolean reload)
    {
        this.recorded = recorded;
        this.reload = reload;
    }
    
    /** Storage granted: show the loading indicator, then load the recordings. */
    @Override
    public void onGranted()
    {
        startLoading(new ArrayList<String>());
        loadRecordedList();
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions)
    {
    }

    public void startLoading(ArrayList<String> images)
    {
        recorded.startLoading();
    }
    
    public void loadRecordedList()
    {
        RecordedState presenter = recorded.presenter;

        LoadingCallback callback = new LoadingCallback()
        {
            @Override
            public void onComplete(boolean hasNextPage, MLContent_Loading loading)
            {
                // Only a reload runs MyAuditionChoiceRecorded.checkRecorder, before the rows are
                // rebuilt.
                if (reload)
                {
                    MyAuditionChoiceRecorded.checkRecorder(recorded);
                }
            
            
                MyAuditionChoiceRecorded content = recorded;
                content.listView.gettingStart();


                // Rows come from presenter.displayed, the page RecordedState.loadPage just filled,
                // not from the full recorded list.
                for (int i = 0; i < content.presenter.displayed.size(); i++)
                {
                    SNUserRecorded obj = content.presenter.displayed.get(i);
                    content.startLoading();
                    // Each row carries the contest-recorded data read again from that recording's
                    // local JSON file.
                    content.listView.addItem(new ListViewItemMyRecord.ListViewItem_MyRecordItem_Data(obj, new RecordedSelectListener(content, obj), true, content.presenter.loadJson(content.presenter.displayed.get(i).mRecordFileName).mSnContestRecorded));
                }
                content.listView.gettingEnd();
                // With no next page the list view is told there is no more data after this page's
                // rows.
                if (!hasNextPage)
                {
                    content.listView.setNoMoreData();
                }
                recorded.stopLoading();
            
            }
        };

        // Checked before either load path, so offline neither the task nor loadPage runs; loadPage
        // repeats the same check.
        if (!JMProject_AndroidApp.isNetworkAvailable())
        {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        }
        else if (reload)
        {
            // start again from the first record and reload the full list
            presenter.recorded.clear();
            // Resetting position to 0 makes the next page start from the first record.
            presenter.position = 0;
            // The reset state and this callback are handed to MyRecordPresenter.RecordListTask (over one minute), which runs as
            // an async task.
            new MyRecordPresenter.RecordListTask(presenter, callback, 60).executeAsyncTask();
        }
        else
        {
            // Without reload, the next page is taken from the full list already in
            // presenter.recorded, starting at presenter.position.
            presenter.loadPage(callback, presenter.recorded);
        }
    }
}
