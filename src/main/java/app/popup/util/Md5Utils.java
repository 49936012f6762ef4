/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, or an empty
 * string if MD5 is unavailable.
 */
package app.popup.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String string) {
        // Hashes the UTF-8 bytes of the text.
        byte[] b = string.getBytes(Charset.forName("UTF-8"));
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        byte[] md5bytes = md5.digest(b);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5bytes.length; i++) {
            // Masking with 0xff maps negative bytes into 0–255; for example, -1 becomes 255 and
            // prints as "ff".
            int val = ((int) md5bytes[i]) & 0xff;
            // A leading 0 is added for values under 16, so 0x0a prints as "0a" and every byte
            // yields two characters.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

}
