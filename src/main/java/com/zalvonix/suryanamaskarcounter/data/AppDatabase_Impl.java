package com.zalvonix.suryanamaskarcounter.data;

import android.content.Context;

import g1.g_2;
import g1.m_2;
import g1.q_2;

import app.history.HistoryDao;
import app.history.HistoryDaoImpl;

import i1.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile HistoryDaoImpl _historyDao;

    @Override
    public final k1.c_2 e(g_2 config) {
        // Schema version 1. The identity hash must match the one stored in room_master_table; a
        // mismatch triggers validation or migration.
        q_2 openHelper = new q_2(config, new q_2.a_2(1) {
            @Override
            public final void a(k1.b_2 _db) {
                ((l1.a_2) _db).j("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `count` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
                ((l1.a_2) _db).j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((l1.a_2) _db).j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf7b9bdadea59421dfea6d1280624a41')");
            }

            // Destructive migration path: drops the table so it can be recreated from scratch.
            @Override
            public final void b(k1.b_2 _db) {
                ((l1.a_2) _db).j("DROP TABLE IF EXISTS `histories`");
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public final void c() {
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public final void d(k1.b_2 _db) {
                // The open database is stored before the callbacks so they can use it.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.l(_db);
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void f(k1.b_2 _db) {
                // Runs before migration; the call receives the raw database.
                i1.c_2.a(_db);
            }

            @Override
            public final void e() {
            }

            // Checks the on-disk table against the expected schema; any difference in columns,
            // indices or foreign keys fails with both layouts in the message.
            @Override
            public final q_2.b_2 g(k1.b_2 _db) {
                HashMap hashMap = new HashMap(4);
                // The fourth argument is the primary key position: 1 for id, 0 for the other
                // columns.
                hashMap.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("type", new e_2.a_2("type", "TEXT", true, 0, null, 1));
                hashMap.put("count", new e_2.a_2("count", "INTEGER", true, 0, null, 1));
                hashMap.put("date", new e_2.a_2("date", "INTEGER", true, 0, null, 1));
                e_2 _infoHistories = new e_2("histories", hashMap, new HashSet<>(0), new HashSet<>(0));
                e_2 _existingHistories = e_2.a(_db, "histories");
                if (_infoHistories.equals(_existingHistories)) {
                    return new q_2.b_2(true, null);
                }
                return new q_2.b_2(false, "histories(com.zalvonix.suryanamaskarcounter.data.History).\n Expected:\n" + _infoHistories + "\n Found:\n" + _existingHistories);
            }
        }, "bf7b9bdadea59421dfea6d1280624a41", "7c2a19b60dbefe71a5c8304f515defc7");
        Context context = config.b;
        String str = config.c;
        if (context != null) {
            return config.a.a(new k1.c_2.b_2(context, str, openHelper, false));
        }
        // A null context is rejected before the open helper factory is called.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final m_2 d() {
        // Only histories is tracked for invalidation, with no shadow tables or views.
        return new m_2(this, new HashMap(0), new HashMap(0), "histories");
    }

    @Override
    public final List<h1.b_2> f() {
        return Arrays.asList(new h1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends h1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        hashMap.put(HistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final HistoryDao getHistoryDao() {
        HistoryDaoImpl historyDaoImpl;
        // Double-checked lazy creation; the volatile field makes the published DAO visible to
        // other threads.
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
