/*
 * Renders text as a QR code bitmap of the requested size, optionally with a logo over its center.
 * The logo is scaled first; then ZXing encodes the content with the highest error correction level
 * and no margin. A pixel loop then writes black or white modules, except inside the centered logo
 * box, where it uses the logo's own pixels. Empty content or an encoding failure returns null.
 */
package com.calmevel.zuhaobao.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {

    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int logoWidth = 0, logoHeight = 0;
        int startX = 0;
        int startY = 0;
        Bitmap logoBitmap = null;
        if (logo != null) {
            Matrix matrix = new Matrix();
            // The logo is scaled evenly to fit within a fifth of both sides: for a 500x500 code
            // and a 200x100 logo the factors are 0.5 and 1.0, so the smaller one wins and the logo
            // becomes 100x50.
            float scaleByW = width * 1f / 5 / logo.getWidth();
            float scaleByH = height * 1f / 5 / logo.getHeight();
            float minScale = Math.min(scaleByW, scaleByH);
            matrix.postScale(minScale, minScale);
            logoBitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
        }
        if (logoBitmap != null) {
            logoWidth = logoBitmap.getWidth();
            logoHeight = logoBitmap.getHeight();
            // With those numbers the logo covers x 200 to 299 and y 225 to 274.
            startX = (width - logoWidth) / 2;
            startY = (height - logoHeight) / 2;
        }


        //设置字符编码
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置纠错等级，纠错等级越高需要的黑白方块越多
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);//设置边界
        //生成一个Bitmap对象
        Bitmap bitmap;
        try {
            // The matrix is requested at the bitmap's own width and height, so the loop below
            // reads one matrix cell for each bitmap pixel.
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);
            //一维数组保存图像的像素颜色信息
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Without a logo the box has zero width and height, so this test never passes
                    // and logoBitmap is never read.
                    if (x >= startX && x < startX + logoWidth
                            && y >= startY && y < startY + logoHeight) {
                        //获取中心图像的像素颜色
                        int pixColor = logoBitmap.getPixel(x - startX,
                                y - startY);
                        int pixelColor;
                        // Only a fully transparent pixel, with all ARGB bits zero, lets the QR
                        // module show through; any other logo pixel, even a partly transparent
                        // one, is copied unchanged.
                        if (pixColor == 0) {//中心图片透明区域
                            //二维码上有显示东西的地方
                            pixelColor = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        } else {
                            pixelColor = pixColor;
                        }
                        //记录图像的像素颜色
                        pixels[y * width + x] = pixelColor;
                    } else if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {//无信息设置像素点为白色
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            System.out.print(e);
        }
        return null;

    }


}
