/*
 * Does no background work, then on the main thread deletes the test audio file if it exists and
 * reports the check to the listener through its MonitoringOptionCallback side.
 */
package app.analytics;

import android.os.AsyncTask;

import app.network.callback.MonitorCheckListener;
import app.singing.eval.MonitoringOptionCallback;
import com.sm1.EverySing.lib.manager.Manager_File;

public class ClearTempFileTask extends AsyncTask<Void, Void, Boolean>
{
    /**
     * pListener must implement MonitoringOptionCallback, because onPostExecute casts it.
     */
    public ClearTempFileTask(MonitorCheckListener pListener){
        listener = pListener;
    }
    
    @Override
    public Boolean doInBackground(Void... voids){
        // Nothing is computed here, so the value handed to onPostExecute is always true.
        return true;
    }
    
    @Override
    public void onPostExecute(Boolean aBoolean){
        super.onPostExecute(aBoolean);
        // The file is removed before the listener is called, so its callback already sees the file
        // gone.
        if(Manager_File.getCheckTestAudioFile().exists())
            Manager_File.getCheckTestAudioFile().delete();
        if(this.isCancelled() || !aBoolean.booleanValue()){
            ((MonitoringOptionCallback)listener).onMonitorChecked(false);
        }
        ((MonitoringOptionCallback)listener).onMonitorChecked(true);
    
    
    }
    
    public final MonitorCheckListener listener;
    
    
}
