/*
 * Holds an operation's success flag, true by default, and its message, empty by default.
 */
package com.cyrerio.everysing.server.structure;

public class ResultObj
{
	public boolean 	mResult 		= true;
	public String 	mResultMessage 	= "";
}
