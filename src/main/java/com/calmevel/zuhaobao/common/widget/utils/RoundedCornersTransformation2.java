package com.calmevel.zuhaobao.common.widget.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransformation2 extends CenterCrop {
    private static final String ID = "com.calmevel.zuhaobao.common.widget.utils.RoundedCornersTransformation2";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    public float radius = 0f;// 圆角的大小

    /**
     * dp is scaled by the system display density. For example, 8 dp at density 3.0 gives a 24 px
     * radius.
     */
    public RoundedCornersTransformation2(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        radius = dp * scale;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Corners are rounded on the superclass's result, not on the raw input.
        Bitmap bm = super.transform(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bm);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation2 && ((RoundedCornersTransformation2) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

    public final Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // ARGB_8888 so the areas outside the rounded rectangle can hold transparency.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
