/*
 * Base message that carries call fields, reply fields, a result code and paging settings, and
 * converts itself to and from JSON through the shared JMStructure.sStreamWrapper. Each conversion
 * passes the wrapper a pair of name prefixes: call conversions use Call_ and List_Call_, reply
 * conversions use Reply_ and List_Reply_. That wrapper must be set before any JSON method runs, or
 * a NullPointerException is thrown.
 */
package com.cyrelix.lib.core.structure.message;

import com.cyrelix.lib.core.io.IJMStreamWrapper;
import com.cyrelix.lib.core.structure.JMStructure;

import java.io.IOException;

/**
 * MESSAGE
 * */
public abstract class JMM extends JMStructure {

	///////////////
	// Result
	public static final transient int ResultCode_NotSet             = -504929102;
	public static final transient int ResultCode_OK                 = 0;

	public static final transient int ResultCode_Fail_KnownException= -10;
	public static final transient int ResultCode_Fail_UnknownException= -1;
	/**
	 * Starts as the unknown-failure code, so a reply that never sets it counts as failed in
	 * isSuccess.
	 */
	public int Reply_ZZ_ResultCode = ResultCode_Fail_UnknownException;
	public String Reply_ZZ_ResultMessage = "";

	public static final transient int ResultCode_NetworkError= -2;

	///////////////
	// Domain Type
	public static final transient int Domain_API                     = 0;
	public static final transient int Domain_MemberShip_Join         = 1;
	public static final transient int Domain_MemberShip_Login        = 2;

	///////////////
	// Field
	public int Server_Domain = Domain_API;

	/**
	 * Field-name prefixes that split public fields into the call half and the reply half for JSON
	 * conversion.
	 */
	public static final transient String Prefix_Call = "Call_";
	public static final transient String Prefix_Reply = "Reply_";


	/* List Message */

	public static final transient String Prefix_List = "List_";
	public static final transient String Prefix_List_Call = "List_Call_";
	public static final transient String FieldName_List_Call_LimitFrom = "List_Call_LimitFrom";
	public static final transient String FieldName_List_Call_ListMaxCount = "List_Call_ListMaxCount";
	public static final transient String Prefix_List_Reply = "List_Reply_";
	public static final transient String FieldName_List_Reply_DontMore = "List_Reply_DontMore";

	public int List_Call_LimitFrom = 0;
	/**
	 * -1 means no page size, which leaves getLimit empty.
	 */
	public int List_Call_ListMaxCount = -1;
	public boolean List_Reply_DontMore = false;


	///////////////
	// Method
	public String getLimit() {
		if (List_Call_LimitFrom < 0 || List_Call_ListMaxCount <= 0) return "";
		// With LimitFrom 20 and ListMaxCount 10 this yields "LIMIT 20, 10"; a negative offset or
		// non-positive count gives an empty string instead.
		return "LIMIT " + List_Call_LimitFrom + ", " + getListMaxCount();
	}
	public int getListMaxCount() {
		return List_Call_ListMaxCount <= 0 ? -1 : List_Call_ListMaxCount;
	}
	public void initValueForList() {
		// Restarts paging from the first row and clears the end flag, but keeps the page size.
		List_Call_LimitFrom = 0;
		List_Reply_DontMore = false;
	}
	public boolean isNoMoreList() {
		return List_Reply_DontMore;
	}

	/** Result 값이 0 이상일때 true */
	public boolean isSuccess() {
		// Any non-negative code counts as success, so positive codes pass too.
		return Reply_ZZ_ResultCode >= ResultCode_OK;
	}

	
	/* JSON & Object Serializing */
	public String toJSON_Reply()  throws IOException {
		IJMStreamWrapper wrapper = JMStructure.sStreamWrapper;
		if (wrapper == null) throw new NullPointerException("StreamWrapper가 없습니다.");
		return wrapper.toJSON(this, new String[] {JMM.Prefix_Reply,JMM.Prefix_List_Reply}, -1);
	}
	public void fromJSON_Reply(String json) throws IOException {
		IJMStreamWrapper wrapper = JMStructure.sStreamWrapper;
		if (wrapper == null) throw new NullPointerException("StreamWrapper가 없습니다.");
		// Passes the same reply prefixes as toJSON_Reply, so a reply is read over the same set of
		// fields it was written from.
		wrapper.fromJSON(this, json, new String[] {JMM.Prefix_Reply,JMM.Prefix_List_Reply});
	}
	public String toJSON_Call()  throws IOException {
		IJMStreamWrapper wrapper = JMStructure.sStreamWrapper;
		if (wrapper == null) throw new NullPointerException("StreamWrapper가 없습니다.");
		return wrapper.toJSON(this, new String[] {JMM.Prefix_Call,JMM.Prefix_List_Call}, -1);
	}
	public void fromJSON_Call(String json) throws IOException {
		IJMStreamWrapper wrapper = JMStructure.sStreamWrapper;
		if (wrapper == null) throw new NullPointerException("StreamWrapper가 없습니다.");
		wrapper.fromJSON(this, json, new String[] {JMM.Prefix_Call,JMM.Prefix_List_Call});
	}
}
