/*
 * Estimates the delay between input and output audio. encodeCheck and decodeCheck collect up to 20
 * strong peaks from each side. calculate pairs each output peak with its nearest input peak, drops
 * outliers and averages the differences. getDelayPCM and getDelayTime return the cached result and
 * run calculate only while mResultPCM is zero; collection also runs only while it is zero. The
 * constructor stores a nonzero default, so collection resumes only after clear zeroes the result.
 * A shared instance is available through getInstance.
 */
package com.sm1.EverySing.lib.media;

public class MediaDelayChecker 
{
	/**
	 * One candidate peak: its PCM index, its peak value, and a sub-index within the frame that
	 * calculate adds to the index as a fraction (divided by 512).
	 */
	class PcmValue
	{
		int		mPcmIndex;
		int		mBestValue;
		int		mRemainIndexOnFrame;
	}
	
	/**
	 * CHECK_COUNT is the number of peak slots per side. CUT_COUNT is the number of outlier-removal
	 * rounds. PREDICT_PCM_COUNT is the window, plus or minus 28 indices, within which a new peak
	 * counts as the same slot.
	 */
	private static final int CHECK_COUNT 				= 20;
	private static final int CUT_COUNT					= 7;
	private static final int PREDICT_PCM_COUNT 			= 28;

	private PcmValue 			 		mInputPcmValues [];
	private PcmValue					mOutputPcmValues [];
	
	private int					 		mResultTime;
	private float						mResultPCM;
	
	private static MediaDelayChecker sInstance;
	/**
	 * Lazily creates the shared instance on first call and returns it from then on.
	 */
	public static synchronized MediaDelayChecker getInstance()
	{
		if(sInstance == null)
		{
			synchronized(MediaDelayChecker.class)
			{
				if(sInstance == null)
					sInstance = new MediaDelayChecker();
			}
		}
		
		return sInstance;
	}
	
	
	public MediaDelayChecker()
	{
		// 기본 딜레이 값. 0이 아니므로 측정 없이 이 값을 사용한다.
		this.mResultPCM = 27.75f/2.0f;
		this.mResultTime = 160;
		
		// Every slot starts with index 0 and value 0, so any positive peak can take an empty slot.
		this.mInputPcmValues = new PcmValue[CHECK_COUNT];
		this.mOutputPcmValues = new PcmValue[CHECK_COUNT];
		
		for(int i = 0; i < CHECK_COUNT; ++i)
		{
			this.mInputPcmValues[i] = new PcmValue();
			this.mOutputPcmValues[i] = new PcmValue();
		}		
	}
	
	public boolean isNeedCheck()
	{
		// 측정 결과가 없으면 측정이 필요하다.
		return (this.mResultPCM == 0);
	}
	
	/**
	 * Replaces both slot arrays with fresh empty slots and zeroes the result. This makes
	 * isNeedCheck true and lets the check methods collect again.
	 */
	private void clear()
	{
		for(int i = 0; i < CHECK_COUNT; ++i)
		{
			this.mInputPcmValues[i] = null;
			this.mOutputPcmValues[i] = null;
			this.mInputPcmValues[i] = new PcmValue();
			this.mOutputPcmValues[i] = new PcmValue();
		}
		
		this.mResultPCM = 0;
		this.mResultTime = 0;
	}
	
	/**
	 * Records an input peak. A slot whose index is within 28 of pPCMBaseIndex is the match; it is
	 * overwritten only by a larger value, and the first match ends the search. Example: slot index
	 * 1000, value 50; a call with index 1020 and value 80 replaces it, but index 1100 falls
	 * outside the window.
	 */
	public void encodeCheck(int pPCMBaseIndex, int pBestValue, int pRemainIndexOnFrame)
	{
		// Collection stops once any result is stored, including the constructor's default.
		if(this.mResultPCM != 0)
			return;
		
		boolean lIsFound = false;
		for(int i = 0; i < CHECK_COUNT; ++i)
		{
			// 비슷한 PCM위치를 찾으면 위치와 값을 업데이트한다.
			if(pPCMBaseIndex > this.mInputPcmValues[i].mPcmIndex + PREDICT_PCM_COUNT*1 || pPCMBaseIndex < this.mInputPcmValues[i].mPcmIndex - PREDICT_PCM_COUNT*1)
				continue;
			
			if(pBestValue > this.mInputPcmValues[i].mBestValue)
			{
				this.mInputPcmValues[i].mBestValue = pBestValue;
				this.mInputPcmValues[i].mPcmIndex = pPCMBaseIndex;
				this.mInputPcmValues[i].mRemainIndexOnFrame = pRemainIndexOnFrame;
			}
			lIsFound = true;
			
			break;
		}
		
		// With no nearby slot, the peak takes the first slot holding a smaller value. If no slot
		// holds a smaller value, the peak is dropped.
		if(lIsFound == false)
		{
			for(int i = 0; i < CHECK_COUNT; ++i)
			{
				if(pBestValue > this.mInputPcmValues[i].mBestValue)
				{
					this.mInputPcmValues[i].mBestValue = pBestValue;
					this.mInputPcmValues[i].mPcmIndex = pPCMBaseIndex;
					this.mInputPcmValues[i].mRemainIndexOnFrame = pRemainIndexOnFrame;
					break;
				}
			}
		}
	}


