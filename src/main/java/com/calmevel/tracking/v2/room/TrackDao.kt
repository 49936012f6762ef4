/*
 * Room access to the tb_data_track_entity_v2 table: callers insert entity arrays, read rows in
 * ascending id order up to a limit, and delete rows by id list, by entity or all at once.
 */
package com.calmevel.tracking.v2.room

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Keep
@Dao
interface TrackDao {
    @Insert
    suspend fun insertData(data: Array<TrackEntity>)

    /**
     * With limit 50, this returns the rows with the 50 smallest ids.
     */
    @Query("SELECT * FROM tb_data_track_entity_v2 ORDER by id ASC LIMIT :limit")
    suspend fun getTrackByLimit(limit: Int): List<TrackEntity>

    @Query("SELECT * FROM tb_data_track_entity_v2")
    suspend fun getAllLog(): List<TrackEntity>

    @Query("delete from tb_data_track_entity_v2")
    suspend fun deleteAllData()

    @Delete
    suspend fun delete(data: TrackEntity)

    @Query("delete from tb_data_track_entity_v2 WHERE id IN (:ids)")
    suspend fun deleteDataByIds(ids: List<Long>)

    /**
     * SQL "=" never matches NULL, so a null argument or a NULL column yields no row, and the
     * result is null.
     */
    @Query("SELECT * FROM tb_data_track_entity_v2 WHERE user_id=:userId AND event_name=:eventName AND session_id=:sessionId LIMIT 1")
    suspend fun queryByValue(userId: String?, eventName: String?, sessionId: String?): TrackEntity?

    suspend fun queryByEntity(data: TrackEntity): TrackEntity? {
        return queryByValue(data.userId, data.eventName, data.sessionId)
    }
}
