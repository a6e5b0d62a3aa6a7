// Stand-in for the app's backend server, whose code is not part of this source: it registers the JMM order table and answers every JMM as success, with the reply fields that stubs/jmm-data/<message class>.json holds (or <message class>@FIELD=VALUE.json for the calls whose field has that value, <message class>@F1=V1@F2=V2.json for those whose fields all have theirs, the match with the most keys first) (made-up sample records in the app's JSON form, JMM.fromJSON_Reply) or else as the message class leaves them; there is no database.
package com.cyrerio.everysing.server.cserver;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.IJMProject_Server;
import com.cyrelix.lib.java.JMProject_Server;
import com.cyrerio.everysing.server.cserver.util.Tool_JMM;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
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

	/** The sample replies, one file a message class; the folder is taken from the working directory, the project's root. */
	static final File DATA = new File("stubs/jmm-data");
	/** What the server's signed CloudFront URLs stand for in the sample replies, "{storage}": the stored files that the https stand-in serves from DATA/s3 (Server_ApiStandIn). */
	static final String STORAGE = "https://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + Server_ApiStandIn.PORT + "/s3";

	@Override
	public void process(Server_MainProcessor pFrom, JMM pJMM) throws Exception {
		String lName = pJMM.getClass().getSimpleName();
		File lFile = new File(DATA, lName + ".json");
		// A sample reply for some calls only: CLASS@FIELD=VALUE.json answers the calls whose field has that value, CLASS@F1=V1@F2=V2.json
		// those whose fields all have theirs; of the files that match, the one with the most keys answers (among equals, the name that sorts last).
		String[] lNames = DATA.list((d, n) -> n.startsWith(lName + "@"));
		Arrays.sort(lNames);
		for (int lMost = 0, i = 0; i < lNames.length; i++) {
			String[] lKeys = lNames[i].substring(lName.length() + 1, lNames[i].length() - 5).split("@(?=\\w+=)");
			boolean lAll = true;
			for (String lKey : lKeys) lAll &= String.valueOf(pJMM.getClass().getField(lKey.substring(0, lKey.indexOf('='))).get(pJMM)).equals(lKey.substring(lKey.indexOf('=') + 1));
			if (lAll && lKeys.length >= lMost) { lFile = new File(DATA, lNames[i]); lMost = lKeys.length; }
		}
		System.out.println("JMM stand-in: " + lName + (lFile.exists() ? " (" + lFile + ")" : ""));
		if (lFile.exists()) pJMM.fromJSON_Reply(new String(Files.readAllBytes(lFile.toPath()), StandardCharsets.UTF_8).replace("{storage}", STORAGE));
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
