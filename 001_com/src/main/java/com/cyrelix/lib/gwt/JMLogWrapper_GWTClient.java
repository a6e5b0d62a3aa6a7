/*
 * Adapts JMLog to the GWT client. Debug and error lines go to the project client only while
 * debugging. Exceptions are flattened into parallel lists of messages and stack traces and handed
 * to JMProject_GWTClient.onException. Caught and uncaught exceptions share the private collector
 * and differ only in the type label passed on.
 */
package com.cyrelix.lib.gwt;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.UmbrellaException;
import com.cyrelix.lib.core.IJMLogWrapper;
import com.cyrelix.lib.core.JMLog;

import java.util.List;
import java.util.Set;
import java.util.Vector;

public final class JMLogWrapper_GWTClient implements IJMLogWrapper {
	private void ex(Throwable throwable, String logerror, List<String> messages, List<StackTraceElement[]> stackTraces) {
		if(JMLog.isDebugging()) {
			e(logerror);
			throwable.printStackTrace();
		}
		
		// An UmbrellaException is replaced by its direct causes, one entry each; their own cause
		// chains are not walked.
		if(throwable instanceof UmbrellaException) {
			for(Throwable cause : ((UmbrellaException)throwable).getCauses()) {
				messages.add(cause.getMessage());
				stackTraces.add(cause.getStackTrace());
			}
		}
		else {
			// Otherwise index 0 holds the throwable itself and each later index the next cause, so
			// messages.get(i) pairs with stackTraces.get(i).
			messages.add(throwable.getMessage());
			stackTraces.add(throwable.getStackTrace());
			
			// walk down the cause chain
			while(throwable.getCause() != null) {
				throwable = throwable.getCause();
				messages.add(throwable.getMessage());
				stackTraces.add(throwable.getStackTrace());
			}
		}
	}
	
	@Override
	public void d(String log) {
		if (JMLog.isDebugging()) {
			JMProject_GWTClient.getClient().logd(log);
		}
	}

	@Override
	public void e(String logerror) {
		if (JMLog.isDebugging()) {
			JMProject_GWTClient.getClient().loge(logerror);
		}
	}
	
	@Override
	public String getCurrentThreadStackTrace() {
		return "";
	}
	
	@Override
	public void uex(Throwable throwable, String logerror) {
		Vector<String> messages = new Vector<>();
		Vector<StackTraceElement[]> stackTraces = new Vector<>();
		ex(throwable, logerror, messages, stackTraces);
		// Only an UmbrellaException with no causes leaves the lists empty, and then nothing is
		// sent.
		if(messages.size() > 0) {
			JMProject_GWTClient.onException("UncaughtException", logerror, GWT.getModuleName(), GWT.getPermutationStrongName(), messages, stackTraces);
		}
	}

	@Override
	public void ex(Throwable throwable, String logerror) {
		Vector<String> messages = new Vector<>();
		Vector<StackTraceElement[]> stackTraces = new Vector<>();
		ex(throwable, logerror, messages, stackTraces);
		if(messages.size() > 0) {
			JMProject_GWTClient.onException("CaughtException", logerror, GWT.getModuleName(), GWT.getPermutationStrongName(), messages, stackTraces);
		}
	}

	@Override
	public void report(String type, String body) {
		JMProject_GWTClient.report(type, body);
	}
}
