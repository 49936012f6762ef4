package com.calmevel.zuhaobao.common.widget.utils;

import com.zhihu.matisse.filter.Filter;

/**
 * Picker filter for GIFs: a GIF must be at least minWidth x minHeight px and at most maxSize bytes.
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
}
