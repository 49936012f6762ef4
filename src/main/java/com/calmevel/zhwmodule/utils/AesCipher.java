/*
 * Decrypts hex-encoded AES ciphertext into UTF-8 text. The constructor builds a 128-bit key from
 * the first 16 bytes of a key string. decryptHex turns the hex into bytes with hexToBytes and runs
 * them through doCipher in decrypt mode. Checked exceptions are wrapped in RuntimeException, so
 * callers only ever see unchecked failures.
 */
package com.calmevel.zhwmodule.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * Built from bytes 0 to 15 of the UTF-8 key string. A key shorter than 16 bytes makes
     * SecretKeySpec throw IllegalArgumentException, and any bytes past the sixteenth are ignored.
     */
    public SecretKeySpec secretKey;
    public String charsetName;

    public AesCipher(String aesKey) {
        try {
            this.charsetName = "UTF-8";
            byte[] aesKeyBytes = aesKey.getBytes(this.charsetName);
            // 使用前16个字节作为AES密钥
            this.secretKey = new SecretKeySpec(aesKeyBytes, 0, 16, "AES");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public String decryptHex(String hexEncryptedText) {
        String result = null;
        if (hexEncryptedText == null) {
            return null;
        }

        try {
            byte[] bytes = hexToBytes(hexEncryptedText);
            // 2 is the value of Cipher.DECRYPT_MODE. An empty hex string yields an empty array,
            // which doCipher rejects with "text is null!".
            byte[] decryptedText = this.doCipher(bytes, 2);
            String stringResult = null;
            if (decryptedText != null) {
                stringResult = new String(decryptedText, this.charsetName);
            }
            result = stringResult;
            return result;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }


    public final byte[] doCipher(byte[] dataBytes, int opmode) {
        if (this.secretKey == null) {
            throw new RuntimeException("aes key is null!");
        }
        if (dataBytes == null || dataBytes.length == 0) {
            throw new RuntimeException("text is null!");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES");
            // opmode goes straight to Cipher.init, so the caller chooses encrypt or decrypt.
            // Block-size and padding failures from doFinal are rethrown wrapped in
            // RuntimeException.
            cipher.init(opmode, secretKey);
            return cipher.doFinal(dataBytes);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
                 IllegalBlockSizeException | BadPaddingException e) {
            throw new RuntimeException(e);
        }
    }

    public final byte[] hexToBytes(String hex) {
        int len = hex.length();
        // Each byte takes two hex digits, and an odd length rounds up. For example, "abc" has
        // length 3 and gives 2 bytes: "ab" becomes 0xAB and the lone "c" becomes 0x0C. A non-hex
        // character makes Integer.parseInt throw NumberFormatException.
        byte[] bytes = new byte[len / 2 + len % 2];
        for (int i = 0; i < len; i += 2) {
            int endIndex = i + 2;
            String hexByte;
            if (endIndex >= hex.length()) {
                hexByte = hex.substring(i);
            } else {
                hexByte = hex.substring(i, i + 2);
            }
            bytes[i / 2] = (byte) Integer.parseInt(hexByte, 16);
        }
        return bytes;
    }
}
