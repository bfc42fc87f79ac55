package com.evvetia.anrlib.core.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import java.io.File
import java.io.FileNotFoundException
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import timber.log.Timber

/**
 * A set of useful SQLCipher methods.
 */
object DatabaseUtils {

    enum class State {
        /** Database is not encrypted */
        CLEAR,
        /** Database is encrypted */
        ENCRYPTED,
        /** Database doesn't exist */
        DOES_NOT_EXIST
    }

    /**
     * Initialize the Room Database.
     * @property context context of the application
     * @property databaseName name of the database file as it will be stored in the device memory
     * @property databaseClass class of the database, extending RoomDatabase class
     * @property checkEncryptStatus whether to check the current status of the Database
     * and encrypt it in case it is still clear
     */
    fun <T : RoomDatabase> initDabatase(
        context: Context,
        databaseName: String,
        databaseClass: Class<T>,
        checkEncryptStatus: Boolean
    ): T {
        Timber.d("initDatabase")

        // Load the native library that provides the passphrase.
        System.loadLibrary("anrkeys")

        // getAnrPassphrase is native, so the library load above must come first.
        val cs = getAnrPassphrase().toCharArray()
        // The same bytes key both encrypt and SupportFactory; if they differed, Room could not
        // open a file this method just encrypted.
        val passphrase = SQLiteDatabase.getBytes(cs)

        // Only a CLEAR file is encrypted; a missing file is left for Room to create through the
        // encrypting factory.
        if (checkEncryptStatus) {
            if (getDatabaseState(context, databaseName) == State.CLEAR) {
                val databaseFile = context.getDatabasePath(databaseName)
                DatabaseUtils.encrypt(context, databaseFile, passphrase)
            }
        }

        val factory = SupportFactory(passphrase)

        return Room.databaseBuilder(
            context,
            databaseClass,
            databaseName
        )
            .allowMainThreadQueries()
            .addMigrations(AnrDatabaseMigrations.MIGRATION_1_2)
            .openHelperFactory(factory)
            .build()
    }

    /**
     * Get the needed passphrase to create the full database.
     */
    private external fun getAnrPassphrase(): String

    /**
     * Find the state of the database, either clear or encrypted.
     *
     * @param context context of the application
     * @param dbName file name of the database file
     *
     * @return encrypt status
     */
    private fun getDatabaseState(context: Context, dbName: String): State {
        val databaseFile = context.getDatabasePath(dbName)

        return getDatabaseState(context, databaseFile)
    }

    /**
     * Find the state of the database, either clear or encrypted.
     *
     * @param context context of the application
     * @param dbPath path of the database file
     *
     * @return encrypt status
     */
    private fun getDatabaseState(context: Context, dbPath: File): State {
        // We need to initialize all SQLCipher libraries
        SQLiteDatabase.loadLibs(context)

        // Without this check a missing file would fail to open below and be reported as ENCRYPTED.
        if (!dbPath.exists()) {
            return State.DOES_NOT_EXIST
        }

        var db: SQLiteDatabase? = null
        var databaseState: State

        // Any exception, not only a key failure, yields ENCRYPTED, so a clear file that cannot be
        // read is never encrypted.
        try {
            // Try to open the database as if it weren't encrypted, with an empty password
            db = SQLiteDatabase.openDatabase(dbPath.absolutePath, "", null, SQLiteDatabase.OPEN_READONLY)
            // If the previous statement passed without throwing an exception, we can access the database,
            // and this means it is not encrypted
            db.version // would throw an exception on an encrypted database
            databaseState = State.CLEAR
        } catch (e: Exception) {
            // We couldn't open the database; assume it is encrypted
            databaseState = State.ENCRYPTED
        } finally {
            // Closing in finally releases the handle even when the read failed.
            db?.close()
        }

        return databaseState
    }

    /**
     * Encrypt a database using a specific passphrase.
     *
     * @param context context of the application
     * @param databaseFile file of the database to encrypt
     * @param passphrase password to encrypt the database with
     *
     * @throws FileNotFoundException
     */
    private fun encrypt(
        context: Context,
        databaseFile: File,
        passphrase: ByteArray
    ) {
        // We need to initialize all SQLCipher libraries
        SQLiteDatabase.loadLibs(context)

        if (!databaseFile.exists()) {
            throw FileNotFoundException(databaseFile.absolutePath + " not found")
        }

        // Created empty; SQLCipher opens it below as the encrypted target keyed with passphrase.
        val tmpFile = File.createTempFile("sqlcipherutils", "tmp", context.cacheDir)

        // Open the clear-text database
        val db = SQLiteDatabase.openDatabase(databaseFile.absolutePath, "", null, SQLiteDatabase.OPEN_READWRITE)

        // The user version is saved here because sqlcipher_export copies schema and data but not
        // user_version; it is restored after the export.
        val version = db.version

        db.close()

        // Open the database with SQLCipher and migrate it to SQLCipher
        val sqlCipherDatabase =
            SQLiteDatabase.openDatabase(
                tmpFile.absolutePath,
                passphrase, null, SQLiteDatabase.OPEN_READWRITE, null, null
            )

        // Attach the clear-text database
        val attachStatement =
            sqlCipherDatabase.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''")
        // The path is bound as a parameter rather than concatenated, so quotes in it cannot break
        // the statement.
        attachStatement.bindString(1, databaseFile.absolutePath)
        attachStatement.execute()

        // Export the database to the newly created SQLCipher database
        sqlCipherDatabase.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')")
        // Detached before closing so the clear file is no longer attached when it is deleted.
        sqlCipherDatabase.rawExecSQL("DETACH DATABASE plaintext")

        // Without this Room would read user_version 0 instead of the original version and choose
        // the wrong open path.
        sqlCipherDatabase.version = version
        attachStatement.close()

        sqlCipherDatabase.close()

        // Delete the clear-text database and replace it with the encrypted one
        databaseFile.delete()
        // The encrypted copy takes the original name only after the clear file has been deleted.
        tmpFile.renameTo(databaseFile)
    }
}
