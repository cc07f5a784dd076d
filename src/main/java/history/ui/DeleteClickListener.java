/*
 * Click handler for a history row's delete button: it holds the listener and the entry captured
 * when the row was bound, and hands that entry to the listener on a click.
 */
package history.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.history.HistoryEntry;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
    public final Function1 listener;
    public final HistoryEntry history;

    public DeleteClickListener(Function1 listener, HistoryEntry history) {
        this.listener = listener;
        this.history = history;
    }

    public final void onClick(View view) {
        Function1 listener = this.listener;
        HistoryEntry historyEntry = this.history;
        // Both captured values are checked for null before the call, and a null fails with a
        // NullPointerException that names the captured variable.
        Intrinsics.checkNotNullParameter(listener, "$deleteClickListener");
        Intrinsics.checkNotNullParameter(historyEntry, "$history");
        listener.invoke(historyEntry);
    }
}
