package com.cyrelix.lib.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a shared key (for values sent to the server) and MD5 file checksums (compared with S3's).
 */
public final class JMCrypto {
	private JMCrypto() {}

	public static byte[] encryptAES(byte[] pData, byte[] pKey) throws IOException {
		return doAES(Cipher.ENCRYPT_MODE, pData, pKey);
	}

	/** Throws IOException when pData was not encrypted with pKey. */
	public static byte[] decryptAES(byte[] pData, byte[] pKey) throws IOException {
		return doAES(Cipher.DECRYPT_MODE, pData, pKey);
	}

	private static byte[] doAES(int pMode, byte[] pData, byte[] pKey) throws IOException {
		try {
			Cipher lCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			lCipher.init(pMode, new SecretKeySpec(pKey, "AES"));
			return lCipher.doFinal(pData);
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	/** The MD5 of the file's bytes as 32 lower-case hex digits. */
	public static String getMD5Checksum(File pFile) throws IOException {
		try (InputStream lIn = new FileInputStream(pFile)) {
			MessageDigest lMD5 = MessageDigest.getInstance("MD5");
			byte[] lBuffer = new byte[8192];
			for (int n; (n = lIn.read(lBuffer)) > 0; )
				lMD5.update(lBuffer, 0, n);
			StringBuilder lHex = new StringBuilder();
			for (byte b : lMD5.digest())
				lHex.append(String.format("%02x", b & 0xff));
			return lHex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
	}
}
