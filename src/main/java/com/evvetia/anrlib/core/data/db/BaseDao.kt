/*
 * Generic Room DAO contract giving each DAO insert, update and delete for its entity, plus an
 * existence check that always queries users by accesscode, which insertOrUpdate uses to choose
 * update or insert.
 */
package com.evvetia.anrlib.core.data.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

interface BaseDao<T> {

    /**
     * Inserting a duplicate key throws instead of replacing.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(item: T)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(items: List<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: T)

    @Delete
    fun delete(item: T)

    @Query("SELECT EXISTS(SELECT 1 FROM users WHERE accesscode= :uid LIMIT 1)")
    fun isInDb(uid: String): Int

    fun insertOrUpdate(uid: String, insert: () -> Unit, update: () -> Unit) {
        val isInDb = isInDb(uid)

        if (isInDb == 1) {
            update.invoke()
        } else {
            insert.invoke()
        }
    }
}
