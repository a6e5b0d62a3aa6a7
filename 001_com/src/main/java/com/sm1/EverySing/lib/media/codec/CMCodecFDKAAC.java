/*
 * Reads AAC audio from MP4 files or raw ADTS streams and writes AAC files through a native FDK AAC
 * codec loaded when the class is initialised. createDecoder tries Mp4Source first, which walks the
 * MP4 box tree to build a table of sample offsets and sizes, and falls back to AdtsSource, which
 * scans the file for ADTS headers to build the same table. Both subclasses of AacDecoderBase open
 * the native decoder only when their table is non-empty, then hand the mixer fixed slices of
 * decoded frames through decodePCMBlock, with a small cache and optional pitch shift. AacEncoder
 * opens the native encoder in its constructor and forwards PCM to it until stopped or closed.
 */
package com.sm1.EverySing.lib.media.codec;

import android.util.SparseArray;

import androidx.annotation.Keep;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.DataInformationBox;
import com.coremedia.iso.boxes.DataReferenceBox;
import com.coremedia.iso.boxes.FileTypeBox;
import com.coremedia.iso.boxes.FreeBox;
import com.coremedia.iso.boxes.HandlerBox;
import com.coremedia.iso.boxes.MediaBox;
import com.coremedia.iso.boxes.MediaHeaderBox;
import com.coremedia.iso.boxes.MediaInformationBox;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SampleSizeBox;
import com.coremedia.iso.boxes.SampleTableBox;
import com.coremedia.iso.boxes.SampleToChunkBox;
import com.coremedia.iso.boxes.SoundMediaHeaderBox;
import com.coremedia.iso.boxes.StaticChunkOffsetBox;
import com.coremedia.iso.boxes.TimeToSampleBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.coremedia.iso.boxes.VideoMediaHeaderBox;
import com.coremedia.iso.boxes.mdat.MediaDataBox;
import com.coremedia.iso.boxes.sampleentry.AudioSampleEntry;
import com.googlecode.mp4parser.boxes.mp4.ESDescriptorBox;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.AudioSpecificConfig;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.DecoderConfigDescriptor;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.ESDescriptor;
import com.googlecode.mp4parser.util.Matrix;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.lib.media.CMSoundTouch;

import d.n.a.p.audiomix.PcmMixer;

