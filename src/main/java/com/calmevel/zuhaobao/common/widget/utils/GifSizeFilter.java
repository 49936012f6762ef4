package com.calmevel.zuhaobao.common.widget.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.filter.Filter;

import java.io.InputStream;

/**
 * Picker filter for GIFs: a GIF must be at least minWidth x minHeight px and at most maxSize bytes.
 * Any other file, or one that can't be read, passes.
 */
public class GifSizeFilter extends Filter {
    public final int minWidth;
    public final int minHeight;
    public final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }

    @Override
    public String filter(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        long length = 0;
        try (AssetFileDescriptor file = context.getContentResolver().openAssetFileDescriptor(uri, "r");
             InputStream in = file.createInputStream()) {
            length = file.getLength();
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception ignored) {
            // a file that can't be read passes; a failed close keeps what was read
        }
        if ("image/gif".equals(options.outMimeType)
                && (options.outWidth < minWidth || options.outHeight < minHeight || length > maxSize)) {
            return "GIF图片需不小于" + minWidth + "x" + minHeight + "像素，且不超过" + maxSize / 1048576 + "M";
        }
        return null;
    }
}
