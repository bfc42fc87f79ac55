/*
 * Stores and reads per-user rows of the users table, each keyed by an access code. Simple queries
 * read single columns, and UPDATE statements set them in place. The saveOrUpdate helpers pair an
 * insert of a fresh UserEntity with the matching column update and hand both to insertOrUpdate
 * from BaseDao, keyed by the access code. UserUpdateDb maps onto the same table for whole-row
 * updates through update.
 */
package com.evvetia.anrlib.core.data.db.users

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update
import com.evvetia.anrlib.core.data.db.BaseDao
import com.evvetia.anrlib.core.utils.toIso8601
import java.util.Date

@Dao
interface UserDao : BaseDao<UserEntity> {
    /**
     * Yields the number of rows holding this access code, which with accessCode as the primary key
     * is 0 or 1.
     */
    @Query("SELECT Count(*) FROM users WHERE accessCode=:accessCode")
    override fun isInDb(accessCode: String): Int

    @Query("SELECT * FROM users")
    fun getAll(): List<UserEntity>

    /**
     * lastConnection is a text column, so DESC sorts lexically; this matches time order only when
     * every stored value uses the same fixed-width format.
     */
    @Query("SELECT * FROM users ORDER BY lastConnection DESC")
    fun getAllOrderByLastConnectionDesc(): List<UserEntity>

    /**
     * Returns null when no row has this access code.
     */
    @Query("SELECT * FROM users WHERE accessCode=:accessCode")
    fun findByAccessCode(accessCode: String): UserEntity?

    @Query("SELECT * FROM users WHERE numPerson=:numPerson")
    fun findByNumPerson(numPerson: String): UserEntity?

    @Query("UPDATE users SET firstName=:firstName, lastName=:lastName WHERE accessCode=:accessCode")
    fun updateUserNames(accessCode: String, firstName: String?, lastName: String?)

    @Query("UPDATE users SET biometryHashCiphered=:biometryHashCiphered, biometryIV=:biometryIV WHERE accessCode=:accessCode")
    fun updateBiometryHash(accessCode: String, biometryHashCiphered: String?, biometryIV: String?)

    /**
     * Increments inside SQL, so no value is read back into Kotlin first; with no matching row the
     * UPDATE affects nothing and no row is created.
     */
    @Query("UPDATE users SET connectionsCount=connectionsCount+1 WHERE accessCode=:accessCode")
    fun updateConnectionsCount(accessCode: String)

    @Query("UPDATE users SET biometryStatus=:biometryStatus WHERE accessCode=:accessCode")
    fun updateBiometryStatus(accessCode: String, biometryStatus: Int)

    @Query("UPDATE users SET numPerson=:numPerson WHERE accessCode=:accessCode")
    fun updateNumPerson(accessCode: String, numPerson: String?)

    @Query("SELECT connectionsCount FROM users WHERE accessCode=:accessCode")
    fun findConnectionsCount(accessCode: String): Int

    /**
     * $TABLE resolves to "users", the same table the literal queries above name.
     */
    @Query("SELECT biometryStatus from $TABLE where accessCode=:accessCode")
    fun findBiometryStatus(accessCode: String): Int

    /**
     * Updates an existing row only; it never inserts one for an unknown access code.
     */
    @Query(
        "UPDATE $TABLE SET lastConnection=:lastConnection WHERE accessCode=:accessCode"
    )
    fun updateLastConnection(accessCode: String, lastConnection: String)

    @Query("SELECT biometryHash FROM $TABLE WHERE accessCode = :accessCode")
    fun findBiometryHash(accessCode: String): String?

    @Query("SELECT biometryHashCiphered FROM $TABLE WHERE accessCode = :accessCode")
    fun findBiometryHashCiphered(accessCode: String): ByteArray?

    @Query("SELECT biometryIV FROM $TABLE WHERE accessCode = :accessCode")
    fun findBiometryIV(accessCode: String): ByteArray?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(user: UserUpdateDb)

    /**
     * Gives 1 when the row's seedDevice is non-null and 0 when it is null, so callers test a
     * number rather than fetch the seed itself.
     */
    @Query("SELECT CASE WHEN seedDevice IS NOT NULL THEN 1 ELSE 0 END FROM $TABLE WHERE accessCode = :accessCode")
    fun hasSeedDevice(accessCode: String): Int

    @Query("SELECT seedDevice FROM $TABLE WHERE accessCode = :accessCode")
    fun findSeedDeviceByAccessCode(accessCode: String): String?

