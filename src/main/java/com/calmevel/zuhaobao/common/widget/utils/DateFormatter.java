package com.calmevel.zuhaobao.common.widget.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    /**
     * The pattern is parsed before the null check, so an invalid format throws even for a null
     * date.
     */
    public static String convertDate2String(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        if (date != null) {
            return sdf.format(date);
        } else {
            return "";
        }
    }

    public static String format(String format, Date date) {
        return convertDate2String(format, date);
    }
}
