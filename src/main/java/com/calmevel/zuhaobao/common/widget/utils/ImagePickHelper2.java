/*
 * Opens the Matisse image picker for an activity once a permission request reports a grant.
 * getInstance supplies a shared helper, and pickImageWithPermission routes the permission result
 * into the static pickImages. The images the user picks come back to the activity under
 * requestCode.
 */
package com.calmevel.zuhaobao.common.widget.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.calmevel.permission.RxPermissionUtils;
import com.vallario.dimens.R;
import com.zhihu.matisse.MimeType;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import kotlin.Unit;
import com.zhihu.matisse.Matisse;

public class ImagePickHelper2 {
    public static ImagePickHelper2 instance;

    /**
     * Builds the helper on the first call and checks again inside the class lock; every later call
     * returns that same instance.
     */
    public static ImagePickHelper2 getInstance() {
        if (instance == null) {
            synchronized (ImagePickHelper2.class) {
                if (instance == null) {
                    instance = new ImagePickHelper2();
                }
            }
        }
        return instance;
    }

    public void pickImageWithPermission(final Activity activity, final int maxCount, final int requestCode) {
        // The callback receives the grant result, and pickImages does nothing unless that result
        // is true.
        RxPermissionUtils.INSTANCE.requestPermission(activity, RxPermissionUtils.PermissionType.相机和存储,
                granted -> pickImages(activity, maxCount, requestCode, granted), true);
    }

    /**
     * Declared to return Unit so it can serve directly as the callback body; it always returns
     * null.
     */
    public static Unit pickImages(Activity activity, int maxCount, int requestCode, Boolean granted) {
        // When granted, the picker shows images only, allows at most maxCount picks (for example,
        // 3 means three), offers camera capture and is locked to portrait.
        if (granted) {
            // The capture authority must match a provider declared in the manifest.
            Matisse.from(activity)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".provider"))
                    .maxSelectable(maxCount)
                    .addFilter(new GifSizeFilter(320, 320, 5242880))
                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.dp_120))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .showSingleMediaType(true)
                    .imageEngine(new GlideEngine())
                    .forResult(requestCode);
        }
        return null;
    }


}
