/*
 * Holds a UUID either as a number (mUUID) or as an encoded ukey string and keeps the two forms in
 * step. The setters derive the other form at once, and the getters fill in whichever form is
 * missing. The JSON and stream overrides call both getters, so a value held in one form gains the
 * other. Equality compares the resolved numbers.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.util.JMUUID;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.io.IOException;

/**
 * UUID 관련 구조체이다.
 */
public class SNUUID extends JMUUID
{
	public long mUUID = 0;
	public String mUKey = "";

	@Override public boolean equals(Object o)
	{
		if(o instanceof SNUUID)
		{
			SNUUID dest = (SNUUID)o;
			return this.getUUID() == dest.getUUID();
		}

		return super.equals(o);
	}

	@Override public void fromJSON(String jsonObjectString) throws IOException
	{
		super.fromJSON(jsonObjectString);

		getUUID();
		getUKey();
	}

	@Override public String getUKey()
	{
		// Encodes only when no key is held and the number is positive, so a 0 UUID keeps an empty
		// key.
		if(this.mUKey.length() <= 0 && this.mUUID > 0)
		{
			this.mUKey = JMUUID.encodeToUKey(this.mUUID);
		}

		return this.mUKey;
	}

	@Override public long getUUID()
	{
		// Decodes only while the number is still 0, so a nonzero mUUID is never replaced from the
		// key.
		if(this.mUUID == 0 && this.mUKey.length() > 0)
		{
			this.mUUID = JMUUID.decodeFromUKey(this.mUKey);
		}

		return this.mUUID;
	}

	@Override public void read(IJMStreamReader streamReader) throws IOException
	{
		super.read(streamReader);
		getUUID();
		getUKey();
	}

	@Override public void setUKey(String uKey)
	{
		this.mUKey = uKey;
		this.mUUID = JMUUID.decodeFromUKey(this.mUKey);
	}

	@Override public void setUUID(long uuid)
	{
		this.mUUID = uuid;
		this.mUKey = JMUUID.encodeToUKey(this.mUUID);
	}

	@Override public String toJSON() throws IOException
	{
		JMLog.e("SNUUID" + " mUUID:" + mUUID + " mUKey:" + mUKey);

		getUUID();
		getUKey();
		return super.toJSON();
	}

	@Override public void write(IJMStreamWriter streamWriter) throws IOException
	{
		getUUID();
		getUKey();
		super.write(streamWriter);
	}

	public SNUUID()
	{
	}

	public SNUUID(long uuid)
	{
		setUUID(uuid);
	}

	/**
	 * Joins the numeric UUIDs in list order; for example, 5 and 7 with "," give "5,7". An empty
	 * list gives an empty string.
	 */
	public static String mergeWithSeparators(JMVector<SNUUID> songList, String separator)
	{
		String result = "";

		if(songList.size() > 0)
		{
			result += songList.get(0).getUUID();
			for(int i = 1; i < songList.size(); i++)
			{
				result += separator  + songList.get(i).getUUID();
			}
		}
		else
		{
			return result;
		}

		return result;
	}
}
