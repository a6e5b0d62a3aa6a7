/*
 * Performs the serialization work on behalf of an object: each stream and JSON method takes the
 * target as pThis, so one wrapper can serve many IJMStreamReadWrite types.
 */
package com.cyrelix.lib.core.io;

import java.io.IOException;

public interface IJMStreamWrapper
{
	void write(IJMStreamReadWrite pThis, IJMStreamWriter sw) throws IOException;
	void read(IJMStreamReadWrite pThis, IJMStreamReader sr) throws IOException;
	String getSerializedString(IJMStreamReadWrite pThis) throws IOException;
	
	boolean isAssignableFrom(Class<?> fa,Class<?> fb);
	
	void onConstruct(IJMStreamReadWrite pThis);
	
	
	String toJSON(IJMStreamReadWrite pThis, String[] pFieldPrefix, int pIndentFactor) throws IOException;
	void fromJSON(IJMStreamReadWrite pThis, String pJSONString, String[] pFieldPrefix) throws IOException;
	
	/**
	 * Resolves a class name, reporting failure as an IOException so callers handle it like any
	 * other stream error.
	 */
	Class<?> forName(String pClassName) throws IOException;
}
