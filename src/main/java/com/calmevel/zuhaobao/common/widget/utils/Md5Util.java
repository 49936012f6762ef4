/*
 * Turns a string into its MD5 digest written as lowercase hex, or returns an empty string if the
 * MD5 algorithm cannot be obtained.
 */
package com.calmevel.zuhaobao.common.widget.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String paramString) {
        MessageDigest localMessageDigest;
        try {
            localMessageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Hashes the UTF-8 bytes of the text.
        byte[] bs = localMessageDigest.digest(paramString.getBytes(Charset.forName("UTF-8")));
        StringBuffer localStringBuffer = new StringBuffer();
        for (int k = 0; k < bs.length; k++) {
            // Bytes are signed, so negative values are shifted into 0..255; for example, -1
            // becomes 255.
            int i = bs[k];
            if (i < 0) {
                i += 256;
            }

            // Pads values below 16 to two digits (10 gives "0a"), so the 16 digest bytes always
            // yield 32 characters.
            if (i < 16) {
                localStringBuffer.append("0");
            }

            localStringBuffer.append(Integer.toHexString(i));
        }
        return localStringBuffer.toString();
    }
}
