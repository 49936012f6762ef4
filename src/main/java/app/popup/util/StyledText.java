/*
 * Builds a SpannableStringBuilder segment by segment through a fluent Builder. The style setters
 * only record pending flags and values. applySpans then appends the current text to the shared
 * spannable, attaches one span per pending style over just that appended range, and resets each
 * flag so the next segment starts unstyled. Both setText and build trigger applySpans, so a
 * segment's styles must be set before the setText call that replaces it.
 */
package app.popup.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.calmevel.zuhaobao.MainApplication;

public class StyledText {

    /**
     * Starts a builder whose first segment is the given text; nothing is appended until setText or
     * build runs.
     */
    public static Builder create(@NonNull CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Sentinel for an unset color, shared by foreground, background and quote colors. A real
         * color equal to 0x12000000 would be treated as unset and skipped.
         */
        public int noColor = 0x12000000; //未设置颜色的标记
        public CharSequence text;
        /**
         * Any value set here lasts for one segment only, because applySpans restores
         * SPAN_EXCLUSIVE_EXCLUSIVE afterwards. QuoteSpan and BulletSpan ignore it and are attached
         * with 0.
         */
        public int spanFlags; //Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

        //一些标记
        public boolean strikethrough; //strikethrough 中间划线
        public boolean underline; //underline 下划线
        public boolean superscript; //superscript 上标
        public boolean subscript; //subscript 下标
        public boolean bold; //bold 加粗
        public boolean italic; //斜体
        public boolean boldItalic; //粗斜体
        public Layout.Alignment alignment;    //对齐方式
        public String fontFamily;   //字体设置

        @ColorInt
        public int foregroundColor;    //foreground color 前景（字体）色
        /**
         * Only while this is true are leadingFirst and leadingIndent applied, as the first-line
         * and remaining-line indents of a LeadingMarginSpan.Standard.
         */
        public boolean hasLeadingMargin;
        public int leadingFirst;
        public int leadingIndent;
        @ColorInt
        public int quoteColor;//获得一个带有颜色的引用线
        public boolean hasBullet;//文字左侧的圆点
        /**
         * bulletGap and bulletColor are read only while hasBullet is true.
         */
        public int bulletGap;
        public int bulletColor;

        /**
         * -1 marks unset for both relativeSize and scaleX; the constructor sets it and each use
         * restores it.
         */
        public float relativeSize;  //获得相对的size：即原来大小的（proportion）倍
        public float scaleX; //获得横向的缩小或者拉长，比如sx = 2.0f，则横向拉长一倍
        public ClickableSpan clickSpan; //点击事件
        @ColorInt
        public int backgroundColor;    //background color
        /**
         * blurRadius and blurStyle build a BlurMaskFilter only when hasBlur is true.
         */
        public boolean hasBlur;   //MaskFilter模糊处理
        public float blurRadius;
        public BlurMaskFilter.Blur blurStyle;
        /**
         * Each image source has its own flag. When several are set, applySpans uses only one, in
         * the order bitmap, drawable, uri, resource. It clears only the one it used, so the others
         * carry over to the next segment.
         */
        public boolean hasDrawable;  //display image from a Drawable
        @DrawableRes
        public int imageRes;
        public boolean hasResImage;
        public Bitmap bitmap;
        public Drawable drawable;
        public boolean hasBitmap;
        public Uri uri;
        public boolean hasUri;

        /**
         * Accumulates every applied segment; build returns this same instance.
         */
        public SpannableStringBuilder spannable;

        /**
         * Colors start at the sentinel and sizes at -1, so a fresh builder applies no spans.
         */
        public Builder(@NonNull CharSequence text) {
            this.text = text;
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = noColor;
            backgroundColor = noColor;
            quoteColor = noColor;
            relativeSize = -1;
            scaleX = -1;
            spannable = new SpannableStringBuilder();
        }

        /**
         * Styles set so far belong to the old text and are applied and reset before the new text
         * is stored. For example, create("Hi ").bold().setText("there").build() yields "Hi there"
         * with bold over indices 0 to 3 only.
         */
        public Builder setText(@NonNull CharSequence text) {
            //应用之前设置的所有样式
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Appends the current text with its pending styles and returns the accumulated spannable.
         * Running it again appends the current text once more.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return spannable;
        }

        /**
         * 粗体
         */
        public Builder bold() {
            bold = true;
            return this;
        }

        /**
         * 删除线
         */
        public Builder strikethrough() {
            strikethrough = true;
            return this;
        }

        /**
         * 下划线
         */
        public Builder underline() {
            underline = true;
            return this;
        }

        /**
         * 字体相对大小
         */
        public Builder setRelativeSize(float proportion) {
            relativeSize = proportion;
            return this;
        }

        /**
         * 前景色
         */
        public Builder setForegroundColor(@ColorInt int color) {
            foregroundColor = color;
            return this;
        }

        /**
         * 点击事件
         */
        public Builder setClickSpan(@NonNull ClickableSpan span) {
            clickSpan = span;
            return this;
        }

        /**
         * The resource image is used only when no bitmap, drawable or uri source is pending for
         * the same segment.
         */
        public Builder setImageRes(@DrawableRes int resId) {
            imageRes = resId;
            hasResImage = true;
            return this;
        }

        /**
         * When non-null, this is wrapped in a URLSpan over the segment and then cleared.
         */
        public String url;

        /**
         * Apply all of the spans to the current text.
         */
        public final void applySpans() {
            // startIndex and endIndex bracket only the text appended now, so the spans of earlier
            // segments stay where they are.
            int startIndex = spannable.length();
            spannable.append(text);
            int endIndex = spannable.length();

            // Every check below follows the same pattern: attach the span over the range, then
            // reset the value so it does not leak into the next segment.
            if (foregroundColor != noColor) {
                spannable.setSpan(new ForegroundColorSpan(foregroundColor), startIndex, endIndex, spanFlags);
                foregroundColor = noColor;
            }
            if (backgroundColor != noColor) {
                spannable.setSpan(new BackgroundColorSpan(backgroundColor), startIndex, endIndex, spanFlags);
                backgroundColor = noColor;
            }

            if (hasLeadingMargin) {
                spannable.setSpan(new LeadingMarginSpan.Standard(leadingFirst, leadingIndent), startIndex, endIndex, spanFlags);
                hasLeadingMargin = false;
            }

            if (quoteColor != noColor) {
                spannable.setSpan(new QuoteSpan(quoteColor), startIndex, endIndex, 0);
                quoteColor = noColor;
            }

            if (hasBullet) {
                spannable.setSpan(new BulletSpan(bulletGap, bulletColor), startIndex, endIndex, 0);
                hasBullet = false;
            }

            if (relativeSize != -1) {
                spannable.setSpan(new RelativeSizeSpan(relativeSize), startIndex, endIndex, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                spannable.setSpan(new ScaleXSpan(scaleX), startIndex, endIndex, spanFlags);
                scaleX = -1;
            }

            if (strikethrough) {
                spannable.setSpan(new StrikethroughSpan(), startIndex, endIndex, spanFlags);
                strikethrough = false;
            }
            if (underline) {
                spannable.setSpan(new UnderlineSpan(), startIndex, endIndex, spanFlags);
                underline = false;
            }
            if (superscript) {
                spannable.setSpan(new SuperscriptSpan(), startIndex, endIndex, spanFlags);
                superscript = false;
            }
            if (subscript) {
                spannable.setSpan(new SubscriptSpan(), startIndex, endIndex, spanFlags);
                subscript = false;
            }
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, spanFlags);
                bold = false;
            }
            if (italic) {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), startIndex, endIndex, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), startIndex, endIndex, spanFlags);
                boldItalic = false;
            }
            if (fontFamily != null) {
                spannable.setSpan(new TypefaceSpan(fontFamily), startIndex, endIndex, spanFlags);
                fontFamily = null;
            }

            if (alignment != null) {
                spannable.setSpan(new AlignmentSpan.Standard(alignment), startIndex, endIndex, spanFlags);
                alignment = null;
            }

            // An ImageSpan draws the image in place of the segment's characters. The bitmap, uri
            // and resource variants build it with the static MainApplication.mContext.
            if (hasBitmap || hasDrawable || hasUri || hasResImage) {
                if (hasBitmap) {
                    spannable.setSpan(new ImageSpan(MainApplication.mContext, bitmap), startIndex, endIndex, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    spannable.setSpan(new ImageSpan(drawable), startIndex, endIndex, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    spannable.setSpan(new ImageSpan(MainApplication.mContext, uri), startIndex, endIndex, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    spannable.setSpan(new ImageSpan(MainApplication.mContext, imageRes), startIndex, endIndex, spanFlags);
                    imageRes = 0;
                    hasResImage = false;
                }
            }

            // The caller's ClickableSpan instance itself is attached. Clicks reach it only in a
            // TextView with a movement method such as LinkMovementMethod.
            if (clickSpan != null) {
                spannable.setSpan(clickSpan, startIndex, endIndex, spanFlags);
                clickSpan = null;
            }
            if (url != null) {
                spannable.setSpan(new URLSpan(url), startIndex, endIndex, spanFlags);
                url = null;
            }
            if (hasBlur) {
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), startIndex, endIndex, spanFlags);
                hasBlur = false;
            }

            // reset span flags for next application
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
