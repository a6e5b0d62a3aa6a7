/*
 * Builds CloudFront signed URLs for S3 keys and downloads the object they point to into the app's
 * S3 cache file. receiveIfDifferent first calls createSignedURLForCloudFront, which reads the DER
 * private key from the app assets on every call, so each download signs a fresh URL. The download
 * is skipped when the cached copy looks current.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;

import org.jets3t.service.CloudFrontService;
import org.jets3t.service.CloudFrontServiceException;
import org.jets3t.service.utils.ServiceUtils;

public class Manager_CloudFront {
	private static final String keyPairId = "YOUR_KEY_PAIR_ID";
	private static final String distributionDomain = "cdn.example";
	private static final String distributionIP = "203.0.113.10";
	private static final String privateKeyFilePath = "cloudfront_everysing.der";

	public static String createSignedURLForCloudFront(String pS3Key) throws CloudFrontServiceException, FileNotFoundException, IOException, ParseException {
		byte[] derPrivateKey = ServiceUtils.readInputStreamToBytes(Tool_App.getContext().getAssets().open(privateKeyFilePath));
		// The canned policy expires one year after now: 365L * 24 * 60 * 60 * 1000 =
		// 31,536,000,000 ms. The L suffix keeps the product in long arithmetic, because the value
		// is beyond the int maximum of about 2.1 billion.
		return CloudFrontService.signUrlCanned("http://" + distributionDomain + "/" + pS3Key, keyPairId, derPrivateKey, new JMDate(JMDate.getCurrentTime() + 365L * 24 * 60 * 60 * 1000).getDate());
	}

	public static boolean receiveIfDifferent(String pS3Key) {
		HttpURLConnection conn = null;
		InputStream is = null;
		OutputStream os = null;
		try {
			conn = (HttpURLConnection) (new URL(createSignedURLForCloudFront(pS3Key))).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);//10seconds
			conn.setUseCaches(false);
			conn.setDefaultUseCaches(false);
			conn.connect();
			// HttpURLConnection returns 0 when the response has no Last-Modified header, so any
			// existing file then counts as newer.
			long t = conn.getLastModified();
			is = conn.getInputStream();
			File lTargetFile = Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, pS3Key);
			// The cache is kept only when its size matches the server's length and its timestamp
			// is later than the server's. getContentLength gives -1 when the length is unknown,
			// and a file length never equals that, so such responses are always re-downloaded.
			if (lTargetFile.exists() && lTargetFile.length() == conn.getContentLength() && t < lTargetFile.lastModified()) {
				return true;
			}
			os = new FileOutputStream(lTargetFile);
			byte[] buf = new byte[8192];
			int read = is.read(buf);
			// read returns -1 only at the end of the stream, so a zero-length read just writes
			// nothing and loops again.
			while (0 <= read) {
				os.write(buf, 0, read);
				read = is.read(buf);
			}
		} catch (Throwable t) {
			// Any failure, including key loading or signing, is logged and reported as false.
			JMLog.ex(t);
			return false;
		} finally {
			// Each close swallows its own error, so the input stream and the connection are still
			// released if an earlier close fails.
			if (os != null) {
				try {
					os.close();
				} catch (Throwable t) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Throwable t) {
				}
			}
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Throwable t) {
				}
			}
		}
		return true;
	}

}
