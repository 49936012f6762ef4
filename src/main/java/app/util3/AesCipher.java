/*
 * Encrypts strings with AES and can render the result as uppercase hex. The constructor builds the
 * key once from the password's UTF-8 bytes. encrypt converts text to bytes with the same charset,
 * crypt runs a fresh Cipher in the requested mode, and encryptHex chains encrypt and toHex.
 * Checked exceptions are rethrown wrapped in RuntimeException.
 */
package app.util3;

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
    public String charset = "UTF-8";

    public AesCipher(String pass) {
        try {
            charset = "UTF-8";
            // Takes exactly the first 16 bytes, an AES-128 key. A password shorter than 16 UTF-8
            // bytes makes SecretKeySpec throw IllegalArgumentException, and bytes past the
            // sixteenth are ignored.
            key = new SecretKeySpec(pass.getBytes(charset), 0, 16, "AES");//密钥转化为字符串的的时候的编码
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }


    public final String toHex(byte[] data) {
        if (data == null) return null;

        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Masking with 0xFF maps negative bytes into 0 to 255, and single digits get a leading
            // zero. Bytes -1 and 10 give "ff" and "0a", returned as "FF0A".
            String h = Integer.toHexString(b & 0xFF);
            if (h.length() == 1) {
                h = '0' + h;
            }
            sb.append(h);
        }

        return sb.toString().toUpperCase();
    }


    public String encryptHex(String data) {
        return toHex(encrypt(data));
    }

    public byte[] encrypt(String data) {
        // Null text returns null, but empty text produces an empty byte array, for which crypt
        // throws.
        if (data == null) return null;
        byte[] bytes;
        try {
            bytes = data.getBytes(charset);//字符串转化为二进制流的时候的编码
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        return crypt(bytes, Cipher.ENCRYPT_MODE);
    }




    public final byte[] crypt(byte[] data, int mode) {
        if (key == null) {
            throw new RuntimeException("aes key is null!");
        }
        if (data == null || data.length == 0) {
            throw new RuntimeException("text is null!");
        }
        try {
            // "AES" alone leaves mode and padding to the provider default, so the decrypting side
            // must resolve the same transformation.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            throw new RuntimeException(e);
        }
    }


}
