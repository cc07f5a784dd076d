package app.history;

import androidx.lifecycle.LiveData;

import j6.o_2;

import java.util.Calendar;
import java.util.List;

import m6.d_2;

/**
 * Every method but observeAll takes a continuation as its last argument and returns Object in
 * place of the result.
 */
public interface HistoryDao {
    Object delete(HistoryEntry historyEntry, d_2<? super o_2> continuation);

    Object insertAll(List<HistoryEntry> list, d_2<? super o_2> continuation);

    Object getLastBefore(Calendar calendar, d_2<? super HistoryEntry> continuation);

    Object getAll(d_2<? super List<HistoryEntry>> continuation);

    Object getFirstAfter(Calendar calendar, d_2<? super HistoryEntry> continuation);

    LiveData<List<HistoryEntry>> observeAll();

    /**
     * Both bounds are inclusive, because the implementation uses SQL BETWEEN.
     */
    Object getBetween(Calendar calendar, Calendar calendar2, d_2<? super List<HistoryEntry>> continuation);
}
