// Pitch shifter for the 16-bit stereo PCM blocks of the players and decoders (plain resampling in Java), and the MR file names they load.
package com.sm1.EverySing.lib.media;

import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;

public class CMSoundTouch
{
	private static final int CHANNELS = 2;
	private static double sRatio = 1.0;
	private static short[] sInput = null;

	public static boolean canUsePitch()
	{
		return true;
	}

	public static synchronized void initPitchSemiTones(int pSemiTones)
	{
		sRatio = Math.pow(2.0, pSemiTones / 12.0);
	}

	public static synchronized void putSample(short[] pPCM)
	{
		sInput = pPCM == null ? null : pPCM.clone();
	}

	/**
	 * Returns the last put block read at the pitch ratio (linear interpolation, wrapping inside the
	 * block so its length stays), at most pMaxFrames stereo frames; null when nothing was put.
	 */
	public static synchronized short[] receiveSample(int pMaxFrames, boolean pFlush)
	{
		if (sInput == null || sInput.length < CHANNELS)
			return null;
		int frames = Math.min(sInput.length / CHANNELS, pMaxFrames);
		int inFrames = sInput.length / CHANNELS;
		short[] out = new short[frames * CHANNELS];
		for (int i = 0; i < frames; i++)
		{
			double pos = (i * sRatio) % inFrames;
			int p0 = (int) pos;
			int p1 = (p0 + 1) % inFrames;
			double f = pos - p0;
			for (int c = 0; c < CHANNELS; c++)
			{
				double v = sInput[p0 * CHANNELS + c] * (1 - f) + sInput[p1 * CHANNELS + c] * f;
				out[i * CHANNELS + c] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(v)));
			}
		}
		sInput = null;
		return out;
	}

	public static synchronized void reset()
	{
		sInput = null;
	}

	public static synchronized void close()
	{
		sInput = null;
		sRatio = 1.0;
	}

	/** S3 key of the song's MR for its product type: 556 easy, 557 the song's other-gender key, else its original key (the keys the record screen caches). */
	public static String getMrFileName(SNSong pSong, int pProductType)
	{
		if (pProductType == 556)
			return pSong.getS3Key_Streaming_Easy();
		return (pProductType == 557 ? pSong.mS3Key_Song_OtherGender : pSong.mS3Key_Song_Original).mS3Key;
	}

	public static String getPostingFileName(SNS3Key pKey)
	{
		return pKey.mS3Key;
	}

	public static String getAudioS3Key(SNS3Key pKey)
	{
		return getPostingFileName(pKey);
	}
}
