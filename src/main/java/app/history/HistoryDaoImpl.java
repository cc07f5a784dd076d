/*
 * Maps HistoryEntry objects to and from rows of the histories table for Room. Writes go through
 * insertAdapter and deleteAdapter inside a transaction run by CoroutinesRoom.execute. Reads bind
 * their date arguments, query the database and rebuild each row into a HistoryEntry, either as
 * suspending calls or as a LiveData that reruns its query when histories is invalidated. The type
 * column holds a string written in the insert bind and read back by toHistoryType. The date column
 * holds a long from converters.fromCalendar, turned back by converters.toCalendar. Both pairs must
 * stay in step.
 */
package app.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.CalendarConverter;

import home.ui.SpeedLevel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HistoryDaoImpl implements HistoryDao {

    /**
     * All statements and queries run against this database, and its transaction calls bracket
     * every write.
     */
    public final RoomDatabase database;

    /**
     * Builds its statement from createQuery and fills it through bind for each entry; the
     * anonymous subclass below supplies both.
     */
    public final EntityInsertionAdapter insertAdapter;

    public final HistoryDeleteAdapter deleteAdapter;

    /**
     * One converter instance serves both the insert bind and every read, so dates are written and
     * read with the same mapping.
     */
    public final CalendarConverter converters = new CalendarConverter();

    public HistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // nullif turns an id of 0 into NULL, so an entry built with id 0 is written
                // without an id of its own; OR REPLACE makes a row that clashes on a unique column
                // replace the stored one instead of failing the insert.
                return "INSERT OR REPLACE INTO `histories` (`id`,`type`,`count`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                HistoryEntry historyEntry = (HistoryEntry) obj;
                // Bind positions 1 to 4 follow the column order id, type, count, date in the query
                // above.
                statement.bindLong(1, historyEntry.id);
                SpeedLevel historyType = historyEntry.type;
                if (historyType == null) {
                    statement.bindNull(2);
                } else {
                    // The type is stored as the name of its enum constant
                    int ordinal = historyType.ordinal();
                    // Ordinal 0 falls through as "A"; for example, ordinal 1 is written as "B",
                    // which toHistoryType reads back as SpeedLevel.B, so this table and that one
                    // must agree.
                    String typeName = "A";
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            typeName = "B";
                        } else if (ordinal == 2) {
                            typeName = "NORMAL";
                        } else {
                            // A new SpeedLevel constant fails here until it gets its own string
                            // in both directions.
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + historyType);
                        }
                    }
                    statement.bindString(2, typeName);
                }
                statement.bindLong(3, historyEntry.count);
                // The stored date is whatever long fromCalendar returns, while the date queries
                // below bind getTimeInMillis() directly, so the two only compare correctly if
                // fromCalendar keeps that millisecond value.
                statement.bindLong(4, HistoryDaoImpl.this.converters.fromCalendar(historyEntry.date));
            }
        };
        this.deleteAdapter = new HistoryDeleteAdapter(database);
    }

    /**
     * Reverses the string table used in the insert bind. A NULL column gives null, which the
     * HistoryEntry constructor then rejects. Any string other than "A", "B" or "NORMAL" throws, so
     * one bad row fails the whole read. The dao argument is only checked for null.
     */
    public static SpeedLevel toHistoryType(HistoryDaoImpl dao, String value) {
        SpeedLevel historyType;
        Objects.requireNonNull(dao);
        if (value == null) {
            historyType = null;
        } else if ("A".equals(value)) {
            historyType = SpeedLevel.A;
        } else if ("B".equals(value)) {
            historyType = SpeedLevel.B;
        } else {
            if (!"NORMAL".equals(value)) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
            historyType = SpeedLevel.NORMAL;
        }
        return historyType;
    }

    @Override
    public final Object delete(final HistoryEntry historyEntry, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                HistoryDaoImpl.this.database.beginTransaction();
                try {
                    HistoryDeleteAdapter historyDeleteAdapter = HistoryDaoImpl.this.deleteAdapter;
                    // acquire hands out the adapter's statement and release in the finally returns
                    // it, so the statement is freed even if the delete throws.
                    SupportSQLiteStatement statement = historyDeleteAdapter.acquire();
                    try {
                        historyDeleteAdapter.bind(statement, historyEntry);
                        // executeUpdateDelete returns the affected row count, which is discarded
                        // here.
                        statement.executeUpdateDelete();
                    } finally {
                        historyDeleteAdapter.release(statement);
                    }
                    // Marking success before endTransaction commits; if binding or the delete
                    // throws, this line is skipped and endTransaction rolls back.
                    HistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(final List<HistoryEntry> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                HistoryDaoImpl.this.database.beginTransaction();
                try {
                    EntityInsertionAdapter historyInsertAdapter = HistoryDaoImpl.this.insertAdapter;
                    // One statement is reused for every entry, rebound each time. An empty
                    // list inserts nothing.
                    historyInsertAdapter.insert(list);
                    HistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getLastBefore(Calendar calendar, Continuation<? super HistoryEntry> continuation) {
        // The query is acquired and bound on the calling thread, then read and released inside the
        // callable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM histories WHERE date < ? ORDER BY date DESC LIMIT 1", 1);
        // The comparison is strict: with rows at 10:00 and 11:00 and calendar at 11:00, only the
        // 10:00 row qualifies, and DESC with LIMIT 1 returns it.
        query.bindLong(1, calendar.getTimeInMillis());
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<HistoryEntry>() {
            @Override
            public final HistoryEntry call() {
                HistoryEntry historyEntry;
                Cursor cursor = HistoryDaoImpl.this.database.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // No matching row leaves the cursor empty, so the result is null rather than
                    // an exception.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        SpeedLevel type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
                        int count = cursor.getInt(countIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        historyEntry = new HistoryEntry(id, type, count, HistoryDaoImpl.this.converters.toCalendar(dateMillis));
                    } else {
                        historyEntry = null;
                    }
                    return historyEntry;
                } finally {
                    // Closing the cursor and releasing the query in finally runs even when a row
                    // fails to map, such as on an unknown type string.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData<List<HistoryEntry>> observeAll() {
        // Unlike the suspending reads, this query is built once and reused for each refresh;
        // createLiveData reruns the callable when the histories table is invalidated.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM histories", 0);
        InvalidationTracker tracker = this.database.getInvalidationTracker();
        String[] tableNames = {"histories"};
        Callable<List<HistoryEntry>> callable = new Callable<List<HistoryEntry>>() {
            @Override
            public final List<HistoryEntry> call() {
                Cursor cursor = HistoryDaoImpl.this.database.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // getCount sizes the list to the row count so it does not grow while filling.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        SpeedLevel type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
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
                query.release();
            }
        };
        return tracker.createLiveData(tableNames, false, callable);
    }

    @Override
    public final Object getFirstAfter(Calendar calendar, Continuation<? super HistoryEntry> continuation) {
        // Mirror of getLastBefore: strictly later rows, earliest first. With rows at 10:00 and
        // 11:00 and calendar at 10:00, the 11:00 row is returned; a calendar at 11:00 or later
        // gives null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM histories WHERE date > ? ORDER BY date ASC LIMIT 1", 1);
        query.bindLong(1, calendar.getTimeInMillis());
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<HistoryEntry>() {
            @Override
            public final HistoryEntry call() {
                HistoryEntry historyEntry;
                Cursor cursor = HistoryDaoImpl.this.database.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        SpeedLevel type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
                        int count = cursor.getInt(countIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        historyEntry = new HistoryEntry(id, type, count, HistoryDaoImpl.this.converters.toCalendar(dateMillis));
                    } else {
                        historyEntry = null;
                    }
                    return historyEntry;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getBetween(Calendar start, Calendar end, Continuation<? super List<HistoryEntry>> continuation) {
        // Newest first. If start is later than end, BETWEEN matches nothing and the list
        // is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM histories WHERE date BETWEEN ? AND ? ORDER BY date DESC", 2);
        // BETWEEN includes both ends: with start at 1000 and end at 2000, rows dated 1000 and 2000
        // are both returned.
        query.bindLong(1, start.getTimeInMillis());
        query.bindLong(2, end.getTimeInMillis());
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<HistoryEntry>>() {
            @Override
            public final List<HistoryEntry> call() {
                Cursor cursor = HistoryDaoImpl.this.database.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        SpeedLevel type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
                        int count = cursor.getInt(countIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        arrayList.add(new HistoryEntry(id, type, count, HistoryDaoImpl.this.converters.toCalendar(dateMillis)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<HistoryEntry>> continuation) {
        // No ORDER BY, so SQLite gives no ordering guarantee for the returned list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM histories", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<HistoryEntry>>() {
            @Override
            public final List<HistoryEntry> call() {
                Cursor cursor = HistoryDaoImpl.this.database.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        SpeedLevel type = HistoryDaoImpl.toHistoryType(HistoryDaoImpl.this, cursor.getString(typeIndex));
                        int count = cursor.getInt(countIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        arrayList.add(new HistoryEntry(id, type, count, HistoryDaoImpl.this.converters.toCalendar(dateMillis)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
