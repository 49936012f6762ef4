package app.popup.util;

import android.app.Activity;

import com.calmevel.permission.RxPermissionUtils;
import com.calmevel.zuhaobao.common.widget.utils.GifSizeFilter;
import com.vallario.base.R;
import com.zhihu.matisse.MimeType;

import f.d.a.d.d_2;
import f.i0.a.a;
import f.i0.a.k_2;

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

    /**
     * Builds the picker only after camera and storage permission is granted. On denial nothing
     * happens.
     */
    public void openImagePicker(Activity activity, int maxNum, int requestCode) {

        RxPermissionUtils.INSTANCE.requestPermission(activity, RxPermissionUtils.PermissionType.相机和存储, aBoolean -> {
            if (aBoolean) {
                k_2 creator = a.b(activity)
                        .a(MimeType.ofImage(), false);
                        creator.d(true);
                        creator.b(true);
                        creator.c(new f.i0.a.n.a.a(true, d_2.d()));
                        creator.h(maxNum);
                        // 5242880 is 5 × 1024 × 1024.
                        creator.a(new GifSizeFilter(320, 320, 5242880));
                        // Converted to pixels for the current screen density.
                        creator.f(activity.getResources().getDimensionPixelSize(R.dimen.dp_120));
                        creator.i(1);
                        creator.k(0.85f);
                        creator.j(true);
                        creator.g(new f.i0.a.l.b.a());
                        creator.e(requestCode);
            }
            return null;
        },true);
    }

}
