/*
 * Holds one histories row in final fields, with equality and a hash code both built from id, type,
 * count and date.
 */
package app.history;

import home.ui.SpeedLevel;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryEntry {
    public final long id;

    public final Calendar date;

    public final int count;

    public final SpeedLevel type;

    public HistoryEntry(long id, SpeedLevel type, int count, Calendar date) {
        // Only type is checked, throwing NullPointerException when null. A null date still works
        // in equals through areEqual, but hashCode calls date.hashCode() and needs it non-null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
        this.count = count;
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryEntry)) {
            return false;
        }
        HistoryEntry historyEntry = (HistoryEntry) obj;
        // date goes through Intrinsics.areEqual while the other fields use ==, since Calendar is an object and
        // type is an enum.
        return this.id == historyEntry.id && this.type == historyEntry.type && this.count == historyEntry.count && Intrinsics.areEqual(this.date, historyEntry.date);
    }

    @Override
    public int hashCode() {
        // The long id is cut to an int by XOR of its upper and lower 32 bits, so id 1 gives 1. The
        // total is date hash + ((type hash + 31*id hash)*31 + count)*31.
        int hash = (this.type.hashCode() + (((int) (this.id ^ (this.id >>> 32))) * 31)) * 31;
        return this.date.hashCode() + ((hash + this.count) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("History(id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(")");
        return builder.toString();
    }
}
