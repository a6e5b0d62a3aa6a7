/*
 * Client-side project contract: sends a JMM message asynchronously and receives the reply through
 * a callback, and accepts exception details, debug and error logs, and reports tagged with a
 * delimiter.
 */
package com.cyrelix.lib.gwt;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.structure.message.JMM;

import java.util.List;

public interface IJMProject_GWTClient extends IJMProject
{
	/**
	 * The callback's type parameter matches the call's type, so the reply arrives as the same JMM
	 * subtype that was sent.
	 */
	public <T extends JMM> void sendJMM(T pCall, AsyncCallback<T> pCallback);
	public void onException(String pDelimiter, String msg, String moduleName, String permutationStrongName, List<String> pStackMessages, List<StackTraceElement[]> pStackTraces);
	
	public void logd(String pLog);
	public void loge(String pLog);
	public void report(String pDelimiter, String pLog);
}
