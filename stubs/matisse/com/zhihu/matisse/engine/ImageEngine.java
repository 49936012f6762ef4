// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): how the picker loads thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
