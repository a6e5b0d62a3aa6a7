// Stand-in for the app's backend server, whose code is not part of this source: it registers the JMM order table and answers every JMM as success, with its reply fields as the message class leaves them; there is no database.
package com.cyrerio.everysing.server.cserver;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.IJMProject_Server;
import com.cyrelix.lib.java.JMProject_Server;
import com.cyrerio.everysing.server.cserver.util.Tool_JMM;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Server_MainServer implements IJMProject_Server<Server_MainProcessor> {
	private static boolean sInitialized = false;

	public static boolean isInitialized() {
		return sInitialized;
	}

	public static synchronized void init(Tool_AWS.EverySing_AWSRegionType pRegion, String pLogTag, boolean pDebug, boolean pColors, Tool_Common.Server_DatabaseType[] pDatabases) {
		if (sInitialized) return;
		JMProject_Server.init(new Server_MainServer(), Tool_JMM.OrderJMMs, pLogTag, pDebug, pColors);
		sInitialized = true;
	}

	@Override
	public void process(Server_MainProcessor pFrom, JMM pJMM) {
		// nothing to do: the reply stays as the message class leaves it and counts as success
	}

	@Override
	public JMLanguage getLanguage() {
		return JMLanguage.English;
	}

	@Override
	public String format(String pattern, Object... arguments) {
		return MessageFormat.format(pattern, arguments);
	}

	@Override
	public Date parseFromDateTimeFormat(String pValue) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pValue);
	}
}
