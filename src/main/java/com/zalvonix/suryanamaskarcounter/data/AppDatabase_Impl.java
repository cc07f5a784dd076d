/*
 * Room database implementation with one table, histories, holding id, type, count and date.
 * createOpenHelper puts schema creation, the identity hash check, schema validation and callback
 * dispatch into a RoomOpenHelper, which Room uses when it opens the file. onOpen stores the
 * connection and starts invalidation tracking. clearAllTables empties the table inside a
 * transaction, then checkpoints and vacuums. historyDao builds one HistoryDaoImpl per database
 * instance lazily, using double-checked locking on a volatile field.
 */
package com.zalvonix.suryanamaskarcounter.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.HistoryDao;
import app.history.HistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked read in historyDao sees a fully built DAO.
     */
    public volatile HistoryDaoImpl _historyDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version. The identity hash passed below must match the
        // one stored in room_master_table by createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; all four columns
                // are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `count` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // If this stored hash differs from the one given to RoomOpenHelper, Room treats
                // the file as having a different schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf7b9bdadea59421dfea6d1280624a41')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Used on destructive migration; the callbacks are told only after the table is
                // gone.
                _db.execSQL("DROP TABLE IF EXISTS `histories`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Order matters: store the connection, start invalidation tracking on it, then
                // notify the callbacks.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns: every one is NOT NULL with no default, and id alone has
                // primary key position 1.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are expected, and TableInfo.equals compares those
                // sets as well.
                TableInfo _infoHistories = new TableInfo("histories", hashMap, new HashSet<>(0), new HashSet<>(0));
                TableInfo _existingHistories = TableInfo.read(_db, "histories");
                if (_infoHistories.equals(_existingHistories)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A false result makes Room refuse the opened database and report this text, which
                // shows both schemas.
                return new RoomOpenHelper.ValidationResult(false, "histories(com.zalvonix.suryanamaskarcounter.data.History).\n Expected:\n" + _infoHistories + "\n Found:\n" + _existingHistories);
            }
        }, "bf7b9bdadea59421dfea6d1280624a41", "7c2a19b60dbefe71a5c8304f515defc7");
        Context context = config.context;
        String name = config.name;
        // The configuration needs a context, so a null one is rejected here before the factory is
        // called.
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final void clearAllTables() {
        // Refuses main-thread calls, because the delete, checkpoint and VACUUM block on I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `histories`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction ends, so the WAL checkpoint happens even if
            // the delete fails.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; only histories is watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "histories");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto migrations, and no auto-migration specs are required.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // HistoryDao needs no type converters.
        hashMap.put(HistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final HistoryDao historyDao() {
        HistoryDaoImpl historyDaoImpl;
        // Lock-free fast path once the DAO exists; the second check inside the lock keeps two
        // threads from building two DAOs.
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new HistoryDaoImpl(this);
            }
            historyDaoImpl = this._historyDao;
        }
        return historyDaoImpl;
    }
}
