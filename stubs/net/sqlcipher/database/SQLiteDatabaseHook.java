/*
 * Stand-in for SQLCipher's SQLiteDatabaseHook (net.zetetic:android-database-sqlcipher). See SQLiteDatabase:
 * the stand-in encrypts nothing.
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {

    void preKey(android.database.sqlite.SQLiteDatabase database);

    void postKey(android.database.sqlite.SQLiteDatabase database);
}
