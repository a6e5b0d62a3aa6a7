/*
 * Holds the GWT client project and wires the shared core to it. init_NoJMM registers the project,
 * the GWT log wrapper, a stream wrapper for JMStructure and the uncaught-exception handler. The
 * static helpers then forward exception reports, reports and message sends to the registered
 * client, and each one silently does nothing until the project is initialized.
 */
package com.cyrelix.lib.gwt;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWrapper;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.JMM;

import java.io.IOException;
import java.util.List;

public final class JMProject_GWTClient extends JMProject {
	public static IJMProject_GWTClient getClient() {
		// Throws ClassCastException if the registered project is not an IJMProject_GWTClient.
		return (IJMProject_GWTClient) getProject();
	}

	public static void init_NoJMM(IJMProject_GWTClient project, String logtab, boolean debug_or_release) {
		// Returns without any setup when the project class name is not allowed, leaving logging
		// and structures untouched.
		if (!isAllowed(project.getClass().getName())) return;
		setProject(project);
		JMLog.init(logtab, debug_or_release, new JMLogWrapper_GWTClient());
		// In this wrapper only isAssignableFrom does any work; the reflective lookup and every
		// read, write and JSON method throw IOException.
		JMStructure.init(new IJMStreamWrapper() {
			@Override
			public Class<?> forName(String name) throws IOException {
				throw new IOException("GWT dont call this method.");
			}

			@Override
			public boolean isAssignableFrom(Class<?> cls1, Class<?> cls2) {
				// Tests whether cls2 is cls1 or one of its superclasses by walking getSuperclass
				// until null, so interfaces are never matched. For example, ArrayList against
				// AbstractList steps from ArrayList to AbstractList and returns true.
				if(cls2 == null) return false;
				Class<?> temp = cls1;
				while(true) {
					if(temp == null) {
						break;
					}
					if(temp.equals(cls2)) {
						return true;
					}
					temp = temp.getSuperclass();
				}
				return false;
			}

			@Override
			public void onConstruct(IJMStreamReadWrite rw) {
				
			}
			
			@Override
			public String toJSON(IJMStreamReadWrite base, String[] except, int length) throws IOException {
				throw new IOException("GWT dont call this method.");
			}
			
			@Override
			public void read(IJMStreamReadWrite base, IJMStreamReader reader) throws IOException {
				throw new IOException("GWT dont call this method.");
			}
			
			@Override
			public void write(IJMStreamReadWrite base, IJMStreamWriter writer) throws IOException {
				throw new IOException("GWT dont call this method.");
			}
			
			@Override
			public void fromJSON(IJMStreamReadWrite base, String json, String[] except) throws IOException {
				throw new IOException("GWT dont call this method.");
			}
			
			@Override
			public String getSerializedString(IJMStreamReadWrite base) throws IOException {
				throw new IOException("GWT dont call this method.");
			}
		});
		// Runs after JMLog.init so the installed handler's calls reach the GWT log wrapper.
		JMExceptionManager_GWTClient.init();
	}
	
	/**
	 * GWT에서 체크되지 않은 예외를 처리합니다.
	 * @param type
	 * @param message 
	 * @param gwtModuleName
	 * @param gwtStrongName
	 * @param messages
	 * @param stackTraces
	 */
	public static void onException(String type, String message, String gwtModuleName, String gwtStrongName, List<String> messages, List<StackTraceElement[]> stackTraces) {
		if (!isInitialized())
			return;
		getClient().onException(type, message, gwtModuleName, gwtStrongName, messages, stackTraces);
	}
	
	/**
	 * 리포트합니다.
	 * @param type
	 * @param body
	 */
	public static void report(String type, String body) {
		if (!isInitialized())
			return;
		getClient().report(type, body);
	}
	
	/**
	 * JMM을 전송합니다..
	 * @param jmm
	 * @param callback
	 */
	public static <T extends JMM> void sendJMM(T jmm, AsyncCallback<T> callback) {
		// When the project is not initialized the callback is never invoked, so the caller gets
		// neither success nor failure.
		if (!isInitialized())
			return;
		getClient().sendJMM(jmm, callback);
	}
}
