// Measures at start whether the app server answers: a TCP connect to its port, reported to the callback.
// The host comes from the "everysing.server.host" setting (default this machine), never from the name the caller passes.
package app.main.base.util.network;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;

import java.net.InetSocketAddress;
import java.net.Socket;

public class ServerPingThread extends Thread {
	public interface Callback { void onPing(boolean reachable, long elapsedMillis); }

	public final String serverName;
	public final boolean logResult;
	public final Callback callback;

	public ServerPingThread(String serverName, boolean logResult, Callback callback) {
		this.serverName = serverName;
		this.logResult = logResult;
		this.callback = callback;
	}

	@Override
	public void run() {
		String host = System.getProperty("everysing.server.host", "127.0.0.1");
		long start = System.currentTimeMillis();
		boolean reachable;
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, Tool_App.SERVER_PORT_START), 3000);
			reachable = true;
		} catch (Exception e) {
			reachable = false;
		}
		long elapsed = System.currentTimeMillis() - start;
		if (logResult) JMLog.e("ServerPingThread] " + serverName + " via " + host + " reachable=" + reachable + " " + elapsed + "ms");
		if (callback != null) callback.onPing(reachable, elapsed);
	}
}
