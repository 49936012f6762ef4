/*
 * Static helpers that turn dp values into pixels and look up colors, drawables and strings from
 * app resources. The overloads without a Context read the static MainApplication.mContext, so they
 * work only once that field has been set. The overloads that take a Context use the one passed in.
 */
package app.popup.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.calmevel.zuhaobao.MainApplication;

public class DisplayUtils {

    public static Context getContext() {
        return MainApplication.mContext;
    }


    /**
     * 由dp单位转为px
     *
     * @param dpValue dp单位的值
     * @return 给的dp值占的px值
     */
    public static int dpToPx(float dpValue) {
        // applyDimension multiplies by the display density, and the int cast truncates. For
        // example, 10dp at density 2.625 gives 26.25, which is returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                MainApplication.mContext.getResources().getDisplayMetrics());
    }
    public static int getColor(int colorRes) {
        return getColor(MainApplication.mContext, colorRes);
    }

    /**
     * 获取一个颜色值
     *
     * @param colorRes 颜色资源id
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * 由dp单位转为px
     *
     * @param dpValue dp单位的值
     * @return 给的dp值占的px值
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
    /**
     * Same conversion without truncation, for places where fractions matter, so 10dp at density
     * 2.625 stays 26.25.
     */
    public static float dpToPxFloat(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
    /**
     * 获取Drawable
     *
     * @param res id号
     */
    public static Drawable getDrawable2(int res) {
        // Resolves the drawable through the application Resources with no theme passed.
        return MainApplication.mContext.getResources().getDrawable(res);
    }

    /**
     * 获取string.xml中的字符串
     */
    public static String getString2(int resourceId) {
        return getResources2().getString(resourceId);
    }

    /**
     * 获取对应的资源文件
     */
    public static Resources getResources2() {
        return getContext().getResources();
    }

}