	/**
	 * Same slot logic as encodeCheck, applied to output peaks in mOutputPcmValues.
	 */
	public void decodeCheck(int pPCMBaseIndex, int pBestValue, int pRemainIndexOnFrame)
	{
		if(this.mResultPCM != 0)
			return;

		boolean lIsFound = false;
		for(int i = 0; i < CHECK_COUNT; ++i)
		{
			// 비슷한 PCM위치를 찾으면 위치와 값을 업데이트한다.
			if(pPCMBaseIndex > this.mOutputPcmValues[i].mPcmIndex + PREDICT_PCM_COUNT*1 || pPCMBaseIndex < this.mOutputPcmValues[i].mPcmIndex - PREDICT_PCM_COUNT*1)
				continue;
			
			if(pBestValue > this.mOutputPcmValues[i].mBestValue)
			{
				this.mOutputPcmValues[i].mBestValue = pBestValue;
				this.mOutputPcmValues[i].mPcmIndex = pPCMBaseIndex;
				this.mOutputPcmValues[i].mRemainIndexOnFrame = pRemainIndexOnFrame;
			}
			lIsFound = true;
			
			break;
		}
		
		if(lIsFound == false)
		{
			for(int i = 0; i < CHECK_COUNT; ++i)
			{
				if(pBestValue > this.mOutputPcmValues[i].mBestValue)
				{
					this.mOutputPcmValues[i].mBestValue = pBestValue;
					this.mOutputPcmValues[i].mPcmIndex = pPCMBaseIndex;
					this.mOutputPcmValues[i].mRemainIndexOnFrame = pRemainIndexOnFrame;
					break;
				}
			}
		}
	}
	
	/**
	 * Returns the cached delay in PCM units, computing it first while it is zero.
	 */
	public float getDelayPCM()
	{
		if(this.mResultPCM != 0)
			return this.mResultPCM;
		
		this.calculate();
		return this.mResultPCM;
	}
	
	/**
	 * Returns the delay derived from the PCM delay by calculate, computing it first while the PCM
	 * result is zero.
	 */
	public int	getDelayTime()
	{
		if(this.mResultPCM != 0)		
			return this.mResultTime;
		    
		this.calculate();
		return this.mResultTime;
	}
	
	
	/**
	 * For each output slot, keeps the signed difference to the input slot whose difference has the
	 * smallest magnitude. It then removes outliers and averages what remains.
	 */
	private void calculate()
	{
		float lCutArray[] = new float[CHECK_COUNT];
		float lMinValue = Float.MAX_VALUE;
		
		for(int i = 0; i < CHECK_COUNT; ++i)
		{
			lMinValue = Float.MAX_VALUE;
			for(int j = 0; j < CHECK_COUNT; ++j)
			{
				// Example: output index 100 with remainder 256 gives 100.5, input index 90 with
				// remainder 0 gives 90.0, so the difference is 10.5.
				float lMinus = ((float)mOutputPcmValues[i].mPcmIndex + mOutputPcmValues[i].mRemainIndexOnFrame /256.0f / 2.0f) - ((float)mInputPcmValues[j].mPcmIndex + (float)mInputPcmValues[j].mRemainIndexOnFrame /256.0f / 2.0f);
				
				if(Math.abs(lMinus) < Math.abs(lMinValue))
				{
					lMinValue = lMinus;
				}
			}
			
			lCutArray[i] = lMinValue; 
		}
		
		// Each round zeroes the entry with the largest magnitude and the one with the smallest.
		// Seven rounds remove up to 14 of the 20 values.
		for(int i = 0; i < CUT_COUNT; ++i)
			lCutArray = getAvgs(lCutArray);
		
		// Only nonzero entries are averaged, so a difference of exactly zero counts as removed. If
		// none remain, 0/0 gives NaN.
		float lAvg = 0;
		float lCount = 0;
		for(int i = 0; i < CHECK_COUNT; ++i)
		{
			if(lCutArray[i] != 0)
			{
				lAvg += lCutArray[i];
				lCount++;
			}
		}
		
		lAvg = lAvg / lCount; 	
		{
			this.mResultPCM = lAvg;
			// Multiplies the integer and fractional parts by 11.60997 and sums them, then
			// truncates. Example: 13.875 gives 13 × 11.60997 + 0.875 × 11.60997 ≈ 161.09, so
			// mResultTime is 161.
			float lDevice44 = (11.60997f);
			this.mResultTime = (int)(((int)this.mResultPCM) * lDevice44 + (this.mResultPCM - ((int)this.mResultPCM)) * lDevice44);
		}
	}
	
	/**
	 * Zeroes in place the nonzero entry with the largest absolute value and the one with the
	 * smallest, keeping the first index on ties, and returns the same array.
	 */
	private float[] getAvgs(float [] pCutArray)
	{
		// 최대 최소 제거 함수.
		float lMaxValue = 0;
		int lMaxIndex = 0;
		float lMinValue = Float.MAX_VALUE;
		int lMinIndex = 0;
		
		for(int i = 0; i < CHECK_COUNT; ++i)
		{
			if(pCutArray[i] != 0)
			{
				if(Math.abs(pCutArray[i]) > lMaxValue)
				{
					lMaxValue = Math.abs(pCutArray[i]);
					lMaxIndex = i;
				}				
				
				if(Math.abs(pCutArray[i]) < lMinValue)
				{
					lMinValue = Math.abs(pCutArray[i]);
					lMinIndex = i;
				}
			}
		}
		
		for(int i = 0; i < CHECK_COUNT; ++i)
		{
			if(i == lMinIndex)
				pCutArray[i] = 0;
			else if(i == lMaxIndex)
				pCutArray[i] = 0;
		}
		
		return pCutArray;
	}

}
