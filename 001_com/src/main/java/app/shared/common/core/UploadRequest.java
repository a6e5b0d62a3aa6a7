// Multipart/form-data POST of files and fields over one HttpURLConnection, as Tool_App's uploads use it.
package app.shared.common.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls go in this order: create, optionally set progressListener, then writeFieldHeader or
 * addFile for each part, then send once. Send closes the stream and disconnects, so each instance
 * carries a single request.
 */
public class UploadRequest {
	public interface ProgressListener { void onProgress(long doneSize, long totalSize); }
	public interface S3KeyCallback { void onS3Key(String s3Key) throws IOException; }

	public static class UploadException extends IOException {
		public UploadException(Throwable cause) { super(cause); }
	}

	/**
	 * The same boundary string is used in the Content-Type header, before each part and in the
	 * closing line.
	 */
	private static final String BOUNDARY = "----UploadRequestBoundary7d93b1";
	private final HttpURLConnection connection;
	/**
	 * Opened lazily on first use by write or finishWriting, since getOutputStream starts the
	 * request body.
	 */
	private OutputStream out;
	private String responseText = "";
	public ProgressListener progressListener;
	/**
	 * Writes the key as raw body text followed by CRLF, with no part header of its own, after
	 * whatever was written before it.
	 */
	public final S3KeyCallback s3KeyCallback = new S3KeyCallback() {
		@Override public void onS3Key(String s3Key) throws IOException {
			write(s3Key + "\r\n");
		}
	};

	private UploadRequest(HttpURLConnection connection) {
		this.connection = connection;
	}

	public static UploadRequest create(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		return new UploadRequest(connection);
	}

	public HttpURLConnection getConnection() { return connection; }

	private void write(String text) throws IOException {
		if (out == null) out = connection.getOutputStream();
		out.write(text.getBytes(StandardCharsets.UTF_8));
	}

	public void writeFieldHeader(String name, String fileName, String contentType) throws IOException {
		// With name "photo", fileName "a.jpg" and type "image/jpeg", the output is the boundary
		// line, then Content-Disposition: form-data; name="photo"; filename="a.jpg", then
		// Content-Type: image/jpeg, then an empty line. A null fileName or type drops that piece.
		write("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"" + (fileName != null ? "; filename=\"" + fileName + "\"" : "") + "\r\n" + (contentType != null ? "Content-Type: " + contentType + "\r\n" : "") + "\r\n");
	}

	public void addFile(String name, String fileName, File file) throws IOException {
		writeFieldHeader(name, fileName, "application/octet-stream");
		// The total is taken once before reading, so progress is reported against the file's size
		// at that moment.
		long total = file.length(), done = 0;
		byte[] buffer = new byte[8192];
		try (InputStream in = new FileInputStream(file)) {
			// Loops until read returns zero or -1, reporting after each chunk. For a 20000-byte
			// file read in full buffers, the reports are 8192, 16384 and 20000 of 20000.
			for (int n; (n = in.read(buffer)) > 0; ) {
				// The stream is already open here, because writeFieldHeader went through write
				// first.
				out.write(buffer, 0, n);
				done += n;
				if (progressListener != null) progressListener.onProgress(done, total);
			}
		}
		// Ends the part's data with CRLF before the next boundary line.
		write("\r\n");
	}

	public void finishWriting() throws IOException {
		if (out == null) out = connection.getOutputStream();
	}

	public boolean send() {
		try {
			// The closing boundary carries two trailing dashes, which ends the multipart body.
			write("--" + BOUNDARY + "--\r\n");
			out.close();
			// Any status other than 200 returns false and leaves responseText at its previous
			// value, which starts as empty.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
			}
			// The response is decoded as UTF-8 only after the whole body has been read.
			responseText = body.toString("UTF-8");
			return true;
		} catch (IOException e) {
			// I/O failures are swallowed here, so the caller only sees false.
			return false;
		} finally {
			// Runs on every path, including failures, so the connection is released whatever send
			// returns.
			connection.disconnect();
		}
	}

	public String getResponseText() { return responseText; }
}
