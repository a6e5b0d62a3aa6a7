/*
 * Encodes the raw bytes of a fixed WAV path into AAC-LC audio inside an MPEG-4 file at a fixed
 * path, with a MediaCodec encoder feeding a MediaMuxer. Convert alternates between filling every
 * free encoder input buffer from the file and draining every ready output buffer into the muxer.
 * It stops when a drained buffer carries the end-of-stream flag. The muxer track is added and
 * started only when the encoder reports its output format, so sample writes depend on that event
 * coming first. I/O exceptions are printed and the method returns without rethrowing.
 */
package com.sm1.EverySing.Common;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioConverter {

    public static final String COMPRESSED_AUDIO_FILE_MIME_TYPE = "audio/mp4a-latm";
    public static final int COMPRESSED_AUDIO_FILE_BIT_RATE = 64000; // 64kbps
    public static final int SAMPLING_RATE = 48000;
    /**
     * Size of the byte array each file read is staged in before it is copied into an encoder input
     * buffer.
     */
    public static final int BUFFER_SIZE = 48000;
    public static final int CODEC_TIMEOUT_IN_MS = 5000;
    public static final String COMPRESSED_AUDIO_FILE_NAME = "/storage/emulated/0/@Everysing/convertedmp4.m4a";
    public static final String AUDIO_RECORDING_FILE_NAME = "/storage/emulated/0/@Everysing/NDKTEMP.WAV";

    public void Convert(){
        try {

            File fileIn = new File(AUDIO_RECORDING_FILE_NAME);
            FileInputStream fis = new FileInputStream(fileIn);
            File fileOut = new File(COMPRESSED_AUDIO_FILE_NAME);
            // An existing output file is deleted first, so each run writes a new file.
            if(fileOut.exists()){
                fileOut.delete();
            }

            // Placeholder until addTrack returns the real track index when the output format
            // arrives.
            int track = 0;
            MediaMuxer muxer = new MediaMuxer(fileOut.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // Set up the encoder format.
            MediaFormat mediaFormat = MediaFormat.createAudioFormat(COMPRESSED_AUDIO_FILE_MIME_TYPE,
                    SAMPLING_RATE, 1);

            mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC);

            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE,
                    COMPRESSED_AUDIO_FILE_BIT_RATE);

            mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,
                    16384);

            MediaCodec codec =
                    MediaCodec.createEncoderByType(COMPRESSED_AUDIO_FILE_MIME_TYPE);

            codec.configure(mediaFormat, null, null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);

            codec.start();

            long presentationTimeUs = 0;
            int inputDone = 0,outputDone = 0,totalReaded = 0;

            // The returned indexes point into these arrays, so the output array must be fetched
            // again when the codec reports that its output buffers changed.
            ByteBuffer[] codecInputBuffers = codec.getInputBuffers();
            ByteBuffer[] codecOutputBuffers = codec.getOutputBuffers();

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            byte[] tempBuffer = new byte[BUFFER_SIZE];

            // Since outputDone stays 0, this loop ends only through the end-of-stream return
            // below.
            while(outputDone != -1 ||  inputDone == 0)
            {
                int inputBufferIndex = 0;
                // Keeps filling input buffers until none is free within the timeout (index -1) or
                // end of stream has been queued.
                while (inputBufferIndex != -1 && inputDone == 0) {
                    inputBufferIndex = codec.dequeueInputBuffer(CODEC_TIMEOUT_IN_MS);

                    if (inputBufferIndex >= 0) {
                        ByteBuffer inputBuffer = codecInputBuffers[inputBufferIndex];
                        ((Buffer) inputBuffer).clear();
                        // After clear the limit equals the buffer capacity, so a read never asks
                        // for more bytes than the input buffer can take.
                        int readed = fis.read(tempBuffer,0,inputBuffer.limit());
                        Log.e("HAHA","Readed " + readed);
                        // An empty buffer flagged END_OF_STREAM tells the encoder the input is
                        // over, and inputDone stops any further reads.
                        if (readed == -1) {
                            // End Of Stream
                            codec.queueInputBuffer(inputBufferIndex, 0, 0,
                                    presentationTimeUs,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = 1;
                        } else {
                            totalReaded += readed;
                            inputBuffer.put(tempBuffer,0,readed );
                            // Simply queue the buffer into the codec.
                            codec.queueInputBuffer(inputBufferIndex, 0, readed,presentationTimeUs, 0);
                            // Two bytes count as one mono sample, so 96000 bytes read gives 48000
                            // samples, or 1,000,000 µs, as the time of the next buffer.
                            presentationTimeUs = (1000000L * (totalReaded / 2)) / SAMPLING_RATE;
                        }
                    }
                }

                int outputBufferIndex = 0;

                // Drains output until dequeueOutputBuffer times out with -1.
                while (outputBufferIndex != -1) {
                    outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo ,CODEC_TIMEOUT_IN_MS);

                    if (outputBufferIndex >= 0) {
                        ByteBuffer outBuffer = codecOutputBuffers[outputBufferIndex];
                        ((Buffer) outBuffer).position(bufferInfo.offset);
                        ((Buffer) outBuffer).limit(bufferInfo.offset + bufferInfo.size);
                        // Codec-config data is released unwritten, because the muxer takes that
                        // data from the format passed to addTrack.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 && bufferInfo.size != 0) {
                            codec.releaseOutputBuffer(outputBufferIndex, false);
                        } else {
                                // Writing needs the muxer to be started, which happens on the
                                // format-changed event.
                                muxer.writeSampleData(track, codecOutputBuffers[outputBufferIndex], bufferInfo);
                                codec.releaseOutputBuffer(outputBufferIndex, false);
                        }
                    } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat newFormat = codec.getOutputFormat();
                        Log.v("HAHA", "Output format changed - " + newFormat);

                        // The track must be added and the muxer started before any writeSampleData
                        // call.
                        track = muxer.addTrack(newFormat);
                        muxer.start();
                    } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        Log.e("HAHA","Output buffers changed during encode!");
                        codecOutputBuffers = codec.getOutputBuffers();
                    } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        // NO OP
                    } else {
                        Log.e("HAHA", "Unknown return code from dequeueOutputBuffer - " + outputBufferIndex);
                    }
                }

                // For example, 500000 bytes read from a 1000000-byte file logs 50.
                Log.v("HAHA", "Conversion % - " + (int)Math.round(((float)totalReaded / fileIn.length())*100.0));
                // Finishes only when the last dequeued buffer's flags include END_OF_STREAM.
                if((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0){
                    // Closes the input, then stops and releases the muxer to finish the file, and
                    // releases the encoder last.
                    fis.close();
                    muxer.stop();
                    muxer.release();
                    codec.stop();
                    codec.release();
                    return;
                }
            }

        }catch (FileNotFoundException e){
            // Failures are only printed, and the caller gets no signal that conversion failed.
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
