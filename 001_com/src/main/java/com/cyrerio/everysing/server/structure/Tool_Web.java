/*
 * Static server-side helpers: one-time server and database setup, clearing a thread's ThreadLocal
 * values, null substitution, web-safe Base64 encoding of long IDs, posting form data to a URL,
 * running request messages through the server processor, and rewriting image URLs. The central
 * path is sendJMM, which fills missing language, country and platform fields, applies the shared
 * sIsTestDB flag, runs the message through JMProject_Server.process, sets paging fields from the
 * reply list and closes the processor, rolling back on failure.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.java.JMProject_Server;
import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;
import com.cyrerio.everysing.server.cserver.Server_MainProcessor;
import com.cyrerio.everysing.server.cserver.Server_MainServer;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_Client_PlatformType;
import com.cyrerio.everysing.server.message.JMM____Common;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tool_Web {
	/**
	 * Process-wide switch read by sendJMM; while true, every message sent gets Call_ZZ_IsTestDB
	 * set.
	 */
	public static boolean sIsTestDB = false;

	/**
	 * Synchronized on the class so concurrent callers cannot both see the server uninitialized and
	 * run init twice; failures are only printed, and a later call tries again whenever
	 * isInitialized still reports false.
	 */
	public synchronized static void check() {
		if (!Server_MainServer.isInitialized()) {
			try {
				// Loads the MySQL JDBC driver class by name before the server's databases are set
				// up.
				Class.forName("com.mysql.jdbc.Driver").newInstance();

				Server_MainServer.init(Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo, Tool_Common.getLogTag(JMProject.ProjectType.Server), true, false, new Tool_Common.Server_DatabaseType[]{Tool_Common.Server_DatabaseType.EverySing, Tool_Common.Server_DatabaseType.EverySingRR1, Tool_Common.Server_DatabaseType.EverySingPoint, Tool_Common.Server_DatabaseType.EverySingArch, Tool_Common.Server_DatabaseType.iTunes, Tool_Common.Server_DatabaseType.Mail, Tool_Common.Server_DatabaseType.OAuth2});
				JMLog.d("Server Initialized");

			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/**
	 * Removes every ThreadLocal value set on the calling thread by reading, through reflection,
	 * the thread's threadLocals map, its table array and each entry's referent. Any exception is
	 * swallowed, which leaves the thread's values in place.
	 */
	public static void cleanThreadLocals() {
		try {
			Thread currentThread = Thread.currentThread();

			Field threadLocalsField = Thread.class.getDeclaredField("threadLocals");
			threadLocalsField.setAccessible(true);
			java.lang.Object threadLocalTable = threadLocalsField.get(currentThread);

			Class threadLocalMapClass = Class.forName("java.lang.ThreadLocal$ThreadLocalMap");
			Field tableField = threadLocalMapClass.getDeclaredField("table");
			tableField.setAccessible(true);
			// If the thread never used a ThreadLocal, threadLocalTable is null, this get throws,
			// and the catch ends the method.
			Object table = tableField.get(threadLocalTable);

			Field referentField = Reference.class.getDeclaredField("referent");
			referentField.setAccessible(true);

			for (int i = 0; i < Array.getLength(table); i++) {
				Object entry = Array.get(table, i);
				if (entry != null) {
					ThreadLocal threadLocal = (ThreadLocal) referentField.get(entry);
					// Entries whose ThreadLocal has already been collected have a null referent
					// and are skipped.
					if (threadLocal != null) {
						threadLocal.remove();
					}
				}
			}
		} catch (Exception e) {
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	//
	// Validate
	//
	// ///////////////////////////////////////////////////////////////////////////
	public static String validate(String valueOrNull, String valueToSubstituteIfNull) {
		if (valueOrNull == null) {
			return valueToSubstituteIfNull;
		}
		return valueOrNull;
	}

	// ///////////////////////////////////////////////////////////////////////////
	//
	// UUID
	//
	// ///////////////////////////////////////////////////////////////////////////
	public static long decodeUUID(String uuid) {
		byte[] idByte = JMBase64.decodeWebSafe(uuid);
		long idLong = Tool_Common.byteToLong(idByte);

		// Re-encodes the decoded long and returns 0 unless the result matches the input exactly,
		// so any string that is not the canonical encoding of some long is rejected.
		if (encodeUUID(idLong).compareTo(uuid) != 0) {
			return 0;
		}

		return idLong;
	}

	public static String encodeUUID(long uuid) {
		return JMBase64.encodeWebSafe(Tool_Common.longToByte(uuid), false);
	}

	public static Tool_Common.Server_DatabaseType getDB() {
		return getDB(Tool_Common.Server_DatabaseType.EverySing);
	}

	/**
	 * Returns the given type unchanged, so the no-argument overload yields the default database
	 * type.
	 */
	public static Tool_Common.Server_DatabaseType getDB(Tool_Common.Server_DatabaseType type) {
		return type;
	}

	/**
	 * Posts params as a UTF-8 form body and reads the response line by line, discarding it; URL
	 * and I/O errors are printed and not rethrown, so callers get no signal of failure.
	 */
	public static void sendURLConnection(String url, HashMap<String, String> params) {
		try {
			URL phpServer = new URL(url);
			URLConnection connection = phpServer.openConnection();

			connection.setDoOutput(true);
			connection.setUseCaches(false);

			String contentType = "application/x-www-form-urlencoded";
			connection.setRequestProperty("Content-Type", contentType);

			DataOutputStream wr = null;
			try {
				wr = new DataOutputStream(connection.getOutputStream());

				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(wr, "UTF-8"));
				writer.write(getPostDataString(params));
				writer.flush();
				// Closing the writer also closes the underlying stream; the finally closes wr as
				// well so the stream is released even when writing throws.
				writer.close();
			} finally {
				if (wr != null) {
					wr.close();
				}
			}

			InputStream is = connection.getInputStream();
			Scanner s = new Scanner(is);
			while (s.hasNext()) {
				s.nextLine();
			}
			s.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins entries as key=value pairs separated by &, each side URL-encoded as UTF-8, in HashMap
	 * iteration order; {"a": "x y"} gives a=x+y, and a null key or value makes URLEncoder.encode
	 * throw.
	 */
	public static String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first) {
				first = false;
			} else {
				result.append("&");
			}

			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}

		return result.toString();
	}

	/**
	 * Uses an empty remote address and turns logging on.
	 */
	public static <T extends JMM____Common> T sendJMM(T jmm) {
		return sendJMM(jmm, "", true);
	}

	public static <T extends JMM____Common> T sendJMM(T jmm, boolean isShowLog) {
		return sendJMM(jmm, "", isShowLog);
	}

	public static <T extends JMM____Common> T sendJMM(T inputJMM, String remoteAddr, boolean isShowLog) {
		boolean isSuccess = true;

		Server_MainProcessor process = new Server_MainProcessor();
		process.setShowLog(isShowLog);
		process.setRemoteAddr(remoteAddr);

		// An empty language defaults to "ko"; a null field throws NullPointerException here
		// instead of being defaulted.
		if (inputJMM.Call_ZZ_LanguageISO.equals("")) {
			inputJMM.Call_ZZ_LanguageISO = "ko";
		}

		// The country is derived from the language, possibly just defaulted, so this step must
		// follow the language step.
		if (inputJMM.Call_ZZ_CountryISO.equals("")) {
			inputJMM.Call_ZZ_CountryISO = JMCountry.getFromLanguage(inputJMM.Call_ZZ_LanguageISO).getISOCode();
		}

		// -1 marks an unset platform, which becomes the web browser index.
		if (inputJMM.Call_ZZ_Platform == -1) {
			inputJMM.Call_ZZ_Platform = E_Client_PlatformType.WebBrowser.getIndex();
		}

		if (sIsTestDB) {
			inputJMM.Call_ZZ_IsTestDB = true;
			System.out.println("jmm.Call_ZZ_IsTestDB :  " + inputJMM.Call_ZZ_IsTestDB);
		}

		// The processor receives the message and starts its log before processing runs.
		process.mJMM = inputJMM;
		process.logstart();
		process.log("\n\nJMM: "+inputJMM.getClass().getSimpleName());

		try {
			JMProject_Server.process(process, inputJMM);

			// When a list limit is set, a shorter reply means no more pages: limit 20 with 12 rows
			// sets List_Reply_DontMore true and advances List_Call_LimitFrom by 12, while 20 rows
			// leaves more pages possible and advances it by 20.
			if (inputJMM.getListMaxCount() > 0) {
				if (JMMWrapper_Java.getList(inputJMM).size() < inputJMM.getListMaxCount()) {
					inputJMM.List_Reply_DontMore = true;
				} else {
					inputJMM.List_Reply_DontMore = false;
				}

				inputJMM.List_Call_LimitFrom += JMMWrapper_Java.getList(inputJMM).size();
			} else {
				// Without a list limit, the reply counts as complete.
				inputJMM.List_Reply_DontMore = true;
			}

		} catch (Throwable e) {
			// Any Throwable, Errors included, rolls the processor back and puts result code -1 and
			// the exception message into the reply instead of propagating.
			try {
				isSuccess = false;
				process.rollback();

				inputJMM.Reply_ZZ_ResultCode = -1;
				inputJMM.Reply_ZZ_ResultMessage = e.getMessage();
				JMLog.ex(e);

			} finally {
				// close runs even when rollback throws, and that exception then leaves sendJMM;
				// isSuccess is already false, so the close below is skipped.
				process.close();
			}
		}

		// 실패한 경우에는 위 finally에서 이미 close됨
		if (isSuccess) {
			process.close();
		}

		if (isShowLog) {
			process.logend(isSuccess);
		}

		return inputJMM;
	}

	/**
	 * For each img tag, looks for an S3 key after "?s3key=" or after the second split marker and,
	 * when Tool_AWS.createSignedURLForCloudFront returns a non-empty URL, swaps that src for it;
	 * when both markers match, the second result wins.
	 */
	public static String convertIMG(String str) {
		String imagURL = "";

		// Captures the src value, optionally quoted with single or double quotes, up to the next
		// quote or >.
		Pattern mPattern = Pattern.compile("<img[^>]*src=[\"']?([^>\"']+)[\"']?[^>]*>");
		Matcher mMatcher = mPattern.matcher(str);

		while (mMatcher.find()) {
			String inputIMGUrl =  mMatcher.group(1);

			try {
				// Reset for each tag so a URL from an earlier tag is never applied to a tag
				// without a key.
				imagURL = "";
				String strS3key[] = inputIMGUrl.split("\\?s3key=");
				if(strS3key.length > 1){
					imagURL = Tool_AWS.createSignedURLForCloudFront(strS3key[1]);
				}
				String strS3key2[] = inputIMGUrl.split("/everysing-s3/");
				if(strS3key2.length > 1){
					imagURL = Tool_AWS.createSignedURLForCloudFront(strS3key2[1]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// replace swaps every occurrence of that src in str; the matcher keeps scanning the
			// original string, so reassigning str does not disturb later matches.
			if(imagURL.length() > 0) str = str.replace(inputIMGUrl, imagURL);


		}

		return str;
	}

}
