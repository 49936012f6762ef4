/*
 * Formats durations and timestamps as display strings. Most functions take milliseconds, divide by
 * 1000 and split the seconds into days, hours, minutes and seconds using integer division and
 * remainder. getFormatDate2 and toFormatDate1 take seconds instead and treat null as zero. Zero
 * padding comes from the private coverNumber overloads or the imported addZero.
 */
package com.calmevel.zhwmodule.extension

import com.vallario.expand.addZero
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 毫秒转年月
 * */
fun Long.toDate(): String {
    val formatStr = "yyyy-MM-dd HH:mm:ss"
    // SimpleDateFormat uses the device's default time zone, so the same millisecond value can
    // render differently on different devices.
    val formatter = SimpleDateFormat(formatStr, Locale.CHINA)
    val date = Date(this)
    return formatter.format(date)
}

/**
 * 毫秒转分
 * */
fun Long.toMinutesTimer(): String {
    val secondCount = this / 1000
    // The % 60 discards whole hours: 3,725,000 ms is 3725 s, which gives minute 2 and second 5, so
    // the result is "02:05".
    val minute = secondCount / 60 % 60
    val second = secondCount % 60
    return "${String.format("%02d", minute)}:${String.format("%02d", second)}"
}

/**
 * 毫秒转分钟
 * */
fun Long.toMinutesTimerUnit(): String {
    val secondCount = this / 1000
    // Same split as toMinutesTimer, so hours are dropped as well: 3,725,000 ms gives "02分05秒".
    val minute = secondCount / 60 % 60
    val second = secondCount % 60
    return "${String.format("%02d", minute)}分${String.format("%02d", second)}秒"
}

/**
 * 毫秒转小时
 * */
fun Long.toHourMinutesTimerUnit(): String =
    (this / 1000).toInt().run {
        // Hours appear only when non-zero, and no unit is padded: 3,725,000 ms gives "1时2分5秒", and
        // 125,000 ms gives "2分5秒".
        val hours = this / 3600
        // 取余分钟，秒
        val remainingSeconds = this % 3600
        val minutes = remainingSeconds / 60
        val seconds = remainingSeconds % 60
        StringBuffer().apply {
            if (hours > 0)
                append(hours).append("时")
            append(minutes)
                .append("分")
                .append(seconds)
                .append("秒")
        }.toString()
    }

fun Long.toTimeSecondUnit(): String {
    // Returns whole seconds, padded only below 10: 5,000 ms gives "05", and 125,000 ms gives
    // "125".
    val duration = this / 1000
    return coverNumber(duration)
}

fun Long.toTimeUnit(): String {
    return StringBuffer().apply {
        val duration = (this@toTimeUnit / 1000).toInt()
        val minutes: Int = duration % 3600 / 60
        val seconds: Int = duration % 3600 % 60
        // Hours are not folded into days: 90,061,000 ms is 90061 s, which gives "25:01:01".
        val hours = duration / 3600
        append(coverNumber(hours))
            .append(":")
            .append(coverNumber(minutes))
            .append(":")
            .append(coverNumber(seconds))
    }.toString()
}

fun Long?.getFormatDate2(): String {
    var resultFormatDate = ""
    var timeStamp = this ?: 0L
    val ONE_DAY = 86400L
    val ONE_HOUR = 3600L
    val ONE_MINUTE = 60L
    // Zero threshold, so a unit is appended only when its count is positive.
    val leaveDay = 0
    // 计算剩余天数
    val leaveDayNumber = timeStamp / ONE_DAY
    if (leaveDayNumber > leaveDay) resultFormatDate += "${leaveDayNumber}天 "
    timeStamp %= ONE_DAY

    // 计算剩余小时数
    val leaveHourNumber = timeStamp / ONE_HOUR
    if (leaveHourNumber > leaveDay) resultFormatDate += "${leaveHourNumber}小时 "
    timeStamp %= ONE_HOUR

    // 计算剩余分钟数
    val leaveMinuteNumber = timeStamp / ONE_MINUTE
    if (leaveMinuteNumber > leaveDay) resultFormatDate += "${leaveMinuteNumber}分 "
    timeStamp %= ONE_MINUTE

    // For example, 90061 s gives "1天 1小时 1分 1秒", and 0 gives an empty string.
    if (timeStamp > leaveDay) resultFormatDate += "${timeStamp}秒"
    return resultFormatDate
}

