package com.calmevel.zuhaobao.common.widget.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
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

/**
 * Utility class for generating a {@link SpannableStringBuilder} for use with a {@link android.widget.TextView}.<br/><br/>
 * <p>
 * <b>Important note:</b> Be careful when using this class with custom clickable spans. If
 * you intend to add a {@link android.text.style.ClickableSpan} via {@link SpanBuilder#clickable(ClickableSpan)},
 * make sure the {@link android.widget.TextView} you are setting the text to has a movement method
 * set via {@link android.widget.TextView#setMovementMethod(android.text.method.MovementMethod)}.
 */
public class SpannableBuilders {
    /**
     * Creates a {@link SpanBuilder} that will wrap the given text.
     *
     * @param text The text.
     * @return The {@link SpanBuilder} that will wrap the text.
     */
    public static SpanBuilder create(@NonNull CharSequence text) {
        // Nothing is appended yet; the text is added with its styles on the next text() or build()
        // call.
        return new SpanBuilder(text);
    }

    /**
     * Utility method for building {@link SpannableStringBuilder}s for {@link android.widget.TextView}s.
     */
    public static class SpanBuilder {
        /**
         * Value marking a color as unset.
         */
        public int UNSET_COLOR = 0x12000000;

        public SpannableStringBuilder builder;

        public CharSequence sourceText;
        public int flags;

        // whether to has the Spans
        public boolean hasStrikethrough;
        public boolean hasUnderline;
        public boolean hasSuperscript;
        public boolean hasSubscript;
        public boolean hasBold;
        public boolean hasItalic;
        public boolean hasBoldItalic;
        public boolean hasBullet;
        public boolean hasLeadingMargin;
        public boolean hasBitmap;
        public boolean hasDrawable;
        public boolean hasUri;
        public boolean hasResId;
        public boolean hasBlur;

        // span properties
        @ColorInt
        public int foregroundColor;
        @ColorInt
        public int backgroundColor;
        @ColorInt
        public int quoteColor;
        public int bulletColor;
        public int bulletGapWidth;
        public String typeface;
        public Layout.Alignment alignment;
        public float relativeSize;
        public float scaleX;
        public ClickableSpan clickSpan;
        public String url;
        public int leadingMarginFirst;
        public int leadingMarginRest;
        public Bitmap bitmap;
        public Drawable drawable;
        public Uri uri;
        @DrawableRes
        public int resId;

        public float blurRadius;
        public BlurMaskFilter.Blur blurStyle;

        /**
         * All pending styles start unset; sourceText is held until applySpans appends it.
         */
        public SpanBuilder(@NonNull CharSequence text) {
            this.sourceText = text;
            // Default flags: text typed at either edge of a segment does not extend its spans.
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            // 0x12000000 marks a color as unset, so that exact ARGB value can never be applied as
            // a color.
            foregroundColor = UNSET_COLOR;
            backgroundColor = UNSET_COLOR;
            quoteColor = UNSET_COLOR;
            // -1 marks relativeSize and scaleX as unset; a real proportion of -1 is ignored.
            relativeSize = -1f;
            scaleX = -1f;
            builder = new SpannableStringBuilder();
        }

        /**
         * Applies the pending styles to the current text and sets the next text to be styled.
         * For this reason, you should set all styles on a specific text prior to setting the next text.
         *
         * @param next The next text to be styled.
         * @return The {@link SpanBuilder} for chaining.
         */
        public SpanBuilder text(@NonNull CharSequence next) {
            // Pending styles must be applied before sourceText is replaced, or they would land on
            // the next segment.
            applySpans();
            this.sourceText = next;
            return this;
        }

        /**
         * Builds the {@link SpannableStringBuilder} that was created by this builder. <br/><br/>
         * <b>Important:</b> Every call to this method will <b>NOT</b> return a new instance;
         * rather, it will return the same {@link SpannableStringBuilder} instance that is
         * contained within this {@link SpanBuilder}.
         *
         * @return The {@link SpannableStringBuilder}.
         */
        public SpannableStringBuilder build() {
            // Applies the last pending segment; before this call the trailing text is absent from
            // builder.
            applySpans();
            sourceText = "";
            return builder;
        }

        /**
         * Sets the text to strikethrough.
         *
         * @return The {@link SpanBuilder} for chaining.
         */
        public SpanBuilder strikethrough() {
            hasStrikethrough = true;
            return this;
        }

        /**
         * Sets the text to underline.
         *
         * @return The {@link SpanBuilder} for chaining.
         */
        public SpanBuilder underline() {
            hasUnderline = true;
            return this;
        }

        /**
         * Sets the text to bold,
         *
         * @return The {@link SpanBuilder} for chaining.
         */
        public SpanBuilder bold() {
            hasBold = true;
            return this;
        }

