package com.cyrerio.everysing.server.cserver;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.services.ec2.AmazonEC2;
import com.amazonaws.services.ec2.AmazonEC2ClientBuilder;

import org.jets3t.service.CloudFrontService;
import org.jets3t.service.utils.ServiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * Server-side AWS access: EC2 clients and the stored files behind CloudFront (signed URLs,
 * existence check, download). The CloudFront distribution and its signing key are set on the
 * server with the system properties cloudfront.domain, cloudfront.keyPairId and
 * cloudfront.privateKeyFile (a DER file); without them signing fails with an IOException.
 */
public class Tool_AWS
{
	public enum EverySing_AWSRegionType {
		AP_NORTHEAST_1_Tokyo("ap-northeast-1");
		public final String mRegion;
		EverySing_AWSRegionType(String pRegion) { mRegion = pRegion; }
	}

	public static AmazonEC2 getEC2Client() {
		return getEC2Client(EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo);
	}

	public static AmazonEC2 getEC2Client(EverySing_AWSRegionType pRegion) {
		return getEC2Client(pRegion, new ClientConfiguration());
	}

	/** Credentials come from the default AWS chain (environment, system properties, profile). */
	public static AmazonEC2 getEC2Client(EverySing_AWSRegionType pRegion, ClientConfiguration pConfiguration) {
		return AmazonEC2ClientBuilder.standard().withRegion(pRegion.mRegion).withClientConfiguration(pConfiguration).build();
	}

	/** A canned-policy URL for the key, valid for one year. */
	public static String createSignedURLForCloudFront(String pS3Key) throws IOException {
		String lDomain = System.getProperty("cloudfront.domain");
		String lKeyPairId = System.getProperty("cloudfront.keyPairId");
		String lKeyFile = System.getProperty("cloudfront.privateKeyFile");
		if (lDomain == null || lKeyPairId == null || lKeyFile == null)
			throw new IOException("CloudFront signing is not configured");
		try (InputStream lIn = new FileInputStream(lKeyFile)) {
			byte[] lDER = ServiceUtils.readInputStreamToBytes(lIn);
			return CloudFrontService.signUrlCanned("https://" + lDomain + "/" + pS3Key, lKeyPairId, lDER,
					new Date(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 365));
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/** True when the file answers 200; false when it is missing or cannot be reached. */
	public static boolean isS3FileExist(String pS3Key) {
		HttpURLConnection lConnection = null;
		try {
			lConnection = (HttpURLConnection) new URL(createSignedURLForCloudFront(pS3Key)).openConnection();
			lConnection.setRequestMethod("HEAD");
			lConnection.setConnectTimeout(10000);
			return lConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			return false;
		} finally {
			if (lConnection != null) lConnection.disconnect();
		}
	}

	/**
	 * Downloads the file into pFile unless pFile already has its length and is newer. True when
	 * pFile is current afterwards, false on any failure.
	 */
	public static boolean receiveIfDifferent(String pS3Key, File pFile) {
		HttpURLConnection lConnection = null;
		try {
			lConnection = (HttpURLConnection) new URL(createSignedURLForCloudFront(pS3Key)).openConnection();
			lConnection.setConnectTimeout(60000);
			if (pFile.exists() && pFile.length() == lConnection.getContentLengthLong() && lConnection.getLastModified() < pFile.lastModified())
				return true;
			try (InputStream lIn = lConnection.getInputStream(); OutputStream lOut = new FileOutputStream(pFile)) {
				byte[] lBuffer = new byte[8192];
				for (int n; (n = lIn.read(lBuffer)) > 0; )
					lOut.write(lBuffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (lConnection != null) lConnection.disconnect();
		}
	}
}
