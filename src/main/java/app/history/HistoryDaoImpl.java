package app.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import c9.c_2;

import converter.CalendarConverter;

import g1.i_2;
import g1.l_2;
import g1.m_2;
import g1.p_2;
import g1.r_2;
import g1.s_2;

import i1.b_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import j6.o_2;

import k1.f_2;

import m6.d_2;

import model.HistoryType;

/**
 * Hand-written mapping between HistoryEntry and the histories table; every row read goes through
 * toHistoryType and the CalendarConverter.
 */
public final class HistoryDaoImpl implements HistoryDao {

    public final p_2 database;

    public final i_2 insertAdapter;

    public final HistoryDeleteAdapter deleteAdapter;

    public final CalendarConverter converters = new CalendarConverter();

    public HistoryDaoImpl(p_2 database) {
        this.database = database;
        this.insertAdapter = new i_2(database) {
            @Override
            public final String c() {
                // nullif turns an id of 0 into NULL, so an unsaved entry is not stored under id 0.
                // OR REPLACE makes a row with an existing id overwrite the old row instead of
                // failing.
                return "INSERT OR REPLACE INTO `histories` (`id`,`type`,`count`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public final void e(f_2 statement, Object obj) {
                HistoryEntry historyEntry = (HistoryEntry) obj;
                statement.y(1, historyEntry.id);
                HistoryType historyType = historyEntry.type;
                if (historyType == null) {
                    statement.p(2);
                } else {
                    Objects.requireNonNull(HistoryDaoImpl.this);
                    // The type is stored as the name of its enum constant
                    int ordinal = historyType.ordinal();
                    // These strings must match toHistoryType exactly, or stored rows can no longer
                    // be read back.
                    String str = "A";
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            str = "B";
                        } else if (ordinal == 2) {
                            str = "NORMAL";
                        } else {
                            // A new HistoryType constant fails here until it gets its own string
                            // in both directions.
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + historyType);
                        }
                    }
                    statement.k(2, str);
                }
                statement.y(3, historyEntry.count);
                // The date is stored as the long from fromCalendar, which is the same form the
                // queries compare against.
                statement.y(4, HistoryDaoImpl.this.converters.fromCalendar(historyEntry.date));
            }
        };
        this.deleteAdapter = new HistoryDeleteAdapter(database);
        new AtomicBoolean(false);
    }

    /**
     * Reverse of the insert mapping. A NULL column gives a null type, and any other unknown string
     * throws instead of falling back to a default.
     */
    public static HistoryType toHistoryType(HistoryDaoImpl dao, String str) {
        HistoryType historyType;
        Objects.requireNonNull(dao);
        if (str == null) {
            historyType = null;
        } else if ("A".equals(str)) {
            historyType = HistoryType.A;
        } else if ("B".equals(str)) {
            historyType = HistoryType.B;
        } else {
            if (!"NORMAL".equals(str)) {
                throw new IllegalArgumentException(i.c_2.a("Can't convert value to enum, unknown value: ", str));
            }
            historyType = HistoryType.NORMAL;
        }
        return historyType;
    }

    @Override
    public final Object delete(final HistoryEntry historyEntry, d_2<? super o_2> continuation) {
        return c_2.j(this.database, new Callable<o_2>() {
            @Override
            public final o_2 call() {
                HistoryDaoImpl.this.database.c();
                // The inner finally releases the statement before the outer finally runs, whether
                // or not the delete threw.
                try {
                    HistoryDeleteAdapter historyDeleteAdapter = HistoryDaoImpl.this.deleteAdapter;
                    HistoryEntry entry = historyEntry;
                    f_2 statement = historyDeleteAdapter.a();
                    try {
                        historyDeleteAdapter.e(statement, entry);
                        // Removes the row whose id matches; a missing id deletes nothing and does
                        // not throw.
                        statement.m();
                    } finally {
                        historyDeleteAdapter.d(statement);
                    }
                    HistoryDaoImpl.this.database.o();
                    return o_2.a;
                } finally {
                    HistoryDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(final List<HistoryEntry> list, d_2<? super o_2> continuation) {
        return c_2.j(this.database, new Callable<o_2>() {
            @Override
            public final o_2 call() {
                HistoryDaoImpl.this.database.c();
                try {
                    i_2 historyInsertAdapter = HistoryDaoImpl.this.insertAdapter;
                    List<HistoryEntry> entries = list;
                    f_2 statement = historyInsertAdapter.a();
                    try {
                        // One statement is reused for every entry, rebound each time. An empty
                        // list runs no insert but still passes through the steps around the loop.
                        Iterator<HistoryEntry> it = entries.iterator();
                        while (it.hasNext()) {
                            historyInsertAdapter.e(statement, it.next());
                            statement.H();
                        }
                    } finally {
                        historyInsertAdapter.d(statement);
                    }
                    // Reached only after every entry is written, so a throw partway through skips
                    // this call.
                    HistoryDaoImpl.this.database.o();
                    return o_2.a;
                } finally {
                    HistoryDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getLastBefore(Calendar calendar, d_2<? super HistoryEntry> continuation) {
        // The strict < leaves out a row dated exactly at calendar. DESC with LIMIT 1 picks the
        // nearest earlier row.
        final r_2 acquire = r_2.c("SELECT * FROM histories WHERE date < ? ORDER BY date DESC LIMIT 1", 1);
        this.converters.getClass();
        // Binds the raw millis so the value compares with the stored date column.
        acquire.y(1, calendar.getTimeInMillis());
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c_2.i(this.database, cancellationSignal, new Callable<HistoryEntry>() {
            @Override
            public final HistoryEntry call() {
                HistoryEntry historyEntry;
                Cursor cursor = HistoryDaoImpl.this.database.n(acquire);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int typeIndex = b_2.a(cursor, "type");
                    int countIndex = b_2.a(cursor, "count");
                    int dateIndex = b_2.a(cursor, "date");
                    // No matching row gives null rather than an exception.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        HistoryType type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
                        int count = cursor.getInt(countIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        historyEntry = new HistoryEntry(id, type, count, HistoryDaoImpl.this.converters.toCalendar(dateMillis));
                    } else {
                        historyEntry = null;
                    }
                    return historyEntry;
                } finally {
                    cursor.close();
                    // Single-use query, so it is released after its one read.
                    acquire.h();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData<List<HistoryEntry>> observeAll() {
        final r_2 acquire = r_2.c("SELECT * FROM histories", 0);
        m_2 tracker = this.database.e;
        String[] tableNames = {"histories"};
        Callable<List<HistoryEntry>> callable = new Callable<List<HistoryEntry>>() {
            @Override
            public final List<HistoryEntry> call() {
                Cursor cursor = HistoryDaoImpl.this.database.n(acquire);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int typeIndex = b_2.a(cursor, "type");
                    int countIndex = b_2.a(cursor, "count");
                    int dateIndex = b_2.a(cursor, "date");
                    // getCount presizes the list to the exact row count.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        HistoryType type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
                        int count = cursor.getInt(countIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        arrayList.add(new HistoryEntry(id, type, count, HistoryDaoImpl.this.converters.toCalendar(dateMillis)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The query stays in use for every refresh, so it is released only here
            @Override
            public final void finalize() {
                acquire.h();
            }
        };
        l_2 container = tracker.i;
        String[] resolvedNames = tracker.e(tableNames);
        for (String name : resolvedNames) {
            // Names are compared in lower case with Locale.US, so a name differing only in case
            // still passes. An unknown table throws before any LiveData is built.
            if (!tracker.a.containsKey(name.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException(i.c_2.a("There is no table with name ", name));
            }
        }
        Objects.requireNonNull(container);
        return new s_2<>((p_2) container.m, container, callable, resolvedNames);
    }

    @Override
    public final Object getFirstAfter(Calendar calendar, d_2<? super HistoryEntry> continuation) {
        // Mirror of getLastBefore: the strict > leaves out a row at exactly calendar, and ASC
        // picks the nearest later row.
        final r_2 acquire = r_2.c("SELECT * FROM histories WHERE date > ? ORDER BY date ASC LIMIT 1", 1);
        this.converters.getClass();
        acquire.y(1, calendar.getTimeInMillis());
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c_2.i(this.database, cancellationSignal, new Callable<HistoryEntry>() {
            @Override
            public final HistoryEntry call() {
                HistoryEntry historyEntry;
                Cursor cursor = HistoryDaoImpl.this.database.n(acquire);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int typeIndex = b_2.a(cursor, "type");
                    int countIndex = b_2.a(cursor, "count");
                    int dateIndex = b_2.a(cursor, "date");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        HistoryType type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
                        int count = cursor.getInt(countIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        historyEntry = new HistoryEntry(id, type, count, HistoryDaoImpl.this.converters.toCalendar(dateMillis));
                    } else {
                        historyEntry = null;
                    }
                    return historyEntry;
                } finally {
                    cursor.close();
                    acquire.h();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getBetween(Calendar calendar, Calendar calendar2, d_2<? super List<HistoryEntry>> continuation) {
        // Newest first. If calendar is later than calendar2, BETWEEN matches nothing and the list
        // is empty.
        final r_2 acquire = r_2.c("SELECT * FROM histories WHERE date BETWEEN ? AND ? ORDER BY date DESC", 2);
        this.converters.getClass();
        acquire.y(1, calendar.getTimeInMillis());
        this.converters.getClass();
        acquire.y(2, calendar2.getTimeInMillis());
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c_2.i(this.database, cancellationSignal, new Callable<List<HistoryEntry>>() {
            @Override
            public final List<HistoryEntry> call() {
                Cursor cursor = HistoryDaoImpl.this.database.n(acquire);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int typeIndex = b_2.a(cursor, "type");
                    int countIndex = b_2.a(cursor, "count");
                    int dateIndex = b_2.a(cursor, "date");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        HistoryType type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
                        int count = cursor.getInt(countIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        arrayList.add(new HistoryEntry(id, type, count, HistoryDaoImpl.this.converters.toCalendar(dateMillis)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    acquire.h();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(d_2<? super List<HistoryEntry>> continuation) {
        // No ORDER BY, so the order of the returned rows is not fixed.
        final r_2 acquire = r_2.c("SELECT * FROM histories", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c_2.i(this.database, cancellationSignal, new Callable<List<HistoryEntry>>() {
            @Override
            public final List<HistoryEntry> call() {
                Cursor cursor = HistoryDaoImpl.this.database.n(acquire);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int typeIndex = b_2.a(cursor, "type");
                    int countIndex = b_2.a(cursor, "count");
                    int dateIndex = b_2.a(cursor, "date");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        HistoryType type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
                        int count = cursor.getInt(countIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        arrayList.add(new HistoryEntry(id, type, count, HistoryDaoImpl.this.converters.toCalendar(dateMillis)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    acquire.h();
                }
            }
        }, continuation);
    }
}
