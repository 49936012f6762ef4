package com.calmevel.tracking.v2.room

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room checks stored data against schema version 2, so changing TrackEntity needs a version bump.
 */
@Database(entities = [TrackEntity::class], version = 2, exportSchema = false)
abstract class TrackDatabase : RoomDatabase() {

    abstract val trackDao: TrackDao
}
