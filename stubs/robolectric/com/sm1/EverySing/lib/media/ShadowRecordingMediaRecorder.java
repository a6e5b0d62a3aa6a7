// Host stand-in for the device's camcorder: on stop the output file holds the take (MPEG-4: the camera's picture as noise at the set size, the microphone as silence), as long as it was recording.
package com.sm1.EverySing.lib.media;

import android.media.MediaRecorder;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

@Implements(MediaRecorder.class)
public class ShadowRecordingMediaRecorder extends ShadowMediaRecorder {
	private long startedAt;

	@Implementation
	@Override
	protected void start() {
		super.start();
		startedAt = System.currentTimeMillis();
	}

	@Implementation
	@Override
	protected void stop() {
		super.stop();
		int w = getVideoWidth() > 0 ? getVideoWidth() : 640, h = getVideoHeight() > 0 ? getVideoHeight() : 480, rate = 15;
		// Unlike Android's MediaRecorder, which throws RuntimeException when stop follows start
		// with no data, this stub always writes a file of at least 15 frames (one second), capped
		// at 60 seconds.
		int frames = (int) Math.max(rate, Math.min(60000, System.currentTimeMillis() - startedAt) * rate / 1000);
		try (FFmpegFrameRecorder out = new FFmpegFrameRecorder(getOutputPath(), w, h, 1)) {
			out.setFormat("mp4");
			out.setVideoCodec(avcodec.AV_CODEC_ID_MPEG4);
			out.setFrameRate(rate);
			out.setVideoBitrate(1000000);
			out.setAudioCodec(avcodec.AV_CODEC_ID_AAC);
			out.setSampleRate(44100);
			out.start();
			Frame picture = new Frame(w, h, Frame.DEPTH_UBYTE, 3);
			byte[] noise = new byte[w * h * 3];
			Random random = new Random(1);
			for (int i = 0; i < frames; i++) {
				random.nextBytes(noise);
				((ByteBuffer) picture.image[0]).position(0);
				((ByteBuffer) picture.image[0]).put(noise).position(0);
				out.record(picture, avutil.AV_PIX_FMT_BGR24);
				out.recordSamples(44100, 1, ShortBuffer.wrap(new short[44100 / rate]));
			}
			out.stop();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