        /**
         * Sets a relative size multiplier for the text.
         *
         * @param proportion The proportion to multiply the text size by.
         * @return The {@link SpanBuilder} for chaining.
         * @see RelativeSizeSpan#RelativeSizeSpan(float)
         */
        public SpanBuilder relativeSize(float proportion) {
            // Passing -1 leaves the size unchanged, since -1 is the unset marker.
            this.relativeSize = proportion;
            return this;
        }

        /**
         * Sets the color of the text.
         *
         * @param color The color.
         * @return The {@link SpanBuilder} for chaining.
         * @see ForegroundColorSpan#ForegroundColorSpan(int)
         */
        public SpanBuilder foregroundColor(@ColorInt int color) {
            // Passing 0x12000000 applies no color; it equals UNSET_COLOR.
            this.foregroundColor = color;
            return this;
        }

        /**
         * Sets the text as clickable. <br/>
         * <b>Important note:</b><br/>
         * In order for this to work, the {@link android.widget.TextView} must have its
         * click behaviour registered, e.g. by calling
         * {@link android.widget.TextView#setMovementMethod(android.text.method.MovementMethod)} with
         * {@link android.text.method.LinkMovementMethod#getInstance()}.
         *
         * @param clickSpan The {@link ClickableSpan} to be applied.
         * @return The {@link SpanBuilder} for chaining.
         * @see ClickableSpan
         * @see android.text.method.LinkMovementMethod
         */
        public SpanBuilder clickable(@NonNull ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        // The names the callers use for text, foregroundColor and clickable.
        public SpanBuilder append(@NonNull CharSequence next) {
            return text(next);
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            return foregroundColor(color);
        }

        public SpanBuilder clickSpan(@NonNull ClickableSpan clickSpan) {
            return clickable(clickSpan);
        }

        /**
         * Appends sourceText and covers exactly that segment with every pending style, then resets
         * each style so it applies to this segment only. E.g. with "ab" already built and "cde"
         * pending, spans cover 2 to 5.
         */
        public final void applySpans() {
            // first attach the source text to the builder
            int start = builder.length();
            builder.append(sourceText);
            int end = builder.length();

            // then attach all the spans
            if (foregroundColor != UNSET_COLOR) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flags);
                foregroundColor = UNSET_COLOR;
            }
            if (backgroundColor != UNSET_COLOR) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flags);
                backgroundColor = UNSET_COLOR;
            }
            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, flags);
                hasLeadingMargin = false;
            }
            if (quoteColor != UNSET_COLOR) {
                // Quote and bullet spans are set with flags 0 instead of the builder's flags.
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = UNSET_COLOR;
            }
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            // Exact float comparison works because -1f is stored and compared unchanged.
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, flags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, flags);
                scaleX = -1;
            }
            if (hasStrikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, flags);
                hasStrikethrough = false;
            }
            if (hasUnderline) {
                builder.setSpan(new UnderlineSpan(), start, end, flags);
                hasUnderline = false;
            }
            if (hasSuperscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, flags);
                hasSuperscript = false;
            }
            if (hasSubscript) {
                builder.setSpan(new SubscriptSpan(), start, end, flags);
                hasSubscript = false;
            }
            if (hasBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
                hasBold = false;
            }
            if (hasItalic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flags);
                hasItalic = false;
            }
            if (hasBoldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, flags);
                hasBoldItalic = false;
            }
            if (typeface != null) {
                builder.setSpan(new TypefaceSpan(typeface), start, end, flags);
                typeface = null;
            }
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, flags);
                alignment = null;
            }
            // Only one image span is set per segment, chosen in the order bitmap, drawable, uri,
            // resId; the image is drawn over the segment's characters in place of the text.
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                if (hasBitmap) {
                    // These ImageSpans use MainApplication.mContext, which must be set before any
                    // image segment is applied.
                    builder.setSpan(new ImageSpan(MainApplication.mContext, bitmap), start, end, flags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, flags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(MainApplication.mContext, uri), start, end, flags);
                    uri = null;
                    hasUri = false;
                } else {
                    // resId becomes 0 after reset; only hasResId decides whether this branch runs.
                    builder.setSpan(new ImageSpan(MainApplication.mContext, resId), start, end, flags);
                    resId = 0;
                    hasResId = false;
                }
            }
            if (clickSpan != null) {
                // The span is stored as given, not copied. A Spannable holds each span object
                // once, so reusing one instance on a later segment moves it there.
                builder.setSpan(clickSpan, start, end, flags);
                clickSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, flags);
                url = null;
            }
            if (hasBlur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, flags);
                hasBlur = false;
            }
            // Flags return to the default, so any custom flags cover one segment only.
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

        }
    }
}
