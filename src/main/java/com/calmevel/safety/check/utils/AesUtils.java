package com.calmevel.safety.check.utils;

import com.blankj.utilcode.util.EncodeUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public final static byte[] aesKey = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER".getBytes();
    public final static byte[] aesIv = "3961431822926502".getBytes();

    public static String decrypt(String context) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(aesIv));
            return new String(cipher.doFinal(EncodeUtils.base64Decode(context.getBytes())));
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String context) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(aesIv));
            byte[] encrypted = cipher.doFinal(context.getBytes("utf8"));
            return EncodeUtils.base64Encode2String(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
