package com.calmevel.tracking.v2.room

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One recorded event, filled by DataTrackingBuilder; id stays 0 on insert so Room generates it.
 * eventProperties holds the custom properties as one JSON object.
 */
@Keep
@Entity(tableName = "tb_data_track_entity_v2")
class TrackEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "event_name")
    var eventName: String? = null

    @ColumnInfo(name = "page_name")
    var pageName: String? = null

    @ColumnInfo(name = "user_id")
    var userId: String? = null

    @ColumnInfo(name = "session_id")
    var sessionId: String? = null

    @ColumnInfo(name = "device_id")
    var deviceId: String? = null

    @ColumnInfo(name = "app_version")
    var appVersion: String? = null

    @ColumnInfo(name = "platform")
    var platform: String? = null

    @ColumnInfo(name = "ab_group")
    var abGroup: String? = null

    @ColumnInfo(name = "create_time")
    var createTime: Long = 0

    @ColumnInfo(name = "event_properties")
    var eventProperties: String? = null
}
