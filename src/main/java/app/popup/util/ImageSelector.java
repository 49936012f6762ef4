/*
 * Asks for camera and storage permission and, once it is granted, opens a Matisse image picker
 * whose result comes back to the activity under requestCode. The picker shows images only, counts
 * the selection up to maxNum, and offers camera capture through a provider whose authority is the
 * app's package name. It is locked to portrait and loads its images with Glide. Nothing happens
 * when permission is denied.
 */
package app.popup.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.calmevel.permission.RxPermissionUtils;
import com.calmevel.zuhaobao.common.widget.utils.GifSizeFilter;
import com.vallario.base.R;
import com.blankj.utilcode.util.AppUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class ImageSelector {

    public static ImageSelector instance;

    public static ImageSelector getInstance() {
        if (instance == null) {
            synchronized (ImageSelector.class) {
                if (instance == null) {
                    instance = new ImageSelector();
                }
            }
        }
        return instance;
    }

    public void openImagePicker(Activity activity, int maxNum, int requestCode) {

        RxPermissionUtils.INSTANCE.requestPermission(activity, RxPermissionUtils.PermissionType.相机和存储, aBoolean -> {
            if (aBoolean) {
                SelectionCreator creator = Matisse.from(activity)
                        .choose(MimeType.ofImage(), false);
                        creator.countable(true);
                        creator.capture(true);
                        creator.captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName()));
                        creator.maxSelectable(maxNum);
                        // Passes 320, 320 and 5,242,880 (5 × 1024 × 1024) to GifSizeFilter.
                        creator.addFilter(new GifSizeFilter(320, 320, 5242880));
                        // The grid cell size comes from the dp_120 dimension resource, converted
                        // to pixels for the current screen.
                        creator.gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.dp_120));
                        creator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        creator.thumbnailScale(0.85f);
                        creator.showSingleMediaType(true);
                        creator.imageEngine(new GlideEngine());
                        // forResult launches the picker; the selected items arrive in the
                        // activity's onActivityResult with this requestCode.
                        creator.forResult(requestCode);
            }
            return null;
        },true);
    }

}
