package com.veldavan.face.config;

/**
 * Upload settings of a face capture, passed to the algorithm under the "upload" key of its extra
 * config. captureConfig travels on its own key; the rest as the blob config.
 */
public class Upload {
    public String captureConfig;
}
