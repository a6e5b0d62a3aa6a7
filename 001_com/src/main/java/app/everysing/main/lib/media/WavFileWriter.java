// Writes audio samples to a 16-bit PCM WAV file through FFmpeg.
package app.everysing.main.lib.media;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameRecorder;

public class WavFileWriter extends FFmpegFrameRecorder {
    public WavFileWriter(String path, int audioChannels) {
        super(path, audioChannels);
        setFormat("wav");
        setAudioCodec(avcodec.AV_CODEC_ID_PCM_S16LE);
    }
}
