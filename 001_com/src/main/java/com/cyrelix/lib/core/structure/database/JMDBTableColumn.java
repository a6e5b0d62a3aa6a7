/*
 * Holds one nullable column value of a database row; subclasses add a typed value, parse text with
 * setFromDB and extend read and write. A column starts null, and only a subclass setter clears
 * that flag. read and write carry just the null flag here, and each subclass writes its value
 * after it only when not null, so reading must follow the same order. The transient fields hold
 * the row link and column metadata.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.JMStructure;

import java.io.IOException;

public abstract class JMDBTableColumn	extends JMStructure
{
	public	boolean	mIsNull	=	true;
	public	transient	JMDBTableRow	vRow	=	null; 
	public	transient	String	vColumnName	=	null;
	public	transient	boolean	vIsNotNull	=	false;
	public	transient	boolean	vIsPrimaryKey	=	false;
	public	transient	boolean	vIsAutoIncrement	=	false;
	public	boolean	mFlag_Where	=	false;
	public	boolean	mFlag_Set	=	false;
	/**
	 * Unlike the other two flags, this one starts true.
	 */
	public	boolean	mFlag_OnDuplicateUpdate	=	true;
	public	String	mSQL	=	null;


	public	abstract	void setFromDB(String value);
	
	@Override
	public	abstract	String	toString();
	
	
	public	boolean	isNull()	{	return	mIsNull;	}
	/**
	 * Only the flag changes; the previous typed value stays in the subclass field, and the
	 * subclasses' get methods return a fixed value such as -1, false or null instead.
	 */
	public	void	setNull()	{	mIsNull	=	true;	}
	@Override
	public	void	read(IJMStreamReader in) throws IOException {
		mIsNull	=	in.readBoolean();
	}
	@Override
	public	void	write(IJMStreamWriter out) throws IOException {
		out.writeBoolean(mIsNull);
	}
	
	
	/**
	 * These older accessors use the same fields as setFlag_Set, setFlag_Where and setSQL, so a
	 * change through one is seen through the other. clearFlags resets Set and Where but leaves
	 * OnDuplicateUpdate as it is.
	 */
	@Deprecated public	void	setSetFlag()	{	mFlag_Set	=	true;	}
	@Deprecated public	boolean	getSetFlag()	{	return	mFlag_Set;	}
	@Deprecated	public	void	clearFlags()	{	mFlag_Set	=	false; mFlag_Where	=	false;	}
	@Deprecated public	void	setWhereFlag()	{	mFlag_Where	=	true;	}
	@Deprecated	public	boolean	getWhereFlag()	{	return	mFlag_Where;	}
	@Deprecated	public	void	setPreparedStatement_SQL(String sql){	mSQL	=	sql;	}
	@Deprecated	public	String	getPreparedStatement_SQL(){	return	mSQL;	}
	/**
	 * 해당 필드의 prepared statement SQL 문구를 설정합니다.
	 */
	public	void	setSQL(String sql)	{	mSQL	=	sql;	}
	/**
	 * 해당 필드의 prepared statement SQL 문구를 반환합니다.
	 */
	public	String	getSQL()	{	return	mSQL;	}
	
	
	/**
	 * On Duplicate Update Condition 시 사용할 수 있습니다.
	 */
	public void setFlag_OnDuplicateUpdate(boolean aFlag) {
		mFlag_OnDuplicateUpdate	=	aFlag;
	}
	public boolean getFlag_OnDuplicateUpdate() {
		return mFlag_OnDuplicateUpdate;
	}
	
	
	public void setFlag_Set(boolean overwriterFlag) {
		mFlag_Set	=	overwriterFlag;
	}
	
	
	public boolean getFlag_Set() {
		return mFlag_Set;
	}
	
	
	public void setFlag_Where(boolean useFlagOnWhereCondition) {
		mFlag_Where	=	useFlagOnWhereCondition;
	}
	
	
	public boolean getFlag_Where() {
		return mFlag_Where;
	}
	
	

}
