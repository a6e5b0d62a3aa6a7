/*
 * Pairs a PCM block index with a decay value taken from the constructor; it does not extend
 * JMStructure.
 */
package com.cyrerio.everysing.server.structure;

public class SNReverb
{
	public int         mPCMBlockIndex;
	public float       mDecay;
	
	public SNReverb(int pPCMBlockIndex, float pDecay)
	{
		mPCMBlockIndex = -1;
		mDecay = -1;
		
		mPCMBlockIndex = pPCMBlockIndex;
		mDecay = pDecay;
	}
}
