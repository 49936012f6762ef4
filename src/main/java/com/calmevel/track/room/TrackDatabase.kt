package com.calmevel.track.room

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The events TrackBuilder records, kept until UploadUtils has sent them.
 */
@Database(entities = [TrackEntity::class], version = 1, exportSchema = false)
abstract class TrackDatabase : RoomDatabase() {

    abstract val trackDao: TrackDao
}
