package com.calmevel.zuhaobao.common.widget.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.calmevel.permission.RxPermissionUtils;

import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImagePickHelper {
    /**
     * instance is created by class initialization the first time SingletonHolder is accessed.
     */
    public static class SingletonHolder {
        public final static ImagePickHelper instance = new ImagePickHelper();

        public static ImagePickHelper getInstance() {
            return instance;
        }
    }

    public static ImagePickHelper getInstance() {
        return ImagePickHelper.SingletonHolder.getInstance();
    }

    public void pickImages(Activity activity, List<String> paths, OnCompressListener callback) {
        // A null activity returns without ever invoking the callback.
        if (activity == null) {
            return;
        }
        RxPermissionUtils.INSTANCE.requestPermission(activity, RxPermissionUtils.PermissionType.读写存储, aBoolean -> {
            // The picker opens only when storage permission is granted. On denial the callback is
            // never invoked.
            if (aBoolean) {
                Luban.Builder builder = Luban.with(activity);
                builder.load(paths);
                builder.setTargetDir(FileUtils.INSTANCE.getCacheImagePath());
                builder.ignoreBy(300);
                // True only for non-empty paths not ending in ".gif", case-insensitively.
                builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                builder.setCompressListener(callback);
                builder.launch();
            }
            return null;
        },true);
    }
}
