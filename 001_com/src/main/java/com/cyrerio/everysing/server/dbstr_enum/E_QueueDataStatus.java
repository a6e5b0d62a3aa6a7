/*
 * Processing states for queued data, parsed by exact name with S01_Enqueued as the fallback; the
 * constants are declared in the order of their numbered prefixes.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_QueueDataStatus
{
	S01_Enqueued,
	S02_ServerAllocated,
	S03_S3Uploaded,
	S04_YoutubeUploading,
	S05_YoutubeUploaded,
	S06_DNAProcessing,
	S07_DNACompleted,
	S08_DNAFailed,
	S99_Completed,
	SZZ_Failed;

	public static E_QueueDataStatus getValue(String InValueStr)
	{
		return getValue(InValueStr, S01_Enqueued);
	}

	public static E_QueueDataStatus getValue(String InValueStr, E_QueueDataStatus InDefaultValue)
	{
		try
		{
			return E_QueueDataStatus.valueOf(InValueStr);
		}
		catch(Throwable t)
		{
		}
		return InDefaultValue;
	}
	
	/**
	 * The index is the declaration position, so S99_Completed gives 8 and SZZ_Failed gives 9, not
	 * their prefixes.
	 */
	public int getIndex()
	{
		for(int i=0; i<E_QueueDataStatus.values().length; i++)
		{
			if(this.equals(E_QueueDataStatus.values()[i]))
				return i;
		}
		return -1;
	}
}
