/*
 * Room DAO over tb_track_entity: rows are inserted one or more at a time and read in full, by type
 * or by descending track_priority; they are removed one at a time, by id list or all at once.
 */
package com.calmevel.track.room

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
@Keep
interface TrackDao {


    @Query("SELECT * FROM tb_track_entity")
    suspend fun getAllLog():List<TrackEntity>?


    @Insert
    suspend fun insertData(vararg data: TrackEntity)

    //返回由优先级降序查询
    @Query("SELECT * FROM tb_track_entity ORDER by track_priority DESC")
    suspend fun getTrackByPriority():List<TrackEntity>?

    //返回由优先级降序查询,限定查询条数
    @Query("SELECT * FROM tb_track_entity ORDER by track_priority DESC LIMIT 20")
    suspend fun getTrackByPriorityLimit():List<TrackEntity>?

    //通过类型查询
    @Query("SELECT * FROM tb_track_entity WHERE track_type=:type")
    suspend fun getTrackByType(type: Int): List<TrackEntity>?


    @Delete
    suspend fun delete(data: TrackEntity)

    /**
     * Deletes just the rows whose id is in the list, e.g. ids [3, 7] remove two rows and leave
     * rows inserted later untouched.
     */
    @Query("delete from tb_track_entity WHERE id IN (:ids)")
    suspend fun deleteDataByIds(ids: List<Long>)


    @Query("delete from tb_track_entity")
    suspend fun deleteAllData()
}
