package app.history;

import g1.i_2;
import g1.p_2;

import k1.f_2;

/**
 * Deletes by id alone, so type, count and date of the passed entry are ignored.
 */
public final class HistoryDeleteAdapter extends i_2 {
    @Override
    public final String c() {
        return "DELETE FROM `histories` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        // Binds the only placeholder, the id in the WHERE clause.
        statement.y(1, ((HistoryEntry) obj).id);
    }

    public HistoryDeleteAdapter(p_2 database) {
        super(database);
    }
}
