package com.zalvonix.suryanamaskarcounter.calendar.bottomsheet;

import androidx.activity.r_2;

import app.history.HistoryEntry;

import j6.o_2;

import java.util.Objects;

import r3.mg;
import r3.n32;

import sheet.HistoryCoroutine;

import t6.l_2;

import u6.h_2;

public final class HistoryAddAction extends h_2 implements l_2 {
    public final BottomSheetHistoryFragment fragment;
    public final HistoryEntry history;

    public HistoryAddAction(BottomSheetHistoryFragment fragment, HistoryEntry historyEntry) {
        super(1);
        this.fragment = fragment;
        this.history = historyEntry;
    }

    /**
     * The argument is only checked for null; the entry is added on the view model's scope so the
     * work ends with that scope.
     */
    @Override
    public final Object h(Object obj) {
        mg.i((o_2) obj, "it");
        BottomSheetHistoryFragment bottomSheetHistoryFragment = this.fragment;
        int intValue = BottomSheetHistoryFragment.DEFAULT_POSITION;
        BottomSheetHistoryViewModel viewModel = bottomSheetHistoryFragment.getViewModel();
        HistoryEntry historyEntry = this.history;
        Objects.requireNonNull(viewModel);
        mg.i(historyEntry, "history");
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared.
        n32.t(r_2.l(viewModel), null, new HistoryCoroutine(viewModel, historyEntry, null), 3);
        return o_2.a;
    }
}
