package com.cyrelix.lib.core;

import java.util.Base64;

/**
 * Base64 helpers: the standard alphabet for data, the web-safe one (- and _) for ids in URLs and keys.
 */
public final class JMBase64 {
	private JMBase64() {}

	public static String encode(byte[] pSource) {
		return Base64.getEncoder().encodeToString(pSource);
	}

	/** Throws IllegalArgumentException when the text is not Base64. */
	public static byte[] decode(String pSource) {
		return Base64.getDecoder().decode(pSource);
	}

	public static String encodeWebSafe(byte[] pSource, boolean pDoPadding) {
		Base64.Encoder lEncoder = Base64.getUrlEncoder();
		return (pDoPadding ? lEncoder : lEncoder.withoutPadding()).encodeToString(pSource);
	}

	/** Takes the text with or without padding; throws IllegalArgumentException when it is not Base64. */
	public static byte[] decodeWebSafe(String pSource) {
		return Base64.getUrlDecoder().decode(pSource);
	}

	/** The 8 bytes of pValue, most significant first. */
	public static byte[] longToByte(long pValue) {
		byte[] lBytes = new byte[8];
		for (int i = 7; i >= 0; i--) {
			lBytes[i] = (byte) pValue;
			pValue >>>= 8;
		}
		return lBytes;
	}

	/** Reverse of longToByte: the bytes, most significant first, as a long. */
	public static long byteToLong(byte[] pBytes) {
		long lValue = 0;
		for (byte b : pBytes)
			lValue = (lValue << 8) | (b & 0xff);
		return lValue;
	}
}
