/*
 * Writes reminder events into the device's system calendar through the CalendarContract content
 * provider, and later finds or removes them by title and start time. The public add and delete
 * entry points first request the calendar permission from the top activity. Only after that do
 * they run the internal worker, and they report each outcome through a Boolean callback. Adding
 * needs a calendar owned by a fixed local account: an existing one is looked up, and if none
 * exists one is created as a sync adapter. Each added event lasts one hour from the reminder time
 * and carries one alert reminder.
 */
package com.calmevel.zuhaobao.common.widget.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.calmevel.permission.RxPermissionUtils
import com.calmevel.zuhaobao.common.cbean.AddCalenderBean
import java.util.Calendar
import java.util.TimeZone

/**
 * Holds no state; every call queries the provider again, so no calendar or event ids are kept
 * between calls.
 */
object CalendarReminderUtils {
    private const val CALENDARS_NAME = "日历"

    /**
     * This name and type pair identifies the object's own calendar; both the lookup query and the
     * sync-adapter insert filter on it, so changing either value hides calendars created earlier
     * and a new one gets created.
     */
    private const val CALENDARS_ACCOUNT_NAME: String = "calendar"
    private const val CALENDARS_ACCOUNT_TYPE: String = "com.android.calendar"
    private const val CALENDARS_DISPLAY_NAME: String = "日历"

    private const val CALENDER_URL: String = "content://com.android.calendar/calendars"
    private const val CALENDER_EVENT_URL: String = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL: String = "content://com.android.calendar/reminders"

