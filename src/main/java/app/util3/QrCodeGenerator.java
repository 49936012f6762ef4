/*
 * Renders text as a QR code bitmap of the requested size, optionally with a small image in the
 * middle. The center image is first scaled to fit within a fifth of the width and height and then
 * centered. ZXing encodes the text with the highest error correction and no margin. A per-pixel
 * loop writes black or white from the matrix, and non-transparent center pixels override it. Empty
 * text or an encoding error returns null.
 */
package app.util3;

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


    /**
     * 生成二维码图片
     *
     * @param text   需要生成二维码的文字、网址等
     * @param width  二维码图片的宽
     * @param height 二维码图片的高
     * @param center 二维码中间的图片，可为null
     * @return bitmap 返回二维码bitmap 图片
     */
    public static Bitmap createQrCode(String text, int width, int height, Bitmap center) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        //配置参数
        int centerX = width / 2;
        int centerY = height / 2;
        Matrix deal = null;
        float scale = 1.0f;
        if (center != null) {
            //创建一个矩阵对象
            deal = new Matrix();
            //中心图缩放到二维码宽高的1/5以内
            scale = Math.min((width * 1.0f / 5) / center.getWidth(), (height * 1.0f / 5) / center.getHeight());//保险的缩放
            deal.postScale(scale, scale);
            //重新设置宽高,生成一个中心图
            center = Bitmap.createBitmap(center, 0, 0, center.getWidth(), center.getHeight(), deal, true);
            centerX = (width - center.getWidth()) / 2;
            centerY = (height - center.getHeight()) / 2;
        }
        int centerWid = 0;
        int centerHei = 0;
        if (center != null) {
            centerWid = center.getWidth();
            centerHei = center.getHeight();
        }
        //二维码生成参数
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 字符编码
        // The highest correction level leaves the most redundancy, which keeps the code readable
        // with its middle covered.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 容错级别 这里选择最高H级别
        hints.put(EncodeHintType.MARGIN, 0); //边框大小
        try {
            //开始生成二维码
            BitMatrix bitMatrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            //创建二维码bitmap 数组
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Inside the image rectangle, only a pixel value of exactly 0, fully
                    // transparent black, falls back to the code's color. Any other value, even a
                    // partly transparent one, is copied as is.
                    if (x >= centerX && x < centerX + centerWid && y >= centerY && y < centerY + centerHei) {
                        int pixel = center.getPixel(x - centerX, y - centerY);
                        //如果中间的点没有颜色，使用二维码本身的颜色
                        //如果中间有颜色；则颜色保持不变
                        if (pixel == 0) {
                            pixel = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                            pixels[y * width + x] = pixel;
                        } else {
                            pixels[y * width + x] = pixel;
                        }
                    } else {
                        //默认颜色
                        pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
            }
            //生成bitmap
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            // The error is only printed to standard output, so callers see null just as for empty
            // text.
            System.out.print(e);
            return null;
        }
    }




}
