// Stand-in for the app's backend JMM server, which is not part of this source: listens over TLS on this machine (127.0.0.1), reads each JMM call in the app's wire format (JMMWrapper_Java) and answers it as success with the reply fields that Server_MainServer gives it (stubs/jmm-data).
package com.cyrerio.everysing.server.cserver;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.JMProject_Server;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrelix.lib.java.io.JMStreamWriter;
import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;
import com.cyrelix.lib.java.structure.message.OrderJMM;
import com.cyrerio.everysing.server.message.JMM____Common;
import com.cyrerio.everysing.server.structure.Tool_Common;
import com.cyrerio.everysing.server.structure.Tool_Web;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Usage: java -cp CLASSES com.cyrerio.everysing.server.cserver.Server_JMMStandIn DIR [PORT...]
 * <p>
 * DIR gets server.p12 (key and certificate for 127.0.0.1, made with the JDK's keytool on first
 * start) and trust.p12 (that certificate alone, password "changeit"). The app's JVM trusts it with
 * -Djavax.net.ssl.trustStore=DIR/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit, or {@link #trustFrom}.
 * Without PORTs it listens on 4800..4804 and 5005..5019 (the ports the app picks from). It also
 * answers the https API on 127.0.0.1:5443 ({@link Server_ApiStandIn}).
 */
public class Server_JMMStandIn {
	static final String PASSWORD = "changeit";

	public static void main(String[] args) throws Exception {
		File lDir = new File(args.length > 0 ? args[0] : "build/jmm-server");
		List<Integer> lPorts = new ArrayList<Integer>();
		for (int i = 1; i < args.length; i++) lPorts.add(Integer.parseInt(args[i]));
		if (lPorts.isEmpty()) for (int p = 5005; p <= 5019; p++) lPorts.add(p);
		if (args.length <= 1) for (int p = 4800; p <= 4804; p++) lPorts.add(p);

		Server_MainServer.init(Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo, Tool_Common.getLogTag(com.cyrelix.lib.core.JMProject.ProjectType.Server), false, false, new Tool_Common.Server_DatabaseType[0]);
		SSLContext lSSL = sslContext(makeCertificate(lDir));
		for (int lPort : lPorts) {
			final ServerSocket lServer = lSSL.getServerSocketFactory().createServerSocket(lPort, 50, InetAddress.getLoopbackAddress());
			Thread lAccept = new Thread(() -> accept(lServer), "jmm-accept-" + lPort);
			lAccept.start();
		}
		Server_ApiStandIn.start(lSSL, Server_ApiStandIn.PORT);
		// town part: the app's own domain names no port (Tool_App.fetchNewUuid: https://SERVER_Domain/newuuid.sm), so 443 too where this namespace allows it.
		try { Server_ApiStandIn.start(lSSL, 443); } catch (java.io.IOException e) { System.out.println("https API not on port 443: " + e); }
		System.out.println("JMM stand-in listening on 127.0.0.1 ports " + lPorts + ", https API on port " + Server_ApiStandIn.PORT + "; trust store " + new File(lDir, "trust.p12").getAbsolutePath());
	}

	/**
	 * For the app's JVM, before its first TLS connection: makes DIR's certificate if missing and
	 * trusts DIR/trust.p12; and, as the JVM (unlike Android) has no default host name check for
	 * HttpsURLConnection (its default verifier refuses every host), sets a real one (RFC 2818, the
	 * httpclient library's) as the default that AndroidApp.connectSocket asks.
	 */
	public static void trustFrom(File pDir) throws IOException, InterruptedException {
		makeCertificate(pDir);
		System.setProperty("javax.net.ssl.trustStore", new File(pDir, "trust.p12").getAbsolutePath());
		System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(new cz.msebera.android.httpclient.conn.ssl.DefaultHostnameVerifier());
	}

	/** Makes DIR/server.p12 and DIR/trust.p12 with keytool unless they exist; returns server.p12. */
	static File makeCertificate(File pDir) throws IOException, InterruptedException {
		File lKeys = new File(pDir, "server.p12"), lTrust = new File(pDir, "trust.p12"), lCert = new File(pDir, "server.cer");
		if (lKeys.exists() && lTrust.exists()) return lKeys;
		pDir.mkdirs();
		lKeys.delete(); lTrust.delete(); lCert.delete();
		keytool("-genkeypair", "-alias", "jmm", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
				"-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
				"-keystore", lKeys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
		keytool("-exportcert", "-alias", "jmm", "-keystore", lKeys.getPath(), "-storepass", PASSWORD, "-file", lCert.getPath());
		keytool("-importcert", "-noprompt", "-alias", "jmm", "-file", lCert.getPath(),
				"-keystore", lTrust.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
		return lKeys;
	}

	static void keytool(String... pArgs) throws IOException, InterruptedException {
		List<String> lCommand = new ArrayList<String>();
		lCommand.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
		for (String a : pArgs) lCommand.add(a);
		Process lProcess = new ProcessBuilder(lCommand).redirectErrorStream(true).start();
		byte[] lOut = readAll(lProcess.getInputStream());
		if (lProcess.waitFor() != 0) throw new IOException("keytool failed: " + new String(lOut, "UTF-8"));
	}

	static byte[] readAll(InputStream pIn) throws IOException {
		java.io.ByteArrayOutputStream lOut = new java.io.ByteArrayOutputStream();
		byte[] lBuffer = new byte[4096];
		for (int n; (n = pIn.read(lBuffer)) > 0; ) lOut.write(lBuffer, 0, n);
		return lOut.toByteArray();
	}

	static SSLContext sslContext(File pKeys) throws Exception {
		KeyStore lStore = KeyStore.getInstance("PKCS12");
		try (InputStream lIn = new FileInputStream(pKeys)) { lStore.load(lIn, PASSWORD.toCharArray()); }
		KeyManagerFactory lKMF = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		lKMF.init(lStore, PASSWORD.toCharArray());
		SSLContext lSSL = SSLContext.getInstance("TLS");
		lSSL.init(lKMF.getKeyManagers(), null, null);
		return lSSL;
	}

	static void accept(ServerSocket pServer) {
		while (true) {
			try {
				final Socket lSocket = pServer.accept();
				new Thread(() -> answer(lSocket)).start();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		}
	}

	/** One call per connection, as the app sends it: order id, call fields; answer: true, reply fields. */
	static void answer(Socket pSocket) {
		try (Socket lSocket = pSocket) {
			lSocket.setSoTimeout(60000);
			JMStreamReader lIn = new JMStreamReader(lSocket.getInputStream());
			JMM lJMM = OrderJMM.getJMM(lIn.readInt());
			JMMWrapper_Java.ov2_readCallFields(lJMM, lIn);
			if (lJMM instanceof JMM____Common) {
				Tool_Web.sendJMM((JMM____Common) lJMM, lSocket.getInetAddress().getHostAddress(), false);
			} else {
				JMProject_Server.process(new Server_MainProcessor(), lJMM);
			}
			JMStreamWriter lOut = new JMStreamWriter(lSocket.getOutputStream());
			lOut.writeBoolean(true);
			JMMWrapper_Java.ov3_writeReplyFields(lJMM, lOut);
			lOut.flush();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
