/*
 * Deletes the histories row whose id matches the bound entry; no other field of the entry affects
 * which row is removed.
 */
package app.history;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `histories` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws if given anything but a HistoryEntry.
        statement.bindLong(1, ((HistoryEntry) obj).id);
    }

    public HistoryDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
