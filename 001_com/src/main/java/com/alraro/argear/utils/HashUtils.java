/*
 * Produces lowercase hex SHA-1 digests of strings.
 */
package com.alraro.argear.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String sha1(String input) throws NoSuchAlgorithmException {
        MessageDigest mSha1 = MessageDigest.getInstance("SHA1");
        // getBytes uses the platform default charset, so the hash of non-ASCII input depends on
        // it.
        byte[] sha1Hash = mSha1.digest(input.getBytes());
        return toHex(sha1Hash);
    }

    public static String toHex(byte[] buf) {
        String result = "";
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF makes each byte unsigned, and a one-digit result gets a leading
            // zero: byte -1 gives ff, byte 10 gives 0a.
            String half = Integer.toHexString(buf[i] & 0xFF);
            if (half.length() == 1) {
                result = result + "0" + half;
            } else {
                result = result + half;
            }
        }
        return result;
    }
}
