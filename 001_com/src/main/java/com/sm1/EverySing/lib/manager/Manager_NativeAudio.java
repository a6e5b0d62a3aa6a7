/*
 * Checks on a background thread whether the native audio recorder works on this device, by driving
 * one through a short recording into a temporary m4a file. The steps run in order with brief
 * sleeps between them: set input file, init, prepare, start, pause, stop, destroy. The first
 * exception ends the check with false, and after init has been tried the recorder is destroyed
 * before returning. onPostExecute deletes the temporary file and passes the outcome to the
 * listener: true only when every step succeeded.
 */
package com.sm1.EverySing.lib.manager;

import android.os.AsyncTask;
import android.util.Log;

import com.sm1.EverySing.Common.listener.OnJobSuccessedListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.media.MediaNativeAudioRecorder;

public class Manager_NativeAudio {

    /**
     * The listener is called from onPostExecute, on the main thread, after the background probe
     * returns.
     */
    public static void check(final OnJobSuccessedListener pListener) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // ndk를 지원하는지 체크하기 위한 녹음기 생성
                MediaNativeAudioRecorder lMediaNativeAudioRecorder = new MediaNativeAudioRecorder(Tool_App.getCurrentMLContent().getMLActivity(), null, null);
                // An unavailable recorder returns false straight away, with no steps tried and no
                // destroy called.
                if (lMediaNativeAudioRecorder.isAvailableRecord()) {

                    // 녹음 관련 함수 호출 체크
                    try {
                        // Records from index 0 into the check file. Unlike the later steps, a
                        // failure here returns without calling destroy.
                        lMediaNativeAudioRecorder.setInputAudioFile(0, Manager_File.getFile_RecorderCheckTempFile_Audio_m4a(), false);
                    } catch (Exception lE) {
                        Log.i("GMBAEK", "setInputAudioFile e : " + lE.getMessage());
                        return false;
                    }

                    try {
                        // A 100 ms pause separates each pair of recorder steps; an interrupt is
                        // only printed and the check continues.
                        Thread.sleep(100);
                    } catch (InterruptedException lE) {
                        lE.printStackTrace();
                    }

                    try {
                        lMediaNativeAudioRecorder.init();
                    } catch (Exception lE) {
                        Log.i("GMBAEK", "init e : " + lE.getMessage());
                        destroyRecorder(lMediaNativeAudioRecorder);
                        return false;
                    }

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException lE) {
                        lE.printStackTrace();
                    }

                    try {
                        lMediaNativeAudioRecorder.prepare();
                    } catch (Exception lE) {
                        Log.i("GMBAEK", "prepare e : " + lE.getMessage());
                        destroyRecorder(lMediaNativeAudioRecorder);
                        return false;
                    }

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException lE) {
                        lE.printStackTrace();
                    }

                    try {
                        lMediaNativeAudioRecorder.start();
                    } catch (Exception lE) {
                        Log.i("GMBAEK", "start e : " + lE.getMessage());
                        destroyRecorder(lMediaNativeAudioRecorder);
                        return false;
                    }

                    try {
                        // The recorder runs for about 1.1 seconds, counting both sleeps, before it
                        // is paused.
                        Thread.sleep(1000);
                    } catch (InterruptedException lE) {
                        lE.printStackTrace();
                    }

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException lE) {
                        lE.printStackTrace();
                    }

                    try {
                        lMediaNativeAudioRecorder.pause();
                    } catch (Exception lE) {
                        Log.i("GMBAEK", "pause e : " + lE.getMessage());
                        destroyRecorder(lMediaNativeAudioRecorder);
                        return false;
                    }

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException lE) {
                        lE.printStackTrace();
                    }

                    try {
                        lMediaNativeAudioRecorder.stop();
                    } catch (Exception lE) {
                        Log.i("GMBAEK", "stop e : " + lE.getMessage());
                        destroyRecorder(lMediaNativeAudioRecorder);
                        return false;
                    }

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException lE) {
                        lE.printStackTrace();
                    }

                    try {
                        // A failing final destroy also reports false, even though every earlier
                        // step worked.
                        lMediaNativeAudioRecorder.destroy();
                    } catch (Exception lE) {
                        Log.i("GMBAEK", "destroy e : " + lE.getMessage());
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            }

            // Destroy errors are only logged, so the caller still returns the false of the step
            // that failed.
            private void destroyRecorder(MediaNativeAudioRecorder pRecorder) {
                try {
                    pRecorder.destroy();
                } catch (Exception lE) {
                    Log.i("GMBAEK", "destroy e : " + lE.getMessage());
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                // The temporary file is removed whatever the outcome, including after a failed
                // probe.
                if (Manager_File.getFile_RecorderCheckTempFile_Audio_m4a().exists()) {
                    Manager_File.getFile_RecorderCheckTempFile_Audio_m4a().delete();
                }

                // A cancelled task or a failed probe both report false.
                if (isCancelled() || !result) {
                    pListener.onResult(false);
                    return;
                }

                pListener.onResult(true);
            }

        }.execute();
    }
}