    @Query("UPDATE $TABLE SET seedDevice = :seedDevice WHERE accessCode = :accessCode")
    fun updateSeedDevice(accessCode: String, seedDevice: String?)

    @Query("UPDATE $TABLE SET currentDeviceIndex = :currentDevice WHERE accessCode = :accessCode")
    fun updateDeviceIndex(accessCode: String, currentDevice: Int)

    @Query("UPDATE $TABLE SET profile = :profile WHERE accessCode = :accessCode")
    fun updateProfile(accessCode: String, profile: String?)

    /**
     * Deleting an unknown access code removes nothing and raises no error.
     */
    @Query("DELETE FROM $TABLE WHERE accessCode = :accessCode")
    fun deleteByAccessCode(accessCode: String)

    /**
     * The insert lambda builds a UserEntity carrying only the access code and names; the update
     * lambda touches just firstName and lastName, so other columns of an existing row stay as they
     * are.
     */
    fun saveOrUpdateUserNames(accessCode: String, firstName: String?, lastName: String?) =
        insertOrUpdate(
            accessCode,
            insert = {
                insert(
                    UserEntity(
                        accessCode = accessCode,
                        firstName = firstName,
                        lastName = lastName,
                    )
                )
            },
            update = {
                updateUserNames(accessCode, firstName, lastName)
            }
        )

    /**
     * The ciphered hash and its IV are always written together, in one insert or one UPDATE, so a
     * stored hash never pairs with an IV from a different write.
     */
    fun saveOrUpdateBiometryHash(
        accessCode: String,
        biometryHashCiphered: String?,
        biometryIV: String?
    ) =
        insertOrUpdate(
            accessCode,
            insert = {
                insert(
                    UserEntity(
                        accessCode = accessCode,
                        biometryHashCiphered = biometryHashCiphered,
                        biometryIV = biometryIV
                    )
                )
            },
            update = {
                updateBiometryHash(
                    accessCode,
                    biometryHashCiphered,
                    biometryIV
                )
            }
        )

    /**
     * Passes accessCode positionally as UserEntity's first argument; every other entity field is
     * left to its default.
     */
    fun saveOrUpdateNumPerson(accessCode: String, numPerson: String?) = insertOrUpdate(
        accessCode,
        insert = {
            insert(
                UserEntity(
                    accessCode,
                    numPerson = numPerson
                )
            )
        },
        update = {
            updateNumPerson(
                accessCode,
                numPerson
            )
        }
    )

    fun saveOrUpdateDeviceIndex(accessCode: String, deviceIndex: Int) = insertOrUpdate(
        accessCode,
        insert = {
            insert(
                UserEntity(
                    accessCode,
                    deviceIndex = deviceIndex
                )
            )
        },
        update = {
            updateDeviceIndex(
                accessCode,
                deviceIndex
            )
        }
    )

    fun saveOrUpdateBiometryStatus(accessCode: String, biometryStatus: Int) = insertOrUpdate(
        accessCode,
        insert = {
            insert(
                UserEntity(
                    accessCode,
                    isBiometryAuthActive = biometryStatus
                )
            )
        },
        update = {
            updateBiometryStatus(accessCode, biometryStatus)
        }
    )

    fun saveOrUpdateSeedDevice(accessCode: String, seedDevice: String?) = insertOrUpdate(
        accessCode,
        insert = {
            insert(
                UserEntity(
                    accessCode,
                    seedDevice = seedDevice
                )
            )
        },
        update = {
            updateSeedDevice(accessCode, seedDevice)
        }
    )

    /**
     * Two separate insertOrUpdate calls with no transaction around them here: if the second fails,
     * the biometry status from the first stays written.
     */
    fun saveOrUpdateEnrollmentStatus(
        accessCode: String,
        biometryStatus: Int,
        seedDevice: String?
    ) {
        saveOrUpdateBiometryStatus(accessCode, biometryStatus)
        // Runs after the status call, which may already have inserted the row for a new access
        // code.
        saveOrUpdateSeedDevice(accessCode, seedDevice)
    }


    @Entity(tableName = TABLE)
    data class UserUpdateDb(
        @PrimaryKey @ColumnInfo(name = "accessCode") val accessCode: String,
        val firstName: String? = null,
        val lastName: String? = null,
        val profileImg: String? = null,
        val profileLabel: String? = null,
        val lastConnection: String? = null,
        val createOn: String? = Date().toIso8601(),
        val numPerson: String? = null,
    )

    companion object {

        /**
         * Compile-time constant so it can be spliced into the annotation query strings.
         */
        private const val TABLE = "users"
    }
}