import android.util.LruCache;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class CMCodecFDKAAC
{

	/**
	 * Defaults used by createEncoder: object type 2 (AAC-LC) at 44100 Hz and 256000 bit/s.
	 */
	public static final int DEFAULT_SAMPLE_RATE	= 44100;
	public static final int DEFAULT_BIT_RATE = 256000;
	public static final int DEFAULT_BIT_SIZE = 16;
	public static final int DEFAULT_FDK_AOT = 2;

	/**
	 * Frame lengths from getFrameSize are divided by this value to give pcmBlocksPerFrame.
	 */
	public static final int DEFAULT_DECODER_BLOCK_SIZE = 512;

	public static final int AAC_CHANNEL_MONO = 1;
	public static final int AAC_CHANNEL_STEREO = 2;
	public static final int AAC_AOT_AAC_LC = 2;
	public static final int AAC_AOT_AAC_HE = 5;
	public static final int WAV_FILE_HEADER_BYTE_SIZE = 44;

	/**
	 * If the library is missing, an UnsatisfiedLinkError is thrown when the class is first
	 * initialised rather than at the first native call.
	 */
	static
	{
		System.loadLibrary("fdkaaccodec");
	}

	public long mNativePointer_CMAACEncoder = 0;
	public long mNativePointer_CMDownsampler = 0;
	public @Keep long mNativePointer_CMAACDecoder = 0;

	/**
	 * In this file an instance is used either only for encoding, by AacEncoder, or only for
	 * decoding, by the two sources.
	 */
	public final native int encodeOpen(String aacFilePath, int audioObjectType, int sampleRate, int bitRate, int channelCount) throws IOException;
	public final native int encodeFrame(short[] pcm, int offset, int inputSize) throws IOException;
	public final native void encodeClose() throws IOException;
	public final native void encodeStop();

	public final native void decodeOpen(byte[] audioSpecificConfig, String path) throws IOException;
	public final native void decodeClose() throws IOException;
	public final native short[] decodeFrame(int offset, int size) throws IOException;
	/**
	 * AdtsSource treats a result of 1 as SBR present and calls this only after one frame has been
	 * decoded.
	 */
	public final native int isSBREnabled() throws IOException;

	/**
	 * These static helpers forward to the native methods of the given instance; AacEncoder,
	 * release and decodePCMBlock go through them.
	 */
	public static void closeEncoder(CMCodecFDKAAC codec) throws IOException
	{
		codec.encodeClose();
	}

	public static int encodeFrame2(CMCodecFDKAAC codec, short[] pcm, int offset, int inputSize) throws IOException
	{
		return codec.encodeFrame(pcm, offset, inputSize);
	}

	public static void stopEncoder(CMCodecFDKAAC codec)
	{
		codec.encodeStop();
	}

	public static short[] decodeFrame2(CMCodecFDKAAC codec, int offset, int size) throws IOException
	{
		return codec.decodeFrame(offset, size);
	}

	public static void closeDecoder(CMCodecFDKAAC codec) throws IOException
	{
		codec.decodeClose();
	}

	/**
	 * Returns 2048 for HE-AAC, 1024 for AAC-LC and 2048 for any other object type; the codec
	 * argument is not read.
	 */
	public static int getFrameSize(CMCodecFDKAAC codec, int AOT)
	{
		int result = 2048;
		if (AOT == AAC_AOT_AAC_HE)
		{
			result = 2048;
		}
		else
		{
			if (AOT == AAC_AOT_AAC_LC)
			{
				result = 1024;
			}
		}

		return result;

	}

	/**
	 * Audio source for MP4 files: the constructor passes every top-level box to parseBox, which
	 * gathers the audio track's sample tables and decoder settings and rebuilds the frame table.
	 * If any frame is found, it opens the native decoder with a two-byte AudioSpecificConfig. It
	 * also records the rotation and size of a track whose header has a positive width.
	 */
	public static class Mp4Source extends AacDecoderBase
	{

		/**
		 * Offset of the audio track's first chunk. It stays -1 until its chunk offset box is seen,
		 * and the sample-size and sample-to-chunk branches build the table only once it is set.
		 */
		public int chunkOffset = -1;
		public SampleSizeBox sampleSizeBox = null;
		public long[] chunkOffsets = null;
		public SampleToChunkBox chunkMapBox = null;
		/**
		 * Set by an AudioSampleEntry and cleared by the next TrackBox, so only a track with an
		 * audio sample description feeds the frame table; the sample description must come before
		 * that sample table's size, chunk-map and chunk-offset boxes.
		 */
		public boolean inSoundTrack = false;

		/**
		 * These stay -1 when no track header has a positive width.
		 */
		public int mRotation = -1;
		public double mWidth = -1;
		public double mHeight = -1;

		public String path;

		/**
		 * Parses the whole file and opens the decoder as a side effect, then closes it at once and
		 * returns only the rotation: 0, 90, 180, 270 or -1.
		 */
		public static int readRotation(String filePath) throws IOException
		{
			Mp4Source info = new Mp4Source(filePath);
			if( info.codec != null )
				closeDecoder( info.codec );
			return info.mRotation;
		}

		/**
		 * Throws IOException from IsoFile or decodeOpen; failures inside parseBox, such as an
		 * empty chunk offset table, propagate as unchecked exceptions.
		 */
		public Mp4Source(String filePath) throws IOException
		{
			path = filePath;
			// The IsoFile is closed in finally even when parseBox throws.
			IsoFile isoFile = new IsoFile(filePath);
			try
			{
				List<Box> boxes = isoFile.getBoxes();

				for(int i = 0; i < boxes.size(); i++)
				{
					Box box = boxes.get(i);
					parseBox(box, 0);
				}
			}
			finally
			{
				isoFile.close();
			}

			path = filePath;

			// codecEmpty tests the frame table, so the decoder is opened only when at least one
			// sample was located.
			if(!codecEmpty() )
			{
				codec = new CMCodecFDKAAC();
				// two-byte AudioSpecificConfig: object type 2, sampling frequency index, channel configuration
				int bcPair2 = ((samplingFrequencyIndex << 7) + (0x1000 ));
				// With frequency index 4 (44100 Hz) and 2 channels: 4<<7 = 0x200, plus 0x1000
				// gives 0x1200, plus 2<<3 = 0x10 gives 0x1210, sent as bytes 0x12 0x10. The object
				// type bits stay 2 even when audioObjectType is 5.
				int dwPair = bcPair2 + (channelCount << 3);

				byte[] m_pbDecodeSpecificInfo = {(byte) ((dwPair & 0xFF00) >> 8), (byte) (dwPair & 0xFF)};
				codec.decodeOpen(m_pbDecodeSpecificInfo, path);
				// audioObjectType, not the config bytes, sets the block count: 1024 / 512 = 2
				// blocks per frame for LC, 2048 / 512 = 4 for HE-AAC.
				pcmBlocksPerFrame = CMCodecFDKAAC.getFrameSize(codec,audioObjectType)/DEFAULT_DECODER_BLOCK_SIZE;

			}
		}

		/**
		 * parseBox calls this whenever the audio track's size, chunk-map or chunk-offset box
		 * arrives with enough of the others present. Each call rebuilds the table from scratch, so
		 * the last call decides the result.
		 */
		public final void buildFrameTable()
		{
			long fileLength = new File(path).length();
			long offset = chunkOffset;
			// Samples are laid end to end within each chunk, each chunk starting at its own offset
			// and holding the sample count given by the sample-to-chunk box. Without that box all
			// samples are laid end to end from the first chunk offset. The table stops at
			// the first sample that is negative or that passes the file length or the int range,
			// so a truncated file yields a shorter table.
			frames.clear();
			List<SampleToChunkBox.Entry> entries = chunkMapBox != null ? chunkMapBox.getEntries() : null;
			boolean chunked = entries != null && !entries.isEmpty() && chunkOffsets != null;
			int chunk = 0;
			int entryIndex = 0;
			long samplesLeft = 0;
			for(int i=0; i<sampleSizeBox.getSampleCount(); i++)
			{
				// Opens the next chunk once the current one is used up; a chunk whose entry gives
				// zero samples is skipped by looping again.
				while(chunked && samplesLeft == 0 && chunk < chunkOffsets.length)
				{
					// firstChunk counts from 1, hence chunk + 1. With entries (first chunk 1, 2
					// samples) and (first chunk 3, 1 sample) and offsets 100, 300, 500, chunks 0
					// and 1 take two samples each from 100 and 300, and chunk 2 switches to the
					// second entry and takes one sample at 500.
					while(entryIndex + 1 < entries.size() && entries.get(entryIndex + 1).getFirstChunk() <= chunk + 1)
					{
						entryIndex++;
					}
					samplesLeft = entries.get(entryIndex).getSamplesPerChunk();
					offset = chunkOffsets[chunk];
					chunk++;
				}
				// All chunks are consumed while samples remain, so the remaining samples are left
				// out.
				if(chunked && samplesLeft == 0)
				{
					break;
				}
				long size = sampleSizeBox.getSampleSizeAtIndex(i);
				// offset + size is checked against the int range because Frame stores both as int.
				if(offset < 0 || size < 0 || offset + size > fileLength || offset + size > Integer.MAX_VALUE)
				{
					break;
				}
				frames.put(i, new Frame((int)offset, (int)size));
				// The next sample in the same chunk starts right after this one.
				offset += size;
				samplesLeft--;
			}
		}


		public final void printIndent(int indent)
		{
			String strIndent = "";
			for(int i=0; i<indent; i++)
			{
				strIndent = strIndent + "  ";
			}
		}

		/**
		 * Recurses in file order only into the container types it tests for (movie, track, media,
		 * media information, data information, data reference, sample table, sample description,
		 * audio sample entry); other boxes end the descent, so anything nested in an unlisted
		 * container is never visited.
		 */
		public final void parseBox(Box box, int indent)
		{
			if(box instanceof FileTypeBox)
			{
				FileTypeBox fileTypeBox = (FileTypeBox)box;
				String s = box.toString();
				printIndent(indent);
			}
			else if(box instanceof FreeBox)
			{
				FreeBox freeBox = (FreeBox)box;
				String s = box.toString();
				printIndent(indent);
			}
			else if(box instanceof MovieBox)
			{
				MovieBox movieBox = (MovieBox)box;
				String s = box.toString();
				printIndent(indent);

				for(int i=0; i<movieBox.getBoxes().size(); i++)
				{
					box = movieBox.getBoxes().get(i);
					parseBox(box, indent+1);
				}
			}
			else if(box instanceof MovieHeaderBox)
			{
				MovieHeaderBox movieHeaderBox = (MovieHeaderBox)box;
				String s = box.toString();
				printIndent(indent);
			}
			else if(box instanceof MediaHeaderBox)
			{
				MediaHeaderBox mediaHeaderBox = (MediaHeaderBox)box;
				String s = box.toString();
				printIndent(indent);
			}
			else if(box instanceof MediaDataBox)
			{
				MediaDataBox mediaDataBox = (MediaDataBox)box;
				String s = box.toString();
				printIndent(indent);
			}
			else if(box instanceof MediaBox)
			{
				MediaBox mediaBox = (MediaBox)box;
				String s = box.toString();
				printIndent(indent);

				for(int i=0; i<mediaBox.getBoxes().size(); i++)
				{
					box = mediaBox.getBoxes().get(i);
					parseBox(box, indent+1);
				}
			}
			else if(box instanceof MediaInformationBox)
			{
				MediaInformationBox mediaInformationBox = (MediaInformationBox)box;
				String s = box.toString();
				printIndent(indent);

				for(int i=0; i<mediaInformationBox.getBoxes().size(); i++)
				{
					box = mediaInformationBox.getBoxes().get(i);
					parseBox(box, indent+1);
				}
			}
			else if(box instanceof TrackHeaderBox)
			{
				TrackHeaderBox trackHeaderBox = (TrackHeaderBox)box;
				String s = box.toString();
				printIndent(indent);

				// A matrix other than the four rotations throws and aborts the constructor, which
				// createDecoder turns into the ADTS fallback.
				if (trackHeaderBox.getWidth() > 0)
				{
					if (trackHeaderBox.getMatrix().equals(Matrix.ROTATE_0))
					{
						mRotation = 0;
					}
					else if (trackHeaderBox.getMatrix().equals(Matrix.ROTATE_90))
					{
						mRotation = 90;
					}
					else if (trackHeaderBox.getMatrix().equals(Matrix.ROTATE_180))
					{
						mRotation = 180;
					}
					else if (trackHeaderBox.getMatrix().equals(Matrix.ROTATE_270))
					{
						mRotation = 270;
					}
					else
					{
						throw new IllegalStateException();
					}
					mWidth = trackHeaderBox.getWidth();
					mHeight = trackHeaderBox.getHeight();
				}

			}
			else if(box instanceof TrackBox)
			{
				TrackBox trackBox = (TrackBox)box;
				// Cleared at each track so a later non-audio track cannot replace the audio
				// track's sample tables.
				inSoundTrack = false;
				String s = box.toString();
				printIndent(indent);

				for(int i=0; i<trackBox.getBoxes().size(); i++)
				{
					box = trackBox.getBoxes().get(i);
					parseBox(box, indent+1);
				}
			}
			else if(box instanceof HandlerBox)
			{
				HandlerBox handlerBox = (HandlerBox)box;
				String s = box.toString();
				printIndent(indent);
			}
			else if(box instanceof SoundMediaHeaderBox)
			{
				SoundMediaHeaderBox soundMediaHeaderBox = (SoundMediaHeaderBox)box;
				String s = box.toString();
				printIndent(indent);
			}
			else if(box instanceof DataInformationBox)
			{
				DataInformationBox dataInformationBox = (DataInformationBox)box;
				String s = box.toString();
				printIndent(indent);

				for(int i=0; i<dataInformationBox.getBoxes().size(); i++)
				{
					box = dataInformationBox.getBoxes().get(i);
					parseBox(box, indent+1);
				}
			}
			else if(box instanceof DataReferenceBox)
			{
				DataReferenceBox dataReferenceBox = (DataReferenceBox)box;
				String s = box.toString();
				printIndent(indent);

				for(int i=0; i<dataReferenceBox.getBoxes().size(); i++)
				{
					box = dataReferenceBox.getBoxes().get(i);
					parseBox(box, indent+1);
				}
			}
			else if(box instanceof SampleTableBox)
			{
				SampleTableBox sampleTableBox = (SampleTableBox)box;
				String s = box.toString();
				printIndent(indent);

				for(int i=0; i<sampleTableBox.getBoxes().size(); i++)
				{
					box = sampleTableBox.getBoxes().get(i);
					parseBox(box, indent+1);
				}
			}
			else if(box instanceof SampleDescriptionBox)
			{
				SampleDescriptionBox sampleDescriptionBox = (SampleDescriptionBox)box;
				String s = box.toString();
				printIndent(indent);

				for(int i=0; i<sampleDescriptionBox.getBoxes().size(); i++)
				{
					box = sampleDescriptionBox.getBoxes().get(i);
					parseBox(box, indent+1);
				}
			}
			else if(box instanceof AudioSampleEntry)
			{
				AudioSampleEntry audioSampleEntry = (AudioSampleEntry)box;
				// Provisional: an ESDescriptorBox inside this entry, visited next, overrides it
				// with the channel configuration.
				channelCount = audioSampleEntry.getChannelCount();
				inSoundTrack = true;
				String s = box.toString();
				printIndent(indent);

				try
				{
					for(int i = 0; i < audioSampleEntry.getBoxes().size(); i++)
					{
						box = audioSampleEntry.getBoxes().get(i);
						parseBox(box, indent + 1);
					}
				}
				catch(Throwable e)
				{

					throw e;

				}

			}
			else if(box instanceof TimeToSampleBox)
			{
				TimeToSampleBox timeToSampleBox = (TimeToSampleBox)box;
				String s = box.toString();
				printIndent(indent);


			}
			else if(box instanceof SampleToChunkBox)
			{
				SampleToChunkBox sampleToChunkBox = (SampleToChunkBox)box;
				String s = box.toString();
				printIndent(indent);

				// The table is built here at once if offsets and sizes already arrived.
				if(inSoundTrack)
				{
					chunkMapBox = sampleToChunkBox;
					if(chunkOffset >= 0 && sampleSizeBox != null)
					{
						buildFrameTable();
					}
				}


			}
			else if(box instanceof SampleSizeBox)
			{
				SampleSizeBox ssbox = (SampleSizeBox)box;
				String s = box.toString();
				printIndent(indent);

				// Without a chunk map yet, buildFrameTable lays all samples end to end from the
				// first chunk offset.
				if(inSoundTrack)
					sampleSizeBox = ssbox;
				if(inSoundTrack && chunkOffset >= 0)
				{
					buildFrameTable();
				}
			}
			else if(box instanceof StaticChunkOffsetBox)
			{
				StaticChunkOffsetBox staticChunkOffsetBox = (StaticChunkOffsetBox)box;
				String s = box.toString();
				printIndent(indent);

				// The first chunk offset and the full chunk offset table are kept.
				if(inSoundTrack)
				{
					// An empty chunk offset table throws ArrayIndexOutOfBoundsException here,
					// ending the constructor.
					chunkOffset = (int)staticChunkOffsetBox.getChunkOffsets()[0];
					chunkOffsets = staticChunkOffsetBox.getChunkOffsets();
				}

				if(inSoundTrack && sampleSizeBox != null)
				{
					buildFrameTable();
				}
			}
			else if(box instanceof VideoMediaHeaderBox)
			{
				VideoMediaHeaderBox videoMediaHeaderBox = (VideoMediaHeaderBox)box;
				String s = box.toString();
				printIndent(indent);
			}
			else if(box instanceof ESDescriptorBox)
			{
				ESDescriptorBox esDescriptorBox = (ESDescriptorBox)box;
				ESDescriptor esDescriptor = esDescriptorBox.getEsDescriptor();
				if (esDescriptor != null)
				{
					DecoderConfigDescriptor decoderConfigDescriptor = esDescriptor.getDecoderConfigDescriptor();
					if (decoderConfigDescriptor != null)
					{
						AudioSpecificConfig audioSpecificConfig = decoderConfigDescriptor.getAudioSpecificInfo();
						if (audioSpecificConfig != null)
						{
							audioObjectType = audioSpecificConfig.getAudioObjectType();
							// AAC-LC with SBR present is treated as HE-AAC
							if (audioObjectType == DEFAULT_FDK_AOT && audioSpecificConfig.sbrPresentFlag)
							{
								audioObjectType = 5;
							}
							// The rate is turned back into an index; a rate missing from the table
							// yields 4, as for 44100 Hz.
							samplingFrequencyIndex = CMCodecFDKAAC.getSamplingFrequencyIndex(audioSpecificConfig.getSamplingFrequency());
							// This value goes into the AudioSpecificConfig as is, so a
							// configuration of 0 reaches the decoder as 0.
							channelCount = audioSpecificConfig.getChannelConfiguration();
						}
					}
				}
			}
			else
			{
				String s = "unknown box " + box;
				printIndent(indent);
			}
		}

	}

	/**
	 * Audio source for raw ADTS streams: the constructor scans the file for frame headers, records
	 * each frame's offset and full length, and when the scan ends opens the decoder and checks for
	 * SBR.
	 */
	public static class AdtsSource extends AacDecoderBase
	{
		public String path;

		public AdtsSource( String filePath ) throws IOException
		{
			JMDate.getCurrentTime();
			// Index 1 holds the byte after 0xFF and indexes 2 to 6 the rest of the 7-byte header;
			// a CRC is read into indexes 0 and 1 after index 1 has been used.
			byte[] frameBytes = new byte[8];
			this.path = filePath;
			JMFileStream input = new JMFileStream(filePath);

			int frameIndex = 0;
			int filePointerBase = -1;
			try
			{

				// The loop ends only through an exception: an IOException, such as the
				// end-of-stream one below, completes construction normally, while any other
				// throwable is wrapped and rethrown.
				while( true )
				{

					// Bytes other than 0xFF are skipped one at a time while searching for the sync
					// word.
					int value = input.readByte() & 0xFF;
					if( value == 0xFF )
					{

						frameBytes[1] = input.readByte();
						// The 12-bit sync needs the high nibble of the next byte set as well;
						// otherwise the search resumes after that byte.
						boolean hasFrame = (frameBytes[1] & 0xF0) == 0xF0;

						//ADTS 아니잖아?
						if( hasFrame == false )
							continue;


						// read may return fewer bytes than asked, so it loops until all five are
						// in.
						int n = 0;
						while( n < 5 )
						{
							int k = input.read( frameBytes, (n+2), 5-n );
							if( k < 0 )
								throw new IOException("End of stream");
							n += k;
						}

						// Bit 0 of the second byte is protection_absent: 1 means a 7-byte header,
						// 0 means 9 bytes including a 2-byte CRC.
						boolean noCRC = (frameBytes[1] & 0x1) > 0;
						// The 13-bit length includes the header: bytes 0x80 0x2E 0x3F give 0<<11 |
						// 46<<3 | 1 = 369, leaving 362 payload bytes after a 7-byte header.
						int frameSize =	((frameBytes[3] & 3)<<11) | ((frameBytes[4]&0xFF)<<3) | ((frameBytes[5] & 0xFF)>>5);
						frameSize -= noCRC ? 7 : 9;
						int numDataBlock =frameBytes[6];


						// CRC 2바이트 읽기
						if( noCRC == false )
							input.read( frameBytes, 0, 2 );


						// For header bytes FF F1 50 80: (0x50 & 0x3c) >> 2 = 4 is the frequency
						// index, the top bits give profile 1 and so object type 2, and bit 0 of
						// 0x50 with the top two bits of 0x80 gives channel configuration 2.
						samplingFrequencyIndex = ((frameBytes[2] & 0x3c)>>2);
						audioObjectType = ((frameBytes[2] & 0xc0)>>6)+1;
						channelCount = ((frameBytes[2] & 1)<<2) | ((frameBytes[3] & 0xc0)>>6 & 3);
						// Configuration 0 is treated as stereo.
						if( channelCount == 0 )
							channelCount = 2;


						if( codecEmpty() )
							filePointerBase = (int)(input.getFilePointer() - (noCRC ? 7 : 9));
						// The pointer now sits after the header and any CRC, so subtracting the
						// header length gives the frame start; the size is restored to the full
						// length, header included, which is what decodeFrame later receives.
						int frameOffset = (int)(input.getFilePointer() - (noCRC ? 7 : 9));
						frameSize += (noCRC ? 7 : 9);

						frames.put(frameIndex, new Frame(frameOffset,frameSize) );
						frameIndex++;
						// Skips the payload so the next search begins at the following frame.
						input.skipBytes( frameSize-(noCRC ? 7 : 9) );


					}

				}

			}
			catch (IOException e)
			{
				e.printStackTrace();
				input.close();

				// With no frames the decoder is not opened and pcmBlocksPerFrame stays 0, so
				// getPCMBlockCount returns 0.
				if( codecEmpty() == false )
				{

					//AAC 디코더를 열고
					codec = new CMCodecFDKAAC();
					// No AudioSpecificConfig is passed; the settings sit in each frame's header.
					codec.decodeOpen(null, path);

					//한프레임 디코딩해 버리고
					try
					{
						// Decoded only so isSBREnabled has data to report on; the PCM is discarded
						// and a decode failure is printed and ignored.
						short[] block = codec.decodeFrame(frames.get(0).offset, frames.get(0).size);
					}
					catch (IOException e2)
					{
						e2.printStackTrace();
					}

					//Sbr 이면 5 로 바꾸자
					if(audioObjectType == DEFAULT_FDK_AOT && (codec.isSBREnabled() == 1 ))
					{
						audioObjectType = AAC_AOT_AAC_HE;
					}

					pcmBlocksPerFrame = CMCodecFDKAAC.getFrameSize(codec,audioObjectType)/DEFAULT_DECODER_BLOCK_SIZE;

				}
				return;
			}
			catch (Throwable e)
			{
				throw new IOException(e);
			}

		}

	}

	/**
	 * Shared state and PCM delivery for both sources: subclasses fill frames, the audio settings
	 * and pcmBlocksPerFrame and open codec; the mixer then reads numbered PCM blocks, each a fixed
	 * slice of one decoded frame.
	 */
	public static abstract class AacDecoderBase implements PcmMixer.PcmSource
	{
		public CMCodecFDKAAC codec = null;
		/**
		 * Keeps the ten most recent decoded frames by frame index, already pitch-shifted, so the
		 * blocks of one frame decode it once; changing pitchSemiTones does not alter frames
		 * already cached.
		 */
		public LruCache<Integer, short[]> frameCache = new LruCache<>( 10 );
		public int pitchSemiTones = 0;
		public int pcmBlocksPerFrame = 0;

		public static class Frame
		{
			public int offset;
			public int size;

			public Frame(int offset, int size)
			{
				this.offset = offset;
				this.size = size;
			}
		}
		/**
		 * Keyed by frame index; both sources fill keys 0 to n-1 without gaps, which decodePCMBlock
		 * relies on when it maps a block to a frame.
		 */
		public SparseArray<Frame> frames = new SparseArray<Frame>();
		public int channelCount = 2;
		public int audioObjectType = 2;
		public int samplingFrequencyIndex = M4A_SAMPLING_FREQUENCIES_441K;

		/**
		 * Reports whether the frame table is empty; codec is not examined.
		 */
		public boolean codecEmpty()
		{
			return this.frames.size() <= 0;
		}

		/**
		 * Clears codec even when closing fails, so a second call skips it; CMSoundTouch is closed
		 * every time, errors ignored.
		 */
		public void release()
		{
			if( codec != null )
			{
				try
				{
					closeDecoder( codec );
				}
				catch ( Throwable e )
				{
					JMProject_AndroidApp.toast("Codec Close " + e.getMessage());
					e.printStackTrace();
				}
				codec = null;
			}

			try
			{
				CMSoundTouch.close();
			}
			catch (Exception e) {
			}
		}

		/**
		 * For example 100 AAC-LC frames give 100 * 2 = 200 blocks.
		 */
		@Override
		public int getPCMBlockCount()
		{
			return this.frames.size() * this.pcmBlocksPerFrame;
		}

		/**
		 * With 2 blocks per frame, block 5 is slice 1 of frame 2, and a 2048-value frame yields
		 * values 1024 to 2047. The result is always a copy, so callers may change it without
		 * touching the cache; an index outside 0 to getPCMBlockCount() - 1 throws EOFException.
		 */
		@Override
		public short[] decodePCMBlock(int frameIndex) throws Exception
		{
			short[] pcm = null;

			if( codec != null )
			{
				if( frameIndex >= 0 && frameIndex < this.getPCMBlockCount() )
				{
					int id = frameIndex /this.pcmBlocksPerFrame;
					pcm = frameCache.get(id);
					if( pcm == null )
					{
						pcm = decodeFrame2( codec, frames.get(id).offset,  frames.get(id).size );

						// Pitch shifting runs once per frame before caching, reinitialising
						// CMSoundTouch each time and passing pcm.length / 2 to receiveSample.
						if( pcm != null && this.pitchSemiTones != 0 )
						{
							CMSoundTouch.initPitchSemiTones( this.pitchSemiTones );
							CMSoundTouch.putSample( pcm );
							pcm = CMSoundTouch.receiveSample( pcm.length/2, false );
						}

						if( pcm != null )
							frameCache.put(id, pcm);
					}

					if(pcm != null)
					{
						if( this.pcmBlocksPerFrame==1 )
						{

							pcm = Arrays.copyOf( pcm, pcm.length );

						}
						else
						{
							int sliceIndex = frameIndex %this.pcmBlocksPerFrame;
							pcm = Arrays.copyOfRange( pcm,
									pcm.length * sliceIndex / this.pcmBlocksPerFrame,
									pcm.length * (sliceIndex + 1) / this.pcmBlocksPerFrame
							);
						}
					}

				}
				else
				{
					throw new EOFException(
						"FrameIndex가 너무 크거나 작음 " + frameIndex + " >= " + this.getPCMBlockCount()
					);
				}
			}

			// Reached with null when codec is null or the decode or pitch step returned null.
			if( pcm == null )
				throw new NullPointerException("Codec이 없음");

			return pcm;
		}
	}

	/**
	 * Maps a rate to its MPEG-4 sampling frequency index; a rate not listed gives 4, the same as
	 * 44100 Hz.
	 */
	public static int getSamplingFrequencyIndex(int samplingRate )
	{
		switch( samplingRate )
		{

			case  96000: return 0;
			case  88200: return 1;
			case  64000: return 2;
			case  48000: return 3;
			case  44100: return 4;
			case  32000: return 5;
			case  24000: return 6;
			case  22050: return 7;
			case  16000: return 8;
			case  12000: return 9;
			case  11025: return 10;
			case  8000: return 11;

		}
		return M4A_SAMPLING_FREQUENCIES_441K;
	}


	public static int M4A_SAMPLING_FREQUENCIES_441K = 4;


	/**
	 * An exception from the MP4 parse, or an MP4 parse with no audio blocks, leads to an ADTS
	 * scan. Returns null when neither yields a block; exceptions from AdtsSource propagate.
	 */
	public static AacDecoderBase createDecoder( String filePath ) throws IOException
	{
		AacDecoderBase decoder = null;

		// MP4 container first, raw ADTS stream as fallback
		try
		{
			decoder = new Mp4Source(filePath);
			if( decoder.getPCMBlockCount() <= 0 )
				decoder = null;
		}
		catch( Throwable tr )
		{
			decoder = new AdtsSource(filePath);
			if( decoder.getPCMBlockCount() <= 0 )
				decoder = null;
		}
		if( decoder == null )
		{
			decoder = new AdtsSource(filePath);
			if( decoder.getPCMBlockCount() <= 0 )
				decoder = null;
		}

		return decoder;
	}



	/**
	 * Declares no methods; createEncoder returns an AacEncoder typed as this interface.
	 */
	public static interface AudioEncoder
	{

	}


	/**
	 * Opens the native encoder on path in the constructor, and PCM goes in through writeFrame
	 * until stop() or close(); the settings are kept so reopen can restart the same file empty.
	 */
	public static class AacEncoder implements AudioEncoder
	{
		public CMCodecFDKAAC codec = null;
		public String path;
		public int audioObjectType;
		public int sampleRate;
		public int bitRate;
		public int channelCount;
		public boolean stopped = false;

		public AacEncoder(String path, int audioObjectType, int sampleRate, int bitRate, int channelCount ) throws IOException
		{
			this.path = path;
			this.audioObjectType = audioObjectType;
			this.sampleRate = sampleRate;
			this.bitRate = bitRate;
			this.channelCount = channelCount;

			this.codec = new CMCodecFDKAAC();
			codec.encodeOpen( path, audioObjectType, sampleRate, bitRate, channelCount );
			this.stopped = false;
		}

		public void close() throws IOException
		{
			if( this.codec != null )
			{
				CMCodecFDKAAC.closeEncoder( this.codec );
				this.codec = null;
			}
		}

		/**
		 * Returns the native encoder's result, or 0 without encoding once stopped or closed.
		 */
		public int writeFrame(short[] pcm, int offset, int inputSize) throws IOException
		{
			if( this.stopped == false && this.codec != null )
				return CMCodecFDKAAC.encodeFrame2( this.codec, pcm, offset, inputSize );
			return 0;
		}

		/**
		 * Closes the encoder, deletes the output file and opens the same native instance again
		 * with the stored settings; codec must still be set, so this cannot follow close().
		 */
		public void reopen() throws IOException
		{
			CMCodecFDKAAC.closeEncoder( this.codec );
			new File(this.path).delete();
			this.codec.encodeOpen( this.path, this.audioObjectType, this.sampleRate, this.bitRate, this.channelCount );
			this.stopped = false;
		}

		/**
		 * Unlike the static getFrameSize, the AAC-LC value scales with channels: 1024 * 2 = 2048
		 * for stereo.
		 */
		public int getFrameSize()
		{
			if( audioObjectType == AAC_AOT_AAC_HE )
				return 2048;
			else if( audioObjectType == AAC_AOT_AAC_LC )
				return 1024 * this.channelCount;
			return 2048;
		}

		/**
		 * Calls the native stop once; later calls do nothing until reopen. Call it before close(),
		 * while codec is still set.
		 */
		public void stop()
		{
			if( this.stopped == false )
			{
				CMCodecFDKAAC.stopEncoder( this.codec );
				this.stopped = true;
			}
		}
	}

	/**
	 * The output file is opened for writing as soon as the encoder is built.
	 */
	public static AudioEncoder createEncoder( String filePath, int channelCount ) throws IOException
	{
		return new AacEncoder(filePath, DEFAULT_FDK_AOT, DEFAULT_SAMPLE_RATE, DEFAULT_BIT_RATE, channelCount);
	}

}
