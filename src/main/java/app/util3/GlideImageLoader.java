/*
 * Implements the Unicorn SDK's image loader with Glide. loadImage decodes the url as a Bitmap at
 * the requested size, or at full size when no usable size is given. It then forwards either the
 * bitmap or a failure to the SDK's listener. Requests run against the application context held in
 * the field.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {
    public Context context;

    public GlideImageLoader(Context context) {
        // Keeping the application context means no Activity passed in is retained, and Glide ties
        // requests to the application lifecycle rather than to a screen.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String url, int targetWidth, int targetHeight, final ImageLoaderListener listener) {

        // Zero or negative in either dimension switches both to SIZE_ORIGINAL. For example, a
        // width of 0 with a height of 300 loads the image at its own size.
        if (targetWidth <= 0 || targetHeight <= 0) {//宽高不存在，原尺寸
            targetWidth = Target.SIZE_ORIGINAL;
            targetHeight = Target.SIZE_ORIGINAL;
        }

        Glide.with(context)
                .asBitmap()
                .load(url) //需要下载的图片地址，可以是本地地址，也可以是网络地址
                .into(new CustomTarget<Bitmap>(targetWidth, targetHeight) {  //下载成功之后，会回调方法g
                    @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // A null listener is allowed; the decoded bitmap is then simply
                            // dropped.
                            if (listener != null) {
                                listener.onLoadComplete(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (listener != null) {
                                // Glide hands this callback only an optional error drawable, so
                                // the SDK listener receives null instead of any cause.
                                listener.onLoadFailed(null);
                            }
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                        }
                    });
        }


    @Override
    public Bitmap loadImageSync(String url, int targetWidth, int targetHeight) {
        return null;
    }


}
