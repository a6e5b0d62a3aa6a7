// Stand-in for the app's native AAC codec library (libfdkaaccodec), which is not in the source: decodes/encodes with FFmpeg's AAC codec through javacpp.
package com.sm1.EverySing.lib.media.codec;

import static org.bytedeco.ffmpeg.global.avcodec.*;
import static org.bytedeco.ffmpeg.global.avutil.*;

import org.bytedeco.ffmpeg.avcodec.AVCodecContext;
import org.bytedeco.ffmpeg.avcodec.AVPacket;
import org.bytedeco.ffmpeg.avutil.AVDictionary;
import org.bytedeco.ffmpeg.avutil.AVFrame;
import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.FloatPointer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

@Implements(CMCodecFDKAAC.class)
public class ShadowCMCodecFDKAAC {
	// The calls hold the object's lock: a close on one thread waits for a frame being coded on another, and later frames find no codec.
	private AVCodecContext decoder, encoder;
	private RandomAccessFile in;
	private FileOutputStream out;
	private short[] pending;
	private int pendingSize, frameSamples;
	private static final List<Integer> RATES = Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350);

	@Implementation
	protected synchronized void decodeOpen(byte[] config, String path) throws IOException {
		decodeClose();
		decoder = avcodec_alloc_context3(avcodec_find_decoder(AV_CODEC_ID_AAC));
		if (config != null) {
			BytePointer extradata = new BytePointer(av_mallocz(config.length + AV_INPUT_BUFFER_PADDING_SIZE));
			extradata.put(config);
			decoder.extradata(extradata).extradata_size(config.length);
		}
		check(avcodec_open2(decoder, null, (AVDictionary) null));
		in = new RandomAccessFile(path, "r");
	}

	@Implementation
	protected synchronized short[] decodeFrame(int offset, int size) throws IOException {
		byte[] data = new byte[size];
		in.seek(offset);
		in.readFully(data);
		AVPacket packet = av_packet_alloc();
		AVFrame frame = av_frame_alloc();
		try {
			check(av_new_packet(packet, size));
			packet.data().put(data);
			check(avcodec_send_packet(decoder, packet));
			if (avcodec_receive_frame(decoder, frame) < 0) return null;
			// Always interleaved stereo, as the mixer's 512-sample blocks (1024 shorts) expect: a mono stream is doubled.
			int channels = frame.ch_layout().nb_channels(), samples = frame.nb_samples();
			short[] pcm = new short[samples * 2];
			float[] plane = new float[samples];
			for (int c = 0; c < 2; c++) {
				new FloatPointer(frame.extended_data(Math.min(c, channels - 1))).get(plane);
				for (int i = 0; i < samples; i++) pcm[i * 2 + c] = (short) Math.max(-32768, Math.min(32767, Math.round(plane[i] * 32768)));
			}
			frameSamples = samples;
			return pcm;
		} finally {
			av_frame_free(frame);
			av_packet_free(packet);
		}
	}

	/** HE-AAC (SBR) frames decode to 2048 samples, AAC-LC frames to 1024. */
	@Implementation
	protected int isSBREnabled() { return frameSamples == 2048 ? 1 : 0; }

	@Implementation
	protected synchronized void decodeClose() throws IOException {
		if (decoder != null) avcodec_free_context(decoder);
		decoder = null;
		if (in != null) in.close();
		in = null;
	}

	@Implementation
	protected synchronized int encodeOpen(String path, int aot, int rate, int bitRate, int channels) throws IOException {
		encoder = avcodec_alloc_context3(avcodec_find_encoder(AV_CODEC_ID_AAC));
		encoder.sample_fmt(AV_SAMPLE_FMT_FLTP).sample_rate(rate).bit_rate(bitRate);
		av_channel_layout_default(encoder.ch_layout(), channels);
		check(avcodec_open2(encoder, null, (AVDictionary) null));
		pending = new short[encoder.frame_size() * channels];
		pendingSize = 0;
		out = new FileOutputStream(path);
		return 0;
	}

	/** Takes interleaved 16-bit PCM; writes each finished AAC frame to the file as an ADTS frame and returns the bytes written. Size 0 flushes. */
	@Implementation
	protected synchronized int encodeFrame(short[] pcm, int offset, int size) throws IOException {
		if (encoder == null) return 0;
		int written = 0;
		for (int i = 0; i < size; i++) {
			pending[pendingSize++] = pcm[offset + i];
			if (pendingSize == pending.length) written += encode(pendingSize);
		}
		if (size == 0) {
			if (pendingSize > 0) written += encode(pendingSize);
			written += encode(-1);
		}
		return written;
	}

	private int encode(int shorts) throws IOException {
		int channels = encoder.ch_layout().nb_channels();
		AVFrame frame = null;
		if (shorts >= 0) {
			frame = av_frame_alloc();
			frame.format(AV_SAMPLE_FMT_FLTP).nb_samples(shorts / channels).sample_rate(encoder.sample_rate());
			av_channel_layout_copy(frame.ch_layout(), encoder.ch_layout());
			check(av_frame_get_buffer(frame, 0));
			float[] plane = new float[shorts / channels];
			for (int c = 0; c < channels; c++) {
				for (int i = 0; i < plane.length; i++) plane[i] = pending[i * channels + c] / 32768f;
				new FloatPointer(frame.extended_data(c)).put(plane);
			}
			pendingSize = 0;
		}
		int ret = avcodec_send_frame(encoder, frame);
		if (frame != null) av_frame_free(frame);
		if (ret < 0 && frame != null) check(ret);
		int written = 0;
		AVPacket packet = av_packet_alloc();
		while (avcodec_receive_packet(encoder, packet) >= 0) {
			int length = 7 + packet.size();
			int profile = 1, index = RATES.indexOf(encoder.sample_rate());
			byte[] frameBytes = new byte[length];
			frameBytes[0] = (byte) 0xFF;
			frameBytes[1] = (byte) 0xF1;
			frameBytes[2] = (byte) ((profile << 6) | (index << 2) | (channels >> 2));
			frameBytes[3] = (byte) (((channels & 3) << 6) | (length >> 11));
			frameBytes[4] = (byte) (length >> 3);
			frameBytes[5] = (byte) (((length & 7) << 5) | 0x1F);
			frameBytes[6] = (byte) 0xFC;
			packet.data().get(frameBytes, 7, packet.size());
			out.write(frameBytes);
			written += length;
			av_packet_unref(packet);
		}
		av_packet_free(packet);
		return written;
	}

	@Implementation
	protected void encodeStop() {}

	@Implementation
	protected synchronized void encodeClose() throws IOException {
		if (encoder != null) avcodec_free_context(encoder);
		encoder = null;
		if (out != null) out.close();
		out = null;
	}

	private static void check(int ret) throws IOException {
		if (ret < 0) throw new IOException("FFmpeg AAC error " + ret);
	}
}
