/*
 * Holds the state for one punch-in save: the AAC decoders added per track key, the PunchMixer
 * built from them, the encoder writing to a shared temporary file, and the block where mixing
 * starts. Callers add decoders with addDecoder, then computeSyncOffset builds the mixer and
 * encoder and sets blockIndex from the fingerprint offset. PunchResultTask then reads blocks up to
 * getMaxBlockCount before calling release. After release the decoders map is null, so addDecoder
 * does nothing and computeSyncOffset builds no new mixer.
 */
package d.n.a.p.e0.punchinout;

import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;

import app.core.audio.FingerprintSync;
import d.n.a.p.audiomix.PcmMixer.PcmSource;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class PunchSession
{
    public static int waitLimit = 5000;

    /**
     * Every session writes its encoded result to this one cache path before it is copied to
     * outputFile.
     */
    public static final String resultPath = Manager_File.getCacheFile(Manager_File.CacheSource.Temp, "punch_result.m4a").getPath();

    public int initialBlocks = 15;

    public int counter = 0;
    public PunchMixer mixer = null;    // 믹서 넣는다
    public CMCodecFDKAAC.AudioEncoder encoder = null;
    public HashMap<String, CMCodecFDKAAC.AacDecoderBase> decoders = new HashMap<>();   // 디코더 리스트
    /**
     * Starting block for mixing; computeSyncOffset replaces it with the rounded sync offset when
     * that offset is non-zero.
     */
    public int blockIndex = 14;    // 분석할 인덱스
    /**
     * -1 means not yet computed; getMaxBlockCount fills and caches it.
     */
    public int maxBlockCount = -1;
    public File outputFile = null; // 결과 파일

    public final void addDecoder(String type, File file) throws IOException
    {
        if (decoders == null)
            return;

        /*디코더 추가한다
         * */
        CMCodecFDKAAC.AacDecoderBase decoder = CMCodecFDKAAC.createDecoder(file.getPath());

        // A decoder that cannot be created stops setup with an exception instead of leaving a
        // missing track.
        if (decoder == null)
            throw new IllegalStateException("Decoder 세팅 실패");

        // Adding the same type again replaces the earlier entry in the map.
        decoders.put(type, decoder);
    }

    public final void release() throws IOException
    {
        if (decoders != null)
        {
            for (String key : decoders.keySet())
            {
                if (decoders.get(key) != null)
                    decoders.get(key).release();
            }
            decoders.clear();
            // Setting the map to null marks the session as released; later calls check for null.
            decoders = null;
        }

        if (encoder != null)
        {
            ((CMCodecFDKAAC.AacEncoder) encoder).close();
            encoder = null;
        }
    }

    public final void computeSyncOffset() throws IOException
    {
        // The mixer is built once, from the non-null decoders, each with zero delay and full gain;
        // PunchMixer throws unless exactly two are present.
        if (mixer == null && decoders != null)
        {
            HashMap<String, PcmSource> pcmSourceHashMap = new HashMap<>();

            for (String key : decoders.keySet())
            {
                if (decoders.get(key) != null)
                    pcmSourceHashMap.put(key, decoders.get(key));
            }

            mixer = new PunchMixer(pcmSourceHashMap);

            for (String key : decoders.keySet())
            {
                if (decoders.get(key) != null)
                {
                    mixer.setDelay(key, 0);

                    if (mixer.states.containsKey(key) && mixer.states.get(key) != null)
                        mixer.states.get(key).gain = 100;
                }
            }
        }

        if (encoder == null)
        {
            try
            {
                // If the encoder cannot be created the mixer is dropped and the error rethrown, so
                // a later call builds both again.
                encoder = CMCodecFDKAAC.createEncoder(resultPath, 1);
            }
            catch (IOException e)
            {
                e.printStackTrace();

                mixer = null;

                throw e;
            }
        }

        FingerprintSync fingerprintSync = FingerprintSync.getInstance();

        // The offset is computed only while the shared FingerprintSync instance holds 0, which is
        // treated as not yet computed.
        if (fingerprintSync.syncOffset == 0)
        {
            float diffTimeArr[] = new float[20];

            /*혼자FP 랑 어울FP 간의 차이를 구한다.
             * 싱크가 맞으면 0초 나온다 예를들어 어울FP 1 - 혼자FP 1 = 0.0 이
             * 나오면 == 싱크 일치
             * */
            for (int i = 0; i < 20; i++)
            {
                // For each of the 20 duet points this keeps the signed difference to the nearest
                // of the 20 solo points, with position = mPcmIndex + mRemainIndexOnFrame / 512;
                // duet 100 + 256/512 against solo 98 + 0 gives 2.5.
                float min_value = Float.MAX_VALUE;
                for (int j = 0; j < 20; j++)
                {
                    // 임시로 저장된다
                    float temp = (float) fingerprintSync.duetPoints[i].mPcmIndex + ((float) fingerprintSync.duetPoints[i].mRemainIndexOnFrame / 512.0f) -
                            ((float) fingerprintSync.soloPoints[j].mPcmIndex + ((float) fingerprintSync.soloPoints[j].mRemainIndexOnFrame / 512.0f));

                    // 최소의 차이값 만 저장
                    if (Math.abs(temp) < Math.abs(min_value))
                    {
                        min_value = temp;
                    }
                }
                // 한 프레임의 최소의 차이값을 저장
                diffTimeArr[i] = min_value;
            }

            /*최소최대 값 빼고 계산한다.
             * */
            for (int i = 0; i < 7; i++)
            {
                // Each of 7 rounds zeroes the non-zero entry with the largest absolute value and
                // the one with the smallest, so with 20 non-zero differences 6 remain; an entry
                // that is zero counts as already removed.
                float min_value = Float.MAX_VALUE;
                float max_value = 0;

                int min_index = 0;
                int max_index = 0;

                for (int j = 0; j < 20; j++)
                {
                    if (diffTimeArr[j] != 0)
                    {
                        if (Math.abs(diffTimeArr[j]) > max_value)
                        {
                            max_value = Math.abs(diffTimeArr[j]);
                            max_index = j;
                        }

                        if (Math.abs(diffTimeArr[j]) < min_value)
                        {
                            min_value = Math.abs(diffTimeArr[j]);
                            min_index = j;
                        }
                    }
                }

                for (int j = 0; j < 20; j++)
                {
                    if (j == min_index || j == max_index)
                    {
                        diffTimeArr[j] = 0;
                    }
                }
            }

            /*각 프레임의 최소값의 평균을 낸다.
             * */
            float sum = 0;
            float count = 0;

            // The mean keeps its sign, so the direction of the offset survives.
            for (int i = 0; i < 20; i++)
            {
                if (diffTimeArr[i] != 0)
                {
                    sum += diffTimeArr[i];
                    count++;
                }
            }

            fingerprintSync.syncOffset = sum / count;
        }

        if (fingerprintSync.syncOffset != 0)
        {
            // The offset is rounded by truncating and adding 1 when the remaining fraction exceeds
            // 0.5: 16.7 gives 17, 16.5 gives 16, and -3.7 gives -3 since the cast truncates toward
            // zero.
            blockIndex = (int) fingerprintSync.syncOffset;

            if (fingerprintSync.syncOffset - blockIndex > 0.5f)
                blockIndex = blockIndex + 1;
        }
    }

    public static int getMaxBlockCount(PunchSession session)
    {
        // The count is computed once, only when both decoders and mixer exist, and cached; it
        // takes the longest decoder so mixing covers the longer track.
        if (session.maxBlockCount < 0)
        {
            if (session.decoders != null && session.mixer != null)
            {
                session.maxBlockCount = -1;

                /*전체 중에서 가장 긴 Decoder 의 BlockCount 를 얻는다
                 * */
                for (String key : session.decoders.keySet())
                {
                    if (session.decoders.get(key) != null)
                    {
                        int maxBlockCount = session.decoders.get(key).getPCMBlockCount();

                        session.maxBlockCount = Math.max(session.maxBlockCount, maxBlockCount);
                    }
                }
            }
        }
        return session.maxBlockCount;
    }

    public static interface OnFinishListener
    {
        // The screen that shows the saving dialog and is closed once the result is saved.
        MLContent_Loading getScreen();
    }
}
