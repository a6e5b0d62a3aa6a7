/*
 * Decrypts a hex-encoded Blowfish CBC ciphertext with a text key and returns the plaintext read as
 * UTF-8.
 */
package com.alraro.argear.utils;

import com.coremedia.iso.Hex;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BlowfishDecryptor {

    public static byte[] iv = new byte[] {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    public static String decrypt(String hexKey, String key) throws Exception {

        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "Blowfish");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        // With NoPadding, the decoded input must be a whole number of 8-byte blocks, and any
        // padding bytes stay in the returned string.
        Cipher cipher = Cipher.getInstance("Blowfish/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        byte [] decrypted = cipher.doFinal(Hex.decodeHex(hexKey));
        return new String(decrypted, "UTF-8");
    }
}
