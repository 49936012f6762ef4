package com.calmevel.track.room

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keep id at 0 on insert so Room generates it; jsonData holds one JSON object.
 */
@Keep
@Entity(tableName = "tb_track_entity")
data class TrackEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "track_type")
    var trackType: Int,
    @ColumnInfo(name = "track_priority")
    var trackPriority: Int,
    @ColumnInfo(name = "json_data")
    var jsonData: String?
)