/**
 * 秒数转 天 时:分:秒
 */
fun Long?.toFormatDate1(): String {
    var timeStamp = this ?: 0L
    val ONE_DAY = 86400L
    val ONE_HOUR = 3600L
    val ONE_MINUTE = 60L
    val leaveDayNumber = timeStamp / ONE_DAY
    // Days appear only when positive, but the clock part always does: 90061 s gives "1天 01:01:01",
    // and 59 s gives "00:00:59".
    var resultFormatDate = if (leaveDayNumber > 0) "${leaveDayNumber}天 " else ""
    timeStamp %= ONE_DAY
    resultFormatDate += coverNumber(timeStamp / ONE_HOUR) + ":"
    timeStamp %= ONE_HOUR
    resultFormatDate += coverNumber(timeStamp / ONE_MINUTE) + ":"
    return resultFormatDate + coverNumber(timeStamp % ONE_MINUTE)
}

fun Long.toLimitTime(): String {
    val strBuffer=StringBuffer("还剩")
    val duration = (this / 1000).toInt()
    val minutes: Int = duration % 3600 / 60
    val seconds: Int = duration % 3600 % 60
    val hours = duration / 3600
    // Days come from total hours, and hours - day * 24 is the leftover: 90,061,000 ms gives 1 day
    // with 1 hour, 1 minute and 1 second left.
    val day = if (hours > 0) hours / 24 else 0
    if (day > 0) {  //具体几天
        strBuffer.append("${day}天")
        strBuffer.append(" ${addZero(hours - day * 24)}:${addZero(minutes)}:${addZero(seconds)}")
    } else {
        strBuffer.append(" ${addZero(hours)}:${addZero(minutes)}:${addZero(seconds)}")
    }
    return strBuffer.toString()
}

/**
 * 倒计时 00:00:00
 */
fun Long.toRentCountdownTime(): String {
    val strBuffer = StringBuffer("")
    val duration = (this / 1000).toInt()
    val minutes: Int = duration % 3600 / 60
    val seconds: Int = duration % 3600 % 60
    val hours = duration / 3600
    val day = if (hours > 0) hours / 24 else 0
    // From one day upward, seconds are dropped and the text switches to 天, 时 and 分 units. Under a
    // day, hours, minutes and seconds are joined with colons.
    if (day > 0) {
        strBuffer.append("${day}天")
        strBuffer.append("${addZero(hours - day * 24)}时${addZero(minutes)}分")
    } else
        strBuffer.append("${addZero(hours)}:${addZero(minutes)}:${addZero(seconds)}")
    return strBuffer.toString()
}

fun Long.toHireDetailRentCountdownTime(): String {
    val strBuffer = StringBuffer("")
    val duration = (this / 1000).toInt()
    val minutes: Int = duration % 3600 / 60
    val seconds: Int = duration % 3600 % 60
    val hours = duration / 3600
    val day = if (hours > 0) hours / 24 else 0
    // From one day upward, only days and leftover hours are shown, and minutes and seconds are
    // dropped.
    if (day > 0) {
        strBuffer.append("$day 天 ")
        strBuffer.append("${addZero(hours - day * 24)} 时")
    } else
        strBuffer.append("${addZero(hours)} : ${addZero(minutes)} : ${addZero(seconds)} ")
    return strBuffer.toString()
}

/**
 * Pads single digits to two characters and leaves larger values unchanged, so 7 gives "07" and 125
 * gives "125".
 */
private fun coverNumber(value: Long): String =
    if (value < 10) "0$value" else value.toString()

private fun coverNumber(number: Int): String = if (number < 10) "0$number" else number.toString()
