package com.calmevel.zuhaobao.common.widget.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import f.e.a.l.k.x.e_2;
import f.e.a.l.m.d.i_2;

public class RoundedCornersTransformation2 extends i_2 {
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
    public Bitmap c(e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Corners are rounded on the superclass's result, not on the raw input.
        Bitmap bm = super.c(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bm);
    }

    public final Bitmap roundBitmap(e_2 pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // ARGB_8888 so the areas outside the rounded rectangle can hold transparency.
        Bitmap result = pool.f(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
