// Stand-in for the app's backend request processor, whose code is not part of this source: it only keeps the request's log lines; there is no database to commit or roll back.
package com.cyrerio.everysing.server.cserver;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;

public class Server_MainProcessor {
	public JMM mJMM = null;
	private boolean mShowLog = true;
	private String mRemoteAddr = "";
	private final StringBuilder mLog = new StringBuilder();

	public void setShowLog(boolean pShowLog) { mShowLog = pShowLog; }
	public void setRemoteAddr(String pRemoteAddr) { mRemoteAddr = pRemoteAddr; }

	public void logstart() { mLog.setLength(0); mLog.append("from ").append(mRemoteAddr); }
	public void log(String pMessage) { mLog.append(pMessage).append('\n'); }
	public void logend(boolean pSuccess) { if (mShowLog) JMLog.d(mLog + (pSuccess ? "\nsuccess" : "\nfailure")); }

	public void rollback() {}
	public void close() {}
}
