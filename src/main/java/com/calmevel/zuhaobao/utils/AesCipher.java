/*
 * Encrypts UTF-8 text with AES under a key built from the first 16 bytes of the given string, and
 * can render the ciphertext as uppercase hex. encryptToHex passes the text to encrypt, which
 * encodes it to bytes and hands them to doCipher, then turns the result into hex with toHex.
 * doCipher builds a new Cipher on each call and wraps every checked failure in a RuntimeException.
 */
package com.calmevel.zuhaobao.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public SecretKeySpec key;
    public String charset;

    public AesCipher(String keyString) {
        try {
            this.charset = "UTF-8";
            // If the string's UTF-8 form is shorter than 16 bytes, SecretKeySpec throws
            // IllegalArgumentException; any bytes beyond the first 16 are ignored.
            this.key = new SecretKeySpec(keyString.getBytes(charset), 0, 16, "AES");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public final String toHex(byte[] buf) {
        if (buf == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" and byte 10 gives "a",
            // which is padded below to "0a" and finally upper-cased to "0A".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result.append(hex);
        }
        return result.toString().toUpperCase();
    }

    public String encryptToHex(String plainText) {
        return toHex(encrypt(plainText));
    }

    public byte[] encrypt(String text) {
        // Null text gives null, which toHex passes through, but an empty string reaches doCipher
        // as zero bytes and throws.
        if (text == null) {
            return null;
        }
        byte[] plainText;
        try {
            plainText = text.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return doCipher(plainText, Cipher.ENCRYPT_MODE);
    }

    public final byte[] doCipher(byte[] input, int mode) {
        if (this.key == null) {
            throw new RuntimeException("aes key is null!");
        }

        if (input == null || input.length == 0) {
            throw new RuntimeException("text is null!");
        }

        try {
            Cipher aes = Cipher.getInstance("AES");
            aes.init(mode, this.key);
            return aes.doFinal(input);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException e) {
            throw new RuntimeException(e);
        }
    }
}
