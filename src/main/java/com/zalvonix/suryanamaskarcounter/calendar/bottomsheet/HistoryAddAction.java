/*
 * Callback that, when invoked, starts a DeleteHistoryCoroutine on the fragment's view model for
 * the HistoryEntry captured at construction.
 */
package com.zalvonix.suryanamaskarcounter.calendar.bottomsheet;

import app.history.HistoryEntry;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import history.ui.DeleteHistoryCoroutine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HistoryAddAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    /**
     * The view model is fetched from the fragment on each call and not stored here.
     */
    public final BottomSheetHistoryFragment fragment;
    public final HistoryEntry history;

    public HistoryAddAction(BottomSheetHistoryFragment fragment, HistoryEntry historyEntry) {
        super(1);
        this.fragment = fragment;
        this.history = historyEntry;
    }

    @Override
    public final Unit invoke(Unit obj) {
        // The Unit argument only signals the event; beyond the null check its value is unused.
        Intrinsics.checkNotNullParameter(obj, "it");
        BottomSheetHistoryFragment bottomSheetHistoryFragment = this.fragment;
        BottomSheetHistoryViewModel viewModel = bottomSheetHistoryFragment.getViewModel();
        HistoryEntry historyEntry = this.history;
        Intrinsics.checkNotNullParameter(historyEntry, "history");
        // Each call builds a new coroutine object, so two calls start two deletions of the same
        // entry.
        new DeleteHistoryCoroutine(viewModel, historyEntry).start();
        return Unit.INSTANCE;
    }
}
