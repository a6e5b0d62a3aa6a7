/*
 * Contract for objects that can save and restore their own state, either through the binary stream
 * writer and reader or as JSON text.
 */
package com.cyrelix.lib.core.io;

import java.io.IOException;
import java.io.Serializable;

public interface IJMStreamReadWrite extends Serializable
{
	void write(IJMStreamWriter sw) throws IOException;
	void read(IJMStreamReader sr) throws IOException;
	String getSerializedString() throws IOException;
		
	String toJSON() throws IOException;
	String toJSON(int pIndentFactor) throws IOException;
	void fromJSON(String s) throws IOException;
}