    /**
     * 添加日历账户
     *
     * @return 添加成功的日历账户id, 失败返回-1
     */
    private fun addCalendarAccount(context: Context): Long {
        val tz = TimeZone.getDefault()
        val value = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER
            )
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }

        var calendarUri = Uri.parse(CALENDER_URL)
        // The provider only lets a sync adapter insert into the calendars table, so the URI
        // carries CALLER_IS_SYNCADAPTER together with the account name and type that the provider
        // checks against.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build()

        val result = context.contentResolver.insert(calendarUri, value)
        // A null insert result maps to -1; otherwise the new row id is parsed from the last path
        // segment of the returned URI.
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    /**
     * 检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
     *
     * @return 返回日历账户id, 否则返回-1
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun checkAndAddCalendarAccount(context: Context): Int {
        // A non-negative id means an account calendar already exists and is reused, so repeated
        // adds do not create duplicate calendars.
        val oldId = checkCalendarAccount(context)
        return if (oldId >= 0) {
            oldId
        } else {
            // The Long id from the insert only serves as a success signal; the id actually
            // returned comes from querying again, which yields the first matching row as an Int.
            val addId = addCalendarAccount(context)
            if (addId >= 0) {
                checkCalendarAccount(context)
            } else {
                -1
            }
        }
    }

    /**
     * 检查是否已经添加了日历账户
     *
     * @return 返回日历账户id, 否则返回-1
     */
    @SuppressLint("Range")
    private fun checkCalendarAccount(context: Context): Int {
        // Requests all columns of calendars whose account name and type match this object's
        // account, with both values bound as selection arguments.
        val cursor = context.contentResolver.query(
            Uri.parse(CALENDER_URL),
            null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE),
            null
        )
        try {
            if (cursor == null) { //查询返回空值
                return -1
            }
            val count = cursor.count
            // Only calendars of this app's own account count; the first such row is reused.
            return if (count > 0) { //存在现有账户，取第一个账户的id返回
                cursor.moveToFirst()
                cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            } else {
                -1
            }
        } finally {
            // Runs for both returns above and closes the cursor whenever the query produced one.
            cursor?.close()
        }
    }

    /**
     * 添加日历事件
     */
    @RequiresApi(Build.VERSION_CODES.N)
    internal fun mAddCalendarEvent(
        context: Context?,
        info: AddCalenderBean,
        isSuccess: (Boolean) -> Unit
    ) {
        // A null context or a missing calendar both end in a false callback before any event row
        // is written.
        if (context == null) {
            isSuccess(false)
            return
        }

        /** 获取日历账户的id  */
        val calId: Int = checkAndAddCalendarAccount(context) //获取日历账户的id
        if (calId < 0) {
            isSuccess(false)
            return
        }

        val calendar = Calendar.getInstance()

        // reminderTime is a string of epoch milliseconds, and a non-numeric string throws
        // NumberFormatException here; the end is one hour later, so "1000" gives start 1000 and
        // end 3601000.
        calendar.timeInMillis = info.reminderTime.toLong()
        val start = calendar.time.time
        calendar.timeInMillis = calendar.timeInMillis + (60 * 60 * 1000 * 1) //结束推迟一个小时
        val end = calendar.time.time

        val event = ContentValues().apply {
            put(CalendarContract.Events.TITLE, info.title)
            put(CalendarContract.Events.DESCRIPTION, info.description)
            put(CalendarContract.Events.CALENDAR_ID, calId) //插入账户的id
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, end)
            put(CalendarContract.Events.HAS_ALARM, 1)
            // HAS_ALARM marks that a reminder row belongs to the event, and the event time zone,
            // which the provider requires on insert, is taken from the device default.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id) //时区
        }
        // The new event's id is the last path segment of this URI, and it is what links the
        // reminder row to the event.
        val newEvent: Uri? =
            context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event)
        if (newEvent == null) { //添加日历事件失败直接返回
            isSuccess(false)
            return
        }

        /**
         * 添加事件提醒
         */
        val values = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent)) //事件id
            // previousMinutes is how many minutes before DTSTART the alert fires; for example, 15
            // alerts fifteen minutes before the start.
            put(CalendarContract.Reminders.MINUTES, info.previousMinutes)
            put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            ) //提醒的方式
        }

        // Success is reported once the event row exists; the result of this reminder insert does
        // not change the callback.
        context.contentResolver.insert(
            Uri.parse(CALENDER_REMINDER_URL),
            values
        ) //插入提醒
        isSuccess(true)
    }

    /**
     * 删除日历事件
     */
    @SuppressLint("Range")
    internal fun mDeleteCalendarEvent(
        context: Context?,
        info: AddCalenderBean,
        isSuccess: (Boolean) -> Unit
    ) {
        // Reports failure at once when there is no context.
        if (context == null) {
            isSuccess(false)
            return
        }
        // Scans every event in the provider, not only those in this object's calendar, and matches
        // on the exact title and start millisecond.
        context.contentResolver.query(
            Uri.parse(CALENDER_EVENT_URL),
            null,
            null,
            null,
            null
        )?.use { eventCursor ->
            if (eventCursor.count > 0) { //遍历所有事件，找到title跟需要查询的title一样的项
                eventCursor.moveToFirst()
                while (!eventCursor.isAfterLast) {
                    val title = eventCursor.getString(
                        eventCursor.getColumnIndex(CalendarContract.Events.TITLE)
                    )
                    val dtStart = eventCursor.getString(
                        eventCursor.getColumnIndex(CalendarContract.Events.DTSTART)
                    )
                    // Every matching row is deleted, not just the first, because the loop keeps
                    // moving on after a deletion.
                    if (info.title == title && dtStart.toLong() == info.reminderTime.toLong()) { //找到他的id
                        // This reads the events row's own _id column, since Calendars._ID and
                        // Events._ID share the same column name.
                        val id = eventCursor.getInt(
                            eventCursor.getColumnIndex(
                                CalendarContract.Calendars._ID
                            )
                        )
                        //删除事件
                        val uri = ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/events"), id.toLong())
                        val rows: Int = context.contentResolver.delete(uri, null, null)
                        // Only a row count of -1 stops the scan with false; a count of 0 is
                        // treated as done, and scanning continues.
                        if (rows == -1) { //事件删除失败
                            isSuccess(false)
                            return
                        }
                    }
                    eventCursor.moveToNext()
                }
            }
        }
        // Also reached when the query returns null or no event matches, so true means no deletion
        // reported failure rather than that something was removed.
        isSuccess(true)
    }

    /**
     * 添加事件到系统日历
     * @param context 上下文
     * @param info 需要的信息
     * @param isSuccess 是否添加/删除成功
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun addCalendarEvent(context: Context?, info: AddCalenderBean, isSuccess: (Boolean) -> Unit) {
        // The add runs only inside the granted callback; a refusal yields false without touching
        // the provider.
        checkPermission({
            mAddCalendarEvent(context, info, isSuccess)
        }, { isSuccess(false) })
    }

    /**
     * 查询是否存在相同的时间及标题
     * @param bean 时间bean
     */
    @SuppressLint("Range")
    fun checkCalendarEvent(context: Context?, bean: AddCalenderBean) : Boolean {
        if (context==null) {
            return false
        }

        // Unlike add and delete, this check never prompts; it reads the current grant state and
        // returns false if neither calendar permission is held.
        if (!checkPermission()) {
            return false
        }

        val cursor = context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
            ?: return false

        val isEventExist = cursor.use { eventCursor ->
            if (eventCursor.count > 0) { //遍历所有事件，找到title跟需要查询的title一样的项
                // A fresh cursor sits before the first row, so moveToNext visits each row once,
                // starting with the first.
                while (eventCursor.moveToNext()) {
                    val title = eventCursor.getString(
                        eventCursor.getColumnIndex(CalendarContract.Events.TITLE)
                    )
                    val dtStart = eventCursor.getString(
                        eventCursor.getColumnIndex(CalendarContract.Events.DTSTART)
                    )

                    // A null title just fails the equality; DTSTART is compared in epoch
                    // milliseconds, the same value mAddCalendarEvent stored from reminderTime.
                    val isEventTheSame = bean.title == title && bean.reminderTime.toLong() == dtStart.toLong()
                    if (isEventTheSame) {
                        // 存在相同title,time的事件
                        return@use true
                    }
                }
                return@use false
            } else {
                //没有event
                return@use false
            }
        }
        // False covers a null cursor, an empty table and no match alike, so callers cannot tell
        // these cases apart.
        return isEventExist
    }



    /**
     * 删除事件到系统日历
     * @param context 上下文
     * @param info 需要的信息
     * @param isSuccess 是否添加/删除成功
     */
    fun deleteCalendarEvent(context: Context?, info: AddCalenderBean, isSuccess: (Boolean) -> Unit) {
        // Deletion runs only once the permission is granted, and a refusal reports false.
        checkPermission({
            mDeleteCalendarEvent(context, info, isSuccess)
        }, { isSuccess(false) })
    }

    /**
     * The permission request is tied to whichever activity is on top when the call is made, as
     * returned by ActivityUtils.
     */
    private fun checkPermission(isPass: ()->Unit, isDenied: ()->Unit) {
        // isPass runs when the calendar permission is granted, isDenied when it is refused.
        RxPermissionUtils.requestPermission(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), RxPermissionUtils.PermissionType.日历, {
            if (it) {
                isPass.invoke()
            } else {
                isDenied.invoke()
            }
        })

    }

    /**
     * Either the write or the read calendar permission being granted is enough to return true.
     */
    private fun checkPermission() : Boolean {
        return (ContextCompat.checkSelfPermission(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), Manifest.permission.WRITE_CALENDAR) == PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), Manifest.permission.READ_CALENDAR) == PERMISSION_GRANTED)
    }
}
