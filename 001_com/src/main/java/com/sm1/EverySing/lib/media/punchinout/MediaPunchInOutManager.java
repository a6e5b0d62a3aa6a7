/*
 * Builds a punch-in recording by mixing an original take with a newly sung take, so that the new
 * take replaces the original between two times, and writing the result as AAC. setAudioData must
 * run first: it opens one decoder per input, prepares the mixer and encoder, and turns the
 * caller's times and delay into mixer punch times and a timing offset for the new take. start then
 * runs an AsyncTask that pulls mixed PCM blocks from PunchInOut_WaveMixer and encodes each into a
 * temporary cache file. It then closes all codecs and copies that file to the requested output.
 * The block index, codecs and mixer are instance state shared by these calls, while PUNCH_DELAY is
 * static.
 */
package com.sm1.EverySing.lib.media.punchinout;

import android.os.AsyncTask;
import android.os.Build;
import android.util.SparseArray;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.media.MediaDelayChecker;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC.CMCodecFDKAACDecoder;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC.CMCodecFDKAACEncoder;
import com.cyrerio.everysing.server.cserver.util.Util_WaveMixer;

import java.io.File;
import java.io.IOException;

public class MediaPunchInOutManager {

    /**
     * Temporary file the encoder writes to; setAudioData deletes any stale copy, and start copies
     * it to the caller's output and then deletes it.
     */
    private final static String RESULT_FILE = Manager_File.getFile_Cache(Manager_File.CacheFileType.Temp, "punch_result.m4a").getPath();

    /**
     * Milliseconds subtracted from the new take's timing offset; setAudioData replaces this
     * initial value with getPunchPadding.
     */
    private int PUNCHINPADDING = 15;
    /**
     * Milliseconds pulled in from the punch-out time; setAudioData sets it to 150.
     */
    private int PUNCHINPADDING2 = 0;
    private int SYNPADDING = 0;

    private PunchInOut_WaveMixer mUtilWave = null;
    private CMCodecFDKAACEncoder mEncoder = null;
    /**
     * Keyed by input number: 0 is the original take and 1 the new take, matching the mixer's
     * channel constants.
     */
    private SparseArray<CMCodecFDKAACDecoder> mDecoders = new SparseArray<CMCodecFDKAACDecoder>();
    /**
     * Next output block to mix. start's loop begins here, so blocks before it are never encoded;
     * prepare may replace it with the rounded measured delay.
     */
    private int mCurrentPCMBlockIndex = 14;
    /**
     * Cached largest block count across the decoders; -1 means not yet computed.
     */
    private int mPCMBlockCount = -1;
    private File mOutputFile = null;

    //펀칭 딜레이(ms), setAudioData 에서 갱신된다
    private static int PUNCH_DELAY = 5000;

    /**
     * Builds the mixer only once, from the decoders at keys 0 to size-1, with zero offset and full
     * volume, so both inputs must be added first; the mixer constructor rejects any count other
     * than two.
     */
    private void prepare() {
        if (mUtilWave == null && mDecoders != null) {
            Util_WaveMixer.Util_WaveMixer_IDecoder[] decoders = new Util_WaveMixer.Util_WaveMixer_IDecoder[mDecoders.size()];
            for (int i = 0; i < mDecoders.size(); i++) {
                decoders[i] = mDecoders.get(i);
            }
            mUtilWave = new PunchInOut_WaveMixer(decoders);

            for (int i = 0; i < mDecoders.size(); i++) {
                mUtilWave.setInput_TimingOffsetInMilliSec(i, 0);
                mUtilWave.setInput_VolumePercent(i, 100);
            }
        }
        if (mEncoder == null) {
            try {
                // If encoder creation fails the mixer is dropped as well, and setAudioData then
                // reports failure because mEncoder stays null.
                mEncoder = CMCodecFDKAAC.createEncoder(RESULT_FILE, 1);
            } catch (IOException iox) {
                iox.printStackTrace();
                mUtilWave = null;
            }
        }
        float delayPCM;
        // A nonzero measured delay, in PCM blocks, becomes the start block, rounding up only above
        // one half: 20.7 becomes 21 while 20.5 stays 20. A zero delay keeps the current start
        // index.
        if((delayPCM = MediaDelayChecker.getInstance().getDelayPCM()) != 0){
            mCurrentPCMBlockIndex = (int)delayPCM;
            if(delayPCM - mCurrentPCMBlockIndex > 0.5f){
                mCurrentPCMBlockIndex ++;
            }
        }
    }

