/*
 * Encrypts and decrypts bytes with RSA keys built from raw modulus and exponent byte arrays, using
 * the "BC" provider and the "RSA/None/NoPadding" transformation. Each call gets a new Cipher and
 * KeyFactory through the two getters, so nothing is shared between calls.
 */
package com.cyrelix.lib.java.util;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

// RSA
public class JMCrypto_RSA
{
    public static byte[] decrypt(byte[] encryptedData, byte[] privateKeyExponent,
        byte[] privateKeyModulus)
        throws Throwable
    {
        Cipher cipher = getCipher();
        KeyFactory keyFactory = getKeyFactory();

        // new BigInteger(byte[]) reads big-endian two's complement, so a modulus whose first byte
        // has its top bit set turns negative unless a leading zero byte is added.
        RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory
            .generatePrivate(new RSAPrivateKeySpec(new BigInteger(privateKeyModulus),
                new BigInteger(privateKeyExponent)));

        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // doFinal handles the whole input as one RSA block, so the data must fit within a single
        // block of the modulus size.
        byte[] decryptedData = cipher.doFinal(encryptedData);
        return decryptedData;
    }

    public static byte[] encrypt(byte[] rawData, byte[] publicKeyExponent,
        byte[] publicKeyModulus)
        throws Throwable
    {
        Cipher cipher = getCipher();
        KeyFactory keyFactory = getKeyFactory();

        RSAPublicKey publicKey = (RSAPublicKey) keyFactory
            .generatePublic(new RSAPublicKeySpec(new BigInteger(publicKeyModulus),
                new BigInteger(publicKeyExponent)));

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedMessage = cipher.doFinal(rawData);
        return encryptedMessage;
    }

    public static Cipher getCipher()
        throws Throwable
    {
        // Throws NoSuchProviderException unless a provider named "BC" is registered.
        return Cipher.getInstance("RSA/None/NoPadding", "BC");
    }

    public static KeyFactory getKeyFactory()
        throws Throwable
    {
        return KeyFactory.getInstance("RSA", "BC");
    }
}
