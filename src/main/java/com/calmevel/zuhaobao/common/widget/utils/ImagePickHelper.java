package com.calmevel.zuhaobao.common.widget.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.calmevel.permission.RxPermissionUtils;
import com.calmevel.zuhaobao.common.widget.utils.FileUtils;

import java.util.List;

import n.a.a.d_2;
import n.a.a.e_2;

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

    public void pickImages(Activity activity, List<String> paths, e_2 callback) {
        // A null activity returns without ever invoking the callback.
        if (activity == null) {
            return;
        }
        RxPermissionUtils.INSTANCE.requestPermission(activity, RxPermissionUtils.PermissionType.读写存储, aBoolean -> {
            // The picker opens only when storage permission is granted. On denial the callback is
            // never invoked.
            if (aBoolean) {
                d_2.b builder = d_2.j(activity);
                builder.o(paths);
                builder.q(FileUtils.INSTANCE.getCacheImagePath());
                builder.j(300);
                // True only for non-empty paths not ending in ".gif", case-insensitively.
                builder.i(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                builder.p(callback);
                builder.k();
            }
            return null;
        },true);
    }
}
