/*
 * Paging state for the user's recordings: the full list in recorded, the current page in
 * displayed, the index of the next page in position, and an optional contest id. loadPage copies
 * up to 20 records from a given list into displayed and, with no contest, reports completion at
 * once; with a contest it reads each record's local JSON, sends the batch to the server and leaves
 * completion to MyRecordPresenter.ContestCheckResultListener. RecordedListLoader clears recorded
 * and resets position before a reload.
 */
package app.my.state;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.GNB05_My.presenter.MyRecordPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Check;
import com.cyrerio.everysing.server.structure.SNContestRecorded;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.network.callback.LoadingCallback;

import java.io.IOException;

public class RecordedState
{
    /**
     * index of the first record of the next page
     **/
    public int position = 0;
    
    /**
     * displayed record list
     */
    public JMVector<SNUserRecorded> displayed = new JMVector<>();
    
    /**
     * full record list
     */
    public JMVector<SNUserRecorded> recorded = new JMVector<>();
    
    public SNUserRecorded selected = null;
    
    /**
     * reference to loader
     */
    public MLContent_Loading loading = null;
    
    /**
     * contest to check participation for, 0 when there is none
     */
    public long contestUuid = 0L;
    
    /**
     * contest recorded as list of json
     */
    public JMVector<SNContestRecorded> contestRecordeds = new JMVector<>();
    
    /**
     * load json
     */
    public LocalJSON loadJson(String fileName)
    {
        // Returns null when the file can't be read, after printing the stack trace, so callers
        // must check for null as loadPage does.
        try
        {
            return Manager_MyRecord.loadLocalJson(fileName);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    public RecordedState(MLContent_Loading loading)
    {
        this.loading = loading;
    }
    
    public RecordedState(MLContent_Loading loading, long contestUuid)
    {
        this.loading = loading;
        this.contestUuid = contestUuid;
    }
    
    /**
     * Example: with 45 records and position 20, min(20, 25) gives 20 records, indices 20 to 39;
     * with position 40, min(20, 5) gives indices 40 to 44. If position is past the list end, the
     * count is negative, the loop does not run and the page is empty.
     */
    public final void loadPage(final LoadingCallback callback, JMVector<SNUserRecorded> mySort)
    {
        // Checked before displayed is cleared, so offline the previous page stays as it was.
        if (!JMProject_AndroidApp.isNetworkAvailable())
        {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }
        
        
        displayed.clear();
        
        int loadingPage = Math.min(20, mySort.size() - position);
        
        for (int i = position; i < position + loadingPage; i++)
        {
            SNUserRecorded snRecordedFile = mySort.get(i);
            displayed.add(snRecordedFile);
        }
        
        if(contestUuid > 0)
        {
            JMM_Contest_Participation_Check message = new JMM_Contest_Participation_Check();
            message.Call_ContestUUID = contestUuid;
            message.Call_ContestRecordeds.clear();
            JMVector<SNContestRecorded> jmvRecordFileList = message.Call_ContestRecordeds;
            contestRecordeds.clear();
            for (int i = 0; i < displayed.size(); i++)
            {
                LocalJSON json = loadJson(displayed.get(i).mRecordFileName);
                if (json == null)
                {
                    // Left off the page, so the server's replies stay paired with displayed by
                    // index; position still moves past it.
                    displayed.remove(i--);
                    position++;
                    continue;
                }
        
                // A local JSON without a positive song id takes the id from the matching record,
                // so each entry sent names a song.
                if ((json.mSnContestRecorded.mSong.mSongUUID.mUUID <= 0))
                {
                    json.mSnContestRecorded.mSong.mSongUUID.mUUID = displayed.get(i).mSong.mSongUUID.mUUID;
                }
                contestRecordeds.add(json.mSnContestRecorded);
            }
            jmvRecordFileList.add(contestRecordeds);
    
            // The result listener gets this state, the callback and the list; in the contest case
            // this method itself never calls the callback.
            Tool_App.createJMMSender(message).setResultListener(new MyRecordPresenter.ContestCheckResultListener(this, callback, mySort)).start();
        
        
        }
        else
        {
            // Worked out from position before it is advanced below: with 45 records and position
            // 40, 40 < 45 reports a next page even though this page holds the last 5; the
            // following call gets an empty page and reports false.
            if (position < mySort.size())
            {
                callback.onComplete(true, loading);
            }
            else
            {
                callback.onComplete(false, loading);
            }
        }
        
        // Advances by the number of records shown (records skipped above have already advanced it);
        // in the contest case this runs before the server reply arrives.
        position += displayed.size();
    }
}
