/*
 * Tells whether a file begins with an AAC ADTS header by reading only its first two bytes. Any
 * problem opening or reading the file yields false.
 */
package com.qiyukf.share.media;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class AudioFileChecker {

    public static native int b(String path);

    public static boolean isAacFile(String filePath) {
        boolean aacFile = false;
        // A null or empty path returns false without touching the file system.
        if (!TextUtils.isEmpty(filePath)) {
            BufferedInputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(filePath));
                byte[] head = new byte[2];
                // A short read leaves the missing bytes at zero, so a file of zero or one byte is
                // judged not AAC.
                inputStream.read(head, 0, 2);
                // The mask 0xF6 requires the four high sync bits plus two zero layer bits,
                // ignoring the version and protection bits: 0xF1 and 0xF9 pass, while 0xF3 becomes
                // 0xF2 and fails.
                aacFile = (head[0] & 0xFF) == 0xFF && (head[1] & 0xF6) == 0xF0;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed here on both the normal and the exception path.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return aacFile;
    }
}
