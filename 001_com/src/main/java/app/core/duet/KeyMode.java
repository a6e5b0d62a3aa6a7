/*
 * Three key choices; indexOf scans values() for this constant, so Easy returns 2.
 */
package app.core.duet;

public enum KeyMode
{
	Original,//원키
	OtherGender,//남,여키
	Easy;//쉬운키

	public int indexOf()
	{
		for(int index=0; index < KeyMode.values().length; index++)
		{
			if(equals(KeyMode.values()[index]))
				return index;
		}
		return -1;
	}
}
