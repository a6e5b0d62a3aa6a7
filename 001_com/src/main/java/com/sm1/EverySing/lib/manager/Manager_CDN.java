/*
 * Opens HTTP connections that download stored objects by key, and saves them into cache files.
 * When the device country is China and a preference allows it, the key is posted to a regional
 * download server, and that connection is returned only if the reply is OK. Otherwise a GET
 * connection is opened, not yet connected, to a CloudFront URL. That URL is either signed here,
 * using a private key read from the app assets and valid for one year, or taken precomputed from
 * an SNS3Key. receiveIfDifferentFromCloudFront uses the signed URL to fill a cache file, skipping
 * the download when the file already looks current.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNS3Key;

import java.io.File;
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

import com.github.kevinsawicki.http.HttpRequest;

public class Manager_CDN {

    private static final String privateKeyFilePath =
            "cloudfront_everysing.der";
    private static final String keyPairId = "YOUR_CLOUDFRONT_KEY_PAIR_ID";
    /**
     * Computed once, when the class is first loaded.
     */
    private static final String distributionDomain = Tool_App.serverAddress("cdn.example", "%s:5443/s3");


    static void log(String strLog) {
        JMLog.d("Manager_CDN] " + strLog);
    }

    /**
     * In the China branch, request.ok() sends the request and reads the status, so the returned
     * connection already carries the reply body. A failed status disconnects and throws
     * IOException. In the other branch the caller must connect and read.
     * setDefaultUseCaches(false) also changes the JVM-wide default for later URLConnections.
     */
    public static HttpURLConnection getHttpURLConnection(String strS3Key) throws IOException, CloudFrontServiceException, ParseException {
        if(Tool_App.getCountry() == JMCountry.China && Manager_Pref.CZZ_UseChinaCDNAtChina.get() == true) {
        	log("devtag getHttpURLConnection china case");
        	
        	// 중국일경우
        	log("from china tomcat 1");
            HttpRequest request = HttpRequest.post("https://appserver-cn.example:8000/download_s3.sm");
            log("from china tomcat 2 ");
            request.part("s3key", strS3Key);
            request.connectTimeout(10000);
            log("from china tomcat 3 ");
            HttpURLConnection con = request.getConnection();	
			if(request.ok() == true) {
	        	log("from china tomcat 4");	
				return con;
			}
			log("devtag getHttpURLConnection request false");
			con.disconnect();
			throw new IOException("전송 실패");
        }

        // 일반 국가일 경우
        log("devtag else country case");
        // Each call reads the key asset and signs a fresh URL.
        String con_s = createSignedURLForCloudFront(strS3Key);
        log("con s "+con_s);
        HttpURLConnection con = (HttpURLConnection) new URL(con_s).openConnection();
        con.setRequestMethod("GET");
        con.setConnectTimeout(10000);
        con.setUseCaches(false);
        con.setDefaultUseCaches(false);

        return con;
    }

    /**
     * Opens the given URL as it is, with no signing and no China routing. Returns null when url is
     * null.
     */
    public static HttpURLConnection getHttpURLConnectionCloudFront(String url) throws IOException, CloudFrontServiceException, ParseException {
        // 일반 국가일 경우
        HttpURLConnection con = null;
        if(url!=null) {
            log("devtag else country case");

            log("con s " + url);
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("GET");
            con.setConnectTimeout(10000);
            con.setUseCaches(false);
            con.setDefaultUseCaches(false);
        }

        return con;
    }

    /**
     * Same flow as the String overload, with two differences. The China branch posts key.mS3Key,
     * and other countries use the prebuilt key.mCloudFrontUrl instead of signing.
     */
    public static HttpURLConnection getHttpURLConnection(SNS3Key key) throws IOException, CloudFrontServiceException, ParseException {
        if(Tool_App.getCountry() == JMCountry.China && Manager_Pref.CZZ_UseChinaCDNAtChina.get() == true) {
            log("devtag getHttpURLConnection china case");

            log("from china tomcat 1");
            HttpRequest request = HttpRequest.post("https://appserver-cn.example:8000/download_s3.sm");
            log("from china tomcat 2 ");
            request.part("s3key", key.mS3Key);
            request.connectTimeout(10000);
            log("from china tomcat 3 ");
            HttpURLConnection con = request.getConnection();
            if(request.ok() == true) {
                log("from china tomcat 4");
                return con;
            }
            log("devtag getHttpURLConnection request false");
            con.disconnect();
            throw new IOException("전송 실패");
        }

        // 일반 국가일 경우
        log("devtag else country case");
        String con_s = key.mCloudFrontUrl;
        log("con s "+con_s);
        HttpURLConnection con = (HttpURLConnection) new URL(con_s).openConnection();
        con.setRequestMethod("GET");
        con.setConnectTimeout(10000);
        con.setUseCaches(false);
        con.setDefaultUseCaches(false);

        return con;
    }

    /**
     * The canned policy expires at now plus 1000L*60*60*24*365 = 31,536,000,000 ms, which is one
     * year. The long literal keeps the product from overflowing int, which holds only about 2.1
     * billion.
     */
    public static String createSignedURLForCloudFront(String strS3Key) throws CloudFrontServiceException, IOException, ParseException {
        byte[] rawDER = ServiceUtils.readInputStreamToBytes(Tool_App.getContext().getAssets().open(privateKeyFilePath));
        // Create signed URL with the private key in Canned Policy format
        return (CloudFrontService.signUrlCanned("https://" + distributionDomain + "/" + strS3Key, keyPairId, rawDER,
                new JMDate(JMDate.getCurrentTime() + (1000L * 60 * 60 * 24 * 365)).getDate()));
    }

    /**
     * Targets the S3-type cache file that Manager_File assigns to this key.
     */
    public static boolean receiveIfDifferentFromCloudFront(String strS3Key) {
        return receiveIfDifferentFromCloudFront(strS3Key, Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, strS3Key));
    }

    /**
     * Returns true when the file was kept or fully rewritten, and false after any Throwable, which
     * is logged. The connect timeout here is 60 seconds, not the 10 seconds used above.
     */
    public static boolean receiveIfDifferentFromCloudFront(String strS3Key, File file) {
        OutputStream oos = null;
        InputStream ois = null;

        HttpURLConnection url_con = null;

        try {
            String con_s = createSignedURLForCloudFront(strS3Key);
            url_con = (HttpURLConnection) new URL(con_s).openConnection();
            url_con.setRequestMethod("GET");
            url_con.setConnectTimeout(60000);
            url_con.setUseCaches(false);
            url_con.setDefaultUseCaches(false);
            // connect() comes before the header reads, so that getLastModified and
            // getContentLength reflect the server reply.
            url_con.connect();

            long lastModified = url_con.getLastModified();
            // The body stream is opened even when the download turns out to be skipped. The
            // finally block closes it. The skip needs three things: the file exists, its length
            // equals Content-Length, and the server's modification time is older than the file's.
            ois = url_con.getInputStream();

            // 캐시 파일이 최신이면 받지 않고 수정 시각만 갱신
            if (file.exists() == true && file.length() == url_con.getContentLength() && lastModified < file.lastModified()) {
                // Resets the file time to one second before now, which marks the cached copy as
                // freshly checked for the next comparison.
                file.setLastModified(JMDate.getCurrentTime() - 1000);

            } else {
                // Overwrites the file in 8 KB chunks until read returns -1.
                oos = new FileOutputStream(file);
                byte[] buffer = new byte[8 * 1024];
                int bufferLen = ois.read(buffer);
                while (bufferLen >= 0) {
                    oos.write(buffer, 0, bufferLen);
                    bufferLen = ois.read(buffer);
                }
            }
            return true;
        } catch (Throwable e) {
            JMLog.ex(e);
        } finally {
            // Closes the output, then the input, then disconnects. Each step swallows its own
            // error, so one failure does not skip the rest.
            if(oos != null) {
                try {
                    oos.close();
                    oos = null;
                } catch (Throwable ex) {
                }
            }

            if(ois != null) {
                try {
                    ois.close();
                    ois = null;
                } catch (Throwable ex) {
                }
            }

            if(url_con != null) {
                try {
                    url_con.disconnect();
                } catch (Throwable ex) {
                }
            }
        }

        return false;
    }
}
