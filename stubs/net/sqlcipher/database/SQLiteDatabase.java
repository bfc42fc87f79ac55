/*
 * Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher), whose native library
 * cannot load under Robolectric. NOTHING IS ENCRYPTED: every database is a plain SQLite file opened by the
 * framework SQLite, passwords and keys are ignored, an ATTACH's KEY clause is dropped, and
 * sqlcipher_export(target, source) copies the source's schema and rows into the target.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteStatement;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase {

    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;

    private static final Pattern ATTACH_KEY = Pattern.compile("(?is)^(\\s*ATTACH\\b.*?)\\s+KEY\\s+'[^']*'\\s*;?\\s*$");
    private static final Pattern EXPORT = Pattern.compile("(?is)^\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'(\\w+)'\\s*(?:,\\s*'(\\w+)'\\s*)?\\)\\s*;?\\s*$");

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** No native library to load: the framework SQLite is used. */
    public static void loadLibs(Context context) {
    }

    public static byte[] getBytes(char[] chars) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    public static SQLiteDatabase openDatabase(String path, String password,
                                              android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags));
    }

    /**
     * The hook is never called here, whereas SQLCipher runs its preKey and postKey steps around
     * keying the database.
     */
    public static SQLiteDatabase openDatabase(String path, byte[] password,
                                              android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags,
                                              SQLiteDatabaseHook hook, DatabaseErrorHandler errorHandler) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags, errorHandler));
    }

    public int getVersion() {
        return database.getVersion();
    }

    public void setVersion(int version) {
        database.setVersion(version);
    }

    /**
     * This returns the framework's SQLiteStatement, whereas SQLCipher's method returns its own
     * net.sqlcipher.database.SQLiteStatement class.
     */
    public SQLiteStatement compileStatement(String sql) {
        Matcher attach = ATTACH_KEY.matcher(sql);
        return database.compileStatement(attach.matches() ? attach.group(1) : sql);
    }

    public void rawExecSQL(String sql) {
        Matcher export = EXPORT.matcher(sql);
        // Only an export whose schema names are word characters in single quotes is caught here.
        // Any other spelling goes to the framework SQLite, which has no sqlcipher_export function,
        // unlike SQLCipher.
        if (export.matches()) {
            export(export.group(1), export.group(2) != null ? export.group(2) : "main");
        } else {
            Matcher attach = ATTACH_KEY.matcher(sql);
            database.execSQL(attach.matches() ? attach.group(1) : sql);
        }
    }

    public void close() {
        database.close();
    }

    /** Copies the tables (with their rows and AUTOINCREMENT counters), then the indexes, views and triggers of source into target. */
    private void export(String target, String source) {
        List<String> existing = names(target, "'table'");
        database.beginTransaction();
        try {
            try (Cursor tables = database.rawQuery("SELECT name, sql FROM \"" + source + "\".sqlite_master"
                    + " WHERE type = 'table' AND sql NOT NULL AND name NOT LIKE 'sqlite_%'", null)) {
                while (tables.moveToNext()) {
                    String name = tables.getString(0);
                    if (existing.contains(name)) {
                        continue;
                    }
                    database.execSQL(qualify(tables.getString(1), target));
                    database.execSQL("INSERT INTO \"" + target + "\".\"" + name + "\" SELECT * FROM \""
                            + source + "\".\"" + name + "\"");
                }
            }
            if (names(source, "'table'").contains("sqlite_sequence") && names(target, "'table'").contains("sqlite_sequence")) {
                database.execSQL("DELETE FROM \"" + target + "\".sqlite_sequence");
                database.execSQL("INSERT INTO \"" + target + "\".sqlite_sequence SELECT * FROM \"" + source + "\".sqlite_sequence");
            }
            try (Cursor others = database.rawQuery("SELECT sql FROM \"" + source + "\".sqlite_master"
                    + " WHERE type IN ('index', 'view', 'trigger') AND sql NOT NULL AND name NOT LIKE 'sqlite_%'", null)) {
                while (others.moveToNext()) {
                    database.execSQL(qualify(others.getString(0), target));
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private List<String> names(String schema, String types) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT name FROM \"" + schema + "\".sqlite_master WHERE type IN (" + types + ")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /** Puts "target". before the created object's name in a CREATE statement of sqlite_master. */
    private static String qualify(String createSql, String target) {
        Matcher create = Pattern.compile("(?is)^(\\s*CREATE\\s+(?:UNIQUE\\s+|TEMP\\s+|TEMPORARY\\s+)?(?:TABLE|INDEX|VIEW|TRIGGER)\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?)(.*)$")
                .matcher(createSql);
        return create.matches() ? create.group(1) + "\"" + target + "\"." + create.group(2) : createSql;
    }
}
