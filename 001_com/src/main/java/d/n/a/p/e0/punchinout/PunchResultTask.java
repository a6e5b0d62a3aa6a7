/*
 * Renders the punch-in mix to a file on a background thread. It pulls each block from the
 * session's mixer and feeds it to the session's AAC encoder, then releases the session and copies
 * the encoded file at PunchSession.resultPath to the session's output file. Progress 0 and 100
 * open and close the loading dialog on the listener's screen, and a completed run closes that
 * screen's activity with RESULT_OK. The session needs its mixer and encoder already set up, as
 * computeSyncOffset does.
 */
package d.n.a.p.e0.punchinout;

import com.sm1.EverySing.lib.MLContent_Loading;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.lib.Tool_App;
import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;

import java.io.File;
import java.io.IOException;

public class PunchResultTask extends AsyncTask<Void, Integer, Boolean>
{
    public final PunchSession.OnFinishListener listener;
    public final PunchSession session;
    public PunchResultTask(PunchSession session, PunchSession.OnFinishListener listener)
    {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public Boolean doInBackground(Void... voids)
    {
        try
        {
            publishProgress(0);

            // Decoding starts from the session's current blockIndex, which computeSyncOffset may
            // set, and runs until the longest decoder's block count.
            while (session.blockIndex < PunchSession.getMaxBlockCount(session))
            {
                short[] pcm = null;

                if (session.mixer != null)
                {
                    try
                    {
                        pcm = session.mixer.decodeBlock(session.blockIndex);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // blockIndex advances after every attempt, so a block that fails to decode or
                    // returns no samples is skipped rather than tried again.
                    session.blockIndex++;
                }

                // Each mixed block of 512 samples goes to the encoder whole; a null block writes
                // nothing.
                if (session.encoder != null && pcm != null)
                    ((CMCodecFDKAAC.AacEncoder) session.encoder).writeFrame(pcm, 0, pcm.length);

                // Progress is scaled to 0-99 with integer division, so 100 stays reserved for the
                // end; block 50 of 200 reports 24.
                if (isCancelled() == false)
                    publishProgress(session.blockIndex * 99 / PunchSession.getMaxBlockCount(session));
                else
                    break;
            }

            // release closes the encoder and decoders before the temporary file is copied, so the
            // copy starts after encoding has ended.
            session.release();

            // An existing output file is replaced by a new empty one before the copy.
            if (session.outputFile != null && session.outputFile.exists())
            {
                session.outputFile.delete();
                session.outputFile.createNewFile();
            }

            File inputFile = new File(PunchSession.resultPath);
            File outputFile = session.outputFile;

            Manager_File.copyFile(inputFile.getPath(), outputFile.getPath());

            if (new File(PunchSession.resultPath).exists())
                new File(PunchSession.resultPath).delete();

            publishProgress(100);

            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Reached only after an IOException, so the result is false.
        return false;
    }

    @Override
    public void onProgressUpdate(Integer... progress)
    {
        super.onProgressUpdate(progress);

        if (listener != null)
        {
            // 리스너가 알려 주는 화면의 로딩 표시를 켜고 끈다
            MLContent_Loading screen = listener.getScreen();

            // Intermediate progress values change nothing on screen, and 0 opens the dialog only
            // if none is showing.
            if (progress[0] == 0 && screen.isLoading() == false)
            {
                screen.startLoadingDialog(null, null);
            }
            else if (progress[0] == 100)
            {
                screen.stopLoading();
            }
        }
    }

    @Override
    public void onPostExecute(Boolean result)
    {
        super.onPostExecute(result);

        if (listener != null)
        {
            // Only a run that was not cancelled and returned true logs the event, shows the
            // toast and finishes the activity with Activity.RESULT_OK.
            boolean completed = isCancelled() == false && Boolean.TRUE.equals(result);
            MLContent_Loading screen = listener.getScreen();

            if (completed)
            {
                AnalyticsEvents.logEvent(String.valueOf(156));
                JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out23.get());
                screen.getMLActivity().setResult(Activity.RESULT_OK, new Intent());
                screen.getMLActivity().finish();
            }
        }
    }
}
