/*
 * Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher), whose native library
 * cannot load under Robolectric. NOTHING IS ENCRYPTED: the passphrase is kept but not used, and Room's
 * databases are opened by the framework SQLite through androidx.sqlite's FrameworkSQLiteOpenHelperFactory.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
