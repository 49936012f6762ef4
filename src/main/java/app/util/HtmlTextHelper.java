/*
 * Parses an HTML string with Html.fromHtml and sets the styled result on the given TextView.
 */
package app.util;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

/**
 * HTML 文本渲染
 */
public class HtmlTextHelper {

    /**
     * 将 HTML 文本设置到 TextView
     *
     * @param htmlText 待渲染的 HTML 文本
     */
    public static void setHtmlText(String htmlText, TextView tv) {

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N); older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(
                    Html.fromHtml(
                            htmlText,
                            Html.FROM_HTML_MODE_COMPACT
                    )
            );
        } else tv.setText(Html.fromHtml(htmlText));
    }
}
