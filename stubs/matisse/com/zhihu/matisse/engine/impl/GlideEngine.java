// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): the Glide thumbnail engine;
// the stand-in picker is the system's, which draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
