/*
 * Formats doubles through a per-thread DecimalFormat that formatNumber reconfigures on each call;
 * format is a fixed preset of that call.
 */
package app.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class NumberFormatUtils {

    /**
     * DecimalFormat isn't thread-safe, so each thread lazily gets its own instance, with
     * separators taken from the default locale.
     */
    public static final ThreadLocal<DecimalFormat> formatter = new ThreadLocal<DecimalFormat>() {
        @Override
        public DecimalFormat initialValue() {
            return (DecimalFormat) NumberFormat.getInstance();
        }
    };

    /**
     * 不分组、整数至少一位、四舍五入，保留指定位数的小数
     */
    public static String format(double number, int fractionDigitCount) {
        // For example, format(0.125, 2) gives "0.13" with HALF_UP, and format(1234567, 2) gives
        // "1234567.00", in a locale using '.'.
        return formatNumber(
                number,
                false,
                1,
                fractionDigitCount,
                true
        );
    }

    /**
     * Setting minimum and maximum fraction digits to fractionCount fixes the decimal count,
     * padding with zeros; isHalfUp false truncates, so 0.129 becomes "0.12".
     */
    public static String formatNumber(
            double number,
            boolean isEnableGroupingUsed,
            int minimumIntegerDigits,
            int fractionCount,
            boolean isHalfUp
    ) {
        final DecimalFormat formatter = getFormatter();

        // 是否开启分隔符
        formatter.setGroupingUsed(isEnableGroupingUsed);
        // 是否使用四舍五入
        // 如果要使用抹零模式
        // 需要传 false
        formatter.setRoundingMode(isHalfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        // 整数最少位数
        formatter.setMinimumIntegerDigits(minimumIntegerDigits);
        // 小数点后最少位数
        formatter.setMinimumFractionDigits(fractionCount);
        // 小数点后最多位数
        formatter.setMaximumFractionDigits(fractionCount);

        return formatter.format(number);
    }

    public static DecimalFormat getFormatter() {
        return formatter.get();
    }
}