    private void addInputAudioFile(int index, File pInputFile) throws IOException {
        if (mDecoders == null) {
            return;
        }
        CMCodecFDKAACDecoder decoder = CMCodecFDKAAC.createDecoder(pInputFile.getPath(), 2048, 512);
        // A null decoder raises IllegalStateException, which is not an IOException, so
        // setAudioData does not catch it and it reaches the caller.
        if (decoder == null) {
            throw new IllegalStateException("Decoder 세팅 실패");
        } else {
            mDecoders.put(index, decoder);
        }
    }

    private void setOutputAudioFile(File outputFile) {
        mOutputFile = outputFile;
    }

    private void setInputTimingOffsetInMilliSec(int input, int timingOffset) {
        // Does nothing until prepare has built the mixer, which is why setAudioData calls the
        // setters after prepare.
        if (mUtilWave != null) {
            mUtilWave.setInput_TimingOffsetInMilliSec(input, timingOffset);
        }
    }

    private void setInputPunchInOutTimeMilliSec(long punchInTime, long punchOutTime) {
        if (mUtilWave != null) {
            mUtilWave.setInput_PunchInOutTime(punchInTime, punchOutTime);
        }
    }

    /**
     * Mixes the block at mCurrentPCMBlockIndex and advances the index only when a non-empty block
     * comes back; a mixer exception is printed and yields null, which start turns into an
     * IOException.
     */
    private short[] getBuffer() {
        int blockIndex = mCurrentPCMBlockIndex;
        short[] result = null;
        if (mUtilWave != null) {
            try {
                result = mUtilWave.processPCMBlock(blockIndex);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (result != null && result.length > 0) {
                mCurrentPCMBlockIndex++;
            }
        }
        return result;
    }

    private int getCurrentPCMBlockIndex() {
        return mCurrentPCMBlockIndex;
    }

    private int getPCMBlockCount() {
        // Uses the longest input's block count so the loop runs until both takes are exhausted.
        // The value is computed once and reused, and it stays -1 while the mixer is missing, so
        // start's loop then ends at once.
        if (mPCMBlockCount < 0 && mDecoders != null && mUtilWave != null) {
            mPCMBlockCount = -1;
            for (int i = 0; i < mDecoders.size(); i++) {
                int blockCount = mDecoders.get(i).getPCMBlockCount();
                mPCMBlockCount = Math.max(mPCMBlockCount, blockCount);
            }
        }
        return mPCMBlockCount;
    }

    private void setData(short[] data) throws IOException {
        // Encodes one mixed block into RESULT_FILE; null data or a missing encoder is skipped
        // silently.
        if (mEncoder != null && data != null) {
            mEncoder.encodeFrame(data, 0, data.length);
        }
    }

    private void destroy() throws IOException {
        // Closes every decoder and ignores their close errors; only the encoder's IOException
        // propagates. Once mDecoders is null, addInputAudioFile returns without adding and prepare
        // builds no new mixer.
        if (mDecoders != null) {
            for (int i = 0; i < mDecoders.size(); i++) {
                try {
                    mDecoders.valueAt(i).close();
                } catch (Throwable throwable) {

                }
            }
            mDecoders.clear();
            mDecoders = null;
        }
        if (mEncoder != null) {
            mEncoder.close();
            mEncoder = null;
        }
    }

    /**
     * 펀칭인 제조사 및 모델에 대한 패딩값
     */
    private int getPunchPadding() {
        int padding = 28;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Keeps only the digits of the model string, so a model whose digits are 960 yields 960.
        // The branches below are tested in order, the first match wins, and 28 ms is the fallback.
        String modelNum = model.replaceAll("\\D+", "");
        if (manufacturer.toLowerCase().contains("Samsung".toLowerCase()) && Integer.parseInt(modelNum) > 950) {
            padding = 16; // S8 이상 갤럭시...
        } else if (manufacturer.toLowerCase().contains("Xiaomi".toLowerCase())) {
            padding = 16; // 샤오미 전체
        } else if (manufacturer.toLowerCase().contains("Samsung".toLowerCase()) && model.toLowerCase().contains("G950".toLowerCase())) {
            padding = 19; // 갤럭시 S8
        } else if (manufacturer.toLowerCase().contains("Samsung".toLowerCase()) && model.startsWith("SM-A") && Integer.parseInt(modelNum) >= 530) {
            padding = 30; // 갤럭시 A 시리즈
        } else if (model.startsWith("LGM-V") && Integer.parseInt(modelNum) >= 300) {
            padding = 29; // lg v 시리즈 중 v30 이상
        } else {
            // 그 외
            padding = 28;
        }
        return padding;
    }

    /**
     * 데이터 셋팅
     *
     * @return 설정 성공 여부
     */
    public boolean setAudioData(final File source, final File newData, final File result, final long punchInTime, final long punchOutTime, int delay, int timingOffset) {
        // 기존 파일 삭제
        if ((new File(RESULT_FILE)).exists()) {
            (new File(RESULT_FILE)).delete();
        }

        // Sets a shared app flag recording that a punch-in was made.
        Tool_App.isSingPunched = true;

        mOutputFile = result;

        // This is a static field, so the delay is shared by every instance.
        PUNCH_DELAY = delay;

        // Offset 값이 - 일 경우 그 값을, 아니면 -10 을 사용
        int offset = -10;
        // Only a negative timingOffset is used as given; zero or a positive value becomes -10.
        // Subtracting the offset below moves both punch times later, by 10 ms in the default case.
        if(timingOffset < 0){
            offset = timingOffset;
        }

        //삼성폰과 샤오미폰 조사 기기에 맞게 PADDING값 설정
        PUNCHINPADDING = getPunchPadding();

        PUNCHINPADDING2 = 150;

        try {

            // Input 0 is the original take and input 1 the new take; both must be added before
            // prepare builds the mixer from them.
            addInputAudioFile(0, source);
            addInputAudioFile(1, newData);
            setOutputAudioFile(mOutputFile);
            prepare();
            // On failure prepare both leaves the encoder null and clears the mixer, so this single
            // check covers both.
            if (mEncoder == null) {
                throw new IOException("Encoder 세팅 실패");
            }

            // Example: punchIn 10000, punchOut 20000 and offset -10 give a mixer punch-in of
            // 10000+10+120 = 10130 ms and a punch-out of 20000+10-150 = 19860 ms.
            setInputPunchInOutTimeMilliSec(punchInTime - offset + 120, punchOutTime - offset - PUNCHINPADDING2);
            // Shifts where the new take lands in output time. With punchIn 10000, delay 5000 and
            // padding 28 the offset is 4972 ms, which the mixer rounds to 428 blocks, so output
            // block 500 reads new-take block 72.
            setInputTimingOffsetInMilliSec(1, (int) ((punchInTime - PUNCH_DELAY) - PUNCHINPADDING));
            return true;
        } catch (IOException iox) {
            // Any IOException during setup closes the codecs and makes the method return false.
            iox.printStackTrace();
            try {
                destroy();
            } catch (IOException ioX) {
                ioX.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Requires a successful setAudioData first. The listener gets progress values and then
     * onFinished on the main thread; onFinished gets false if the task failed or was cancelled.
     */
    public void start(final OnPunchInOutStateListener pListener) {
        AsyncTask<Void, Integer, Boolean> task = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                if (pListener != null) {
                    pListener.onProgressChange(values[0]);
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (pListener != null) {
                    pListener.onFinished(!isCancelled() && aBoolean);
                }
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    publishProgress(0);

                    // Each pass mixes and encodes one block. Progress is scaled to 0–99 so that
                    // 100 is sent only after the file is finalised; for example, block 500 of 1000
                    // reports 49.
                    while (getCurrentPCMBlockIndex() < getPCMBlockCount()) {
                        short[] buffer = getBuffer();
                        if (buffer == null) {
                            throw new IOException("PCM block 처리 실패");
                        }

                        setData(buffer);
                        // Cancelling stops the mixing, but the partial result is still closed and
                        // copied below; onPostExecute then reports failure.
                        if (isCancelled()) {
                            break;
                        }
                        publishProgress(getCurrentPCMBlockIndex() * 99 / getPCMBlockCount());
                    }

                    // The codecs are closed before the temporary file is copied, so the copy reads
                    // it only after encoding has ended.
                    destroy();

                    // Any existing output is replaced by an empty new file before the copy.
                    if (mOutputFile != null && mOutputFile.exists()) {
                        mOutputFile.delete();
                        mOutputFile.createNewFile();
                    }
                    Manager_File.copyFile(new File(RESULT_FILE), mOutputFile);

                    // 기존 파일 삭제
                    if ((new File(RESULT_FILE)).exists()) {
                        (new File(RESULT_FILE)).delete();
                    }

                } catch (IOException e) {
                    // Any IOException, including the one raised for a null block, closes the
                    // codecs and reports failure.
                    e.printStackTrace();
                    try {
                        destroy();
                    } catch (IOException ioX) {
                        ioX.printStackTrace();
                    }
                    return false;
                }
                publishProgress(100);
                return true;
            }
        };
        task.execute();
    }


    public interface OnPunchInOutStateListener {
        public void onProgressChange(int state);

        public void onFinished(boolean success);
    }
}
