package com.calmevel.zuhaobao.common.widget.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

import com.blankj.utilcode.util.FileUtils;

public class CacheUtils {
    /**
     * 清除应用缓存
     */
    public static void clearAppCache(Context ctx) {
        //内部缓存文件
        FileUtils.delete(ctx.getCacheDir().getAbsolutePath());
        //外部缓存文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断SDCard是否存在
            FileUtils.delete(ctx.getExternalCacheDir().getAbsolutePath());
        }
    }

    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File f) {
        long size = 0;
        try {
            File[] fileList = f.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小
     */
    public static String formatSize(double size) {
        // Units step by 1024, and anything under 1024 bytes returns "0M". For example, 1536 gives
        // "1.50K" and 5242880 gives "5.00M".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            // Rounds half-up to two decimals. Double.toString keeps the printed decimal value
            // instead of the exact binary expansion.
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取内,外缓存文件大小
     */
    public static String getTotalCacheSize(Context ctx) {
        // Internal cache, plus external cache only when storage is mounted, formatted by
        // formatSize.
        long cacheSize = getFolderSize(ctx.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(ctx.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }
}
