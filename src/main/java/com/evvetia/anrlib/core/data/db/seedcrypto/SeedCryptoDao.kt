/*
 * Room DAO for the seed crypto table that adds an existence check, a row count and an id lookup to
 * the operations inherited from the base DAO.
 */
package com.evvetia.anrlib.core.data.db.seedcrypto

import androidx.annotation.VisibleForTesting
import androidx.room.Dao
import androidx.room.Query
import com.evvetia.anrlib.core.data.db.BaseDao

@Dao
interface SeedCryptoDao : BaseDao<SeedCryptoEntity> {

    companion object {
        @VisibleForTesting
        internal const val TABLE = "seed_crypto"
    }

    /**
     * EXISTS yields 1 when a matching row is found and 0 otherwise, so the Int result works as a
     * flag; LIMIT stops the scan at the first match.
     */
    @Query(
        value = """SELECT EXISTS(SELECT 1 FROM $TABLE 
        WHERE ${SeedCryptoColumns.ID} = :uid LIMIT 1)"""
    )
    override fun isInDb(uid: String): Int

    @Query(
        value = """SELECT COUNT(*) 
            FROM $TABLE"""
    )
    fun count(): Int

    @Query(
        value = """SELECT * 
            FROM $TABLE 
            WHERE ${SeedCryptoColumns.ID} =:seedCryptoId"""
    )
    /**
     * Returns null when no row carries this id.
     */
    fun findById(seedCryptoId: Int): SeedCryptoEntity?

}
