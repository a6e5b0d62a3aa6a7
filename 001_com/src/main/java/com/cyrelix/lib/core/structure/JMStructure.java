/*
 * Serves as the base of serializable structures and hands every stream, JSON and serialized-string
 * operation, plus a construction hook, to the single static IJMStreamWrapper set by init. Until
 * init runs, read and write do nothing, getSerializedString yields null, isAssignableFrom yields
 * false, and the JSON methods throw NullPointerException. The short JSON overloads chain down to
 * the two-argument forms, so subclasses such as JMDBTableRow can override the short forms to pass
 * their own excluded suffixes.
 */
package com.cyrelix.lib.core.structure;

import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWrapper;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public abstract class JMStructure	implements IJMStreamReadWrite
{
	public	static	IJMStreamWrapper	sStreamWrapper;
	
	public static void init(IJMStreamWrapper streamWrapper)
	{
		sStreamWrapper	=	streamWrapper;
	}
	
	public	static	boolean isAssignableFrom(Class<?> superClass, Class<?> subClass)
	{
		if (sStreamWrapper != null)
			return	sStreamWrapper.isAssignableFrom(superClass, subClass);
		return	false;
	}
	/**
	 * Objects built before init are never seen by onConstruct, since the hook runs only when a
	 * wrapper is already present.
	 */
	public	JMStructure()
	{
		if (sStreamWrapper != null)	sStreamWrapper.onConstruct(this);
	}

	@Override
	public	String	getSerializedString() throws IOException
	{
		if (sStreamWrapper != null)
			return	sStreamWrapper.getSerializedString(this);
		return	null;
	}
	
	public	static	final	transient	String	Prefix_Member	=	"m";



	@Override
	public String toJSON() throws IOException {
		return	toJSON(-1);
	}
	@Override
	public void fromJSON(String json) throws IOException {
		fromJSON(json, null);
	}
	@Override
	public String toJSON(int lengthBaseLine) throws IOException {
		return	toJSON(null, lengthBaseLine);
	}
	
	
	/**
	 * A null excludingSuffixes, as the short overloads pass, is handed to the wrapper unchanged.
	 */
	public void fromJSON(String json, String[] excludingSuffixes) throws IOException {
		if (sStreamWrapper != null)
			sStreamWrapper.fromJSON(this,	json, excludingSuffixes);
		else
			throw new NullPointerException("StreamWrapper가 없습니다.");
	}
	public String toJSON(String[] excludingSuffixes, int lengthBaseLine) throws IOException {
		if (sStreamWrapper != null)
			return	sStreamWrapper.toJSON(this,	excludingSuffixes, lengthBaseLine);
		throw new NullPointerException("StreamWrapper가 없습니다.");
	}
	@Override
	public	void	read(IJMStreamReader in) throws IOException
	{
		if (sStreamWrapper != null)
			sStreamWrapper.read(this, in);
	}
	@Override
	public	void	write(IJMStreamWriter out) throws IOException
	{
		if (sStreamWrapper != null)
			sStreamWrapper.write(this, out);
	}

}
