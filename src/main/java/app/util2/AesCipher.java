/*
 * Decrypts hex-encoded AES ciphertext into UTF-8 text. The key is the first 16 bytes of a string's
 * UTF-8 encoding. decrypt parses the hex into bytes, runs crypt in decrypt mode and decodes the
 * result. crypt rejects a missing key or empty input and rethrows each cipher failure as a
 * RuntimeException.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public String charsetName = "UTF-8";
    public SecretKeySpec secretKey;

    public AesCipher(String aeskey) {
        try {
            int i = 0;
            charsetName = "UTF-8";
            // Only bytes 0 to 15 form the key, which gives AES-128. A key string shorter than 16
            // UTF-8 bytes makes SecretKeySpec throw IllegalArgumentException.
            secretKey = new SecretKeySpec(aeskey.getBytes(charsetName),
                    i, 16, "AES");
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * An empty string parses to zero bytes, which crypt rejects with a RuntimeException rather
     * than returning empty text.
     */
    public String decrypt(String text) {
        if (text == null) return null;
        byte[] data = crypt(hexToBytes(text), Cipher.DECRYPT_MODE);
        if (data == null) return null;
        try {
            return new String(data, charsetName);
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    public final byte[] crypt(byte[] data, int model) {
        if (secretKey == null) {
            throw new RuntimeException("aes key is null!");
        }
        if (data == null || data.length == 0) {
            throw new RuntimeException("text is null!");
        }
        try {
            Cipher c = Cipher.getInstance("AES");
            c.init(model, secretKey);
            return c.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException |
                InvalidKeyException | IllegalBlockSizeException | BadPaddingException ex) {
            throw new RuntimeException(ex);
        }
    }

    public final byte[] hexToBytes(String str) {
        int size = str.length();
        int hs = 0;
        int index = 0;
        // Odd lengths round up: "abc" gives two bytes, 0xAB from "ab" and 0x0C from the lone "c".
        // A non-hex character throws NumberFormatException.
        byte[] bytes = new byte[size / 2 + size % 2];
        while (hs < size) {
            String hex;
            int start = hs;
            hs += 2;
            if (hs >= str.length()) {
                hex = str.substring(start);
            } else {
                hex = str.substring(start, hs);
            }
            bytes[index++] = (byte) Integer.parseInt(hex, 16);
        }
        return bytes;
    }

}
