// Stand-in for the app's https API server (the API domain), which is not part of this source: listens over https on this machine (127.0.0.1) with the JMM stand-in's certificate and answers every request as success, {"Reply_ZZ_ResultCode":0} in the app's reply form (zlib-deflated JSON in Base64); GET /s3/KEY, the stored files behind the CDN, gives stubs/jmm-data/s3/KEY.
package com.cyrerio.everysing.server.cserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;

import javax.net.ssl.SSLContext;

public class Server_ApiStandIn {
	/** The port the app's API domain names when -Deverysing.server is set (Tool_App.serverAddress). */
	public static final int PORT = 5443;
	static final String REPLY = "{\"Reply_ZZ_ResultCode\":0}";

	public static HttpsServer start(SSLContext pSSL, int pPort) throws IOException {
		HttpsServer lServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), pPort), 50);
		lServer.setHttpsConfigurator(new HttpsConfigurator(pSSL));
		lServer.createContext("/", Server_ApiStandIn::answer);
		lServer.setExecutor(Executors.newCachedThreadPool());
		lServer.start();
		return lServer;
	}

	static void answer(HttpExchange pExchange) throws IOException {
		try {
			Server_JMMStandIn.readAll(pExchange.getRequestBody());
			String lPath = pExchange.getRequestURI().getPath();
			System.out.println("API stand-in: " + pExchange.getRequestMethod() + " " + lPath);
			if (lPath.startsWith("/s3/")) {
				File lFile = new File(Server_MainServer.DATA, lPath.substring(1));
				if (!lFile.isFile()) { pExchange.sendResponseHeaders(404, -1); return; }
				pExchange.sendResponseHeaders(200, lFile.length());
				try (OutputStream lOut = pExchange.getResponseBody()) { Files.copy(lFile.toPath(), lOut); }
				return;
			}
			// /newuuid.sm hands out a new id as plain text (Tool_App.fetchNewUuid): here the time in ms.
			byte[] lBody = lPath.equals("/newuuid.sm") ? String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8) : reply();
			pExchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			pExchange.sendResponseHeaders(200, lBody.length);
			try (OutputStream lOut = pExchange.getResponseBody()) { lOut.write(lBody); }
		} finally {
			pExchange.close();
		}
	}

	/** The reply as the app's RequestManagers read it: Base64 of the zlib-deflated UTF-8 JSON. */
	static byte[] reply() {
		byte[] lJson = REPLY.getBytes(StandardCharsets.UTF_8);
		Deflater lDeflater = new Deflater();
		lDeflater.setInput(lJson);
		lDeflater.finish();
		byte[] lBuffer = new byte[lJson.length + 64];
		int lLength = lDeflater.deflate(lBuffer);
		lDeflater.end();
		byte[] lDeflated = new byte[lLength];
		System.arraycopy(lBuffer, 0, lDeflated, 0, lLength);
		return Base64.getEncoder().encode(lDeflated);
	}
}
