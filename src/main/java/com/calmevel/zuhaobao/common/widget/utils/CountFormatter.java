package com.calmevel.zuhaobao.common.widget.utils;

import java.math.BigDecimal;

public class CountFormatter {
    /**
     * From 10,000 up, the value is shown in units of 10,000 with "w" and truncated. It keeps 2
     * decimals below 10^6, 1 below 10^7 and 0 above. For example, 123456 gives "12.34w" and
     * 1234567 gives "123.4w". Non-numeric input throws.
     */
    public static String formatCoinDiamond(String count) {
        BigDecimal result;
        double data = Double.parseDouble(count);
        double dd = Math.pow(10, 4);
        BigDecimal b = new BigDecimal(String.valueOf(data / dd));
        if (data >= Math.pow(10, 6) && data < Math.pow(10, 7)) {
            result = b.setScale(1, BigDecimal.ROUND_DOWN);
            return result.toPlainString() + "w";
        }
        if (data >= Math.pow(10, 7)) {
            result = b.setScale(0, BigDecimal.ROUND_DOWN);
            return result.toPlainString() + "w";
        }
        if (data >= Math.pow(10, 4) && data < Math.pow(10, 6)) {
            result = b.setScale(2, BigDecimal.ROUND_DOWN);
            return result.toPlainString() + "w";
        }
        BigDecimal b2 = new BigDecimal(data);
        return b2.stripTrailingZeros().toPlainString();
    }
}
